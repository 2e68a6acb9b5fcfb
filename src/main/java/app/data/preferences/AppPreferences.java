package app.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.dataclass.MealPlanBuilderRecord;
import app.locale.PremiumSource;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.referralFragment.dataclass.ReferralDays;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's own settings and flags, kept in one SharedPreferences file. Each accessor reads or
 * writes its own key; the keys are the raw names that other code also reads directly through
 * {@link #getPrefs()} (for example "APP_LANGUAGE", "showNewLogicNps" or
 * "BANNER_MEAL_PLAN_BUILDER_IS_EMPTY"). Built once by ServiceProvider with the application
 * context. Written in Java so that Kotlin callers can use both the getter and the property form
 * (prefs.getAppLanguage() and prefs.appLanguage).
 */
public class AppPreferences {

    /** Name of the preferences file. */
    public static final String PREFERENCES_NAME = "DraletoPreferences";

    static final String KEY_APP_LANGUAGE = "APP_LANGUAGE";
    static final String KEY_LAST_SCREEN = "lastScreen";
    static final String KEY_LAST_ADVANCE_PROGRESS_PERCENTAGE = "LAST_ADVANCE_PROGRESS_PERCENTAGE";
    static final String KEY_MEAL_VERSION = "MEAL_VERSION";
    static final String KEY_LAST_ONBOARDING_VIEW_SAVED = "LAST_ONBOARDING_VIEW_SAVED";
    static final String KEY_LAST_ONBOARDING_DATA_SAVED = "LAST_ONBOARDING_DATA_SAVED";
    static final String KEY_ONBOARDING_COMPLETE_DATA = "ONBOARDING_COMPLETE_DATA";
    static final String KEY_USER_COMPLETE_DATA_BACKUP = "USER_COMPLETE_DATA_BACKUP";
    static final String KEY_ONBOARDING_STATE = "ONBOARDING_STATE";
    static final String KEY_ONBOARDING_STATUS = "ONBOARDING_STATUS";
    static final String KEY_ONBOARDING_STEP = "ONBOARDING_STEP";
    static final String KEY_ONBOARDING_FLOW_TYPE = "ONBOARDING_FLOW_TYPE";
    static final String KEY_SIGN_IN_FLOW_VERSION = "SIGN_IN_FLOW_VERSION";
    static final String KEY_HAVE_TO_SHOW_REPORTED_ATTRIBUTION_ONBOARDING = "HAVE_TO_SHOW_REPORTED_ATTRIBUTION_ONBOARDING";
    static final String KEY_AB_TESTING_MEAL_PLAN = "AB_TESTING_MEAL_PLAN";
    static final String KEY_LAST_ACTION_DATABASE_NAVBAR = "lastActionDatabaseNavbar";
    static final String KEY_LAST_ACTION_DATABASE = "LAST_ACTION_DATABASE";
    static final String KEY_LAST_ACTION_NAVBAR = "LAST_ACTION_NAVBAR";
    static final String KEY_CURRENT_VIEW = "currentView";
    static final String KEY_CURRENT_FRAGMENT_SCREEN = "CURRENT_FRAGMENT_SCREEN";
    static final String KEY_CURRENT_BOTTOM_SHEET_SCREEN = "CURRENT_BOTTOM_SHEET_SCREEN";
    static final String KEY_LAST_SEARCH_ORIGIN = "LAST_SEARCH_ORIGIN";
    static final String KEY_ARGS_LAST_DASHBOARD_VIEW = "ARGS_LAST_DASHBOARD_VIEW";
    static final String KEY_KEY_DARK_MODE = "keyDarkMode";
    static final String KEY_IS_AUTO_DARK_MODE = "IS_AUTO_DARK_MODE";
    static final String KEY_ARGS_IS_BARCODE_SELECTED = "ARGS_IS_BARCODE_SELECTED";
    static final String KEY_BARCODE_ACTIVATED = "barcodeActivated";
    static final String KEY_SCAN_FEEDBACK_ENABLED = "SCAN_FEEDBACK_ENABLED";
    static final String KEY_GEASS_ACTIVATED = "geassActivated";
    static final String KEY_GEASS_FORCED_ACTIVATED = "GEASS_FORCED_ACTIVATED";
    static final String KEY_PARAMETER_TALLARIA_VOICE = "PARAMETER_TALLARIA_VOICE";
    static final String KEY_PARAMETER_SEND_PRODUCT = "PARAMETER_SEND_PRODUCT";
    static final String KEY_SEARCH_IN_OWN_DATABASE = "searchInOwnDatabase";
    static final String KEY_SHOW_OLD_DASHBOARD = "showOldDashboard";
    static final String KEY_SHOW_NEW_LOGIC_NPS = "showNewLogicNps";
    static final String KEY_CAN_SHOW_NPS_IN_ONBOARDING = "canShowNpsInOnboarding";
    static final String KEY_NPS_ALREADY_RESPONSE_IN_ONBOARDING = "NPS_ALREADY_RESPONSE_IN_ONBOARDING";
    static final String KEY_NPS_ALREADY_SHOWN = "NPS_ALREADY_SHOWN";
    static final String KEY_IS_ALL_DAILYRECORDS_FETCHED = "isAllDailyrecordsFetched";
    static final String KEY_IS_FETCHING_DAILYRECORDS_REALTIME = "IS_FETCHING_DAILYRECORDS_REALTIME";
    static final String KEY_HEALTH_CONNECT_INTEGRATION_STATE = "HEALTH_CONNECT_INTEGRATION_STATE";
    static final String KEY_IS_PHONE_VIBRATION_ENABLED = "IS_PHONE_VIBRATION_ENABLED";
    static final String KEY_COOKING_MODE = "COOKING_MODE";
    static final String KEY_SHOW_COOKING_MODE_ALERT = "SHOW_COOKING_MODE_ALERT";
    static final String KEY_IS_WELCOME_OFFER_SHOWN = "isWelcomeOfferShown";
    static final String KEY_BANNER_MEAL_PLAN_BUILDER_IS_EMPTY = "BANNER_MEAL_PLAN_BUILDER_IS_EMPTY";
    static final String KEY_BANNER_MEAL_PLAN_BUILDER_IS_EMPTY_COUNT = "BANNER_MEAL_PLAN_BUILDER_IS_EMPTY_COUNT";
    static final String KEY_BANNER_MEAL_PLAN_BUILDER_ENDS_IN = "BANNER_MEAL_PLAN_BUILDER_ENDS_IN";
    static final String KEY_BANNER_MEAL_PLAN_BUILDER_STARTS_IN = "BANNER_MEAL_PLAN_BUILDER_STARTS_IN";
    static final String KEY_BANNER_MEAL_PLAN_BUILDER_SHOPPING_LIST = "BANNER_MEAL_PLAN_BUILDER_SHOPPING_LIST";
    static final String KEY_BANNER_MEAL_PLAN_BUILDER_FIRST_WEEK = "BANNER_MEAL_PLAN_BUILDER_FIRST_WEEK";
    static final String KEY_MEAL_PLAN_BUILDER_SHOWN = "MEAL_PLAN_BUILDER_SHOWN";
    static final String KEY_FINISHED_MEAL_PLAN_BUILDER = "FINISHED_MEAL_PLAN_BUILDER";
    static final String KEY_MEAL_PLAN_BUILDER_JUST_SEEN_TUTORIAL = "MEAL_PLAN_BUILDER_JUST_SEEN_TUTORIAL";
    static final String KEY_MEAL_PLAN_BUILDER_JUST_SEEN_TUTORIAL_FOR_TWO_SECONDS = "MEAL_PLAN_BUILDER_JUST_SEEN_TUTORIAL_FOR_TWO_SECONDS";
    static final String KEY_TURN_OFF_CELEBRATION = "TURN_OFF_CELEBRATION";
    static final String KEY_IS_PLAN_BUILDER = "IS_PLAN_BUILDER";
    static final String KEY_PLAN_BUILDER_LAST_RECORD = "PLAN_BUILDER_LAST_RECORD";
    static final String KEY_PREMIUM_SOURCE = "PREMIUM_SOURCE";
    static final String KEY_CURRENT_DAILY_RECORD_MEAL_PLAN_BUILDER = "CURRENT_DAILY_RECORD_MEAL_PLAN_BUILDER";
    static final String KEY_IS_FIRST_PLAN = "IS_FIRST_PLAN";
    static final String KEY_IS_FIRST_PLAN_BUILDER_SESSION = "IS_FIRST_PLAN_BUILDER_SESSION";
    static final String KEY_IS_PLANNER_TUTORIAL_AVAILABLE = "IS_PLANNER_TUTORIAL_AVAILABLE";
    static final String KEY_IS_FIRST_TIME_APP_LAUNCH = "IS_FIRST_TIME_APP_LAUNCH";
    static final String KEY_REDO_PLAN = "REDO_PLAN";
    static final String KEY_PLAN_REFRESHED = "PLAN_REFRESHED";
    static final String KEY_PLANNER_ACTIVE = "PLANNER_ACTIVE";
    static final String KEY_PLANNER_HIDDEN = "PLANNER_HIDDEN";
    static final String KEY_PLAN_MODE = "PLAN_MODE";
    static final String KEY_RESTRICTED_MODE = "RESTRICTED_MODE";
    static final String KEY_VIEW_ONLY_MODE = "VIEW_ONLY_MODE";
    static final String KEY_GUEST_MODE = "GUEST_MODE";
    static final String KEY_SYNC_ENABLED = "SYNC_ENABLED";
    static final String KEY_USE_KILOJOULES = "USE_KILOJOULES";
    static final String KEY_IS_DOBBY = "IS_DOBBY";
    static final String KEY_IS_DEFAULT_ON_TYPE = "IS_DEFAULT_ON_TYPE";
    static final String KEY_FLAG_SET = "FLAG_SET";
    static final String KEY_ACTION_BLOCKED = "ACTION_BLOCKED";
    static final String KEY_TOKEN_FAILURE = "TOKEN_FAILURE";
    static final String KEY_FIXED_DATA_MENU_DISABLED = "FIXED_DATA_MENU_DISABLED";
    static final String KEY_TUTORIAL_SHOWN = "TUTORIAL_SHOWN";
    static final String KEY_WEIGHT_HINT_SHOWN = "WEIGHT_HINT_SHOWN";
    static final String KEY_SHOW_OFFER_EXPLANATION = "SHOW_OFFER_EXPLANATION";
    static final String KEY_SCANNER_LIMIT_REACHED = "SCANNER_LIMIT_REACHED";
    static final String KEY_NPS_PENDING = "NPS_PENDING";
    static final String KEY_NPS_DATA = "NPS_DATA";
    static final String KEY_REQUIRE_JOIN_PRIVE_RIA_METADATA = "REQUIRE_JOIN_PRIVE_RIA_METADATA";
    static final String KEY_IS_FROM_ONBOARDING_PLAN_BUILDER = "IS_FROM_ONBOARDING_PLAN_BUILDER";
    static final String KEY_ACTION_TOGGLE_ENABLED = "ACTION_TOGGLE_ENABLED";
    static final String KEY_IS_PERSONALIZED_RECIPES_AB_TESTING = "isPersonalizedRecipesAbTesting";
    static final String KEY_HAS_LOSING_BENEFITS = "HAS_LOSING_BENEFITS";
    static final String KEY_SHOW_LOSING_BENEFITS = "SHOW_LOSING_BENEFITS";
    static final String KEY_SWITCH_ONE_YEAR_SHOWN_MUST_BESHOWN = "SWITCH_ONE_YEAR_SHOWN_MUST_BESHOWN";
    static final String KEY_FORCE_SUBSCRIPTION_EXPIRED_AND_CANCEL = "forceSubscriptionExpiredAndCancel";
    static final String KEY_SUBSCRIPTION_ACTIVE = "SUBSCRIPTION_ACTIVE";
    static final String KEY_SUBSCRIPTION_EXPIRED_SHOWN = "SUBSCRIPTION_EXPIRED_SHOWN";
    static final String KEY_PLAN_EXPIRED_SHOWN = "PLAN_EXPIRED_SHOWN";
    static final String KEY_REFERRAL_CODE_SHOWN = "REFERRAL_CODE_SHOWN";
    static final String KEY_TESTING_NEW_APIS_TALLARIA_GENERAL_SEARCH = "TESTING_NEW_APIS_TALLARIA_GENERAL_SEARCH";
    static final String KEY_PREMIUM_FROM_COUPON_END_DATE = "PREMIUM_FROM_COUPON_END_DATE";
    static final String KEY_SUBSCRIPTION_CANCELLED_CLOSE = "isSuscriptionCancelledClose";
    static final String KEY_LAST_REACTIVATE = "LAST_REACTIVATE";
    static final String KEY_SOURCE_QONVERSION_PREMIUM = "SOURCE_QONVERSION_PREMIUM";
    static final String KEY_STORE_NAME = "STORE_NAME";
    static final String KEY_GO_ADD_MEAL = "GO_ADD_MEAL";
    static final String KEY_PENDING_ROUTE = "PENDING_ROUTE";
    static final String KEY_TUTORIAL_TALLARIA_DONE = "TUTORIAL_TALLARIA_DONE";
    static final String KEY_MEAL_BUILDER_OPTION = "MEAL_BUILDER_OPTION";
    static final String KEY_LAST_MEAL_BUILDER_OPTION = "LAST_MEAL_BUILDER_OPTION";
    static final String KEY_MEAL_SOURCE = "MEAL_SOURCE";
    static final String KEY_BUILD_MEAL_SOURCE = "BUILD_MEAL_SOURCE";
    static final String KEY_USE_CASE_SELECTED = "USE_CASE_SELECTED";
    static final String KEY_NOTIFICATION_PERMISSION_STATUS = "NOTIFICATION_PERMISSION_STATUS";
    static final String KEY_POST_NOTIFICATION_STATUS = "POST_NOTIFICATION_STATUS";
    static final String KEY_NOTIFICATION_DENIED_COUNT = "NOTIFICATION_DENIED_COUNT";
    static final String KEY_TEST_NOTIFICATION_ASK_SHOWED_PLANNER = "testNotificationAskShowedPlanner";
    static final String KEY_TEST_NOTIFICATION_ASK_SHOWED_ONBOARDING = "TEST_NOTIFICATION_ASK_SHOWED_ONBOARDING";
    static final String KEY_TEST_NOTI_ASK_SHOWED_TRACK_CALORIES_ON_ONBOARDING = "TEST_NOTI_ASK_SHOWED_TRACK_CALORIES_ON_ONBOARDING";
    static final String KEY_TEST_NOTIFICATION_ASK_SHOWED_TRACK_CALORIES_A = "TEST_NOTIFICATION_ASK_SHOWED_TRACK_CALORIES_A";
    static final String KEY_TEST_NOTIFICATION_ASK_SHOWED_TRACK_CALORIES_B = "TEST_NOTIFICATION_ASK_SHOWED_TRACK_CALORIES_B";
    static final String KEY_TRACK_CALORIES_NOTI_TEST_STEP = "TRACK_CALORIES_NOTI_TEST_STEP";
    static final String KEY_TRACK_CALORIES_NOTI_TEST_VARIANT = "TRACK_CALORIES_NOTI_TEST_VARIANT";
    static final String KEY_REMAINING_AI_TRACKING_TRIES = "REMAINING_AI_TRACKING_TRIES";
    static final String KEY_NUMBER_OF_CONSULTATIONS_AVAILABLE = "NUMBER_OF_CONSULTATIONS_AVAILABLE";
    static final String KEY_SHOW_POPUP_PREFERENCES_HAS_CHANGED = "showPopupPreferencesHasChanged";
    static final String KEY_REPETITIVE_MEALS_JSON = "REPETITIVE_MEALS_JSON";
    static final String KEY_MY_MEALS_JSON = "MY_MEALS_JSON";
    static final String KEY_FIREBASE_TOKEN_ID = "firebaseTokenId";
    static final String KEY_SAVED_TIME = "SAVED_TIME";
    static final String KEY_COACH_EXPIRED_UNTIL = "COACH_EXPIRED_UNTIL";
    static final String KEY_LAST_TIME_FREE_TRIAL_DATA_WAS_CALLED = "LAST_TIME_FREE_TRIAL_DATA_WAS_CALLED";

