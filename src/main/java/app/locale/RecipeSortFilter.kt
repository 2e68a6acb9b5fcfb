package app.locale

import android.content.Context
import com.dalrivo.technologies.Draleto.R

/**
 * Sort orders offered for recipe lists. [sortKey] is the field the recipe search sorts on; a
 * leading minus means high to low (the popups and headers test for the "-").
 */
enum class RecipeSortFilter(val sortKey: String, private val labelRes: Int) {
    FromHigherToLowerCalories("-calories", R.string.nutritivelabel_calories),
    FromLowerToHigherCalories("calories", R.string.nutritivelabel_calories),
    FromHigherToLowerProteins("-protein", R.string.proteins),
    FromLowerToHigherProtein("protein", R.string.proteins),
    FromHigherToLowerCarbs("-carbs", R.string.carbs),
    FromLowerToHigherCarbs("carbs", R.string.carbs),
    FromHigherToLowerFats("-fat", R.string.fats),
    FromLowerToHigherFats("fat", R.string.fats),
    FromHigherToLowerTime("-total_time", R.string.cook_time),
    FromLowerToHigherTime("total_time", R.string.cook_time),
    FromHigherToLowerLikes("-likes", 0),
    FromLowerToHigherLikes("likes", 0),
    FromHigherToLowerRecentRecord("-recent_record", 0),
    FromLowerToHigherRecentRecord("recent_record", 0),
    FromHigherToLowerDateRecord("-date_record", 0),
    FromLowerToHigherDateRecord("date_record", 0);

    val isDescending: Boolean get() = sortKey.startsWith("-")

    /** The field name without its direction sign. */
    val field: String get() = sortKey.removePrefix("-")

    /** Label shown on the sort chip: the sorted value followed by the direction arrow. */
    fun getDisplayName(context: Context): String {
        val name = if (labelRes != 0) context.getString(labelRes) else when (field) {
            "likes" -> "Likes"
            "recent_record" -> "Recent"
            else -> "Date"
        }
        return "$name ${if (isDescending) "↓" else "↑"}"
    }

    companion object {
        fun fromSortKey(key: String?): RecipeSortFilter? = entries.firstOrNull { it.sortKey == key }
    }
}
