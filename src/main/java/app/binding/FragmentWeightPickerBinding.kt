package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.adapter.CustomWheelWeightPickerView

/**
 * View binding for layout/fragment_weight_picker.xml (WeightPickerFragment): per unit a row of
 * wheels (whole number, dot, decimal, unit title; lyWheelKg and lyWheelLbs, one shown at a time),
 * the kg / lbs toggles (leftButton, rightButton), the BMI or goal banner, the subtitle, the close
 * button (imageButton) and the next button.
 */
class FragmentWeightPickerBinding(
    val rootView: ConstraintLayout,
    val wheelWeightIntegerKg: CustomWheelWeightPickerView,
    val wheelWeightDecimalsKg: CustomWheelWeightPickerView,
    val wheelWeightIntegerLbs: CustomWheelWeightPickerView,
    val wheelWeightDecimalsLbs: CustomWheelWeightPickerView,
    val titleKg: CustomWheelWeightPickerView,
    val dot: CustomWheelWeightPickerView,
    val titleLbs: CustomWheelWeightPickerView,
    val dotLbs: CustomWheelWeightPickerView,
    val bannerMessage: TextView,
    val lyWheelKg: View,
    val lyWheelLbs: View,
    val leftButton: View,
    val rightButton: View,
    val nextButton: View,
    val subtitle: TextView,
    val imageButton: View,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    /** The lbs row's decimal wheel, under the name the lbs wheel's listener reads it by. */
    val decimalPicker: CustomWheelWeightPickerView
        get() = wheelWeightDecimalsLbs

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentWeightPickerBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentWeightPickerBinding {
            val root = inflater.inflate(R.layout.fragment_weight_picker, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Looks up every view by id; the first one missing throws with its resource name. */
        @JvmStatic
        fun bind(rootView: View): FragmentWeightPickerBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentWeightPickerBinding(
                rootView as ConstraintLayout,
                find(R.id.wheelWeightIntegerKg), find(R.id.wheelWeightDecimalsKg),
                find(R.id.wheelWeightIntegerLbs), find(R.id.wheelWeightDecimalsLbs),
                find(R.id.titleKg), find(R.id.dot), find(R.id.titleLbs), find(R.id.dotLbs),
                find(R.id.bannerMessage), find(R.id.lyWheelKg), find(R.id.lyWheelLbs),
                find(R.id.leftButton), find(R.id.rightButton), find(R.id.nextButton),
                find(R.id.subtitle), find(R.id.imageButton),
            )
        }
    }
}
