/*
 * Builds a settings screen for the plan language, database language and mass, length and energy
 * units, shown either full-screen or as a bottom sheet. onCreateView inflates the layout, checks
 * that every required child view exists, and keeps the needed ones in a CrashReportManager
 * binding. onViewCreated then sizes the sheet when needed, fills the texts from the user's
 * preferences and wires the click listeners, so binding must already be set when setupViews and
 * setupListeners run. Results from a generic picker come back through a fragment-result listener,
 * and closing the view reports back under a separate callback key.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits

import bindings.CrashReportManager
import callbacks.FragmentResultHandler
import fragments.BaseBindingFragment
import fragments.LanguageUnitsClickListener
import layouts.IncludedLayoutBinding
import app.pushnotification.sheet.HomeViewModel as MainViewModel
import app.planner2.PlannerViewModel
import app.progress.CheckInViewModel
import results.FragmentResults
import ui.BottomSheetUtils
import app.ui.actions2.ViewUtils
import app.bindingutils.ViewFinder as ViewLookup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.isKj

class LanguageUnitsFragment: BaseBindingFragment() {
    /**
     * Null until onCreateView runs; every later use goes through !!, so touching it before then
     * throws.
     */
    var binding: CrashReportManager? = null

    /**
     * Scoped to this fragment, while mainViewModel is shared with the host activity.
     */
    val progressViewModel: PlannerViewModel by viewModels()

    val mainViewModel: MainViewModel by activityViewModels()

    /** Saves the picked units and languages (refreshMealPlan, user update); shared with the progress tab. */
    val planViewModel: Lazy<CheckInViewModel> = activityViewModels()

    /**
     * requireArguments throws if the fragment was created without an arguments bundle; a bundle
     * without the key counts as full-screen.
     */
    val isBottomSheet by lazy {
        requireArguments().getBoolean("ARGS_IS_BOTTOMSHEET", false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the layout parameters declared on the layout's root are not
        // applied here.
        val view = LayoutInflater.from(requireContext()).inflate(2131558779, null, false)
        // Fails with the resource name of the first required view that is missing
        fun requireChild(id: Int): View = ViewLookup.findViewByIdInChildren(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Lookups whose results are discarded still fail early if a view is missing or has another
        // type.
        requireChild(2131362205) as AppCompatTextView
        requireChild(2131362206) as AppCompatTextView
        requireChild(2131362963) as ConstraintLayout
        requireChild(2131362964) as ConstraintLayout
        requireChild(2131362965) as ConstraintLayout
        requireChild(2131362972) as ConstraintLayout
        requireChild(2131363709) as Guideline
        val header = IncludedLayoutBinding.bindHeader(requireChild(2131364030))
        requireChild(2131364409) as AppCompatTextView
        requireChild(2131364410) as AppCompatTextView
        requireChild(2131364411) as AppCompatTextView
        requireChild(2131364412) as AppCompatTextView
        val sheetHeader = IncludedLayoutBinding.bindSheetHeader(requireChild(2131364931))
        val databaseLanguage = requireChild(2131366247) as AppCompatTextView
        val typeEnergyUnit = requireChild(2131366302) as AppCompatTextView
        val planLanguage = requireChild(2131366416) as AppCompatTextView
        val typeLengthUnit = requireChild(2131366420) as AppCompatTextView
        val typeMassUnit = requireChild(2131366444) as AppCompatTextView
        // The root of this layout must be a FrameLayout, or the cast throws.
        val root = view as FrameLayout
        binding = CrashReportManager(root, header, sheetHeader, databaseLanguage, typeEnergyUnit, planLanguage, typeLengthUnit, typeMassUnit)
        return root
    }

    /**
     * Runs every time the view is torn down, so the opener can be told more than once across the
     * fragment's life.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the opener that the language screen has been closed
        FragmentResults.setResult(Bundle(), this, "ARGS_CALLBACK_LANGUAGE")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In sheet mode the sheet is sized to 0.88 of the available height before the views are
        // filled.
        if (isBottomSheet) {
            BottomSheetUtils.setupHeight(0.88f, this)
        }
        setupViews()
        setupListeners()
    }

    override fun setupListeners() {
        // Picker results delivered under this key are handled by FragmentResultHandler.
        FragmentResults.setResultListener(this, "ARGS_CALLBACK_GENERIC_PICKER", FragmentResultHandler(this, 17))
        println("isBottomSheet $isBottomSheet")
        // Exactly one of the two headers is visible: bottom-sheet mode shows the sheet header,
        // otherwise the plain header is shown.
        if (isBottomSheet){
            ViewUtils.setVisible((binding!!.header as IncludedLayoutBinding).linearLayout as LinearLayout, false)
            ViewUtils.setVisible((binding!!.sheetHeader as IncludedLayoutBinding).frameLayout as FrameLayout, true)
        }else {
            ViewUtils.setVisible((binding!!.header as IncludedLayoutBinding).linearLayout as LinearLayout, true)
            ViewUtils.setVisible((binding!!.sheetHeader as IncludedLayoutBinding).frameLayout as FrameLayout, false)
        }
        ((binding!!.header as IncludedLayoutBinding).linearLayout as LinearLayout).setOnClickListener(LanguageUnitsClickListener(this, 0))
        (binding!!.planLanguage as AppCompatTextView).setOnClickListener(LanguageUnitsClickListener(this, 1))
        (binding!!.databaseLanguage as AppCompatTextView).setOnClickListener(LanguageUnitsClickListener(this, 2))
        (binding!!.typeMassUnit as AppCompatTextView).setOnClickListener(LanguageUnitsClickListener(this, 3))
        (binding!!.typeLengthUnit as AppCompatTextView).setOnClickListener(LanguageUnitsClickListener(this, 4))
        (binding!!.typeEnergyUnit as AppCompatTextView).setOnClickListener(LanguageUnitsClickListener(this, 5))
    }

    /**
     * Throws if the user or their preferences are null; the energy row shows "kJ" when isKj is
     * true and "kcal" otherwise.
     */
    override fun setupViews() {
        val user: User = mUserViewModel!!
        val preferences: Preferences = user.preferences!!
        val metricPreferences: MetricPreferences = preferences.metricPreferences
        (binding!!.planLanguage as AppCompatTextView).text = mUserViewModel?.fetchLanguageString(requireContext(), user.language)
        (binding!!.databaseLanguage as AppCompatTextView).text = mUserViewModel?.fetchDatabaseLanguageString(requireContext())
        (binding!!.typeMassUnit as AppCompatTextView).text =  metricPreferences.fetchMassVolumesToShow()
        (binding!!.typeLengthUnit as AppCompatTextView).text = metricPreferences.fetchLengthToShow()
        (binding!!.typeEnergyUnit as AppCompatTextView).text = if (metricPreferences.isKj) "kJ" else "kcal"
    }

    /**
     * This screen observes nothing; its texts change only through setupViews and the picker
     * results.
     */
    override fun setupObservers() {}
}

// The unit and language texts of the screen's binding under the names its picker results use.
val CrashReportManager.languageText get() = planLanguage
/**
 * Each getter returns the same view object as the field it aliases, so setting text through either
 * name changes the same TextView.
 */
val CrashReportManager.databaseLanguageText get() = databaseLanguage
val CrashReportManager.massVolumeUnitText get() = typeMassUnit
val CrashReportManager.lengthUnitText get() = typeLengthUnit
val CrashReportManager.energyUnitText get() = typeEnergyUnit
