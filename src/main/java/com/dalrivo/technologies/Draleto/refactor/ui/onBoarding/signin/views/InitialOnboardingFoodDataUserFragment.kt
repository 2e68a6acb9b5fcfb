/*
 * Shows a food picker, as a bottom sheet in onboarding or in edit mode, where the user ticks
 * planner foods grouped by category and must reach minimum counts per category before going on.
 * Foods come from the activity-scoped OnBoardingViewModel. fetchDefaultPlannerFoods loads them
 * when needed, re-checks IDs already held in SelectedFoodsViewModel, drops duplicate IDs and
 * passes the result to setupRecyclersView. setupRecyclersView builds a sectioned list for a
 * flexbox RecyclerView and reads each category goal. Selection callbacks and the continue button
 * recount checked items against those goals. In onboarding, proceedWithFoodData navigates on and
 * onPause saves the choice as JSON; in edit mode the result is posted to PayWallViewModel and the
 * sheet closes.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataFood
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataScale
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.dataclass.HeaderOnBoardingFood
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.dataclass.HeaderTitleAdapter
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.PlannerFoodRecyclerItem
import app.locale.OnboardingStep
import databinding.FoodItemBinding
import app.dialogs2.SpinnerFragment
import app.ui.actions2.ClickUtils
import app.ui.actions2.ViewUtils
import listeners.FoodListener
import observers.observeData
import onboardingsignin.ActionGlobalMealPlanLoading
import onboardingsignin.ActionInitialOnboardingKgToDate
import app.callbacks3.FoodDataUserBottomSheetBase
import app.callbacks3.OnboardingRecyclerTouchListener
import app.onboarding2.OnBoardingViewModel
import onboardingviewmodel.SelectedFoodsViewModel
import app.paywall2.PayWallViewModel
import app.planner.ui.FoodListAdapter
import plannergoals.getPlannerCategoryGoal

/**
 * Acts as the FoodListener for its own FoodListAdapter. The adapter's list holds the same item
 * objects as selectedPlannerItems, so checks the adapter makes show up when those items are
 * counted here.
 */
class InitialOnboardingFoodDataUserFragment : FoodDataUserBottomSheetBase(), FoodListener {

    /**
     * Assigned in onCreateView, so any view access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FoodItemBinding
    /**
     * Built from dietViewModel during onboarding and taken from the saved complete data in edit
     * mode; proceedWithFoodData force-unwraps it, so it must be set before continue is pressed.
     */
    var onBoardingFoodData:OnBoardingUserDataFood? = null

// Contadores por categoría

    var proteinCount = 0
    /**
     * These counters are reset and recomputed from scratch by countSelectedByCategory on every
     * selection change and continue click; dairy, vegetables and special seasonings are never
     * counted.
     */
    var carbCount = 0
    var fatCount = 0
    var fruitCount = 0

// Metas por categoría
    var proteinGoal = 0
    /**
     * These goals stay 0 until setupRecyclersView reads them, so before the list is built no
     * category can fall short.
     */
    var carbGoal = 0
    var fatGoal = 0
    var fruitGoal = 0

    /**
     * Created by setupRecyclersView; adapterReady keeps the selection callbacks from touching it
     * earlier.
     */
    lateinit var plannerFoodAdapter: FoodListAdapter
    /**
     * Becomes true only on the first continue click, so category warnings update live only after
     * the user has tried to continue once.
     */
    var adapterReady = false

    val dietViewModel: OnBoardingViewModel by activityViewModels()
    val foodSelectionViewModel: SelectedFoodsViewModel by activityViewModels()
    /**
     * Same ViewModel class with the default key in the same activity store, so this is the same
     * instance as dietViewModel.
     */
    val countryDietViewModel: OnBoardingViewModel by activityViewModels()

