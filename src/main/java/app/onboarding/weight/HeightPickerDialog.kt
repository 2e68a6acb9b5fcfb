/*
 * Shows a bottom sheet where the user picks a height, either in centimetres on one wheel or in
 * feet and inches on two wheels, and returns the pick as a fragment result. onCreate reads the
 * starting values from the arguments. onCreateView builds the binding by hand, and onViewCreated
 * then runs setupViews and setupListeners, which both need that binding. The three selected*
 * fields are the shared state: wheel listeners write them, the cm and ft buttons convert between
 * them when switching units, and Accept reads them according to isMeasure, which always names the
 * unit last shown. The sheet also dismisses itself when the view model reports a successful height
 * or weight update.
 */
package app.onboarding.weight

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.animation2.BottomSheetShowListener
import app.animation2.SheetDialog
import app.binding.HeightPickerBinding
import app.include.CloseButtonBinding
import app.onboarding2.OnBoardingViewModel
import app.ui.actions2.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.adapter.CustomWheelHeightPickerView
import kotlinx.coroutines.launch
import onboarding.dashboard.HeightUpdateTask
import onboarding.dashboard.WheelItem
import units.UnitConverter

/**
 * Extends BaseDialogFragment2 and overrides its setupViews, setupListeners and setupObservers
 * hooks.
 */
class HeightPickerDialog : BaseDialogFragment2() {
    var _binding: HeightPickerBinding? = null

    /** The views while they exist (null outside onCreateView..onDestroyView), as the insets listener reads them. */
    val binding: HeightPickerBinding?
        get() = _binding
    /**
     * Force-unwraps _binding, so it is usable only after onCreateView has assigned it and while
     * the view exists. Any earlier or later access throws.
     */
    private val b get() = _binding!!

    val viewModel by activityViewModels<OnBoardingViewModel>()
    /**
     * Lazy, so it is computed on its first read in onCreate, once a context is attached, and the
     * value is then kept for the fragment's life.
     */
    val isDarkTheme: Boolean by lazy { ThemeUtils.isDarkMode(requireContext()) }

    /**
     * True while the cm wheel is the active one. Accept uses it to choose which fields go into the
     * result.
     */
    var isMeasure: Boolean = false

    /**
     * Each wheel item carries its number as text, and the code parses .value back with toInt. A
     * pick's index is therefore its number minus the range start: 122 cm items for 130..251 (165
     * is index 35), 6 ft items for 4..9 and 12 inch items for 0..11.
     */
    val cmItems = ArrayList((130..251).map { WheelItem("$it", "$it") })
    val ftItems = ArrayList((4..9).map { WheelItem("$it", "$it") })
    val inchItems = ArrayList((0..11).map { WheelItem("$it", "$it") })

