/*
 * Routes each value emitted by one of the meal plan builder day screen's flows to an update of
 * that screen, with the constructor's integer choosing which branch of emit handles every value.
 * Each branch casts the untyped value to the type its flow carries, does nothing on null, and then
 * reloads or patches the fragment's adapter, scrolls its list, shows an undo snackbar or opens the
 * date-range dialog. Several branches write null, false or PlannerEvent.None back into a
 * view-model holder after acting, so the same event is not handled twice. Branches that compare
 * the fragment's dailyRecordData ID with another record leave the screen untouched when the two
 * differ.
 */
package app.diary

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_common.a_2
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import app.util.dates.startOfDay
import app.ui.actions2.SerializationUtils.deepCopy
import extensions.showSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.diary.flattenMealItems
import app.meals.ui.CoachHelpers.getMealTypeId
import app.planner2.mealID2
import app.planner2.p0
import plan.ui.models.ClipboardEvent
import plandata.PlannerEvent
import java.io.Serializable

/**
 * Collects the flows observed by the day screen of the meal plan builder.
 * [caseIndex] selects which flow this collector handles.
 */
class PlanDayCollector(
    val fragment: MealPlanBuilderDayFragment,
    val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * The scope is accepted but neither stored nor used; the instance is built from the fragment
     * and index alone.
     */
    constructor(scope: CoroutineScope, fragment: MealPlanBuilderDayFragment, caseIndex: Int) : this(fragment, caseIndex)

    /**
     * The value's runtime type must match the branch that caseIndex picks, or the cast throws
     * ClassCastException. Any index outside 0 to 10 falls through to the Meal branch at the end.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0 reloads the whole day from the record and then publishes it as the reload
                // state.
                val dailyRecord = value as DailyRecord?
                if (dailyRecord != null) {
                    // The updated-record holder is reset to null before the reload, so the event
                    // is consumed before the screen changes.
                    fragment.dayViewModel.dailyRecordUpdated.value = null

                    // The record goes in as the first argument of copy on the fragment's current
                    // view params, and the adapter reloads from the result.
                    fragment.adapter?.reloadMealPlan(
                        fragment.buildMealViewParams().copy(dailyRecord)
                    )
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        // For example, with five entries and the first header at index 2,
                        // positions 2 to 4 are notified; with no header, nothing is.
                        val items = adapter.items
                        // Refresh everything from the first meal header to the end of the list.
                        val headerIndex = items.entries.indexOfFirst { it is PlanAdapterHeaderMeal }
                        // The change is notified from the first meal header on, with the items
                        // left from there as the count.
                        if (headerIndex != -1) adapter.notifyItemRangeChanged(headerIndex, items.entries.size - headerIndex)
                    }
                    // The reload state is set only after the adapter has been refreshed.
                    fragment.dayViewModel.dailyRecordReloadState.value = dailyRecord
                }
            }

            1 -> {
                // Case 1 applies a progress record only when its ID matches the record the
                // fragment shows; a mismatch or null is just logged.
                val dailyRecordProgress = value as DailyRecord?
                if (dailyRecordProgress != null) {
                    // dailyRecordData is asserted non-null here, so a null throws
                    // NullPointerException.
                    if (fragment.dailyRecordData!!.dailyRecordID != dailyRecordProgress.dailyRecordID) {
                        Log.d("DAILYRECORD_FLOW", " DIFFERENT DAILYRECORDDDDDDDDDDASDASDASDASDASD")
                        Log.d(
                            "BuilderDay",
                            "Different Dailyrecord ID " + fragment.dailyRecordData!!.dailyRecordID
                        )
                    } else {
                        Log.d("DAILYRECORD_FLOW", "setupProgressCalories " + dailyRecordProgress.dailyRecordID)
                        Log.d("BuilderDay", "day" + dailyRecordProgress.dailyRecordID)
                        // Progress is updated before the meal list reloads from the same record.
                        fragment.updateProgress(dailyRecordProgress)

                        fragment.adapter?.reloadMealPlan(
                            fragment.buildMealViewParams().copy(dailyRecordProgress)
                        )
                    }
                } else {
                    Log.d("BuilderDay", "null day")
                }
            }

            2 -> {
                // Case 2 performs the same progress update and reload as case 1, but without the
                // ID check.
                val dailyRecord = value as DailyRecord?
                if (dailyRecord != null) {
                    Log.d("BuilderDay", "day" + dailyRecord.dailyRecordID)
                    fragment.updateProgress(dailyRecord)

                    fragment.adapter?.reloadMealPlan(
                        fragment.buildMealViewParams().copy(dailyRecord)
                    )
                } else Log.d("BuilderDay", "null day")
            }

            3 -> {
                // Case 3 scrolls the list to the header of the requested meal type.
                val mealTypeId = value as Int?
                if (mealTypeId != null) {
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        val items = adapter.items
                        if (items != null) {
                            // The target is the first PlanAdapterHeaderMeal whose getMealTypeId
                            // equals the requested ID.
                            val index = items.entries.indexOfFirst { model ->
                                model is PlanAdapterHeaderMeal && getMealTypeId(model) == mealTypeId
                            }
                            if (index != -1) {
                                val binding = fragment.binding!!
                                (binding.recyclerView as RecyclerView).p0(index)
                            }
                            // The request is cleared whether or not a header matched, but only
                            // when the adapter and its items exist.
                            fragment.dayViewModel.dayScrollToMealTypeId.value = null
                        }
                    }
                }
            }

            4 -> {
                // Case 4 swaps one meal item for another, with the pair holding the old item first
                // and the new item second.
                val mealItemPair = value as Pair<*, *>?
                if (mealItemPair != null) {
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        // dailyRecordState must hold a record here, or the assertion throws.
                        val dailyRecordForReplacement = fragment.dayViewModel.dailyRecordState.value!!
                        val oldMealItem = mealItemPair.first as MealItem
                        val newMealItem = mealItemPair.second as MealItem
                        val entries = adapter.items.entries
                        // Items match on uniqueID and on exact runtime class, so items of
                        // different subclasses sharing an ID are kept apart.
                        val index = entries.indexOfFirst { model ->
                            model is PlanAdapterMealItem &&
                                model.mealItemAdapter.mealItem.uniqueID == oldMealItem.uniqueID &&
                                model.mealItemAdapter.mealItem.javaClass == oldMealItem.javaClass
                        }
                        if (index != -1) {
                            // The entry is replaced in place by a copy holding a fresh
                            // MealItemAdapter, marked as calculated and unselected, and the change
                            // is notified with a string payload for that position.
                            entries[index] = (entries[index] as PlanAdapterMealItem).copy(
                                mealItemAdapter = MealItemAdapter(
                                    mealItem = newMealItem,
                                    calculatedCalories = true,
                                    isSelected = false
                                )
                            )
                            adapter.notifyItemChanged(index, "PAYLOAD_RECAHNGE_FOOD")
                        }
                    }
                    // The replace request is cleared once the pair is non-null, even when the
                    // adapter is null or nothing matched.
                    fragment.dayViewModel.dayActionReplaceFood.value = null
                }
            }

            5 -> {
                // Case 5 acts only on MealTypeSelected; other planner events are ignored and not
                // reset.
                val plannerEvent = value as PlannerEvent?
                if (plannerEvent != null && plannerEvent is PlannerEvent.MealTypeSelected) {
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        val mealTypeId = plannerEvent.meal.mealTypeModel.id
                        val items = adapter.items
                        // Collects the items whose mealID2, converted to Int, equals the selected
                        // meal type's ID.
                        val list = items.entries.filter { model ->
                            model is PlanAdapterMealItem && model.mealItemAdapter.mealItem.mealID2.toInt() == mealTypeId
                        }
                        for (obj in list) {
                            val mealItemToRemove = obj as PlanAdapterMealItem
                            val entries = items.entries
                            // Each item's position is looked up again on every pass, because
                            // removing earlier entries shifts the later ones.
                            val index = entries.indexOfFirst { model ->
                                model is PlanAdapterMealItem &&
                                    model.mealItemAdapter.mealItem.uniqueID == mealItemToRemove.mealItemAdapter.mealItem.uniqueID
                            }
                            if (index != -1) {
                                adapter.notifyItemRemoved(index)
                            }
                            entries.remove(obj)
                        }
                    }
                    // After the view model is told the meal type, the planner state is set to None
                    // so the selection is consumed.
                    fragment.dayViewModel.onMealTypeSelected(plannerEvent.mealType)
                    val plannerStateHolder = fragment.dayViewModel.plannerState
                    plannerStateHolder.state.update { PlannerEvent.None }
                }
            }

            6 -> {
                // Case 6 shows a snackbar whose action restores a copy of a record taken before
                // the change.
                val backupEvent = value as ClipboardEvent?
                if (backupEvent != null) {
                    try {
                        val backupRecord = backupEvent.dailyRecord
                        // The copy comes from the event's own record, or from the plan view
                        // model's current state when the event carries none; both go through
                        // deepCopy.
                        val serializable: Serializable = if (backupRecord != null) {
                            deepCopy(backupRecord)
                        } else {
                            deepCopy(fragment.planViewModel.planState.value!! as Serializable)
                        }
                        // If planState holds something other than a DailyRecord, this cast throws
                        // and the catch below takes over.
                        val copiedRecord = serializable as DailyRecord
                        val root = fragment.binding!!.root
                        val context = fragment.requireContext()

                        // The tap handler restores the copied record, not the live one.
                        fragment.showSnackbar(
                            root, backupEvent.getText(context),
                            2131232784, true,
                            { fragment.restoreDailyRecord(copiedRecord) }
                        )

                        fragment.planViewModel.clearPending()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        fragment.planViewModel.clearPending()
                    }
                }
            }

            7 -> {
                // Case 7 takes a pair of meal and record, finds the record's meal with the same
                // meal type ID and refreshes that header from it.
                val mealPair = value as Pair<*, *>?
                if (mealPair != null) {
                    val dailyRecord = mealPair.second as DailyRecord

                    val meal = dailyRecord.mealProgress.meals.firstOrNull { candidate ->
                        candidate.mealTypeModel.id == (mealPair.first as Meal).mealTypeModel.id
                    }
                    if (meal != null) {
                        fragment.adapter?.updateHeaderMeal(
                            HeaderMeal(meal, true),
                            dailyRecord
                        )
                    }
                }
            }

            8 -> {
                // Case 8 handles a meal refresh event and decides whether the date-range dialog
                // opens.
                val accepted = value as Boolean?
                if (accepted != null) {
                    // The planner counts as accepted when it is active in preferences or in the
                    // diet and the preferences report it hidden; comparing with true makes a null
                    // count as false.
                    val isPlannerAccepted =
                        (fragment.mSharedPreferences.isPlannerActive() || fragment.mUserViewModel!!.diet.isPlannerOn) &&
                            fragment.mSharedPreferences.isPlannerHidden() == true

                    // Nothing but the final reset runs while the day view model is unavailable or
                    // a load is in progress.
                    if (fragment.dayViewModel.isAvailable() && !fragment.isLoading) {
                        // An accepted planner switches editing mode on before the editing check
                        // below.
                        if (isPlannerAccepted) {
                            fragment.dayViewModel.isEditing = true
                        }
                        println("isPlannerAccepted " + fragment.dayViewModel.isEditing)
                        if (fragment.dayViewModel.isEditing != false) {
                            // isLoading is set here and is not reset anywhere in this branch.
                            fragment.isLoading = true
                            val dailyRecordEditing =
                                fragment.dayViewModel.dailyRecordState.value!!
                            // The first dialog path needs the diet to require a plan update and
                            // the day to have no meal items.
                            if (fragment.mUserViewModel!!.diet.requireUpdatePlan && flattenMealItems(
                                    dailyRecordEditing.mealProgress.meals
                                ).isEmpty()
                            ) {
                                MealPlanBuilderDayFragment.showDateRangeDialog(
                                    fragment.dayViewModel.dailyRecordState.value!!,
                                    fragment, isPlannerAccepted
                                )
                            } else if (fragment.mUserViewModel!!.diet.isPlannerOn && flattenMealItems(
                                    dailyRecordEditing.mealProgress.meals
                                ).isEmpty() && fragment.dayViewModel.plannerDialogFlow.value != null && a_2.b(
                                    startOfDay(
                                        dailyRecordEditing.realRegistrationDate
                                    )
                                ) >= 0
                            ) {
                                // The second dialog path needs the planner to be on, the day to
                                // have no items, plannerDialogFlow to hold a value, and a_2.b of
                                // the day's start to be zero or more.
                                MealPlanBuilderDayFragment.showDateRangeDialog(
                                    fragment.dayViewModel.dailyRecordState.value!!,
                                    fragment, isPlannerAccepted
                                )
                            } else {
                                fragment.dayViewModel.plannerDialogFlow.value = false
                            }
                            // plannerDialogFlow ends up false on every path through the editing
                            // block.
                            fragment.dayViewModel.plannerDialogFlow.value = false
                        }
                    }
                    // The refresh event is consumed once it is non-null, whether or not any dialog
                    // opened.
                    fragment.dayViewModel.mealRefreshEvent.value = null
                }
            }

            9 -> {
                // Case 9 updates progress only when the record's ID matches the fragment's;
                // everything else is dropped silently.
                val dailyRecord = value as DailyRecord?
                if (dailyRecord != null) {
                    if (fragment.dailyRecordData?.dailyRecordID == dailyRecord.dailyRecordID) {
                        fragment.updateProgress(dailyRecord)
                    }
                }
            }

            10 -> {
                // Case 10 reloads the list with the current day's meals emptied of their items.
                val refresh = value as Boolean?
                if (refresh != null) {
                    if (fragment.dailyRecordData?.dailyRecordID != fragment.dayViewModel.dailyRecordState.value!!.dailyRecordID) {
                        println("DAILYRECORD " + fragment.dailyRecordData?.dailyRecordID)
                    } else {
                        // The current state goes through deepCopy, takes the fragment's record ID
                        // and has the items of each meal deleted, so the live state keeps its
                        // items.
                        val copiedRecord =
                            deepCopy(fragment.dayViewModel.dailyRecordState.value!! as Serializable)
                        val dailyRecord =
                            copiedRecord as DailyRecord
                        dailyRecord.dailyRecordID = fragment.dailyRecordData!!.dailyRecordID
                        val iterator = dailyRecord.mealProgress.meals.iterator()
                        while (iterator.hasNext()) {
                            iterator.next().deleteMealItems()
                        }
                        fragment.adapter?.reloadMealPlan(
                            fragment.buildMealViewParams().copy(dailyRecord)
                        )

                        // The progress holder is cleared only on the matching-ID path.
                        fragment.dayViewModel.dailyRecordUpdatedProgress.value = null
                    }
                }
            }

            else -> {
                // The default branch removes every listed item that belongs to the emitted meal's
                // type.
                val meal = value as Meal?
                if (meal != null) {
                    if (fragment.dailyRecordData?.dailyRecordID != fragment.dayViewModel.dailyRecordState.value!!.dailyRecordID) {
                        println("DAILYRECORD " + fragment.dailyRecordData?.dailyRecordID)
                    } else {
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            val items = adapter.items
                            val filterModels = items.entries.filterIsInstance<PlanAdapterMealItem>()
                            val list = filterModels.filter { model ->
                                model.mealItemAdapter.meal?.mealTypeModel?.id == meal.mealTypeModel.id
                            }

                            if (list.isNotEmpty()) {
                                val first = list.first()
                                // Removal is reported as a single range starting at the first
                                // match: matches at positions 4, 5 and 6 give
                                // notifyItemRangeRemoved(4, 3).
                                val index = items.entries.indexOf(first)
                                items.entries.removeAll(list)
                                adapter.notifyItemRangeRemoved(index, list.size)
                            }
                        }
                    }
                }
            }
        }
    }
}