    /**
     * These lazy flags read the fragment arguments once, on first access, and fall back to false
     * when there are no arguments.
     */
    val plannerModeState by lazy { arguments?.getBoolean("isPlannerMode") ?: false }
    val isLanguageShown by lazy { arguments?.getBoolean("isLanguageShown") ?: false }
    /**
     * Holds every loaded food, not just the chosen ones; being chosen is shown by each item's
     * isChecked flag.
     */
    val selectedPlannerItems = ArrayList<PlannerFoodRecyclerItem>()

    /**
     * A mixed list for the adapter: one HeaderOnBoardingFood, a HeaderTitleAdapter before each
     * section, the food items, and a trailing "spacer" string.
     */
    var headerItems = arrayListOf<Any>()
    /**
     * A reference into the view model's object, so writes through it (as in onPause and
     * proceedWithFoodData) change the view model's copy.
     */
    val onBoardingCompleteData: OnBoardingCompleteData by lazy { dietViewModel.onBoardingCompleteData }
    val isEditFlow by lazy { arguments?.getBoolean("isEditMode") ?: false }
    val useAltPlannerFlow by lazy { arguments?.getBoolean("useAltPlannerFlow") ?: false }
    val completeDataViewModel: PayWallViewModel by activityViewModels()
    /**
     * One SpinnerFragment instance, shown and dismissed again on every fetch.
     */
    val loadingDialog by lazy { SpinnerFragment() }

    override fun onLoadingStarted() {

    }

    override fun onLoadingFinished() {

    }

    /**
     * A language change forces a refetch (newData = true) even when foods are already cached, so
     * the list reloads in the new language.
     */
    override fun onLanguageSelected(language: String) {
        dietViewModel.selectedDatabaseLanguage = language
        fetchDefaultPlannerFoods(true)
    }

    /**
     * Recounts the checked items in selectedPlannerItems and sets a warning on header index 0
     * (proteins), 1 (carbs), 2 (fats) and 4 (fruits) when that count is below its goal. For
     * example, proteinGoal 3 with two proteins checked gives true for index 0. The dairy header
     * (index 3) gets no warning.
     */
    override fun onFoodsUpdated(list:ArrayList<PlannerFoodRecyclerItem>?) {

        if (adapterReady) {
            countSelectedByCategory(selectedPlannerItems)
            plannerFoodAdapter.updateCategoryWarning(requireContext(), 0, proteinCount < proteinGoal)
            plannerFoodAdapter.updateCategoryWarning(requireContext(), 1, carbCount < carbGoal)
            plannerFoodAdapter.updateCategoryWarning(requireContext(), 2, fatCount < fatGoal)
            plannerFoodAdapter.updateCategoryWarning(requireContext(), 4, fruitCount < fruitGoal)
        }
    }

    /**
     * Runs the same recount and warning update as onFoodsUpdated after a single toggle, and first
     * logs the names of the checked items.
     */
    override fun onPlannerItemSelected(item: PlannerFoodRecyclerItem) {
        val selectedNames = selectedPlannerItems.filter { it.isChecked }.map { it.name }
        Log.d("SELECETD FOODS", selectedNames.toString())
        if (adapterReady) {
            countSelectedByCategory(selectedPlannerItems)
            plannerFoodAdapter.updateCategoryWarning(requireContext(), 0, proteinCount < proteinGoal)
            plannerFoodAdapter.updateCategoryWarning(requireContext(), 1, carbCount < carbGoal)
            plannerFoodAdapter.updateCategoryWarning(requireContext(), 2, fatCount < fatGoal)
            plannerFoodAdapter.updateCategoryWarning(requireContext(), 4, fruitCount < fruitGoal)
        }
    }

