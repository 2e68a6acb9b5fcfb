package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.CrashReportManager
import app.dialogs2.SpinnerFragment
import app.onboarding2.OnBoardingViewModel
import onboardingflow.InjectableBottomSheetComponent
import app.callbacks3.NpsFlowCollector
import onboardingflow.MealPlanBuilderViewModel as NpsSkipCallback
import app.helpers.PermissionsManager
import app.paywall2.PayWallViewModel
import util.observeScopeResponse
import app.ui.actions2.ViewUtils
import app.ui.actions2.ViewUtils.setOnThrottledClickListener
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class InitialOnboardingVarietyMealsFragment : InjectableBottomSheetComponent() {
    // ViewModel compartido con la actividad que maneja la lógica del onboarding
    val plannerViewModel: OnBoardingViewModel by activityViewModels()

    // Binding para acceder a las vistas del layout
    var binding: CrashReportManager? = null

    @Inject
    lateinit var permissionsManager: PermissionsManager

    // Carga diferida de datos completos del onboarding desde los argumentos
    val completeData: OnBoardingCompleteData by lazy {
        requireArguments().getSerializable("completeData") as OnBoardingCompleteData
    }

    // Modo de edición
    val isEditMode: Boolean by lazy {
        requireArguments().getBoolean("isEditMode")
    }

    // Modo onboarding (el fragmento se muestra como BottomSheet)
    val isOnboardingMode: Boolean by lazy {
        requireArguments().getBoolean("isOnboardingMode")
    }

    // Modo planner
    val isPlannerMode: Boolean by lazy {
        requireArguments().getBoolean("isPlannerMode")
    }

    // ViewModel compartido con la actividad para sincronizar datos
    val sharedViewModel: PayWallViewModel by activityViewModels()

    // Bandera para controlar si ya se consultó el plan antes de seleccionar en modo planner
    var hasSubmittedNps = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Aplica tema especial cuando está en modo onboarding
        if (isOnboardingMode) {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
        }

        // Verifica si hay un paso guardado para continuar con la variedad ya elegida
        if (sharedPreferences.getOnboardingStep() != "ONBOARDING_MEAL_VARIETY" && plannerViewModel.isCompleted && !sharedPreferences.getOnboardingStep().isNullOrEmpty()) {
            // Si el campo mealVariety existe, continúa al siguiente paso automáticamente
            if(completeData.mealVariety!=null){
                // This runs from onCreate, before any view exists. It applies when a saved step
                // other than this one is stored, isCompleted is already true and a variety was
                // already chosen. navigateNext then moves on without a new selection, and in
                // onboarding mode it dismisses the sheet from here.
                navigateNext()
            }else{
                plannerViewModel.isCompleted = false
            }
        } else {
            // Every other case clears isCompleted. That way onPause stores this step as the point
            // to resume from.
            plannerViewModel.isCompleted = false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws ClassCastException if super returns a Dialog that is not a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expande el BottomSheet al mostrarse
        dialog.setOnShowListener {
            // If the sheet container is not found, the behavior is left unchanged.
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)

                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // A peek height of 0 leaves no partly visible collapsed state.
                behavior.peekHeight = 0
                behavior.isDraggable = false // Evita que el usuario lo cierre deslizando
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding is set only here. Every later !! assumes onCreateView has run.
        binding = CrashReportManager.bind(
            inflater.inflate(R.layout.bottom_sheet_onboarding_variety_meals, container, false)
        )

        // Muestra el notch solo en modo onboarding
        if (isOnboardingMode) {
            // Clearing the root background lets the transparent dialog theme set in onCreate show
            // through.
            binding!!.rootLayout.background = null
            ViewUtils.setVisible(binding!!.header.notch, true)

        } else {
            ViewUtils.setVisible(binding!!.header.notch, false)
        }

        return binding!!.rootLayout
    }

    override fun onPause() {
        super.onPause()
        // Guarda datos parciales solo si no está en modo onboarding ni planner
        if (!isOnboardingMode && !isPlannerMode) {
            val onBoardingUserLastData = completeData.onboardingLastData
            if (onBoardingUserLastData != null) {
                // When redoDiet is true, no resume data is written, so this step is not stored for
                // later.
                val redoDiet =
                    onBoardingUserLastData.scaleData?.foodData?.activityData?.personalData?.objectiveData?.redoDiet
                if (redoDiet == true) {
                    return
                }
            }
            // Saved only while not completed. The step name written here is the one onCreate
            // compares against, and the JSON holds the whole completeData, including any
            // mealVariety already set.
            if (!plannerViewModel.isCompleted) {
                sharedPreferences.setOnboardingStep("ONBOARDING_MEAL_VARIETY")
                val json = Gson().toJson(completeData)
                sharedPreferences.setOnboardingData(json)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupObservers() {}

    /**
     * Configura las vistas y verifica si el usuario ya tiene datos guardados.
     */
    override fun setupViews() {
        // Si no hay datos y no está en onboarding, vuelve al splash
        if (completeData.onboardingLastData == null && !isOnboardingMode) {
            // Without last data there is nothing to compute progress from, because the !! below
            // would throw. The splash screen is started instead, but the fragment itself is not
            // closed here.
            startActivity(Intent(requireContext(), SplashActivity::class.java))
            return
        }
        // Si no es modo onboarding, calcula el progreso según el modo planner
        if (!isOnboardingMode) {
            // Planner mode passes 6 and true, and the other flows pass 12 and false. The third
            // argument is true only when the stored objective equals "Mantener Peso".
            val step: Int = if (!isPlannerMode){
                plannerViewModel.calculateProgress(
                    12,
                    "planner",
                    completeData.onboardingLastData!!.scaleData.foodData.activityData.personalData.objectiveData.objective == "Mantener Peso",
                    false
                )
            }else {
                plannerViewModel.calculateProgress(6,
                    "planner",
                    completeData.onboardingLastData!!.scaleData.foodData.activityData.personalData.objectiveData.objective == "Mantener Peso",
                    true
                )
            }

            plannerViewModel.updateProgress(step)

        } else {
            // En modo onboarding se ocultan elementos adicionales
            ViewUtils.setVisible(binding!!.additionalInfo, false)

            // Si ya se había elegido variedad antes, se actualiza la UI
            val value = sharedViewModel.onBoardingData.value
            if (value != null) {
                value.mealVariety?.let { updateVarietyBackgrounds(it) }
            }
        }
    }

    /**
     * Configura los clics en los botones de variedad de comidas.
     */
    override fun setupListeners() {
        val backgroundsList = listOf(
            binding!!.highVarietyOption, binding!!.moderateVarietyOption, binding!!.lowVarietyOption
        )
        // All three options share one spinner instance.
        val spinner: SpinnerFragment = SpinnerFragment.newInstance()

        // The 500 ms throttle drops repeated taps on the same option within that window.
        setOnThrottledClickListener(500L, binding!!.highVarietyOption, this) {
            selectMealVariety("high", backgroundsList, binding!!.highVarietyOption, spinner)
        }
        setOnThrottledClickListener(500L, binding!!.moderateVarietyOption, this) {
            selectMealVariety("moderate", backgroundsList, binding!!.moderateVarietyOption, spinner)

        }
        setOnThrottledClickListener(500L, binding!!.lowVarietyOption, this) {
            selectMealVariety("low", backgroundsList, binding!!.lowVarietyOption, spinner)
        }
    }

    /** Whether the day's plan was checked (ResponseObserver kind 1 confirms it): [hasSubmittedNps]. */
    var isSelectionConfirmed: Boolean
        get() = hasSubmittedNps
        set(value) { hasSubmittedNps = value }

    /** [selectMealVariety] as the day's-plan confirmation (VarietyMealsConfirmAction) goes on with it. */
    fun selectVarietyOption(option: String?, buttons: List<View>, button: View, loading: SpinnerFragment) =
        selectMealVariety(option ?: "", buttons.filterIsInstance<LinearLayout>(), button, loading)

    /**
     * Selecciona el tipo de variedad de comidas y guarda la elección.
     */
    fun selectMealVariety(
        type: String, backgroundsList: List<LinearLayout>, view: View, spinner: SpinnerFragment
    ) {
        // En modo planner, primero se consulta el plan del día
        if (isPlannerMode && !hasSubmittedNps) {
            // Spinner mientras se valida la información
            spinner.show(parentFragmentManager,"")

            // In planner mode the first tap only requests today's plan. When the response arrives,
            // the flag is set and the same selection is replayed, which then takes the normal path
            // below.
            observeScopeResponse(
                mPlanViewmodel.getPlanForDate(
                    Date()
                ),
                viewLifecycleOwner
            ) {
                spinner.dismiss()
                // Marca como consultado y repite la selección
                hasSubmittedNps = true
                selectMealVariety(
                    type, backgroundsList, view, spinner
                )
            }
            // Returning here keeps the selection from being applied until the plan request has
            // answered.
            return
        }

        // Desactiva todos los botones para evitar múltiples clics
        backgroundsList.forEach { it.isEnabled = false }
        ViewUtils.setInteractionBlocked(this, true)

        // Actualiza la UI según la selección
        updateVarietyBackgrounds(type)

        // Guarda el valor en onboardingLastData o en el ViewModel compartido
        if (!isOnboardingMode) {
            // This changes the argument object itself. onPause serializes this same instance, so
            // the choice ends up in the saved onboarding data.
            completeData.mealVariety = type
        } else {
            // In onboarding mode the choice goes into the shared ViewModel's current object. If
            // that value is null, the choice is only highlighted and not stored.
            val value = sharedViewModel.onBoardingData.value
            if (value != null) {
                value.mealVariety = type
            }
        }

        // Registra el evento en analytics si no está en modo edición
        if (!isEditMode) {
            draletoAnalyticManager.setOnBoardingVariety(type)
        }

        // Anima la selección y avanza al siguiente paso
        ViewUtils.animateSelection(this, view) {
            // The buttons are enabled again just before navigating.
            backgroundsList.forEach { it.isEnabled = true }
            navigateNext()
        }
    }

    /**
     * Actualiza los fondos de los botones según la opción seleccionada.
     */
    fun updateVarietyBackgrounds(type: String) {
        val defaultBackground = ContextCompat.getDrawable(requireContext(), R.drawable.back_view_w)
        val highlightedBackground =
            ContextCompat.getDrawable(requireContext(), R.drawable.back_view_w_s)

        // Any type other than these three leaves the backgrounds unchanged.
        when (type) {
            "high" -> {
                // Resalta la opción alta y quita resaltado a las demás
                binding!!.highVarietyOption.background = highlightedBackground
                binding!!.moderateVarietyOption.background = defaultBackground
                binding!!.lowVarietyOption.background = defaultBackground
            }

            "moderate" -> {
                // Resalta la opción media y quita resaltado a las demás
                binding!!.moderateVarietyOption.background = highlightedBackground
                binding!!.highVarietyOption.background = defaultBackground
                binding!!.lowVarietyOption.background = defaultBackground
            }

            "low" -> {
                // Resalta la opción baja y quita resaltado a las demás
                binding!!.lowVarietyOption.background = highlightedBackground
                binding!!.highVarietyOption.background = defaultBackground
                binding!!.moderateVarietyOption.background = defaultBackground
            }
        }
    }

    fun navigateNext() {
        if (isOnboardingMode) {
            val value = sharedViewModel.onBoardingData.value
            if (value != null) {
                // Reposting the same object notifies observers of the new mealVariety.
                sharedViewModel.onBoardingData.postValue(value)
            }
            this@InitialOnboardingVarietyMealsFragment.dismiss()
        } else {
            // Without last data this returns without navigating.
            val onBoardingUserLastData = completeData.onboardingLastData ?: return

            val isGalleryFlow = permissionsManager.isGalleryPermissionGranted(requireContext())

            val isCameraFlow = permissionsManager.isCameraPermissionGranted()

            // Edit and planner modes go straight to sign-in, whatever the permissions are.
            when (isEditMode || isPlannerMode) {
                true -> {
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_to_sign_in))
                }

                // Navigation happens only from onBoardingUserData3Fragment. A second call made
                // after the destination has already changed does nothing.
                false -> if (findNavController().currentDestination?.id == R.id.onBoardingUserData3Fragment) {
                    val shouldShowNps = sharedPreferences.preferences.getBoolean(
                        "canShowNpsInOnboarding", false
                    )
                    // NPS requires the stored flag "canShowNpsInOnboarding", which defaults to
                    // false, and also that NPS has not already been shown.
                    if (shouldShowNps && !isEditMode && !sharedPreferences.isNpsAlreadyShown()) {
                        findNavController().navigate(ActionOnlyNavDirections(R.id.action_to_nps))
                    } else {
                        // With both camera and gallery permissions, sign-in flow version 1 selects
                        // NpsSkipCallback and any other version selects NpsFlowCollector. Without
                        // both, the sign-in options screen opens with ARGS_IS_FROM_ONBOARDING.
                        if (isGalleryFlow && isCameraFlow) {
                            if (sharedPreferences.getSignInFlowVersion() == 1) {
                                val actionToSignInOptions =
                                    NpsSkipCallback(onBoardingUserLastData)
                                findNavController().navigate(actionToSignInOptions)
                            } else {
                                val actionToSignInOptions = NpsFlowCollector(onBoardingUserLastData)
                                findNavController().navigate(actionToSignInOptions)
                            }
                        } else {
                            val option = NavOptions.Builder().setEnterAnim(R.anim.slide_in_right)
                                .setExitAnim(R.anim.slide_out_left)
                                .setPopEnterAnim(R.anim.slide_in_left)
                                .setPopExitAnim(R.anim.slide_out_right).build()
                            findNavController().navigate(
                                R.id.signInOptionsFragment, bundleOf(
                                    "ARGS_IS_FROM_ONBOARDING" to true
                                ), option
                            )
                        }
                    }
                }
            }
        }
    }
}
