/*
 * Shows a bottom-sheet dialog where the user picks a body weight on two scroll wheels, one for the
 * whole number and one for tenths, in kg or lbs, and enables or blocks the next button against an
 * onboarding goal. setupViews builds the wheel items and adapters, attaches the wheel listeners
 * and selects the starting unit through switchToKg or switchToLbs. Every wheel change goes through
 * onWeightChanged, which stores the weight in kg in currentWeight and then calls updateGoalStatus
 * to restyle the banner and the next button. The unit buttons call the switch methods with
 * fromConvert true, so the newly shown wheels are re-centred on currentWeight instead of the
 * initial values. The methods share isKg, currentWeight, rangeData and the wheel item lists, all
 * seeded from the activity-scoped OnBoardingViewModel and its onboardingSettings.
 */
package app.onboarding.weight

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.animation2.BottomSheetShowListener
import app.animation2.SheetDialog
import app.binding.FragmentWeightPickerBinding
import app.locale.OnboardingConstants
import app.onboarding2.OnBoardingViewModel
import app.ui.actions2.passThrough
import app.ui.actions2.setVisible
import app.units.kgToLbs
import app.units.lbsToKg
import onboarding.dashboard.WheelAdapterFactory
import onboarding.dashboard.WheelItem
import kotlin.math.roundToInt

class WeightPickerFragment : BaseBottomSheetFragment() {

    /**
     * Scoped to the activity, so goalData, onboardingSettings and the LiveData fields are the same
     * instances the other onboarding screens see.
     */
    private val viewModel by activityViewModels<OnBoardingViewModel>()

    /**
     * Assigned in onCreateView. Every binding!! in the class therefore needs the view to exist,
     * which means these methods may only run between onCreateView and view destruction.
     */
    var binding: app.binding.FragmentWeightPickerBinding? = null

    /**
     * Lower bound of the kg integer wheel: 25 when the goal's objetive equals either the
     * gain_weight or the gp string, otherwise 35. Being lazy, it is computed once on first read in
     * setupViews, so later changes to goalData do not move the range.
     */
    private val kgRangeStart by lazy {
        if (viewModel.goalData?.objetive == context?.getString(com.dalrivo.technologies.Draleto.R.string.gain_weight)
            || viewModel.goalData?.objetive == context?.getString(com.dalrivo.technologies.Draleto.R.string.gp)
        ) 25 else 35
    }
    /**
     * Upper bound is exclusive because setupViews uses until: 200 gives a last item of 199, and
     * 250 gives 249.
     */
    private val kgRangeEnd by lazy {
        if (viewModel.goalData?.objetive == context?.getString(com.dalrivo.technologies.Draleto.R.string.gain_weight)
            || viewModel.goalData?.objetive == context?.getString(com.dalrivo.technologies.Draleto.R.string.gp)
        ) 200 else 250
    }
    /**
     * With until, the lbs integer wheel runs from 55 to 549 whatever the goal is.
     */
    private val lbsRangeStart by lazy { 55 }
    private val lbsRangeEnd by lazy { 550 }

    /**
     * Default list built in setupViews. refreshWheelAdapters replaces it with rangeData entries
     * when any were passed in.
     */
    private var kgWheelItems: List<WheelItem> = emptyList()
    var lbsWheelItems: List<WheelItem> = emptyList()
    /**
     * Overwritten from settings.isKg in onCreate, and flipped afterwards by the unit buttons and
     * the switch methods. onWeightChanged reads it to decide whether the wheel values need
     * converting.
     */
    var isKg = true // Start in kg

    // Decimal values 0-9, common for both units
    val decimalItems = ArrayList<WheelItem>().apply {
        for (i in 0..9) {
            add(WheelItem(i.toString(), i.toString()))
        }
    }