    /**
     * Works in two passes. When the cached list is empty or a reload is forced, it shows the
     * spinner and fetches, and the observer calls back in with newData = false. That second pass
     * finds data and renders it. For example, a first call with an empty cache fetches, and the
     * callback then marks, deduplicates and builds the list.
     */
    fun fetchDefaultPlannerFoods(newData:Boolean) {
        // 1) Carga los ítems crudos (desde ViewModel o remoto)
        println("fetchDefaultPlannerFoods ${dietViewModel.plannerFoods.value}")
        if (dietViewModel.plannerFoods.value?.isEmpty() == true || newData == true) {
            val spinnerFragment = loadingDialog
            spinnerFragment.show(parentFragmentManager, "")
            // Observed with viewLifecycleOwner; if the fetch leaves the list empty, the spinner is
            // dismissed and nothing is rendered, which avoids an endless fetch loop.
            dietViewModel.fetchPlannerFoods().observeData(viewLifecycleOwner) {
                println(it)
                spinnerFragment.dismiss()
                if (dietViewModel.plannerFoods.value?.isNotEmpty() == true) {
                    fetchDefaultPlannerFoods(false)
                }
            }
        } else {
        // 2) Marca checked los que ya están en selectedFoodItems
        val plannerList = dietViewModel.plannerFoods.value!!
        // Marks items as checked in place on the view model's cached objects. Flags are only ever
        // set to true here, so an item checked earlier stays checked even if its ID is no longer
        // in selectedFoodIds.
        val selectedFoodItems = foodSelectionViewModel.selectedFoodIds
        // find returns the first item with that ID and distinctBy below also keeps the first, so
        // the item marked here is the one that survives deduplication.
        selectedFoodItems.forEach { code ->
            plannerList.find { it.firebaseID == code }?.isChecked = true
        }
        // 3) Quita duplicados por firebaseID
        setContentVisible(false)
                // A new ArrayList of the same item objects; for IDs that repeat, only the first
                // occurrence is kept.
                val unique = ArrayList(plannerList.distinctBy { it.firebaseID })
        setupRecyclersView(unique)
    }
    }

