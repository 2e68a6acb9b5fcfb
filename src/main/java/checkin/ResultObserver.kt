/*
 * Reacts to Boolean LiveData results for CheckInFragment f, with kind choosing the reaction. On
 * success while the fragment is active, kind 0 clears the picked image URIs and refreshes the
 * preview. On success, kind 1 closes the dialog, first reporting changes when hosted by
 * CheckInsActivity. Any other kind ignores the value, rebuilds the views and schedules DelayedTask
 * kind 0.
 */
package checkin

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.ui.actions2.ViewUtils

class ResultObserver(
    val f: CheckInFragment,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(p0: Any?) {
        when (kind) {
            0 -> {
                val success: Boolean = p0 as Boolean
                CheckInFragment.imageSizer
                if (success && ViewUtils.isFragmentActive(f, f)) {
                    f.imageUris.clear()
                    f.updateImagePreview()
                }
            }
            1 -> {
                val success: Boolean = p0 as Boolean
                CheckInFragment.imageSizer
                if (success) {
                    // The host is matched by its simple class name, so renaming that activity
                    // class stops the result from being set.
                    if (f.getActivity()?.javaClass?.getSimpleName() == "CheckInsActivity") {
                        f.getActivity()?.let { activity ->
                            Intent().let { intent ->
                                intent.putExtra("CHECKINS_HAVE_CHANGES", true)
                                // -1 is Activity.RESULT_OK.
                                activity.setResult(-1, intent)
                            }
                        }
                        f.getDialog()?.dismiss()
                    } else {
                        f.getDialog()?.dismiss()
                    }
                }
            }
            else -> {
                p0 as Boolean
                CheckInFragment.imageSizer
                f.setupViews()
                Handler(Looper.getMainLooper()).postDelayed(DelayedTask(f, 0), 200L)
            }
        }
    }
}
