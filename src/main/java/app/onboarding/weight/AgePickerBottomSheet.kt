package app.onboarding.weight

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import adapter.DispatchingLambda
import app.animation2.BottomSheetShowListener
import app.animation2.SheetDialog
import app.observers.ActionDispatcher
import app.onboarding2.OnBoardingViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.adapter.CustomWheelHeightPickerView
import onboarding.dashboard.HeightUpdateTask
import onboarding.dashboard.WheelItem

/**
 * The age picker sheet (onboarding and the profile's settings): a wheel of ages from [MIN_AGE]
 * to [MAX_AGE] starting at ARGS_AGE_SELECTED, with the "years" label beside the centred number
 * (its margin follows the number's width, ActionDispatcher kind 18). Each age picked is the
 * onboarding's age (OnBoardingViewModel.minAge). Accept sends the age as the result
 * [REQUEST_KEY] ([RESULT_AGE]) and closes. ARGS_IS_FROM_MENU_ACTIVITY (DispatchingLambda's last
 * kind) picks the menu's light sheet style. Insets: SheetDialog kind 10 with CallbackDispatcher
 * kind 24; the shown sheet: BottomSheetShowListener kind 6, which then calls [setupViews].
 */
class AgePickerBottomSheet : BaseBottomSheetFragment() {

    var binding: AgePickerBinding? = null

    /** The onboarding's view model (the activity's). */
    val viewModelLazy: Lazy<OnBoardingViewModel> = activityViewModels()

    /** The wheel's rows: one per age, label and value the number. */
    val ageItems: List<WheelItem> = (MIN_AGE..MAX_AGE).map { WheelItem("$it", "$it") }

    /** The band behind the centred row, redrawn as selected once an age is picked. */
    var currentMarker: View? = null

    var selectedAge: Int = DEFAULT_AGE

    private val isFromMenuActivity: Boolean
        get() = DispatchingLambda(this, -1).invoke() as Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedAge = arguments?.getInt("ARGS_AGE_SELECTED", DEFAULT_AGE)?.takeIf { it in MIN_AGE..MAX_AGE } ?: DEFAULT_AGE
        setStyle(
            STYLE_NORMAL,
            if (isFromMenuActivity) R.style.ThemeBottomSheetDialogFragment else R.style.ThemeBottomSheetDialogFragmentBlack,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = SheetDialog(this, requireContext(), theme, 10)
        dialog.setOnShowListener(BottomSheetShowListener(this, 6))
        mBottomSheetDialog = dialog
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = AgePickerBinding.create(requireContext())
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        currentMarker = null
    }

    /** Fills the wheel and turns it to the selected age (once the sheet's behavior is known). */
    override fun setupViews() {
        val views = binding ?: return
        with(views.wheel) {
            setAdapterWheel(HeightUpdateTask(0, this@AgePickerBottomSheet))
            adapter?.setItems(ageItems)
            setBottomSheetBehaviour(mBottomSheetBehavior)
            setWheelListener { index -> onWheelSettled(index) }
            setSelectedIndex(ageItems.indexOfFirst { it.value == selectedAge.toString() }.coerceAtLeast(0))
        }
        currentMarker = views.wheel.highlightBand()
        onAgeSelected(selectedAge)
    }

    override fun setupListeners() {
        binding?.actionButton?.setOnClickListener {
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_AGE to selectedAge))
            dismiss()
        }
    }

    override fun setupObservers() {}

    private fun onWheelSettled(index: Int) {
        val age = ageItems.getOrNull(index)?.value?.toIntOrNull() ?: return
        viewModelLazy.value.minAge = age
        selectedAge = age
        onAgeSelected(age)
    }

    /** Moves the "years" label beside the centred number and allows accepting the age. */
    fun onAgeSelected(age: Int) {
        val views = binding ?: return
        val paint = Paint().apply { textSize = views.textView74.textSize }
        val numberWidth = paint.measureText(age.toString())
        val margin = (views.root.width / 2f + numberWidth / 2f + 8 * resources.displayMetrics.density).toInt()
        ActionDispatcher(this, 18).invoke(if (views.root.width == 0) -1 else margin)
        views.actionButton.isEnabled = age >= MIN_AGE
        currentMarker?.setBackgroundResource(R.drawable.background_dot__wheel_selected)
    }

    companion object {
        const val MIN_AGE = 15
        const val MAX_AGE = 100
        const val DEFAULT_AGE = 30
        const val REQUEST_KEY = "AGE_PICKER_RESULT"
        const val RESULT_AGE = "RESULT_AGE"
    }
}

/** The band the wheel draws behind its centred row (added first), or null before it has one. */
private fun CustomWheelHeightPickerView.highlightBand(): View? {
    if (childCount == 1) addHighlightView(R.drawable.background_dot_wheel, null)
    return getChildAt(0)
}

/**
 * The age picker's views, built in code: a title, the wheel, the "years" label
 * ([textView74], placed by its start margin) and the accept button ([actionButton]).
 */
class AgePickerBinding private constructor(
    val root: ConstraintLayout,
    val title: TextView,
    val wheel: CustomWheelHeightPickerView,
    val textView74: TextView,
    val actionButton: Button,
) {
    companion object {
        fun create(context: Context): AgePickerBinding {
            val density = context.resources.displayMetrics.density
            val root = ConstraintLayout(context).apply { setPadding(0, (16 * density).toInt(), 0, 0) }
            val title = TextView(context).apply {
                id = View.generateViewId()
                setText(R.string.age_picker_title)
                textSize = 20f
            }
            val wheel = CustomWheelHeightPickerView(context, null).apply { id = View.generateViewId() }
            val years = TextView(context).apply {
                id = View.generateViewId()
                setText(R.string.years)
                textSize = 20f
            }
            val accept = Button(context).apply {
                id = View.generateViewId()
                setText(R.string.accept)
            }
            val match = ConstraintLayout.LayoutParams.MATCH_PARENT
            val wrap = ConstraintLayout.LayoutParams.WRAP_CONTENT
            val parent = ConstraintLayout.LayoutParams.PARENT_ID
            root.addView(title, ConstraintLayout.LayoutParams(wrap, wrap).apply {
                topToTop = parent; startToStart = parent; endToEnd = parent
            })
            root.addView(wheel, ConstraintLayout.LayoutParams(match, (220 * density).toInt()).apply {
                topToBottom = title.id; startToStart = parent; endToEnd = parent
            })
            root.addView(years, ConstraintLayout.LayoutParams(wrap, wrap).apply {
                topToTop = wheel.id; bottomToBottom = wheel.id; startToStart = parent
            })
            root.addView(accept, ConstraintLayout.LayoutParams(match, wrap).apply {
                topToBottom = wheel.id; startToStart = parent; endToEnd = parent; bottomToBottom = parent
                bottomMargin = (15 * density).toInt()
            })
            return AgePickerBinding(root, title, wheel, years, accept)
        }
    }
}
