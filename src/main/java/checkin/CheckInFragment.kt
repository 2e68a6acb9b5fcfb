package checkin

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.locale.FatPercentageType
import app.progress.CheckInConstants
import app.progress.CheckInViewModel
import app.ui.actions2.ViewUtils
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.InsertWeightResponse
import constants.GenderOptions
import units.UnitConverter
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.math.log10

/**
 * The check-in sheet: the weight of a day with its progress photos, and the body measures (body
 * fat typed or calculated from neck, waist and hip, and the chest, arm and thigh circumferences).
 * It opens on the day given by [createCheckInSheet] with what the user registered that day, saves
 * through [CheckInViewModel] ([CheckInClickListener] kind 1) and closes when the save is done.
 * The listeners, observers and watchers of the screen are the `checkin` classes built with a kind.
 */
class CheckInFragment : InjectableBottomSheetComponent() {

    companion object {

        /** Read by the screen's callbacks before they run; touching it loads the screen's class. */
        @JvmField
        val imageSizer = CheckInConstants()

        const val ARGS_UPDATE_VIEW = "ARGS_UPDATE_VIEW"
        const val ARGS_FROM_PLAN_VIEW = "ARGS_FROM_PLAN_VIEW"
        const val ARGS_DATE = "ARGS_DATE"
        const val ARGS_OPEN_VIEW = "openView"

        /** Preference: the weights are written by the server together with the check-in. */
        const val KEY_SERVER_INSERTS_WEIGHTS = "CHECK_IN_SERVER_INSERTS_WEIGHTS"

        /**
         * The sheet as the coach and the widgets open it: for the day [date], [fromTabs] when
         * opened from a tab of the main screen (handled as [ARGS_FROM_PLAN_VIEW]), [fromWidget]
         * from a home-screen widget, [from] the part to open by itself.
         */
        @JvmStatic
        fun newInstance(fromTabs: Boolean, fromWidget: Boolean, date: Long, from: String): CheckInFragment =
            createCheckInSheet(false, fromTabs, date, from).apply { arguments?.putBoolean(ARGS_FROM_WIDGET, fromWidget) }

        const val ARGS_FROM_WIDGET = "ARGS_FROM_WIDGET"

        /**
         * The sheet for the day [date] (milliseconds). [updateView] opens it to edit that day's
         * check-in, [fromPlanView] when opened from the plan (a rise of the progress then turns the
         * progress alert off instead of showing it), [openView] names a part to open by itself
         * ("checkInBottomsheetPhoto", "checkInBottomsheetBodyFatOpen", ...).
         */
        @JvmStatic
        fun createCheckInSheet(updateView: Boolean, fromPlanView: Boolean, date: Long, openView: String?): CheckInFragment =
            CheckInFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGS_UPDATE_VIEW, updateView)
                    putBoolean(ARGS_FROM_PLAN_VIEW, fromPlanView)
                    putLong(ARGS_DATE, date)
                    putString(ARGS_OPEN_VIEW, openView ?: "")
                }
            }
    }

    lateinit var binding: CheckInSheetBinding

    val viewModel: CheckInViewModel by viewModels()

    /** The screen's settings (progress alert, last progress). */
    @get:JvmName("checkInPrefs")
    val prefs: CheckInPreferences by lazy { CheckInPreferences(sharedPreferences.preferences) }

    /** The day the check-in belongs to. */
    var selectedDate: Date = Date()

    /** The weight being entered for [selectedDate] (null until a value or photo is given). */
    var currentWeight: Weight? = null

    /** The value the day's weight had when the screen loaded it (0.0 when none). */
    var currentWeightValue: Double = 0.0

    /** The weight registered for [selectedDate] when the screen opened. */
    var lastWeight: Weight? = null

    /** A copy of the weight whose photos were already uploaded, kept when new photos are taken. */
    var savedWeight: Weight? = null

    /** The body measures being entered for [selectedDate]. */
    var zalreTec: ZalreTec? = null

    /** Whether the day already had a weight / body measures when the screen loaded it. */
    var hasWeight = false
    var hasZalreTec = false

    /** The progress photos of the check-in (addresses of uploaded or local pictures). */
    val imageUris: ArrayList<String> = arrayListOf()

    /** The photos as the retake action clears them: the same list as [imageUris]. */
    val photoUrls: ArrayList<String> get() = imageUris

    /** Picture from the camera: added to the check-in's photos. */
    val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPhotoResult(it) }

    /** The camera opened from the photo menu ("take new photo" and "view photos"). */
    val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPhotoResult(it) }

    /** The check-in history; when it reports changes the day is read again. */
    val checkInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data?.getBooleanExtra("CHECKINS_HAVE_CHANGES", false) == true) viewModel.refreshEvent.value = true
        }

    fun getCheckInViewModel(): CheckInViewModel = viewModel

    fun getPrefs(): CheckInPreferences = prefs

    /** Whether the server writes the weights itself with the check-in (else [insertWeightIfNew] adds it locally). */
    fun getFeatureFlag(): Boolean = sharedPreferences.preferences.getBoolean(KEY_SERVER_INSERTS_WEIGHTS, false)

    fun getFromPlanView(): Boolean = arguments?.getBoolean(ARGS_FROM_PLAN_VIEW) ?: false

    /** The part of the sheet to open by itself; "" when none (cleared once opened). */
    fun getOpenView(): String = arguments?.getString(ARGS_OPEN_VIEW, "") ?: ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        InsetBottomSheetDialog(this, requireContext(), theme, 0).also { setMBottomSheetDialog(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CheckInSheetBinding.create(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedDate = Date(arguments?.getLong(ARGS_DATE, System.currentTimeMillis()) ?: System.currentTimeMillis())
        setupViews()
        setupListeners()
        setupObservers()
        viewLifecycleOwner.lifecycleScope.launch { openViewCoroutine(this@CheckInFragment) }
    }

    override fun setupViews() {
        val user = mUserViewModel ?: return
        binding.tvSelectedDate.text = draletoUtilsRefactor.formatDate(requireContext(), user.country, selectedDate)
        loadCheckInData()
    }

    override fun setupListeners() {
        binding.tvSelectedDate.setOnClickListener(CheckInClickListener(this, 15))
        binding.saveButton.setOnClickListener(CheckInClickListener(this, 13))
        binding.changeCheckInsButton.setOnClickListener(CheckInClickListener(this, 11))
        binding.photoButton.setOnClickListener(CheckInClickListener(this, 12))
        binding.arrow.setOnClickListener(CheckInClickListener(this, 14))
        binding.formulaButton.setOnClickListener(CheckInClickListener(this, 2))
        binding.fatTypeSpinner.onItemSelectedListener = app.categories.ItemSelectListener(this, 2)
        binding.weightInput.onFocusChangeListener = CheckInFocusListener(this, 3)
        binding.chest.onFocusChangeListener = CheckInFocusListener(this, 0)
        binding.arm.onFocusChangeListener = CheckInFocusListener(this, 1)
        binding.fatPercentage.onFocusChangeListener = CheckInFocusListener(this, 2)
        binding.neck.onFocusChangeListener = CheckInFocusListener(this, 4)
        binding.hip.onFocusChangeListener = CheckInFocusListener(this, 5)
        binding.waist.onFocusChangeListener = CheckInFocusListener(this, 6)
        binding.thigh.onFocusChangeListener = CheckInFocusListener(this, 7)
        binding.weightInput.addTextChangedListener(MeasureTextWatcher(this, 0))
        // A day without body measures gets its measure on the first typed value (as the weight
        // field makes its weight), so the save reads the fields into it (CheckInClickListener kind 1).
        listOf(binding.neck, binding.waist, binding.hip, binding.chest, binding.arm, binding.thigh, binding.fatPercentage).forEach { field ->
            field.doAfterTextChanged { text ->
                if (zalreTec == null && !text.isNullOrBlank()) {
                    zalreTec = ZalreTec(WeightModel.generateWeightID(selectedDate, mUserViewModel!!.userID), AppUtils.startOfDay(selectedDate))
                }
            }
        }
        binding.fatPercentage.addTextChangedListener(MeasureTextWatcher(this, 1))
        binding.neck.addTextChangedListener(MeasureTextWatcher(this, 2))
        binding.waist.addTextChangedListener(MeasureTextWatcher(this, 3))
        binding.hip.addTextChangedListener(MeasureTextWatcher(this, 4))
        // The date picker (click kind 15) answers with the chosen day.
        // It sends the day as ARGS_DATE; the date callback reads ARGS_LONG_DATE.
        parentFragmentManager.setFragmentResultListener("ARGS_CALLBACK", viewLifecycleOwner) { key, bundle ->
            if (!bundle.containsKey("ARGS_LONG_DATE")) bundle.putLong("ARGS_LONG_DATE", bundle.getLong("ARGS_DATE", selectedDate.time))
            app.draleto.callbacks.CallbackDispatcher(this, 27).invoke(key, bundle)
        }
    }

    override fun setupObservers() {
        viewModel.refreshEvent.observe(viewLifecycleOwner, ResultObserver(this, 2))
    }

    /** The mass unit the weight is shown in (kg or lb). */
    fun getUnitLabel(): String =
        mUserViewModel?.preferences?.metricPreferences?.massUnitOfMeasurementForUserWeight(requireContext()) ?: ""

    /** The length unit the circumferences are shown in (cm or in). */
    fun getMeasureUnit(): String =
        mUserViewModel?.preferences?.metricPreferences?.lengthUnitOfMeasurementForBodyMeasures(requireContext()) ?: ""

    private fun isImperialLength() = mUserViewModel?.preferences?.metricPreferences?.lengthUnit == MetricPreferences.IMPERIAL

    /**
     * Reads the weight and body measures the user registered on [selectedDate] and shows them;
     * the fields stay empty for a day without a check-in.
     */
    fun loadCheckInData() {
        val user = mUserViewModel ?: return
        val context = requireContext()
        val start = AppUtils.startOfDay(selectedDate)
        val end = AppUtils.endOfDay(selectedDate)
        val weight = user.weights.lastOrNull { it.fetchRealRegistrationDate(context) in start..end }
        val measure = user.bodyMeasures.lastOrNull { it.fetchRealRegistrationDate(context) in start..end }
        lastWeight = weight
        hasWeight = weight != null && (weight.value ?: 0.0) != 0.0
        hasZalreTec = measure != null
        currentWeight = weight?.let { Weight(it.uid, it.value, it.registrationDateUTC, ArrayList(it.images), it.source) }
        currentWeightValue = weight?.value ?: 0.0
        zalreTec = measure?.copy()?.also { it.fatPercentageType = measure.fatPercentageType }
        imageUris.clear()
        weight?.images?.let { imageUris.addAll(it) }
        binding.weightInput.setText(
            weight?.value?.takeIf { it != 0.0 }?.let { "${UnitConverter.format(it, 2)} ${getUnitLabel()}" } ?: ""
        )
        fun show(view: android.widget.EditText, value: Double?) =
            view.setText(value?.takeIf { it != 0.0 }?.let { "${UnitConverter.format(it, 1)} ${getMeasureUnit()}" } ?: "")
        show(binding.neck, measure?.neck)
        show(binding.waist, measure?.waist)
        show(binding.hip, measure?.hip)
        show(binding.chest, measure?.chest)
        show(binding.arm, measure?.arm)
        show(binding.thigh, measure?.thigh)
        binding.fatPercentage.setText(measure?.fatPercentage?.takeIf { it != 0.0 }?.let { "${UnitConverter.format(it, 1)}%" } ?: "")
        binding.fatTypeSpinner.setSelection(measure?.fatPercentageType ?: FatPercentageType.DIRECT.ordinal)
        updateImagePreview()
    }

    /** Redraws the photo row from [imageUris]. */
    fun updateImages() = updateImagePreview()

    /** One thumbnail per photo; the row hides when there is none. */
    fun updateImagePreview() {
        val row: LinearLayout = binding.imagesLayout
        row.removeAllViews()
        imageUris.forEach { uri ->
            val thumb = ImageView(requireContext())
            com.bumptech.glide.Glide.with(this).load(uri).into(thumb)
            row.addView(thumb, LinearLayout.LayoutParams(160, 160))
        }
        ViewUtils.setVisible(row, imageUris.isNotEmpty())
    }

    private fun onPhotoResult(result: ActivityResult) {
        if (result.resultCode != android.app.Activity.RESULT_OK) return
        val data = result.data ?: return
        val photo = data.data?.toString() ?: data.getStringExtra("PHOTO_URI") ?: return
        imageUris.add(photo)
        currentWeight?.images?.let { if (!it.contains(photo)) it.add(photo) }
        updateImagePreview()
    }

    /**
     * Body fat by the U.S. Navy formula while the spinner is on the formula: from neck, waist (and
     * hip for women) and the user's height, in centimetres; shown in the body fat field.
     */
    fun calculateBodyFat() {
        val measure = zalreTec ?: return
        if (binding.fatTypeSpinner.selectedItemPosition != FatPercentageType.FORMULA.ordinal) return
        val user = mUserViewModel ?: return
        val toCm: (Double) -> Double = { if (isImperialLength()) it * UnitConverter.CM_PER_INCH else it }
        val neck = toCm(measure.neck ?: 0.0)
        val waist = toCm(measure.waist ?: 0.0)
        val hip = toCm(measure.hip ?: 0.0)
        val height = user.height.toDouble()
        if (neck <= 0.0 || waist <= 0.0 || height <= 0.0) return
        val fat = if (user.gender == GenderOptions.MALE) {
            if (waist - neck <= 0.0) return
            495.0 / (1.0324 - 0.19077 * log10(waist - neck) + 0.15456 * log10(height)) - 450.0
        } else {
            if (hip <= 0.0 || waist + hip - neck <= 0.0) return
            495.0 / (1.29579 - 0.35004 * log10(waist + hip - neck) + 0.22100 * log10(height)) - 450.0
        }
        val value = fat.coerceIn(0.0, 75.0)
        measure.fatPercentage = value
        binding.fatPercentage.setText("${UnitConverter.format(value, 1)}%")
    }

    /**
     * Checks the body measures before a save: each given value must be positive and plausible
     * (body fat under 75 %, circumferences under 300 cm); the message names what is wrong.
     */
    fun validateBodyMeasures(): Pair<Boolean, String> {
        val measure = zalreTec ?: return true to ""
        val fat = measure.fatPercentage ?: 0.0
        if (fat < 0.0 || fat >= 75.0) return false to getString(R.string.progress_fat_percentage)
        val limit = if (isImperialLength()) 300.0 / UnitConverter.CM_PER_INCH else 300.0
        listOf(
            R.string.neck to measure.neck, R.string.waist to measure.waist, R.string.progress_hip to measure.hip,
            R.string.chest to measure.chest, R.string.arm to measure.arm, R.string.thigh to measure.thigh,
        ).forEach { (name, value) ->
            if (value != null && (value < 0.0 || value > limit)) return false to getString(name)
        }
        return true to ""
    }

    /** The explanation of a body measure ("grasa", "cuello", "cintura", "cadera", "brazo", "muslo", "pecho"). */
    fun showZalreTecDialog(measure: String) {
        val title = when (measure) {
            "grasa" -> R.string.progress_fat_percentage
            "cuello" -> R.string.neck
            "cintura" -> R.string.waist
            "cadera" -> R.string.progress_hip
            "brazo" -> R.string.arm
            "muslo" -> R.string.thigh
            else -> R.string.chest
        }
        ViewUtils.showAlertDialog(this, AlertDialogObject(getString(title), getMeasureUnit(), getString(R.string.OK), true))
    }

    /** Asks before saving the check-in [data]; confirming runs the save (click kind 1). */
    fun showSaveConfirmation(data: CheckInData) {
        val weightText = data.currentWeight?.value?.takeIf { it != 0.0 }?.let { "${UnitConverter.format(it, 2)} ${getUnitLabel()}" } ?: ""
        ViewUtils.showAlertDialog(
            this,
            AlertDialogObject(
                title = getString(R.string.save),
                body = weightText,
                positiveButtonText = getString(R.string.save),
                negativeButtonText = getString(R.string.cancel),
                onClickListenerPositiveButton = { CheckInClickListener(this, 1).onClick(binding.saveButton) },
            ),
        )
    }

    /**
     * Puts the saved [weight] of the day [date] into the user's local weights (replacing that day's
     * earlier value) unless the list already holds it, so the screens show it before the next
     * sync. ([previous], the latest weight before the save, none for a first weigh-in, doesn't change what is kept.)
     */
    fun insertWeightIfNew(weight: Weight?, date: Date, previous: Weight?) {
        val user = mUserViewModel ?: return
        if (weight == null) return
        val context = requireContext()
        val day = AppUtils.startOfDay(date)
        val sameDay = user.weights.filter { AppUtils.startOfDay(it.fetchRealRegistrationDate(context)) == day }
        if (sameDay.any { it.value == weight.value }) return
        user.weights.removeAll(sameDay.toSet())
        user.weights.add(weight)
    }

    /** Whether the goal progress [advancePercentage] is above the one of the last saved weight. */
    fun isProgressIncreased(advancePercentage: Int): Boolean =
        prefs.isProgressAlertEnabled() && advancePercentage > prefs.getAdvancePercentage()

    /** Tells the user how far towards the goal the new weight brings them. */
    fun showProgressAlert(advancePercentage: Int) {
        ViewUtils.showAlertDialog(
            this,
            AlertDialogObject(getString(R.string.progress_weight), "$advancePercentage %", getString(R.string.OK), true),
        )
    }

    /**
     * After a save that changed the plan's calories: on the main screen the first commit's calories
     * adjustment decides from the answer (the new goals' sheet, or the metabolic adjustment's dialog
     * once 14 days have passed since the last one; runCaloriesAdjustment), with the main screen's
     * progress and check-in view models, which outlive the sheet; elsewhere the sheet tells the user.
     * Then it closes.
     */
    fun handleInsertResponse(response: InsertWeightResponse) {
        val host = activity
        if (host is com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity) {
            val tracker = kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply {
                element = androidx.lifecycle.ViewModelProvider(host)[app.progress.ProgressTrackerViewModel::class.java]
            }
            val checkIns = kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply {
                element = androidx.lifecycle.ViewModelProvider(host)[CheckInViewModel::class.java]
            }
            val user = mUserViewModel
            host.lifecycleScope.launch {
                app.calendar.runCaloriesAdjustment(androidx.compose.runtime.mutableStateOf(response), host,
                    androidx.compose.runtime.mutableStateOf(user), host, tracker, checkIns, androidx.compose.runtime.mutableStateOf(false))
            }
            finishCheckIn()
            return
        }
        val text = if (response.caloriesToAdd != 0) "${if (response.caloriesToAdd > 0) "+" else ""}${response.caloriesToAdd} kcal" else ""
        ViewUtils.showAlertDialog(
            this,
            AlertDialogObject(getString(R.string.progress_calories), text, getString(R.string.OK), true),
        )
        finishCheckIn()
    }

    /** The check-in is saved: the check-in list over the sheet reads its check-ins again (ARGS_CHECK_IN_DONE) and the sheet closes. */
    fun finishCheckIn() {
        parentFragmentManager.setFragmentResult("ARGS_CHECK_IN_DONE", Bundle())
        ResultObserver(this, 1).onChanged(true)
    }
}
