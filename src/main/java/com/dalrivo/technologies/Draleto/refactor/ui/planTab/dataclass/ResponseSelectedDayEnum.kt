package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

/**
 * What moving the plan to another day gave, as [ResponseSelectedDay.response] carries it: still
 * loading, a record that needs the planner run, a new record, an existing record, the limit of
 * days reached, a date before the account was made, a past day for a free user, or a future day
 * after the free trial ended.
 */
enum class ResponseSelectedDayEnum(val type: Int) {
    LOADING(0),
    REQUIRE_RUN_PLANNER(1),
    NEW_DAILY_RECORD_CREATED(2),
    CHANGE_DAILY_RECORD_ALREADY_EXISTS(3),
    LIMIT_DAYS_EXCEEDED(4),
    NO_VALID_DATE(5),
    PAST_DAYS_FREE_USER(6),
    AB_TESTING_FREE_TRIAL_EXPIRED_FUTURE_DATE(7),
}
