package app.chart

/**
 * The progress charts as the chart screens and their analytics name them: [configs] are the
 * body-composition charts (body fat, lean body mass and the tape measures, [ChartConfig.zalreTecKeys]),
 * and a chart's analytics key is its category and id ([ChartConfig.toAnalyticsType]).
 */
object ChartKeyMapper {

    /** The body-composition charts, whose values open the body-measure view. */
    val configs: List<ChartConfig>
        get() = ChartConfig.zalreTecKeys()

    /** The body-composition charts (the same list as [configs]). */
    fun defaultConfigs(): List<ChartConfig> = configs

    /** The analytics key of the chart of [widgetId], e.g. "body_weight". */
    fun getChartKey(widgetId: String?): String = ChartConfig.toAnalyticsType(widgetId)

    /** The analytics key of the chart named by [widgetQuery] (the same as [getChartKey]). */
    fun toEventKey(widgetQuery: String?): String = ChartConfig.toAnalyticsType(widgetQuery)
}
