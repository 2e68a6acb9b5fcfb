package coachdata

/**
 * A screen, sheet or dialog of the app that the coach can open for the user (the "view" of an
 * open-view action). DraletoCoachFragment opens it through CoachActionCollector. The value is the
 * action's name in camel case ("userDataSettings"), as the coach sends it and as ProfilePlanActivity
 * reads it in its FITI_COACH extra.
 */
enum class ChatAction(val value: String) {
    ACTIVITY_LEVEL("activityLevel"),
    ADD_FOOD("addFood"),
    ADD_RECIPE("addRecipe"),
    BUILDER_MEAL_PLAN("builderMealPlan"),
    CHECK_IN("checkIn"),
    CHECK_IN_IMAGE_MODE("checkInImageMode"),
    CHECK_IN_LIST_MODE("checkInListMode"),
    CHECK_IN_METRICS("checkInMetrics"),
    CHECK_IN_M_M("checkInMM"),
    CHECK_IN_M_M2("checkInMM2"),
    CHECK_IN_PHOTO("checkInPhoto"),
    CONTACT_SUPPORT("contactSupport"),
    CREATE_TEAM("createTeam"),
    CUSTOMIZE_APPERANCE("customizeApperance"),
    EXPORT_PDF_PLAN("exportPdfPlan"),
    FASTING("fasting"),
    HEALTH_CONNECT("healthConnect"),
    INVITE_TO_TEAMS("inviteToTeams"),
    JOIN_TEAMS("joinTeams"),
    LEAVE_TEAMS("leaveTeams"),
    LOAD_AND_SHOW_SHEET("loadAndShowSheet"),
    MANAGE_FAMILY_MEMBERS("manageFamilyMembers"),
    MANAGE_SUBSCRIPTION("manageSubscription"),
    MEALS_SETTINGS("mealsSettings"),
    REFERRAL_INVITE("referralInvite"),
    REPORT_BUG("reportBug"),
    REPORT_DATABASE("reportDatabase"),
    RESTORE_ALL("restoreAll"),
    SEARCHER_EMAIL("searcherEmail"),
    SEARCH_ALL_DATABASE("searchAllDatabase"),
    SEARCH_COMPARE_FOODS("searchCompareFoods"),
    SEARCH_USER_DATABASE("searchUserDatabase"),
    SEND_MESSAGE_TO_TEAM("sendMessageToTeam"),
    SHARE_MODE("shareMode"),
    SHOPPING_LIST("shoppingList"),
    SYNC_PLAN("syncPlan"),
    TARGET_CALORIES("targetCalories"),
    TEAM_NOTIFICATION("teamNotification"),
    USER_DATA_SETTINGS("userDataSettings"),
    WATER_TRACKING("waterTracking"),
    WIDGETS_WALKTHROUGH("widgetsWalkthrough");

    companion object {
        /** The action named [value] (its value or its constant name), or null. */
        fun fromValue(value: String?): ChatAction? =
            entries.firstOrNull { it.value == value || it.name.equals(value, ignoreCase = true) }
    }
}
