/*
 * Turns app actions into analytics events. Most methods copy their arguments into an Android
 * Bundle under fixed keys and write a debug line to logcat. They then hand the bundle and a fixed
 * event name to b on the shared FirebaseAnalytics instance, either directly or through the
 * companion's printEvent, AppUtils or LogFormatter. That instance is the lateinit
 * firebaseAnalytics, which its owner must assign before any call. Some events are split by premium
 * status read from the session user, onboarding steps are sent once per install through flags kept
 * in the app preferences, and the share-plan card tap is sent once per process through a companion
 * flag. Methods wrapped in try/catch drop only their own event on failure, while the rest let the
 * exception reach the caller; the members near the end return this logger or the analytics
 * instance, or forward to the main methods.
 */
package app.sync

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrivo.technologies.Draleto.refactor.core.utils.getCompleteData
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CaloriesAndMacrosPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlannerParams

import im.crisp.client.Crisp

import androidx.fragment.app.e0_2
import app.analytics.flags.UserSession
import app.common.AppUtils
import appcontext.AppContextProvider
import utils.FitiaUtils as DraletoUtils
import app.data.preferences.AppPreferences
import app.priveria.ui.BundleFactory
import app.locale.DietGoal
import app.locale.DiscountConstants
import app.locale.RecipeSortFilter
import app.paywall.OfferType
import app.prefs.saveBooleanPref
import app.storage.StringResources
import app.storage.TextTruncator as TextUtils
import app.util.BundleHelper
import plan.ui.models.PlannerIntentData
import unnamed.LogFormatter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Each constructor value has a narrow use. context is read only by logDeleteMealItems, for the FCM
 * token, and by logSaveRecipe, for the default preferences. sharedPreferencesDraleto backs the NPS
 * version flag, the expVersionFoods lookups and every once-per-install onboarding flag.
 * draletoUtilsRefactor is used only to fetch the FCM token in logDeleteMealItems.
 */
