package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import bindings.DiscountBannerBinding
import app.callbacks3.BaseOnboardingFragment3
import app.meals.ui.CoachHelpers
import app.onboarding2.OnBoardingViewModel
import app.paywall2.PayWallViewModel
import app.sync.DraletoEventLogger
import app.sync.logEvent
import app.ui.actions2.ClickUtils
import app.ui.actions2.FoodSynonymReplacer
import app.ui.actions2.ViewUtils
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity

/**
 * Lets the user pick one of two suggestion kinds, "0" through layout1 or "1" through layout, in
 * one of two modes. In step mode the choice goes into completeData and the flow moves on. When
 * InjectableDialog is set, it runs as a bottom sheet that writes the choice into the paywall view
 * model's live data and then dismisses.
 */
class InitialOnboardingSuggestionTypeFragment : BaseOnboardingFragment3() {

    /**
     * Scoped to the activity, so completeData and isCompleted are the same objects that the other
     * onboarding screens read and write.
     */
    private val viewModel: OnBoardingViewModel by activityViewModels()
    private var binding: DiscountBannerBinding? = null

    /**
     * Resolved once, on first access. When the state holds data, edits here change that shared
     * object; when it holds none, a new instance is created that only this fragment keeps.
     */
    private val completeData: OnBoardingCompleteData by lazy {
            viewModel.state.completeData ?: OnBoardingCompleteData()
            }

    /**
     * Lazy values fixed at creation: isSubmitted gates the analytics event, and isRedoingDiet
     * picks the progress step and blocks saving in onPause.
     */
    private val isSubmitted: Boolean by lazy { false }
    private val InjectableDialog: Boolean by lazy { false }
    private val isRedoingDiet: Boolean by lazy { false }


