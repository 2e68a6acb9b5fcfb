package app.animation2

/**
 * What the barcode scanner screen (ComposeContentLambda kind 0) is handed to act on a scanned meal.
 * Written from that call, its only user, which casts to it and calls no member.
 */
interface MealActionHandler