class DraletoEventLogger(
    private val context: Context,
    val sharedPreferencesDraleto: AppPreferences,
    private val draletoUtilsRefactor: DraletoUtils
) : EventTracker {

    /**
     * Nothing in this class assigns it, so the owner must set it before the first logging call.
     * Reading it while unset throws UninitializedPropertyAccessException. Methods wrapped in
     * try/catch(Exception) print that exception and drop the event. Unwrapped ones, such as
     * logShare, logNotificationSent and every method that goes through printEvent, pass it on to
     * the caller.
     */
    lateinit var firebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics

    /** The preferences the logger reads the user's settings from (Health Connect link included). */
    val dataSource: AppPreferences get() = sharedPreferencesDraleto

    /**
     * Parameterless taps like this one write their logcat line first and then pass the analytics
     * instance and the event name to LogFormatter.logEvent. The logcat line therefore appears even
     * when the read of firebaseAnalytics throws.
     */
    fun logPreviousDayTap() {
        android.util.Log.d("logEvent", "---------- previousDayTap ==============")
        LogFormatter.logEvent(firebaseAnalytics, "PreviousDayTap")
    }

    /** A search was made in the favorite foods tab of the food database. */
    fun setSearchInFavoriteFoods() {
        android.util.Log.d("logEvent", "---------- searchInFavoriteFoods ==============")
        LogFormatter.logEvent(firebaseAnalytics, "SearchInFavoriteFoods")
    }

    /** A search was made in the created foods tab of the food database. */
    fun setSearchInCreatedFoods() {
        android.util.Log.d("logEvent", "---------- searchInCreatedFoods ==============")
        LogFormatter.logEvent(firebaseAnalytics, "SearchInCreatedFoods")
    }

    /** The meal plan builder was opened from [source] (e.g. "settings"). */
    fun logMealPlanBuilderOpened(source: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        android.util.Log.d("logEvent", "---------- mealPlanBuilderOpened $bundle ==============")
        // Unlike most methods here, this one calls FirebaseAnalytics.logEvent directly, with the
        // event name first and the bundle second. Nothing catches a failure, so an unset instance
        // throws to the caller.
        firebaseAnalytics.logEvent("MealPlanBuilderOpened", bundle)
    }

    /**
     * Counterpart of logPreviousDayTap, with the same parameterless path and its own event name.
     */
    fun logNextDayTap() {
        android.util.Log.d("logEvent", "---------- nextDayTap ==============")
        LogFormatter.logEvent(firebaseAnalytics, "NextDayTap")
    }

    /** A share card was sent through channel (e.g. "whatsapp") from source. */
    fun logShare(channel: String, source: String?) {
        // source may be null. Bundle.putString keeps the key with a null value instead of skipping
        // it, so the share event still carries a source key.
        val bundle = Bundle()
        bundle.putString("channel", channel)
        bundle.putString("source", source)
        android.util.Log.d("logEvent", "---------- share $bundle ==============")
        firebaseAnalytics.logEvent("share", bundle)
    }

    /** The user rated the app inside it: stars (1-5) and the comment written. */
    fun logInternalRating(comment: String, stars: Int) {
        // stars is stored as an Int under rating, with no range check here, so keeping it within 1
        // to 5 is up to the caller. The comment is stored as given, empty or not.
        val bundle = Bundle()
        bundle.putInt("rating", stars)
        bundle.putString("comment", comment)
        android.util.Log.d("logEvent", "---------- internalRating $bundle ==============")
        firebaseAnalytics.logEvent("internalRating", bundle)
    }

    /** The screen was rotated (the compare-foods screen handles rotation itself). */
    fun onOrientationChanged() {
        android.util.Log.d("logEvent", "---------- orientationChanged ==============")
        LogFormatter.logEvent(firebaseAnalytics, "orientationChanged")
    }

    /**
     * isPremium goes in as the text "true" or "false" rather than as a boolean, unlike the premium
     * keys elsewhere. AppUtils.logWithBuilder receives the message, the suffix, the tag and this
     * logger, and b on what it returns gets the bundle and the event name.
     */
    fun logAdjustServingsDayTap(user: User) {
        val bundle = Bundle()
        bundle.putString("isPremium", user.isPremium.toString())
        AppUtils.logWithBuilder(
            StringBuilder("---------- adjustServingsDayTap ").append(bundle),
            "==============",
            "logEvent",
            this
        ).b(bundle, "adjustServingsDayTap")
    }

    /**
     * Logs when the user taps to edit the progress gallery data.
     */
    fun logProgressGalleryTapEditData() {
        // The try also covers the read of firebaseAnalytics. An unset instance or a throwing b
        // only prints a stack trace and loses this event, and the logcat line before it is still
        // written. The progress-tab methods that follow share this shape, each with its own keys.
        try {
            android.util.Log.d("LogEvent", " ======= progressGalleryTapEditData ==========")
            firebaseAnalytics.b(Bundle(), "progressGalleryTapEditData")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs an event for when the option to hide gallery data is selected.
     */
    fun logProgressGalleryHideData(option: String) {
        try {
            android.util.Log.d(
                "LogEvent",
                " ======= progressGalleryHideData: option=$option =========="
            )
            val bundle = Bundle()
            bundle.putString("option", option)
            firebaseAnalytics.b(bundle, "progressGalleryHideData")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs when a user completes a phase.
     */
    fun logProgressCompletePhase(phase: String) {
        try {
            android.util.Log.d("LogEvent", " ======= progressCompletePhase: phase=$phase ==========")
            val bundle = Bundle()
            bundle.putString("phase", phase)
            firebaseAnalytics.b(bundle, "progressCompletePhase")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs a change of date in a progress update.
     */
    fun logProgressUpdateChangeDate(source: String) {
        try {
            android.util.Log.d(
                "LogEvent",
                " ======= progressUpdateChangeDate: source=$source =========="
            )
            val analytics: FirebaseAnalytics = firebaseAnalytics
            val bundle = Bundle()
            bundle.putString("source", source)
            analytics.b(bundle, "progressUpdateChangeDate")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs when the user changes the time frame of the charts.
     */
    fun logProgressChartTimeFrameChange(time: String, chart: String) {
        try {
            android.util.Log.d("LogEvent", " ======= progressChartTimeFrameChange: time=$time, chart=$chart ==========")
            val bundle: Bundle = Bundle()
            bundle.putString("time", time)
            bundle.putString("chart", chart)
            firebaseAnalytics.b(bundle, "progressChartTimeFrameChange")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs when the user taps on the phase progress.
     */
    fun logProgressTapPhase(source: String) {
        try {
            android.util.Log.d("LogEvent", " ======= progressTapPhase: source=$source ==========")
            val bundle = Bundle()
            bundle.putString("source", source)
            firebaseAnalytics.b(bundle, "progressTapPhase")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 'progressTapSyncHealth': logs when the user taps to sync health data.
     */
    fun logProgressTapSyncHealth(source: String) {
        try {
            android.util.Log.d("LogEvent", " ======= progressTapSyncHealth: source=$source ==========")
            val bundle: Bundle = Bundle()
            bundle.putString("source", source)
            firebaseAnalytics.b(bundle, "progressTapSyncHealth")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The progress tab's sync-health banner was tapped ([source]: "banner"), as progressTapSyncHealth. */
    fun logSyncHealthTap(source: String) = logProgressTapSyncHealth(source)

    /** The progress tab's goal selector (the phase) was opened from [source] ("chevron", "card"), as progressTapPhase. */
    fun logGoalSelectorTap(source: String) = logProgressTapPhase(source)

    /**
     * 'progressSummaryPhaseOptions': logs when the user taps on an option in the phase summary.
     */
    fun logProgressSummaryPhaseOptions(option: String) {
        try {
            android.util.Log.d("LogEvent", " ======= progressSummaryPhaseOptions: option=$option ==========")
            val bundle: Bundle = Bundle()
            bundle.putString("option", option)
            firebaseAnalytics.b(
                bundle,
                "progressSummaryPhaseOptions"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The Bundle from e0_2.h goes to printEvent for the logcat line. The same object then goes to
     * b on the FirebaseAnalytics instance that printEvent returns, so the printed bundle is the
     * one passed on.
     */
    fun logFastingStart(source: String?) {
        val bundle = e0_2.h("source", source)
        printEvent(
            "---------- fastingStart ",
            bundle,
            " ==============",
            "logEvent",
            this
        ).b(bundle, "fastingStart")
    }

    /**
     * printEvent writes the source bundle to logcat and returns the analytics instance.
     * LogFormatter.logEvent then receives that instance together with the fastingEnd name.
     */
    fun logFastingEnd(source: String?) {
        LogFormatter.logEvent(
            printEvent(
                "---------- fastingEnd ",
                e0_2.h("source", source),
                " ==============",
                "logEvent",
                this
            ),
            "fastingEnd"
        )
    }

    /**
     * Sends one eliminarAlimento event per item, each inside its own try, so an item that throws
     * is skipped while the rest are still sent. An empty list sends nothing. The type checks run
     * in the order PlannerFood, Food, Recipe, and the first match wins. An item of none of these
     * types is sent with only the method key.
     */
    fun logDeleteMealItems(deletedBy: String?, items: List<MealItem>) {
        for (mealItem in items) {
            try {
                val bundle = Bundle()
                bundle.putString("method", deletedBy)
                if (mealItem is PlannerFood) {
                    bundle.putBoolean("isFood", true)
                    // ID, name and the FCM token are added only when the item's objectId is
                    // non-empty; otherwise the event carries just method and isFood. The token is
                    // fetched again for every item in the list.
                    if ((mealItem as PlannerFood).objectId.length != 0) {
                        bundle.putString("ID", (mealItem as PlannerFood).objectId)
                        bundle.putString("name", (mealItem as PlannerFood).name)
                        bundle.putString(
                            "fcmToken",
                            draletoUtilsRefactor.getFcmToken(context)
                        )
                    }
                } else if (mealItem is Food) {
                    bundle.putBoolean("isFood", true)
                    if ((mealItem as Food).objectId.length != 0) {
                        bundle.putString("ID", (mealItem as Food).objectId)
                        bundle.putString("name", (mealItem as Food).name)
                        bundle.putString(
                            "fcmToken",
                            draletoUtilsRefactor.getFcmToken(context)
                        )
                    }
                } else if (mealItem is Recipe) {
                    bundle.putBoolean("isFood", false)
                    if ((mealItem as Recipe).objectId.length != 0) {
                        bundle.putString("ID", (mealItem as Recipe).objectId)
                        bundle.putString("name", (mealItem as Recipe).name)
                        bundle.putString(
                            "fcmToken",
                            draletoUtilsRefactor.getFcmToken(context)
                        )
                    }
                }
                // The send sits inside the per-item try, so a failure here affects only the
                // current item.
                firebaseAnalytics.b(bundle, "eliminarAlimento")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Logs a call to the plan solver sync.
     */
    fun logSyncPlanSolverCall() {
        android.util.Log.d("LogEvent", "========= log event setSyncPlanSolverCall ==========")
        LogFormatter.logEvent(firebaseAnalytics, "syncPlanSolverCall")
    }

    /**
     * rating is stored as an Int, with no range check in this method.
     */
    fun logVoteNPS(rating: Int, source: String?) {
        val bundle = Bundle()
        bundle.putInt("rating", rating)
        // A null source is left out entirely, rather than being stored as a key mapped to null as
        // most methods here do.
        if (source != null) {
            bundle.putString("source", source)
        }
        // version is "newLogic" only when showNewLogicNps is exactly true; false and null both
        // give "v1".
        bundle.putString(
            "version",
            if (sharedPreferencesDraleto.showNewLogicNps == true) "newLogic" else "v1"
        )

        AppUtils.logWithBuilder(
            StringBuilder("========= logEvent voteNPS ").append(bundle),
            " ========",
            "LogEvent",
            this
        ).b(bundle, "voteNPS")
    }

    /**
     * Looks up the first DiscountConstants entry whose storeId equals storeID and sends that
     * entry's productId under product. The store id itself is not sent.
     */
    fun logPurchaseTapProduct(storeID: String) {
        val discountConstant =
            DiscountConstants.entries.firstOrNull { it.storeId == storeID }
        // When no entry matches, the method ends without a logcat line or an event.
        if (discountConstant != null) {
            val productName = discountConstant.productId
            android.util.Log.d("LogEvent", "--------- loggigg KEY TAB PURCHASE  $productName------")
            val analytics = firebaseAnalytics
            val bundle = Bundle()
            bundle.putString("product", productName)
            analytics.b(bundle, "tapPurchase")
        }
    }


    /**
     * saved goes in as a real boolean and type may be null. The logcat text and the send both go
     * through printEvent and the instance it returns.
     */
    fun logTapSavedBtnCard(type: String?, saved: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("saved", saved)
        bundle.putString("type", type)
        printEvent(
            " ========= logevent setTapSavedBtnCard ",
            bundle,
            " =========== ",
            "logEvent",
            this
        )
            .b(bundle, "tapSavedBtnCard")
    }

    /**
     * The tab type may be null and is then stored as a null value. A failure, including an unset
     * analytics instance, is printed and the event is dropped.
     */
    fun logKeyTapTabBar(type: String?) {
        try {
            val bundle = Bundle()
            bundle.putString("type", type)
            android.util.Log.d("LogEvent", "=========== setKeyTapTabBar $bundle ===============")
            firebaseAnalytics.b(bundle, "KEY_TAP_TAB_BAR")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * influencerCode and influencerId may be null and then map to null in the bundle.
     * purchaseToken, GPA and email are non-null strings and are put in as given.
     */
    fun logPurchaseFromInfluencer(
        influencerCode: String?,
        influencerId: String?,
        purchaseToken: String,
        GPA: String,
        email: String,
    ) {
        try {
            val bundle = Bundle()
            bundle.putString("influencerCode", influencerCode)
            bundle.putString("influencerId", influencerId)
            bundle.putString("purchaseToken", purchaseToken)
            bundle.putString("GPA", GPA)
            bundle.putString("email", email)
            // The bundle holds the purchase token and e-mail, so it is not written to logcat.
            android.util.Log.d("LogEvent", "========  purchaseFromInfluencer ========== ")
            firebaseAnalytics.b(bundle, "purchaseFromInfluencer")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // ------------------- MEALS EVENTS METHODS ------------------- //

    fun logMPBTapTabBar(type: String?) {
        // The logcat line prints type itself rather than the bundle. There is no try, so an unset
        // analytics instance throws to the caller.
        val bundle = e0_2.h("type", type)
        android.util.Log.d("LogEvent", "====== MPBTapTabBar $type ======== ")
        firebaseAnalytics.b(bundle, "MPBTapTabBar")
    }

    /**
     * endDate!! turns a null date into a NullPointerException that the catch prints, so a null
     * endDate sends nothing.
     */
    fun logTapMPBCalendarContinue(totalDays: Int, endDate: java.util.Date?) {
        try {
            // The instant is converted in the device's default time zone. The same moment can
            // therefore fall on a different calendar day on devices in other zones.
            val localDate = endDate!!.toInstant()
                .atZone(java.time.ZoneId.systemDefault())
                .toLocalDate()
            // ISO_LOCAL_DATE writes year-month-day with zero-padded month and day.
            val endDateString =
                localDate.format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE)
            val bundle = Bundle()
            bundle.putInt("totalDays", totalDays)
            bundle.putString("startDays", endDateString)
            android.util.Log.d("LogEvent", "=========== setTapMPB $bundle ===============")
            firebaseAnalytics.b(bundle, "tapMPBCalendarContinue")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun logMPBMealThreeDots(type: String?) {
        val bundle = e0_2.h("type", type)
        android.util.Log.d("LogEvent", "====== MPBMealThreeDots $type ======== ")
        firebaseAnalytics.b(bundle, "MPBMealThreeDots")
    }

    fun logMPBTapRecalculate(source: String) {
        val bundle: Bundle = e0_2.h("source", source)
        android.util.Log.d("LogEvent", "====== MPBTapRecalculate $source ======== ")
        firebaseAnalytics.b(bundle, "MPBTapRecalculate")
    }

    fun logMPBTapGenerate(source: String) {
        val bundle: Bundle = e0_2.h("source", source)
        android.util.Log.d("LogEvent", "====== MPBTapGenerate $source ======== ")
        firebaseAnalytics.b(bundle, "MPBTapGenerate")
    }

    /** A rechange (swap) [action] on a suggestion for the meal of type [meal] ("saved": a saved one put in the meal). */
    fun logRechangeEvent(action: String, meal: String) {
        val bundle = Bundle()
        bundle.putString("action", action)
        bundle.putString("meal", meal)
        android.util.Log.d("LogEvent", "====== rechange $bundle ======== ")
        firebaseAnalytics.b(bundle, "rechange")
    }

    fun logTapAddToMeal(section: String?, meal: String) {
        val bundle: Bundle = Bundle()
        bundle.putString("section", section)
        bundle.putString("meal", meal)
        AppUtils.logWithBuilder(
            StringBuilder(" ========= logevent setTapAddToMeal ").append(bundle),
            " =========== ",
            "logEvent",
            this
        ).b(bundle, "tapAddToMeal")
    }

    fun logTapMPB(source: String?) {
        try {
            val bundle = Bundle()
            bundle.putString("source", source)
            android.util.Log.d("LogEvent", "=========== setTapMPB $bundle ===============")
            firebaseAnalytics.b(bundle, "tapMPB")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each of the six names below is sent with the same bundle. Any other eventName writes only
     * the first logcat line and sends nothing.
     */
    fun logMealReplacement(eventName: String, type: String?, mealReplacementType: String?) {
        try {
            val bundle = Bundle()
            bundle.putString("suggestionType", mealReplacementType)
            // type!! throws on a null type before anything is sent, and the catch prints it, so a
            // null reason drops the whole event. An empty reason only leaves the reason key out.
            if (type!!.isNotEmpty()) {
                bundle.putString("reason", type)
            }
            android.util.Log.d(
                "LogEvent",
                "====== logevent $eventName reason $type bundle $bundle ======"
            )
            // The V3 branches reuse the logcat texts of the older three, so only the sent event
            // name tells them apart.
            if (eventName == "mealReplacementIntent") {
                android.util.Log.d("LogEvent", "====== logevent setMealReplacement_PLANNER_INTENT ======")
                firebaseAnalytics.b(bundle, "mealReplacementIntent")
            } else if (eventName == "mealReplacementSuccess") {
                android.util.Log.d("LogEvent", "====== logevent setMealReplacement_SUCCESS_INTENT ======")
                firebaseAnalytics.b(bundle, "mealReplacementSuccess")
            } else if (eventName == "mealReplacementFail") {
                android.util.Log.d("LogEvent", "====== logevent setMealReplacement_FAIL_INTENT ======")
                firebaseAnalytics.b(bundle, "mealReplacementFail")
            } else if (eventName == "mealReplacementIntentV3") {
                android.util.Log.d("LogEvent", "====== logevent setMealReplacement_PLANNER_INTENT ======")
                firebaseAnalytics.b(bundle, "mealReplacementIntentV3")
            } else if (eventName == "mealReplacementSuccessV3") {
                android.util.Log.d("LogEvent", "====== logevent setMealReplacement_SUCCESS_INTENT ======")
                firebaseAnalytics.b(bundle, "mealReplacementSuccessV3")
            } else if (eventName == "mealReplacementFailV3") {
                android.util.Log.d("LogEvent", "====== logevent setMealReplacement_FAIL_INTENT ======")
                firebaseAnalytics.b(bundle, "mealReplacementFailV3")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends an empty bundle. printEvent is used only for the logcat line and to obtain the
     * analytics instance; the two MPB methods below follow the same path with their own names.
     */
    fun logTapMPBPasteDay() {
        val bundle = Bundle()
        printEvent(
            "=========== setTapMPBPasteDay ",
            bundle,
            " ===============",
            "LogEvent",
            this
        ).b(bundle, "tapMPBPasteDay")
    }

    fun logTapMPBArrowButton() {
        val bundle = Bundle()
        printEvent(
            "=========== setTapMPBArrowButton ",
            bundle,
            " ===============",
            "LogEvent",
            this
        ).b(bundle, "tapMPBArrowButton")
    }

    fun logTapMPBWeekCalendarButton() {
        val bundle = Bundle()
        printEvent(
            "=========== setTapMPBWeekCalendarButton ",
            bundle,
            " ===============",
            "LogEvent",
            this
        ).b(bundle, "tapMPBWeekCalendarButton")
    }

    // ------------------- Notifications EVENTS METHODS ------------------- //

    fun logNotificationSent(typeString: String?, version: Int?) {
        // The logcat line is written before the bundle is built, so it appears even if the send
        // later throws.
        android.util.Log.d(
            "LogEvent",
            "========= logEvent setNotificationSentEvent value $typeString version $version ========"
        )
        val bundle: Bundle = Bundle()
        bundle.putString("type_string", typeString)
        // version is kept only when it is non-null and not -1, so -1 is treated like a missing
        // version. It is stored as text, so 3 is sent as "3".
        if (version != null && version != -1) {
            bundle.putString("version", version.toString())
        }
        firebaseAnalytics.b(bundle, "notificationSent")
    }

    /**
     * The bundle is the caller's own and is passed on unchanged, null included. This method adds
     * no keys of its own.
     */
    fun logNotificationOpen(bundle: Bundle?) {
        try {
            android.util.Log.d(
                "LogEvent",
                "========= logEvent setNotificationOpenEvent CUSTOM bundle $bundle ========"
            )
            firebaseAnalytics.b(bundle, "notificationOpen")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun logNotificationBillingRetryOpen() {
        try {
            android.util.Log.d("LogEvent", " ======= notificationBillingRetryOpen ==========")
            firebaseAnalytics.b(Bundle(), "notificationBillingRetryOpen")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun logNotificationCallToAction(notificationID: String?, type: String?) {
        try {
            val bundle: Bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("notificationID", notificationID)
            android.util.Log.d("LogEvent", "======== logevent setCallToActionButton $bundle ===========")
            firebaseAnalytics.b(bundle, "notificationBottomSheetCallToAction")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun logNotificationReminderBottomSheet(type: String?) {
        try {
            val bundle = Bundle()
            bundle.putString("action", type)
            android.util.Log.d("LogEvent", " ====== notificationReminderBottomSheet $bundle ======")
            firebaseAnalytics.b(bundle, "notificationReminderBottomSheet")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun logNotificationAccept() {
        android.util.Log.d("LogEvent", "======== logevent setNotificationAccept =======")
        LogFormatter.logEvent(firebaseAnalytics, "notificationAccept")
    }

    /**
     * Maps the offer type to the text label the event carries.
     */
    fun logCancelFlowOfferPurchase(offerType: OfferType?) {
        try {
            android.util.Log.d("LogEvent", " ======= cancelFlowOfferPurchase ==========")
            // A null offerType becomes -1 and so ends in the else branch below.
            val type = if (offerType != null) {
                val offerTypeMap =
                    OfferTypeSwitchMap.offerTypeMap
                // The map is read at the offer type's ordinal, so reordering the OfferType entries
                // changes which value is found for each type.
                offerTypeMap[offerType.ordinal]
            } else {
                -1
            }
            // The value picks the label: 1 gives annual40, 2 gives monthly50 and 3 gives free7.
            // Any other value, -1 included, sends an empty type string, and the event still goes
            // out.
            val offer = when (type) {
                1 -> "annual40"
                2 -> "monthly50"
                3 -> "free7"
                else -> ""
            }
            val bundle: Bundle = Bundle()
            bundle.putString("type", offer)
            firebaseAnalytics.b(bundle, "cancelFlowOfferPurchase")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // ------------------- PAYWALL EVENTS METHODS ------------------- //

    fun logPaywallErrorOK() {
        try {
            android.util.Log.d("LogEvent", "====== paywallErrorOK ======== ")
            firebaseAnalytics.b(Bundle(), "paywallErrorOK")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * dismissed is stored as a boolean, and the logcat line does not print it.
     */
    fun logLosingBenefitsDismissed(dismissed: Boolean) {
        try {
            android.util.Log.d("LogEvent", "====== losingBenefitsDismissed ======== ")
            val bundle = Bundle()
            bundle.putBoolean("dismissed", dismissed)
            firebaseAnalytics.b(bundle, "losingBenefitsDismissed")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // ------------------- FAMILY PLANS EVENTS METHODS ------------------- //

    fun logFamilyInviteMembers(source: String?, priveRiaId: Int?) {
        try {
            android.util.Log.d("LogEvent", " ======= familyInviteMembers ==========")
            val bundle = Bundle()
            bundle.putString("source", source)
            // priveRiaId is written only when non-null, so a missing key means no id was given
            // rather than 0.
            priveRiaId?.let { bundle.putInt("priveRiaId", it) }
            firebaseAnalytics.b(bundle, "familyInviteMembers")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun logFamilyMemberJoinSuccess(
        priveRiaId: Int,
        newUser: Boolean?,
        newUserAuth: Boolean?
    ) {
        try {
            android.util.Log.d("LogEvent", " ======= familyMemberJoinSuccess ==========")
            val bundle = Bundle()
            bundle.putInt("priveRiaId", priveRiaId)
            // Each flag is written only when known, so the event tells false apart from unknown.
            newUser?.let { bundle.putBoolean("newUser", it) }
            newUserAuth?.let { bundle.putBoolean("newUserAuth", it) }
            firebaseAnalytics.b(bundle, "familyMemberJoinSuccess")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun logFamilyMemberJoinError(priveRiaId: Int, errorType: String?) {
        try {
            android.util.Log.d("LogEvent", " ======= familyMemberJoinError ==========")
            val bundle = Bundle()
            bundle.putInt("priveRiaId", priveRiaId)
            bundle.putString("errorType", errorType)
            firebaseAnalytics.b(bundle, "familyMemberJoinError")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // ------------------- REFERRAL EVENTS METHODS ------------------- //

    fun logOnboardingReferralCodeApply() {
        try {
            // Uses println instead of Log.d, so on Android this line lands in logcat under the
            // System.out tag rather than LogEvent.
            println("====== logevent  onboardingReferralCodeApply ===== ")
            val bundle: Bundle = Bundle()
            firebaseAnalytics.b(bundle, "onboardingReferralCodeApply")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // ------------------- SOCIAL EVENTS METHODS ------------------- //

    fun logShareFood(type: String?) {
        try {
            val bundle: Bundle = Bundle()
            bundle.putString("type", type)
            android.util.Log.d("LogEvent", "========= shareFood $bundle =========")
            firebaseAnalytics.b(bundle, "shareFood")
        } catch (e: java.lang.Exception) {
            // The failure goes to Log.e under LogEvent instead of printStackTrace, as in the
            // recipe and food card methods further down.
            android.util.Log.e("LogEvent", "fail", e)
        }
    }

    // ------------------- IMPORT FROM APPS EVENTS METHODS ------------------- //

    fun logTapDBBanner(type: String) {
        // AppUtils.logEvent receives the message, the bundle, the tag and this logger. b on the
        // object it returns then gets the same bundle and the event name.
        val bundle: Bundle = e0_2.h("type", type)
        AppUtils.logEvent("====== setTapDBBanner ======== ", bundle, "LogEvent", this)
            .b(bundle, "tapDBBanner")
    }

    /**
     * Maps the importer key to the display name that is sent.
     */
    fun logImportDataSuccess(app: String?) {
        try {
            var applicationName: String? = null
            when (app) {
                "healthConnect" -> applicationName = "Health Connect"
                "myFitnessPal" -> applicationName = "MyFitnessPal"
                "macrofactor" -> applicationName = "MacroFactor"
                "cronometer" -> applicationName = "Cronometer"
                "loseIt" -> applicationName = "LoseIt"
            }
            // Only the five listed keys map to a name. A null key, an unknown one or one that
            // differs only in case leaves applicationName null, and nothing is logged or sent.
            if (applicationName != null) {
                val bundle = Bundle()
                bundle.putString("appName", applicationName)
                android.util.Log.d("LogEvent", "========= importDataSuccess $bundle =========")
                firebaseAnalytics.b(bundle, "importDataSuccess")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds state that every logger instance in the process shares: the premium check and the
     * share-plan card flag. It also holds the two logcat helpers that many methods chain their
     * sends through.
     */
    companion object {
        /**
         * Reads the session user on every access, so it follows premium changes without caching.
         * With no session user it is false, which routes premium-split events such as
         * tallariaResponse and tallariaFail to their plain names.
         */
        val isPremiumUser: Boolean
            get() = UserSession.currentUser?.isPremium ?: false

        // The share plan card tap is logged only once per process.
        var sharePlanTapCardLogged = false

        /**
         * Writes prefix, bundle and suffix to logcat under tag and gives the logger's analytics
         * instance, for a caller that sends the event itself.
         */
        /**
         * Writes message and suffix to logcat under tag and gives the logger's analytics instance,
         * for a caller that sends the event itself.
         */
        @JvmStatic
        fun withDebugLog(message: StringBuilder, suffix: String, tag: String, logger: DraletoEventLogger): FirebaseAnalytics {
            // append changes the caller's StringBuilder, so the suffix stays on it after this
            // call.
            Log.d(tag, message.append(suffix).toString())
            return logger.firebaseAnalytics
        }

        /**
         * Many methods send through the instance this returns. Because it reads the given logger's
         * firebaseAnalytics, it throws for an unset instance after the logcat line has already
         * been written.
         */
        @JvmStatic
        fun printEvent(
            prefix: String,
            bundle: Bundle?,
            suffix: String,
            tag: String,
            logger: DraletoEventLogger
        ): FirebaseAnalytics {
            // A null bundle is appended as the text null, so the line is still written.
            Log.d(tag, StringBuilder(prefix).append(bundle).append(suffix).toString())
            return logger.firebaseAnalytics
        }
    }

    // ------------------- Barcode EVENTS METHODS ------------------- //

    fun logFixedBarcode(oldBarcode: String?, newBarcode: String?) {
        try {
            val bundle = Bundle()
            bundle.putString("oldBarcode", oldBarcode)
            bundle.putString("newBarcode", newBarcode)
            android.util.Log.d("LogEvent", " ======= tapFixedBarcode  ====== $bundle ")
            firebaseAnalytics.b(bundle, "fixedBarcode")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logTapOptionBarcodeNotFound(opcion: String?, barcode: String) {
        try {
            val bundle = Bundle()
            bundle.putString("type", opcion)
            bundle.putString("barcode", barcode)
            android.util.Log.d("LogEvent", " ======= tapOptionBarcodeNotFound ====== $bundle ")
            firebaseAnalytics.b(bundle, "tapOptionBarcodeNotFound")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ------------------- CALORIES EVENTS METHODS ------------------- //

    fun logPlanCaloriesMenu(option: String?) {
        try {
            val bundle: Bundle = Bundle()
            bundle.putString("option", option)
            android.util.Log.d("LogEvent", "========= planCaloriesMenu =========")
            firebaseAnalytics.b(bundle, "planCaloriesMenu")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // ------------------- GEASS EVENTS METHODS ------------------- //

    fun logGeassFail(startDate: Long, type: String?, isPremium: Boolean) {
        // Only an empty type gets past this check; any other value, null included, returns without
        // logging. The Geass, Tallaria and voice methods below use the same gate, on type or on
        // fragmentSource.
        if (type != "") return

        val endDate: Date = java.util.Date()
        // Seconds since startDate, which must be in epoch milliseconds like Date.time. A start
        // 2500 ms ago gives 2.5.
        val duration = (endDate.time - startDate) / 1000.0
        val bundle = Bundle()
        bundle.putBoolean("premium", isPremium)
        bundle.putDouble("time", duration)
        AppUtils.logEvent("====== geassFail ======== ", bundle, "LogEvent", this)
            .b(bundle, "geassFail")
    }

    fun logGeassFailTryAgain(tipo: String?, type: String?, premium: Boolean) {
        if (type != "") return

        val bundle = Bundle()
        bundle.putString("source", tipo)
        bundle.putBoolean("premium", premium)
        AppUtils.logEvent("====== geassFailTryAgain ======== ", bundle, "LogEvent", this)
            .b(bundle, "geassFailTryAgain")
    }

    fun logGeassImproveSent(recetaActual: String, text: String, premium: Boolean, type: String?) {
        if (type != "") return

        val bundle = Bundle()
        // The recipe text goes in under text with a limit of 250, and the title under title with a
        // limit of 100, each passed as truncate's first argument.
        bundle.putString("text", TextUtils.truncate(250, recetaActual))
        bundle.putString("title", TextUtils.truncate(100, text))
        bundle.putBoolean("premium", premium)
        AppUtils.logEvent("====== geassImproveSent ======== ", bundle, "LogEvent", this)
            .b(bundle, "geassImproveSent")
    }

    /**
     * Takes the start time as date and stores the elapsed seconds under time, as logGeassFail
     * does.
     */
    fun logGeassNoResults(user: User?, type: String?, date: Long) {
        if (type != "") return

        val duration = (java.util.Date().time - date) / 1000.0
        val bundle = Bundle()
        // user!! is outside any try, so a null user throws to the caller once the type check has
        // passed.
        bundle.putBoolean("premium", user!!.isPremium)
        bundle.putDouble("time", duration)
        android.util.Log.d("LogEvent", "=========== geassNoResults $bundle ===============")
        firebaseAnalytics.b(bundle, "geassNoResults")
    }

    fun logGeassResponse(
        duration: Double,
        titulo: String,
        premium: Boolean,
        type: String?,
        receta: Recipe?
    ) {
        // Same empty-type gate as the other Geass methods.
        if (type != "") return

        val bundle = Bundle()
        bundle.putDouble("time", getCompleteData(double = duration, decimals = 1))
        bundle.putString("title", TextUtils.truncate(100, titulo))
        bundle.putBoolean("premium", premium)
        // receta!! throws to the caller when null, and nothing is sent because the send comes
        // after this loop. Ingredient keys start at 1 (ingredient1, ingredient2, ...), each
        // holding foodToLog(true) for that food, whereas logAIRecipeResponse numbers from 0.
        for ((index, alimento) in receta!!.foods.withIndex()) {
            bundle.putString(
                "ingredient${index + 1}",
                alimento.foodToLog(true)
            )
        }
        // premium chooses between the two event names; both receive the same bundle.
        if (premium) {
            AppUtils.logEvent("====== geassResponse ======== ", bundle, "LogEvent", this)
                .b(bundle, "geassResponse")
        } else {
            AppUtils.logEvent("====== geassResponseFree ======== ", bundle, "LogEvent", this)
                .b(bundle, "geassResponseFree")
        }
    }

    fun logGeassResponseRecalculate(
        tries: Int,
        duration: Double,
        title: String,
        type: String?,
        wasPremium: Boolean
    ) {
        if (type != "") return

        val bundle = Bundle()
        bundle.putDouble("time", getCompleteData(double = duration, decimals = 1))
        bundle.putString("title", TextUtils.truncate(100, title))
        bundle.putInt("tries", tries)
        // wasPremium is stored under the trigger key, and tries as an Int.
        bundle.putBoolean("trigger", wasPremium)
        AppUtils.logEvent("====== geassResponseRecalculate ======== ", bundle, "LogEvent", this)
            .b(bundle, "geassResponseRecalculate")
    }

    fun logGeassTapSwitch(origin: String?, fragmentSource: String, wasPremium: Boolean) {
        try {
            // The fragmentSource gate sits inside the try here, so a non-empty source simply
            // returns with no logcat line.
            if (fragmentSource != "") return
            val bundle = Bundle()
            bundle.putString("view", origin)
            bundle.putBoolean("isPremium", wasPremium)
            android.util.Log.d("LogEvent", "=========== setGeassTapSwitch $bundle ===============")
            firebaseAnalytics.b(bundle, "geassTapSwitch")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun logGeassTapFlash(fragmentSource: String, state: Boolean, wasPremium: Boolean) {
        try {
            if (fragmentSource != "") return
            val bundle = Bundle()
            bundle.putBoolean("switch", state)
            bundle.putBoolean("isPremium", wasPremium)
            android.util.Log.d("LogEvent", "=========== setGeassTapFlash $bundle ===============")
            firebaseAnalytics.b(bundle, "geassTapFlash")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun logGeassTapGiveFeedback(title: String, type: String?, premium: Boolean) {
        if (type != "") return
        val bundle = Bundle()
        bundle.putString("title", TextUtils.truncate(100, title))
        bundle.putBoolean("premium", premium)
        AppUtils.logEvent(
            "====== geassTapGiveFeedback ======== ",
            bundle,
            "LogEvent",
            this
        ).b(bundle, "geassTapGiveFeedback")
    }

    /**
     * Same empty-source gate as logTallariaFail. Both derive seconds from startDate in the same
     * way.
     */
    fun logTallariaResponse(startDate: Long, fragmentSource: String) {
        if (fragmentSource != "") {
            return
        }

        val endDate: Date = java.util.Date()
        val duration = (endDate.time - startDate) / 1000.0
        // The seconds pass through getCompleteData with 4 decimals before they are stored,
        // compared with the 1 decimal used for the Geass durations.
        val durationFormatted =
            com.dalrivo.technologies.Draleto.refactor.core.utils.getCompleteData(
                double = duration,
                decimals = 4
            )
        val bundle: Bundle = Bundle()
        bundle.putDouble("time", durationFormatted)
        // The premium split reads the session user through isPremiumUser, not an argument, so it
        // reflects the status at send time.
        if (isPremiumUser) {
            printEvent("====== tallariaResponsePremium ", bundle, " ======== ", "LogEvent", this)
                .b(bundle, "tallariaResponsePremium")
        } else {
            printEvent("====== tallariaResponse ", bundle, " ======== ", "LogEvent", this)
                .b(bundle, "tallariaResponse")
        }
    }

    // ------------------- RECIPE FINDER EVENTS METHODS ------------------- //

    fun logRecipeFinderEvent(type: Int) {
        val eventName: String = when (type) {
            2 -> "recipeFinderIntent"
            0 -> "recipeFinderSuccess"
            1 -> "recipeFinderFail"
            else -> return
        }
        LogFormatter.logEvent(firebaseAnalytics, eventName)
    }

    // ------------------- AI RECIPE EVENTS METHODS ------------------- //

    fun logAIRecipeCall(
        ingredient: String?,
        country: String?,
        language: String?,
        databaseLanguage: String?,
        measurementSystem: String?
    ) {
        // BundleFactory.stringBundle is called with two key and value pairs, and the other three
        // strings are added after it. The call, fail and timeout methods build the same five-key
        // bundle and differ only in their texts and event names.
        val bundle = BundleFactory.stringBundle("query", ingredient, "country", country)
        bundle.putString("language", language)
        bundle.putString("databaseLanguage", databaseLanguage)
        bundle.putString("measurementSystem", measurementSystem)
        val firebaseLogger = AppUtils.logEvent(
            "====== AI_RECIPE_CALL ======== ",
            bundle,
            "LogEvent",
            this
        )
        firebaseLogger.b(bundle, "AIRecipeCall")
    }

    fun logAIRecipeResponse(
        country: String?,
        language: String?,
        databaseLanguage: String?,
        regularItem: RegularItem,
        measurementSystem: String?,
        query: String?,
        extraInfo: String?,
        timeNS: Double
    ) {
        try {
            val bundle = Bundle()
            bundle.putString("query", query)
            bundle.putString("country", country)
            bundle.putString("language", language)
            bundle.putString("name", regularItem.name)
            bundle.putString("databaseLanguage", databaseLanguage)
            bundle.putBoolean("isFood", regularItem is Food)
            if (regularItem is Recipe) {
                // Recipe ingredients are keyed from ingredient0. Each one holds the ingredient's
                // name, number of servings and serving name, plus the cooking state after ", peso
                // " when that state is set.
                for ((index, ingredient) in regularItem.foods.withIndex()) {
                    val coockingstate =
                        if (ingredient.selectedCokkingState.isEmpty()) "" else ", peso " + ingredient.selectedCokkingState
                    bundle.putString(
                        "ingredient" + index,
                        ingredient.name + ", " + ingredient.selectedNumberOfServing + " " + ingredient.selectedServing.servingNamesWithoutQuantity + " " + coockingstate
                    )
                }
            }
            // For a food, validateIfHasUnitServingSelected runs on the passed item before its
            // nutrition label is fetched, so the label reflects whatever that call leaves
            // selected.
            if (regularItem is Food) {
                regularItem.validateIfHasUnitServingSelected()
                val nutritionLabel =
                    regularItem.fetchNutritionLabelCalculated()
                // Only calories are rounded. A label with 249.6 kcal shows as 250kcal, while
                // proteins, carbs and fats keep their raw values.
                val alimento =
                    "${
                        nutritionLabel.calories.roundToInt()
                    }kcal - ${regularItem.selectedNumberOfServing}${regularItem.selectedServing.servingNamesWithoutQuantity} - ${nutritionLabel.proteins}P - ${nutritionLabel.carbs}C - ${nutritionLabel.fats}F"
                bundle.putString("foodData", alimento)
            }
            bundle.putString("measurementSystem", measurementSystem)
            bundle.putString("trackID", extraInfo)
            // timeNS is stored as given under responseTime; no unit conversion happens here.
            bundle.putDouble("responseTime", timeNS)
            android.util.Log.d("LogEvent", "====== AI_RECIPE_RESPONSE ======== $bundle")
            firebaseAnalytics.b(bundle, "AIRecipeResponse")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun logAIRecipeFail(
        ingredient: String?,
        country: String?,
        language: String?,
        databaseLanguage: String?,
        measurementSystem: String?
    ) {
        val bundle = BundleFactory.stringBundle("query", ingredient, "country", country)
        bundle.putString("language", language)
        bundle.putString("databaseLanguage", databaseLanguage)
        bundle.putString("measurementSystem", measurementSystem)
        val firebaseLogger = AppUtils.logEvent(
            "====== AI_RECIPE_FAIL ======== ",
            bundle,
            "LogEvent",
            this
        )
        firebaseLogger.b(bundle, "AIRecipeFail")
    }

    fun logAIRecipeTimeout(
        ingredient: String?,
        country: String?,
        language: String?,
        databaseLanguage: String?,
        measurementSystem: String?
    ) {
        val bundle = BundleFactory.stringBundle("query", ingredient, "country", country)
        bundle.putString("language", language)
        bundle.putString("databaseLanguage", databaseLanguage)
        bundle.putString("measurementSystem", measurementSystem)
        val firebaseLogger = AppUtils.logEvent(
            "====== AI_RECIPE_TIMEOUT ======== ",
            bundle, "LogEvent", this
        )
        firebaseLogger.b(bundle, "AIRecipeTimeout")
    }

    // ------------------- USER PROPERTY EVENTS METHODS ------------------- //

    fun setPremiumUserProperty(premium: Boolean) {
        // User properties take strings, so the boolean goes in as "true" or "false". registerLogin
        // and updatePremiumStatus both end up here.
        firebaseAnalytics.setUserProperty("premium", premium.toString())
    }

    // ------------------- COMPARE FOOD EVENTS METHODS ------------------- //

    fun logCompareFoodsChangeView() {
        try {
            android.util.Log.d("LogEvent", "=========== setCompareFoodsChangeView ===============")
            firebaseAnalytics.b(Bundle(), "compareFoodsChangeView")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // ------------------- TALLARIA EVENTS METHODS ------------------- //

    /**
     * Logs the deletion of a Tallaria result; voice searches and premium users get their own events.
     */
    fun logTallariaDelete(
        objectId: String?,
        tallariaSlug: String?,
        nombre: String?,
        esMarca: Double,
        scoreGeneral: String?,
        language: String?,
        isPremium: Boolean,
        user: User?,
        fragmentSource: String
    ) {
        try {
            val bundle: Bundle = Bundle()
            bundle.putString("search", objectId)
            bundle.putString("name", tallariaSlug)
            bundle.putString("database_language", scoreGeneral)
            bundle.putString("databaseLanguage", scoreGeneral)
            bundle.putDouble("elasticScore", esMarca)
            // user!! throws for a null user. The catch prints it and nothing is sent.
            bundle.putString("country", user!!.country)
            bundle.putString("language", language)
            // premium comes from the user object. The isPremium argument only steers the branch
            // below.
            bundle.putBoolean("premium", user.isPremium)
            if (nombre != null) {
                bundle.putString("brand", nombre)
            }
            // In a non-premium session the isPremium argument chooses between the voice event and
            // the plain one. In a premium session isPremium is ignored, and tallariaDeletePremium is
            // the only event that can go out.
            if (!isPremiumUser) {
                if (isPremium) {
                    if (fragmentSource == "") {
                        android.util.Log.d("LogEvent", "========== logevent setTallariaVoiceDelete =========")
                        firebaseAnalytics.b(bundle, "tallariaVoiceDelete")
                    }
                } else {
                    android.util.Log.d(
                        "logEvent",
                        "---------- log event setTallariaDelete =============="
                    )
                    if (fragmentSource != "") {
                        return
                    }
                    firebaseAnalytics.b(bundle, "tallariaDelete")
                }
                // Both non-premium paths reach this line unless the plain path has already
                // returned for a non-empty fragmentSource. On the voice path it prints the bundle
                // even when the event was skipped.
                android.util.Log.d("LogEvent", bundle.toString())
                return
            }
            android.util.Log.d("logEvent", "---------- log event tallariaDeletePremium ==============")
            // In a premium session with a non-empty fragmentSource, nothing is sent and the method
            // simply ends.
            if (fragmentSource == "") {
                firebaseAnalytics.b(bundle, "tallariaDeletePremium")
                return
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The caller's bundle is changed in place. Both language keys are added to it before the send
     * and remain on it after the call.
     */
    fun logTallariaModified(bundle: Bundle, lang: String?, type: String?) {
        try {
            // Any type but an empty one leaves the bundle untouched and sends nothing.
            if (type == "") {
                if (isPremiumUser) {
                    android.util.Log.d(
                        "logEvent",
                        "---------- tallariaModifiedPremium NEW =============="
                    )
                    val analytics = firebaseAnalytics
                    bundle.putString("database_language", lang)
                    bundle.putString("databaseLanguage", lang)
                    analytics.b(bundle, "tallariaModifiedPremium")
                } else {
                    android.util.Log.d("logEvent", "---------- setTallariaModified ==============")
                    val analytics = firebaseAnalytics
                    bundle.putString("database_language", lang)
                    bundle.putString("databaseLanguage", lang)
                    analytics.b(bundle, "tallariaModified")
                }
                android.util.Log.d("logEvent", bundle.toString())
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same empty-source gate and elapsed-seconds calculation as logTallariaResponse.
     */
    fun logTallariaFail(startDate: Long, fragmentSource: String) {
        if (fragmentSource != "") {
            return
        }

        val endDate: Date = java.util.Date()
        val duration = (endDate.time - startDate) / 1000.0
        val bundle: Bundle = Bundle()
        // Here the seconds are stored directly, without passing through getCompleteData.
        bundle.putDouble("time", duration)
        if (isPremiumUser) {
            printEvent("====== tallariaFailPremium ", bundle, " ======== ", "LogEvent", this)
                .b(bundle, "tallariaFailPremium")
        } else {
            printEvent("====== tallariaFail ", bundle, " ======== ", "LogEvent", this)
                .b(bundle, "tallariaFail")
        }
    }

    /**
     * user!! throws to the caller on null. There is no fragmentSource gate, and only the
     * snake-case database_language key is written.
     */
    fun logTallariaVoiceTapPurchase(user: User?) {
        val bundle = Bundle()
        bundle.putBoolean("premium", user!!.isPremium)
        bundle.putString("database_language", user.databaseLanguage)
        bundle.putString("language", user.language)
        bundle.putString("country", user.country)
        AppUtils.logWithBuilder(
            StringBuilder("========== setTallariaVoiceTapPurchase ").append(bundle),
            " =========",
            "LogEvent",
            this
        ).b(bundle, "tallariaVoiceTapPurchase")
    }

    /**
     * user!! comes after the gate, so a non-empty fragmentSource returns even for a null user;
     * past the gate, a null user throws to the caller.
     */
    fun logTallariaVoiceNoResults(user: User?, fragmentSource: String, startTime: Long) {
        if (fragmentSource != "") {
            return
        }

        val endTime: Date = java.util.Date()
        val timeSpent = (endTime.time - startTime) / 1000.0
        val bundle = Bundle()
        bundle.putBoolean("premium", user!!.isPremium)
        bundle.putString("database_language", user.databaseLanguage)
        bundle.putString("databaseLanguage", user.databaseLanguage)
        bundle.putString("language", user.language)
        bundle.putString("country", user.country)
        // type and errorType are fixed strings, so this event always carries Voice and noResults.
        bundle.putString("type", "Voice")
        bundle.putString("errorType", "noResults")
        bundle.putDouble("time", timeSpent)
        android.util.Log.d(
            "LogEvent",
            "========== logevent tallariaVoiceNoResults $bundle ============"
        )
        firebaseAnalytics.b(bundle, "tallariaVoiceNoResults")
    }

    fun logTallariaVoiceFail(user: User?, fragmentSource: String, startTime: Long) {
        if (fragmentSource != "") {
            return
        }

        val endTime: Date = Date()
        val timeSpent = (endTime.time - startTime) / 1000.0
        val bundle = Bundle()
        bundle.putBoolean("premium", user!!.isPremium)
        bundle.putString("database_language", user.databaseLanguage)
        bundle.putString("databaseLanguage", user.databaseLanguage)
        bundle.putString("language", user.language)
        bundle.putString("country", user.country)
        bundle.putDouble("time", timeSpent)
        android.util.Log.d("LogEvent", "========== logevent setTallariaVoiceFail $bundle =========")
        firebaseAnalytics.b(bundle, "tallariaVoiceFail")
    }

    fun logTallariaVoiceResponse(user: User?, fragmentSource: String, startTime: Long) {
        try {
            if (fragmentSource != "") {
                return
            }
            val endTime: Date = java.util.Date()
            val timeSpent = (endTime.time - startTime) / 1000.0
            val bundle = Bundle()
            // This user!! sits inside the try, so a null user is printed and dropped rather than
            // thrown. Only database_language is written, not databaseLanguage.
            bundle.putBoolean("premium", user!!.isPremium)
            bundle.putString("database_language", user.databaseLanguage)
            bundle.putString("language", user.language)
            bundle.putString("country", user.country)
            bundle.putDouble("time", timeSpent)
            android.util.Log.d(
                "LogEvent",
                "========== logevent tallariaVoiceResponse $bundle =========="
            )
            firebaseAnalytics.b(bundle, "tallariaVoiceResponse")
        } catch (
            e: java.lang.Exception
        ) {
            e.printStackTrace()
        }
    }

    /**
     * Changes the caller's bundle in place, adding premium and locale keys to it, as
     * logTallariaModified does.
     */
    fun logTallariaVoiceModified(bundle: Bundle, user: User?, fragmentSource: String) {
        if (fragmentSource != "") {
            return
        }
        android.util.Log.d("LogEvent", "========== logevent setTallariaVoiceModified =========")
        // A null user throws to the caller here, after the logcat line has been written.
        bundle.putBoolean("premium", user!!.isPremium)
        bundle.putString("database_language", user.databaseLanguage)
        bundle.putString("databaseLanguage", user.databaseLanguage)
        bundle.putString("language", user.language)
        bundle.putString("country", user.country)
        firebaseAnalytics.b(bundle, "tallariaVoiceModified")
    }

    // ------------------- Activation state ------------------- //

    fun logActivationState(state: String?) {
        // The state is sent both as an event parameter and as the activationState user property.
        // The property stays set on the analytics user after this call.
        android.util.Log.d("logEvent", "---------- setAcivationState ${state} ==============")
        firebaseAnalytics.b(Bundle().apply { putString("state", state) }, "setActivationState")
        firebaseAnalytics.setUserProperty("activationState", state)
    }

    fun logStateSigned(state: String?) {
        android.util.Log.d("logEvent", "---------- setStateSigned ${state} ==============")
        // This method and the three below send their value under useCase, not state, each with its
        // own event name.
        firebaseAnalytics.b(Bundle().apply { putString("useCase", state) }, "setStateSigned")
    }

    fun logStateSetup(state: String?) {
        android.util.Log.d("logEvent", "---------- setStateSetup ${state} ==============")
        firebaseAnalytics.b(Bundle().apply { putString("useCase", state) }, "setStateSetup")
    }

    fun logStateHabit(state: String?) {
        android.util.Log.d("logEvent", "---------- setStateHabit ${state} ==============")
        firebaseAnalytics.b(Bundle().apply { putString("useCase", state) }, "setStateHabit")
    }

    fun logStateAha(state: String?) {
        android.util.Log.d("logEvent", "---------- setStateAha ${state} ==============")
        firebaseAnalytics.b(Bundle().apply { putString("useCase", state) }, "setStateAha")
    }

    // ------------------- Log From Widget ------------------- //

    fun logWidgetShortcut(type: String?, type2: String?) {
        try {
            val bundle: Bundle = Bundle()
            bundle.putString("feature", type)
            bundle.putString("widget", type2)
            android.util.Log.d("LogEvent", "========= widgetShortcut $bundle =========")
            firebaseAnalytics.b(bundle, "widgetShortcut")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The create-with-AI sheet's button was tapped: [userInput] is what the user typed,
     * [createWithAIVariant] the sheet's variant and [source] where the sheet was opened from.
     */
    fun logTapCreateWithAI(
        isPremium: Boolean,
        createWithAIVariant: Int,
        userInput: String,
        country: String?,
        language: String?,
        databaseLanguage: String?,
        source: String?,
    ) {
        // userInput is sent exactly as typed, with no length limit here, and variant is stored as
        // an Int.
        try {
            val bundle = Bundle()
            bundle.putString("query", userInput)
            bundle.putString("country", country)
            bundle.putString("language", language)
            bundle.putString("databaseLanguage", databaseLanguage)
            bundle.putBoolean("isPremium", isPremium)
            bundle.putInt("variant", createWithAIVariant)
            bundle.putString("source", source)
            android.util.Log.d("LogEvent", "====== tapCreateWithAI ======== $bundle")
            firebaseAnalytics.b(bundle, "tapCreateWithAI")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Overload of the method above with the same event name. Kotlin tells the two apart by the
     * second parameter, Int versus String?. This one adds measurementSystem and sends type under
     * source.
     */
    fun logTapCreateWithAI(
        isPremium: Boolean,
        type: String?,
        query: String?,
        country: String?,
        language: String?,
        databaseLanguage: String?,
        measurementSystem: String?
    ) {
        try {
            val bundle: Bundle = Bundle()
            bundle.putString("query", query)
            bundle.putString("country", country)
            bundle.putString("language", language)
            bundle.putString("databaseLanguage", databaseLanguage)
            bundle.putString("measurementSystem", measurementSystem)
            bundle.putBoolean("isPremium", isPremium)
            bundle.putString("source", type)
            android.util.Log.d("LogEvent", "====== tapCreateWithAI ======== $bundle")
            firebaseAnalytics.b(bundle, "tapCreateWithAI")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    fun logForYouSimpleFoodsSaved(
        foods: ArrayList<Food>,
        user: User?,
        numberFoods: Int
    ) {
        try {
            val bundle: Bundle = Bundle()
            bundle.putString("databaseLanguage", user!!.databaseLanguage)
            bundle.putString("country", user.country)
            // expVersion comes from the expVersionFoods key of the injected preferences and is
            // written only when present. The value is read twice, once to test it and once to
            // store it.
            if (sharedPreferencesDraleto.preferences.getString("expVersionFoods", null) != null) {
                bundle.putString("expVersion", sharedPreferencesDraleto.preferences.getString("expVersionFoods", null))
            }
            // position is numberFoods + 1, so 0 is sent as 1.
            bundle.putInt("position", numberFoods + 1)
            run {
                // Food keys are numbered from 1 in list order. Three foods give food_id_1 to
                // food_id_3 and food_slug_1 to food_slug_3, with each id from firestoreId and each
                // slug from name.
                var i = 0
                for (alimento in foods) {
                    i++
                    bundle.putString("food_id_${i}", alimento.firestoreId)
                    bundle.putString("food_slug_${i}", alimento.name)
                }
            }
            android.util.Log.d(
                "LogEvent",
                "======= logevent setForYouSimpleFoodsSaved $bundle ====="
            )
            firebaseAnalytics.b(bundle, "saveSimpleFoodsForYou")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun logForYouSimpleFoodsAdd(
        queryFoods: ArrayList<Food>,
        user: User?,
        size: Int,
        numberFoods: Int
    ) {
        try {
            val bundle: Bundle = Bundle()
            bundle.putString("databaseLanguage", user!!.databaseLanguage)
            bundle.putString("country", user.country)
            // Same shape as logForYouSimpleFoodsSaved, plus size under numberMultipleDays and its
            // own event name.
            bundle.putInt("numberMultipleDays", size)
            if (sharedPreferencesDraleto.preferences.getString("expVersionFoods", null) != null) {
                bundle.putString("expVersion", sharedPreferencesDraleto.preferences.getString("expVersionFoods", null))
            }
            bundle.putInt("position", numberFoods + 1)
            run {
                var i = 0
                for (alimento in queryFoods) {
                    i++
                    bundle.putString("food_id_${i}", alimento.firestoreId)
                    bundle.putString("food_slug_${i}", alimento.name)
                }
            }
            android.util.Log.d(
                "LogEvent",
                "======= logevent setForYouSimpleFoodsAdd $bundle ====="
            )
            firebaseAnalytics.b(bundle, "addSimpleFoodsForYou")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun logForYouFail(suggestionType: String?) {
        try {
            // These are the default preferences reached through the app context, not the injected
            // sharedPreferencesDraleto.
            val preferences =
                StringResources.getDefaultPreferences(AppContextProvider.getAppContext())
            val bundle = Bundle()
            bundle.putString("suggestionType", suggestionType)
            // This reads the plain expVersion key, not expVersionFoods, and writes it only when
            // present.
            if (preferences.getString(
                    "expVersion",
                    null
                ) != null
            ) {
                bundle.putString(
                    "expVersion",
                    preferences.getString(
                        "expVersion",
                        null
                    )
                )
            }
            android.util.Log.d("LogEvent", "==== logevent setForYouActionNoTaken $bundle ====")
            firebaseAnalytics.b(bundle, "forYouFail")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The end-results and swipe events share this shape. printEvent prints the Bundle from e0_2.h,
     * and b on the instance it returns sends that bundle under the event name.
     */
    fun logForYouEndResults(suggestionType: String?) {
        val bundle = e0_2.h("type", suggestionType)
        printEvent(
            " ========= logevent setForYouEndResults ",
            bundle,
            " =========== ",
            "logEvent",
            this
        )
            .b(bundle, "forYouEndResults")
    }

    fun logForYouSwipeLeft(suggestionType: String?) {
        val bundle = e0_2.h("type", suggestionType)
        printEvent(
            " ========= logevent setForYouSwipeLeft ",
            bundle,
            " =========== ",
            "logEvent",
            this
        )
            .b(bundle, "forYouSwipeLeft")
    }

    fun logForYouSwipeRight(suggestionType: String?) {
        val bundle = e0_2.h("type", suggestionType)
        printEvent(
            " ========= logevent setForYouSwipeRight ",
            bundle,
            " =========== ",
            "logEvent",
            this
        )
            .b(bundle, "forYouSwipeRight")
    }

    fun logForYouSuccess(savedInteraction: String?, suggestionType: String?) {
        try {
            val preferences =
                StringResources.getDefaultPreferences(AppContextProvider.getAppContext())
            val bundle = Bundle()
            bundle.putString("interactionType", savedInteraction)
            bundle.putString("suggestionType", suggestionType)
            if (preferences.getString(
                    "expVersion",
                    null
                ) != null
            ) {
                bundle.putString(
                    "expVersion",
                    preferences.getString(
                        "expVersion",
                        null
                    )
                )
            }
            android.util.Log.d("LogEvent", "==== logevent setForYouSuccess $bundle ====")
            firebaseAnalytics.b(bundle, "forYouSuccess")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /// BANNERS EVENT METHODS ///

    fun logTapBannerClose(bannerType: String?, day: Int?) {
        val bundle = e0_2.h("type", bannerType)
        // days is added only when non-null, so a missing key means there was no day count.
        if (day != null) {
            bundle.putInt("days", day)
        }
        printEvent(
            "=========== setTapBannerClose ",
            bundle,
            " ===============",
            "LogEvent",
            this
        ).b(bundle, "tapBannerClose")
    }

    fun logTapBanner(bannerType: String?, day: Int?) {
        val bundle = e0_2.h("type", bannerType)
        if (day != null) {
            bundle.putInt("days", day)
        }
        printEvent(
            "=========== setTapBanner ",
            bundle,
            " ===============",
            "LogEvent",
            this
        ).b(bundle, "tapBanner")
    }

    fun logTapForYouFilter(type: String?) {
        val bundle = e0_2.h("section", type)
        printEvent(
            " ========= logevent setTapForYouFilter ",
            bundle,
            " =========== ",
            "logEvent",
            this
        ).b(bundle, "tapForYouFilter")
    }

    fun logCreateFoodWithPhotoError(errorType: String?, source: String, comeFrom: String) {
        // Nothing is logged or sent unless both source and comeFrom are non-empty. errorType may
        // be null.
        if (source.isNotEmpty() && comeFrom.isNotEmpty()) {
            val bundle = BundleFactory.stringBundle("errorType", errorType, "source", source)
            bundle.putString("comeFrom", comeFrom)
            AppUtils.logWithBuilder(
                StringBuilder(" ====== createFoodWithPhotoError ").append(bundle),
                " ======",
                "LogEvent",
                this
            ).b(bundle, "createFoodWithPhotoError")
        }
    }

    fun logTapBarView(barView: String?) {
        val bundle = e0_2.h("view", barView)
        AppUtils.logEvent(
            "====== setTapBarView ======== ", bundle, "LogEvent", this
        ).b(bundle, "tapBarView")
    }

    // ---------------- Coach Events ---------------- //

    /**
     * Logs a successful coach message, with the day's macro goals and what is left when a record is given.
     */
    fun logCoachMessageSuccess(
        source: String?,
        mensajeEntrante: String?,
        chatID: Long?,
        record: DailyRecord?
    ) {
        try {
            val bundle = Bundle()
            source?.let { bundle.putString("source", it) }
            mensajeEntrante?.let { bundle.putString("message", it) }
            // chatID is stored as an Int through toInt, which keeps the low 32 bits of the Long;
            // logCoachAddItemCard stores it with putLong instead.
            chatID?.let { bundle.putInt("chatID", it.toInt()) }
            if(record!==null){
                val caloriesTarget = record.mealProgress.targetCalories.roundToInt()
                val proteinsTarget = record.mealProgress.targetProteins.roundToInt()
                val carbsTarget = record.mealProgress.targetCarbs.roundToInt()
                val fatsTarget = record.mealProgress.targetFats.roundToInt()
                // Each left value is the rounded target minus the rounded progress. Target 2000.4
                // and progress 1500.6 give 2000 - 1501 = 499, and progress above target gives a
                // negative value.
                val caloriesLeft = record.mealProgress.targetCalories.roundToInt() - record.mealProgress.progressCalories.roundToInt()
                val proteinsLeft = record.mealProgress.targetProteins.roundToInt() - record.mealProgress.progressProteins.roundToInt()
                val carbsLeft = record.mealProgress.targetCarbs.roundToInt() - record.mealProgress.progressCarbs.roundToInt()
                val fatsLeft = record.mealProgress.targetFats.roundToInt() - record.mealProgress.progressFats.roundToInt()
                // With those numbers, insightMacros reads like "2000Kcal 150P 200C 60F goal,
                // 499Kcal 40P 80C 20F left".
                val currentData = "$caloriesTarget" + "Kcal ${proteinsTarget}P ${carbsTarget}C ${fatsTarget}F" + " goal"
                val leftData =  "$caloriesLeft" + "Kcal ${proteinsLeft}P ${carbsLeft}C ${fatsLeft}F" + " left"
                bundle.putString("insightMacros", "$currentData, $leftData")}
            android.util.Log.d(
                "LogEvent",
                " ======= logging setCoachMessageSuccess $bundle  =========="
            )
            firebaseAnalytics.b(bundle, "coachMessageSuccess")
        } catch (
            e: java.lang.Exception
        ) {
            e.printStackTrace()
        }
    }

    /**
     * Logs a failed coach message; messages longer than 95 characters are cut to 92 plus "...".
     */
    fun logCoachMessageFail(source: String?, chatID: Long?, failMessage: String) {
        try {
            val bundle = Bundle()
            source?.let { bundle.putString("source", it) }
            chatID?.let { bundle.putInt("chatID", it.toInt()) }
            var textoRecortado = failMessage
            // A 120-character message becomes its first 92 characters plus "...", 95 in all. A
            // message of exactly 95 characters is kept whole.
            if (failMessage.length > 95) {
                textoRecortado = failMessage.substring(0, 92) + "..."
            }
            bundle.putString("failMessage", textoRecortado)
            android.util.Log.d("LogEvent", " ======= logging coachMessageFail $bundle  ==========")
            firebaseAnalytics.b(bundle, "coachMessageFail")
        } catch (
            e: java.lang.Exception
        ) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the feedback the user wrote about a coach chat; feedback longer than 95 characters is cut
     * to 92 plus "...", as in logCoachMessageFail.
     */
    fun logCoachFeedbackMessage(source: String?, chatId: Long, feedback: String) {
        try {
            val bundle = Bundle()
            source?.let { bundle.putString("source", it) }
            bundle.putInt("chatID", chatId.toInt())
            val text = if (feedback.length > 95) feedback.substring(0, 92) + "..." else feedback
            bundle.putString("feedback", text)
            android.util.Log.d("LogEvent", " ======= logging coachFeedbackMessage $bundle  ==========")
            firebaseAnalytics.b(bundle, "coachFeedbackMessage")
        } catch (
            e: java.lang.Exception
        ) {
            e.printStackTrace()
        }
    }

    fun logCoachAddItemCard(nameCard: String?, source: String?, chatID: Long?, name: String) {
        try {
            val bundle = Bundle()
            bundle.putString("type", nameCard)
            bundle.putString("source", source)
            // chatID keeps its full Long value here and is omitted when null.
            chatID?.let { bundle.putLong("chatID", it) }
            bundle.putString("name", name)
            android.util.Log.d("LogEvent", " ====== coachAddItemCard $bundle ======")
            firebaseAnalytics.b(bundle, "coachAddItemCard")
        } catch (
            e: java.lang.Exception
        ) {
            e.printStackTrace()
        }
    }

    fun logCoachInsightsAnalyzeItem(chatID: Long?, record: DailyRecord?, regularItem: RegularItem?) {
        try {
            val bundle = Bundle()
            chatID?.let { bundle.putInt("chatID", it.toInt()) }
            // The macro summary is built exactly as in logCoachMessageSuccess.
            if(record!==null){
                val caloriesTarget = record.mealProgress.targetCalories.roundToInt()
                val proteinsTarget = record.mealProgress.targetProteins.roundToInt()
                val carbsTarget = record.mealProgress.targetCarbs.roundToInt()
                val fatsTarget = record.mealProgress.targetFats.roundToInt()
                val caloriesLeft = record.mealProgress.targetCalories.roundToInt() - record.mealProgress.progressCalories.roundToInt()
                val proteinsLeft = record.mealProgress.targetProteins.roundToInt() - record.mealProgress.progressProteins.roundToInt()
                val carbsLeft = record.mealProgress.targetCarbs.roundToInt() - record.mealProgress.progressCarbs.roundToInt()
                val fatsLeft = record.mealProgress.targetFats.roundToInt() - record.mealProgress.progressFats.roundToInt()
                val currentData = "$caloriesTarget" + "Kcal ${proteinsTarget}P ${carbsTarget}C ${fatsTarget}F" + " goal"
                val leftData =  "$caloriesLeft" + "Kcal ${proteinsLeft}P ${carbsLeft}C ${fatsLeft}F" + " left"
                bundle.putString("insightMacros", "$currentData, $leftData") }
            // objectId and name are null when regularItem is null. A Food also adds its brand and
            // its foodToLog(true) serving.
            bundle.putString("objectId", regularItem?.objectId)
            if (regularItem is Food) {
                bundle.putString("brand", regularItem.brand)
                bundle.putString("serving", regularItem.foodToLog(true))
            }
            bundle.putString("name", regularItem?.name)
            if (regularItem is Food) {
                regularItem.fetchNutritionLabelCalculated().let {
                    bundle.putString("macros", "${it.calories.roundToInt()}kcal ${it.proteins.roundToInt()}P ${it.carbs.roundToInt()}C ${it.fats.roundToInt()}F")
                }
            } else if (regularItem is Recipe) {
                // A recipe's macros come from fetchNutritionLabelCalculated given the values
                // returned by updatingFoodValuesByRecipeServingAndNumberOfServings; a food's come
                // from the no-argument form. Both round every macro, whereas logAIRecipeResponse
                // rounds only calories.
                val nutritionValues = regularItem.fetchNutritionLabelCalculated(regularItem.updatingFoodValuesByRecipeServingAndNumberOfServings())
                bundle.putString("macros", "${nutritionValues.calories.roundToInt()}kcal ${nutritionValues.proteins.roundToInt()}P ${nutritionValues.carbs.roundToInt()}C ${nutritionValues.fats.roundToInt()}F")
            }
            android.util.Log.d("LogEvent", " ======= coachInsightsAnalyzeItem  ====== $bundle ")
            firebaseAnalytics.b(bundle, "coachInsightsAnalyzeItem")
        } catch (
            e: java.lang.Exception
        ) {
            e.printStackTrace()
        }
    }

    fun logSignUp(startLoadingTime: Double) {
    try {
        val bundle: Bundle = Bundle()
        // startLoadingTime passes through getCompleteData with one decimal before it is stored as
        // loadingTime.
        bundle.putDouble(
            "loadingTime",
            getCompleteData(double = startLoadingTime, decimals = 1)
        )
        android.util.Log.d("LogEvent", "=========== setSignUp $bundle ===============")
        firebaseAnalytics.b(bundle, "signUp")
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}


    /// OnBoarding ///

    fun logOnboardingStartCreateAccount(type: String?) {
        // Returns at once when the flag is already saved. The flag is written only after the event
        // has been printed and sent, so a send that throws leaves it unset and the next call tries
        // again. Nothing in this class clears it.
        val prefs = sharedPreferencesDraleto.preferences
        if (prefs.getBoolean(
                "ONBOARDING_START_CREATE_ACCOUNT",
                false
            )
        ) return
        val bundle = e0_2.h("method", type)
        printEvent(
            "======== logevent setOnBoardingStartCreateAccount ", bundle, " =======", "LogEvent", this
        ).b(bundle, "onboardingStartCreateAccount")
        // The flag must be saved under the same key the check above reads, or the event would go
        // out again on every call.
        saveBooleanPref(
            prefs,
            "ONBOARDING_START_CREATE_ACCOUNT",
            true
        )
    }

    /**
     * Same once-per-install gate as logOnboardingStartCreateAccount, under its own flag key.
     */
    fun logOnboardingFinishCreateAccount(type: String?) {
        val prefs = sharedPreferencesDraleto.preferences
        if (prefs.getBoolean(
                "ONBOARDING_FINISH_CREATE_ACCOUNT",
                false
            )
        ) return
        val bundle = e0_2.h("method", type)
        printEvent(
            "======== logevent setOnBoardingFinishCreateAccount ", bundle, " =======", "LogEvent", this
        ).b(bundle, "onboardingFinishCreateAccount")
        saveBooleanPref(
            prefs,
            "ONBOARDING_FINISH_CREATE_ACCOUNT",
            true
        )
    }

    fun logPlannerCallV3(ingredient: String?, numberMultipleDays: Int?, data: PlannerParams) {
        try {
            val bundle: Bundle = Bundle()
            bundle.putString("dietType", ingredient)
            // dietType is always written. suggestionType, daysCount and source are added only when
            // a session user exists.
            val user = UserSession.currentUser
            if (user != null) {
                val plannerSuggestionType = user.diet.plannerSuggestionType
                bundle.putString(
                    "suggestionType",
                    if (plannerSuggestionType == 1) "simpleFoods" else "recipes"
                )

                // numberMultipleDays!! throws on null when a user exists. The catch prints it and
                // nothing is sent.
                bundle.putInt("daysCount", numberMultipleDays!!)
                if (data.source != null) {
                    bundle.putString("source", data.source)
                }
            }
            android.util.Log.d(
                "LogEvent",
                "====== logevent PLANNER CALL V3 $bundle ====="
            )
            firebaseAnalytics.b(bundle, "plannerCallV3")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs a planner event to Firebase Analytics.
     *
     * @param typeIntent 8 intent, 6 success, 7 failure, 2 legacy failure; other values only log locally.
     * @param ingredient The reason, added when not empty.
     * @param timeNS Logged as both duration and execution time.
     * @param numberMultipleDays The number of planned days.
     */
    fun logPlannerEvent(
        typeIntent: Int,
        typeSuggestion: String?,
        ingredient: String?,
        timeNS: Double?,
        numberMultipleDays: Int?,
        isAppActive: Boolean,
        diet: String?,
        plannerIntentData: PlannerIntentData?,
        data: PlannerParams?
    ) {
        val bundle = e0_2.h("suggestionType", typeSuggestion)

        // ingredient!! is outside any try, so a null reason throws to the caller, while an empty
        // one only leaves the reason key out.
        if (ingredient!!.isNotEmpty()) {
            bundle.putString("reason", ingredient)
        }
        if (timeNS != null) {
            bundle.putDouble("duration", timeNS)
            bundle.putDouble("executionTime", timeNS)
        }
        if (numberMultipleDays != null) {
            bundle.putInt("daysCount", numberMultipleDays)
        }
        if (data != null && data.source != null) {
            bundle.putString("source", data.source)
        }

        // dietType is added for the three V3 events but not for plannerFail (2).
        if (typeIntent == 8) {
            android.util.Log.d("LogEvent", "====== logevent PLANNER INTENT V3=====")
            bundle.putString("dietType", diet)
            firebaseAnalytics.b(bundle, "plannerIntentV3")
        } else if (typeIntent == 6) {
            android.util.Log.d("LogEvent", "====== logevent PLANNER SUCCESS V3=====")
            bundle.putString("dietType", diet)
            firebaseAnalytics.b(bundle, "plannerSuccessV3")
        } else if (typeIntent == 7) {
            android.util.Log.d("LogEvent", "====== logevent PLANNER FAILEDV3 =====")
            bundle.putBoolean("isAppBackground", isAppActive)
            bundle.putString("dietType", diet)
            // The error fields are added only when plannerIntentData is given. noCapability is
            // true only when isCapability is exactly true.
            if (plannerIntentData != null) {
                bundle.putString("errorDescription", plannerIntentData.errorDescription)
                bundle.putString("errorDescription2", plannerIntentData.errorDescription2)
                bundle.putBoolean("noCapability", plannerIntentData.isCapability == true)
            }
            firebaseAnalytics.b(bundle, "plannerFailV3")
        } else if (typeIntent == 2) {
            android.util.Log.d("LogEvent", "====== logevent PLANNER FAIL  ======")
            firebaseAnalytics.b(bundle, "plannerFail")
        }
        // This line runs for every typeIntent, including values that sent nothing.
        android.util.Log.d(
            "LogEvent",
            "====== logevent $typeIntent bundle $bundle ======"
        )
    }

    /**
     * Records when the user taps the only-ingredients card.
     * @param source String indicating the origin of the event.
     */
    fun logTapOnlyIngredientsCard(source: String?){
        val bundle: Bundle = e0_2.h("section", source)
        printEvent(
            " ========= logevent setTapOnlyIngredientsCard ",
            bundle,
            " =========== ",
            "logEvent",
            this
        ).b(bundle, "tapOnlyIngredientsCard")
    }

    /**
     * Records when the user taps the recipe cooking time card.
     * @param source String indicating the origin of the event.
     */
    fun logTapCookingTimeCard(source: String?){
        val bundle: Bundle = e0_2.h("section", source)
        printEvent(
            " ========= logevent setTapCookingTimeCard ",
            bundle,
            " =========== ",
            "logEvent",
            this
        ).b(bundle, "tapCookingTimeCard")
    }

    fun logOpenFood(user: User, food: Food) {
        // The first true flag wins. A food that is both generated by AI and created by the user
        // counts as createWithAI, and one with none of the three flags counts as products.
        val type = if (food.isGeneratedByAI) "createWithAI"
        else if (food.isCreatedByUser) "createByUser"
        else if (food.isGeneric) "generic" else "products"
        val bundle = Bundle()
        bundle.putString("foodName", food.name)
        val objectId = food.objectId
        // foodId falls back to firestoreId when objectId is empty.
        bundle.putString("foodId", if (objectId.length == 0) food.firestoreId else objectId)
        bundle.putString("type", type)
        bundle.putBoolean("premium", user.isPremium)
        val category = food.category
        // category is left out when empty.
        if (category.length > 0) {
            bundle.putString("category", category)
        }
        printEvent(" ========= logevent openFood ", bundle, " =========== ", "LogEvent", this)
            .b(bundle, "openFood")
    }

    fun logNewFeatureTryNow(timeSpent: Int, featureName: String?) {
        try {
            val bundle = Bundle()
            bundle.putString("featureName", featureName)
            // timeSpent is stored as the given Int, in whatever unit the caller uses. The view and
            // close methods below share this shape.
            bundle.putInt("timeSpent", timeSpent)
            Log.d("LogEvent", "=========== setNewFeatureTryNow $bundle ===============")
            firebaseAnalytics.b(bundle, "newFeatureTryNow")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logNewFeatureView(featureName: String?) {
        try {
            val bundle = Bundle()
            bundle.putString("featureName", featureName)
            Log.d("LogEvent", "=========== setNewFeatureView $bundle ===============")
            firebaseAnalytics.b(bundle, "newFeatureView")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logNewFeatureClose(timeSpent: Int, featureName: String?) {
        try {
            val bundle = Bundle()
            bundle.putString("featureName", featureName)
            bundle.putInt("timeSpent", timeSpent)
            Log.d("LogEvent", "=========== setNewFeatureClose $bundle ===============")
            firebaseAnalytics.b(bundle, "newFeatureClose")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logExerciseEntry(exercise: Exercise?) {
        val bundle = Bundle()
        // Only a RecurrentExercise sets recurrente to true; any other exercise, or null, sends
        // false.
        if (exercise is RecurrentExercise) {
            bundle.putBoolean("recurrente", true)
        } else {
            bundle.putBoolean("recurrente", false)
        }
        AppUtils.logEvent("ingresoEjercicio ", bundle, "LogEvent", this).b(bundle, "ingresoEjercicio")
    }

    fun logUniversalSearchFail(user: User, query: String) {
        val bundle = Bundle()
        bundle.putBoolean("premium", user.isPremium)
        val locale = Locale.ROOT
        // Both language codes are upper-cased with Locale.ROOT so the result does not depend on
        // the device locale (for example, the Turkish dotted i). country is left as given.
        bundle.putString("language", user.language.uppercase(locale))
        bundle.putString("databaseLanguage", user.databaseLanguage.uppercase(locale))
        bundle.putString("country", user.country)
        bundle.putString("query", query)
        Log.d("LogEvent", "set event UniversalSearchFail")
        firebaseAnalytics.b(bundle, "universalSearchFail")
    }

    // ------------------- SHARE PLAN EVENTS METHODS ------------------- //

    fun logSharePlanAddBackground(content: String?) {
        val bundle = e0_2.h("content", content)
        // premium is added only when a session user exists. Its value comes from the session, not
        // from an argument; the share-plan methods below do the same.
        val user = UserSession.currentUser
        if (user != null) {
            bundle.putBoolean("premium", user.isPremium)
        }
        AppUtils.logEvent("====== sharePlanAddBackground ======== ", bundle, "LogEvent", this)
            .b(bundle, "sharePlanAddBackground")
    }

    fun logSharePlanDayAddPlan(alertType: String?, numDays: Int, alert: Boolean) {
        val bundle = Bundle()
        if (alertType != null) {
            bundle.putString("alertType", alertType)
        }
        bundle.putBoolean("alert", alert)
        bundle.putInt("numDays", numDays)
        val user = UserSession.currentUser
        if (user != null) {
            bundle.putBoolean("premium", user.isPremium)
        }
        AppUtils.logEvent("====== sharePlanDayAddPlan ======== ", bundle, "LogEvent", this)
            .b(bundle, "sharePlanDayAddPlan")
    }

    fun logSharePlanDeleteFood() {
        val bundle = Bundle()
        val user = UserSession.currentUser
        if (user != null) {
            bundle.putBoolean("premium", user.isPremium)
        }
        AppUtils.logEvent("====== sharePlanDeleteFood ======== ", bundle, "LogEvent", this)
            .b(bundle, "sharePlanDeleteFood")
    }

    fun logSharePlanMealAddPlan(alertType: String?, numDays: Int, alert: Boolean) {
        val bundle = Bundle()
        if (alertType != null) {
            bundle.putString("alertType", alertType)
        }
        bundle.putBoolean("alert", alert)
        bundle.putInt("numDays", numDays)
        val user = UserSession.currentUser
        if (user != null) {
            bundle.putBoolean("premium", user.isPremium)
        }
        AppUtils.logEvent("====== sharePlanMealAddPlan ======== ", bundle, "LogEvent", this)
            .b(bundle, "sharePlanMealAddPlan")
    }

    fun logSharePlanOptionTap(from: String, type: String?) {
        val bundle = Bundle()
        bundle.putString("from", from)
        bundle.putString("type", type)
        val user = UserSession.currentUser
        if (user != null) {
            bundle.putBoolean("premium", user.isPremium)
        }
        AppUtils.logEvent("====== sharePlanOptionTap ======== ", bundle, "LogEvent", this)
            .b(bundle, "sharePlanOptionTap")
    }

    fun logSharePlanOptions(options: String?, type: String) {
        val bundle = Bundle()
        bundle.putString("options", options)
        bundle.putString("type", type)
        val user = UserSession.currentUser
        if (user != null) {
            bundle.putBoolean("premium", user.isPremium)
        }
        AppUtils.logEvent("====== sharePlanOptions ======== ", bundle, "LogEvent", this)
            .b(bundle, "sharePlanOptions")
    }

    fun logSharePlanTapAdd(type: String?) {
        val bundle = Bundle()
        val user = UserSession.currentUser
        if (user != null) {
            bundle.putBoolean("premium", user.isPremium)
            // Here type is added only together with premium, so without a session user the event
            // has no type either.
            bundle.putString("type", type)
        }
        AppUtils.logEvent("====== sharePlanTapAdd ======== ", bundle, "LogEvent", this)
            .b(bundle, "sharePlanTapAdd")
    }

    fun logSharePlanTapCard(from: String?) {
        // Reads the companion flag, so the check holds across every logger instance in the
        // process.
        if (sharePlanTapCardLogged) {
            return
        }
        // The flag is set before the bundle is built or sent, so a send that throws still counts
        // as the one log. Nothing in this class sets it back to false.
        sharePlanTapCardLogged = true
        val bundle = e0_2.h("from", from)
        val user = UserSession.currentUser
        if (user != null) {
            bundle.putBoolean("premium", user.isPremium)
        }
        AppUtils.logEvent("====== sharePlanTapCard ======== ", bundle, "LogEvent", this)
            .b(bundle, "sharePlanTapCard")
    }

    // ------------------- ONBOARDING STEPS ------------------- //

    fun logOnboardingSecondPaywall(keep: Boolean) {
        val prefs = sharedPreferencesDraleto.preferences
        if (prefs.getBoolean("ONBOARDING_SECOND_PAYWALL", false)) return
        val bundle = Bundle()
        // keep true is sent as response "keep", and false as "lose".
        bundle.putString("response", if (keep) "keep" else "lose")
        AppUtils.logWithBuilder(
            StringBuilder("======== logevent setOnBoardingSecondPaywall ").append(bundle),
            " =======",
            "LogEvent",
            this
        ).b(bundle, "onboardingSecondPaywall")
        saveBooleanPref(prefs, "ONBOARDING_SECOND_PAYWALL", true)
    }

    fun logOnboardingCaloriesConsumed() {
        val prefs = sharedPreferencesDraleto.preferences
        // The flag key must keep exactly the spelling it is stored under. Changing it would make
        // installs that already logged this event log it again.
        if (prefs.getBoolean("ONBAORDING_CALORIES_CONSUMED", false)) return
        val bundle = Bundle()
        printEvent(
            "======== logevent setOnboardingCaloriesConsumed ", bundle, " =======", "LogEvent", this
        ).b(bundle, "onboardingCaloriesConsumed")
        saveBooleanPref(prefs, "ONBAORDING_CALORIES_CONSUMED", true)
    }

    fun logOnboardingNotification(allow: Boolean) {
        val prefs = sharedPreferencesDraleto.preferences
        if (prefs.getBoolean("ONBOARDING_NOTIFICATION", false)) return
        // BundleHelper.booleanBundle supplies the bundle with allow; it is printed and sent like
        // the other onboarding steps.
        val bundle = BundleHelper.booleanBundle("allow", allow)
        printEvent(
            "======== logevent setOnboardingNotification ", bundle, " =======", "LogEvent", this
        ).b(bundle, "onboardingNotification")
        saveBooleanPref(prefs, "ONBOARDING_NOTIFICATION", true)
    }

    /**
     * The personal data of the onboarding (sex, age, height in cm and weight in kg, as text), once
     * per install.
     */
    fun setONBoardingInfo(sex: String, age: String, height: String, weight: String) {
        val prefs = sharedPreferencesDraleto.preferences
        // Each onboarding step has its own flag key. Two steps sharing one key would let the first
        // one block the other.
        if (prefs.getBoolean("ONBOARDING_INFO", false)) return
        val bundle = Bundle()
        bundle.putString("sex", sex)
        bundle.putString("age", age)
        bundle.putString("height", height)
        bundle.putString("weight", weight)
        // All four values are sent as the strings given, with no unit conversion in this method.
        printEvent(
            "======== logevent setONBoardingInfo ", bundle, " =======", "LogEvent", this
        ).b(bundle, "onboardingInfo")
        saveBooleanPref(prefs, "ONBOARDING_INFO", true)
    }

    /** The strength-training answer of the onboarding (weights), once per install. */
    fun setOnBoardingStrengthTraining(weights: Boolean) {
        val prefs = sharedPreferencesDraleto.preferences
        if (prefs.getBoolean("ONBOARDING_STRENGTH_TRAINING", false)) return
        val bundle = BundleHelper.booleanBundle("weights", weights)
        printEvent(
            "======== logevent setOnBoardingStrengthTraining ", bundle, " =======", "LogEvent", this
        ).b(bundle, "onboardingStrengthTraining")
        saveBooleanPref(prefs, "ONBOARDING_STRENGTH_TRAINING", true)
    }

    /** Whether the onboarding's meal plan is built automatically (the "draleto" choice), once per install. */
    fun setOnBoardingAutomaticPlan(automatic: Boolean) {
        val prefs = sharedPreferencesDraleto.preferences
        if (prefs.getBoolean("ONBOARDING_AUTOMATIC_PLAN", false)) return
        val bundle = BundleHelper.booleanBundle("automatic", automatic)
        printEvent(
            "======== logevent setOnBoardingAutomaticPlan ", bundle, " =======", "LogEvent", this
        ).b(bundle, "onboardingAutomaticPlan")
        saveBooleanPref(prefs, "ONBOARDING_AUTOMATIC_PLAN", true)
    }

    /** The diet type chosen in the onboarding, once per install. */
    fun setOnBoardingDietType(dietType: String) {
        val prefs = sharedPreferencesDraleto.preferences
        if (prefs.getBoolean("ONBOARDING_DIET_TYPE", false)) return
        val bundle = Bundle()
        bundle.putString("type", dietType)
        printEvent(
            "======== logevent setOnBoardingDietType ", bundle, " =======", "LogEvent", this
        ).b(bundle, "onboardingDietType")
        saveBooleanPref(prefs, "ONBOARDING_DIET_TYPE", true)
    }

    /** The onboarding's tutorial start screen was shown, once per install. */
    fun logShowOnboardingStartTutorial() {
        val prefs = sharedPreferencesDraleto.preferences
        if (prefs.getBoolean("ONBOARDING_START_TUTORIAL", false)) return
        val bundle = Bundle()
        printEvent(
            "======== logevent logShowOnboardingStartTutorial ", bundle, " =======", "LogEvent", this
        ).b(bundle, "onboardingStartTutorial")
        saveBooleanPref(prefs, "ONBOARDING_START_TUTORIAL", true)
    }

    /** Notifications were accepted when asked during the calorie-tracking onboarding, once per install. */
    fun logTestAskNotiAskAcceptedTrackCaloriesOnOnboarding() {
        val prefs = sharedPreferencesDraleto.preferences
        // This flag guards only this method. testNotiAskAcceptedTrackCaloriesOnOnboarding further
        // down sends the same event name with no flag at all.
        if (prefs.getBoolean("TEST_NOTI_ASK_ACCEPTED_TRACK_CALORIES_ON_ONBOARDING", false)) return
        val bundle = Bundle()
        printEvent(
            "======== logevent logTestAskNotiAskAcceptedTrackCaloriesOnOnboarding ", bundle, " =======", "LogEvent", this
        ).b(bundle, "testNotiAskAcceptedTrackCaloriesOnOnboarding")
        saveBooleanPref(prefs, "TEST_NOTI_ASK_ACCEPTED_TRACK_CALORIES_ON_ONBOARDING", true)
    }

    /** The onboarding ended where [source] says ("onboardingPlan": on the plan); the caller logs it once per install. */
    fun setOnBoardingFinish(source: String) {
        // Unlike its neighbours, this method keeps no flag of its own, so it sends on every call.
        val bundle = Bundle()
        bundle.putString("source", source)
        printEvent(
            "======== logevent setOnBoardingFinish ", bundle, " =======", "LogEvent", this
        ).b(bundle, "onboardingFinish")
    }

    /** The onboarding's summary (all set) screen was reached, once per install. */
    fun setOnBoardingAllSet() {
        val prefs = sharedPreferencesDraleto.preferences
        if (prefs.getBoolean("ONBOARDING_ALL_SET", false)) return
        val bundle = Bundle()
        printEvent(
            "======== logevent setOnBoardingAllSet ", bundle, " =======", "LogEvent", this
        ).b(bundle, "onboardingAllSet")
        saveBooleanPref(prefs, "ONBOARDING_ALL_SET", true)
    }

    /** The onboarding's summary screen was reached in the planner flow, once per install. */
    fun setOnBoardingAllSetPlanner() {
        val prefs = sharedPreferencesDraleto.preferences
        if (prefs.getBoolean("ONBOARDING_ALL_SET_PLANNER", false)) return
        val bundle = Bundle()
        printEvent(
            "======== logevent setOnBoardingAllSetPlanner ", bundle, " =======", "LogEvent", this
        ).b(bundle, "onboardingAllSetPlanner")
        saveBooleanPref(prefs, "ONBOARDING_ALL_SET_PLANNER", true)
    }

    /** The add button of the onboarding's logging tutorial was tapped, once per install. */
    fun setOnBoardingTapAddTutorial() {
        val prefs = sharedPreferencesDraleto.preferences
        if (prefs.getBoolean("ONBOARDING_TAP_ADD_TUTORIAL", false)) return
        val bundle = Bundle()
        printEvent(
            "======== logevent setOnBoardingTapAddTutorial ", bundle, " =======", "LogEvent", this
        ).b(bundle, "onboardingTapAddTutorial")
        saveBooleanPref(prefs, "ONBOARDING_TAP_ADD_TUTORIAL", true)
    }

    /** The use the user picked in the onboarding (useCase: "planner", "trackCalories"), once per install. */
    fun setOnBoardingUsage(useCase: String) {
        val prefs = sharedPreferencesDraleto.preferences
        if (prefs.getBoolean("ONBOARDING_USAGE", false)) return
        val bundle = Bundle()
        bundle.putString("useCase", useCase)
        printEvent(
            "======== logevent setOnBoardingUsage ", bundle, " =======", "LogEvent", this
        ).b(bundle, "onboardingUsage")
        saveBooleanPref(prefs, "ONBOARDING_USAGE", true)
    }

    /** The app's preferences, under the name the onboarding screens read them by. */
    val sharedPreferences: AppPreferences
        get() = sharedPreferencesDraleto

    /** The logger that sends the events (this one), as the sheets reach it. */
    fun eventLogger(): DraletoEventLogger = this

    /** The meal variety chosen in the onboarding (high, moderate or low), once per install. */
    fun setOnBoardingVariety(variety: String) {
        val prefs = sharedPreferencesDraleto.preferences
        if (prefs.getBoolean("ONBOARDING_VARIETY", false)) return
        val bundle = Bundle()
        bundle.putString("variety", variety)
        printEvent(
            "======== logevent setOnBoardingVariety ", bundle, " =======", "LogEvent", this
        ).b(bundle, "onboardingVariety")
        saveBooleanPref(prefs, "ONBOARDING_VARIETY", true)
    }

    /** The goal chosen on the first onboarding screen, once per install. */
    fun setOnBoardingGoal(goal: String) {
        val prefs = sharedPreferencesDraleto.preferences
        if (prefs.getBoolean("ONBOARDING_GOAL", false)) return
        val bundle = Bundle()
        bundle.putString("goal", goal)
        printEvent(
            "======== logevent setOnBoardingGoal ", bundle, " =======", "LogEvent", this
        ).b(bundle, "onboardingGoal")
        saveBooleanPref(prefs, "ONBOARDING_GOAL", true)
    }

    // ------------------- SUPPORT CHAT ------------------- //

    /**
     * Fills the Crisp chat session with the user's profile data and logs the chat tap.
     */
    fun logTapChatCrisp(user: User) {
        setCrispUserSession(user)
        LogFormatter.logEvent(firebaseAnalytics, "tocaChatCrisp")
    }

    /**
     * Fills the Crisp chat session with the user's profile data (name, email and the session
     * fields the support team reads); the user saver calls it when the user is stored.
     */
    fun setCrispUserSession(user: User) {
        // user.preferences!! throws for a user without preferences before any Crisp call is made,
        // so the chat session is left unchanged in that case.
        val fetchBMI = CaloriesAndMacrosPreferences.fetchBMI(
            user.preferences!!.caloriesAndMacrosPreference.weightForCaloriesCalculation,
            user.height
        )
        // BMI below 18.5 is underweight, from 18.5 up to but not including 25 is normal, from 25
        // up to but not including 30 is overweight, and 30 or more is obese. A BMI of exactly 25.0
        // is overweight.
        val bmiRange = if (fetchBMI < 18.5) "underweight"
        else if (fetchBMI >= 18.5 && fetchBMI < 25.0) "normal"
        else if (fetchBMI >= 25.0 && fetchBMI < 30.0) "overweight" else "obese"
        var servingMeasure = "equivalencias"
        // The serving measure is gramos only with the planner on and equivalent serving sizes off;
        // any other combination reports equivalencias.
        if (user.diet.isPlannerOn && !user.diet.isUsingEquivalentServingSizes) {
            servingMeasure = "gramos"
        }
        val activityLevel = user.preferences?.exercisePreferences?.phyisicalActivityLevel
        // Levels 1, 2, 4 and 5 have their own labels; 3, a null level and any other value report
        // moderado.
        val activity = when (activityLevel) {
            1 -> "sedentario"
            2 -> "ligero"
            4 -> "alta"
            5 -> "atleta"
            else -> "moderado"
        }
        // A null preferences or exercise preferences gives the text "null", because toString is
        // called on the nullable Boolean.
        val lifting = user.preferences?.exercisePreferences?.isStrength.toString()
        var goal: DietGoal? = null
        // The loop keeps the first DietGoal whose value equals the user's goal, and goalValue is
        // that same value. The result is the user's goal when it matches an entry and an empty
        // string otherwise.
        for (entry in DietGoal.values()) {
            if (entry.value == user.diet.goal) {
                goal = entry
                break
            }
        }
        val goalValue = goal?.value ?: ""
        // The nickname and e-mail are set before the session strings; each setSessionString call
        // below stores one key-value pair in the chat session.
        Crisp.setUserNickname(user.name)
        Crisp.setUserEmail(user.email)
        Crisp.setSessionString("plataforma", "Android")
        Crisp.setSessionString("userIDDraleto", user.userID)
        Crisp.setSessionString("sexo", user.gender)
        Crisp.setSessionString("edad", user.age.toString())
        // BMI is computed again from the same inputs, so valorBmi holds the value that rangoBmi
        // was derived from, in plain toString form.
        Crisp.setSessionString(
            "valorBmi",
            CaloriesAndMacrosPreferences.fetchBMI(
                user.preferences!!.caloriesAndMacrosPreference.weightForCaloriesCalculation,
                user.height
            ).toString()
        )
        Crisp.setSessionString("rangoBmi", bmiRange)
        val locale = Locale.ROOT
        // Both lowercasings use Locale.ROOT, so the session values do not change with the device
        // language.
        Crisp.setSessionString("objetivo", goalValue.lowercase(locale))
        Crisp.setSessionString("vegan", user.isVegan.toString())
        Crisp.setSessionString("planner", user.diet.isPlannerOn.toString())
        Crisp.setSessionString("numeroComidas", user.diet.numberOfMeals.toString())
        Crisp.setSessionString("velocidad", user.diet.weightChangeVelocity.lowercase(locale))
        Crisp.setSessionString("pais", user.country)
        Crisp.setSessionString("premium", user.isPremium.toString())
        Crisp.setSessionString("medidasPorciones", servingMeasure)
        Crisp.setSessionString("nivelActividad", activity)
        Crisp.setSessionString("pesas", lifting)
        Crisp.setSessionString("versionApp", "21.0")
        Crisp.setSessionString("fechaCreacionCuenta", user.accountCreationDate.toString())
    }

    fun logScreenView(screenName: String?, screenClass: String?) {
        Log.d("logEvent", "---------- screenView $screenName ==============")
        // Uses the screen_view event name and the screen_name and screen_class keys that Firebase
        // Analytics defines for screen views. Either value may be null.
        firebaseAnalytics.b(
            BundleFactory.stringBundle("screen_name", screenName, "screen_class", screenClass),
            "screen_view"
        )
    }

    fun logTapAddBottomSheetLongPress(option: String?) {
        val bundle = e0_2.h("option", option)
        printEvent(" ======= tapAddBottomSheetLongPress ====== ", bundle, " ", "LogEvent", this)
            .b(bundle, "tapAddBottomSheetLongPress")
    }

    // ------------------- RECIPE CARD EVENTS METHODS ------------------- //

    fun logRecipeAddIngredient(finalRecipe: Recipe, food: Food, premium: Boolean, source: String) {
        try {
            // Only catalog recipes (not Geass, AI or user-made) are logged with their id.
            val isCatalogRecipe =
                !finalRecipe.isGeassRecipe && !finalRecipe.isGeneratedByAI && !finalRecipe.isCreatedByUser
            val name = finalRecipe.name
            // Non-catalog recipes send no id key at all, rather than an id mapped to null.
            val objectId = if (isCatalogRecipe) finalRecipe.objectId else null
            val ingredientName = food.name
            // serving is the food's main-portion text from generateNumberForMainPortion(false).
            val serving = food.generateNumberForMainPortion(false)
            val bundle = Bundle()
            bundle.putString("name", name)
            if (objectId != null) {
                bundle.putString("id", objectId)
            }
            bundle.putString("ingredient", ingredientName)
            bundle.putString("serving", serving)
            bundle.putBoolean("premium", premium)
            bundle.putString("source", source)
            // The send comes before the logcat line here, so a failing send leaves a Log.e entry
            // instead of the LogEvent line. The other recipe and food card methods below follow
            // this order.
            firebaseAnalytics.b(bundle, "recipeAddIngredient")
            Log.d("LogEvent", " ====== recipeAddIngredient ===== $bundle")
        } catch (e: Exception) {
            Log.e("LogEvent", "fail", e)
        }
    }

    fun logRecipeCardTapThreeDots(option: String?, source: String, premium: Boolean) {
        try {
            val bundle = Bundle()
            bundle.putString("option", option)
            bundle.putBoolean("premium", premium)
            bundle.putString("source", source)
            firebaseAnalytics.b(bundle, "recipeCardTapThreeDots")
            Log.d("LogEvent", " ====== recipeCardTapThreeDots ===== $bundle")
        } catch (e: Exception) {
            Log.e("LogEvent", "fail", e)
        }
    }

    /** logRecipeCardTapThreeDots under the argument names the recipe sheet's menu uses. */
    fun logRecipeCardTapThreeDots(action: String?, isPremium: Boolean, recipeSource: String) =
        logRecipeCardTapThreeDots(option = action, source = recipeSource, premium = isPremium)

    fun logRecipeDeletePlan(finalRecipe: Recipe, type: String?, premium: Boolean, source: String) {
        try {
            val isCatalogRecipe =
                !finalRecipe.isGeassRecipe && !finalRecipe.isGeneratedByAI && !finalRecipe.isCreatedByUser
            val name = finalRecipe.name
            val objectId = if (isCatalogRecipe) finalRecipe.objectId else null
            val bundle = Bundle()
            bundle.putString("name", name)
            if (objectId != null) {
                bundle.putString("id", objectId)
            }
            bundle.putString("type", type)
            bundle.putBoolean("premium", premium)
            bundle.putString("source", source)
            firebaseAnalytics.b(bundle, "recipeDeletePlan")
            Log.d("LogEvent", " ====== recipeDeletePlan ===== $bundle")
        } catch (e: Exception) {
            Log.e("LogEvent", "fail", e)
        }
    }

    fun logRecipeSendFeedback(finalRecipe: Recipe, rating: Int, source: String) {
        try {
            val isCatalogRecipe =
                !finalRecipe.isGeassRecipe && !finalRecipe.isGeneratedByAI && !finalRecipe.isCreatedByUser
            val name = finalRecipe.name
            val objectId = if (isCatalogRecipe) finalRecipe.objectId else null
            val bundle = Bundle()
            bundle.putString("name", name)
            if (objectId != null) {
                bundle.putString("id", objectId)
            }
            // premium comes from the session through isPremiumUser; this method has no premium
            // argument.
            bundle.putBoolean("premium", isPremiumUser)
            bundle.putInt("rating", rating)
            bundle.putString("source", source)
            firebaseAnalytics.b(bundle, "recipeSendFeedback")
            Log.d("LogEvent", " ====== recipeSendFeedback ===== $bundle")
        } catch (e: Exception) {
            Log.e("LogEvent", "fail", e)
        }
    }

    fun logRecipeTapArrowMenu(finalRecipe: Recipe, type: String?, premium: Boolean, source: String) {
        try {
            val isCatalogRecipe =
                !finalRecipe.isGeassRecipe && !finalRecipe.isGeneratedByAI && !finalRecipe.isCreatedByUser
            val name = finalRecipe.name
            val objectId = if (isCatalogRecipe) finalRecipe.objectId else null
            val bundle = Bundle()
            bundle.putString("name", name)
            if (objectId != null) {
                bundle.putString("id", objectId)
            }
            bundle.putString("type", type)
            bundle.putBoolean("premium", premium)
            bundle.putString("source", source)
            firebaseAnalytics.b(bundle, "recipeTapArrowMenu")
            Log.d("LogEvent", " ====== recipeTapArrowMenu ===== $bundle")
        } catch (e: Exception) {
            Log.e("LogEvent", "fail", e)
        }
    }

    fun logSaveRecipe(
        user: User,
        recipe: Recipe,
        origin: String,
        mealType: String?,
        saveType: String?,
        recommender: Int,
        position: Int,
        source: String,
        saved: Boolean
    ) {
        try {
            val isCatalogRecipe =
                !recipe.isGeassRecipe && !recipe.isGeneratedByAI && !recipe.isCreatedByUser
            // These are the default preferences reached through the constructor's context, read
            // only for the expVersion key.
            val preferences: SharedPreferences = StringResources.getDefaultPreferences(context)
            val bundle = Bundle()
            bundle.putString("user_id", user.userID)
            bundle.putString("recipeName", recipe.name)
            bundle.putString("mealType", mealType)
            val locale = Locale.ROOT
            bundle.putString("databaseLanguage", user.databaseLanguage.uppercase(locale))
            bundle.putBoolean("saved", saved)
            bundle.putString("source", source)
            // position, recipeID, origin, recommender, country and saveType go only with catalog
            // recipes. Other recipes send just the user id, name, meal type, database language,
            // saved and source, plus expVersion when set.
            if (isCatalogRecipe) {
                // -1 leaves the position out; any other position is sent plus one, so 0 becomes 1.
                if (position != -1) {
                    bundle.putInt("position", position + 1)
                }
                bundle.putString("recipeID", recipe.objectId)
                bundle.putString("origin", origin)
                bundle.putInt("recommender", recommender)
                bundle.putString("country", recipe.country.uppercase(locale))
                bundle.putString("saveType", saveType)
            }
            // expVersion is written only when the default preferences hold it.
            val expVersion = preferences.getString("expVersion", null)
            if (expVersion != null) {
                bundle.putString("expVersion", expVersion)
            }
            Log.d("LogEvent", " ========= saveRecipe $bundle =========== ")
            firebaseAnalytics.b(bundle, "saveRecipe")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logCreateRecipe(recipe: Recipe) {
        val bundle = Bundle()
        val tags = recipe.recipeTags
        // Only tags that are set are written, each as true, so a missing key means the tag is off.
        // Some keys differ from the tag names: the shake tag goes under smoothies, and the
        // shellfish-free tag under noSeafood.
        if (tags.hasBreakfastTag) bundle.putBoolean("breakfast", true)
        if (tags.hasLunchTag) bundle.putBoolean("lunch", true)
        if (tags.hasDinnerTag) bundle.putBoolean("dinner", true)
        if (tags.hasMidMorningTag) bundle.putBoolean("morningSnack", true)
        if (tags.hasMidAfternoonTag) bundle.putBoolean("afternoonSnack", true)
        if (tags.hasPreWorkoutTag) bundle.putBoolean("preWorkout", true)
        if (tags.hasPostWorkoutTag) bundle.putBoolean("postWorkout", true)
        if (tags.hasSandwichTag) bundle.putBoolean("sandwich", true)
        if (tags.hasTortillaTag) bundle.putBoolean("tortilla", true)
        if (tags.hasShakeTag) bundle.putBoolean("smoothies", true)
        if (tags.hasDessertTag) bundle.putBoolean("desserts", true)
        if (tags.hasSaladTag) bundle.putBoolean("salads", true)
        if (tags.hasComplementaryMeal) bundle.putBoolean("sides", true)
        if (tags.hasSaladDressingTag) bundle.putBoolean("saladDressings", true)
        if (tags.hasSauceTag) bundle.putBoolean("saucesAndDressings", true)
        if (tags.hasSoupTag) bundle.putBoolean("soupsAndCreams", true)
        if (tags.hasVeganTag) bundle.putBoolean("vegan", true)
        if (tags.hasVegetarianTag) bundle.putBoolean("vegetarian", true)
        if (tags.hasGlutenFreeTag) bundle.putBoolean("glutenFree", true)
        if (tags.hasLactoseFreeTag) bundle.putBoolean("lactoseFree", true)
        if (tags.hasShellFishFreeTag) bundle.putBoolean("noSeafood", true)
        if (tags.hasSweetTag) bundle.putBoolean("sweet", true)
        if (tags.hasSaltyTag) bundle.putBoolean("salty", true)
        if (tags.hasSpicyTag) bundle.putBoolean("spicy", true)
        if (tags.hasStoveTag) bundle.putBoolean("stovetop", true)
        if (tags.hasMicroWaveTag) bundle.putBoolean("microwave", true)
        if (tags.hasOvenTag) bundle.putBoolean("oven", true)
        if (tags.hasAirFryerTag) bundle.putBoolean("airFryer", true)
        if (tags.hasNoCookingTag) bundle.putBoolean("noCook", true)
        val brand = recipe.brand
        // brand goes in only when it is neither null nor empty.
        if (!brand.isNullOrEmpty()) {
            bundle.putString("brand", recipe.brand)
        }
        AppUtils.logEvent("createRecipe ", bundle, "LogEvent", this).b(bundle, "createRecipe")
    }

    fun logSuggestionCardShowed(
        type: String?,
        recipe: Recipe?,
        foods: ArrayList<Food>?,
        recommender: Int,
        databaselangage: String,
        position: Int
    ) {
        try {
            val bundle = Bundle()
            bundle.putString("type", type)
            // name, objectId and country come only from the recipe; both country and
            // databaseLanguage are upper-cased with Locale.ROOT.
            if (recipe != null) {
                bundle.putString("name", recipe.name)
                bundle.putString("objectId", recipe.objectId)
                val locale = Locale.ROOT
                bundle.putString("country", recipe.country.uppercase(locale))
                bundle.putInt("recommender", recommender)
                bundle.putString("databaseLanguage", databaselangage.uppercase(locale))
                bundle.putInt("position", position + 1)
            }
            // When both a recipe and foods are given, the food block writes recommender,
            // databaseLanguage and position again with the same values. Food keys are numbered
            // from 1.
            if (foods != null && !foods.isEmpty()) {
                var i = 0
                for (food in foods) {
                    i++
                    bundle.putString("food_id_$i", food.firestoreId)
                    bundle.putString("food_slug_$i", food.name)
                }
                bundle.putInt("recommender", recommender)
                bundle.putString("databaseLanguage", databaselangage.uppercase(Locale.ROOT))
                bundle.putInt("position", position + 1)
            }
            Log.d("logEvent", " ========= logevent setSuggestionCardShowed $bundle =========== ")
            firebaseAnalytics.b(bundle, "suggestionCardShowed")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logApplyForYouSort(sortFilter: RecipeSortFilter, type: String?) {
        // The labels follow RecipeSortFilter's ordinals, so reordering that enum changes which
        // label each sort receives.
        val sortType = when (sortFilter.ordinal) {
            12 -> "date - newest first"
            13 -> "date - oldest first"
            9 -> "cooking time - low to high"
            8 -> "cooking time - high to low"
            1 -> "calories - low to high"
            0 -> "calories - high to low"
            3 -> "proteins - low to high"
            2 -> "proteins - high to low"
            5 -> "carbohydrates - low to high"
            4 -> "carbohydrates - high to low"
            7 -> "fats - low to high"
            6 -> "fats - high to low"
            else -> ""
        }
        // Ordinals 10 and 11, and any above 13, map to an empty string, and nothing is then logged
        // or sent.
        if (sortType.length > 0) {
            val bundle = BundleFactory.stringBundle("sortType", sortType, "type", type)
            printEvent(" ========= logevent setApplyForYouSort ", bundle, " =========== ", "logEvent", this)
                .b(bundle, "applyForYouSort")
        }
    }

    // ------------------- FOOD CARD EVENTS METHODS ------------------- //

    fun logFoodCardTapThreeDots(option: String?, source: String, premium: Boolean) {
        try {
            val bundle = Bundle()
            bundle.putString("option", option)
            bundle.putBoolean("premium", premium)
            bundle.putString("source", source)
            firebaseAnalytics.b(bundle, "foodCardTapThreeDots")
            Log.d("LogEvent", " ====== foodCardTapThreeDots ===== $bundle")
        } catch (e: Exception) {
            Log.e("LogEvent", "fail", e)
        }
    }

    fun logSaveFood(finalFood: Food, source: String, saved: Boolean) {
        try {
            // Only verified catalog foods are logged with brand and id.
            val isCatalogFood =
                finalFood.isVerified == true && !finalFood.isGeneratedByAI && !finalFood.isCreatedByUser
            val name = finalFood.name
            var brand: String? = null
            if (isCatalogFood) {
                brand = finalFood.brand
                // A catalog food with an empty brand is sent as genérico.
                if (brand.length == 0) {
                    brand = "gen\u00e9rico"
                }
            }
            // Non-catalog foods send neither brand nor id.
            val objectId = if (isCatalogFood) finalFood.objectId else null
            val bundle = Bundle()
            bundle.putString("name", name)
            if (brand != null) {
                bundle.putString("brand", brand)
            }
            if (objectId != null) {
                bundle.putString("id", objectId)
            }
            bundle.putBoolean("saved", saved)
            bundle.putString("source", source)
            firebaseAnalytics.b(bundle, "saveFood")
            Log.d("LogEvent", " ====== saveFood ===== $bundle")
        } catch (e: Exception) {
            Log.e("LogEvent", "fail", e)
        }
    }

    fun logFoodDeletePlan(finalFood: Food, type: String?, source: String) {
        try {
            val isCatalogFood =
                finalFood.isVerified == true && !finalFood.isGeneratedByAI && !finalFood.isCreatedByUser
            val name = finalFood.name
            var brand: String? = null
            if (isCatalogFood) {
                brand = finalFood.brand
                if (brand.length == 0) {
                    brand = "gen\u00e9rico"
                }
            }
            val objectId = if (isCatalogFood) finalFood.objectId else null
            val bundle = Bundle()
            bundle.putString("name", name)
            if (brand != null) {
                bundle.putString("brand", brand)
            }
            if (objectId != null) {
                bundle.putString("id", objectId)
            }
            bundle.putString("type", type)
            bundle.putString("source", source)
            firebaseAnalytics.b(bundle, "foodDeletePlan")
            Log.d("LogEvent", " ====== foodDeletePlan ===== $bundle")
        } catch (e: Exception) {
            Log.e("LogEvent", "fail", e)
        }
    }

    fun logFoodTapArrowMenu(finalFood: Food, type: String?, premium: Boolean, source: String) {
        try {
            val isCatalogFood =
                finalFood.isVerified == true && !finalFood.isGeneratedByAI && !finalFood.isCreatedByUser
            val name = finalFood.name
            var brand: String? = null
            if (isCatalogFood) {
                brand = finalFood.brand
                if (brand.length == 0) {
                    brand = "gen\u00e9rico"
                }
            }
            val objectId = if (isCatalogFood) finalFood.objectId else null
            val bundle = Bundle()
            bundle.putString("name", name)
            if (brand != null) {
                bundle.putString("brand", brand)
            }
            if (objectId != null) {
                bundle.putString("id", objectId)
            }
            bundle.putString("type", type)
            bundle.putBoolean("premium", premium)
            bundle.putString("source", source)
            firebaseAnalytics.b(bundle, "foodTapArrowMenu")
            Log.d("LogEvent", " ====== foodTapArrowMenu ===== $bundle")
        } catch (e: Exception) {
            Log.e("LogEvent", "fail", e)
        }
    }

    fun logFoodScan(barCode: String?, country: String?, success: Boolean, freelancer: Boolean) {
        // A freelancer scan returns before anything is built, so every foodScan that is sent
        // carries freelancer false.
        if (freelancer) {
            return
        }
        Log.d("logEvent", "---------- foodscan $success==============")
        val analytics = firebaseAnalytics
        val bundle = Bundle()
        bundle.putBoolean("foodScanSuccess", success)
        bundle.putString("barCode", barCode)
        bundle.putBoolean("freelancer", freelancer)
        bundle.putString("country", country)
        analytics.b(bundle, "foodScan")
    }

    // ------------------- DATABASE AND REPORT EVENTS METHODS ------------------- //

    fun logDatabaseChangeCountry(country: String?, lastCountry: String?, database: String?) {
        val bundle = BundleFactory.stringBundle("country", country, "lastCountry", lastCountry)
        bundle.putString("database", database)
        Log.d("LogEvent", "====== setDatabaseChangeCountry ======== $bundle")
        firebaseAnalytics.b(bundle, "databaseChangeCountry")
    }

    fun logReportFoodSent(photoPackage: Boolean, photoLabel: Boolean, barcode: Boolean) {
        // AppUtils.booleanBundle is called with the two keys first and their values after; barcode
        // is added on its own.
        val bundle = AppUtils.booleanBundle("photoPackage", "photoLabel", photoPackage, photoLabel)
        bundle.putBoolean("barcode", barcode)
        Log.d("LogEvent", "====== setReportFoodSent ======== $bundle")
        firebaseAnalytics.b(bundle, "reportFoodSent")
    }

    fun logWbTapButton(buttonTapped: String?, premium: Boolean) {
        val bundle = Bundle()
        bundle.putString("buttonTapped", buttonTapped)
        bundle.putBoolean("premium", premium)
        printEvent("====== wbTapButton ", bundle, " ======== ", "LogEvent", this)
            .b(bundle, "wbTapButton")
    }

    // ------------------- SHOPPING LIST EVENTS METHODS ------------------- //

    fun logShoppingListExport(source: String) {
        try {
            val bundle = Bundle()
            bundle.putString("source", source)
            Log.d("LogEvent", "=========== setShoppingListExport $bundle ===============")
            firebaseAnalytics.b(bundle, "shoppingListExport")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logShoppingListExportSelect(source: String, type: String?) {
        try {
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putString("type", type)
            Log.d("LogEvent", "=========== setShoppingListExportSelect $bundle ===============")
            firebaseAnalytics.b(bundle, "shoppingListExportSelect")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The user changed the shopping list's range to [startDate] .. [endDate] (logged when it closes). */
    fun setShoppingListChangesDates(source: String, startDate: Date, endDate: Date) {
        try {
            val bundle = Bundle()
            bundle.putString("source", source)
            // Each date is formatted as day-month-year with two-digit day and month, using
            // Locale.US so digits and separators do not follow the device locale. A new formatter
            // is made for each value, so no SimpleDateFormat is shared between threads.
            bundle.putString("startDate", SimpleDateFormat("dd-MM-yyyy", Locale.US).format(startDate))
            bundle.putString("endDate", SimpleDateFormat("dd-MM-yyyy", Locale.US).format(endDate))
            Log.d("LogEvent", "=========== shoppingListChangesDates $bundle ===============")
            firebaseAnalytics.b(bundle, "shoppingListChangesDates")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The shopping list of the chosen range had no products. */
    fun setShoppingListNoResults(source: String) = logShoppingListEvent(source, "shoppingListNoResults")

    /** The shopping list opened from the planner was closed with its action (back to the quick results). */
    fun setShoppingListQuickResultsShoppingListFragment(source: String) =
        logShoppingListEvent(source, "shoppingListQuickResults")

    /** The shopping list was closed with its action to see the plan. */
    fun setShoppingListSeePlanShoppingListFragment(source: String) =
        logShoppingListEvent(source, "shoppingListSeePlan")

    /**
     * Used by the three shopping-list events above that carry only a source; name serves as both
     * the logcat text and the event name.
     */
    private fun logShoppingListEvent(source: String, name: String) {
        try {
            val bundle = Bundle()
            bundle.putString("source", source)
            Log.d("LogEvent", "=========== $name $bundle ===============")
            firebaseAnalytics.b(bundle, name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ------------------- REACTIVATION BANNER EVENTS METHODS ------------------- //

    fun logBannerReactivatePurchase(bannerDays: Int, source: String) {
        // 0 to 3 days get their own labels, and every other value, negative ones included, is sent
        // as +3days. The purchase and tap events use the same mapping.
        val bundle = BundleFactory.stringBundle(
            "source", source, "bannerType",
            when (bannerDays) {
                0 -> "today"
                1 -> "1day"
                2 -> "2days"
                3 -> "3days"
                else -> "+3days"
            }
        )
        printEvent("====== bannerReactivatePurchase ", bundle, " ======== ", "LogEvent", this)
            .b(bundle, "bannerReactivatePurchase")
    }

    fun logBannerReactivateTap(bannerDays: Int, source: String?) {
        val bundle = BundleFactory.stringBundle(
            "source", source, "bannerType",
            when (bannerDays) {
                0 -> "today"
                1 -> "1day"
                2 -> "2days"
                3 -> "3days"
                else -> "+3days"
            }
        )
        printEvent("====== bannerReactivateTap ", bundle, " ======== ", "LogEvent", this)
            .b(bundle, "bannerReactivateTap")
    }

    fun logStreaksWeeklyShareOptions(options: String?) {
        try {
            val bundle = Bundle()
            bundle.putString("options", options)
            Log.d("LogEvent", "=========== setStreaksWeeklyShareOptions $bundle ===============")
            firebaseAnalytics.b(bundle, "streaksWeeklyShareOptions")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logLogIn(loadingTime: Long) {
        try {
            val bundle = Bundle()
            // The Long is widened to Double and passed through getCompleteData with one decimal.
            // saveLoginDuration calls this with whole seconds.
            bundle.putDouble("loadingTime", getCompleteData(double = loadingTime.toDouble(), decimals = 1))
            Log.d("LogEvent", "=========== setLoginEvent $bundle ===============")
            firebaseAnalytics.b(bundle, "logIn")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The log-in's duration in whole seconds ([logLogIn]), as the e-mail sign-in reports it. */
    fun saveLoginDuration(seconds: Long) = logLogIn(seconds)

    /** The signed-in user's premium status as a user property ([setPremiumUserProperty]). */
    fun updatePremiumStatus(premium: Boolean) = setPremiumUserProperty(premium)

    /** A sign-in of [userId] with [method] ("email", "google", ...): the analytics user and its properties. */
    fun registerLogin(userId: String, user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User, method: String) {
        // Sets the analytics user id first, then the loginMethod property, then premium through
        // setPremiumUserProperty. No event is sent.
        firebaseAnalytics.setUserId(userId)
        firebaseAnalytics.setUserProperty("loginMethod", method)
        setPremiumUserProperty(user.isPremium)
    }

    // ------------------- UNDER THE NAMES THE SCREENS CALL ------------------- //

    /** The analytics instance, for callers that send an event of their own. */
    val analytics: FirebaseAnalytics get() = firebaseAnalytics

    /** The analytics instance (the screens call it as a function too). */
    fun analytics(): FirebaseAnalytics = firebaseAnalytics

    /**
     * Returns the same instance as the analytics property. Like the other analytics accessors
     * here, it throws when firebaseAnalytics is unset.
     */
    fun firebaseAnalytics(): FirebaseAnalytics = firebaseAnalytics

    @JvmName("requireFirebaseAnalytics")
    fun getFirebaseAnalytics(): FirebaseAnalytics = firebaseAnalytics

    /**
     * Writes [prefix], [bundle] and [suffix] to the debug log under [tag] and gives this logger, so
     * the caller sends the event with [log] (the paywall's offer events).
     */
    fun logAndGetAnalytics(prefix: String, bundle: Bundle?, suffix: String, tag: String): DraletoEventLogger {
        android.util.Log.d(tag, StringBuilder(prefix).append(bundle).append(suffix).toString())
        // Returns this logger rather than the analytics instance, unlike printEvent, so the caller
        // chains log or logEvent.
        return this
    }

    /** Sends the event [name] with [params], as [logEvent]. */
    fun log(params: Bundle?, name: String) = logEvent(params, name)

    /** This logger under the name the NPS dialog sends its events through (logEvent(bundle, name)). */
    fun getAppLoggerHelper(): DraletoEventLogger = this

    /** The analytics instance under the name some screens use. */
    val eventLogger: FirebaseAnalytics get() = firebaseAnalytics

    /** This logger, under the name the database tab's event blocks reach it by. */
    val logger: DraletoEventLogger get() = this

    /** This logger, as the recipe sheet and the database tab's result callbacks send their events through it. */
    fun getEventLogger(vararg unused: Unit): DraletoEventLogger = this

    /** This logger, as the fasting screens send their events through it. */
    fun eventTracker(): DraletoEventLogger = this

    /** Sends one event without parameters. */
    fun logEvent(name: String) = logEvent(null, name)

    /** Sends one event with the given parameters. */
    fun logEvent(params: Bundle?, name: String) {
        // Every alias here that sends an event ends in this method. A null params is printed as
        // null and passed to b unchanged.
        Log.d("LogEvent", "====== $name $params ======")
        firebaseAnalytics.b(params, name)
    }

    /** A tab of the log-items sheet was tapped ([tab]: "for you", "list", "search", "scan", "voice"). */
    fun trackTab(tab: String) =
        logEvent(Bundle().apply { putString("tab", tab) }, "logItemTabTapped")

    /**
     * The promotion sheet of a feature ([feature]: "draletoCoach", "draletoGeass") was shown,
     * closed after [seconds] without taking it, or taken after [seconds] (the sheets' own button).
     */
    fun trackOpen(feature: String) =
        logEvent(Bundle().apply { putString("feature", feature) }, "featureSheetOpen")

    /**
     * Dismiss and click carry the same two keys and differ only in the event name; seconds is
     * stored as the given Int.
     */
    fun trackDismiss(seconds: Int, feature: String) =
        logEvent(Bundle().apply { putString("feature", feature); putInt("seconds", seconds) }, "featureSheetDismiss")

    fun trackClick(seconds: Int, feature: String) =
        logEvent(Bundle().apply { putString("feature", feature); putInt("seconds", seconds) }, "featureSheetClick")

    /**
     * This and the forwarders below pass their arguments unchanged to the named method. Their
     * gates, key names and failure handling are therefore those of the target.
     */
    fun logCoachMessage(source: String?, message: String?, chatID: Long?, record: DailyRecord?) =
        logCoachMessageSuccess(source, message, chatID, record)

    fun logCoachError(source: String?, chatID: Long?, failMessage: String) =
        logCoachMessageFail(source, chatID, failMessage)

    fun logInviteFamilyMember(source: String?, priveRiaId: Int?) =
        logFamilyInviteMembers(source, priveRiaId)

    /**
     * Sends onboardingReferralCodeApply, whose debug line goes through println.
     */
    fun logReferralCodeApplied() = logOnboardingReferralCodeApply()

    fun logBarcodeGtinCorrected(oldBarcode: String?, newBarcode: String?) =
        logFixedBarcode(oldBarcode, newBarcode)

    /**
     * Parameterless, like logPreviousDayTap. The logcat line comes first, then
     * LogFormatter.logEvent receives the analytics instance and the event name.
     */
    fun setPlanSearchBarTap() {
        Log.d("LogEvent", "========= planSearchBarTap ==========")
        LogFormatter.logEvent(firebaseAnalytics, "planSearchBarTap")
    }

    /** The reactivate button of the subscription-expired screen was tapped (a product to buy again). */
    fun setSubscriptionReactivedTap() {
        Log.d("LogEvent", "========= subscriptionReactivedTap ==========")
        LogFormatter.logEvent(firebaseAnalytics, "subscriptionReactivedTap")
    }

    fun setTapAddBottomsheet() {
        Log.d("LogEvent", "========= tapAddBottomSheet ==========")
        LogFormatter.logEvent(firebaseAnalytics, "tapAddBottomSheet")
    }

    fun logSelectMetabolicAdjustmentFromCalendar() {
        Log.d("LogEvent", "========= selectMetabolicAdjustmentFromCalendar ==========")
        LogFormatter.logEvent(firebaseAnalytics, "selectMetabolicAdjustmentFromCalendar")
    }

    /** The plan variant (A/B test) the user was shown, and where. */
    fun logPlanVariant(variantId: String?, source: String?) {
        try {
            val bundle = BundleFactory.stringBundle("variantId", variantId, "source", source)
            Log.d("LogEvent", "========= planVariant $bundle ==========")
            firebaseAnalytics.b(bundle, "planVariant")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The day's logged calories went over 110% of the target; isToday tells whether it is today. */
    fun setLoggedDayOutOfRange(isToday: Boolean) {
        try {
            val bundle = Bundle()
            bundle.putBoolean("isToday", isToday)
            Log.d("LogEvent", "========= loggedDayOutOfRange $bundle ==========")
            firebaseAnalytics.b(bundle, "loggedDayOutOfRange")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setUniversalSearchTap(isPremium: Boolean, language: String?, databaseLanguage: String?, country: String?) {
        try {
            // language and databaseLanguage start the bundle through BundleFactory.stringBundle;
            // country and isPremium are added after.
            val bundle = BundleFactory.stringBundle("language", language, "databaseLanguage", databaseLanguage)
            bundle.putString("country", country)
            bundle.putBoolean("isPremium", isPremium)
            Log.d("LogEvent", "========= universalSearchTap $bundle ==========")
            firebaseAnalytics.b(bundle, "universalSearchTap")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The user opened the Geass information sheet from the given screen. */
    fun setGeassTapInfo(fragmentSource: String?, premium: Boolean) {
        try {
            val bundle = Bundle()
            bundle.putString("source", fragmentSource)
            bundle.putBoolean("isPremium", premium)
            Log.d("LogEvent", "====== geassTapInfo $bundle ======")
            firebaseAnalytics.b(bundle, "geassTapInfo")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** A whole shared day was added to daysCount days, replacing ("addAndReplace") or keeping what was there. */
    fun logDayTemplateAdded(mode: String?, daysCount: Int, fromTemplate: Boolean) {
        try {
            val bundle = Bundle()
            bundle.putString("mode", mode)
            bundle.putInt("daysCount", daysCount)
            bundle.putBoolean("fromTemplate", fromTemplate)
            Log.d("LogEvent", "====== dayTemplateAdded $bundle ======")
            firebaseAnalytics.b(bundle, "dayTemplateAdded")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** A shared meal was added to daysCount days, replacing ("addAndReplace") or keeping what was there. */
    fun logTemplateAdded(mode: String?, daysCount: Int, fromTemplate: Boolean) {
        try {
            val bundle = Bundle()
            bundle.putString("mode", mode)
            bundle.putInt("daysCount", daysCount)
            bundle.putBoolean("fromTemplate", fromTemplate)
            Log.d("LogEvent", "====== templateAdded $bundle ======")
            firebaseAnalytics.b(bundle, "templateAdded")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The paywall at the end of the onboarding was shown. */
    fun onBoardingPaywall() = logPaywallEvent("onBoardingPaywall")

    /** The paywall was shown with the offer for a returning user. */
    fun showOfferWelcomeBack() = logPaywallEvent("showOfferWelcomeBack")

    /** The paywall was shown with the offer for a heavy user. */
    fun showOfferHeavyUser() = logPaywallEvent("showOfferHeavyUser")

    /** The paywall was shown with the offer of a completed day. */
    fun showOfferDayCompleted() = logPaywallEvent("showOfferDayCompleted")

    /**
     * The four paywall events above share this path with an empty bundle, so only the name tells
     * them apart. A failure is printed and the event is dropped.
     */
    private fun logPaywallEvent(name: String) {
        try {
            Log.d("LogEvent", "====== $name ======")
            firebaseAnalytics.b(Bundle(), name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The paywall was shown from [source] on the user's [day] of use. */
    fun logPaywallViewed(day: Int, source: String) {
        try {
            val bundle = Bundle()
            bundle.putInt("day", day)
            bundle.putString("source", source)
            Log.d("LogEvent", "====== paywallViewed $bundle ======")
            firebaseAnalytics.b(bundle, "paywallViewed")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ------------------- MORE EVENTS THE SCREENS LOG ------------------- //

    /** This logger, under the name the plan tab and the fasting plan view send their events through. */
    val analyticsLogger: DraletoEventLogger get() = this

    /** This logger, as [analyticsLogger] (some screens call it as a function). */
    fun analyticsLogger(): DraletoEventLogger = this

    /** The streaks entry of the plan tab was tapped (the streaks sheet opens). */
    fun tapStreaks() {
        Log.d("LogEvent", "========= tapStreaks ==========")
        LogFormatter.logEvent(firebaseAnalytics, "tapStreaks")
    }

    /**
     * A food already among the meal's replacement bookmarks was tapped again in the top-left
     * bookmark of the replacements screen (it is taken out of them): the meal, whether it was the
     * qualifier's pick and whether the user is premium.
     */
    fun logTapAlreadyReplacementBookmarkTopLeft(addMealName: String?, isQualifier: Boolean, premium: Boolean) {
        try {
            val bundle = Bundle()
            bundle.putString("meal", addMealName)
            bundle.putBoolean("isQualifier", isQualifier)
            bundle.putBoolean("isPremium", premium)
            Log.d("LogEvent", "====== tapAlreadyReplacementBookmarkTopLeft $bundle ======")
            firebaseAnalytics.b(bundle, "tapAlreadyReplacementBookmarkTopLeft")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The meal's copy option was picked from [source] (e.g. "mealThreeDots"). */
    fun logCopyMealClicked(source: String?) =
        logEvent(Bundle().apply { putString("source", source) }, "copyMealClicked")

    /** The meal's duplicate option was picked from [source] (e.g. "mealThreeDots"). */
    fun logDuplicateMealClicked(source: String?) =
        logEvent(Bundle().apply { putString("source", source) }, "duplicateMealClicked")

    /** The day shown in the meal plan builder's week was changed. */
    fun logPlanDayChanged() = logEvent("planDayChanged")

    /** A search of the recipe screens found nothing ([type], e.g. "no foods") for [query]. */
    fun logEmptyResult(type: String?, query: String?, isPremium: Boolean) =
        logEvent(Bundle().apply {
            // All three values go in even when null. The apply block fills the new Bundle before
            // logEvent receives it.
            putString("type", type); putString("query", query); putBoolean("isPremium", isPremium)
        }, "emptyResult")

    /** A recipe ([title]) was opened from the results of [query]. */
    fun logRecipeOpened(title: String?, query: String?, isPremium: Boolean) =
        logEvent(Bundle().apply {
            putString("recipe", title); putString("query", query); putBoolean("isPremium", isPremium)
        }, "recipeOpened")

    /** The notification permission was accepted from the app's own prompt. */
    fun logNotificationPermissionAccepted() = logEvent("notificationPermissionAccepted")

    /** The notification permission was accepted in the system's own dialog (Android 14 and later). */
    fun setNotificationAcceptNative() = logEvent("notificationAcceptNative")

    /** The notification ask of the calorie-tracking onboarding test was accepted. */
    fun testNotiAskAcceptedTrackCaloriesOnOnboarding() = logEvent("testNotiAskAcceptedTrackCaloriesOnOnboarding")

    /** A product that is not in the database was sent for review ([barcode]). */
    fun setFoodSentFreelancer(barcode: String?) =
        logEvent(Bundle().apply { putString("barcode", barcode) }, "foodSentFreelancer")

    /** The user opened the gallery from the Geass (photo) scanner of the given screen. */
    fun setGeassTapGallery(fragmentSource: String?, premium: Boolean) {
        try {
            val bundle = Bundle()
            bundle.putString("source", fragmentSource)
            bundle.putBoolean("isPremium", premium)
            Log.d("LogEvent", "====== geassTapGallery $bundle ======")
            firebaseAnalytics.b(bundle, "geassTapGallery")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The results of the suggestions' filters were shown: which filter groups changed. */
    fun setSuggestionsFiltersShowResults(
        isPremium: Boolean,
        timeDurationChange: Boolean,
        caloriesRangeChange: Boolean,
        attributesChange: Boolean,
        specialsChange: Boolean,
        dietaryPreferencesChange: Boolean,
        tasteChange: Boolean,
        toolsChange: Boolean
    ) = logEvent(Bundle().apply {
        // Each flag is written whether true or false, so this event always carries all eight keys.
        putBoolean("isPremium", isPremium)
        putBoolean("timeDuration", timeDurationChange)
        putBoolean("caloriesRange", caloriesRangeChange)
        putBoolean("attributes", attributesChange)
        putBoolean("specials", specialsChange)
        putBoolean("dietaryPreferences", dietaryPreferencesChange)
        putBoolean("taste", tasteChange)
        putBoolean("tools", toolsChange)
    }, "suggestionsFiltersShowResults")

    /** The NPS question of the onboarding was answered with [rating] (0-10) in [country]. */
    fun logNpsOnboardingEvent(rating: Int, country: String?) =
        logEvent(Bundle().apply { putInt("rating", rating); putString("country", country) }, "npsOnboarding")

    /** The user signed in (or up) with [method] (e.g. "google"). */
    fun trackSignInMethod(method: String?) =
        logEvent(Bundle().apply { putString("method", method) }, "signInMethod")

    /**
     * The page of a notification's bottom sheet was read to its end ([data]: the notification's
     * own data; its notificationId names the page), as logNotificationCallToAction names it.
     */
    fun setNotificationBottomSheetRead(data: com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DataPushCustom) {
        try {
            val bundle = Bundle()
            // notificationId and strategy go under the same notificationID and type keys that
            // logNotificationCallToAction uses.
            bundle.putString("notificationID", data.notificationId)
            bundle.putString("type", data.strategy)
            Log.d("LogEvent", "======== notificationBottomSheetRead $bundle ===========")
            firebaseAnalytics.b(bundle, "notificationBottomSheetRead")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The onboarding's log-meals tutorial was shown. */
    fun showOnboardingLogMeals() = logEvent("showOnboardingLogMeals")
}
