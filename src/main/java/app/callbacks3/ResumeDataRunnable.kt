package app.callbacks3

import app.ui.actions2.animateIn
import app.ui.actions2.isViewAvailable
import app.ui.actions2.setVisible
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnBoardingResumeDataFragment

/**
 * Mode 0 scrolls the pager back to the first page; any other mode shows and
 * animates the root view while the fragment is still available.
 */
internal class ResumeDataRunnable(
    val fragment: InitialOnBoardingResumeDataFragment,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                fragment.binding!!.viewPager.setCurrentItem(0, true)
            }
            else -> {
                if (fragment.isViewAvailable()) {
                    fragment.binding!!.root.setVisible(true)
                    fragment.binding!!.root.animateIn()
                }
            }
        }
    }

}
