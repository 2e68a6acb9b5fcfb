package profile.actions

import android.content.Intent
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progress.profile.ProfileFragment

/**
 * The profile menu's "reset plan" steps: 1 (the menu item) asks first, with the confirm alert of
 * ProfileClickListener's kind 18; 0 (accepting it) starts the onboarding again to redo the diet
 * ("isRedoingDiet"), which builds the new plan.
 */
class ProfileAction(
    private val fragment: ProfileFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val context = fragment.context ?: return
                val intent = Intent(context, OnBoardingActivity::class.java)
                intent.putExtra("isRedoingDiet", true)
                fragment.startActivity(intent)
            }
            1 -> ProfileClickListener(fragment, 18).onClick(null)
            else -> throw IllegalArgumentException("ProfileAction kind $kind")
        }
    }
}
