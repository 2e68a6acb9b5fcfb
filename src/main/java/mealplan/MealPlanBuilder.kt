package mealplan

/** The meal-plan builder's view model (the name app.actions2.ActionLambda gives it). */
typealias MealPlanBuilder = app.diary.MealPlanBuilderViewModel
