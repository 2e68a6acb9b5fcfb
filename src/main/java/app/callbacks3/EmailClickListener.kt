/*
 * Both buttons check the current navigation destination id first, so a click that arrives once
 * another destination is current does nothing. The continue path validates the trimmed input
 * against the platform e-mail pattern. On failure it shows and shakes an error layout. Otherwise
 * it hides the error, stores the address in the view model's user name pair and navigates by an
 * action id.
 */
package app.callbacks3

import android.util.Patterns
import android.view.View
import android.view.animation.AnimationUtils
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.SignUpEmailFragment

/** Continue (case 0) and back (other cases) button clicks of the e-mail sign-up screen. */
class EmailClickListener(
    private val fragment: SignUpEmailFragment,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val fragment = fragment
                // Only act while the e-mail screen is still the current destination
                val destination = fragment.findNavController().currentDestination
                if (destination == null || destination.id != 2131365474) return
                val input = fragment.binding.edtEmail.getText().toString().trim()
                if (input.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
                    val animation = AnimationUtils.loadAnimation(fragment.getContext(), com.dalrivo.technologies.Draleto.R.anim.horizontal_d_vibrate)
                    println("email is not valid")
                    ViewUtils.setVisible(fragment.binding.layoutEmailError, true)
                    fragment.binding.layoutEmailError.startAnimation(animation)
                    return
                }
                // 4 is View.INVISIBLE, so the error layout keeps its space in the layout.
                fragment.binding.layoutEmailError.setVisibility(4)
                val state = fragment.viewModel.userNameState
                // Only the first element is replaced; the second is carried over from the current
                // state.
                val newState = Pair(input, state.second)
                val ob = fragment.viewModel
                ob.userNameState = newState
                val action = ActionOnlyNavDirections(2131362087)
                fragment.findNavController().navigate(action)
            }

            else -> {
                val fragment = fragment
                val destination = fragment.findNavController().currentDestination
                // Unlike the continue path, a null destination here simply skips the pop.
                if (destination != null && destination.id == 2131365474) {
                    // Disabling the back button before popping keeps repeated taps from popping
                    // further back-stack entries.
                    fragment.binding.btnBack.setEnabled(false)
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }
}
