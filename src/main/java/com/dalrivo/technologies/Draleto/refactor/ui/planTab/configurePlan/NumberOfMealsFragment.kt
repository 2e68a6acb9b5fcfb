/*
 * A bottom-sheet dialog where the user chooses which of the day's meals are enabled and what share
 * of daily calories each one gets. onCreateView binds every required view or throws. onViewCreated
 * then loads the daily records, and MealsDataObserver receives them. setupViews makes two copies
 * of the user: planViewModel is the one edited by the rows and by restoreMealValues, and material
 * keeps the opening state as a baseline. validateMealProportions checks the result before it
 * either saves through configViewModel or leaves the screen. resetMealTypesVisibility decides
 * whether the restore buttons show by comparing the working percentages with validated ones.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan

import app.planner.ui.MealTypeAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.X
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.e0_2
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.BackPressedHandler
import app.progress.CheckInViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProportions
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.mealProportionsEnabled
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.validateWrongData
import app.binding.NumberOfMealsBinding as ComponentRegistry
import dates.addDays
import app.animation2.BottomSheetShowListener
import fasting.FastingViewModel
import formatting.normalizeText
import handlers.PaywallStateHandler
import app.ui.actions2.ViewUtils.findChildViewById
import helpers.toArrayList
import includes.ViewUtils
import listeners.GlobalLayoutHandler
import livedata.observeData
import numbers.roundTo
import numbers.roundToScale
import observers.ObserverAdapter
import app.paywall2.PaywallViewModel
import app.plan.actions.ConfigurationPlanViewModel
import planconfig.LineChartData
import planconfig.MealTypeTouchCallback
import planconfig.MealsClickListener
import planconfig.MealsDataObserver
import plansync.PlanSyncViewModel
import app.callbacks2.DispatchingCallback
import extensions.setDialogHeightRatio as applyHeightRatio
import app.ui.actions2.ViewUtils.canNavigate
import app.ui.actions2.SerializationUtils.deepCopy
import app.planner2.isPremium
import app.ui.actions2.setVisible
import app.ui.actions2.showToast
import java.util.Date
import kotlin.math.abs

/**
 * Many steps below use getMUserViewModel()!! and getMCurrentDailyRecordViewModel()!!, so they
 * throw a NullPointerException whenever those return null.
 */
class NumberOfMealsFragment : LineChartData() {
    /**
     * Stays null until onCreateView builds it, and every other method dereferences it with !!.
     * Those methods must therefore run only while the view exists.
     */
    var binding: ComponentRegistry? = null
    val planSyncViewModel: PlanSyncViewModel by activityViewModels()
    val fastingViewModel: FastingViewModel by activityViewModels()
    val configViewModel: ConfigurationPlanViewModel by viewModels()
    val checkInViewModel: CheckInViewModel by viewModels()
    val paywallViewModel: PaywallViewModel by activityViewModels()
    /**
     * The working copy of the user. Row edits, the reconciliation in setupViews and
     * restoreMealValues all change this object, and the save sends it.
     */
    var planViewModel: User? = null
    /**
     * The baseline copy. It is validated the same way as planViewModel but never edited
     * afterwards, so comparing the two shows whether the proportions moved.
     */
    var material: User? = null
    /**
     * Set when setupViews had to rewrite the selection or when a row edits a percentage.
     * validateMealProportions then saves even if the proportions compare equal to material.
     */
    var hasChanges = false

    /**
     * True while the meals set here are not saved yet (hasChanges, or proportions that differ from
     * the ones the screen opened with): dragging the sheet down then keeps it up.
     */
    fun hasMeals(): Boolean =
        hasChanges || planViewModel?.diet?.mealProportions != material?.diet?.mealProportions

    // Se lee una sola vez de los argumentos del fragmento
    val isEditing: Boolean by lazy { arguments?.getBoolean("isEditing", false) ?: false }
    /**
     * When true, the screen uses the alternate title, hides the chart, checks the fasting total
     * field, and ends by posting to fastingViewModel instead of navigating.
     */
    val isFromFastingDialog: Boolean by lazy { arguments?.getBoolean("isFromFasting", false) ?: false }

