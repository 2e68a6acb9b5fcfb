// Names the minifier left for androidx.navigation (package navhost), for the Kotlin files that
// still use them: NavigationController is NavController.
package navhost

import androidx.navigation.NavController

/** androidx.navigation.NavController */
typealias NavigationController = NavController
