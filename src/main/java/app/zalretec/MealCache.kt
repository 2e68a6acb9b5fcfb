package app.zalretec

/**
 * The local meal store DailyRecordSyncRepository writes the meal rows through: the FoodStore
 * AppComponent.createPlanRepository builds over the paramDao and the auth session.
 */
typealias MealCache = FoodStore
