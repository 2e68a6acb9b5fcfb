/*
 * Waits for an animation to end, then launches PlanViewPagerCoroutine in the fragment's lifecycle
 * scope with the pager, the stored page and the daily record; the other callbacks do nothing.
 */
package app.planner2

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import kotlinx.coroutines.launch

class ViewPagerAnimatorListener(
  private val fragment: PlanFragment,
  private val viewPager2: ViewPager2,
  private val currentPage: Int,
  private val dailyRecord: DailyRecord
) : Animator.AnimatorListener {
  override fun onAnimationStart(animation: Animator) = Unit
  override fun onAnimationEnd(animation: Animator) {
    // Animator also calls onAnimationEnd after a cancel, so a cancelled animation reaches this
    // point too.
    fragment.lifecycleScope.launch {
      PlanViewPagerCoroutine(viewPager2, currentPage, fragment, dailyRecord).execute()
    }
  }
  override fun onAnimationCancel(animation: Animator) = Unit

  override fun onAnimationRepeat(animation: Animator) = Unit
}