    // Weight values passed in ARGS_RANGE_DATA
    private var rangeData: ArrayList<String> = arrayListOf()
    /**
     * Holds kg once onWeightChanged has run, even while the lbs wheels are shown. The sync methods
     * depend on this when converting for display.
     */
    var currentWeight = 60.0
    /**
     * -1.0 marks that the goal data has no weight. The switch methods test for it to pick their
     * default-selection case.
     */
    private val initialKgValue by lazy {  viewModel.goalData?.weight ?:-1.0 }
    /**
     * Lazily fixed at -1, so switchToKg always takes the branch that selects decimal index 0.
     */
    private val selectedDecimalKg: Int? by lazy { -1 }
    private val initialLbsValue by lazy {  viewModel.goalData?.weightInLbs
        ?: -1.0 }
    private val selectedDecimalLbs: Int? by lazy { -1 }
    private var weightLabel = ""
    /**
     * BMI bounds become weights as factor × height² in metres within updateBmiLabel.
     */
    private val bmiMinFactor = 18.5
    private val bmiMaxFactor = 25.0
    /**
     * True when there is no goalData, or when activity and objetive hold the literal text "null"
     * and weight is -1.0. It is cached after the first read.
     */
    private val isFirstTimeLazy by lazy {
        viewModel.goalData?.let {it->
            return@let  it.activity=="null" && it.objetive=="null" && it.weight==-1.0
        } ?: true
    }
    private val isFirstTime: Boolean
        get() = isFirstTimeLazy
    private val showsHintFlag by lazy { false }
    /**
     * Lazy, so the view model's settings object is read on first use, which is in onCreate.
     */
    val settings: OnboardingSettings by lazy { viewModel.onboardingSettings }

    /**
     * Combines the two wheel parts into one number in the displayed unit and converts it to kg
     * when lbs are shown. For example, 154 and 3 in lbs give 154.3 lbs, which lbsToKg turns into
     * the kg value stored in currentWeight. weightLabel keeps the displayed-unit text "154.3". The
     * goal check then runs on the kg value.
     */
    fun onWeightChanged(
        integerPart: Double,
        decimalPart: Double
    ) {
        currentWeight.passThrough()

        // A decimal wheel value of 3 becomes 0.3, so the decimal wheel only ever adds tenths.
        val decimalValue = decimalPart / 10.0 // Convierte el decimal a un valor entre 0.0 y 0.9
        val finalWeightBefore = integerPart + decimalValue

        // Logged before conversion, so this line shows the value in the displayed unit.
        Log.d("iskgPicker","isKg $isKg integer $integerPart decimal $decimalValue finalWeightBefore $finalWeightBefore")
        currentWeight = finalWeightBefore

        // Converting here keeps currentWeight in kg whichever unit is shown.
        if (!isKg){
            val finalWeightInKG = lbsToKg(finalWeightBefore)
            currentWeight = finalWeightInKG
        }

        // weightLabel is updated only after this log, so the log shows the label from the previous
        // call.
        Log.d("iskgPicker","finalWeightInKG $currentWeight finalWeightLabel $weightLabel")

        // Built from the raw wheel parts, so it stays in the displayed unit, unlike currentWeight.
        this.weightLabel = "${integerPart.toInt()}.${decimalPart.toInt()}"
        updateGoalStatus(currentWeight, isKg)
    }
    /**
     * Reads the unit and the optional range list before any view exists, then picks one of two
     * themes. The theme must be set here, because setStyle has to run before onCreateDialog builds
     * the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isKg = settings.isKg

        // Lee la lista del argumento
        val tempList = arguments?.getStringArrayList("ARGS_RANGE_DATA") ?: arrayListOf()
        // Copied into a new list so later edits do not touch the argument bundle's list.
        rangeData = ArrayList(tempList)
        if (!settings.fromMenu) {
            println("nomenu")
            setStyle(
                DialogFragment.STYLE_NORMAL,
                com.dalrivo.technologies.Draleto.R.style.ThemeBottomSheetDialogFragmentBlack
            )
        } else {
            setStyle(
                DialogFragment.STYLE_NORMAL,
                com.dalrivo.technologies.Draleto.R.style.ThemeBottomSheetDialogFragment
            )
        }
        Log.d("iskgPicker","onCreate  $initialKgValue kg$isKg ")
    }

    /**
     * The theme property reflects the style chosen in onCreate, so the dialog gets the black or
     * the plain bottom-sheet theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = SheetDialog(this, requireContext(), theme,13)
        dialog.setOnShowListener(BottomSheetShowListener(this, 8))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's context and no parent. The binding is stored for all later
        // view access.
        return app.binding.FragmentWeightPickerBinding.inflate(LayoutInflater.from(requireContext()))
            .apply { binding = this }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets both LiveData to -1 before the observers attach. The observers then receive -1
        // rather than null at first and do not clear the goal or redraw the banner.
        viewModel.activityLiveData.value = -1
        viewModel.weightGoalLiveData.value = -1
        setupObservers()
        setupListeners()
    }

    /**
     * Re-centres the kg wheels on currentWeight after switching from lbs. An integer part missing
     * from kgWheelItems falls back to the middle index, size/2.
     */
    private fun syncKgWheels() {

        val initkWeight = currentWeight
        // Splits the kg value, rounded to tenths, into wheel parts, e.g. 72.3 gives integer 72 and
        // decimal 3. A decimal with no matching item falls back to index 0.
        val integer = (initkWeight.toString().toDouble() * 10).roundToInt() / 10
        val decimal = (initkWeight.toString().toDouble() * 10).roundToInt() % 10
        println("integer $integer decimal $decimal")
        val indexinteger = kgWheelItems.indexOfFirst { it.value == integer.toString() }
        val finalinteger = if (indexinteger == -1) kgWheelItems.size/2 else indexinteger
        println("indexinteger ${finalinteger}")
        val indexDecimal = decimalItems.indexOfFirst { it.value == decimal.toString() }
        println("indexDecimal ${indexDecimal}")
        val finaldecimal = if (indexDecimal == -1) 0 else indexDecimal
        binding!!.wheelWeightIntegerKg.setSelectedIndex(finalinteger)
        binding!!.wheelWeightDecimalsKg.setSelectedIndex(finaldecimal)
        // After 500 ms, reads back what the wheels actually show and feeds it to onWeightChanged.
        // This way currentWeight and the goal banner match any fallback index chosen above, not
        // the pre-rounding value.
        Handler(Looper.getMainLooper()).postDelayed({
            onWeightChanged(binding!!.wheelWeightIntegerKg.selectedItem.value.toString().toDouble(),binding!!.wheelWeightDecimalsKg.selectedItem.value.toString().toDouble())
        }, 500)

    }