    /**
     * Current picks, overwritten from the arguments in onCreate, then by the wheel listeners and
     * by the unit-switch conversions.
     */
    var selectedCm = 165
    var selectedFt = 5
    var selectedIn = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before onCreateDialog reads theme.
        when {
            isDarkTheme -> setStyle(STYLE_NORMAL, R.style.Theme_Draleto_SheetDialog)
            else -> setStyle(STYLE_NORMAL, R.style.Theme_Draleto_Light_Dialog)
        }
        // Missing arguments fall back to 165 cm and 5 ft 0 in. The inch fallback is 0, so the
        // field's initial 5 never reaches the wheel.
        selectedCm = arguments?.getInt("ARGS_METRIC_CM_DEFAULT", 165) ?: 165
        selectedFt = arguments?.getInt("ARGS_METRIC_FT_DEFAULT", 5) ?: 5
        selectedIn = arguments?.getInt("ARGS_METRIC_IN_DEFAULT", 0) ?: 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both the dialog and its show listener receive this fragment, and theme is the style
        // chosen in onCreate.
        val dialog: Dialog = SheetDialog(this, requireContext(), theme, 11)
        dialog.setOnShowListener(BottomSheetShowListener(this, 7))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's context and no parent, so the inflater and container passed
        // in are not used and the root's layout attributes are not applied as params.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.height_picker, null, false)
        val id = R.id.bAccept
        // Each required view is looked up by ID. A missing one throws a NullPointerException
        // naming the resource, so a layout without that view fails here rather than later in
        // setupViews.
        val bAccept: AppCompatButton = ViewBindings.findChildViewById(view, id) ?: run {
            val resName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
        val id2 = R.id.clContainer
        val clContainer: ConstraintLayout = ViewBindings.findChildViewById(view, id2) ?: run {
            val resName2 = view.resources.getResourceName(id2)
            throw NullPointerException("Missing required view with ID: ".plus(resName2))
        }
        val id3 = R.id.clFeetInches
        val clFeetInches: ConstraintLayout = ViewBindings.findChildViewById(view, id3) ?: run {
            val resName3 = view.resources.getResourceName(id3)
            throw NullPointerException("Missing required view with ID: ".plus(resName3))
        }
        val id4 = R.id.clFeetInchesChild
        val clFeetInchesChild = ViewBindings.findChildViewById<ConstraintLayout>(view, id4) ?: run {
            val resName4 = view.resources.getResourceName(id4)
            throw NullPointerException("Missing required view with ID: ".plus(resName4))
        }
        val id6 = R.id.frames
        // frames is only checked for presence; its view is not kept.
        ViewBindings.findChildViewById<Guideline>(view, id6) ?: run {
            val resName6 = view.resources.getResourceName(id6)
            throw NullPointerException("Missing required view with ID: ".plus(resName6))
        }
        val id7 = R.id.ib_close
        val ibClose: View = ViewBindings.findChildViewById(view, id7) ?: run {
            val resName7 = view.resources.getResourceName(id7)
            throw NullPointerException("Missing required view with ID: ".plus(resName7))
        }
        // Binds the close button's included layout; the returned binding is discarded.
        CloseButtonBinding.bind(ibClose)
        val parent = R.id.llLabels
        val llLabels: ConstraintLayout = ViewBindings.findChildViewById(view, parent) ?: run {
            val resName8 = view.resources.getResourceName(parent)
            throw NullPointerException("Missing required view with ID: ".plus(resName8))
        }
        val id8 = R.id.tvCmTitle
        // tvCmTitle, like frames, is required but not kept.
        ViewBindings.findChildViewById<TextView>(view, id8) ?: run {
            val resName10 = view.resources.getResourceName(id8)
            throw NullPointerException("Missing required view with ID: ".plus(resName10))
        }
        val id9 = R.id.tvHeight
        val tvHeight: TextView = ViewBindings.findChildViewById(view, id9) ?: run {
            val resName11 = view.resources.getResourceName(id9)
            throw NullPointerException("Missing required view with ID: ".plus(resName11))
        }
        val id10 = R.id.tvHeightMetric
        val tvHeightMetric: TextView = ViewBindings.findChildViewById(view, id10) ?: run {
            val resName12 = view.resources.getResourceName(id10)
            throw NullPointerException("Missing required view with ID: ".plus(resName12))
        }
        val id15 = R.id.btnFt
        val btnFt: TextView = ViewBindings.findChildViewById(view, id15) ?: run {
            val resName17 = view.resources.getResourceName(id15)
            throw NullPointerException("Missing required view with ID: ".plus(resName17))
        }
        val id11 = R.id.tvTIulo2
        val tvTIulo2: TextView = ViewBindings.findChildViewById(view, id11) ?: run {
            val resName13 = view.resources.getResourceName(id11)
            throw NullPointerException("Missing required view with ID: ".plus(resName13))
        }
        val id12 = R.id.tvTitle2
        val tvTitle2: TextView = ViewBindings.findChildViewById(view, id12) ?: run {
            val resName14 = view.resources.getResourceName(id12)
            throw NullPointerException("Missing required view with ID: ".plus(resName14))
        }
        val id14 = R.id.btnCm
        val btnCm: TextView = ViewBindings.findChildViewById(view, id14) ?: run {
            val resName16 = view.resources.getResourceName(id14)
            throw NullPointerException("Missing required view with ID: ".plus(resName16))
        }
        val id16 = R.id.viewFt
        val viewFt: View = ViewBindings.findChildViewById(view, id16) ?: run {
            val resName18 = view.resources.getResourceName(id16)
            throw NullPointerException("Missing required view with ID: ".plus(resName18))
        }
        val id17 = R.id.viewFtTitle
        val viewFtTitle: View = ViewBindings.findChildViewById(view, id17) ?: run {
            val resName19 = view.resources.getResourceName(id17)
            throw NullPointerException("Missing required view with ID: ".plus(resName19))
        }
        val id18 = R.id.viewIn
        val viewIn: View = ViewBindings.findChildViewById(view, id18) ?: run {
            val resName20 = view.resources.getResourceName(id18)
            throw NullPointerException("Missing required view with ID: ".plus(resName20))
        }
        val id19 = R.id.viewInTitle
        val viewInTitle: View = ViewBindings.findChildViewById(view, id19) ?: run {
            val resName21 = view.resources.getResourceName(id19)
            throw NullPointerException("Missing required view with ID: ".plus(resName21))
        }
        val id20 = R.id.wheelShadow
        val wheelShadow: View = ViewBindings.findChildViewById(view, id20) ?: run {
            val resName22 = view.resources.getResourceName(id20)
            throw NullPointerException("Missing required view with ID: ".plus(resName22))
        }
        val id21 = R.id.wheelShadow2
        val wheelShadow2: View = ViewBindings.findChildViewById(view, id21) ?: run {
            val resName23 = view.resources.getResourceName(id21)
            throw NullPointerException("Missing required view with ID: ".plus(resName23))
        }
        val parent4 = R.id.wheelView2
        val wheelView2: CustomWheelHeightPickerView = ViewBindings.findChildViewById(view, parent4) ?: run {
            val resName25 = view.resources.getResourceName(parent4)
            throw NullPointerException("Missing required view with ID: ".plus(resName25))
        }
        val parent6 = R.id.wheelView4
        val wheelView4: CustomWheelHeightPickerView = ViewBindings.findChildViewById(view, parent6) ?: run {
            val resName27 = view.resources.getResourceName(parent6)
            throw NullPointerException("Missing required view with ID: ".plus(resName27))
        }
        val parent5 = R.id.wheelView3
        val wheelView3: CustomWheelHeightPickerView = ViewBindings.findChildViewById(view, parent5) ?: run {
            val resName26 = view.resources.getResourceName(parent5)
            throw NullPointerException("Missing required view with ID: ".plus(resName26))
        }
        val parent7 = R.id.wheelView5
        val wheelView5: CustomWheelHeightPickerView = ViewBindings.findChildViewById(view, parent7) ?: run {
            val resName28 = view.resources.getResourceName(parent7)
            throw NullPointerException("Missing required view with ID: ".plus(resName28))
        }
        val parent3 = R.id.wheelView
        val wheelView: CustomWheelHeightPickerView = ViewBindings.findChildViewById(view, parent3) ?: run {
            val resName24 = view.resources.getResourceName(parent3)
            throw NullPointerException("Missing required view with ID: ".plus(resName24))
        }
        // The cast throws a ClassCastException if the layout's root is not a FrameLayout.
        val view2 = view as FrameLayout
        // The markers MarginUpdateFunction moves: one over the cm wheel, one over the ft/in wheels.
        val indicatorView = markerIn(llLabels)
        val scaledIndicatorView = markerIn(clFeetInchesChild)
        // The arguments are positional and many share a type (ConstraintLayout, TextView, View,
        // the wheel class). Their order must match HeightPickerBinding's parameters exactly,
        // because a swap still compiles but wires the wrong view. From here on b is usable.
        _binding = HeightPickerBinding(view2, bAccept, clContainer, clFeetInches, llLabels, tvHeight, tvHeightMetric, btnFt, tvTIulo2, tvTitle2, btnCm, viewFt, viewFtTitle, viewIn, viewInTitle, wheelShadow, wheelShadow2, wheelView2, wheelView4, wheelView3, wheelView5, wheelView, indicatorView, scaledIndicatorView)
        return view2
    }

