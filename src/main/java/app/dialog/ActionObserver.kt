/*
 * Handles several unrelated LiveData results in one Observer, with caseId choosing the branch and
 * owner, extra, arg and payload cast to a different type in each branch. Case 0 closes a bottom
 * sheet and turns a successful response into share text for a callback, or gives the callback null
 * on error. Case 1 may log an analytics event, then starts purchase processing on the paywall.
 * Case 2 keeps only daily records without meal items and reloads plan data for them. Any other
 * caseId reports a saved daily record to the database screen and schedules a list scroll.
 */
package app.dialog

import app.planner2.isPremium
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PurchaseArguments
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlanner
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlannerType
import app.database.SaveMealPlanCoroutine
import app.meals.fetchMealItems
import app.ui.actions2.ViewUtils
import app.planner2.fetchDailyRecordData
import app.planner2.observeLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.io.Serializable

/**
 * Every constructor value is cast inside onChanged, so pairing a caseId with wrongly typed
 * arguments fails with a ClassCastException only when the first value arrives.
 */
class ActionObserver(
    val owner: Any, 
    val extra: Any?, 
    val arg: Serializable?, 
    val payload: Any?, 
    val caseId: Int
) : Observer<Any?> {

    /**
     * The observed value must match the case: a Response for 0 and 1, a List of DailyRecord for 2,
     * and a nullable DailyRecord for any other caseId.
     */
    override fun onChanged(value: Any?) {
        when(caseId) {
            0 -> {
        val generatedResponse = value as Response<*>
        val bottomSheet = owner as app.dialog.TemplateBottomSheetFragment
                val option = arg as String
                val result = payload as (String?) -> Unit
                
                // The sheet is dismissed before the response is inspected, so it closes on success
                // and on error alike.
                if (bottomSheet.bottomSheet.isAdded || bottomSheet.bottomSheet.isVisible) {
                    bottomSheet.bottomSheet.dismiss()
                }
                when (generatedResponse) {
                    is Response.Success -> {
                        var dateMealRegisteredOnList = bottomSheet.saveViewModel as app.dialog.ShareAsTemplateViewModel
                        val e = bottomSheet.mPlanViewmodel.dailyRecordLive.value
                        // checkNotNull throws IllegalStateException if the plan's daily record
                        // LiveData holds no value yet; the same applies to the user view model
                        // below.
                        checkNotNull(e)
                        val dailyRecordToSave = e as DailyRecord
                        val currentUser = bottomSheet.mUserViewModel
                        checkNotNull(currentUser)

                        // On success the response data must be a String; it becomes the last
                        // format argument of both texts.
                        var foodModelState = generatedResponse.data as String

                        val context = DraletoApplication.getContext()
                        val calendar = Calendar.getInstance()

                        // Uses the current date when the record has no real registration date.
                        calendar.time = (dailyRecordToSave.realRegistrationDate) ?: Date()
                        val dayNameDateFormatted = app.util.dates.AppUtils.getWeekdayInitial(
                            calendar.get(Calendar.DAY_OF_WEEK),
                            context
                        )
                        val dayNumber = calendar.get(Calendar.DAY_OF_MONTH)
                        val dayMonthFormatted = app.util.dates.AppUtils.getMonthName(calendar.get(Calendar.MONTH), context)
                        // English joins the month name, the day number and a fixed suffix, so day
                        // 5 gives the month name followed by 5th; every other language joins the
                        // day, " de " and the month.
                        var dayMonthDateFormatted = when (currentUser.language) {
                            "EN" -> "$dayMonthFormatted ${dayNumber}th"
                            else -> app.helpers.AppHelpers.concatIntStrings(dayNumber, " de ", dayMonthFormatted)
                        }

                        // Option "day" selects the whole-day text; any other option selects the
                        // per-meal text, whose meal name comes from extra, read as 0 when extra is
                        // null, and is lowercased with Locale.ROOT.
                        var textForFragment = when (option) {
                            "day" -> context.getString(
                                2132021415,
                                currentUser.fetchName(),
                                dayNameDateFormatted,
                                dayMonthDateFormatted,
                                foodModelState
                            )
                            else -> context.getString(
                                2132021416,
                                currentUser.fetchName(),
                                MealType.Companion.fetchMealNameWithSelectedLanguage(
                                    context,
                                    currentUser,
                                    extra as Int? ?: 0
                                ).lowercase(Locale.ROOT),
                                dayMonthDateFormatted,
                                foodModelState
                            )
                        }
                        result(textForFragment)
                    }
                    is Response.Error -> {
                        // On error the callback receives null instead of text.
                        result(null)
                    }
                }
            }
            1 -> {
        val generatedResponse = value as Response<*>
        val activity = owner as PayWallActivity
                val record = extra as Purchase
                val priceForFirebase = arg as String
                val data = payload as PurchaseArguments

                // The analytics event is sent only for this paywall type and only once a user
                // value is loaded; the purchase steps below run in every case.
                if((activity.payWallType as app.locale.PlanEventType?)?.name == "TALLARIA_VOICE" ) {
                    if(activity.userState.value!= null){
                        val analyticsManager = activity.draletoAnalyticsManager
                        val user = activity.userState.value!!
                        val bundle = Bundle()
                        bundle.putBoolean("premium", user.isPremium())
                        bundle.putString("database_language", user.databaseLanguage)
                        bundle.putString("language", user.language)
                        bundle.putString("country", user.country)
                        // logEvent is called on the value that logAndReturn returns, sending the
                        // bundle under the name tallariaVoicePurchase.
                        app.util.AppUtils.logAndReturn(
                            StringBuilder("========== setTallariaVoicePurchase ").append(bundle),
                            " =========",
                            "LogEvent",
                            analyticsManager
                        ).logEvent(bundle, "tallariaVoicePurchase")
                    }
                }

        // The purchase is marked in progress, the group is hidden and loading is shown before
        // processing starts, so the screen reflects the pending purchase.
        activity.paywallViewModel.purchaseInProgress.value = true
        ViewUtils.setVisible(activity.binding.group as Group, false)
        activity.paywallViewModel.setLoading(true)
        // Only the first product of the purchase is passed, and first() throws if the purchase
        // lists no products; the completion lambda does nothing.
        activity.dataViewModel.processPurchase(record, record.products.first(), priceForFirebase, data) { }
            }
            2 -> {
        val dailyRecordList = value as List<DailyRecord>
                val fragmentActivity = owner as app.diary.MealPlanBuilderDayFragment
                val dailyRecord = extra as DailyRecord
                val startDate = arg as Date
                val endDate = payload as Date

                dailyRecordList.map {
                    Log.d("DATES_TO_UPDATE", "${it.dailyRecordID} : mealprogress not empty ${it.mealProgress.meals.fetchMealItems().size}\ntargetCalories ${it.mealProgress.targetCalories}")
                }
                val dailyRecordListFiltered = mutableListOf<DailyRecord>()

                // Keeps only records whose meals have no items: of three records with 0, 2 and 0
                // items, the first and the third remain.
                dailyRecordList.forEach {
                    if(it.mealProgress.meals.fetchMealItems().isEmpty()){
                        dailyRecordListFiltered.add(it)
                    }
                }
                Log.d("DATES_TO_UPDATE", "$dailyRecordListFiltered")

        // The filtered records go in as dailyRecordsToUpdate with eraseAll true, and the returned
        // LiveData is observed on the fragment's view lifecycle by a ScreenObserver built from the
        // start and end dates.
        app.compose.util.AppUtils.observeLiveData(
            fragmentActivity.planViewModel.fetchDailyRecordData(
                dailyRecord,
                eraseAll = true,
                updateMapWithItem = false,
                dailyRecordsToUpdate = dailyRecordListFiltered,
                currentLifecycle = fragmentActivity.lifecycle,
                7,
                source = app.coroutines.RecordSource.MPB
            ),
            fragmentActivity.viewLifecycleOwner,
            app.ui.compose2.ScreenObserver(fragmentActivity, startDate, endDate, 14)
        )
            }
            else -> {
        // This branch runs for any caseId other than 0, 1 and 2.
        val weightModelState = value as DailyRecord?
        val databaseFragment = owner as DatabaseFragment
                val meal = extra as Meal
                val rv = payload as RecyclerView
                
                // A null record skips the message, the save, the record update and the planner
                // response, but the scroll below is still scheduled.
                if(weightModelState != null){
                    ViewUtils.showMessage(databaseFragment, "Comida ingresada a ${meal.mealTypeModel.name}")
                    val databaseListViewModel = databaseFragment.getDatabaseViewModel()
                    // The save runs on the IO dispatcher inside the database view model's scope,
                    // so clearing that view model cancels it.
                    databaseListViewModel.viewModelScope.launch(Dispatchers.IO,
                        block = SaveMealPlanCoroutine(databaseListViewModel, null)
                    )
                    databaseFragment.getMealPlanViewModel().updateDailyRecord(weightModelState)

                    // The meal to add is taken from arg, while the message above names the meal
                    // type of extra.
                    databaseFragment.getDatabaseViewModel().setResponseMealItemPlanner(
                        ResponseMealItemPlanner(
                            null,
                            mealToAdd = arg as Meal,
                            dailyRecord = weightModelState,
                            type = ResponseMealItemPlannerType.INSERT_MANY
                        )
                    )
                }

                // Scrolls the list to position 1 after 300 ms on the main looper, whether or not a
                // record arrived.
                Handler(Looper.getMainLooper()).postDelayed(
                    app.database.ScrollToPositionTask(rv, 1),
                    300
                )
            }
        }
    }
}
