package teams

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.dalrivo.technologies.Draleto.refactor.ui.teams.onboarding.views.TeamsOnboardingFragment

/**
 * The teams onboarding's next button (set by PageChangeDispatcher kind 5 on each page change):
 * kind 1 moves the pager one page on; kind 2, on the last page, leaves the onboarding as a back
 * press would.
 */
class TeamsOnboardingClickListener(
    private val fragment: TeamsOnboardingFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (fragment.binding!!.seventhView as ViewPager2).let { pager ->
                pager.currentItem = pager.currentItem + 1
            }
            else -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
