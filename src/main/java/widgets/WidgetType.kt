package widgets

/**
 * The progress widgets drawn from a daily nutrition total (ProgressChartUpdateLambda builds their
 * charts with buildDailyChart, keyed by these ids); the widget cards show them as bar charts, as they
 * do steps and sleep.
 */
enum class WidgetType(val id: String) {
    CALORIES("calories"),
    PROTEIN("protein"),
    CARBOHYDRATES("carbohydrates"),
    NET_CARBS("netCarbs"),
    TOTAL_FATS("totalFats"),
    TRANS_FATS("transFats"),
    SATURATED_FATS("saturatedFats"),
    SODIUM("sodium"),
    SALT("salt"),
    FIBER("fiber"),
    SUGARS("sugars"),
    WATER("water");

    companion object {
        /** Every daily-total widget type, in declaration order. */
        fun all(): List<WidgetType> = entries
    }
}
