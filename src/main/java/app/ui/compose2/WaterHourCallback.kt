package app.ui.compose2

/** What the water reminder's hour picker hands the picked hour to ("08:00"). */
typealias WaterHourCallback = (String) -> Unit