    /**
     * True only while restoreMealValues runs. The adapter gets this Boolean by value when it is
     * built, so later changes do not reach it.
     */
    var isRestoring = false
    var mealTypes: List<Int> = emptyList()
    /**
     * Ordered proportions rebuilt in setupViews. MealTypeIds reads this field live, so it must
     * hold the current order for the rows to find their ids.
     */
    var list = ArrayList<MealProportions>()
    var adapter: MealTypeAdapter? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment starts. The launcher is handed to the adapter.
     */
    val activityLauncher = registerForActivityResult(X(false), DispatchingCallback(this, 17))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, 2132084052)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the dialog from the superclass is not a
        // BottomSheetDialog.
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Set before the dialog is returned, so the listener also runs on the first show.
        dialog.setOnShowListener(BottomSheetShowListener(this, 19))

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false; the dialog fragment attaches the returned view itself.
        val view = inflater.inflate(2131558820, container, false)
        // Id de la última vista buscada, para el mensaje de error
        var missingId = 2131362153
        // Each `?: return@run` exits only this block and falls through to the throw below. Only a
        // complete set of views reaches the return of the root inside the block.
        run {
            val titleText = findChildViewById(view, 2131362153) as AppCompatTextView? ?: return@run
            missingId = 2131362340
            val btnCloseQuantyMeals = findChildViewById(view, 2131362340) as AppCompatButton? ?: return@run
            missingId = 2131362727
            val headerLayout = findChildViewById(view, 2131362727) as ConstraintLayout? ?: return@run
            missingId = 2131362728
            val contentLayout = findChildViewById(view, 2131362728) as ConstraintLayout? ?: return@run
            missingId = 2131362766
            val footerLayout = findChildViewById(view, 2131362766) as ConstraintLayout? ?: return@run
            missingId = 2131363335
            val divider = findChildViewById(view, 2131363335) as View? ?: return@run
            missingId = 2131363563
            findChildViewById(view, 2131363563) as ImageView? ?: return@run
            missingId = 2131364049
            val headerView = findChildViewById(view, 2131364049) as View? ?: return@run
            val headerInclude = ViewUtils.bindHeader(headerView)
            missingId = 2131364055
            val optionsLayout = findChildViewById(view, 2131364055) as ConstraintLayout? ?: return@run
            missingId = 2131364286
            val premiumIcon = findChildViewById(view, 2131364286) as ImageView? ?: return@run
            missingId = 2131364703
            val lyRestoreValues = findChildViewById(view, 2131364703) as LinearLayout? ?: return@run
            missingId = 2131364704
            val lyRestoreValuesFasting = findChildViewById(view, 2131364704) as LinearLayout? ?: return@run
            missingId = 2131364911
            findChildViewById(view, 2131364911) as NestedScrollView? ?: return@run
            missingId = 2131364931
            val editingView = findChildViewById(view, 2131364931) as View? ?: return@run
            val editingInclude = ViewUtils.bindEditingHeader(editingView)
            missingId = 2131365107
            findChildViewById(view, 2131365107) as ProgressBar? ?: return@run
            missingId = 2131365117
            findChildViewById(view, 2131365117) as ImageView? ?: return@run
            missingId = 2131365277
            val rvMealTypes = findChildViewById(view, 2131365277) as RecyclerView? ?: return@run
            missingId = 2131366164
            val unitText = findChildViewById(view, 2131366164) as AppCompatTextView? ?: return@run
            missingId = 2131366521
            val messageText = findChildViewById(view, 2131366521) as TextView? ?: return@run
            missingId = 2131366761
            val valueText = findChildViewById(view, 2131366761) as TextView? ?: return@run
            missingId = 2131366762
            val valueFastingText = findChildViewById(view, 2131366762) as TextView? ?: return@run
            missingId = 2131366763
            val labelText = findChildViewById(view, 2131366763) as TextView? ?: return@run
            missingId = 2131366764
            val labelFastingText = findChildViewById(view, 2131366764) as TextView? ?: return@run

            // Throws ClassCastException if the layout root is not a FrameLayout.
            val rootLayout = view as FrameLayout
            binding = ComponentRegistry(
                rootLayout, titleText, btnCloseQuantyMeals, headerLayout, contentLayout, footerLayout, divider,
                headerInclude, optionsLayout, premiumIcon, lyRestoreValues, lyRestoreValuesFasting,
                editingInclude, rvMealTypes, unitText, messageText, valueText, valueFastingText,
                labelText, labelFastingText
            )
            return rootLayout
        }
        // Turns the id into its resource name so the exception names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (isEditing) {
            // In edit mode, tearing down the view hands the current daily record back to the plan
            // view model to refresh it. The !! throws if that record is null at this point.
            getMPlanViewmodel().refreshDailyRecord(getMCurrentDailyRecordViewModel()!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        println("-===========  VIEWCREATEDprevvvv =====")
        // Loading starts only when isCoreDataAvailable() is true; otherwise this method leaves the
        // loading layout as it is.
        if (isCoreDataAvailable()) {
            loadCompleteData()
        }
    }

    fun loadCompleteData() {
        // The loading layout is shown before the request. MealsDataObserver with code 0 receives
        // the records.
        binding!!.loadingLayout.setVisible(true)
        println("-===========  VIEWCREATED=====")
        // Registros desde hoy hasta dentro de 7 días
        val data = checkInViewModel.fetchDailyRecords(e0_2.r(), addDays(7, Date()))
        // Bound to viewLifecycleOwner, so delivery stops once the view is destroyed.
        observeData(data, viewLifecycleOwner, MealsDataObserver(this, 0))
    }

    override fun setupViews() {
        if (isEditing) {
            // Edit mode sizes the sheet with a 0.9 ratio and shows the editing header. The normal
            // header is set to INVISIBLE, so it keeps its space in the layout.
            applyHeightRatio(0.9f, this)
            binding!!.headerInclude.rootContainer.visibility = View.INVISIBLE
            binding!!.editingInclude.rootContainer.setVisible(true)
        } else {
            println("BOTTOMSHESTTFALSEEE")
            binding!!.headerInclude.rootContainer.setVisible(true)
            binding!!.editingInclude.rootContainer.setVisible(false)
        }

        if (isFromFastingDialog) {
            binding!!.titleText.text = getString(2132019935)
        }

        // Two separate copies are taken from getMUserViewModel(): one to edit and one to stay as
        // the opening state.
        planViewModel = deepCopy(getMUserViewModel()!!) as User
        material = deepCopy(getMUserViewModel()!!) as User

        // Both lists are sorted before comparing, so order does not matter. For example, selected
        // [4, 0, 2] and day meals [0, 2, 4] match and nothing changes. If the day has [0, 2] but
        // [0, 2, 4] is selected, the selection becomes [0, 2], its proportions are rebuilt from
        // the defaults for those ids, and hasChanges is set.
        val mealTypeIds = getMPlanViewmodel().dailyRecordLive.value!!.mealProgress.meals
            .map { it.mealTypeModel.id }
            .sortedBy { it }
        val selectedMealTypesSorted = planViewModel?.diet?.selectedMealTypes?.sortedBy { it }
        if (selectedMealTypesSorted != mealTypeIds) {
            println("DIFF MEAL TYPES $mealTypeIds")
            planViewModel?.diet?.selectedMealTypes = ArrayList(mealTypeIds)
            planViewModel?.diet?.let {
                it.mealProportions = toArrayList(
                    MealProportions.fetchArrayMealProportionsByDefaultValues(
                        planViewModel?.diet?.selectedMealTypes ?: MealProportions.getMealProportionsIdsDefaults(),
                        planViewModel,
                        requireContext(),
                        false
                    )
                )
            }
            hasChanges = true
        }
        // Both copies go through validateWrongData with their own selections. This lets hasMeals
        // and validateMealProportions compare like with like. The !! throws if either result is
        // null.
        planViewModel?.diet?.let { diet ->
            val validated = planViewModel?.diet?.mealProportions
                ?.validateWrongData(planViewModel?.diet?.selectedMealTypes ?: emptyList())
            diet.mealProportions = ArrayList(validated!!)
        }
        material?.diet?.let { diet ->
            val validated = material?.diet?.mealProportions
                ?.validateWrongData(material!!.diet.selectedMealTypes)
            diet.mealProportions = ArrayList(validated!!)
        }
        // The enabled types come from the proportions, with duplicates removed and sorted, and are
        // compared with the sorted selection. For example, enabled [0, 2, 4] against selected [0,
        // 1, 2, 4] differ, so the selection is replaced by mealProportionsEnabled and hasChanges
        // is set.
        val enabledMealTypes = ArrayList(planViewModel!!.diet.mealProportionsEnabled.distinct()).sortedBy { it }
        if (enabledMealTypes != planViewModel!!.diet.selectedMealTypes.sortedBy { it }) {
            println("ARE DIFFF")
            planViewModel!!.diet.selectedMealTypes = ArrayList(planViewModel!!.diet.mealProportionsEnabled)
            hasChanges = true
        }
        println("mUser?.diet!!.mealProportions ${planViewModel?.diet!!.mealProportions}")
        println("mUser?.diet!!.selectedMealTypes ${planViewModel?.diet!!.selectedMealTypes}")
        // Assigns the same list object, not a copy, so later in-place edits of the working
        // proportions are also seen through planSyncViewModel.
        planSyncViewModel.tmpProportions = planViewModel!!.diet.mealProportions
        // The label reads as a percentage of kJ when the metric preferences say so, and "% kcal"
        // otherwise.
        val measure = if (planViewModel?.preferences?.metricPreferences?.isKj() == true) getString(2132018278).lowercase() else "kcal"
        binding!!.unitText.text = "% $measure"
        listOf(0, 1, 2, 3, 4)

        // Rebuilt from the reconciled working copy, so the rows and MealTypeIds see the order
        // after the changes above.
        list = ArrayList(MealProportions.fetchMealProportionsOrdered(planViewModel!!, requireContext()))

        // Initialize adapter
        adapter = MealTypeAdapter(
            planViewModel!!, planSyncViewModel, configViewModel, getMCurrentDailyRecordViewModel()!!,
            MealTypeIds(this), isRestoring, this, listOfNotNull(getMCurrentDailyRecordViewModel()), this, activityLauncher, requireContext()
        )

        // Set adapter and layout manager
        binding!!.rvMealTypes.adapter = adapter
        binding!!.rvMealTypes.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvMealTypes.setHasFixedSize(true)

        // Solo los usuarios premium pueden reordenar las comidas
        val itemTouchHelper = ItemTouchHelper(MealTypeTouchCallback(this))
        // Checked against the shared user rather than the copy. Without the attached helper, rows
        // cannot be dragged.
        if (getMUserViewModel()!!.isPremium()) {
            itemTouchHelper.attachToRecyclerView(binding!!.rvMealTypes)
        }

        binding!!.premiumIcon.setImageResource(this.fetchIconPremiumToFunctionalitiesText())

        println("IsFROMFSATING $isFromFastingDialog")
        // The chart and premium box visibility is chosen only while planSync holds no value;
        // otherwise both keep their current state.
        if (planSyncViewModel.planSync.value == null) {
            if (isFromFastingDialog) {
                binding!!.containerChart.setVisible(false)
                binding!!.constraintPremiumDiet.setVisible(true)
            } else {
                binding!!.containerChart.setVisible(true)
                binding!!.constraintPremiumDiet.setVisible(false)
            }
        }

        // Run once here so the restore buttons match the reconciled proportions before any edit.
        resetMealTypesVisibility()

        // Configurar botón de retroceso
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressedHandler(this, 18))
    }

    /**
     * Returns false when the user must stay and fix the values, after showing a toast. Returns
     * true once a save has started or an exit has been attempted.
     */
    fun validateMealProportions(): Boolean {
        fun hasSelectedMealType(mealType: Int): Boolean =
            planViewModel?.diet?.selectedMealTypes?.firstOrNull { it == mealType } != null

        val breakfastProportion = planViewModel?.diet?.mealProportions?.firstOrNull { it.mealType == 0 }?.proportion ?: 0.0f
        // A meal's calories are its proportion times targetCalories, and a meal with no entry
        // counts as 0. For example, with a 2000 target and snack1 at 0.02, snack1 gets 40, which
        // is below 50, so the values are rejected if snack1 is selected.
        val breakfastPro = breakfastProportion.toDouble() * getMCurrentDailyRecordViewModel()!!.mealProgress.targetCalories

        val snack1Proportion = planViewModel?.diet?.mealProportions?.firstOrNull { it.mealType == 1 }?.proportion ?: 0.0f
        val snack1Pro = snack1Proportion.toDouble() * getMCurrentDailyRecordViewModel()!!.mealProgress.targetCalories

        val lunchProportion = planViewModel?.diet?.mealProportions?.firstOrNull { it.mealType == 2 }?.proportion ?: 0.0f
        val lunchPro = lunchProportion.toDouble() * getMCurrentDailyRecordViewModel()!!.mealProgress.targetCalories

        val snack2Proportion = planViewModel?.diet?.mealProportions?.firstOrNull { it.mealType == 3 }?.proportion ?: 0.0f
        val snack2Pro = snack2Proportion.toDouble() * getMCurrentDailyRecordViewModel()!!.mealProgress.targetCalories

        val dinnerProportion = planViewModel?.diet?.mealProportions?.firstOrNull { it.mealType == 4 }?.proportion ?: 0.0f
        val dinnerPro = dinnerProportion.toDouble() * getMCurrentDailyRecordViewModel()!!.mealProgress.targetCalories

        // The first selected meal under 50 stops validation. Meals that are not selected are
        // ignored, even at zero.
        val isEmptyMeal = if (breakfastPro < 50.0 && hasSelectedMealType(0)) {
            true
        } else if (snack1Pro < 50.0 && hasSelectedMealType(1)) {
            true
        } else if (lunchPro < 50.0 && hasSelectedMealType(2)) {
            true
        } else if (snack2Pro < 50.0 && hasSelectedMealType(3)) {
            true
        } else if (dinnerPro < 50.0 && hasSelectedMealType(4)) {
            true
        } else {
            false
        }
        if (isEmptyMeal) {
            // 209 kJ is the kJ form of 50 kcal (50 × 4.184 ≈ 209.2).
            val string = getString(2132019662, if (!this.isKJ()) "50 kcal" else "209 kJ")
            showToast(string)
            return false
        }
        // El total mostrado debe estar entre 100 y 101
        val isTotalComplete =
            (binding!!.breakfastValueEditText.text.toString().normalizeText().toDoubleOrNull() ?: 0.0) < 101.0 &&
                (binding!!.breakfastValueEditText.text.toString().normalizeText().toDoubleOrNull() ?: 0.0) >= 100.0 &&
                !isFromFastingDialog
        // The fasting flag sits in both conditions with opposite signs, so only the field for the
        // current mode can pass.
        val isFastingTotalComplete =
            (binding!!.snackValueEditText0.text.toString().normalizeText().toDoubleOrNull() ?: 0.0) < 101.0 &&
                (binding!!.snackValueEditText0.text.toString().normalizeText().toDoubleOrNull() ?: 0.0) >= 100.0 &&
                isFromFastingDialog
        if (!isTotalComplete && !isFastingTotalComplete) {
            val string = getString(2132021239)
            showToast(string)
            return false
        }
        // Premium users save when the working proportions differ from the baseline or hasChanges
        // is set. The method then returns without navigating, and MealsDataObserver code 1 handles
        // the result.
        if (getMUserViewModel()!!.isPremium()) {
            println("mealProportionBefore ${getMUserViewModel()!!.diet.mealProportions}")
            val comparison = planViewModel?.diet?.mealProportions?.equals(material?.diet?.mealProportions) == true
            println("NOT EQUAL $comparison")
            if (!comparison || hasChanges) {
                binding!!.loadingLayout.setVisible(true)
                val data = configViewModel.saveMealProportions(planViewModel!!)
                observeData(data, viewLifecycleOwner, MealsDataObserver(this, 1))
                return true
            }
            // The exit depends on the mode: fasting posts true to mealsConfigured, a normal open
            // pops the back stack, and edit mode dismisses the dialog. Nothing happens if
            // canNavigate is false.
            if (canNavigate(this)) {
                if (isFromFastingDialog) {
                    fastingViewModel.mealsConfigured.post(true)
                } else if (!isEditing) {
                    findNavController().popBackStack()
                } else {
                    // Cerrar el NumberOfMealsFragment cuando isEditing sea true
                    dismiss()
                }
            }
        } else {
            // Non-premium users never reach the save; they take the same exit directly.
            if (canNavigate(this)) {
                if (isFromFastingDialog) {
                    fastingViewModel.mealsConfigured.post(true)
                } else if (!isEditing) {
                    findNavController().popBackStack()
                } else {
                    dismiss()
                }
            }
        }
        return true
    }

    /**
     * A meal's percentage was edited in its row: the proportions now differ from the stored ones,
     * so they are saved on continue and the restore button shows when they differ from the
     * validated ones.
     */
    fun onProportionsChanged() {
        hasChanges = true
        resetMealTypesVisibility()
    }

    /**
     * The validated proportions come from the shared user's diet, filtered by the working
     * selection. The restore buttons hide only if every selected meal matches.
     */
    fun resetMealTypesVisibility() {
        val mealProportions = getMUserViewModel()?.diet
            ?.fetchMealProportionsValidated(planViewModel?.diet?.selectedMealTypes ?: ArrayList())
        println("mealProportionsValidated $mealProportions")

        println("USERCOPY ${planViewModel?.diet?.selectedMealTypes}")

        println("usercopypast ${getMUserViewModel()?.diet?.selectedMealTypes?.sortedBy { it }}")
        println("isArrayEqual true")

        fun mealValuePercent(mealType: Int): Double {
            val prop = planViewModel?.diet?.mealProportions?.firstOrNull { it.mealType == mealType }
            // A meal with no entry gives 0.0, which the comparison below treats as different.
            return prop?.let { (it.proportion * 100.0f).roundToScale(2) } ?: 0.0
        }

        // Compara el porcentaje guardado con el validado para cada comida seleccionada
        val isArrayEqual = planViewModel!!.diet.selectedMealTypes.all { mealTypeCopy ->
            val mealName = when (mealTypeCopy) {
                // Ids outside 0 to 4 return true from all, so they never show the restore buttons.
                0 -> "breakfast"
                1 -> "snack1"
                2 -> "lunch"
                3 -> "snack2"
                4 -> "dinner"
                else -> return@all true
            }
            // A selected meal with no validated entry counts as different.
            val mealProportion = mealProportions?.firstOrNull { it.mealType == mealTypeCopy }
            mealProportion?.let {
                // Two roundings are compared within a tiny tolerance: the copy's proportion scaled
                // to percent and then rounded, against the validated proportion rounded and then
                // scaled.
                val valueEditText = mealValuePercent(mealTypeCopy)
                // A selected meal at 0% never matches, so it always shows the restore buttons.
                if (valueEditText == 0.0) return@let false
                val valueMealPortion = it.proportion.roundTo(2) * 100
                println("${mealName}ValueEditText $valueEditText ${mealName}ValueMealPortion $valueMealPortion")
                abs(valueEditText - valueMealPortion) < 1e-6
            } ?: false
        }
        println("areEqual $isArrayEqual")
        // INVISIBLE rather than gone, so the buttons keep their space in the layout.
        if (isArrayEqual) {
            binding!!.lyRestoreValues.visibility = View.INVISIBLE
            binding!!.lyRestoreValuesFasting.visibility = View.INVISIBLE
        } else {
            binding!!.lyRestoreValues.setVisible(true)
            binding!!.lyRestoreValuesFasting.setVisible(true)
        }
    }

    /**
     * Replaces the working proportions with the defaults for every default id, and the selection
     * becomes the meals those defaults enable. It then reports to configViewModel which meals were
     * switched on or off.
     */
    fun restoreMealValues() {
        isRestoring = true
        println("restorevaluespropotionbefore ${planViewModel!!.diet.mealProportions}")

        // Taken before the list is replaced, because this split of off (zero) and on meals is
        // needed afterwards for the changes.
        val previousMealUnSelected = planViewModel!!.diet.mealProportions.filter { it.proportion == 0.0f }
        val previousMealSelected = planViewModel!!.diet.mealProportions.filter { it.proportion != 0.0f }

        val mealProportion = MealProportions.fetchArrayMealProportionsByDefaultValues(
            MealProportions.getMealProportionsIdsDefaults(), planViewModel, requireContext()
        )
        println("fetchArrayMealPortions $mealProportion")
        planViewModel?.diet?.mealProportions = ArrayList(mealProportion)
        val mealProportions: ArrayList<MealProportions>? = planViewModel?.diet?.mealProportions
        println("mealProportions $mealProportions")
        planViewModel?.diet?.selectedMealTypes = ArrayList(mealProportion.mealProportionsEnabled())
        // Every restored proportion is rounded in place before the visibility check runs.
        planViewModel?.diet?.mealProportions?.forEach { it.proportion = it.proportion.roundTo(2).toFloat() }

        planSyncViewModel.resetChanges()
        planSyncViewModel.setRestored(true)
        isRestoring = false
        resetMealTypesVisibility()

        // Both buttons are hidden here whatever resetMealTypesVisibility decided just before.
        binding!!.lyRestoreValues.visibility = View.INVISIBLE
        binding!!.lyRestoreValuesFasting.visibility = View.INVISIBLE

        println("previousMealSelected $previousMealSelected")
        println("previousMealUnSelected $previousMealUnSelected")
        // Comidas activadas por la restauración que antes estaban desactivadas
        val enabledMealTypes = planViewModel?.diet?.mealProportionsEnabled?.map { it }
            ?.intersect(previousMealUnSelected.map { it.mealType }.toSet())
            ?: emptyList()
        // Comidas que estaban activas y la restauración desactivó
        val disabledMealTypes = ArrayList(previousMealSelected.map { it.mealType }.toSet())
        // For example, before: breakfast 0.0, lunch 0.4, snack2 0.1, dinner 0.5; the defaults
        // enable [0, 2, 4]. Enabled is then {0}, since only breakfast was off and came on.
        // Disabled is {2, 3, 4} minus {0, 2, 4}, which is {3}.
        disabledMealTypes.removeAll((planViewModel?.diet?.mealProportionsEnabled ?: emptyList()).toSet())

        configViewModel.updateMealTypes(enabledMealTypes.toSet(), disabledMealTypes.toSet(), planViewModel!!)
    }

    override fun setupListeners() {
        // Each listener is told apart by the integer passed with this fragment. Both restore
        // buttons get separate codes, 3 and 4.
        binding!!.rootLayout.viewTreeObserver
            .addOnGlobalLayoutListener(GlobalLayoutHandler(this, 1))
        binding!!.headerInclude.rootContainer.setOnClickListener(
            MealsClickListener(this, 2)
        )

        binding!!.lyRestoreValues.setOnClickListener(
            MealsClickListener(this, 3)
        )

        binding!!.lyRestoreValuesFasting.setOnClickListener(
            MealsClickListener(this, 4)
        )

        binding!!.btnCloseQuantyMeals.setOnClickListener(
            MealsClickListener(this, 0)
        )
    }

    override fun setupObservers() {
        val user = getMUserViewModel()
        // Observed only when a user is present and not premium at setup time; a null user means no
        // observation.
        if (user != null && !user.isPremium()) {
            paywallViewModel.paywallState.observe(
                viewLifecycleOwner,
                ObserverAdapter(
                    PaywallStateHandler(this, 2),
                    12
                )
            )
        }
    }
}

/**
 * The meal-type ids of the screen's ordered proportions as the rows read them (MealTypeAdapter's
 * mealsIds): read through from [fragment]'s list, so a row moved by MealTypeTouchCallback keeps its
 * id on the next bind.
 */
private class MealTypeIds(private val fragment: NumberOfMealsFragment) : ArrayList<Int>() {
    /**
     * size and get read fragment.list on every call. An index past the current list size therefore
     * throws IndexOutOfBoundsException from that list.
     */
    override val size: Int get() = fragment.list.size
    override fun get(index: Int): Int = fragment.list[index].mealType
}
