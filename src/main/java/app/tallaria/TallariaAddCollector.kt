/*
 * Handles each tallariaAdd emission: when the response type equals the INSERT value, it converts
 * the carried Food or Recipe into a regular item, gives it a new unique id and meal id, and adds
 * it to the fragment's adapter. Afterwards it marks the fragment as having pending tallaria
 * changes, refreshes its enabled state and clears the flow's value. Responses of other types and
 * null values are ignored.
 */
package app.tallaria

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.ResponseTallariaAdd
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.ResponseTallariaAddType
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

/** @see TallariaEventCollector — inserts the item of a tallaria add response. */
class TallariaAddCollector(private val fragment: TallariaResultsFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        with(fragment) {
        // A null value skips everything; a non-null value of another type throws
        // ClassCastException here.
        val responseTallariaAdd = value as ResponseTallariaAdd?
        println("senkuadd ${responseTallariaAdd}")
        responseTallariaAdd?.let { mTallariaAddResponse ->

            if (mTallariaAddResponse.type == ResponseTallariaAddType.INSERT.value) {
                val maxValueItem = mTallariaAddResponse.tallariaItem
                val query = mTallariaAddResponse.query

                tallariaSearchViewModel.launchInitialLoad()
                adapter?.run {
                    addedItemIds = tallariaSearchViewModel.addedItemIds.value
                }
                // Any item that is neither Food nor Recipe aborts the insert with
                // Failure.InconsistentData.
                val regularItem = when (maxValueItem) {
                    is Food -> maxValueItem.toTallariaFood()
                    is Recipe -> maxValueItem.toRecipeTallaria()
                    else -> throw Failure.InconsistentData()
                }

                regularItem.uniqueID = UUID.randomUUID().toString()
                // mealUID is set only when both the plan view model and its daily record value
                // exist; a null user view model throws here.
                mPlanViewmodel?.let { mPlanViewmodel ->
                    mPlanViewmodel.dailyRecordLiveData?.value?.let { dailyRecord ->
                        regularItem.mealUID = MealModel.generateMealModelID(
                            mUserViewModel!!.userID,
                            dailyRecord.realRegistrationDate,
                            mTallariaAddResponse.mealToInsert
                        )
                    }
                }

                // Unlike TallariaEventCollector, the query is passed as typeTextInput.
                adapter?.addRegularItem(
                    regularItem = regularItem,
                    mealID = if (isRecipeMode()) RECIPE_MODE_MEAL_ID else mTallariaAddResponse.mealToInsert,
                    addedResultsList = addedResults,
                    typeTextInput = query
                )
                fragment.tallariaFlagPending = true
                fragment.updateEnabledState()
                // Clearing the value means the collector next receives null, which the let above
                // skips.
                tallariaSearchViewModel.tallariaAdd.value = null
            }
        }
        }
    }
}
