package app.food.viewmodel

/**
 * The dialog that hosts the repeated-item days sheet (MealPlanContentLambda hands it to
 * MealPlanScreens.MealPlanContent, which closes it when the sheet is done). Only [dismiss] is called.
 */
fun interface DialogArgsProvider {
    fun dismiss()
}
