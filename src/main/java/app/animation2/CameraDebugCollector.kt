/*
 * Reacts to values from several camera-related flows by changing the scan fragment's state, with
 * the [kind] given at construction choosing the reaction. Kind 0 shows a non-null message as a
 * snackbar. Kinds 1, 2 and 4 resume and redraw the camera layout, kinds 3 and 5 may dismiss the
 * fragment, and any other kind refreshes the camera. Each branch that acts on a non-null value
 * writes null back to its view model source, so a repeated or replayed value is not handled twice.
 * The pause and refresh branches also empty the fragment's result cache.
 */
package app.animation2

import android.util.Log
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import kotlinx.coroutines.flow.FlowCollector

// Collects the camera event flows of BarcodeScanFragment; [kind] selects the flow.
class CameraDebugCollector(
    @JvmField val fragment: BarcodeScanFragment,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Each branch casts the value to a nullable type. A null value does nothing except logging,
     * and a value of the wrong type for the kind throws at the cast.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val message = value as String?
                if (message != null) {
                    val fragment = this.fragment
                    // binding must still be set when a message arrives, or the non-null assertion
                    // throws.
                    ViewUtils.showSnackbar(
                        fragment,
                        fragment.binding!!.root,
                        message,
                        R.drawable.ic_warning,
                        false,
                        null,
                        70,
                        null,
                        180
                    );
                    // Clearing the message means the null it emits next is skipped by the check
                    // above, so the snackbar appears once per message.
                    fragment.scanViewModel.setSnackbarMessage(null);
                }
            }

            1 -> {
                val forcePauseCamera = value as Boolean?
                Log.d("DebugCamera", "--------------------------");
                Log.d("DebugCamera", "forcePauseCamera " + forcePauseCamera);
                if (forcePauseCamera != null) {
                    val fragment = this.fragment;
                    // Only true clears isPaused; false leaves the paused flag as it was, but the
                    // layout reset below still runs.
                    if (forcePauseCamera) {
                        fragment.isPaused = false
                    }
                    // This is the only pause branch that also requires the fragment to be active;
                    // kinds 2 and 4 check just isHidden.
                    if (!fragment.isHidden && ViewUtils.isFragmentActive(fragment, fragment)) {
                        Log.d("DebugCamera", "reset")
                        fragment.showCameraLayout(false)
                    }
                    // Reset even when the layout was not redrawn, so the same pause value is not
                    // acted on again.
                    fragment.scanViewModel.setForcePauseCamera(null);
                    fragment.resultCache.clear()
                }
            }

            // Same steps as kind 1, but it checks only isHidden and clears pauseCameraBottomSheet
            // instead.
            2 -> {
                val forcePauseCamera = value as Boolean?
                Log.d("DebugCameraBottomsheet", "--------------------------");
                Log.d("DebugCameraBottomsheet", "forcePauseCamera " + forcePauseCamera)
                if (forcePauseCamera != null) {
                    val fragment = this.fragment;
                    if (forcePauseCamera) {
                        fragment.isPaused = false
                    }
                    if (!fragment.isHidden) {
                        Log.d("DebugCameraBottomsheet", "reset")
                        fragment.showCameraLayout(false)
                    }
                    fragment.scanViewModel.pauseCameraBottomSheet.setValue(null);
                    fragment.resultCache.clear()
                }
            }

            3 -> {
                val closeBottomsheet = value as Boolean?
                Log.d("DebugCameraBottomsheetClose", "--------------------------");
                Log.d("DebugCameraBottomsheetClose", "close bottomsheet $closeBottomsheet");
                if (closeBottomsheet != null) {
                    val fragment = this.fragment;
                    // The close signal is cleared before dismissing, and it is also cleared for
                    // false, which only consumes the event.
                    fragment.scanViewModel.closeCameraBottomSheet.setValue(null);
                    if (closeBottomsheet) {
                        fragment.dismiss()
                    }
                }
            }

            // Same as kind 2, but the flag cleared is pauseCameraOtherBottomSheet.
            4 -> {
                val forcePauseCamera = value as Boolean?
                Log.d("DebugCameraBottomsheet", "--------------------------");
                Log.d("DebugCameraBottomsheet", "forcePauseCamera " + forcePauseCamera);
                if (forcePauseCamera != null) {
                    val fragment = this.fragment;
                    if (forcePauseCamera) {
                        fragment.isPaused = false
                    }
                    if (!fragment.isHidden) {
                        Log.d("DebugCameraBottomsheet", "reset")
                        fragment.showCameraLayout(false)
                    }
                    fragment.scanViewModel.pauseCameraOtherBottomSheet.setValue(null);
                    fragment.resultCache.clear()
                }
            }

            5 -> {
                val closeBottomsheet = value as Boolean?
                Log.d("DebugCameraBottomsheetClose", "--------------------------");
                Log.d("DebugCameraBottomsheetClose", "close bottomsheet $closeBottomsheet");
                if (closeBottomsheet != null) {
                    val fragment = this.fragment;
                    // Same as kind 3 for the other bottom sheet's close flag.
                    fragment.scanViewModel.closeCameraOtherBottomSheet.setValue(null);
                    if (closeBottomsheet) {
                        fragment.dismiss()
                    }
                }
            }

            else -> {
                // Any kind outside 0 to 5 lands here. Any non-null value, false included, clears
                // isPaused unconditionally and redraws with true rather than false.
                val forceRefreshCamera = value as Boolean?
                Log.d("DebugCamera", "--------------------------");
                Log.d("DebugCamera", "forceRefreshCamera $forceRefreshCamera");
                if (forceRefreshCamera != null) {
                    val fragment = this.fragment;
                    fragment.isPaused = false
                    fragment.showCameraLayout(true)
                    fragment.scanViewModel.refreshCamera.setValue(null);
                    fragment.resultCache.clear()
                }
            }
        }
    }
}