    /**
     * Same as syncKgWheels, but the kg value is first converted to lbs for display. If kgToLbs
     * returned 154.32, the value ×10 rounds to 1543, giving integer 154 and decimal 3.
     */
    private fun syncLbsWheels() {
        val kgValue = currentWeight
        val lbsValue = kgToLbs(kgValue, false)
        println("lbs before $lbsValue")
        val integer = (lbsValue.toString().toDouble() * 10).roundToInt() / 10
        val decimal = (lbsValue.toString().toDouble() * 10).roundToInt() % 10
        println("integer $integer decimal $decimal lbs.toString().toDouble() ${lbsValue.toString().toDouble()}")
        val indexinteger = lbsWheelItems.indexOfFirst { it.value == integer.toString() }
        // An lbs integer outside lbsWheelItems falls back to the middle item rather than failing.
        val finalinteger = if (indexinteger == -1) lbsWheelItems.size/2 else indexinteger
        val indexDecimal = decimalItems.indexOfFirst { it.value == decimal.toString() }
        println("INDEXDECIMAL ${indexDecimal}")
        val finaldecimal = if (indexDecimal == -1) 0 else indexDecimal
        binding!!.wheelWeightIntegerLbs.setSelectedIndex(finalinteger)
        binding!!.wheelWeightDecimalsLbs.setSelectedIndex(finaldecimal)
        // The delayed read-back converts the shown lbs value to kg again through onWeightChanged,
        // so currentWeight may differ slightly from what it held before the switch.
        Handler(Looper.getMainLooper()).postDelayed({
            onWeightChanged(binding!!.wheelWeightIntegerLbs.selectedItem.value.toString().toDouble(),binding!!.wheelWeightDecimalsLbs.selectedItem.value.toString().toDouble())
        }, 500)
    }

