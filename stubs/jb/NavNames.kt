// Names the minifier left for Navigation's NavController members, for the Kotlin files that call them on
// the controller jb.b_2.y(fragment) returns: p() is popBackStack().
package jb

import androidx.navigation.NavController

/** NavController.popBackStack() */
fun NavController.p(): Boolean = popBackStack()
