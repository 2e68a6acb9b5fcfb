package app.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.adapter.CustomWheelHeightPickerView

/**
 * View binding for layout/height_picker.xml (HeightPickerDialog, which looks the views up itself
 * and builds this binding from them): the cm wheel (wheelView), the feet and inch wheels
 * (wheelView2, wheelView3), the two one-row wheels that carry the highlight bands (wheelView4,
 * wheelView5), the unit toggles, titles, labels and the accept button; indicatorView (in llLabels)
 * and scaledIndicatorView (in clFeetInchesChild), the markers MarginUpdateFunction moves.
 */
class HeightPickerBinding(
    val rootView: FrameLayout,
    val bAccept: AppCompatButton,
    val clContainer: ConstraintLayout,
    val clFeetInches: ConstraintLayout,
    val llLabels: ConstraintLayout,
    val tvHeight: TextView,
    val tvHeightMetric: TextView,
    val btnFt: TextView,
    val tvTIulo2: TextView,
    val tvTitle2: TextView,
    val btnCm: TextView,
    val viewFt: View,
    val viewFtTitle: View,
    val viewIn: View,
    val viewInTitle: View,
    val wheelShadow: View,
    val wheelShadow2: View,
    val wheelView2: CustomWheelHeightPickerView,
    val wheelView4: CustomWheelHeightPickerView,
    val wheelView3: CustomWheelHeightPickerView,
    val wheelView5: CustomWheelHeightPickerView,
    val wheelView: CustomWheelHeightPickerView,
    val indicatorView: View,
    val scaledIndicatorView: View,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
