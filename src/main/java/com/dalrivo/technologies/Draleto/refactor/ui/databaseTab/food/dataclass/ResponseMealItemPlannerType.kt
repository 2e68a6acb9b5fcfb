package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass

/** What happened to a meal item of the plan, as the plan screens are told about it. */
enum class ResponseMealItemPlannerType(val value: String) {
    INSERT("insert"),
    INSERT_MANY("insertMany"),
    UPDATE("update"),
    DELETE("delete")
}