    /** A small bar at the top start of [parent]; its start margin places it. */
    private fun markerIn(parent: ConstraintLayout): View {
        val density = parent.resources.displayMetrics.density
        val marker = View(parent.context)
        marker.setBackgroundColor(0xFF212121.toInt())
        val params = ConstraintLayout.LayoutParams((2 * density).toInt(), (12 * density).toInt())
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        parent.addView(marker, params)
        return marker
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both calls go through b, which onCreateView has set by this point.
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    override fun setupListeners() {
        // Passing true makes the chosen picker convert the other unit's current pick and move its
        // wheel to the result.
        b.btnCm.setOnClickListener { showMetricPicker(true) }
        b.btnFt.setOnClickListener { showImperialPicker(true) }
    }

    /**
     * The observers are registered inside setupViews instead.
     */
    override fun setupObservers() = Unit

    override fun setupViews() {
        if (isDarkTheme) {
            // In dark theme the labels row gets ViewUtils(false) once, before either picker is
            // shown.
            b.llLabels.ViewUtils(false)
        }
        // Starting unit: true opens the cm wheel, while false or a missing argument opens feet and
        // inches.
        isMeasure = arguments?.getBoolean("ARGS_MEASURE", false) ?: false

        with(b.wheelView) {
            setAdapterWheel(HeightUpdateTask(100, this@HeightPickerDialog))
            adapter?.setItems(cmItems)
            // Maps the scrolled position to its item's number. An out-of-range position or an
            // unparsable value keeps the previous selectedCm. The ft and inch wheels below follow
            // the same rule for their own fields.
            setWheelListener { pos -> selectedCm = cmItems.getOrNull(pos)?.value?.toIntOrNull() ?: selectedCm }
        }

        with(b.wheelView2) {
            setAdapterWheel(HeightUpdateTask(2, this@HeightPickerDialog))
            adapter?.setItems(ftItems)
            setWheelListener { pos -> selectedFt = ftItems.getOrNull(pos)?.value?.toIntOrNull() ?: selectedFt }
        }

        with(b.wheelView3) {
            setAdapterWheel(HeightUpdateTask(101, this@HeightPickerDialog))
            adapter?.setItems(inchItems)
            setWheelListener { pos -> selectedIn = inchItems.getOrNull(pos)?.value?.toIntOrNull() ?: selectedIn }
        }

        with(b.wheelView4) {
            setAdapterWheel(HeightUpdateTask(0, this@HeightPickerDialog))
            // wheelView4 and wheelView5 each hold one fixed item and carry the metric and imperial
            // highlight drawables.
            adapter?.setItems(listOf(WheelItem("2", "")))
            addHighlightView(R.drawable.height_wheel_highlight_metric, null)
        }

        with(b.wheelView5) {
            setAdapterWheel(HeightUpdateTask(0, this@HeightPickerDialog))
            adapter?.setItems(listOf(WheelItem("2", "")))
            addHighlightView(R.drawable.height_wheel_highlight_imperial, null)
        }

        // Runs only if the dialog exists. The non-null cast requires the Material bottom sheet
        // container to be present. Expanding the sheet and turning off dragging keeps it fully
        // open, so the user can't drag it down.
        dialog?.let { dlg ->
            val bottomSheet = dlg.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }


        // Called with false so no conversion overwrites the argument values; the wheels are
        // positioned from those values below.
        if (isMeasure) showMetricPicker(false) else showImperialPicker(false)

        System.out.println("heightSelectedindex ${cmItems.firstOrNull { it.value.toInt() == selectedCm } ?: 0}")
        // Finds the item whose number equals selectedCm. For example, 165 gives index 35, 5 ft
        // gives 1 and 5 in gives 5.
        val index = cmItems.indexOfFirst { it.value.toInt() == selectedCm }

        b.wheelView.setSelectedIndex(index.toString().toIntOrNull() ?: 0)

        val index2= ftItems.indexOfFirst{it.value.toInt() == selectedFt }


        b.wheelView2.setSelectedIndex(index2.toString().toIntOrNull() ?: 0)

        val index3= inchItems.indexOfFirst{it.value.toInt() == selectedIn }


        b.wheelView3.setSelectedIndex(index3.toString().toIntOrNull() ?: 0)

        // isMeasure at click time decides the payload: the cm pick in metric, feet and inches
        // otherwise. The result is set before dismiss so the listener receives it as the sheet
        // closes.
        b.bAccept.setOnClickListener {
            if (isMeasure) {
                setFragmentResult(
                    REQUEST_KEY, bundleOf(
                        RESULT_ISMETRIC to true,
                        RESULT_CM to selectedCm
                    )
                )
            } else {
                setFragmentResult(
                    REQUEST_KEY, bundleOf(
                        RESULT_ISMETRIC to false,
                        RESULT_FT to selectedFt,
                        RESULT_IN to selectedIn,

                        )
                )
            }
            dismiss()
        }

        // A successful height update closes the sheet, while an error is ignored and leaves it
        // open. The observer is bound to viewLifecycleOwner, so it stops when the view is
        // destroyed.
        viewModel.heightLiveData.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                when (it) {
                    is Resources.Success -> {
                        dismiss()
                    }

                    is Resources.Error -> {
                    }
                }
            }
        }

