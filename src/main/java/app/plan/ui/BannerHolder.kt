/*
 * Builds the banner cards shown in a horizontal ViewPager2 inside a plan list row. Each card is
 * chosen from stored preferences, the user's premium state, the plan view model's daily records
 * and the current meal-plan-builder dates. refreshBanners does all the work in one pass: it puts a
 * fresh FeedAdapter on the pager, re-attaches the page-change callback and appends cards in a
 * fixed order. It then either hides the pager or fills the adapter and posts a follow-up runnable.
 * Several branches also write preference flags, so one refresh changes what the next one shows.
 */
package app.plan.ui

import app.coach2.flattenMealItems
import app.planner2.isPremium
import app.planner2.geassData
import android.util.Log
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.animation3.PaywallScreen
import app.binding.SingleViewBinding
import app.chat.ui.toTitleCase
import app.coach2.CoachUiHelpers
import app.common.CommonUtils
import app.data.preferences.getFreeTrialResponse
import app.dispatch3.SharedRunnable
import app.priveria.ui.BundleFactory
import app.helpers.AppHelpers
import app.locale.PremiumSource
import app.ui.actions2.ViewUtils
import app.util.dates.AppUtils
import com.google.android.gms.internal.mlkit_common.a_2
import actions.ActionListener
import app.callbacks3.PageChangeDispatcher
import app.ui.carousel.CarouselPageTransformer
import plan.ui.models.FeedItem
import java.util.Calendar
import java.util.Date

/**
 * Row holder whose view is the binding's primary ConstraintLayout; the pager it fills is the
 * binding's secondary view, and most inputs are read from the host adapter.
 */
class BannerHolder(val host: PlanAdapter, val binding: SingleViewBinding) : RecyclerView.ViewHolder(binding.primary as ConstraintLayout) {

    /**
     * Created once per holder, so every refresh re-attaches this same instance rather than a new
     * one.
     */
    val pageChangeCallback = PageChangeDispatcher(host, 8)

