package app.ui.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.dalrivo.technologies.Draleto.R

/**
 * The plan-sync screen as its callers use it (no file tells its content): a scrolling page with a
 * square loading animation (resized by DispatchingAnimatorUpdateListener kind 6) over a line saying
 * the plan is being synced; TaskRunner kind 21 scrolls it to its end.
 */
class PlanSyncFragment : Fragment() {

    var binding: PlanSyncBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PlanSyncBinding.inflate(inflater).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/** The views of [PlanSyncFragment], built in code. */
class PlanSyncBinding(
    val root: NestedScrollView,
    val scrollView: NestedScrollView,
    val loadingAnimation: LottieAnimationView,
    val message: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): PlanSyncBinding {
            val context = inflater.context
            val size = ViewUtils.dpToPx(150)
            val animation = LottieAnimationView(context).apply {
                layoutParams = LinearLayout.LayoutParams(size, size).apply { gravity = Gravity.CENTER_HORIZONTAL }
            }
            val message = TextView(context).apply {
                gravity = Gravity.CENTER
                setText(R.string.plan_sync_in_progress)
            }
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                addView(animation)
                addView(message)
            }
            val scroll = NestedScrollView(context).apply { addView(content) }
            return PlanSyncBinding(scroll, scroll, animation, message)
        }
    }
}