    /**
     * null restores the neutral backgrounds on all eight wheel and label views of both units. true
     * or false applies the highlighted backgrounds only to the four views of that unit. Every call
     * passes the sheet behaviour through to applyBackground.
     */
    private fun updateButtonBackgrounds(iskg: Boolean?) {
        if (iskg==null){
            binding!!.wheelWeightIntegerKg.applyBackground(com.dalrivo.technologies.Draleto.R.drawable.background_wheel,getMBottomSheetBehavior())
            binding!!.wheelWeightDecimalsKg.applyBackground(com.dalrivo.technologies.Draleto.R.drawable.background_wheel,getMBottomSheetBehavior())
            binding!!.titleKg.applyBackground(com.dalrivo.technologies.Draleto.R.drawable.background_text_wheel,getMBottomSheetBehavior())
            binding!!.dot.applyBackground(com.dalrivo.technologies.Draleto.R.drawable.background_dot_wheel,getMBottomSheetBehavior())
            binding!!.wheelWeightIntegerLbs.applyBackground(com.dalrivo.technologies.Draleto.R.drawable.background_wheel,getMBottomSheetBehavior())
            binding!!.titleLbs.applyBackground(com.dalrivo.technologies.Draleto.R.drawable.background_text_wheel,getMBottomSheetBehavior())
            binding!!.wheelWeightDecimalsLbs.applyBackground(com.dalrivo.technologies.Draleto.R.drawable.background_wheel,getMBottomSheetBehavior())
            binding!!.dotLbs.applyBackground(com.dalrivo.technologies.Draleto.R.drawable.background_dot_wheel,getMBottomSheetBehavior())
        } else if (iskg){
            binding!!.wheelWeightIntegerKg.applyBackground(com.dalrivo.technologies.Draleto.R.drawable.background_item_wheel,getMBottomSheetBehavior())
            binding!!.wheelWeightDecimalsKg.applyBackground(com.dalrivo.technologies.Draleto.R.drawable.background_item_wheel,getMBottomSheetBehavior())
            binding!!.titleKg.applyBackground(com.dalrivo.technologies.Draleto.R.drawable.background_text_wheel_selected,getMBottomSheetBehavior())
            binding!!.dot.applyBackground(com.dalrivo.technologies.Draleto.R.drawable.background_dot__wheel_selected,getMBottomSheetBehavior())
        } else{
            binding!!.wheelWeightIntegerLbs.applyBackground(com.dalrivo.technologies.Draleto.R.drawable.background_item_wheel,getMBottomSheetBehavior())
            binding!!.wheelWeightDecimalsLbs.applyBackground(com.dalrivo.technologies.Draleto.R.drawable.background_item_wheel,getMBottomSheetBehavior())
            binding!!.titleLbs.applyBackground(com.dalrivo.technologies.Draleto.R.drawable.background_text_wheel_selected,getMBottomSheetBehavior())
            binding!!.dotLbs.applyBackground(com.dalrivo.technologies.Draleto.R.drawable.background_dot__wheel_selected,getMBottomSheetBehavior())
        }
    }

    /**
     * Only acts when rangeData is non-empty: both integer wheels then get the same list of values,
     * while the decimal wheels keep 0–9. setupViews calls it after installing the default ranges,
     * so passed-in data takes precedence.
     */
    private fun refreshWheelAdapters() {
        if (rangeData.isNotEmpty()) {
            kgWheelItems = rangeData.map { WheelItem(it, it) }
            lbsWheelItems = rangeData.map { WheelItem(it, it) }

            binding!!.wheelWeightIntegerKg.adapter?.setItems(kgWheelItems)
            binding!!.wheelWeightIntegerLbs.adapter?.setItems(lbsWheelItems)
        }
    }

    /**
     * Shows the banner only on a first run outside the menu, then fills it with the healthy-BMI
     * weight range when personal data exists. Height 170 cm becomes 1.70 m, giving 18.5 × 2.89 =
     * 53.465 and 25 × 2.89 = 72.25, shown as "53 - 72 kg". Without personal data, the banner keeps
     * whatever text it already had.
     */
    private fun updateBmiLabel() {
        if (isFirstTime && !settings.fromMenu){
            binding!!.bannerMessage.setVisible(true)
        } else{
            binding!!.bannerMessage.setVisible(false)
        }
        println("onBoardingViewModel.getOnBoardingUserDataScale()  ${viewModel.onBoardingUserDataScale}")
        val userData = viewModel.onBoardingUserDataScale
        userData?.let {it ->
            it.foodData?.activityData?.personalData?.let {
                val heightInMeters = it.height.toDouble() / 100
                val minBMIWeight = bmiMinFactor * heightInMeters * heightInMeters
                val maxBMIWeight = bmiMaxFactor * heightInMeters * heightInMeters

                val unit = if (isKg) "kg" else "lbs"
                // The bounds are computed in kg and converted only for display, so the lbs range
                // comes from the same BMI limits.
                val minDisplay = if (isKg) minBMIWeight else kgToLbs(minBMIWeight, false)
                val maxDisplay = if (isKg) maxBMIWeight else kgToLbs(maxBMIWeight, false)
                val limit = "${minDisplay.roundToInt()} - ${maxDisplay.roundToInt()} $unit"

                println("limitWeightUserBMI $limit")
                binding!!.bannerMessage.text = getString(com.dalrivo.technologies.Draleto.R.string.limit_weight_format,limit)
                val backgroundRes = com.dalrivo.technologies.Draleto.R.drawable.background_color_warning
                binding!!.bannerMessage.background = ContextCompat.getDrawable(
                    requireContext(),
                    backgroundRes
                )
            }
        }

    }

