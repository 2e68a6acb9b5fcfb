// The name the minifier left for Navigation's controller in package app.flow2, as the meal photo card
// (app.animation3.MealCardSurface) takes its navController: S_2 is NavController.
package app.flow2

/** androidx.navigation.NavController */
typealias S_2 = androidx.navigation.NavController
