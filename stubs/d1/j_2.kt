// Stand-in for a saved-state holder of Compose's saveable state under the name the minifier left
// (d1.j_2, internal to the library): e its saved-state registry controller, whose b(bundle) writes the
// registry's saved state into the bundle (SavedStateRegistryController.performSave). Only the member
// the app's dispatcher calls (app.calendar.week.DispatchLambda kind 19) is here.
package d1

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

class j_2(owner: SavedStateRegistryOwner) {
    /** The holder's registry controller. */
    @JvmField
    val e: Controller = Controller(SavedStateRegistryController.create(owner))

    /** A saved-state registry controller: b writes its saved state into the bundle. */
    class Controller(private val controller: SavedStateRegistryController) {
        fun b(outBundle: Bundle) {
            controller.performSave(outBundle)
        }
    }
}