    /**
     * Shows the kg wheels and marks the left button active. It then either re-centres on
     * currentWeight (fromConvert true, from the unit button) or applies the initial selection
     * (fromConvert false, from setupViews).
     */
    private fun switchToKg(fromConvert: Boolean) {
        // Show kg wheel, hide lbs wheel
        binding!!.lyWheelKg.setVisible(true)
        binding!!.lyWheelLbs.setVisible(false)

        // Set button backgrounds for kg active state
        binding!!.leftButton.background = ContextCompat.getDrawable(requireContext(), com.dalrivo.technologies.Draleto.R.drawable.background_rigth_selected_stroke)
        binding!!.rightButton.background = ContextCompat.getDrawable(requireContext(), com.dalrivo.technologies.Draleto.R.drawable.background_left_wheel_unselete)

        // Set before updateBmiLabel so the banner range is rendered in kg.
        isKg = true
        updateBmiLabel()
        updateGoalStatus(currentWeight, true)
        if (fromConvert) {
            syncKgWheels()
            return
        }

        // Three cases. With no initial weight and no range data, it selects the item labelled 60;
        // this needs numeric labels. If exactly one of the two is missing, it matches the rounded
        // initial kg and falls back to the last index. Otherwise it searches rangeData, described
        // below.
        val defaultValueInInt = if (initialKgValue == -1.0 && rangeData.isEmpty()) {
            val defaultLbs = 60
            kgWheelItems.indexOfFirst { it.label.toInt() == defaultLbs }
        } else if (rangeData.isEmpty() || initialKgValue == -1.0) {
            val kg = initialKgValue
            val kgItems = kgWheelItems
            val idx = kgItems.indexOfFirst { it.value == kg.roundToInt().toString() }
            if (idx == -1) kgItems.size - 1 else idx
        } else {
            // Rounds to the nearest 0.5: 72.3 becomes 144.6, rounded to 145, times 0.5 gives 72.5.
            // roundToInt then looks for "73", toInt then for "72", and if neither is found index 0
            // is used.
            val defaulyValueInLBS = (initialKgValue / 0.5).roundToInt().toDouble() * 0.5
            Log.d("defaulyValueInLBS",defaulyValueInLBS.toString())
            val index = rangeData.indexOf(defaulyValueInLBS.roundToInt().toString())
            Log.d("rqangeData ",rangeData.toString())
            Log.d("INDEXXX",index.toString())
            if (index == -1){
                val index2 =rangeData.indexOf(defaulyValueInLBS.toInt().toString())
                Log.d("index2",index2.toString())
                if (index2 == -1) {
                    0
                }else {
                    index2
                }
            } else {
                index
            }
        }



        // setSelectedIndex receives the chosen index, which can be -1 when the item labelled 60 is
        // absent.
        binding!!.wheelWeightIntegerKg.setSelectedIndex(
            defaultValueInInt
        )
        // Selección decimal: si hay selectedDecimalKg lo usamos, si no, el primero
        val defaultValueDecimals = if (selectedDecimalKg == -1) {
            0
        } else {
            // Busca la posición del item con valor igual a selectedDecimalKg
            decimalItems.indexOfFirst { it.value.toInt() == selectedDecimalKg }
        }
        binding!!.wheelWeightDecimalsKg.setSelectedIndex(defaultValueDecimals)
    }