    /**
     * When a saved onboarding is being restored and the last saved screen was a different one,
     * this screen is skipped. It builds the food data and proceeds at once, returning before
     * restoreSavedOnboarding is cleared. In every other case the flag is cleared, so later visits
     * don't skip again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("mSharedPreferences.lastOnboardingViewSaved ${sharedPreferences.lastOnboardingViewSaved}")
        if(isEditMode()){
            // Edit mode uses the bottom-sheet dialog theme; onboarding keeps the base class style.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        }

        if (sharedPreferences.lastOnboardingViewSaved != "ONBOARDING_FOOD_DATA" && dietViewModel.restoreSavedOnboarding) {
            if (!sharedPreferences.lastOnboardingViewSaved.isNullOrEmpty()) {
                println("ONCREATE")
                onBoardingFoodData = dietViewModel.buildFoodData()
                if (onBoardingCompleteData.onboardingLastData != null) {
                    ViewUtils.showProgress(this, false)
                    // Runs from onCreate, before any view exists. restoreSavedOnboarding stays
                    // true on this path, which also stops onPause from saving.
                    proceedWithFoodData()
                    return
                }
            }
        }
        dietViewModel.restoreSavedOnboarding = false
    }



    /**
     * Assumes the base dialog is a BottomSheetDialog. Once shown, the sheet opens fully expanded,
     * and skipCollapsed means dragging it down hides it without stopping at a collapsed height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                // The Material library's own container id for the sheet; the force-unwrap requires
                // the dialog to have it.
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!

                BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }
    }

    /**
     * Edit mode removes the root background, shows the drag handle and hides the onboarding header
     * and progress bar. Onboarding only hides the drag handle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FoodItemBinding.inflate(inflater, container, false).also {
            binding = it

            if(isEditMode()){
                it.root.background = null
                ViewUtils.setVisible( it.bottomSheetHeader.dragHandle, true)
                ViewUtils.setVisible( it.onboardingHeaderView, false)
                ViewUtils.setVisible( it.onboardingProgressView, false)

            }else{
                ViewUtils.setVisible( it.bottomSheetHeader.dragHandle, false)

            }
        }.root
    }

    override fun onPause() {
        super.onPause()
        // Saves progress only in the normal onboarding flow, and only when objective data exists,
        // the diet is not being redone and no restore is running.
        if (!isEditMode() && !useAltPlannerFlow) {

            onBoardingFoodData?.activityData?.personalData?.objectiveData?.let {
                if (!it.redoDiet && !dietViewModel.restoreSavedOnboarding) {
                    Log.d("SAVE_ONBOARDING_DATA", "ONBOARDING_DATA_FOOD")
                    sharedPreferences.saveLastOnboardingView("ONBOARDING_FOOD_DATA")

                    // IDs of the checked items only, taken from the full loaded list.
                    var selectedIDs = selectedPlannerItems.filter { it.isChecked }
                        .map { it.firebaseID }

                     var selectedIdsMutable = selectedIDs.toMutableList()

                     // When ID "5" is checked, "6" is added as well. The protein section and the
                     // protein count both skip "6", so this rule is how it reaches the saved list.
                     // For example, ["5","12"] becomes ["5","12","6"].
                     var alertDisIDsCapable = selectedIdsMutable.find{it=="5"}!=null
                    if(alertDisIDsCapable){
                        selectedIdsMutable.add("6")
                    }

                    // The vegan flag is computed from the same checked items before the saved ID
                    // list replaces items.
                    onBoardingFoodData?.vegan = isVegan(selectedPlannerItems)
                    onBoardingFoodData?.items = selectedIdsMutable.toList()
                    onBoardingFoodData?.databaseLanguage = dietViewModel.getDatabaseLanguage()
                    // Puts the food data into the saved complete data's scaleData when that chain
                    // exists. The whole complete-data object is then serialized with Gson and
                    // stored, whether or not scaleData was present.
                    onBoardingFoodData?.let { data ->
                        onBoardingCompleteData.onboardingLastData?.scaleData?.let { scaleData ->
                            scaleData.foodData = data
                        }
                        sharedPreferences.saveOnboardingCompleteData(Gson().toJson(onBoardingCompleteData))
                    }

                }
            }
        }
    }

    /**
     * In onboarding, setup runs only when the current navigation destination is
     * initialOnboardingModalKG. Edit mode always sets up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isEditMode()) {
            findNavController().currentDestination?.let { navigationDestination ->
                if (navigationDestination.id == R.id.initialOnboardingModalKG) {
                    // With no user data the onboarding activity is restarted. setupViews still
                    // runs afterwards, but its onboarding branch does nothing while userData is
                    // null.
                    if (dietViewModel.userData == null) {
                        val intent = Intent(requireContext(), OnBoardingActivity::class.java)
                        activity?.finish()
                        startActivity(intent)
                    }

                    setupViews()
                    setupListeners()


                    if ( isPlannerMode()) {

                        // In planner mode the user is loaded again whenever the first value of the
                        // current user state is false.
                        dietViewModel.userState.value?.let {

                            if (!it.first) {
                                dietViewModel.loadUser(isPlannerMode())
                            }
                        }
                    }

                }
            }
        } else {
            setupViews()
            setupListeners()
        }
    }

    /**
     * Both branches set the loading state from connectivity, then fetch foods and load goals. When
     * foods are already cached, fetchDefaultPlannerFoods shows the list right away, even if the
     * device is offline.
     */
    override fun setupViews() {


        if (!isEditMode()) {
            dietViewModel.userData?.let {

                onBoardingFoodData = dietViewModel.buildFoodData()
                if (ViewUtils.isConnectedToInternet(this)) {
                    setContentVisible(false)
                } else {
                    setContentVisible(true)
                }
                fetchDefaultPlannerFoods(false)
                loadPlannerGoals()
                isPlannerMode()
                // Records that onboarding is now at the foods step.
                dietViewModel.setCurrentStep(OnboardingStep.ONBOARDING_FOODS)

            }

        } else {


            // In edit mode the saved language and IDs must be restored before
            // fetchDefaultPlannerFoods, because its marking step reads selectedFoodIds.
            completeDataViewModel.completeData.value?.onboardingLastData?.scaleData?.foodData?.databaseLanguage?.let { language->
                dietViewModel.selectedDatabaseLanguage = language

            }


            completeDataViewModel.completeData.value?.onboardingLastData?.scaleData?.foodData?.items?.let { items->

                foodSelectionViewModel.selectedFoodIds.clear()
                // Replaces the selection instead of merging with it, because clear runs first.
                foodSelectionViewModel.selectedFoodIds.addAll(items)
            }

            binding.continueButton.setText(getString(R.string.save_food_changes))
            // The same object held by completeData, so proceedWithFoodData writes the edited
            // selection back into it.
            onBoardingFoodData = completeDataViewModel.completeData.value?.onboardingLastData?.scaleData?.foodData

            if (ViewUtils.isConnectedToInternet(this)) {
                setContentVisible(false)
            } else {
                setContentVisible(true)
            }
            fetchDefaultPlannerFoods(false)
            loadPlannerGoals()
        }
    }

