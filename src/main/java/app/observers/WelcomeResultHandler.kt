/*
 * Handles two welcome screen callbacks. The first applies window insets to the header's top
 * margin. The second submits onboarding and leaves either for the tracking screen or for the menu
 * activity, deciding from the ViewModel's saved user data.
 */
package app.observers

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.WelcomeFragment

/** Moves the header below the top inset (inset type mask 519). */
internal fun WelcomeFragment.onApplyHeaderInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val systemInsets = insets.getInsets(519)
    val headerLayout = binding!!.headerLayout
    val params = headerLayout.layoutParams as ConstraintLayout.LayoutParams
    params.topMargin = insetMargin(15.0f, systemInsets.top)
    headerLayout.layoutParams = params
    // The insets are returned as received, so other handlers still get them.
    return insets
}

internal fun WelcomeFragment.onOnboardingResult(result: ActivityResult) {
    val lastData = onboardingViewModel.userLastData
    // A null anywhere in the chain counts as not a redo, so onboarding is submitted. It is skipped
    // only when redoDiet is exactly true.
    val redoDiet = lastData?.scaleData?.foodData?.activityData?.personalData?.objectiveData?.redoDiet == true
    if (!redoDiet) onboardingViewModel.submitOnBoarding()

    val response = lastData?.scaleData?.foodData?.activityData?.personalData?.objectiveData?.useCase
    println("RESPONMSEEEEEE ${response}")

    // Only the exact use case trackCalories stays in this navigation graph. A null or any other
    // value opens MenuActivity and finishes the current activity, so pressing back cannot return
    // here.
    if (response == "trackCalories") {
        findNavController().navigate(R.id.action_loggedDaysStreakFragment_to_trackRecordFragment)
    } else {
        val intent = Intent(requireContext(), MenuActivity::class.java)
        intent.putExtra("ARGS_IS_FROM_LOGIN", true)
        startActivity(intent)
        activity?.finish()
    }
}