    /**
     * In dialog mode, the value of its liveData carries the suggestionType being edited and is
     * preselected when the view is set up.
     */
    private val planViewModel: PayWallViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (InjectableDialog) {
            // Cambiar el estilo del `BottomSheetDialogFragment`
            setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogTheme)
        }

        // Key of the last onboarding screen that was saved; it is null or empty when nothing was
        // saved.
        val lastViewId = sharedPreferences.lastOnboardingViewSaved


        // Continue directly only when another view was saved and a suggestion type is already set; else reset the flag
        val completeData = completeData
        // Example: with isCompleted true, a saved key for another screen and suggestionType "1",
        // saveSuggestion runs at once and moves past this screen. If the saved key is this
        // screen's own, or any other condition fails, the screen is shown and isCompleted is
        // cleared.
        val completeDataIsOk = lastViewId != "ONBOARDING_MEALS_SUGGESTION"   &&   viewModel.isCompleted   &&   !lastViewId.isNullOrEmpty()   &&   completeData.suggestionType != null


        if (completeDataIsOk) {
            saveSuggestion()
        } else {
            // With isCompleted false, onPause will store this screen's key and the data, so
            // progress can be resumed.
            viewModel.isCompleted = false
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the dialog built by the superclass to be a BottomSheetDialog; any
        // other type throws ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as com.google.android.material.bottomsheet.BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as com.google.android.material.bottomsheet.BottomSheetDialog
            // design_bottom_sheet is the Material container that wraps the content; it is looked
            // up inside the show listener, once the dialog is displayed.
            val bottomSheet = bottomSheetDialog.findViewById<android.widget.FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                )
            bottomSheet?.let {
                val behavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from(it)
                behavior.state =
                    com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED // Siempre que se muestre, estará expandido
                // Desactivar cualquier interacción con el arrastre
                behavior.isDraggable = false
                // With a peekHeight of 0, dragging turned off and the state set to expanded, the
                // sheet has no collapsed position to move to.
                behavior.isFitToContents = true
                behavior.peekHeight = 0
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Shadows the inflater parameter and inflates with no parent, so the root gets no layout
        // params from a container.
        val inflater = LayoutInflater.from(requireContext())

        val binding = DiscountBannerBinding.inflate(inflater)
        this.binding = binding

        // Dialog mode clears the root background and shows the header; step mode hides the header.
        if (InjectableDialog) {
            // Customize styles for InjectableDialog
            val rootView = binding.root
            rootView.background = null
            ViewUtils.setVisible(binding.header, true)
        } else {
            ViewUtils.setVisible(binding.header, false)
        }

        return binding.root

    }

    override fun onPause() {
        super.onPause()
        // Progress is saved only in step mode; both the redo flag and the redoDiet field in the
        // stored data skip the save.
        if (!InjectableDialog && !isRedoingDiet) {
            // Progress is not stored while the diet is being redone
            if (completeData.onboardingLastData?.scaleData?.foodData?.activityData?.personalData?.objectiveData?.redoDiet == true) {
                return
            }
            // Stores this screen's key and the whole completeData as JSON, only while the
            // onboarding is not marked completed.
            if (!viewModel.isCompleted) {
                sharedPreferences.saveLastOnboardingView("ONBOARDING_MEALS_SUGGESTION")
                val json = Gson().toJson(completeData)
                sharedPreferences.saveOnboardingCompleteData(json)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    override fun setupViews() {

        val lastData = completeData.onboardingLastData

        // Without onboardingLastData this step can neither compute progress nor navigate, so it
        // opens SplashActivity and returns before any text is set.
        if (lastData == null && !InjectableDialog) {
            // Redirect to splash if data is missing
            val intent = Intent(requireContext(), SplashActivity::class.java)
            startActivity(intent)
            return
        }
        if (!InjectableDialog){
            // Step 9 is used in the normal flow and step 3 when the diet is redone. isMaintain is
            // true only when the objective equals "Mantener Peso". The !! relies on the null check
            // above.
            val percentage = if (!isRedoingDiet) {
                viewModel.calculatePercentage(
                    step = 9,
                    onBoardingType = "planner",
                    isMaintain = (completeData.onboardingLastData!!.scaleData.foodData.activityData.personalData.objectiveData.objective == "Mantener Peso"),
                    isRedoingDiet = false
                )
            } else {
                viewModel.calculatePercentage(
                    step = 3,
                    onBoardingType = "planner",
                    isMaintain = (completeData.onboardingLastData!!.scaleData.foodData.activityData.personalData.objectiveData.objective == "Mantener Peso"),
                    isRedoingDiet = true
                )
            }
            viewModel.setStep(percentage)
        }
        else {
            (planViewModel.liveData.value)?.let{
                // Highlights the stored choice: "1" marks layout and "0" marks layout1. Null or
                // any other value leaves both untouched, and the footer is hidden in either case.
                when (it.suggestionType){
                    "1"->{
                        binding!!.layout.background = ContextCompat.getDrawable(requireContext(),
                            R.drawable.border_select_item_onboarding)
                    }

                    "0"->{
                        binding!!.layout1.background = ContextCompat.getDrawable(requireContext(),
                            R.drawable.border_select_item_onboarding)
                    }
                }
            }
            ViewUtils.setVisible(binding!!.footer,false)
        }
        // Only when the app language is "ES" are the current title and subtitle texts passed
        // through FoodSynonymReplacer and replaced in place.
        if (sharedPreferences.appLanguage == "ES"){
            val replacer = FoodSynonymReplacer(requireContext(), viewModel.resolveLanguage(requireContext(),
                draletoUtilsRefactor
            ), "ES")

            binding!!.subtitle.text = replacer.replaceKeywords(binding!!.subtitle.text.toString(), true)

            binding!!.title.text = replacer.replaceKeywords(binding!!.title.text.toString(), true)

        }
    }

    override fun setupListeners() {
        binding!!.run {
            // Both options run the same steps: clear both backgrounds, store the type in the model
            // for the current mode, paint the selection, then call saveSuggestion, which navigates
            // or dismisses. Taps are wired through setDebouncedClick with 500 ms.
            val selectables = listOf(layout1, layout)
            ClickUtils.setDebouncedClick(500L, layout1, this@InitialOnboardingSuggestionTypeFragment) {
                //Clear backgrounds
                selectables.forEach { it.background = null }
                if (InjectableDialog) {
                    // When liveData holds no value, this write does nothing, but saveSuggestion
                    // still dismisses.
                    planViewModel.liveData.value?.suggestionType = "0"
                } else {
                    completeData.suggestionType = "0"
                }
                updateSuggestionBackground("0")
                saveSuggestion()
            }

            ClickUtils.setDebouncedClick(500L, layout, this@InitialOnboardingSuggestionTypeFragment) {
                //Clear backgrounds
                selectables.forEach { it.background = null }
                if (InjectableDialog) {
                    planViewModel.liveData.value?.suggestionType = "1"
                } else {
                    completeData.suggestionType = "1"
                }
                updateSuggestionBackground("1")
                saveSuggestion()
            }
        }
    }

    override fun setupObservers() {}

    /**
     * The chosen option gets the border drawable and the other gets the plain background. Any
     * value other than "0" or "1" changes neither, leaving the nulls set by the click handler.
     */
    private fun updateSuggestionBackground(suggestionType: String) {
        val selectableBackground = ContextCompat.getDrawable(requireContext(), R.drawable.border_select_item_onboarding)
        val clearBackground = ContextCompat.getDrawable(requireContext(), R.drawable.background_select_item_onboarding)

        when (suggestionType) {
            "0" -> {
                binding!!.layout1.background = selectableBackground
                binding!!.layout.background = clearBackground
            }
            "1" -> {
                binding!!.layout.background = selectableBackground
                binding!!.layout1.background = clearBackground
            }
        }
    }

    /**
     * In step mode nothing happens unless onboardingLastData is present. In dialog mode the
     * current live value is posted again and the sheet is dismissed.
     */
    private fun saveSuggestion(){
        if (!InjectableDialog) {
        completeData.onboardingLastData?.let {
            if (!isSubmitted){
                // Logs "onboardingSuggestionKind" with type "foods" for "1" and "recipes" for any
                // other value. It then sets ONBOARDING_SUGGESTION_KIND to true, so the event is
                // sent only once while that preference stays set.
                completeData.suggestionType?.let {
                    //anotacion onboarding
                    val isFood = it == "1"
                    val preferences = draletoAnalyticManager.sharedPreferencesDraleto
                    if (!preferences.sharedPreferences.getBoolean(
                            "ONBOARDING_SUGGESTION_KIND",
                            false
                        )
                    ) {
                        val bundle =
                            Bundle().apply { putString("type", if (isFood) "foods" else "recipes") }
                        DraletoEventLogger.withDebugLog(
                            StringBuilder("======== logevent setOnBoardingSuggestionKind ").append(bundle),
                            " =======",
                            "LogEvent",
                            draletoAnalyticManager
                        ).logEvent(bundle, "onboardingSuggestionKind")
                        CoachHelpers.saveBooleanPref(preferences.sharedPreferences,
                            "ONBOARDING_SUGGESTION_KIND",
                            true
                        )
                    }
                }
            }

            // Each save resets all five preparation times to null; when mealData is null, none of
            // these blocks runs.
            completeData.mealData?.apply {
                breakfastPreparationTime = null
            }
            completeData.mealData?.apply {
                lunchPreparationTime = null
            }
            completeData.mealData?.apply {
                dinnerPreparationTime = null
            }
            completeData.mealData?.apply {
                snackPreparationTime = null
            }
            completeData.mealData?.apply {
                snack2PreparationTime = null
            }

            // Passes activityData as the navigation argument. If any link in this chain is null,
            // no navigation happens and the user stays on this screen.
            val activityData = completeData.onboardingLastData?.scaleData?.foodData?.activityData
            if (activityData != null) {
                val action = InitialOnboardingSuggestionTypeFragmentDirections.actionSuggestionTypeFragmentToActivityLevelFragment(activityData)
                findNavController().navigate(action)
            }

        }
        }else{
            val update = (planViewModel.liveData.value)
            update?.let {
                // Posting the same object is what signals the edited suggestionType to observers;
                // postValue delivers it later on the main thread, and dismiss does not wait for
                // that delivery.
                planViewModel.liveData.postValue(update)
            }
            dismiss()
        }
    }
}
