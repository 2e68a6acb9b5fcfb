/*
 * Reacts to two flows of BarcodeFragment's search view model: type 0 shows snackbar messages and
 * any other type handles camera pause requests. Each handled value is set back to null in the view
 * model, and null values are skipped, so one event acts only once.
 */
package app.animation2

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.BarcodeFragment
import kotlinx.coroutines.flow.FlowCollector

class BarcodeEventCollector(
    private val fragment: BarcodeFragment,
    private val type: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val thisRef = fragment
        when (type) {
            0 -> {
                (value as String?)?.let { message ->
                    showCustomSnackBar(thisRef, thisRef.viewBinding!!.root, message, 2131232784, margin = 70)
                    thisRef.searchViewModel.setSnackbarMessage(null)
                }
            }
            else -> {
                val forcePauseCamera = value as Boolean?
                println("forcePauseCamera $forcePauseCamera")
                if (forcePauseCamera != null) {
                    if (forcePauseCamera) {
                        thisRef.permissionRequested = false
                    }
                    thisRef.startCameraPreview(false)
                    thisRef.searchViewModel.setForcePauseCamera(null)
                    // Clearing resultCache makes the read counts for every code start again from
                    // zero.
                    thisRef.resultCache.clear()
                }
            }
        }
    }
}
