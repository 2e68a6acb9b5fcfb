package priveria

import app.priveria.ui.PriveRiaMethod
import app.sync.PriveRiaRepository
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRia
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The family-plan sheet of a screen (UiHelpers.PriveRiaErrorBanner and the screens it shows): which
 * step of the family plan the sheet tells about ([dialogFlow], null while no sheet is up) and the plan
 * it is about ([priveRia], whose owner the join screen names). The sheet's buttons come back here by
 * number (familysheets.FamilyActionLambda): 0, 1, 2 and 4 close the sheet, 3 leaves the plan.
 * [onClose] closes the sheet that hosts the screens (PriveRiaBottomSheet: PriveRiaSheetActions 3).
 */
class PriveRiaController(
    private val repository: PriveRiaRepository,
    private val scope: CoroutineScope,
    private val onClose: () -> Unit = {},
) {
    private val dialog = MutableStateFlow<PriveRiaMethod?>(null)

    /** The step the sheet shows; the sheet is hidden while it is null. */
    val dialogFlow: StateFlow<PriveRiaMethod?> get() = dialog

    /** The family plan the sheet is about (the invite's plan when joining). */
    var priveRia: PriveRia? = null
        private set

    /** Shows the sheet for [method], about [plan]. */
    fun show(method: PriveRiaMethod, plan: PriveRia?) {
        priveRia = plan
        dialog.value = method
    }

    /** Hides the sheet. */
    fun dismiss() {
        dialog.value = null
        onClose()
    }

    /**
     * Leaves the family plan the user is in (the step FAMILY_PLAN_ALREADY_MEMBER asks for before
     * another plan can be joined): the user's member entry is taken out of the plan on the
     * memberships host, the stored plan is forgotten and the sheet closes.
     */
    fun leave() {
        scope.launch(Dispatchers.Main) {
            val uid = FirebaseAuth.getInstance().currentUser?.uid
            repository.loadStoredPriveRia()?.members?.firstOrNull { it.userId == uid }?.let { repository.removeMember(it) }
            repository.clearFamilyPlans()
            dismiss()
        }
    }

    /** The action the sheet's button or dismissal with this number runs. */
    fun onAction(kind: Int) {
        when (kind) {
            3 -> leave()
            else -> dismiss()
        }
    }
}
