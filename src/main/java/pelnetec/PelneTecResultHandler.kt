/*
 * Reacts to Boolean LiveData values for PelneTecActivity. When a value allows it, the handler
 * returns the activity's meal as an ARGS_SELECTED_MEAL result with RESULT_OK and finishes. Kind 0
 * may first wait for a picture upload by observing uploadLiveData with a kind 2 handler. Kind 1
 * finishes on true without that check, and kind 2 finishes on any non-null value.
 */
package pelnetec

import android.app.Activity
import android.content.Intent
import app.recipes.coroutines.LiveDataObserver
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.pelneTec.PelneTecActivity

class PelneTecResultHandler(val activity: PelneTecActivity, val kind: Int) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        when (kind) {
            0 -> {
                if (it == true) {
                    // Without a picture URL and with network, wait for the upload before returning the meal
                    if (activity.meal.pictureURL == null && ViewUtils.isNetworkAvailable(activity.applicationContext)) {
                        // The progress bar stays visible until the kind 2 handler hides it; the
                        // observer is tied to the activity's lifecycle.
                        ViewUtils.setVisible(activity.binding.progressBar, true)
                        activity.viewModel.uploadLiveData.observe(activity, LiveDataObserver(PelneTecResultHandler(activity, 2), 7))
                        // Returning here leaves the finishing to the kind 2 handler.
                        return
                    }
                    // When offline, or when a URL is already set, the meal is returned at once, so
                    // pictureURL can still be null in the result.
                    activity.viewModel.resultLiveData.postValue(null)
                    println("offset x = ${activity.meal.cardOffsetX}")
                    println("offset y = ${activity.meal.cardOffsetY}")
                    val resultIntent = Intent()
                    resultIntent.putExtra("ARGS_SELECTED_MEAL", activity.meal)
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                }
            }
            // Same result path as kind 0, but it never waits for an upload.
            1 -> {
                if (it == true) {
                    activity.viewModel.resultLiveData.postValue(null)
                    println("offset x = ${activity.meal.cardOffsetX}")
                    println("offset y = ${activity.meal.cardOffsetY}")
                    val resultIntent = Intent()
                    resultIntent.putExtra("ARGS_SELECTED_MEAL", activity.meal)
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                }
            }
            else -> {
                // Any non-null value, true or false, ends the wait and returns the meal; null is
                // ignored.
                if (it != null) {
                    println("photoshare: wait to upload image")
                    ViewUtils.setVisible(activity.binding.progressBar, false)
                    activity.viewModel.resultLiveData.postValue(null)
                    val resultIntent = Intent()
                    resultIntent.putExtra("ARGS_SELECTED_MEAL", activity.meal)
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                }
            }
        }
    }
}
