/*
 * Runs one fragment action chosen by the kind passed at construction, so one class can serve as
 * several no-argument handlers. Kinds 0 and 1 switch image display on the full-screen adapter.
 * Every other kind sends a bundle with pantalla 6 and a destino index to the shared menu view
 * model.
 */
package checkin

import androidx.core.os.bundleOf

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dialog.ShowRecordsFragment

class ShowRecordsActions(private val fragment: ShowRecordsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.checkInFullScreenAdapter.apply {
                    this.showImage = true
                    // Rebinds every item so the changed showImage flag reaches views that are
                    // already bound.
                    notifyDataSetChanged()
                }
            }
            1 -> {
                fragment.checkInFullScreenAdapter.apply {
                    this.showImage = false
                    notifyDataSetChanged()
                }
            }
            2 -> {
                fragment.mMenuSharedViewModels.handleSavedState(
                    bundleOf("pantalla" to 6, "destino" to 0)
                )
            }
            3 -> {
                fragment.mMenuSharedViewModels.handleSavedState(
                    bundleOf("pantalla" to 6, "destino" to 1)
                )
            }
            4 -> {
                fragment.mMenuSharedViewModels.handleSavedState(
                    bundleOf("pantalla" to 6, "destino" to 2)
                )
            }
            else -> {
                // Any kind not matched above, negatives included, maps to destino 3.
                fragment.mMenuSharedViewModels.handleSavedState(
                    bundleOf("pantalla" to 6, "destino" to 3)
                )
            }
        }
    }
}