    /**
     * Mirrors switchToKg for lbs: it shows the lbs wheels, marks the right button, and re-centres
     * or applies the initial selection. The default with no data is the item labelled 154.
     */
    private fun switchToLbs(fromConvert: Boolean) {
        // Show lbs wheel, hide kg wheel
        binding!!.lyWheelLbs.setVisible(true)
        binding!!.lyWheelKg.setVisible(false)

        // Set button backgrounds for lbs active state
        binding!!.rightButton.background = ContextCompat.getDrawable(requireContext(), com.dalrivo.technologies.Draleto.R.drawable.background_left_imperial_selected_stroke)
        binding!!.leftButton.background = ContextCompat.getDrawable(requireContext(), com.dalrivo.technologies.Draleto.R.drawable.background_left_wheel_unselete)

        // Set before updateBmiLabel so the banner range is converted and labelled in lbs.
        isKg = false
        updateBmiLabel()
        updateGoalStatus(currentWeight,false)
        println("defaultValueInKg $initialLbsValue ")
        println("rangeData $rangeData")
        if (fromConvert){
            syncLbsWheels()
            return
        }
        // Determina el valor por defecto basado en el contexto
        val defaultValueInFLOAT = if (initialLbsValue == -1.0 && rangeData.isEmpty()) {
            // CASO 1: No hay información previa - usar 154 lbs como valor inicial
            val defaultKg = 154
            lbsWheelItems.indexOfFirst { it.label.toInt() == defaultKg }
        } else if (rangeData.isEmpty() || initialLbsValue == -1.0) {
            // CASO 2: RangeData está vacío o initialLbsValue indica que no hay peso previo
            // Si no se encuentra el valor, se usa el último elemento
            val kg = initialLbsValue
            val kgItems = lbsWheelItems
            // Matches the rounded initial lbs value against the item values. A miss, including the
            // -1.0 sentinel, selects the last item.
            val idx = kgItems.indexOfFirst { it.value == kg.roundToInt().toString() }
            if (idx == -1) kgItems.size - 1 else idx
        } else {
            // CASO 3: Existe información previa de peso
            // Redondea el valor por defecto al .5 más cercano y lo busca en rangeData

            val defaulyValueInLBS = (initialLbsValue / 0.5).roundToInt().toDouble() * 0.5
            Log.d("defaulyValueInLBS",defaulyValueInLBS.toString())
            val index = rangeData.indexOf(defaulyValueInLBS.roundToInt().toString())
            Log.d("rqangeData ",rangeData.toString())
            Log.d("INDEXXX",index.toString())
            if (index == -1){
                val index2 =rangeData.indexOf(defaulyValueInLBS.toInt().toString())
                Log.d("index2",index2.toString())
                if (index2 == -1) {
                    0
                }else {
                    index2
                }
            } else {
                index
            }
        }




            binding!!.wheelWeightIntegerLbs.setSelectedIndex(
                defaultValueInFLOAT
            )

        // selectedDecimalLbs is fixed at -1, so the lbs decimal wheel starts at 0.
        val defaultValueDecimals = if (selectedDecimalLbs == -1) {
            0
        } else {
            // Busca la posición del item con valor igual a selectedDecimalLbs
            decimalItems.indexOfFirst { it.value.toInt() == selectedDecimalLbs }
        }
        binding!!.wheelWeightDecimalsLbs.setSelectedIndex(defaultValueDecimals)
    }

