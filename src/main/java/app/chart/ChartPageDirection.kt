package app.chart

/** Which way the full-screen chart pages (EnumSwitchMaps' switch table names it; PREVIOUS is its second). */
enum class ChartPageDirection { NEXT, PREVIOUS }
