package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import java.io.Serializable

/**
 * What the user wrote for one meal in the text-to-food sheet: the meal ([id], its type; [name] as
 * the user's language calls it), whether it is the meal picked in the sheet, the text as typed
 * with one bullet line per food ([draftItemWithBulletFormat]) and the foods kept as the meal's
 * draft ([draftMealItems]). [convertBulletFormatToProcessedFormat] turns the text into the list of
 * foods ([draftMealItemsProcesed]) that becomes the meal's new draft.
 */
data class MealLog(
    val id: Int,
    val name: String,
    var isSelected: Boolean = false,
    var draftItemWithBulletFormat: String = "",
    var draftMealItems: List<String> = emptyList()
) : Serializable {

    /** The foods of [draftItemWithBulletFormat], one per non-blank line, without their bullets. */
    var draftMealItemsProcesed: List<String> = emptyList()

    fun convertBulletFormatToProcessedFormat() {
        draftMealItemsProcesed = handleLogText(draftItemWithBulletFormat)
    }

    companion object {
        /** The bullet each food line starts with in the editor ("•\t "). */
        const val BULLET = "•\t "

        /**
         * The foods of a bulleted text: each non-blank line without its bullet and surrounding
         * blanks, e.g. "•\t rice\n•\t beans" gives [rice, beans].
         */
        @JvmStatic
        fun handleLogText(text: String): List<String> =
            text.lines()
                .map { it.trim().removePrefix("•").trim() }
                .filter { it.isNotEmpty() }

        /**
         * One log per meal of [dailyRecord], in the day's meal order: the meal [selectedMealId]
         * names is the selected one, and each log starts from the meal's draft (or, when
         * [draftItems] holds a meal of the same type, from that meal's draft), as bullet text.
         */
        @JvmStatic
        fun fetchSpinnerMealItems(
            dailyRecord: DailyRecord,
            context: Context,
            selectedMealId: Int?,
            draftItems: List<Meal>
        ): List<MealLog> =
            dailyRecord.mealProgress.meals
                .sortedWith(MealType.comparatorMealsOrder(context))
                .map { meal ->
                    val typeId = meal.mealTypeModel.id
                    val draft = draftItems.firstOrNull { it.mealTypeModel.id == typeId }?.draftItems
                        ?: meal.draftItems
                        ?: emptyList()
                    MealLog(
                        id = typeId,
                        name = meal.mealTypeModel.fetchMealNameWithSelectedLanguage(context),
                        isSelected = typeId == selectedMealId,
                        draftItemWithBulletFormat = draft.joinToString("\n") { BULLET + it },
                        draftMealItems = draft
                    )
                }
    }
}
