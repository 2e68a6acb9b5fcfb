package app.dialogs2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/**
 * The views of layout/activity_progress_plan.xml that ProgressPlanFragment binds: the root, the
 * percentage text, the title and the animation.
 */
class ActivityProgressPlanBinding(
    @JvmField val rootView: FrameLayout,
    @JvmField val percentText: TextView,
    @JvmField val titleText: AppCompatTextView,
    @JvmField val animationView: LottieAnimationView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The percentage text under the name the progress callback writes it by. */
    val progressText: TextView get() = percentText
}
