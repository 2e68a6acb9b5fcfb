package network

import android.view.View
import android.view.animation.AnimationUtils
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.SignUpNameFragment

/**
 * The buttons of the sign-up's name step: case 0 back (disabled first, so repeated taps pop one
 * entry only), case 1 continue. Continue keeps the trimmed name in the onboarding's view model and
 * goes on to the e-mail step; an empty name shakes the field and stays.
 */
class NameClickListener(
    private val fragment: SignUpNameFragment,
    private val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.binding
        when (caseIndex) {
            0 -> {
                binding.imageView.isEnabled = false
                fragment.findNavController().popBackStack()
            }
            else -> {
                val name = binding.editText.text?.toString()?.trim().orEmpty()
                if (name.isEmpty()) {
                    binding.editText.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.horizontal_d_vibrate))
                    return
                }
                fragment.viewModel.userName = name
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_signUpNameFragment_to_signUpEmailFragment))
            }
        }
    }
}