    /**
     * Card order in the pager is the order of the add calls below, and the adapter's list is
     * replaced only when at least one card qualifies.
     */
    fun refreshBanners() {
        val fragment = host.composeParams.fragment
        println("SETREFERRALVIEWPAGER ")
        val rvPlanBanner = binding.secondary as ViewPager2
        // Stored on the host before any card logic, so the host holds this pager even when the
        // method later hides it.
        host.bannerPager = rvPlanBanner
        ViewUtils.prepareFragment(fragment!!)
        val user = host.user
        val fragment2 = host.fragment
        val context = host.context
        // A new FeedAdapter replaces the host's previous one on every call; its items are filled
        // only at the end of this method, and not at all when no card qualifies.
        host.mealPlanBuilderAdapter = FeedAdapter(context, user, fragment, fragment2 as ActionListener)
        val rv = binding.secondary as ViewPager2
        // pageChangeCallback is removed from this list before it is passed to rv again after the
        // new adapter is set, so each refresh starts from one copy of it.
        // (ViewPager2's own unregister: the callback leaves its list of page-change callbacks.)
        rv.unregisterOnPageChangeCallback(pageChangeCallback)
        // State saving is turned off only the first time an adapter is attached, while the pager
        // still has none.
        if (rv.getAdapter() == null) {
            rv.setSaveEnabled(false)
        }
        rv.setAdapter(host.mealPlanBuilderAdapter)
        rv.setOffscreenPageLimit(3)
        rv.registerOnPageChangeCallback(pageChangeCallback)
        val list2 = ArrayList<FeedItem>()
        val appPrefs = host.sharedPreferencesLazy.value
        val freeTrialResponse = appPrefs.getFreeTrialResponse()
        // The cancelled-subscription card needs a cancelled free-trial state, a premium user, no
        // coupon-based premium end date, the close flag unset and a premium source other than
        // QONVERSION.
        if (freeTrialResponse != null && freeTrialResponse.isStateCanceled && user.isPremium() && !appPrefs.isPremiumFromCouponEndDate() && !appPrefs.preferences.getBoolean("isSuscriptionCancelledClose", false) && appPrefs.getPremiumSource() != PremiumSource.QONVERSION) {
            val expiryTime = appPrefs.getFreeTrialResponse()?.expiryTime
            if (expiryTime != null && appPrefs.preferences.getBoolean("showCancelledPremium", false)) {
                // An unset lastReactivate reads as 0, so the difference is the whole current time
                // and passes the check; Math.abs also lets a stamp in the future count by its
                // distance.
                val millis = BundleFactory.currentTimeMillis() - Date(appPrefs.preferences.getLong("lastReactivate", 0L)).getTime()
                // 7200000 ms is two hours and 2592000000 ms below is 30 days, so the card needs
                // more than two hours since reactivation and more than 30 days since it was last
                // closed.
                if (Math.abs(millis) > 7200000L) {
                    val millis2 = BundleFactory.currentTimeMillis() - Date(appPrefs.preferences.getLong("lastCloseCancelSub", 0L)).getTime()
                    if (Math.abs(millis2) > 2592000000L) {
                        val time = appPrefs.getFreeTrialResponse()!!.expiryTime!!.getTime()
                        val formatDate = PaywallScreen.formatDate(Date(time), context)
                        var string = context.getString(2132020497)
                        val appLanguage = appPrefs.getAppLanguage()
                        // Spanish keeps the formatted date as is, other languages get it title-cased
                        val string2 = context.getString(2132020498, if (!appLanguage.equals("ES")) formatDate.toTitleCase() else formatDate)
                        val stringResource = AppHelpers.getStringResource(string2, "getString(...)", context, 2132020501, "getString(...)")
                        // The formatted message string2 goes in twice, once wrapped by
                        // getStringResource and once as it is.
                        list2.add(FeedItem("SUBSCRIPTION_CANCELLED", string, stringResource, 0, 2131233524, string2, 64))
                    }
                }
            }
        }
        val freeTrialResponse2 = appPrefs.getFreeTrialResponse()
        // The expired-trial card is for users who are not premium and have not closed it, and it
        // also needs non-empty daily records.
        if (freeTrialResponse2 != null && freeTrialResponse2.isStateExpired && !user.isPremium() && !appPrefs.preferences.getBoolean("BANNER_AB_TESTING_CLOSED", false)) {
            val planViewModel = host.planViewModel
            if (planViewModel.dailyRecords.value.isNotEmpty()) {
                val records = planViewModel.dailyRecords.value
                // Only shown when some day has more than one meal item
                if (records.any { CoachUiHelpers.flattenMealItems(it.mealProgress.meals).size > 1 }) {
                    var string3 = context.getString(2132018228)
                    val stringResource2 = AppHelpers.getStringResource(string3, "getString(...)", context, 2132017412, "getString(...)")
                    list2.add(FeedItem("ab_testing_product_canceled", string3, stringResource2, 0, 2131230871, null, 96))
                }
            }
        }
        var string4 = context.getString(2132017393)
        val stringResource3 = AppHelpers.getStringResource(string4, "getString(...)", context, 2132017395, "getString(...)")
        var string5 = context.getString(2132017394)
        val feedItem = FeedItem("track_calories_tutorial", string4, string5, 15, 2131232282, stringResource3, 64)
        // The tutorial card is built on every call but added only when the stored tutorial value
        // equals exactly doLater.
        if (appPrefs.getTutorialTallariaDone().equals("doLater")) {
            list2.add(feedItem)
        }
        // The first-week, starts-in, shopping-list, ends-in and dated empty-plan cards in this
        // block are all limited to premium users.
        if (user.isPremium()) {
            var string6 = context.getString(2132017380)
            val stringResource4 = AppHelpers.getStringResource(string6, "getString(...)", context, 2132017386, "getString(...)")
            var string7 = context.getString(2132017379)
            val feedItem2 = FeedItem("first week", string6, stringResource4, 2, 2131231264, string7, 64)
            if (appPrefs.preferences.getBoolean("BANNER_MEAL_PLAN_BUILDER_FIRST_WEEK", false)) {
                list2.add(feedItem2)
            }
            val mealPlanBuilder = appPrefs.getCurrentDailyRecordMealPlanBuilder()
            var fromUtcFields: Date? = null
            if (mealPlanBuilder != null) {
                fromUtcFields = AppUtils.fromUtcFields(Date(mealPlanBuilder.date))
            }
            // The starts-in card needs a stored builder whose start date falls after the start of
            // the current record's realRegistrationDate; with no builder it is skipped.
            if (fromUtcFields != null && fromUtcFields.compareTo(AppUtils.startOfDay(host.currentDailyRecord.realRegistrationDate)) > 0) {
                val debugDaysDiff = AppUtils.debugDaysDiff(fromUtcFields, AppUtils.startOfDay(Date()))
                val instance = Calendar.getInstance()
                instance.setTime(AppUtils.startOfDay(Date()))
                val instance2 = Calendar.getInstance()
                instance2.setTime(AppUtils.startOfDay(fromUtcFields))
                // Both days are moved back to the first day of their week and compared, so a week
                // that spans the new year still matches. Week
                // boundaries follow the default Calendar's first day of week.
                val isSameWeek = weekStart(instance).getTimeInMillis() == weekStart(instance2).getTimeInMillis()
                var string8: kotlin.String
                // A whole-day count of exactly 1 uses a fixed string; otherwise a start in the
                // same week shows only the weekday initial, and any other start shows the initial
                // and the day of month joined by a space.
                if (AppUtils.wholeDaysBetween(CommonUtils.getCalendarDate(instance2, "getTime(...)"), AppUtils.startOfDay(Date())) == 1) {
                    string8 = context.getString(2132017391)
                } else if (isSameWeek) {
                    string8 = context.getString(2132017390, AppUtils.getWeekdayInitial(instance2.get(Calendar.DAY_OF_WEEK), context))
                } else {
                    string8 = context.getString(2132017389, AppHelpers.concatWithInt(AppUtils.getWeekdayInitial(instance2.get(Calendar.DAY_OF_WEEK), context), " ", instance2.get(Calendar.DAY_OF_MONTH)))
                }
                var string11 = context.getString(2132017382)
                val feedItem3 = FeedItem("starts in", string8, string11, 0, 2131231263, null, 96)
                // Besides its preference flag, the card also needs debugDaysDiff above zero.
                if (appPrefs.preferences.getBoolean("BANNER_MEAL_PLAN_BUILDER_STARTS_IN", false) && debugDaysDiff > 0) {
                    list2.add(feedItem3)
                }
            }
            var string12 = context.getString(2132017392)
            val stringResource5 = AppHelpers.getStringResource(string12, "getString(...)", context, 2132017381, "getString(...)")
            val feedItem4 = FeedItem("shopping List", string12, stringResource5, 20, 2131231265, null, 96)
            // This block runs only when a builder end date is stored, while the empty-plan block
            // after the premium branch runs only when none is, so one stored state never yields
            // both empty-plan cards.
            val mealPlanBuilder2 = appPrefs.getCurrentDailyRecordMealPlanBuilder()
            var fromUtcFields2: Date? = null
            if (mealPlanBuilder2 != null) {
                fromUtcFields2 = AppUtils.fromUtcFields(Date(mealPlanBuilder2.dateEnd))
            }
            if (fromUtcFields2 != null) {
                // One is added before the count splits the cards: 1 or more allows the shopping
                // list, 1 to 3 the ends-in card, and 0 or less the dated empty-plan card. For
                // example, a raw count of 2 becomes 3 and adds both.
                val wholeDaysBetween = AppUtils.wholeDaysBetween(fromUtcFields2, AppUtils.startOfDay(Date())) + 1
                if (appPrefs.preferences.getBoolean("BANNER_MEAL_PLAN_BUILDER_SHOPPING_LIST", false) && wholeDaysBetween >= 1) {
                    list2.add(feedItem4)
                }
                CommonUtils.logInt(wholeDaysBetween, "dayDifference ", "MPB_END_DATE")
                if (1 <= wholeDaysBetween && wholeDaysBetween < 4) {
                    // A count of 1 picks one string resource and 2 or 3 another, each given the
                    // count as text.
                    val endsInText = if (wholeDaysBetween == 1) {
                        context.getString(2132017385, wholeDaysBetween.toString())
                    } else {
                        context.getString(2132017384, wholeDaysBetween.toString())
                    }
                    var string15 = context.getString(2132017386)
                    val feedItem5 = FeedItem("end days", endsInText, string15, 0, 2131231262, null, 96)
                    // A stored last-shown day turns the ends-in flag on when its start is before
                    // both a_2.c() and the plan end; an unset value of 0 skips this.
                    val j = appPrefs.preferences.getLong("BANNER_MEAL_PLAN_BUILDER_ENDS_IN_LAST_DAY_SHOWED", 0L)
                    if (j != 0L) {
                        val fromUtcFields3 = AppUtils.fromUtcFields(Date(j))
                        if (AppUtils.startOfDay(fromUtcFields3).getTime() < a_2.c() && AppUtils.startOfDay(fromUtcFields3).getTime() < fromUtcFields2.getTime()) {
                            appPrefs.setBannerMealPlanBuilderEndsIn(true)
                        }
                    }
                    Log.d("MPB_END_DATE", "showBannerMealPlanBuilderEndsIn " + appPrefs.preferences.getBoolean("BANNER_MEAL_PLAN_BUILDER_ENDS_IN", false))
                    // The card depends only on the stored flag, whether it was set now or by an
                    // earlier refresh.
                    if (appPrefs.preferences.getBoolean("BANNER_MEAL_PLAN_BUILDER_ENDS_IN", false)) {
                        list2.add(feedItem5)
                    }
                }
                if (wholeDaysBetween <= 0) {
                    var string16 = context.getString(2132017383)
                    val stringResource7 = AppHelpers.getStringResource(string16, "getString(...)", context, 2132017386, "getString(...)")
                    val feedItem6 = FeedItem("empty plan", string16, stringResource7, 22, 2131231264, null, 96)
                    val j2 = appPrefs.preferences.getLong("BANNER_MEAL_PLAN_BUILDER_IS_EMPTY_NEXT_DAY_TO_SHOW", 0L)
                    val j3 = appPrefs.preferences.getLong("BANNER_MEAL_PLAN_BUILDER_ENDS_IN_LAST_DAY_SHOWED", 0L)
                    val fromUtcFields4 = AppUtils.fromUtcFields(Date(j2))
                    val fromUtcFields5 = AppUtils.fromUtcFields(Date(j3))
                    Log.d("MPB_EMPTY_DATE", "nextDateToShowedInMillis " + j2)
                    Log.d("MPB_EMPTY_DATE", "lastDateShowed " + fromUtcFields5)
                    // A stored next day takes priority. Once the whole days to it reach 0 or less,
                    // the empty flag is set and the value is reset to 0, so this path fires once
                    // per stored date.
                    if (j2 != 0L) {
                        if (AppUtils.wholeDaysBetween(fromUtcFields4, AppUtils.startOfDay(Date())) <= 0) {
                            appPrefs.setBannerMealPlanBuilderIsEmpty(true)
                            appPrefs.preferences.edit().putLong("BANNER_MEAL_PLAN_BUILDER_IS_EMPTY_NEXT_DAY_TO_SHOW", 0L).apply()
                        }
                    } else if (j3 != 0L && a_2.c() > AppUtils.startOfDay(fromUtcFields5).getTime()) {
                        appPrefs.setBannerMealPlanBuilderIsEmpty(CoachUiHelpers.flattenMealItems(host.currentDailyRecord.mealProgress.meals).isEmpty())
                    }
                    // The empty-plan card is capped by a count below 3; this method reads that
                    // count but never raises it.
                    if (appPrefs.preferences.getBoolean("BANNER_MEAL_PLAN_BUILDER_IS_EMPTY", false) && appPrefs.preferences.getInt("BANNER_MEAL_PLAN_BUILDER_IS_EMPTY_COUNT", 0) < 3) {
                        list2.add(feedItem6)
                    }
                }
            }
            a_2.w("show banner empty -> ", "MealPlanBanner", appPrefs.preferences.getBoolean("BANNER_MEAL_PLAN_BUILDER_IS_EMPTY", false))
        }
        val currentDailyRecordMealPlanBuilder = appPrefs.getCurrentDailyRecordMealPlanBuilder()
        var fromUtcFields6: Date? = null
        if (currentDailyRecordMealPlanBuilder != null) {
            fromUtcFields6 = AppUtils.fromUtcFields(Date(currentDailyRecordMealPlanBuilder.dateEnd))
        }
        // Runs for every user, premium or not, whenever no builder end date is stored, using the
        // same flag and count rule as the dated empty-plan card.
        if (fromUtcFields6 == null) {
            var string17 = context.getString(2132017383)
            val stringResource8 = AppHelpers.getStringResource(string17, "getString(...)", context, 2132017386, "getString(...)")
            val feedItem7 = FeedItem("empty plan", string17, stringResource8, 22, 2131231264, null, 96)
            if (appPrefs.preferences.getBoolean("BANNER_MEAL_PLAN_BUILDER_IS_EMPTY", false) && appPrefs.preferences.getInt("BANNER_MEAL_PLAN_BUILDER_IS_EMPTY_COUNT", 0) < 3) {
                list2.add(feedItem7)
            }
        }
        Log.d("GEASS DATA", "sharedPreference.geassData " + appPrefs.geassData)
        val geassData = appPrefs.getGeassStatusInfo()
        // Either an enabled or an available state is enough, but a banner already shown stays
        // hidden.
        if ((geassData != null && geassData.isEnabled()) || appPrefs.getGeassStatusInfo()?.isAvailable() == true) {
            val geassData2 = appPrefs.getGeassStatusInfo()
            if (geassData2 != null && !geassData2.bannerDisplayed) {
                var string18 = context.getString(2132017378)
                val stringResource9 = AppHelpers.getStringResource(string18, "getString(...)", context, 2132021422, "getString(...)")
                var string19 = context.getString(2132017377)
                list2.add(FeedItem("GEASS_TRACKER", string18, stringResource9, 22, 2131231261, string19, 64))
            }
        }
        // Replaces the limit of 3 set when the adapter was attached.
        rv.setOffscreenPageLimit(2)
        // Equal 15 dp side padding with clipping turned off lets neighbouring pages show inside
        // the padding beside the current one.
        rv.setPadding(ViewUtils.dpToPx(15.0f), 0, ViewUtils.dpToPx(15.0f), 0)
        rv.setClipToPadding(false)
        rv.setClipChildren(false)
        rv.setPageTransformer(CarouselPageTransformer(20))
        // With no cards the pager is hidden, and the method returns before the new adapter gets
        // any items or the runnable is posted.
        if (list2.isEmpty()) {
            ViewUtils.setVisible(rv, false)
            return
        }
        // A single card gets width 0 and height -2 (WRAP_CONTENT); with more cards the layout
        // params are left as they are.
        if (list2.size == 1) {
            val params: ViewGroup.LayoutParams = rv.getLayoutParams()
            params.width = 0
            params.height = -2
            rv.setLayoutParams(params)
        }
        ViewUtils.setVisible(rv, true)
        val bannerAdapter = host.mealPlanBuilderAdapter
        // Replaces the adapter's whole item list with the collected cards and redraws every page.
        if (bannerAdapter != null) {
            bannerAdapter.items.clear()
            bannerAdapter.items.addAll(list2)
            bannerAdapter.notifyDataSetChanged()
        }
        // Posted to the pager's message queue so it runs after the current pass, with the
        // collected list and this holder.
        rv.post(SharedRunnable(list2, this, 13))
    }

    /**
     * Returns a copy of cal moved back to the first day of its week, leaving cal untouched. With
     * Monday (2) as first day, a Wednesday (4) moves back (4 - 2 + 7) % 7 = 2 days, and a Sunday
     * (1) moves back (1 - 2 + 7) % 7 = 6 days.
     */
    private fun weekStart(cal: Calendar): Calendar {
        val c = cal.clone() as Calendar
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) - c.getFirstDayOfWeek() + 7) % 7))
        return c
    }
}
