package app.tallaria

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.MealLog

/*
 * The text-to-food log sheet's members under the names its flow collectors (TallariaStateCollector)
 * call them by. Each hands on to the member that does it.
 */

/** Logs the sheet's foods ([TallariaLogItemsBottomSheet.logFoods]) once the plan is ready. */
fun TallariaLogItemsBottomSheet.saveFoodLogs(purchaseType: Boolean) = logFoods(purchaseType)

/** Whether the sheet adds ingredients to a recipe ([TallariaLogItemsBottomSheet.addToRecipe]). */
val TallariaLogItemsBottomSheet.isAddToRecipe: Boolean
    get() = addToRecipe

/** Whether the sheet was opened for a voice log ([TallariaLogItemsBottomSheet.voiceMode]). */
val TallariaLogItemsBottomSheet.isVoiceMode: Boolean
    get() = voiceMode

/** The meals' logs as the sheet's editors hold them ([TallariaLogItemsBottomSheet.getMealLogs]). */
val TallariaLogItemsBottomSheet.mealLogs: List<MealLog>
    get() = getMealLogs()

/** The companion's `List<MealLog>.applyLogsToDailyRecord`, called with the logs as first argument. */
fun TallariaLogItemsBottomSheet.Companion.applyLogsToDailyRecord(logs: List<MealLog>, dailyRecord: DailyRecord) =
    logs.applyLogsToDailyRecord(dailyRecord)
