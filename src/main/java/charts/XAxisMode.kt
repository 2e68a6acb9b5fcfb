package charts

/** How a bar chart labels its x axis: [WEEKDAYS], each bar by its day of the week. */
enum class XAxisMode {
    WEEKDAYS,
}
