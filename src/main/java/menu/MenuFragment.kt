package menu

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.planner2.PlannerViewModel

/**
 * The screen that shows the photo the user just took of a meal ([capturedBitmap], in [binding]'s
 * capturedImageView) while the plan's view model ([mPlanViewmodel]) processes it. Only the captured
 * image's collector (DispatchCollector kind 22) names it, which fills these; no file tells more of its
 * content, so its view is built in code: the image, filling the screen.
 */
class MenuFragment : Fragment() {

    /** The captured photo, decoded once; null until one arrives. */
    var capturedBitmap: Bitmap? = null

    val mPlanViewmodel: PlannerViewModel by activityViewModels()

    /** The screen's views, null outside onCreateView..onDestroyView. */
    var binding: MenuCaptureBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val imageView = ImageView(inflater.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val root = FrameLayout(inflater.context).apply { addView(imageView) }
        binding = MenuCaptureBinding(root, imageView)
        capturedBitmap?.let { imageView.setImageBitmap(it) }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/** The captured-photo screen's views: its root and the photo. */
class MenuCaptureBinding(val root: FrameLayout, val capturedImageView: ImageView)