    static final String KEY_REQUIRE_MIGRATION_REALTIME = "REQUIRE_MIGRATION_REALTIME";
    static final String KEY_FIX_DAILY_RECORDS = "FIX_DAILY_RECORDS";
    static final String KEY_WEEKLY_FLAG = "ARGS_MUST_SHOW_WEEKLY";
    static final String KEY_REFERRAL_DAYS = "REFERRAL_DAYS";
    static final String KEY_FIRST_USE_EPOCH_DAY = "FIRST_USE_EPOCH_DAY";
    static final String KEY_TEST_NOTIFICATION_ACCEPTED = "TEST_NOTIFICATION_ACCEPTED";
    static final String KEY_TEST_NOTI_AFTER_ONBOARDING = "testNotiAskShowedTrackCaloriesAfterOnboarding";
    static final String KEY_PAYWALL_ON_START = "SHOULD_SHOW_PAYWALL_ON_START";
    static final String KEY_PLAN_DIALOG_SHOWN = "isShownAlertChangeTypeOfPlan";

    private static Context appContext;

    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        appContext = context.getApplicationContext();
        this.prefs = getPreferences(context);
    }

    /** The preferences file itself, for the callers that read a raw key. */
    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** A string resource in the app's current configuration. */
    public static String stringResource(int id) {
        return appContext.getString(id);
    }

    /**
     * How often the recipes tab was opened per day: the map stored as JSON under "viewCountMap",
     * keyed by "dd-MM-yyyy" dates; empty when nothing (or nothing readable) is stored.
     */
    public java.util.HashMap<String, Object> fetchViewCountMap() {
        String json = prefs.getString("viewCountMap", null);
        if (json == null) {
            return new java.util.HashMap<>();
        }
        try {
            java.util.HashMap<String, Object> map = new Gson().fromJson(json,
                    new com.google.gson.reflect.TypeToken<java.util.HashMap<String, Object>>() { }.getType());
            return map != null ? map : new java.util.HashMap<>();
        } catch (JsonSyntaxException e) {
            return new java.util.HashMap<>();
        }
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /** The same SharedPreferences as {@link #getPreferences()}, under the name the onboarding reads. */
    public SharedPreferences getMPreferences() {
        return getPreferences();
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    public SharedPreferences getSharedPreferences() {
        return prefs;
    }

    /** The timer state kept in the same file, read and written through its properties. */
    public Editor getEditor() {
        return new Editor(prefs);
    }

    /**
     * The saved state of the running timer: whether the app went to the background while it ran
     * (in_background) and the timer value saved when it did (timer_backup, 0 when none). Each
     * write is applied at once.
     */
    public static final class Editor {
        static final String KEY_IN_BACKGROUND = "in_background";
        static final String KEY_TIMER_BACKUP = "timer_backup";

        private final SharedPreferences prefs;

        Editor(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public boolean getIn_background() {
            return prefs.getBoolean(KEY_IN_BACKGROUND, false);
        }

        public void setIn_background(boolean value) {
            prefs.edit().putBoolean(KEY_IN_BACKGROUND, value).apply();
        }

        public long getTimer_backup() {
            return prefs.getLong(KEY_TIMER_BACKUP, 0L);
        }

        public void setTimer_backup(long value) {
            prefs.edit().putLong(KEY_TIMER_BACKUP, value).apply();
        }
    }

    /** Stores one flag under a caller-chosen key. */
    public void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Stores one flag under a caller-chosen key (the same as saveBoolean). */
    public void putBoolean(String key, boolean value) {
        saveBoolean(key, value);
    }

    /** The number stored under key, or defaultValue when none was stored. */
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /** Stores one number under a caller-chosen key. */
    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /** The realtime listener no longer has to migrate the stored records. */
    public void clearRequireMigrationRealtime() {
        prefs.edit().remove(KEY_REQUIRE_MIGRATION_REALTIME).apply();
    }

    /** Marks that the stored daily records were repaired, so the repair does not run again. */
    public void setFixDailyRecords() {
        prefs.edit().putBoolean(KEY_FIX_DAILY_RECORDS, true).apply();
    }

    /** Asks the plan screen to show the "preferences changed" popup once. */
    public void setShowPopupPreferencesHasChanged() {
        prefs.edit().putInt(KEY_SHOW_POPUP_PREFERENCES_HAS_CHANGED, 1).apply();
    }

    /** Whether the weekly summary still has to be shown. */
    public void updateWeeklyFlag(boolean mustShow) {
        prefs.edit().putBoolean(KEY_WEEKLY_FLAG, mustShow).apply();
    }

    /** The user accepted the test notification prompt. */
    public void markTestNotificationAccepted() {
        prefs.edit().putBoolean(KEY_TEST_NOTIFICATION_ACCEPTED, true).apply();
    }

    /** The track-calories notification prompt was shown after the onboarding. */
    public void setTestNotiAskShowedTrackCaloriesAfterOnboarding() {
        prefs.edit().putInt(KEY_TEST_NOTI_AFTER_ONBOARDING, 1).apply();
    }

    /** Starts the track-calories notification test over. */
    public void resetTrackCaloriesNotiTest() {
        prefs.edit()
                .remove(KEY_TRACK_CALORIES_NOTI_TEST_STEP)
                .remove(KEY_TRACK_CALORIES_NOTI_TEST_VARIANT)
                .apply();
    }

    /** Forgets the planner state (active, hidden, plan mode, refreshed). */
    public void resetPlannerPreferences() {
        prefs.edit()
                .remove(KEY_PLANNER_ACTIVE)
                .remove(KEY_PLANNER_HIDDEN)
                .remove(KEY_PLAN_MODE)
                .remove(KEY_PLAN_REFRESHED)
                .apply();
    }

    /** The reported-attribution question is still to be asked in the onboarding. */
    public boolean shouldShowAttribution() {
        return getHaveToShowReportedAttributionOnboarding() == 1;
    }

    /** The onboarding stopped at the paywall, so the paywall opens on the next start. */
    public boolean shouldShowPaywallOnStart() {
        return "paywall".equals(getOnboardingStatus()) || prefs.getBoolean(KEY_PAYWALL_ON_START, false);
    }

    /** The dialog about changing the type of plan was not shown yet. */
    public boolean shouldShowPlanDialog() {
        return !prefs.getBoolean(KEY_PLAN_DIALOG_SHOWN, false);
    }

    /** A user who has not finished the onboarding is sent back to the welcome screen. */
    public boolean redirectToWelcome() {
        String status = getOnboardingStatus();
        return status != null && !"completed".equals(status);
    }

    // app language code in upper case (ES, EN, ...)
    public String getAppLanguage() {
        return prefs.getString(KEY_APP_LANGUAGE, "");
    }

    public String appLanguage() {
        return prefs.getString(KEY_APP_LANGUAGE, "");
    }

    public void setAppLanguage(String value) {
        prefs.edit().putString(KEY_APP_LANGUAGE, value).apply();
    }

    // the screen the user opened last ("draletoCoach" for the coach's chat)
    public void setLastScreen(String value) {
        prefs.edit().putString(KEY_LAST_SCREEN, value).apply();
    }

    // same value as the app language
    public String getLanguage() {
        return prefs.getString(KEY_APP_LANGUAGE, "");
    }

    public String getLanguageCode() {
        return prefs.getString(KEY_APP_LANGUAGE, "");
    }

    // version of the meal data the backend reported
    public int getMealVersion() {
        return prefs.getInt(KEY_MEAL_VERSION, 0);
    }

    public void setMealVersion(int value) {
        prefs.edit().putInt(KEY_MEAL_VERSION, value).apply();
    }

    // onboarding screen to resume at
    public String getLastOnboardingViewSaved() {
        return prefs.getString(KEY_LAST_ONBOARDING_VIEW_SAVED, null);
    }

    public String getLast_onboarding_view_saved() {
        return prefs.getString(KEY_LAST_ONBOARDING_VIEW_SAVED, null);
    }

    public String getLastOnboardingView() {
        return prefs.getString(KEY_LAST_ONBOARDING_VIEW_SAVED, null);
    }

    public void setLastOnboardingViewSaved(String value) {
        prefs.edit().putString(KEY_LAST_ONBOARDING_VIEW_SAVED, value).apply();
    }

    public void setLast_onboarding_view_saved(String value) {
        prefs.edit().putString(KEY_LAST_ONBOARDING_VIEW_SAVED, value).apply();
    }

    public void saveLastOnboardingView(String value) {
        prefs.edit().putString(KEY_LAST_ONBOARDING_VIEW_SAVED, value).apply();
    }

    // onboarding answers (JSON) to resume with
    public String getLastOnboardingDataSaved() {
        return prefs.getString(KEY_LAST_ONBOARDING_DATA_SAVED, null);
    }

    public void setLastOnboardingDataSaved(String value) {
        prefs.edit().putString(KEY_LAST_ONBOARDING_DATA_SAVED, value).apply();
    }

    public void setOnboardingData(String value) {
        prefs.edit().putString(KEY_LAST_ONBOARDING_DATA_SAVED, value).apply();
    }

    // complete onboarding data (JSON)
    public void saveOnboardingCompleteData(String value) {
        prefs.edit().putString(KEY_ONBOARDING_COMPLETE_DATA, value).apply();
    }

    // backup of the user's complete data (JSON) while the plan is created
    public void setUserCompleteDataBackup(String value) {
        prefs.edit().putString(KEY_USER_COMPLETE_DATA_BACKUP, value).apply();
    }

    public void setUserData(String value) {
        prefs.edit().putString(KEY_USER_COMPLETE_DATA_BACKUP, value).apply();
    }

    public String getOnboardingState() {
        return prefs.getString(KEY_ONBOARDING_STATE, null);
    }

    public void setOnboardingState(String value) {
        prefs.edit().putString(KEY_ONBOARDING_STATE, value).apply();
    }

    // "incompleted", "paywall", ...
    public String getOnboardingStatus() {
        return prefs.getString(KEY_ONBOARDING_STATUS, null);
    }

    public void setOnboardingStatus(String value) {
        prefs.edit().putString(KEY_ONBOARDING_STATUS, value).apply();
    }

    public String getOnboardingStep() {
        return prefs.getString(KEY_ONBOARDING_STEP, null);
    }

    public void setOnboardingStep(String value) {
        prefs.edit().putString(KEY_ONBOARDING_STEP, value).apply();
    }

    public int getOnboardingFlowType() {
        return prefs.getInt(KEY_ONBOARDING_FLOW_TYPE, 0);
    }

    public int getSignInFlowVersion() {
        return prefs.getInt(KEY_SIGN_IN_FLOW_VERSION, 0);
    }

    // -1 not decided, 0 no, 1 yes
    public int getHaveToShowReportedAttributionOnboarding() {
        return prefs.getInt(KEY_HAVE_TO_SHOW_REPORTED_ATTRIBUTION_ONBOARDING, -1);
    }

    public void setHaveToShowReportedAttributionOnboarding(int value) {
        prefs.edit().putInt(KEY_HAVE_TO_SHOW_REPORTED_ATTRIBUTION_ONBOARDING, value).apply();
    }

    public int getAbTestingMealPlan() {
        return prefs.getInt(KEY_AB_TESTING_MEAL_PLAN, 0);
    }

    // last section opened in the food database bar
    public void setLastActionDatabaseNavbar(String value) {
        prefs.edit().putString(KEY_LAST_ACTION_DATABASE_NAVBAR, value).apply();
    }

    public String getLastAction() {
        return prefs.getString(KEY_LAST_ACTION_DATABASE, "search_database");
    }

    public void setLastActionDatabase(String value) {
        prefs.edit().putString(KEY_LAST_ACTION_DATABASE, value).apply();
    }

    public String getLastActionNavbar() {
        return prefs.getString(KEY_LAST_ACTION_NAVBAR, "log_foods");
    }

    public void setLastActionNavbar(String value) {
        prefs.edit().putString(KEY_LAST_ACTION_NAVBAR, value).apply();
    }

    public String getCurrentViewId() {
        return prefs.getString(KEY_CURRENT_VIEW, "");
    }

    public void setCurrentFragmentScreen(String value) {
        prefs.edit().putString(KEY_CURRENT_FRAGMENT_SCREEN, value).apply();
    }

    public void setCurrentBottomSheetScreen(String value) {
        prefs.edit().putString(KEY_CURRENT_BOTTOM_SHEET_SCREEN, value).apply();
    }

    public String getSearchOrigin() {
        return prefs.getString(KEY_LAST_SEARCH_ORIGIN, "search_database");
    }

    public void setSearchOrigin(String value) {
        prefs.edit().putString(KEY_LAST_SEARCH_ORIGIN, value).apply();
    }

    public void setLastSearchOrigin(String value) {
        prefs.edit().putString(KEY_LAST_SEARCH_ORIGIN, value).apply();
    }

    public void setLastDashboardView(int value) {
        prefs.edit().putInt(KEY_ARGS_LAST_DASHBOARD_VIEW, value).apply();
    }

    // ordinal of the dark mode choice
    public int getDarkMode() {
        return prefs.getInt(KEY_KEY_DARK_MODE, 0);
    }

    /** Stores the dark mode choice as its ordinal (0 follows the system, 1 light, 2 dark). */
    public void setDarkMode(Enum<?> mode) {
        prefs.edit().putInt(KEY_KEY_DARK_MODE, mode.ordinal()).apply();
    }

    public boolean getIsAutoDarkMode() {
        return prefs.getBoolean(KEY_IS_AUTO_DARK_MODE, false);
    }

    /**
     * Whether the app shows in the dark theme: picked by hand (keyDarkMode 2), or following the
     * system (0) while the system is in night mode.
     */
    public boolean isDarkTheme() {
        int mode = getDarkMode();
        if (mode == 0) {
            int night = android.content.res.Resources.getSystem().getConfiguration().uiMode
                    & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
            return night == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        }
        return mode == 2;
    }

    // the scanner opens on the barcode tab (else on the photo tab)
    public boolean isBarcodeScanEnabled() {
        return prefs.getBoolean(KEY_ARGS_IS_BARCODE_SELECTED, true);
    }

    public void setBarcodeSelected(boolean value) {
        prefs.edit().putBoolean(KEY_ARGS_IS_BARCODE_SELECTED, value).apply();
    }

    // barcode scanning offered (remote parameter)
    public boolean getIsBarcodeActivated() {
        return prefs.getBoolean(KEY_BARCODE_ACTIVATED, false);
    }

    public boolean isBarcodeScannerEnabled() {
        return prefs.getBoolean(KEY_BARCODE_ACTIVATED, false);
    }

    public boolean isScannerEnabled() {
        return prefs.getBoolean(KEY_BARCODE_ACTIVATED, false);
    }

    public boolean isScanFeedbackEnabled() {
        return prefs.getBoolean(KEY_SCAN_FEEDBACK_ENABLED, true);
    }

    public boolean getIsGeassActivated() {
        return prefs.getBoolean(KEY_GEASS_ACTIVATED, false);
    }

    public boolean hasGeass() {
        return prefs.getBoolean(KEY_GEASS_ACTIVATED, false);
    }

    public boolean isGeassForcedActivated() {
        return prefs.getBoolean(KEY_GEASS_FORCED_ACTIVATED, false);
    }

    // voice logging offered (remote parameter)
    public boolean isTallariaVoiceActivated() {
        return prefs.getBoolean(KEY_PARAMETER_TALLARIA_VOICE, false);
    }

    public boolean isParameterTallariaVoice() {
        return prefs.getBoolean(KEY_PARAMETER_TALLARIA_VOICE, false);
    }

    public boolean hasTallariaVoice() {
        return prefs.getBoolean(KEY_PARAMETER_TALLARIA_VOICE, false);
    }

    public boolean isVoiceEnabled() {
        return prefs.getBoolean(KEY_PARAMETER_TALLARIA_VOICE, false);
    }

    public boolean getIsParameterSendProduct() {
        return prefs.getBoolean(KEY_PARAMETER_SEND_PRODUCT, false);
    }

    public boolean isSearchInOwnDatabase() {
        return prefs.getBoolean(KEY_SEARCH_IN_OWN_DATABASE, false);
    }

    /** isSearchInOwnDatabase() under the getter name the Kotlin callers use. */
    public boolean getIsSearchInOwnDatabase() {
        return isSearchInOwnDatabase();
    }

    /** The paywall variant the paywall screen draws (the new-paywall experiment arm); null until assigned. */
    public app.billing.PaywallVariant getPaywallVariant() {
        return getNewPaywallExperimentStatus();
    }

    /** The state last confirmed in a dialog (UserSession.CONFIRMED) or UserSession.DEFAULT when none was. */
    public String currentState() {
        return prefs.getString("DIALOG_STATE", app.analytics.flags.UserSession.DEFAULT);
    }

    public void setCurrentState(String value) {
        prefs.edit().putString("DIALOG_STATE", value).apply();
    }

    /** The new-paywall experiment variant, stored by name; null until one is assigned. */
    public app.billing.PaywallVariant getNewPaywallExperimentStatus() {
        String name = prefs.getString("newPaywallExperimentStatus", null);
        if (name == null) {
            return null;
        }
        try {
            return app.billing.PaywallVariant.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void setNewPaywallExperimentStatus(app.billing.PaywallVariant value) {
        prefs.edit().putString("newPaywallExperimentStatus", value == null ? null : value.name()).apply();
    }

    /** The database-tab paywall arm, stored by name under isDatabaseAbTesting; UNDEFINED until drawn. */
    public app.billing.DatabasePaywallVariant getDatabaseAbTesting() {
        String name = prefs.getString("isDatabaseAbTesting", null);
        if (name == null) {
            return app.billing.DatabasePaywallVariant.UNDEFINED;
        }
        try {
            return app.billing.DatabasePaywallVariant.valueOf(name);
        } catch (IllegalArgumentException e) {
            return app.billing.DatabasePaywallVariant.UNDEFINED;
        }
    }

    public void setDatabaseAbTesting(app.billing.DatabasePaywallVariant value) {
        prefs.edit().putString("isDatabaseAbTesting", value.name()).apply();
    }

    /** The elastic search index versions, as the JSON list ParameterUpdater stores ("[]" when none). */
    public String getElasticVersions() {
        return prefs.getString("elasticVersions", "[]");
    }

    public void setElasticVersions(String json) {
        prefs.edit().putString("elasticVersions", json).apply();
    }

    public boolean isShowOldDashboard() {
        return prefs.getBoolean(KEY_SHOW_OLD_DASHBOARD, false);
    }

    public boolean getShowNewLogicNps() {
        return prefs.getBoolean(KEY_SHOW_NEW_LOGIC_NPS, false);
    }

    public void setCanShowNpsInOnboarding(boolean value) {
        prefs.edit().putBoolean(KEY_CAN_SHOW_NPS_IN_ONBOARDING, value).apply();
    }

    public boolean isNpsAlreadyResponseInOnboarding() {
        return prefs.getBoolean(KEY_NPS_ALREADY_RESPONSE_IN_ONBOARDING, false);
    }

    public void setNpsOnboardingAnswered(boolean value) {
        prefs.edit().putBoolean(KEY_NPS_ALREADY_RESPONSE_IN_ONBOARDING, value).apply();
    }

    public boolean isNpsAlreadyShown() {
        return prefs.getBoolean(KEY_NPS_ALREADY_SHOWN, false);
    }

    public void setNpsAnswered(boolean value) {
        prefs.edit().putBoolean(KEY_NPS_ALREADY_SHOWN, value).apply();
    }

    // every daily record was downloaded once
    public boolean getFetchAllDailyRecords() {
        return prefs.getBoolean(KEY_IS_ALL_DAILYRECORDS_FETCHED, false);
    }

    public void setAllDailyrecordsFetched(boolean value) {
        prefs.edit().putBoolean(KEY_IS_ALL_DAILYRECORDS_FETCHED, value).apply();
    }

    public void setFetchAllDailyRecords(boolean value) {
        prefs.edit().putBoolean(KEY_IS_ALL_DAILYRECORDS_FETCHED, value).apply();
    }

    /** The items waiting for the next sign-in (JSON under "PENDING_LIST"); the e-mail sign-in empties it. */
    public void savePendingList(java.util.List<String> items) {
        prefs.edit().putString("PENDING_LIST", new Gson().toJson(items)).apply();
    }

    public void setFetchingDailyRecordsRealtime(boolean value) {
        prefs.edit().putBoolean(KEY_IS_FETCHING_DAILYRECORDS_REALTIME, value).apply();
    }

    public void setFetchingDailyRecordsRealTime(boolean value) {
        prefs.edit().putBoolean(KEY_IS_FETCHING_DAILYRECORDS_REALTIME, value).apply();
    }

    public boolean isHealthConnectIntegrated() {
        return prefs.getBoolean(KEY_HEALTH_CONNECT_INTEGRATION_STATE, false);
    }

    /** The app's Health Connect access, on the application's context. */
    public healthconnect.HealthConnectManager getHealthConnectManager() {
        return new healthconnect.HealthConnectManager(appContext);
    }

    public void setHealthConnectIntegrationState(boolean value) {
        prefs.edit().putBoolean(KEY_HEALTH_CONNECT_INTEGRATION_STATE, value).apply();
    }

    /** The same flag, as Kotlin writes it through the isHealthConnectIntegrated property. */
    public void setHealthConnectIntegrated(boolean value) {
        setHealthConnectIntegrationState(value);
    }

    /** Whether the user hid the plan's discount banners ("IS_DISCOUNT_HIDDEN"). */
    public boolean isDiscountHidden() {
        return prefs.getBoolean("IS_DISCOUNT_HIDDEN", false);
    }

    /**
     * The referral reward the user activated (a day of the referral discount from its activation
     * time, "REFERRAL_DISCOUNT_ACTIVATED_AT"), or null when none was activated.
     */
    public ReferralDiscount fetchReferralDiscount() {
        long activatedAt = prefs.getLong("REFERRAL_DISCOUNT_ACTIVATED_AT", -1L);
        return activatedAt < 0 ? null : new ReferralDiscount(activatedAt);
    }

    /** Whether exercises come in from Health Connect (the integration is on). */
    public boolean isExerciseSyncEnabled() {
        return isHealthConnectIntegrated();
    }

    /**
     * The day exercise sync started ("yyyy-MM-dd"); the plan offers the sync button only on that
     * day and later. "" when no start day is stored (nothing writes it yet).
     */
    public String exerciseSyncDate() {
        return prefs.getString("EXERCISE_SYNC_DATE", "");
    }

    public boolean isPhoneVibrationEnabled() {
        return prefs.getBoolean(KEY_IS_PHONE_VIBRATION_ENABLED, true);
    }

    public boolean isVibrationEnabled() {
        return prefs.getBoolean(KEY_IS_PHONE_VIBRATION_ENABLED, true);
    }

    public boolean getVibrationBoolean() {
        return prefs.getBoolean(KEY_IS_PHONE_VIBRATION_ENABLED, true);
    }

    /** Whether a tapped water glass vibrates: the phone's vibration setting. */
    public boolean waterFeedbackSetting() {
        return prefs.getBoolean(KEY_IS_PHONE_VIBRATION_ENABLED, true);
    }

    /** Whether the plan's water tip is still to be shown (until the first glass is tapped). */
    public boolean shouldShowWaterPrompt() {
        return !prefs.getBoolean("WATER_TIP_SHOWN", false);
    }

    public void setWaterPromptShown() {
        prefs.edit().putBoolean("WATER_TIP_SHOWN", true).apply();
    }

    public void setPhoneVibrationEnabled(boolean value) {
        prefs.edit().putBoolean(KEY_IS_PHONE_VIBRATION_ENABLED, value).apply();
    }

    public boolean isCookingMode() {
        return prefs.getBoolean(KEY_COOKING_MODE, false);
    }

    public void setCookingMode(boolean value) {
        prefs.edit().putBoolean(KEY_COOKING_MODE, value).apply();
    }

    public void setShowCookingModeAlert(boolean value) {
        prefs.edit().putBoolean(KEY_SHOW_COOKING_MODE_ALERT, value).apply();
    }

    public boolean isWelcomeOfferShown() {
        return prefs.getBoolean(KEY_IS_WELCOME_OFFER_SHOWN, false);
    }

    public void setWelcomeOfferShown(boolean value) {
        prefs.edit().putBoolean(KEY_IS_WELCOME_OFFER_SHOWN, value).apply();
    }

    public boolean isBannerMealPlanBuilderIsEmpty() {
        return prefs.getBoolean(KEY_BANNER_MEAL_PLAN_BUILDER_IS_EMPTY, false);
    }

    public void setBannerMealPlanBuilderIsEmpty(boolean value) {
        prefs.edit().putBoolean(KEY_BANNER_MEAL_PLAN_BUILDER_IS_EMPTY, value).apply();
    }

    public void setMealPlanBuilderEmpty(boolean value) {
        prefs.edit().putBoolean(KEY_BANNER_MEAL_PLAN_BUILDER_IS_EMPTY, value).apply();
    }

    public int getBannerMealPlanBuilderIsEmptyCount() {
        return prefs.getInt(KEY_BANNER_MEAL_PLAN_BUILDER_IS_EMPTY_COUNT, 0);
    }

    public void setBannerMealPlanBuilderIsEmptyCount(int value) {
        prefs.edit().putInt(KEY_BANNER_MEAL_PLAN_BUILDER_IS_EMPTY_COUNT, value).apply();
    }

    public boolean isBannerMealPlanBuilderEndsIn() {
        return prefs.getBoolean(KEY_BANNER_MEAL_PLAN_BUILDER_ENDS_IN, false);
    }

    public void setBannerMealPlanBuilderEndsIn(boolean value) {
        prefs.edit().putBoolean(KEY_BANNER_MEAL_PLAN_BUILDER_ENDS_IN, value).apply();
    }

    public boolean isBannerMealPlanBuilderStartsIn() {
        return prefs.getBoolean(KEY_BANNER_MEAL_PLAN_BUILDER_STARTS_IN, false);
    }

    public void setBannerMealPlanBuilderStartsIn(boolean value) {
        prefs.edit().putBoolean(KEY_BANNER_MEAL_PLAN_BUILDER_STARTS_IN, value).apply();
    }

    public boolean isBannerMealPlanBuilderShoppingList() {
        return prefs.getBoolean(KEY_BANNER_MEAL_PLAN_BUILDER_SHOPPING_LIST, false);
    }

    public void setBannerMealPlanBuilderShoppingList(boolean value) {
        prefs.edit().putBoolean(KEY_BANNER_MEAL_PLAN_BUILDER_SHOPPING_LIST, value).apply();
    }

    public boolean isBannerMealPlanBuilderFirstWeek() {
        return prefs.getBoolean(KEY_BANNER_MEAL_PLAN_BUILDER_FIRST_WEEK, false);
    }

    public void setBannerMealPlanBuilderFirstWeek(boolean value) {
        prefs.edit().putBoolean(KEY_BANNER_MEAL_PLAN_BUILDER_FIRST_WEEK, value).apply();
    }

    public boolean isMealPlanBuilderStarted() {
        return prefs.getBoolean(KEY_MEAL_PLAN_BUILDER_SHOWN, false);
    }

    public void setMealPlanBuilderShown(boolean value) {
        prefs.edit().putBoolean(KEY_MEAL_PLAN_BUILDER_SHOWN, value).apply();
    }

    // the meal plan builder was finished once, so the other features may be shown
    public boolean getCanSeeFeatures() {
        return prefs.getBoolean(KEY_FINISHED_MEAL_PLAN_BUILDER, false);
    }

    public void setFinishedMealPlanBuilder(boolean value) {
        prefs.edit().putBoolean(KEY_FINISHED_MEAL_PLAN_BUILDER, value).apply();
    }

    public void setMealPlanbuilderJustSeenTutorial(boolean value) {
        prefs.edit().putBoolean(KEY_MEAL_PLAN_BUILDER_JUST_SEEN_TUTORIAL, value).apply();
    }

    public void setMealPlanbuilderJustSeenTutorialForTwoSeconds(boolean value) {
        prefs.edit().putBoolean(KEY_MEAL_PLAN_BUILDER_JUST_SEEN_TUTORIAL_FOR_TWO_SECONDS, value).apply();
    }

    public void setTurnOffCelebration(boolean value) {
        prefs.edit().putBoolean(KEY_TURN_OFF_CELEBRATION, value).apply();
    }

    public boolean isPlanBuilder() {
        return prefs.getBoolean(KEY_IS_PLAN_BUILDER, false);
    }

    public void setPlanBuilder(boolean value) {
        prefs.edit().putBoolean(KEY_IS_PLAN_BUILDER, value).apply();
    }

    /** The last meal plan the meal-plan builder saved (JSON); null when none was saved. */
    public MealPlanBuilderRecord getPlanBuilderLastRecord() {
        String json = prefs.getString(KEY_PLAN_BUILDER_LAST_RECORD, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, MealPlanBuilderRecord.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * The meal plan the plan screen's builder banners follow (its first and last day, JSON); set
     * from the last record when the builder finishes; null when none.
     */
    public MealPlanBuilderRecord getCurrentDailyRecordMealPlanBuilder() {
        String json = prefs.getString(KEY_CURRENT_DAILY_RECORD_MEAL_PLAN_BUILDER, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, MealPlanBuilderRecord.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public void setCurrentDailyRecordMealPlanBuilder(MealPlanBuilderRecord value) {
        if (value == null) {
            prefs.edit().remove(KEY_CURRENT_DAILY_RECORD_MEAL_PLAN_BUILDER).apply();
        } else {
            prefs.edit().putString(KEY_CURRENT_DAILY_RECORD_MEAL_PLAN_BUILDER, new Gson().toJson(value)).apply();
        }
    }

    /** Where the premium access comes from (stored by name); null when none is recorded. */
    public PremiumSource getPremiumSource() {
        String name = prefs.getString(KEY_PREMIUM_SOURCE, null);
        if (name == null) {
            return null;
        }
        for (PremiumSource source : PremiumSource.values()) {
            if (source.name().equals(name)) {
                return source;
            }
        }
        return null;
    }

    public void setPremiumSource(PremiumSource source) {
        if (source == null) {
            prefs.edit().remove(KEY_PREMIUM_SOURCE).apply();
        } else {
            prefs.edit().putString(KEY_PREMIUM_SOURCE, source.name()).apply();
        }
    }

    /** The meal plan builder's last record ({@link #getPlanBuilderLastRecord}), as the plan screen names it. */
    public MealPlanBuilderRecord getLastDailyRecordMealPlanBuilder() {
        return getPlanBuilderLastRecord();
    }

    public void setLastDailyRecordMealPlanBuilder(MealPlanBuilderRecord value) {
        setPlanBuilderLastRecord(value);
    }

    public void setPlanBuilderLastRecord(MealPlanBuilderRecord value) {
        if (value == null) {
            prefs.edit().remove(KEY_PLAN_BUILDER_LAST_RECORD).apply();
        } else {
            prefs.edit().putString(KEY_PLAN_BUILDER_LAST_RECORD, new Gson().toJson(value)).apply();
        }
    }

    public boolean isFirstPlan() {
        return prefs.getBoolean(KEY_IS_FIRST_PLAN, true);
    }

    public boolean isFirstPlanBuilderSession() {
        return prefs.getBoolean(KEY_IS_FIRST_PLAN_BUILDER_SESSION, true);
    }

    public boolean isPlannerTutorialAvailable() {
        return prefs.getBoolean(KEY_IS_PLANNER_TUTORIAL_AVAILABLE, true);
    }

    public boolean isFirstLaunch() {
        return prefs.getBoolean(KEY_IS_FIRST_TIME_APP_LAUNCH, true);
    }

    public boolean getFirstLaunch() {
        return prefs.getBoolean(KEY_IS_FIRST_TIME_APP_LAUNCH, true);
    }

    public boolean getMIsUserFirstTime() {
        return prefs.getBoolean(KEY_IS_FIRST_TIME_APP_LAUNCH, true);
    }

    public boolean isFirstUse() {
        return prefs.getBoolean(KEY_IS_FIRST_TIME_APP_LAUNCH, true);
    }

    public void setFirstLaunch(boolean value) {
        prefs.edit().putBoolean(KEY_IS_FIRST_TIME_APP_LAUNCH, value).apply();
    }

    public void setFirstTime(boolean value) {
        prefs.edit().putBoolean(KEY_IS_FIRST_TIME_APP_LAUNCH, value).apply();
    }

    public boolean isRedoPlan() {
        return prefs.getBoolean(KEY_REDO_PLAN, false);
    }

    public boolean isPlanRefreshed() {
        return prefs.getBoolean(KEY_PLAN_REFRESHED, false);
    }

    public boolean isPlannerActive() {
        return prefs.getBoolean(KEY_PLANNER_ACTIVE, false);
    }

    public boolean isPlannerHidden() {
        return prefs.getBoolean(KEY_PLANNER_HIDDEN, false);
    }

    public boolean isPlanMode() {
        return prefs.getBoolean(KEY_PLAN_MODE, false);
    }

    public boolean isRestrictedMode() {
        return prefs.getBoolean(KEY_RESTRICTED_MODE, false);
    }

    public boolean isViewOnlyMode() {
        return prefs.getBoolean(KEY_VIEW_ONLY_MODE, false);
    }

    public boolean isGuestMode() {
        return prefs.getBoolean(KEY_GUEST_MODE, false);
    }

    public boolean isAnonymousUser() {
        return prefs.getBoolean(KEY_GUEST_MODE, false);
    }

    /** Whether a user is signed in: the sign-in keeps its user in Firebase Auth. */
    public boolean isLoggedIn() {
        return com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    public boolean isSyncEnabled() {
        return prefs.getBoolean(KEY_SYNC_ENABLED, true);
    }

    // energy shown in kJ
    public boolean isKjEnabled() {
        return prefs.getBoolean(KEY_USE_KILOJOULES, false);
    }

    public boolean isMetricUnits() {
        return prefs.getBoolean(KEY_USE_KILOJOULES, false);
    }

    public boolean isDobby() {
        return prefs.getBoolean(KEY_IS_DOBBY, false);
    }

    public boolean isDefaultOnType() {
        return prefs.getBoolean(KEY_IS_DEFAULT_ON_TYPE, false);
    }

    public boolean isFlagSet() {
        return prefs.getBoolean(KEY_FLAG_SET, false);
    }

    public boolean isActionBlocked() {
        return prefs.getBoolean(KEY_ACTION_BLOCKED, false);
    }

    public boolean hasTokenFailure() {
        return prefs.getBoolean(KEY_TOKEN_FAILURE, false);
    }

    public boolean isFixedDataMenuDisabled() {
        return prefs.getBoolean(KEY_FIXED_DATA_MENU_DISABLED, false);
    }

    public boolean isTutorialShown() {
        return prefs.getBoolean(KEY_TUTORIAL_SHOWN, false);
    }

    public boolean isWeightHintShown() {
        return prefs.getBoolean(KEY_WEIGHT_HINT_SHOWN, false);
    }

    public boolean isShowOfferExplation() {
        return prefs.getBoolean(KEY_SHOW_OFFER_EXPLANATION, false);
    }

    public boolean isScannerLimitReached() {
        return prefs.getBoolean(KEY_SCANNER_LIMIT_REACHED, false);
    }

    public boolean isNpsPending() {
        return prefs.getBoolean(KEY_NPS_PENDING, false);
    }

    /** The NPS survey state (JSON under "NPS_DATA"); null when none was saved or it can't be read. */
    public NpsData getNpsData() {
        String json = prefs.getString(KEY_NPS_DATA, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, NpsData.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * The family plan an invite link asked to join before the user was signed in (JSON under
     * "REQUIRE_JOIN_PRIVE_RIA_METADATA"), joined after the sign-in; null when none is waiting or it
     * can't be read.
     */
    public com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataResponse getRequireJoinPriveRiaMetadata() {
        String json = prefs.getString(KEY_REQUIRE_JOIN_PRIVE_RIA_METADATA, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json,
                    com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataResponse.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** Keeps the family plan to join after the sign-in; null clears it. */
    public void setRequireJoinPriveRiaByInviteCode(
            com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataResponse value) {
        if (value == null) {
            prefs.edit().remove(KEY_REQUIRE_JOIN_PRIVE_RIA_METADATA).apply();
        } else {
            prefs.edit().putString(KEY_REQUIRE_JOIN_PRIVE_RIA_METADATA, new Gson().toJson(value)).apply();
        }
    }

    /**
     * Whether the meal plan builder's calendar was opened from the onboarding (one day is then
     * picked instead of a range); false until set (reading: the plan's calendar reads it).
     */
    public boolean isFromOnboardingPlanBuilder() {
        return prefs.getBoolean(KEY_IS_FROM_ONBOARDING_PLAN_BUILDER, false);
    }

    public void setFromOnboardingPlanBuilder(boolean value) {
        prefs.edit().putBoolean(KEY_IS_FROM_ONBOARDING_PLAN_BUILDER, value).apply();
    }

    /** Saves the NPS survey state; null removes it. */
    public void setNpsData(NpsData value) {
        if (value == null) {
            prefs.edit().remove(KEY_NPS_DATA).apply();
        } else {
            prefs.edit().putString(KEY_NPS_DATA, new Gson().toJson(value)).apply();
        }
    }

    /**
     * The recipes the suggestion model recommended and the user has seen (JSON under
     * "RECIPES_RECOMMENDED_BY_MODEL"); null when none were saved or it can't be read.
     */
    public com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipesObjectIdsRecommendedModel getRecipesRecommendedByModel() {
        String json = prefs.getString("RECIPES_RECOMMENDED_BY_MODEL", null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json,
                com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipesObjectIdsRecommendedModel.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** Saves the recipes the suggestion model recommended; null removes them. */
    public void setRecipesRecommendedByModel(com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipesObjectIdsRecommendedModel value) {
        if (value == null) {
            prefs.edit().remove("RECIPES_RECOMMENDED_BY_MODEL").apply();
        } else {
            prefs.edit().putString("RECIPES_RECOMMENDED_BY_MODEL", new Gson().toJson(value)).apply();
        }
    }

    public boolean isActionToggleEnabled() {
        return prefs.getBoolean(KEY_ACTION_TOGGLE_ENABLED, true);
    }

    public void setActionToggleEnabled(boolean value) {
        prefs.edit().putBoolean(KEY_ACTION_TOGGLE_ENABLED, value).apply();
    }

    public boolean isPersonalizedRecipesAbTesting() {
        return prefs.getBoolean(KEY_IS_PERSONALIZED_RECIPES_AB_TESTING, false);
    }

    public void setHasLosingBenefits(boolean value) {
        prefs.edit().putBoolean(KEY_HAS_LOSING_BENEFITS, value).apply();
    }

    public void setShowLosingBenefits(boolean value) {
        prefs.edit().putBoolean(KEY_SHOW_LOSING_BENEFITS, value).apply();
    }

    public void setShowSwitchOneYear(boolean value) {
        prefs.edit().putBoolean(KEY_SWITCH_ONE_YEAR_SHOWN_MUST_BESHOWN, value).apply();
    }

    public void setForceSubscriptionExpiredAndCancel(boolean value) {
        prefs.edit().putBoolean(KEY_FORCE_SUBSCRIPTION_EXPIRED_AND_CANCEL, value).apply();
    }

    public void setSubscriptionActive(boolean value) {
        prefs.edit().putBoolean(KEY_SUBSCRIPTION_ACTIVE, value).apply();
    }

    /** The stored subscription flag setSubscriptionActive writes; false until written. */
    public boolean isSubscriptionActive() {
        return prefs.getBoolean(KEY_SUBSCRIPTION_ACTIVE, false);
    }

    public void setSubscriptionExpiredShown(boolean value) {
        prefs.edit().putBoolean(KEY_SUBSCRIPTION_EXPIRED_SHOWN, value).apply();
    }

    public void setPlanExpiredShown(boolean value) {
        prefs.edit().putBoolean(KEY_PLAN_EXPIRED_SHOWN, value).apply();
    }

    public void setReferralCodeShown(boolean value) {
        prefs.edit().putBoolean(KEY_REFERRAL_CODE_SHOWN, value).apply();
    }

    public void setTestingNewApisTallariaGeneralSearch(boolean value) {
        prefs.edit().putBoolean(KEY_TESTING_NEW_APIS_TALLARIA_GENERAL_SEARCH, value).apply();
    }

    public boolean isPremiumFromCouponEndDate() {
        return prefs.getBoolean(KEY_PREMIUM_FROM_COUPON_END_DATE, false);
    }

    public void setPremiumFromCouponEndDate(boolean value) {
        prefs.edit().putBoolean(KEY_PREMIUM_FROM_COUPON_END_DATE, value).apply();
    }

    /** The coupon flag (isPremiumFromCouponEndDate) under the name the paywall's purchase handling uses. */
    public boolean isPremiumFromCoupon() {
        return isPremiumFromCouponEndDate();
    }

    public void setPremiumFromCoupon(boolean value) {
        setPremiumFromCouponEndDate(value);
    }

    /**
     * Shows the cancelled-subscription banner again after a new purchase: clears the flag its close
     * button sets ("isSuscriptionCancelledClose").
     */
    public void clearSubscriptionCancelledClose() {
        prefs.edit().putBoolean(KEY_SUBSCRIPTION_CANCELLED_CLOSE, false).apply();
    }

    /** When the user last bought or reactivated a subscription, in milliseconds; 0 when never. */
    public long getLastReactivate() {
        return prefs.getLong(KEY_LAST_REACTIVATE, 0L);
    }

    public void setLastReactivate(long time) {
        prefs.edit().putLong(KEY_LAST_REACTIVATE, time).apply();
    }

    /** The store product of the active subscription, as the profile's family-plan row reads it. */
    public static final class ActivePurchase {
        public final String productId;

        public ActivePurchase(String productId) {
            this.productId = productId;
        }

        public String getProductId() {
            return productId;
        }
    }

    /** The subscription bought last, or null when none is stored (nothing in the tree stores one yet). */
    public ActivePurchase getActivePurchase() {
        String productId = prefs.getString("ACTIVE_PURCHASE_PRODUCT_ID", null);
        return productId == null ? null : new ActivePurchase(productId);
    }

    public String getSourceQonversionPremium() {
        return prefs.getString(KEY_SOURCE_QONVERSION_PREMIUM, null);
    }

    public String getStoreName() {
        return prefs.getString(KEY_STORE_NAME, null);
    }

    public String getGoAddMeal() {
        return prefs.getString(KEY_GO_ADD_MEAL, null);
    }

    public void setGoAddMeal(String value) {
        prefs.edit().putString(KEY_GO_ADD_MEAL, value).apply();
    }

    public String getPendingRoute() {
        return prefs.getString(KEY_PENDING_ROUTE, null);
    }

    public void setPendingRoute(String value) {
        prefs.edit().putString(KEY_PENDING_ROUTE, value).apply();
    }

    // "done" or "doLater"
    public String getTutorialTallariaDone() {
        return prefs.getString(KEY_TUTORIAL_TALLARIA_DONE, "");
    }

    public void setIsTutorialTallariaDone(String value) {
        prefs.edit().putString(KEY_TUTORIAL_TALLARIA_DONE, value).apply();
    }

    public String getMealBuilderOption() {
        return prefs.getString(KEY_MEAL_BUILDER_OPTION, "build_meal");
    }

    public void setMealBuilderOption(String value) {
        prefs.edit().putString(KEY_MEAL_BUILDER_OPTION, value).apply();
    }

    public void setLastMealBuilderOption(String value) {
        prefs.edit().putString(KEY_LAST_MEAL_BUILDER_OPTION, value).apply();
    }

    public void saveMealSource(String value) {
        prefs.edit().putString(KEY_MEAL_SOURCE, value).apply();
    }

    public void saveBuildMealSource(String value) {
        prefs.edit().putString(KEY_BUILD_MEAL_SOURCE, value).apply();
    }

    public void setUseCaseSelected(String value) {
        prefs.edit().putString(KEY_USE_CASE_SELECTED, value).apply();
    }

    // "GRANTED", "DENIED", ...
    public String getNotificationPermissionStatus() {
        return prefs.getString(KEY_NOTIFICATION_PERMISSION_STATUS, null);
    }

    public String readNotificationPermissionStatus() {
        return prefs.getString(KEY_NOTIFICATION_PERMISSION_STATUS, null);
    }

    public String notificationPermissionStatus() {
        return prefs.getString(KEY_NOTIFICATION_PERMISSION_STATUS, null);
    }

    public void setNotificationPermissionStatus(String value) {
        prefs.edit().putString(KEY_NOTIFICATION_PERMISSION_STATUS, value).apply();
    }

    /** The recorded answer to the notification permission ("GRANTED", "DECLINE"), or null before any. */
    public String getPostNotificationStatus() {
        return prefs.getString(KEY_POST_NOTIFICATION_STATUS, null);
    }

    public void setPostNotificationStatus(String value) {
        prefs.edit().putString(KEY_POST_NOTIFICATION_STATUS, value).apply();
    }

    public int getNotificationDeniedCount() {
        return prefs.getInt(KEY_NOTIFICATION_DENIED_COUNT, 0);
    }

    public int getNotificationDeclineCount() {
        return prefs.getInt(KEY_NOTIFICATION_DENIED_COUNT, 0);
    }

    public int notificationDenyCount() {
        return prefs.getInt(KEY_NOTIFICATION_DENIED_COUNT, 0);
    }

    public int getNotificationIntentsDeclined() {
        return prefs.getInt(KEY_NOTIFICATION_DENIED_COUNT, 0);
    }

    public void setNotificationDeniedCount(int value) {
        prefs.edit().putInt(KEY_NOTIFICATION_DENIED_COUNT, value).apply();
    }

    public void setNotificationDeclineCount(int value) {
        prefs.edit().putInt(KEY_NOTIFICATION_DENIED_COUNT, value).apply();
    }

    public void setNotificationDenyCount(int value) {
        prefs.edit().putInt(KEY_NOTIFICATION_DENIED_COUNT, value).apply();
    }

    public void setNotificationIntentsDeclined(int value) {
        prefs.edit().putInt(KEY_NOTIFICATION_DENIED_COUNT, value).apply();
    }

    public int getTestNotificationAskShowedPlanner() {
        return prefs.getInt(KEY_TEST_NOTIFICATION_ASK_SHOWED_PLANNER, 0);
    }

    public void setTestNotificationAskShowedPlanner(int value) {
        prefs.edit().putInt(KEY_TEST_NOTIFICATION_ASK_SHOWED_PLANNER, value).apply();
    }

    public int getTestNotificationAskShowedOnboarding() {
        return prefs.getInt(KEY_TEST_NOTIFICATION_ASK_SHOWED_ONBOARDING, 0);
    }

    public void setTestNotificationAskShowedOnboarding(int value) {
        prefs.edit().putInt(KEY_TEST_NOTIFICATION_ASK_SHOWED_ONBOARDING, value).apply();
    }

    public int getTestNotiAskShowedTrackCaloriesOnOnboarding() {
        return prefs.getInt(KEY_TEST_NOTI_ASK_SHOWED_TRACK_CALORIES_ON_ONBOARDING, 0);
    }

    public void setTestNotiAskShowedTrackCaloriesOnOnboarding(int value) {
        prefs.edit().putInt(KEY_TEST_NOTI_ASK_SHOWED_TRACK_CALORIES_ON_ONBOARDING, value).apply();
    }

    public void setTestNotificationAskShowedTrackCaloriesA(int value) {
        prefs.edit().putInt(KEY_TEST_NOTIFICATION_ASK_SHOWED_TRACK_CALORIES_A, value).apply();
    }

    public void setTestNotificationAskShowedTrackCaloriesB(int value) {
        prefs.edit().putInt(KEY_TEST_NOTIFICATION_ASK_SHOWED_TRACK_CALORIES_B, value).apply();
    }

    public void setTrackCaloriesNotiTestStep(int value) {
        prefs.edit().putInt(KEY_TRACK_CALORIES_NOTI_TEST_STEP, value).apply();
    }

    public void setTrackCaloriesNotiTestVariant(int value) {
        prefs.edit().putInt(KEY_TRACK_CALORIES_NOTI_TEST_VARIANT, value).apply();
    }

    // AI tracking tries left out of 20
    public int getRemainingAiTrackingTries() {
        return prefs.getInt(KEY_REMAINING_AI_TRACKING_TRIES, 20);
    }

    public void setRemainingAiTrackingTries(int value) {
        prefs.edit().putInt(KEY_REMAINING_AI_TRACKING_TRIES, value).apply();
    }

    public int getNumberOfConsultationsAvailable() {
        return prefs.getInt(KEY_NUMBER_OF_CONSULTATIONS_AVAILABLE, 0);
    }

    // -1 never set, 0 no, 1 show the popup
    public int getShowPopupPreferencesHasChanged() {
        return prefs.getInt(KEY_SHOW_POPUP_PREFERENCES_HAS_CHANGED, -1);
    }

    // repeated meals (JSON) kept for the copy-from feature
    public String getRepetitiveMealsJson() {
        return prefs.getString(KEY_REPETITIVE_MEALS_JSON, null);
    }

    public void saveRepetitiveMealsJson(String value) {
        prefs.edit().putString(KEY_REPETITIVE_MEALS_JSON, value).apply();
    }

    public String getMyMealsJson() {
        return prefs.getString(KEY_MY_MEALS_JSON, null);
    }

    // the Firebase ID token sent as Bearer to the backend
    public String getFirebaseTokenId() {
        return prefs.getString(KEY_FIREBASE_TOKEN_ID, "");
    }

    public void setFirebaseTokenId(String value) {
        prefs.edit().putString(KEY_FIREBASE_TOKEN_ID, value).apply();
    }

    public long getSavedTime() {
        return prefs.getLong(KEY_SAVED_TIME, 0L);
    }

    public long getCoachExpiredUntil() {
        return prefs.getLong(KEY_COACH_EXPIRED_UNTIL, 0L);
    }

    public void setLastTimeFreeTrialDataWasCalled(long value) {
        prefs.edit().putLong(KEY_LAST_TIME_FREE_TRIAL_DATA_WAS_CALLED, value).apply();
    }

    /**
     * The referral-sheet milestones with whether the sheet was shown for each (stored as
     * "day:shown" pairs separated by commas). Before the first save, or after a sign-in cleared
     * them, every milestone counts as not shown.
     */
    public List<ReferralDays> getReferralDays() {
        String stored = prefs.getString(KEY_REFERRAL_DAYS, "");
        if (stored == null || stored.isEmpty()) {
            return ReferralDays.defaultReferralDays();
        }
        List<ReferralDays> days = new ArrayList<>();
        for (String entry : stored.split(",")) {
            String[] parts = entry.split(":");
            if (parts.length != 2) continue;
            try {
                days.add(new ReferralDays(Integer.parseInt(parts[0]), Boolean.parseBoolean(parts[1])));
            } catch (NumberFormatException ignored) {
                // A malformed entry is skipped; the others still count.
            }
        }
        return days;
    }

    public void saveReferralDays(List<ReferralDays> days) {
        StringBuilder stored = new StringBuilder();
        for (ReferralDays day : days) {
            if (stored.length() > 0) stored.append(',');
            stored.append(day.getDay()).append(':').append(day.isShown());
        }
        prefs.edit().putString(KEY_REFERRAL_DAYS, stored.toString()).apply();
    }

    /** Same as saveReferralDays; an empty list resets every milestone to not shown. */
    public void setReferralDays(List<ReferralDays> days) {
        saveReferralDays(days);
    }

    /** The saved milestones, read through the app context of the preferences built last. */
    public static List<ReferralDays> savedReferralDays() {
        if (appContext == null) {
            return ReferralDays.defaultReferralDays();
        }
        return new AppPreferences(appContext).getReferralDays();
    }

    static final String KEY_SUSCRIPTION_CANCELLED_INFO = "SUSCRIPTION_CANCELLED_INFO";
    static final String KEY_GEASS_BANNER_DISPLAYED = "GEASS_BANNER_DISPLAYED";

    /** The store's last word on a subscription that won't renew; null when none was kept. */
    public SubscriptionCancelledInfo getSuscriptionCancelledInfo() {
        String json = prefs.getString(KEY_SUSCRIPTION_CANCELLED_INFO, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, SubscriptionCancelledInfo.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public void setSuscriptionCancelledInfo(SubscriptionCancelledInfo value) {
        if (value == null) {
            prefs.edit().remove(KEY_SUSCRIPTION_CANCELLED_INFO).apply();
        } else {
            prefs.edit().putString(KEY_SUSCRIPTION_CANCELLED_INFO, new Gson().toJson(value)).apply();
        }
    }

    static final String KEY_SUBSCRIPTION_INFO = "SUBSCRIPTION_INFO";

    /** The user's subscription as last reported (free trial, premium, end date); null when none was kept. */
    public SubscriptionInfo getSubscriptionInfo() {
        String json = prefs.getString(KEY_SUBSCRIPTION_INFO, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, SubscriptionInfo.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public void setSubscriptionInfo(SubscriptionInfo value) {
        if (value == null) {
            prefs.edit().remove(KEY_SUBSCRIPTION_INFO).apply();
        } else {
            prefs.edit().putString(KEY_SUBSCRIPTION_INFO, new Gson().toJson(value)).apply();
        }
    }

    static final String KEY_IS_FINAL_PROMPT = "IS_FINAL_PROMPT";

    /**
     * Whether the quick-record flow reached its final prompt: the plan then hides the quick-record
     * banner and turns the family-sync switch on.
     */
    public boolean isFinalPrompt() {
        return prefs.getBoolean(KEY_IS_FINAL_PROMPT, false);
    }

    public void setFinalPrompt(boolean value) {
        prefs.edit().putBoolean(KEY_IS_FINAL_PROMPT, value).apply();
    }

    /** The Geass feature's switches (remote parameter, forced on) and whether its banner was shown. */
    /** The Geass feature's state as the recipe sheet's Geass button reads it: {@link #getGeassStatusInfo()}. */
    public GeassStatusInfo getGeassSetting() {
        return getGeassStatusInfo();
    }

    public GeassStatusInfo getGeassStatusInfo() {
        return new GeassStatusInfo(
                prefs.getBoolean(KEY_GEASS_ACTIVATED, false),
                prefs.getBoolean(KEY_GEASS_FORCED_ACTIVATED, false),
                prefs.getBoolean(KEY_GEASS_BANNER_DISPLAYED, false));
    }

    public void setGeassBannerDisplayed(boolean value) {
        prefs.edit().putBoolean(KEY_GEASS_BANNER_DISPLAYED, value).apply();
    }

    /**
     * The user's progress in the app: which day of use today is (1 on the first day), counted from
     * the day of the first call, which is stored under FIRST_USE_EPOCH_DAY.
     */
    public UserProgress getUserProgress() {
        long today = java.util.concurrent.TimeUnit.MILLISECONDS.toDays(
                System.currentTimeMillis() + java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()));
        long first = prefs.getLong(KEY_FIRST_USE_EPOCH_DAY, -1L);
        if (first < 0) {
            first = today;
            prefs.edit().putLong(KEY_FIRST_USE_EPOCH_DAY, first).apply();
        }
        return new UserProgress(Math.max(0L, today - first) + 1L);
    }

    /**
     * Keeps the weight goal's progress (percent, 0-100) at the weight the user just saved; the
     * weight screen reads the key back to tell whether the next weight reaches a new stage.
     */
    public void setLastAdvanceProgressPercentage(int value) {
        prefs.edit().putInt(KEY_LAST_ADVANCE_PROGRESS_PERCENTAGE, value).apply();
    }

    /** The user's day of use, as {@link #getUserProgress()} counts it. */
    public static final class UserProgress {
        private final long day;

        public UserProgress(long day) {
            this.day = day;
        }

        public long getDay() {
            return day;
        }
    }
}
