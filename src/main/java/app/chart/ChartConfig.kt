package app.chart

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dalrivo.technologies.Draleto.R

/**
 * Every widget the progress tab can show, in the default order of the widget library. id is the
 * key the widget is stored under (the user's progressCardsOrder, the chart maps of the full-screen
 * chart, the daily-record metric names); title and titleShort are string resources, icon the card
 * icon, typeIcon the small icon of the widget's category (body, nutrition, activity), tag the
 * category and tag2 the period the card summarises. Body fat and the body measures are premium
 * widgets.
 */
enum class ChartConfig(
    val id: String,
    @StringRes val title: Int,
    @StringRes val subtitle: Int?,
    @DrawableRes val icon: Int,
    @DrawableRes val typeIcon: Int,
    val tag: String,
    val tag2: String?,
    val isPremiumFeature: Boolean = false,
    @StringRes val titleShort: Int? = null,
) {
    CALORIES("calories", R.string.progress_calories, R.string.progress_widget_weekly, R.drawable.ic_addfood, R.drawable.ic_addfood, TAG_NUTRITION, TAG_WEEKLY),
    WEIGHT("weight", R.string.progress_weight, R.string.progress_widget_last_record, R.drawable.weight_ic, R.drawable.weight_ic, TAG_BODY, TAG_LAST_30_DAYS),
    TRUE_WEIGHT("trueWeight", R.string.progress_true_weight, R.string.progress_widget_last_record, R.drawable.weight_ic, R.drawable.weight_ic, TAG_BODY, TAG_LAST_30_DAYS),
    PHOTOS("photos", R.string.photos, null, R.drawable.ic_photo, R.drawable.ic_photo, TAG_BODY, null),
    FAT_PERCENTAGE("fatPercentage", R.string.progress_fat_percentage, R.string.progress_widget_last_record, R.drawable.weight_ic, R.drawable.weight_ic, TAG_BODY, TAG_LAST_RECORD, true),
    MEASURE_LEAN_BODY_MASS("leanBodyMass", R.string.progress_lean_body_mass, R.string.progress_widget_last_record, R.drawable.weight_ic, R.drawable.weight_ic, TAG_BODY, TAG_LAST_RECORD, true),
    MEASURE_WAIST("waist", R.string.waist, R.string.progress_widget_last_record, R.drawable.weight_ic, R.drawable.weight_ic, TAG_BODY, TAG_LAST_RECORD, true),
    NECK("neck", R.string.neck, R.string.progress_widget_last_record, R.drawable.weight_ic, R.drawable.weight_ic, TAG_BODY, TAG_LAST_RECORD, true),
    HIP("hip", R.string.progress_hip, R.string.progress_widget_last_record, R.drawable.weight_ic, R.drawable.weight_ic, TAG_BODY, TAG_LAST_RECORD, true),
    ARM("arm", R.string.arm, R.string.progress_widget_last_record, R.drawable.weight_ic, R.drawable.weight_ic, TAG_BODY, TAG_LAST_RECORD, true),
    THIGH("thigh", R.string.thigh, R.string.progress_widget_last_record, R.drawable.weight_ic, R.drawable.weight_ic, TAG_BODY, TAG_LAST_RECORD, true),
    CHEST("chest", R.string.chest, R.string.progress_widget_last_record, R.drawable.weight_ic, R.drawable.weight_ic, TAG_BODY, TAG_LAST_RECORD, true),
    FOREARM("forearm", R.string.progress_forearm, R.string.progress_widget_last_record, R.drawable.weight_ic, R.drawable.weight_ic, TAG_BODY, TAG_LAST_RECORD, true),
    MEASURE_CALF("calf", R.string.progress_calf, R.string.progress_widget_last_record, R.drawable.weight_ic, R.drawable.weight_ic, TAG_BODY, TAG_LAST_RECORD, true),
    PROTEINS("protein", R.string.proteins, R.string.progress_widget_weekly, R.drawable.ic_addfood, R.drawable.ic_addfood, TAG_NUTRITION, TAG_WEEKLY),
    CARBS("carbohydrates", R.string.carbohydrates, R.string.progress_widget_weekly, R.drawable.ic_addfood, R.drawable.ic_addfood, TAG_NUTRITION, TAG_WEEKLY, titleShort = R.string.carbs),
    NET_CARBS("netCarbs", R.string.progress_net_carbs, R.string.progress_widget_weekly, R.drawable.ic_addfood, R.drawable.ic_addfood, TAG_NUTRITION, TAG_WEEKLY),
    TOTAL_FAT("totalFats", R.string.progress_total_fats, R.string.progress_widget_weekly, R.drawable.ic_addfood, R.drawable.ic_addfood, TAG_NUTRITION, TAG_WEEKLY, titleShort = R.string.fats),
    SATURATED_FAT("saturatedFats", R.string.progress_saturated_fats, R.string.progress_widget_weekly, R.drawable.ic_addfood, R.drawable.ic_addfood, TAG_NUTRITION, TAG_WEEKLY),
    TRANS_FAT("transFats", R.string.progress_trans_fats, R.string.progress_widget_weekly, R.drawable.ic_addfood, R.drawable.ic_addfood, TAG_NUTRITION, TAG_WEEKLY),
    MONOUNSATURATED_FAT("monounsaturatedFats", R.string.progress_monounsaturated_fats, R.string.progress_widget_weekly, R.drawable.ic_addfood, R.drawable.ic_addfood, TAG_NUTRITION, TAG_WEEKLY),
    POLYUNSATURATED_FAT("polyunsaturatedFats", R.string.progress_polyunsaturated_fats, R.string.progress_widget_weekly, R.drawable.ic_addfood, R.drawable.ic_addfood, TAG_NUTRITION, TAG_WEEKLY),
    SODIUM("sodium", R.string.progress_sodium, R.string.progress_widget_weekly, R.drawable.ic_addfood, R.drawable.ic_addfood, TAG_NUTRITION, TAG_WEEKLY),
    SALT("salt", R.string.progress_salt, R.string.progress_widget_weekly, R.drawable.ic_addfood, R.drawable.ic_addfood, TAG_NUTRITION, TAG_WEEKLY),
    FIBER("fiber", R.string.progress_fiber, R.string.progress_widget_weekly, R.drawable.ic_addfood, R.drawable.ic_addfood, TAG_NUTRITION, TAG_WEEKLY),
    SUGAR("sugars", R.string.progress_sugars, R.string.progress_widget_weekly, R.drawable.ic_addfood, R.drawable.ic_addfood, TAG_NUTRITION, TAG_WEEKLY),
    WATER("water", R.string.progress_water, R.string.progress_widget_weekly, R.drawable.bg_water_container, R.drawable.bg_water_container, TAG_NUTRITION, TAG_WEEKLY),
    STEPS("steps", R.string.progress_steps, R.string.progress_widget_weekly, R.drawable.ic_progress_padding_vertical, R.drawable.ic_progress_padding_vertical, TAG_ACTIVITY, TAG_WEEKLY),
    SLEEP("sleep", R.string.progress_sleep, R.string.progress_widget_weekly, R.drawable.sleep_ic, R.drawable.sleep_ic, TAG_ACTIVITY, TAG_WEEKLY),
    ADD_MORE("addMore", R.string.progress_add_more, null, R.drawable.ic_add_simple, R.drawable.ic_add_simple, TAG_OTHER, null);

    /** The key the widget's data is stored under; the same as id. */
    val key: String
        get() = id

    /** The key the widget's data is stored under; the same as id. */
    fun key(): String = id

    companion object {
        /** Body measures read from the check-ins (without body fat and lean body mass). */
        fun zalreTecTypes(): List<ChartConfig> =
            listOf(MEASURE_WAIST, NECK, HIP, ARM, THIGH, CHEST, FOREARM, MEASURE_CALF)

        /** Every body-composition widget: body fat, lean body mass and the measures. */
        fun zalreTecKeys(): List<ChartConfig> =
            listOf(FAT_PERCENTAGE, MEASURE_LEAN_BODY_MASS) + zalreTecTypes()

        /** Nutrition widgets fed by the daily records. */
        fun macroKeys(): List<ChartConfig> =
            listOf(CALORIES, PROTEINS, CARBS, NET_CARBS, TOTAL_FAT, SATURATED_FAT, TRANS_FAT, MONOUNSATURATED_FAT,
                POLYUNSATURATED_FAT, SODIUM, SALT, FIBER, SUGAR, WATER)

        /** Widgets whose card summarises the current week (nutrition, steps and sleep). */
        fun weeklyWidgets(): List<ChartConfig> = macroKeys() + listOf(STEPS, SLEEP)

        /** The widget with the given id, or null. */
        fun fromId(id: String?): ChartConfig? = entries.firstOrNull { it.id == id }

        /**
         * The "type" value of the progress analytics events: the widget's category and id, e.g.
         * "body_weight" or "nutrition_calories"; unknown ids are sent as they are.
         */
        fun toAnalyticsType(widgetId: String?): String {
            val config = fromId(widgetId) ?: return widgetId.orEmpty()
            return "${config.tag}_${config.id}"
        }
    }
}

private const val TAG_BODY = "body"
private const val TAG_NUTRITION = "nutrition"
private const val TAG_ACTIVITY = "activity"
private const val TAG_OTHER = "other"
private const val TAG_WEEKLY = "weekly"
private const val TAG_LAST_30_DAYS = "last30Days"
private const val TAG_LAST_RECORD = "lastRecord"