    /**
     * Both buttons use a 500 ms debounce, so a double tap triggers at most one dismiss or
     * navigation.
     */
    override fun setupListeners() {

        with(binding) {
            ClickUtils.setDebouncedClickListener(500L, cancelButton, this@InitialOnboardingFoodDataUserFragment) {
                // Clearing the flag on cancel means a later onPause is not blocked by a restore.
                dietViewModel.restoreSavedOnboarding = false
                dismiss()
            }

            ClickUtils.setDebouncedClickListener(500L, continueButton, this@InitialOnboardingFoodDataUserFragment) {
                adapterReady = true
                countSelectedByCategory(selectedPlannerItems)

            // Lists every category below its goal with the number still missing. For example,
            // goals 3/2/1/2 with counts 1/2/1/0 give "2 proteins, 2 fruits" after the localized
            // prefix. The user stays on this screen.
            if (proteinCount < proteinGoal || carbCount < carbGoal || fatCount < fatGoal || fruitCount < fruitGoal) {
                val mensajes = mutableListOf<String>()
                if (proteinCount < proteinGoal) mensajes.add("${proteinGoal - proteinCount} proteins")
                if (carbCount < carbGoal) mensajes.add("${carbGoal - carbCount} carbs")
                if (fatCount < fatGoal) mensajes.add("${fatGoal - fatCount} fats")
                if (fruitCount < fruitGoal) mensajes.add("${fruitGoal - fruitCount} fruits")
                val mensaje = getString(R.string.you_need_to_select_more) + " " + mensajes.joinToString(", ")

                CustomAlertDialog.Builder(
                    requireActivity(),
                    tag = "selectLocationDialog",
                    title = "check!",
                    message = mensaje,
                    acceptText = getString(R.string.accept),
                    declineText = getString(R.string.cancel),
                ).show()
            } else {
                proceedWithFoodData()
            }
            }

        }
    }

    override fun setupObservers() {


    }

