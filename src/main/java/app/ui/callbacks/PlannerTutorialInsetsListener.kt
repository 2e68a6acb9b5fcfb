/*
 * Adapts a LogItemBottomSheet's layout to window insets and reacts to the answer to a permission
 * request, acting on the fragment it wraps. For type 1, the header margin and the view's top
 * padding follow the top of the system bars. For any other type, the navigation bar's bottom inset
 * is published to the log view model, and the header gets a fixed margin when the sheet is
 * embedded. The result callback opens the voice sheet once access is confirmed and otherwise shows
 * feedback and asks again.
 */
package app.ui.callbacks

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import support.roundedPlus
import app.ui.actions2.dpToPx
import extensions.showPermissionDeniedFeedback
import voice.SenkuVoiceFragment

class PlannerTutorialInsetsListener(private val fragment: LogItemBottomSheet, private val type: Int) :
    OnApplyWindowInsetsListener,
    ActivityResultCallback<Any?> {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            1 ->
                with(fragment) {
                    // 519 is the system bars type mask
                    val systemBarsInsets = insets.getInsets(519)
                    val header = binding!!.header
                    val params = header.layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = roundedPlus(5.0f, systemBarsInsets.top)
                    header.layoutParams = params
                    // Only the top padding is replaced; the other sides keep their current values,
                    // so repeated inset passes set the padding rather than add to it.
                    v.setPadding(v.paddingLeft, systemBarsInsets.top, v.paddingRight, v.paddingBottom)
                }

            else ->
                with(fragment) {
                    val systemBarsInsets = insets.getInsets(519)
                    // 2 is the navigation bars type mask
                    val navigationBarsInsets = insets.getInsets(2)
                    // This is written on every insets pass for non-1 types, whether or not the
                    // sheet is embedded.
                    logViewModel.navigationBarBottomInset.value = navigationBarsInsets.bottom
                    if (isEmbeddedFragment) {
                        val header = binding!!.header
                        val params = header.layoutParams as ConstraintLayout.LayoutParams
                        params.topMargin = dpToPx(20.0f)
                        header.layoutParams = params
                    }
                    // The bottom padding is forced to 0 here, unlike type 1, which keeps the
                    // existing bottom.
                    v.setPadding(v.paddingLeft, systemBarsInsets.top, v.paddingRight, 0)
                }
        }
        // The insets are returned unchanged rather than consumed, so dispatch to child views
        // continues.
        return insets
    }

    override fun onActivityResult(result: Any?) {
        // The result must be a Boolean or this cast throws; a false result does nothing at all.
        val isGranted = result as Boolean
        with(fragment) {
            if (isGranted) {
                // Even after a granted result, the manager is asked again, and the voice sheet
                // opens only when it agrees.
                if (permissionsManager.hasPermission()) {
                    tallariaViewModel.isVoiceFragmentShown.value = true
                    val args =
                        Bundle().apply {
                            putBoolean("ARGS_IS_FROM_PLAN_FRAGMENT", isFromPlanFragment)
                            (selectedMeal as Meal?)?.let { putSerializable("ARGS_MEAL", it) }
                            putBoolean("ARGS_IS_FROM_PLANNER_TUTORIL", false)
                            putBoolean("ARGS_IS_FROM_ADDING_BUTTON_TALLARIA", false)
                            putBoolean("ARGS_ADD_INGRIDIENTS_TO_RECIPE", false)
                            putBoolean("IS_FRAGMENT", isEmbeddedFragment)
                        }
                    val vf =
                        SenkuVoiceFragment().apply {
                            arguments = args
                        }
                    vf.show(parentFragmentManager, "")
                } else {
                    showPermissionDeniedFeedback(
                        this,
                        sharedPreferences.isPhoneVibrationEnabled(),
                    )
                    // Feedback is shown first, then the RECORD_AUDIO request is launched again.
                    resultLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }
        }
    }
}
