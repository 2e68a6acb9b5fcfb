/*
 * Marks the profile view model's priveRia as missing when the state holder, its value or that
 * value's priveRia is null, and otherwise does nothing.
 */
package app.ui.compose2

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState
import priveria.coroutines.PriveRiaViewModel
import kotlin.jvm.internal.Ref

internal fun checkPriveRiaSuspend(
    priveRiaState: T0.b0_2?,
    profileViewModel: Ref.ObjectRef<PriveRiaViewModel?>
) {
    val priveRia = (priveRiaState?.value as PriveRiaUIState?)?.priveRia
    if (priveRia != null) return

    profileViewModel.element?.setPriveRiaMissing(true)
}