    // Método para actualizar el estado del botón según el peso actual vs límites del objetivo
    fun updateGoalStatus(newWeight: Double, isKg:Boolean) {

        if (!settings.checkGoal) {
            return
        }
        if (settings.fromMenu){
            return
        }

        val targetWeight = settings.referenceWeight
        val goal = settings.goal
        val unitSystem = OnboardingConstants.measurementSystem

        // The comparisons include equality, so picking exactly the reference weight also blocks
        // the button. The goals are matched against literal strings.
        if (goal == "Ganar Peso" && newWeight <= targetWeight) {
            // User hasn't reached the weight goal for weight gain
            binding!!.bannerMessage.text = getString(com.dalrivo.technologies.Draleto.R.string.please_choose_more_than_current_weight)
            binding!!.bannerMessage.background = ContextCompat.getDrawable(requireContext(), com.dalrivo.technologies.Draleto.R.drawable.background_color_error)
            binding!!.bannerMessage.setTextColor(ContextCompat.getColor(requireContext(), com.dalrivo.technologies.Draleto.R.color.white))
            binding!!.nextButton.setEnabled(false)
            binding!!.nextButton.background = ContextCompat.getDrawable(requireContext(), com.dalrivo.technologies.Draleto.R.drawable.background_button_container)
            // Highlights the active unit's wheels along with the error banner. The else branch
            // below resets them to neutral.
            updateButtonBackgrounds(isKg)

        } else if (settings.goal == "Perder Peso" && newWeight >= targetWeight) {
            // User hasn't reached the weight goal for weight loss
            binding!!.bannerMessage.text = getString(com.dalrivo.technologies.Draleto.R.string.please_choose_less_than_current_weight)
            binding!!.bannerMessage.background = ContextCompat.getDrawable(requireContext(), com.dalrivo.technologies.Draleto.R.drawable.background_color_error)
            binding!!.bannerMessage.setTextColor(ContextCompat.getColor(requireContext(), com.dalrivo.technologies.Draleto.R.color.white))
            binding!!.nextButton.setEnabled(false)
            binding!!.nextButton.background = ContextCompat.getDrawable(requireContext(), com.dalrivo.technologies.Draleto.R.drawable.background_button_container)
            updateButtonBackgrounds(isKg)

        } else {
            // Restores the BMI text and banner visibility that an earlier error message may have
            // overwritten.
            updateBmiLabel()
            updateButtonBackgrounds(null)
            binding!!.nextButton.setEnabled(true)
            binding!!.bannerMessage.setTextColor(ContextCompat.getColor(requireContext(), com.dalrivo.technologies.Draleto.R.color.primary_text))
            binding!!.nextButton.background = ContextCompat.getDrawable(requireContext(), com.dalrivo.technologies.Draleto.R.drawable.background_button)
        }
    }

