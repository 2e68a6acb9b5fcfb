// More names the minifier left for Navigation's NavController members, for the Kotlin files that call
// them on the controller jb.b_2.y(fragment) returns: l(resId, args, navOptions) is navigate(resId,
// args, navOptions) (an action or destination id).
package jb

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** NavController.navigate(resId, args, navOptions) */
fun NavController.l(resId: Int, args: Bundle?, navOptions: NavOptions?) {
    navigate(resId, args, navOptions)
}