    /**
     * Onboarding wraps the food data in OnBoardingUserDataScale, fills in the country and stores
     * it on the view model, then picks one of three routes. Planner use case or planner-only goes
     * to the diet-type screen. The objective "Mantener Peso" builds the final data and goes to
     * meal-plan loading. Anything else goes to the date screen with the data.
     */
    fun proceedWithFoodData() {
        if (!isEditMode()) {

            var data = OnBoardingUserDataScale(true, onBoardingFoodData!!)

            data.foodData.activityData.personalData.country =
                countryDietViewModel.getCountry(requireContext(),draletoUtilsRefactor)

            with(data.foodData.activityData.personalData.objectiveData) {

                countryDietViewModel.onBoardingScaleData = data
                if (data.foodData.activityData.personalData.objectiveData.useCase == "planner" || dietViewModel.isPlannerOnly) {
                    // Requires onBoardingFoodData to be set; a null value throws here.
                    onBoardingCompleteData.onboardingLastData?.scaleData?.foodData = onBoardingFoodData!!
                    val directions = ActionOnlyNavDirections(R.id.actionInitialOnboardingTypeOfDiet)
                    findNavController().navigate(directions)
                } else {

                    // A literal string comparison; loadPlannerGoals uses the same test to pick its
                    // goal count.
                    if (objective == "Mantener Peso") {
                        isPlannerMode()
                        dietViewModel.setCurrentStep(OnboardingStep.ONBOARDING_TARGET_WEIGHT)

                        val typeOfDiet = onBoardingCompleteData.typeOfDiet
                        dietViewModel.createLastData(
                            data,
                            requireContext(),
                            typeOfDiet
                        )
                        val directions =
                            dietViewModel.onBoardingLastData?.let { ActionGlobalMealPlanLoading(it) }
                        // Needs createLastData to leave onBoardingLastData set; otherwise
                        // directions is null and the force-unwrap throws.
                        findNavController().navigate(directions!!)
                    } else {
                        val directions =
                            ActionInitialOnboardingKgToDate(data)
                        println()
                        findNavController().navigate(directions)
                    }
                }
            }
        } else {

            // Edit mode writes the result into the shared complete data and posts the same object
            // again, so observers of completeData run again.
            completeDataViewModel.completeData.value?.onboardingLastData?.scaleData?.foodData = onBoardingFoodData!!
            completeDataViewModel.completeData.value?.let {
                completeDataViewModel.completeData.postValue(it)
            }

            dismiss()
        }
    }

    fun isPlannerMode(): Boolean {
        return plannerModeState
    }

    fun isEditMode(): Boolean {
        return isEditFlow
    }

     companion object {
         @JvmStatic
         fun isVegan(selectedPlannerItems: ArrayList<PlannerFoodRecyclerItem>): Boolean {
             val selectedNames = selectedPlannerItems.filter { it.isChecked }
                 .map { it.firebaseID }.toSet()

             val selectedIDs = selectedNames
             val isVegan = !selectedIDs.contains("301") && !selectedIDs.contains("302") &&
                     !selectedIDs.contains("303") && !selectedIDs.contains("304") &&
                     !selectedIDs.contains("1") && !selectedIDs.contains("2") &&
                     !selectedIDs.contains("3") && !selectedIDs.contains("4") &&
                     !selectedIDs.contains("5") && !selectedIDs.contains("6") &&
                     !selectedIDs.contains("7") && !selectedIDs.contains("8") &&
                     !selectedIDs.contains("9")

             println("isVegan ${isVegan}")
             return isVegan

         }
     }

    /**
     * Resets all four counters, then counts only checked items by plannerCategory; categories not
     * handled here are ignored. For example, two checked proteins (neither "6"), one carb and one
     * fruit give 2/1/0/1.
     */
    fun countSelectedByCategory(selectedItems: ArrayList<PlannerFoodRecyclerItem>) {
        // Reiniciar contadores
        proteinCount = 0
        carbCount = 0
        fatCount = 0
        fruitCount = 0


        selectedItems.filter { it.isChecked }.forEach { item ->
            when (item.plannerCategory) {

                "Proteins" -> {
                    // Skips ID "6" so the protein count matches the protein section, which also
                    // leaves that item out.
                    if (item.firebaseID!= "6") proteinCount++
                    if (item.firebaseID == "10" || item.firebaseID == "11" || item.firebaseID == "12" || item.firebaseID == "13") {


                    }

                }
                "Carbs" -> {
                    carbCount++
                    if (item.name == "" || item.name == "Lentejas" || item.name == "Frijoles" || item.name == "Garbanzos" || item.name == "Arverjas" || item.name == "Quinua" || item.name == "Lentils" || item.name == "Quinoa" || item.name == "Peas" || item.name == "Chickpeas" || item.name == "Beans") {

                    }
                }
                "Fats" -> fatCount++

                "Dairy and Beverages" -> {
                }

                "Fruits" -> {
                    fruitCount++
                }
            }
        }
    }

