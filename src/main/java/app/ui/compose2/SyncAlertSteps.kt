package app.ui.compose2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.meals.ui.CoachHelpers
import app.plan.actions.ConfigurationPlanViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/*
 * What the sync switches' connection check (SyncStatusObserver, SyncAlertObserver) uses, in the plainest
 * forms their calls show.
 */

/** The callback the "not connected" alert's button runs: the health settings action its switch hands over (ConfigurationActions). */
typealias IDialogCallback = () -> Unit

/** The alert's button: runs [callback]; [kind] names the sync it is for (3 NEAT, 4 exercise). */
class DialogCallbackAction(
    private val callback: IDialogCallback,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() = callback()
}

/** The connection result a sync switch observes: whether Health Connect's exercise permissions are held (hasAllPermissions). */
val ConfigurationPlanViewModel.data: LiveData<Boolean>
    get() = hasAllPermissions()

/** The fragment's view lifecycle owner (CoachHelpers.getFragmentLifecycleOwner). */
fun ComposeParams.getFragmentLifecycleOwner(): LifecycleOwner =
    CoachHelpers.getFragmentLifecycleOwner(this, "getViewLifecycleOwner(...)")
