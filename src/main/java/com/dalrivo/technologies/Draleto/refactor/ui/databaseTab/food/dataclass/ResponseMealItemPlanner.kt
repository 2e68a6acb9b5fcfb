package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * A change of the plan made outside the plan screen (a food or recipe inserted, updated or
 * deleted, or a whole meal added), published so the plan can update its day: [mealItem] in
 * [meal] of [dailyRecord], or the items of [mealToAdd] for INSERT_MANY.
 */
data class ResponseMealItemPlanner(
    val mealItem: MealItem?,
    val mealToAdd: Meal? = null,
    val meal: Meal? = null,
    val dailyRecord: DailyRecord,
    val type: ResponseMealItemPlannerType
) {
    /**
     * The form the compiled callers use: [defaultsMask] marks the arguments left at their
     * defaults (bit 1 mealToAdd, bit 2 meal); [marker] is unused by that convention.
     */
    constructor(
        mealItem: MealItem?,
        mealToAdd: Meal?,
        meal: Meal?,
        dailyRecord: DailyRecord,
        type: ResponseMealItemPlannerType,
        defaultsMask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        mealItem,
        if (defaultsMask and 2 != 0) null else mealToAdd,
        if (defaultsMask and 4 != 0) null else meal,
        dailyRecord,
        type
    )

    /** The change as the meal sheets name it: [value] is the kind of change ([type]). */
    constructor(
        mealItem: MealItem?,
        meal: Meal?,
        dailyRecord: DailyRecord,
        value: ResponseMealItemPlannerType
    ) : this(mealItem, null, meal, dailyRecord, value)

    /** A change of [recipe] in [mealType] of [dailyRecord] (the recipe sheet's delete, CaptureLambda kind 2). */
    constructor(
        recipe: com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe,
        mealType: Meal,
        dailyRecord: DailyRecord,
        recordType: ResponseMealItemPlannerType
    ) : this(recipe, null, mealType, dailyRecord, recordType)

    /** The kind of change. */
    val mealItemAction: ResponseMealItemPlannerType get() = type
}