    /**
     * The order matters. Default items and adapters are installed first, refreshWheelAdapters may
     * then swap in rangeData, listeners are attached, and only then is the starting unit selected.
     * Last come the next-button action, the subtitle choice and an optional goal check on the
     * stored initial weight.
     */
    override fun setupViews() {
        // Setup wheel adapters "con solo números enteros"
        kgWheelItems =
            (kgRangeStart until kgRangeEnd).map { it -> WheelItem(it.toString(),it.toString()) }
        lbsWheelItems =  (lbsRangeStart until lbsRangeEnd).map { it -> WheelItem(it.toString(),it.toString()) }

        currentWeight.passThrough()

        binding!!.wheelWeightIntegerKg.setAdapterWheel(WheelAdapterFactory(101, this))
        binding!!.wheelWeightIntegerKg.adapter?.setItems(kgWheelItems)

        binding!!.wheelWeightDecimalsKg.setAdapterWheel(WheelAdapterFactory(101, this))
        binding!!.wheelWeightDecimalsKg.adapter?.setItems(decimalItems)

        binding!!.titleKg.setAdapterWheel(WheelAdapterFactory(101, this))
        // The title and dot views each get a single fixed item, so they work as styled labels
        // rather than scrolling choices.
        binding!!.titleKg.adapter?.setItems(listOf(WheelItem("2", "")))

        binding!!.dot.setAdapterWheel(WheelAdapterFactory(101, this))
        binding!!.dot.adapter?.setItems(listOf(WheelItem("2", "")))

        binding!!.wheelWeightIntegerLbs.setAdapterWheel(WheelAdapterFactory(100, this))
        binding!!.wheelWeightIntegerLbs.adapter?.setItems(lbsWheelItems)

        binding!!.titleLbs.setAdapterWheel(WheelAdapterFactory(100, this))
        binding!!.titleLbs.adapter?.setItems(listOf(WheelItem("2", "")))

        binding!!.wheelWeightDecimalsLbs.setAdapterWheel(WheelAdapterFactory(100, this))
        binding!!.wheelWeightDecimalsLbs.adapter?.setItems(decimalItems)

        binding!!.dotLbs.setAdapterWheel(WheelAdapterFactory(100, this))
        binding!!.dotLbs.adapter?.setItems(listOf(WheelItem("2", "")))

        refreshWheelAdapters()
        updateBmiLabel()
        // Update the weight when a wheel scrolls
        binding!!.wheelWeightIntegerKg.setWheelListener{it->
            val centerItem = it.find { it.backgroundColor == com.dalrivo.technologies.Draleto.R.drawable.background_dot__wheel_selected }
            Log.d("centertItem: ","${centerItem?.value?.toDouble()}.${binding!!.wheelWeightDecimalsKg.selectedItem.value}")
            onWeightChanged(centerItem?.value?.toDouble()?:0.0,binding!!.wheelWeightDecimalsKg.selectedItem.value.toString().toDouble())
        }
        binding!!.wheelWeightDecimalsKg.setWheelListener{it->
            val centerItem = it.find { it.backgroundColor == com.dalrivo.technologies.Draleto.R.drawable.background_dot__wheel_selected }
            Log.d("centertItem: ","${binding!!.wheelWeightIntegerKg.selectedItem.value.toString().toDouble()}.${centerItem?.value}")
            onWeightChanged(binding!!.wheelWeightIntegerKg.selectedItem.value.toString().toDouble(),centerItem?.value?.toDouble()?:0.0)
        }
        binding!!.wheelWeightIntegerLbs.setWheelListener{it->
            val centerItem = it.find { it.backgroundColor == com.dalrivo.technologies.Draleto.R.drawable.background_dot__wheel_selected }
            Log.d("centertItem: ","${centerItem?.value?.toDouble()}.${binding!!.wheelWeightDecimalsLbs.selectedItem.value}")
            onWeightChanged(centerItem?.value?.toDouble()?:0.0,binding!!.wheelWeightDecimalsLbs.selectedItem.value.toString().toDouble())
        }
        binding!!.wheelWeightDecimalsLbs.setWheelListener{it->
            val centerItem = it.find { it.backgroundColor == com.dalrivo.technologies.Draleto.R.drawable.background_dot__wheel_selected }
            Log.d("centertItem: ","${binding!!.wheelWeightIntegerLbs.selectedItem.value.toString().toDouble()}.${centerItem?.value}")
            onWeightChanged(binding!!.wheelWeightIntegerLbs.selectedItem.value.toString().toDouble(),centerItem?.value?.toDouble()?:0.0)
        }

        // Initially hide lbs wheel and show kg wheel in isKg mode
        if (isKg) {
            switchToKg(false)
        } else {
            switchToLbs(false)
        }
        binding!!.nextButton.setOnClickListener {
            // Uses a safe call, so nothing happens when the view model has no navigation callback
            // set.
            viewModel.openOnActivityOnboarding?.invoke(InitialOnBoarding.SelectionActivityScreen)
        }

        val isFirstTimeE = isFirstTime

        // Only the first matching condition sets the subtitle, in order: first run, hint flag,
        // invalid target. If none match, the layout's own text stays.
        if (isFirstTimeE) {
            binding!!.subtitle.text = getString(com.dalrivo.technologies.Draleto.R.string.Buen_trabajo_ya_sabemos_tu_objetivo)
        } else if (showsHintFlag) {
            binding!!.subtitle.text = getString(com.dalrivo.technologies.Draleto.R.string.hint_is_not_enabled_change_height_unit_di_w)
        } else if (settings.invalidTarget) {
            binding!!.subtitle.text = getString(com.dalrivo.technologies.Draleto.R.string.hint_invalid_target_weight)
        }

        // An initialWeight of 0.0 counts as unset. A non-zero value is checked after the unit
        // switch, so its banner and button state replace the one the switch produced.
        settings.let {
            if (it.initialWeight != 0.0) {
                if (settings.checkGoal) {
                    updateGoalStatus(it.initialWeight,isKg)
                }
            }
        }

        if(settings.fromMenu){
            binding!!.imageButton.setVisible(false)
        }

    }

    /**
     * Chains the two LiveData: a null activity value nulls the weight goal, and a null weight goal
     * redraws the BMI banner. The -1 set in onViewCreated keeps both from firing when first
     * observed.
     */
    override fun setupObservers() {
        viewModel.activityLiveData.observe(viewLifecycleOwner){
            if (viewModel.activityLiveData.value==null){
                viewModel.weightGoalLiveData.value = null
            }
        }
        viewModel.weightGoalLiveData.observe(viewLifecycleOwner){
            if (viewModel.weightGoalLiveData.value==null){
                updateBmiLabel()
            }
        }
    }

    /**
     * The isKg guard makes tapping the already active unit do nothing. Setting isKg before the
     * switch matches what the switch method sets itself.
     */
    override fun setupListeners() {
        binding!!.rightButton.setOnClickListener {
            // Switch to lbs (right button is for lbs)
            if (isKg) {
                isKg = false
                switchToLbs(true)
            }
        }
        binding!!.leftButton.setOnClickListener {
            // Switch to kg (left button is for kg)
            if (!isKg) {
                isKg = true
                switchToKg(true)
            }
        }
    }
}