        // Kind 0 moves the metric marker, kind 1 the imperial one, whenever a margin is pending.
        viewModel.indicatorMargin.observe(viewLifecycleOwner, MarginUpdateFunction(0, this)::invoke)
        viewModel.scaledIndicatorMargin.observe(viewLifecycleOwner, MarginUpdateFunction(1, this)::invoke)

        // Same handling for weight updates: Success dismisses, Error does nothing.
        viewModel.weightLiveData.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                when (it) {
                    is Resources.Success -> {
                        dismiss()
                    }

                    is Resources.Error -> {
                    }
                }
            }
        }
    }

    /**
     * Passes true to the cm wheel, tvTIulo2 and clContainer, and false to the ft and inch wheels
     * and their labels. It then swaps the two buttons' backgrounds.
     */
    fun showMetricPicker(setDefault: Boolean) {
        isMeasure = true
        b.wheelView.ViewUtils(true)
        b.wheelView2.ViewUtils(false)
        b.wheelView3.ViewUtils(false)
        b.tvTIulo2.ViewUtils(true)
        b.clFeetInches.ViewUtils(false)
        b.clContainer.ViewUtils(true)
        b.tvHeight.ViewUtils(false)
        b.tvTitle2.ViewUtils(false)
        b.tvHeightMetric.ViewUtils(false)
        b.btnCm.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_height_boostn_imperial_css)
        b.btnFt.background = ContextCompat.getDrawable(requireContext(), R.drawable.outline_button_onboarding_height_css)
        // With setDefault false the cm pick is left as it stands, which is how setupViews opens on
        // the argument value.
        if (setDefault) {

            // Feet and inches are sent as "ft_in" text, so 5 ft 5 in becomes "5_5".
            val height = UnitConverter.heightPipeline("${selectedFt}_${selectedIn}")
            System.out.println("cm $selectedCm ")

            // The conversion result goes through toInt and is clamped to the wheel's first and
            // last numbers, so 255 becomes 251 and 120 becomes 130.
            selectedCm =height.toInt().coerceIn(cmItems.first().value.toInt(), cmItems.last().value.toInt())

            // The converted height is held to 130..251 above, so the wheel shows it.
            val index = cmItems.indexOfFirst { it.value.toInt() ==  selectedCm}
            b.wheelView.setSelectedIndex(index.toString().toIntOrNull() ?: 0)

        }
    }

    /**
     * Mirror of showMetricPicker: passes true to the ft and inch wheels, their labels and
     * clFeetInches, and false to the cm wheel, tvTIulo2 and clContainer, then swaps the button
     * backgrounds the other way.
     */
    fun showImperialPicker(setDefault: Boolean) {
        isMeasure = false
        b.wheelView.ViewUtils(false)
        b.wheelView2.ViewUtils(true)
        b.wheelView3.ViewUtils(true)
        b.tvHeight.ViewUtils(true)
        b.tvTitle2.ViewUtils(true)
        b.tvHeightMetric.ViewUtils(true)
        b.tvTIulo2.ViewUtils(false)
        b.clFeetInches.ViewUtils(true)
        b.clContainer.ViewUtils(false)

        b.btnFt.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_height_boostn_metric_css)
        b.btnCm.background = ContextCompat.getDrawable(requireContext(), R.drawable.outline_button_onboarding_height_css)
        if (setDefault) {

            // The pair's first value becomes the feet pick and its second the inch pick.
            val height = UnitConverter.metricToImperial(selectedCm)
            // Both fields are updated before the wheels move, so Accept sends the converted values
            // even if the user never scrolls.
            selectedFt = height.first
            selectedIn =height.second
            System.out.println("ft ${height.first} inches ${height.second}")
            // Each wheel is positioned by matching its item's number, as in setupViews.
            val index = ftItems.indexOfFirst { it.value.toInt() ==  height.first}
            b.wheelView2.setSelectedIndex(index.toString().toIntOrNull() ?: 0)
            val index2 = inchItems.indexOfFirst { it.value.toInt() == height.second }
            b.wheelView3.setSelectedIndex(index2.toString().toIntOrNull() ?: 0)
        }
    }

    companion object {
        /** The fragment result the sheet sets on Accept, and its fields (RESULT_CM, or RESULT_FT and RESULT_IN, by RESULT_ISMETRIC). */
        const val REQUEST_KEY = "HEIGHT_PICKER_RESULT"
        const val RESULT_ISMETRIC = "RESULT_ISMETRIC"
        const val RESULT_CM = "RESULT_CM"
        const val RESULT_FT = "RESULT_FT"
        const val RESULT_IN = "RESULT_IN"
    }
}
