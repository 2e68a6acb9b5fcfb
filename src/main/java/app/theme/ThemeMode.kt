package app.theme

import theme.AppColors
import theme.DarkColors
import theme.LightColors

/**
 * The app's two colour sets by theme, under the names the meal plan builder's screens
 * (app.databasetab.MealPlanScreens) pick them by: [Dark] and [Light] (theme.DarkColors / LightColors).
 */
object ThemeMode {
    @JvmField
    val Dark: AppColors = DarkColors

    @JvmField
    val Light: AppColors = LightColors
}
