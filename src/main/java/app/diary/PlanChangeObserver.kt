/*
 * Applies changes from several observed sources to the day fragment's meal list and view models,
 * one observer per source. A record reload rebuilds the whole list, and a default-setting kind
 * hands the record to the plan view model. A count shows a limit or reminder message. The two
 * response kinds act only when the record on screen matches the selected date and user. They
 * scroll to the affected meal header, update the adapter and persist the record. Kind 2 also
 * pushes the record into the sync, day and meal view models.
 */
package app.diary

import androidx.lifecycle.Observer
import app.meals.ui.CoachHelpers
import app.helpers.AppHelpers
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import plansync.PlanSyncViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlanner
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlannerType
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.ResponseTallaria
import plan.ui.models.build
import app.mealplan.MealPlanAdapter.Companion.updateMealItem

/**
 * One observer class serves several sources, and kind sets how value is read: 0 and 3 expect a
 * DailyRecord, 1 a ResponseTallaria, 2 a ResponseMealItemPlanner, and any other kind an Int count. A
 * mismatched pairing fails at the cast.
 */
class PlanChangeObserver(
    private val fragment: MealPlanBuilderDayFragment,
    private val kind: Int,
) : Observer<Any?> {
    /**
     * The branch is chosen by the kind fixed at construction, not by the runtime type of value.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null record leaves the list as it is; otherwise the whole list is rebuilt from
                // the record and the pager state.
                val dailyRecord = (value as DailyRecord?) ?: return
                fragment.adapter?.reloadMealPlan(
                    build(
                        userData = fragment.buildPagerState(),
                        dailyRecord = dailyRecord,
                    ),
                )
            }
            1 -> {
                val resp = (value as ResponseTallaria?)
                val recordID = (fragment.getDailyRecordData())?.dailyRecordID
                val date = fragment.getDayViewModel().selectedDate.value


                // The response is applied only if the record on screen belongs to the selected
                // date and the current user. Otherwise tallariaResponse is not cleared. A null
                // selected date or user view model throws here.
                if (recordID == DailyRecordModel.generateDailyRecordIDModel(
                        date!!,
                        fragment.mUserViewModel!!.userID
                    ) &&
                    resp != null
                ) {
                    println("tallariaItems ")
                    // A response without a dailyRecord skips every list change, but
                    // tallariaResponse is still reset below.
                    resp.dailyRecord?.let { model ->
                        fragment.getDayViewModel().clearPendingItems()
                        println(
                            "dailyRecordNotNUll min ${resp.minMealID}",
                        )
                        // pos is the index of the header whose meal type id equals minMealID, -1
                        // when none matches, or null when there is no adapter.
                        val pos = fragment.adapter?.items?.run {
                            list.indexOfFirst {
                                it is PlanAdapterHeaderMeal && CoachHelpers.getMealTypeId(it) == resp.minMealID
                            }
                        }
                        // When the meal type's header is found, the view scrolls to it. The record
                        // is rebuilt, shown and saved whether or not it is found.
                        if (pos == null || pos != -1) {
                            // The header search is repeated here, and the scroll uses this second
                            // result; with a null adapter nothing runs.
                            fragment.adapter?.items?.run {
                                val adapterPos =
                                    list.indexOfFirst {
                                        it is PlanAdapterHeaderMeal && CoachHelpers.getMealTypeId(
                                            it
                                        ) == resp.minMealID
                                    }
                                if (adapterPos != -1) SerializationUtils.scrollToItem(
                                    fragment.binding!!.planRecycler,
                                    adapterPos
                                )

                            }
                        }

                        println("hasADDFoodCheckListttt true")
                        // The copy gets the same mealProgress reference, so updateConsumedCalories
                        // runs on the object that model itself holds before model is rebuilt into
                        // the list.
                        model.copy(mealProgress = model.mealProgress).mealProgress.updateConsumedCalories()
                        fragment.adapter?.reloadMealPlan(
                            build(
                                userData = fragment.buildPagerState(),
                                dailyRecord = model
                            ),
                        )
                        // Saving comes after the list reload, so it runs once the response record
                        // is on screen.
                        fragment.persistDailyRecord()
                    }
                    // Resetting to null means the next delivery of tallariaResponse is skipped by the
                    // resp != null check, so one response is handled once.
                    fragment.getPlanViewModel().tallariaResponse.setValue(null)
                }
            }
            2 -> {
                val resp = (value as ResponseMealItemPlanner?)

                val recordID = (fragment.getDailyRecordData())?.dailyRecordID
                val date = fragment.getDayViewModel().selectedDate.value
                // The same date and user match as kind 1 gates this branch, but nothing is reset
                // afterward, so a repeated delivery of the same response is processed again.
                if (recordID == DailyRecordModel.generateDailyRecordIDModel(
                        date!!,
                        fragment.mUserViewModel!!.userID
                    ) &&
                    resp != null

                ) {
                    // Every action branch below, and the sync and save steps after them, use this
                    // record from the response.
                    val model = resp.dailyRecord
                    val pos = fragment.adapter?.items?.run {
                        list.indexOfFirst {
                            // resp.meal is only read for header rows, so a null meal throws only
                            // when the list holds at least one header.
                            it is PlanAdapterHeaderMeal && CoachHelpers.getMealTypeId(it) == resp.meal!!.mealTypeModel.id
                        }
                    }

                    // The scroll happens before any row is added, so pos is the header's index
                    // before the insert.
                    if (pos != null && pos != -1) {
                        SerializationUtils.scrollToItem(fragment.binding!!.planRecycler, pos)
                    }
                    fragment.getDayViewModel().clearPendingItems()
                    // The action is compared by value against each type in turn. An action
                    // matching none changes no row, but the sync and state updates after the chain
                    // still run.
                    if (resp.mealItemAction.value == ResponseMealItemPlannerType.INSERT.value) {
                        fragment.adapter?.run {
                            val mealItem = resp.mealItem!!
                            val meal = resp.meal!!
                            println("insertMealitem")
                            // A row whose uniqueID is already in the list is not added again, so a
                            // repeated delivery does not duplicate it; the header is then not
                            // refreshed either.
                            val isSameItem =
                                items.list.filterIsInstance<PlanAdapterMealItem>()
                                    .map {
                                        it.mealItemAdapter.mealItem.uniqueID
                                    }.contains(mealItem.uniqueID)

                            if (!isSameItem) {

                                println("insertMealitem")

                                val planAdapterHeaderMealIndex =
                                    items.list.indexOfFirst {
                                        val _meal = meal
                                        it is PlanAdapterHeaderMeal && CoachHelpers.getMealTypeId(
                                            it
                                        ) == _meal.mealTypeModel.id
                                    }
                                // With no header for this meal type the insert is skipped.
                                // return@run leaves only the adapter block, so the sync steps
                                // after the chain still run.
                                if (planAdapterHeaderMealIndex == -1) return@run
                                // The new row goes at the index findInsertPosition returns for
                                // this meal.
                                val indexInsertMeal = findInsertPosition(meal)
                                println("indexInsertMeal $indexInsertMeal")


                                // A recordFlow value that is null or not a DailyRecord fails the
                                // cast here.
                                items.list.add(
                                    indexInsertMeal,
                                    PlanAdapterMealItem(
                                        dailyRecordID = (mealPlanBuilderViewModel.recordFlow.value as DailyRecord).dailyRecordID,
                                        mealItemAdapter = MealItemAdapter(
                                            mealItem = mealItem,
                                            isUntouched = true
                                        )
                                    )
                                )
                                notifyItemInserted(indexInsertMeal)

                                // The header is looked up again because a row added at or before
                                // it shifts its index. For example, a header at 4 and a row added
                                // at 4 moves the header to 5.
                                val updatedHeaderMealIndex =
                                    items.list.indexOfFirst {
                                        val _meal = meal
                                        it is PlanAdapterHeaderMeal && CoachHelpers.getMealTypeId(
                                            it
                                        ) == _meal.mealTypeModel.id
                                    }
                                println("header meal itemx $updatedHeaderMealIndex")
                                if (updatedHeaderMealIndex != -1) {
                                    // The header is rebuilt from the meal of the same type in the
                                    // response record, so it reflects the record after the insert.
                                    val localMeal =
                                        AppHelpers.getMealIterator(
                                            model,
                                        ).asSequence()
                                            .filterIsInstance<Meal>()
                                            .firstOrNull { meal.mealTypeModel.id == it.mealTypeModel.id }

                                    // If the response record has no meal of this type, the old
                                    // header stays as it was.
                                    localMeal?.let {
                                        val headerMeal = PlanAdapterHeaderMeal(
                                            meal.dailyRecordID,
                                            HeaderMeal(it, true)
                                        )
                                        items.list[updatedHeaderMealIndex] = headerMeal
                                        // The new header is passed as the payload of the change
                                        // notification.
                                        notifyItemChanged(
                                            updatedHeaderMealIndex,
                                            headerMeal
                                        )
                                    }
                                }
                            }
                        }
                    } else if (resp.mealItemAction.value == ResponseMealItemPlannerType.UPDATE.value) {
                        fragment.adapter?.run {
                            // UPDATE and DELETE touch only the row for resp.mealItem and throw if
                            // it is null; INSERT_MANY rebuilds the whole list from model.
                            updateMealItem(model, resp.mealItem!!)
                        }
                    } else if (resp.mealItemAction.value == ResponseMealItemPlannerType.DELETE.value) {
                        fragment.adapter?.run {
                            removeMealItem(resp.mealItem!!)
                        }
                    } else if (resp.mealItemAction.value == ResponseMealItemPlannerType.INSERT_MANY.value) {
                        fragment.adapter?.run {
                            reloadMealPlan(
                                build(
                                    userData = fragment.buildPagerState(),
                                    dailyRecord = model
                                ),
                            )
                        }
                    }
                    (fragment.dailyRecordViewModel.value as PlanSyncViewModel).syncDailyRecord(
                        model,
                    )
                    // The sync, this save and the state updates below run after every action
                    // branch. The order is sync, save, current record, updateDailyRecord, loading
                    // flag, then toggle reset.
                    fragment.persistDailyRecord()

                    fragment.getDayViewModel().currentRecord.setValue(model)
                    fragment.getDayViewModel().updateDailyRecord(model, true)
                    fragment.getDayViewModel().loadingState.setValue(true)
                    fragment.getMealViewModel().onToggleChanged(null)
                }
            }
            3 -> {
                val resp = (value as DailyRecord?)
                if (resp != null) {
                    // A null record is ignored; otherwise the defaults are set with both flags
                    // true before notifyUpdated runs.
                    fragment.getPlanViewModel().setDailyRecordDefaults(resp, true, true)
                    fragment.getPlanViewModel().notifyUpdated()

                }
            }
            else -> {
                // Any kind outside 0 to 3 casts value to Int, so a null or non-Int value throws
                // here.
                val count = value as Int
                val icon = R.drawable.ic_circle_checked
                // At 3 or more the limit message is shown. Below 3 the reminder gets 3 minus count
                // as text, so count 1 shows "2". Both messages use the checked-circle icon and
                // need a non-null binding.
                if (count >= 3) {
                    ViewUtils.showMessage(
                        fragment = fragment,
                        viewParent = fragment.binding!!.root,
                        msg = fragment.getString(R.string.limit_message),
                        img = icon
                    )
                } else {
                    val remaining = (3 - count).toString()
                    ViewUtils.showMessage(
                        fragment = fragment,
                        viewParent = fragment.binding!!.root,
                        msg = fragment.getString(
                            R.string.notify_number_of_items_reminder,
                            remaining
                        ),
                        img = icon
                    )
                }
            }
        }
    }
}
