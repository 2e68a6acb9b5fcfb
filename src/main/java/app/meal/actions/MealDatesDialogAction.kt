/*
 * Decides, after a date pick, whether adding meals needs the user's confirmation. invoke clears
 * the loading flag, then walks the picked dates and checks each one, cut to the start of its day,
 * against the dates already in the diet list. On the first match it shows a dialog and stops:
 * confirm runs MealAddAction with mode 0 (change = true), and cancel runs it with mode 1 (change =
 * false). If no date matches, it loads suggestions with change = false and saves a lone Recipe
 * straight away, as mode 1 would.
 */
package app.meal.actions

import android.content.Context
import app.dispatch2.DailyRecordList
import app.ui.actions2.showAlertDialog
import androidx.compose.runtime.MutableState
import app.util.dates.startOfDay
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import app.dispatch5.ComposeHelper as CoachUiState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import java.util.Date

/**
 * The same ref.element is read here as a collection of dates and later as a DailyRecordList, so
 * the stored object must pass both casts.
 */
class MealDatesDialogAction (
    private val ref: Ref.ObjectRef<*>,
    private val params: ComposeParams,
    private val context: Context,
    private val items: List<Any>,
    private val isLoading: MutableState<Boolean>
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The flag is cleared before anything else, so it is already false when the dialog appears
        // or the direct load starts.
        isLoading.value = false
        with(params) {
            // The first selected date already present in the diet list asks the user before adding
            for (date in (ref.element as Iterable<Date>).toList()) {
                // Only the day is compared, so a pick at 15:30 matches a diet entry holding
                // midnight of that date; the diet list must hold start-of-day values for any match
                // to occur.
                if (!(rechangeViewModel!!.dietLiveData.value!! as List<Date>).contains(date.startOfDay())) {
                    continue
                }
                // The dialog can't be cancelled by its own cancel setting but can be dismissed
                // with back, which runs the dismiss listener with isLoading and 0 instead of
                // either add action.
                showAlertDialog(
                    fragment = fragment!!,
                    alertDialog = AlertDialogObject(
                        title = context.getString(
                            2132019184,
                            MealType.fetchMealNameWithSelectedLanguage(
                                context,
                                menuSharedViewModel!!.userLiveData.value!!,
                                rechangeViewModel!!.selectedMeal.value!!.mealTypeModel.id
                            )
                        ),
                        textFooter = "",
                        iconViewResponsiveRes = -1,
                        message = context.getString(2132019183),
                        textConfirm = context.getString(2132019181),
                        textDecline = context.getString(2132019182),
                        onConfirmListener = MealAddAction (
                            params = params,
                            ref = ref,
                            items = items,
                            mode = 0
                        ),
                        onCancelListener = MealAddAction (
                            params = params,
                            ref = ref,
                            items = items,
                            mode = 1
                        ),
                        onDismissListener = ChangeListener(isLoading, 0),
                        cancelEnable = false,
                        backClickDismiss = true,
                    )
                )
                // Returning here means at most one dialog is shown, for the earliest matching date
                // in iteration order, and the direct load below is skipped.
                return Unit
            }
            // Reached when no picked date is already in the diet list, including when no date was
            // picked at all.
            rechangeViewModel!!.loadMealSuggestions(
                planViewModel = planViewModel!!,
                mealPlanViewModel = mealPlanBuilderViewModel,
                mon = items,
                dailyRecord = ref.element as DailyRecordList,
                change = false,
                mealType = listOf(rechangeViewModel!!.selectedMeal.value!!.mealTypeModel.id),
                language = menuSharedViewModel!!.userLiveData.value!!.databaseLanguage,
                country = menuSharedViewModel.userLiveData.value!!.country,
                user = menuSharedViewModel.userLiveData.value!!
            )
            // This is the same single-Recipe rule as in MealAddAction: exactly one item, and it
            // must be a Recipe, and a failed save is only printed.
            try {
                if(items.size == 1 && items.first() is Recipe){
                    databaseViewModel!!.saveRecipe(items.first() as Recipe, CoachUiState.ADD_RECIPE_MULTIPLE_DAYS)
                }
            }catch (ex : Exception){
                ex.printStackTrace()
            }
        }
        return Unit
    }
}