    /**
     * Goals are set only in onboarding; edit mode keeps whatever the view model already holds.
     * Both branches force-unwrap onboardingLastData, so it must be present.
     */
    fun loadPlannerGoals() {
        if (!isEditMode()) {
            val goals:Int
            if (!useAltPlannerFlow) {
                goals = dietViewModel.getRequiredFoodsCount(
                    10,
                    "planner",
                    onBoardingCompleteData.onboardingLastData!!.scaleData.foodData.activityData.personalData.objectiveData.objective == "Mantener Peso",
                    false
                )
            } else {
               goals = dietViewModel.getRequiredFoodsCount(
                    4,
                    "planner",
                    onBoardingCompleteData.onboardingLastData!!.scaleData.foodData.activityData.personalData.objectiveData.objective == "Mantener Peso",
                    true
                )
            }
            // Stores the computed count on the view model for other screens to read.
            dietViewModel.setRequiredFoodsCount(goals)

        }
    }

    /**
     * Rebuilds the whole list on every call: it replaces selectedPlannerItems, rebuilds the
     * sections, reads the goals and creates a fresh adapter.
     */
    fun setupRecyclersView(plannerItems: ArrayList<PlannerFoodRecyclerItem>) {

        selectedPlannerItems.clear()
        println("planner food ${plannerItems.size}")
        // These are the same item objects as the view model's cache, so check changes made through
        // the adapter also change the cache.
        selectedPlannerItems.addAll(plannerItems)


        // Each section is sorted by name. Items whose plannerCategory matches none of these seven
        // strings are not shown.
        val protein = selectedPlannerItems.filter { it.plannerCategory == "Proteins" && it.firebaseID != "6" }.sortedBy { it.name }
        val carb = selectedPlannerItems.filter { it.plannerCategory == "Carbs" }.sortedBy { it.name }
        val fat = selectedPlannerItems.filter { it.plannerCategory == "Fats" }.sortedBy { it.name }
        val dairy = selectedPlannerItems.filter { it.plannerCategory == "Dairy and Beverages" }.sortedBy { it.name }
        val fruit = selectedPlannerItems.filter { it.plannerCategory == "Fruits" }.sortedBy { it.name }
        val vegetable = selectedPlannerItems.filter { it.plannerCategory == "Vegetables" }.sortedBy { it.name }
        val special = selectedPlannerItems.filter { it.plannerCategory == "Special Seasonings" }.sortedBy { it.name }
        println(selectedPlannerItems.toString())
        headerItems = ArrayList()

        // Section titles carry indices 0 to 6 in this order; indices 0, 1, 2 and 4 are the ones
        // updateCategoryWarning uses.
        headerItems.add(HeaderOnBoardingFood)

        headerItems.add(
            HeaderTitleAdapter(
                0,
                getString(R.string.proteins),
                true,
                false,
            )
        )
        headerItems.addAll(protein)
        headerItems.add(
            HeaderTitleAdapter(
                1,
                getString(R.string.CarbsLabel),
                true,
                false,
            )
        )
        headerItems.addAll(carb)
        headerItems.add(
            HeaderTitleAdapter(
                2,
                getString(R.string.fats),
                true,
                false,
            )
        )
        headerItems.addAll(fat)
        headerItems.add(
            HeaderTitleAdapter(
                3,
                getString(R.string.dairyAndBeverages),
                true,
                false,
            )
        )
        headerItems.addAll(dairy)

        headerItems.add(
            HeaderTitleAdapter(
                4,
                getString(R.string.fruits),
                true,
                false,
            )
        )
        headerItems.addAll(fruit)

        headerItems.add(
            HeaderTitleAdapter(
                5,
                getString(R.string.vegetables_recomendations),
                false,
                false,
            )
        )
        headerItems.addAll(vegetable)

        headerItems.add(
            HeaderTitleAdapter(
                6,
                getString(R.string.special),
                false,
                false,
            )
        )
        headerItems.addAll(special)
        // A trailing non-food entry after the last section.
        headerItems.add("spacer")


        // Row direction with wrapping, so items flow side by side and break onto new lines.
        val layoutManager = InitialOnboardingFoodDataUserFragmentLayoutManager(binding.root.context)
        layoutManager.flexDirection = com.google.android.flexbox.FlexDirection.ROW
        layoutManager.justifyContent = 0
        layoutManager.flexWrap = com.google.android.flexbox.FlexWrap.WRAP

        val height = ViewUtils.getScreenDimensions(this).second
        with(binding) {
        val recyclerView = foodsRecyclerView

            Log.d("height", (height * 1.5).toString())

            // Habilita el scrolling en toda la jerarquía
            recyclerView.isNestedScrollingEnabled = true

        recyclerView.layoutManager = layoutManager
        println("isLanguageShwon ${isLanguageShown}")
        println("Language ${onBoardingFoodData?.activityData?.personalData?.language}")
        // The diet type comes from the onboarding data or, in edit mode, from completeData, with
        // null becoming an empty string. dietType is then either "Keto" or empty.
        val typeOfDiet = if(!isEditMode()) {
            onBoardingCompleteData.typeOfDiet ?: ""
        }else{
            if (completeDataViewModel.completeData.value != null) {
                completeDataViewModel.completeData.value!!.typeOfDiet
                    ?: ""
            } else {
                ""
            }
        }
        val dietType = if (typeOfDiet == "Keto") {
            "Keto"
        } else {
            ""
        }

        // True only when the user state's diet reports isPlannerOn().
        val isKetoDiet = dietViewModel.userState.value?.second?.diet?.isPlannerOn() == true

        isPlannerMode()
        // Goals are read per category index with the same dietType passed to the adapter; the
        // dairy index gets no stored goal.
        proteinGoal = getPlannerCategoryGoal(requireContext(), dietType, 0).first
        isPlannerMode()
        carbGoal = getPlannerCategoryGoal(requireContext(), dietType, 1).first
        isPlannerMode()
        fatGoal = getPlannerCategoryGoal(requireContext(), dietType, 2).first
        isPlannerMode()
        getPlannerCategoryGoal(requireContext(), dietType, 3)
        isPlannerMode()
        fruitGoal = getPlannerCategoryGoal(requireContext(), dietType, 4).first

          // The adapter receives headerItems together with the flags read above; onboarding mode
          // is always on here.
          plannerFoodAdapter = FoodListAdapter(
            headerItems,
            requireContext(),
            listener = this@InitialOnboardingFoodDataUserFragment,
            isOnboardingMode = true,
              viewModel = dietViewModel,
              isLanguageShwon = isLanguageShown,
            isPlannerMode= isPlannerMode(),
            isKetoDiet = isKetoDiet,
            dietType = dietType)
                .also { adapter ->
            recyclerView.adapter = adapter
        }
            // Only edit mode adds this touch listener to the list.
            if(isEditMode()){
                binding.foodsRecyclerView.addOnItemTouchListener(
                    OnboardingRecyclerTouchListener(this@InitialOnboardingFoodDataUserFragment, layoutManager)
                )
            }

    }



    }

    /**
     * true shows the loading layout and hides the list and the continue button; false does the
     * reverse.
     */
    fun setContentVisible(visible: Boolean) {
        with(binding) {
            ViewUtils.setVisible(loadingLayout, visible)
            ViewUtils.setVisible(foodsRecyclerView, !visible)
            ViewUtils.setVisible(continueButton, !visible)
        }
    }

}
