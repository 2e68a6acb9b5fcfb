/*
 * Shows a side-by-side nutrient comparison of meal items in two horizontal lists, a header and a
 * body, both backed by the shared mPlanViewmodel.compareFoods list and both reporting to one
 * scroll listener. onViewCreated works out a date from the activity's intent. If the user and
 * daily-record view models are not ready yet, it waits for calendarLive before setting up;
 * otherwise it sets up at once. Setup runs setupRecyclersView, then setupViews, then
 * setupListeners, because setupViews fills adapters the first step creates. Clicks, back presses
 * and fragment results go to helper listener objects that are given an integer code.
 * setCompareResult hands the compared list back to the host activity as its result.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.compareFoods

import ui.multiAdapter.MixedListAdapter
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.paywall2.BackPressCallback
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CompareFood
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import app.ui.meals.BaseFoodFragment
import app.ui.meals.CompareFoodAdapter
import app.ui.meals.CompareFoodClickListener
import app.ui.meals.ResultListener
import countries.CountryCodes
import app.locale.ServingInputType
import app.usersync.DatabaseFragmentFactory
import app.binding.CompareFoodBinding
import dates.defaultTime
import app.ui.actions2.SerializationUtils
import extensions.hideKeyboard
import extensions.isActive
import app.ui.actions2.setVisible
import app.helpers2.DraletoHelpers
import java.util.Date
import app.meal.suggestions.RecyclerScrollListener
import app.util2.HelperFunctions
import utils.observeMediator
import app.database.DatabaseViewModel

class CompareFoodFragment : BaseFoodFragment() {

    /**
     * Assigned in onCreateView and never reset here. Every later use goes through binding!!, so
     * view work must only happen after onCreateView.
     */
    var binding: CompareFoodBinding? = null

    /**
     * Both lateinit adapters are assigned in setupRecyclersView. setupViews and updateCompareFood
     * read them, so calling either of those first throws UninitializedPropertyAccessException.
     */
    lateinit var compareFoodsAdapter: CompareFoodAdapter
    lateinit var bodyCompareFoodLayoutManager: LinearLayoutManager
    lateinit var headerCompareFoodLayoutManager: LinearLayoutManager

    lateinit var compareFoodsHeaderAdapter: MixedListAdapter

    /**
     * The safe cast yields null when there are no arguments, the key is absent or the value is not
     * a MealItem. In that case setupViews seeds from INITIAL_COMPARE_FOODS instead.
     */
    private val mealItem: MealItem? by lazy {
        arguments?.getSerializable("MEAL_ITEM") as? MealItem
    }

    /**
     * Only the ArrayList type is checked here; the element type is not, because generics are
     * erased at runtime.
     */
    private val initialCompareFoods: ArrayList<CompareFood>? by lazy {
        @Suppress("UNCHECKED_CAST")
        arguments?.getSerializable("INITIAL_COMPARE_FOODS") as? ArrayList<CompareFood>
    }


    /**
     * Read under the COMPARE_FOOD_IS_FROM_ASISTANT key and false when there are no arguments or no
     * such key. Both description sheets forward this value.
     */
    private val isRedoingDiet: Boolean by lazy {
        arguments?.getBoolean("COMPARE_FOOD_IS_FROM_ASISTANT", false) ?: false
    }

    /**
     * activityViewModels returns the instance scoped to the host activity, so its state is shared
     * with other fragments of that activity.
     */
    internal val viewModel: DatabaseViewModel by activityViewModels()

    val isFromTallaria: Boolean by lazy {
        arguments?.getBoolean("COMPARE_FOOD_IS_FROM_TALLARIA", false) ?: false
    }

    var selectedPosition: Int = -1

    /**
     * This one instance is added to both the body and header lists. setupRecyclersView tags those
     * lists "Body" and "Header", and onDestroyView detaches the listener from both.
     */
    val scrollListener = RecyclerScrollListener(this, 10)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with attachToRoot false because the fragment manager attaches the
        // returned root itself.
        binding = CompareFoodBinding.bind(inflater.inflate(R.layout.compare_food, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener field outlives the view, so it is removed from the RecyclerViews being
        // discarded. A recreated view then gets it added fresh in setupRecyclersView.
        binding!!.bodyRecyclerView.clearOnScrollListeners()
        binding!!.headerRecyclerView.clearOnScrollListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val intent = activity?.intent
        val el: Bundle? = intent?.extras
        // The key is read from the activity intent, not from fragment arguments. With extras
        // present but no COMPARE_FOOD_DATE, the current time is used. With no activity, intent or
        // extras, defaultTime() is used.
        val dateMillis: Long =
            (if (activity != null && intent != null && el != null) {
                (el.getLong(
                    "COMPARE_FOOD_DATE",
                    Date().time
                ))
            } else {
                defaultTime()
            })

        val dateToAdd = Date(dateMillis)


        // setupRecyclersView and setupViews dereference mUserViewModel with !!, so setup waits
        // here instead. If calendarLive is null, the ?. call skips registration and no setup runs
        // for this view.
        if (mUserViewModel == null || mCurrentDailyRecordViewModelUpdated == null) {

            // Set ViewModel state
            mPlanViewmodel.setSelectedDate(
                mMenuSharedViewModels.dateLive,
                dateToAdd
            )

            // The emitted value is ignored. The block only triggers the same three setup steps, in
            // the same order as the direct path below.
            mPlanViewmodel.calendarLive?.observeMediator(
                owner = viewLifecycleOwner,
                block =  { _ ->
                    setupRecyclersView()
                    setupViews()
                    setupListeners()
                })

            // Returning here keeps the direct setup below from also running now.
            return
        }

        setupRecyclersView()

        setupViews()

        setupListeners()


    }

    /**
     * Left empty: this screen reacts through the fragment-result listeners registered in
     * setupListeners.
     */
    override fun setupObservers() {

    }

    /**
     * Each click listener gets the fragment plus an integer that selects its action inside
     * CompareFoodClickListener.
     */
    override fun setupListeners() {
        binding!!.apply {

            toolbarBinding.backLayout.setOnClickListener(CompareFoodClickListener(this@CompareFoodFragment, 0))
            closeButton.setOnClickListener(CompareFoodClickListener(this@CompareFoodFragment, 1))
            saveButton.setOnClickListener(CompareFoodClickListener(this@CompareFoodFragment, 2))
            addButton.setOnClickListener(CompareFoodClickListener(this@CompareFoodFragment, 3))

            // Registering with viewLifecycleOwner removes the callback when the view is destroyed.
            // This stops callbacks from piling up when the view is recreated.
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                BackPressCallback(this@CompareFoodFragment, 8)
            )

        }

        // Fragment.setFragmentResultListener listens on parentFragmentManager. That is the manager
        // the database and description sheets are shown on. Registering the same key again
        // replaces the earlier listener.
        setFragmentResultListener(
            "COMPARE_FOOD_UPDATED",
            ResultListener(this, 4)
        )


        setFragmentResultListener(
            "COMPARE_FOOD_SHOW_PREMIUM_VIEW",
            ResultListener(this, 0)
        )

        setFragmentResultListener(
            "COMPARE_FOOD_UPDATE_PREMIUM",
            ResultListener(this, 1)
        )

        setFragmentResultListener(
            "ADD_COMPARE_MEAL_ITEM",
            ResultListener(this, 2)
        )

        setFragmentResultListener(
            "COMPARE_FOOD_CALCULATE_SIZE",
            ResultListener(this, 3)
        )

    }

    override fun setupViews() {
        // In landscape, the close button, title, subtitle and info icon are hidden; in portrait
        // they are shown again. This state is set on every call, not just the first.
        val orientation = resources.configuration.orientation

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding!!.apply {
                closeButton.setVisible(false)
                titleText.setVisible(false)
                subtitleText.setVisible(false)
                infoIcon.setVisible(false)
            }
        } else {
            binding!!.apply {
                closeButton.setVisible(true)
                titleText.setVisible(true)
                subtitleText.setVisible(true)
                infoIcon.setVisible(true)
            }
        }


        binding!!.apply {
            // With false, the RecyclerView does not assume its size stays fixed, so adapter
            // changes can trigger a relayout.
            headerRecyclerView.setHasFixedSize(false)
            premiumIcon.setImageResource(fetchIconPremiumToFunctionalities())
        }

        // Seeding happens only while the list is empty. Because the list lives in the view model,
        // it survives view recreation, and its items are not added twice.
        if (mPlanViewmodel.compareFoods.isEmpty()) {
            mealItem?.let { item ->
                if (item is Food) {

                    // The item is normalised to 100 of its first serving named g or ml. For
                    // example, with servings [cup, g, ml], only g is selected and the amount
                    // becomes "100.0". If no such serving exists, the item is left unchanged.
                    val selectedServing =
                        item.servingsCustom.firstOrNull { it.name == "g" || it.name == "ml" }

                    selectedServing?.let {
                        item.servingsCustom.forEach { serving ->
                            serving.selected = false
                        }

                        it.selected = true
                        item.selectedNumberOfServingsRaw = "100.0"
                        item.selectedNumberOfServingType = ServingInputType.NUMBER.key()

                    }

                } else if (item is Recipe) {

                    val selectedServing =
                        item.servingsCustom.firstOrNull { it.name == "g" || it.name == "ml" }

                    selectedServing?.let {
                        item.servingsCustom.forEach { serving ->
                            serving.selected = false
                        }

                        it.selected = true
                        item.selectedNumberOfServingsRaw = "100.0"
                        item.selectedNumberOfServingType = ServingInputType.NUMBER.key()

                    }

                }

                // The flag is cleared after one use. If the user later empties the list,
                // setupViews will not re-add the argument item.
                if (mPlanViewmodel.shouldAddCompareFood) {
                    mPlanViewmodel.compareFoods.add(
                        CompareFood(item)
                    )
                }

                mPlanViewmodel.shouldAddCompareFood = false

            }

            // INITIAL_COMPARE_FOODS is used only when no MEAL_ITEM argument was given, and an
            // empty list adds nothing.
            if (mealItem == null){
                initialCompareFoods?.let {
                    if (it.isNotEmpty()){
                        mPlanViewmodel.compareFoods.addAll(it)
                    }
                }

            }

        }



        // Both adapters receive the same list. The header variant also gets an add-button slot.
        compareFoodsAdapter.setItems(
            mPlanViewmodel.compareFoods
        )

        compareFoodsHeaderAdapter.setItemsWithAddButton(
            mPlanViewmodel.compareFoods
        )

        binding!!.leftSummary.titleView.text = getString(R.string.total_with_cal, mKcalToShow)
        binding!!.rightSummary.titleView.text = mKcalToShow


        // Users whose country is in CountryCodes see sodium labels in mg; everyone else sees salt
        // in grams. setupRecyclersView passes the same test, negated, as showSalt, so the labels
        // and the adapter agree.
        if (CountryCodes.getCountryCodes().contains(mUserViewModel!!.country)) {
            binding!!.leftSummary.valueView.text = getString(R.string.sodium_mg)
            binding!!.rightSummary.valueView.text = getString(R.string.daily_value_mg)
        } else {
            binding!!.leftSummary.valueView.text = getString(R.string.salt_grams)
            binding!!.rightSummary.valueView.text = getString(R.string.daily_value_grams)
        }

    }

    fun setupRecyclersView() {
        binding!!.bodyRecyclerView.tag = "Body"
        binding!!.headerRecyclerView.tag = "Header"

        compareFoodsAdapter = CompareFoodAdapter(
            context = requireContext(),
            fragment = this,
            user = mUserViewModel!!,
            showSalt = !CountryCodes.getCountryCodes().contains(mUserViewModel!!.country)
        )

        // The list is horizontal and not reversed; the header manager below uses the same
        // settings.
        bodyCompareFoodLayoutManager =
            object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {}

        binding!!.bodyRecyclerView.apply {
            layoutManager = bodyCompareFoodLayoutManager
            adapter = compareFoodsAdapter
            addOnScrollListener(scrollListener)
        }

        compareFoodsHeaderAdapter = MixedListAdapter(
            requireContext(),
            mUserViewModel!!,
            this
        )

        headerCompareFoodLayoutManager =
            object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {}

        binding!!.headerRecyclerView.apply {
            layoutManager = headerCompareFoodLayoutManager
            adapter = compareFoodsHeaderAdapter
            addOnScrollListener(scrollListener)
        }

    }


    /**
     * Opens the database sheet as a bottom sheet on parentFragmentManager. It passes the plan's
     * selected date and flags marking the compare-foods origin. Results come back through the
     * listeners set in setupListeners.
     */
    fun openDatabaseSheet() {

        if (mPlanViewmodel.compareFoods.size >= 1) {
            mUserViewModel!!.isPremium
        }

        val databaseFragment = DatabaseFragmentFactory.create()

        val b = Bundle().apply {
            putSerializable("DATE_TO_ADD_IN_PLAN", mPlanViewmodel.selectedDate.value)
            putBoolean("IS_FROM_COMPARE_FOODS", true)
            putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", false)
            putBoolean("ARGS_IS_FROM_ADDING_BUTTON", false)
            putBoolean("TUTORIAL_ON_BOARDING", false)
            putBoolean("ARGS_IS_BOTTOM_SHEET", true)
        }

        databaseFragment.arguments = b
        databaseFragment.show(parentFragmentManager, "DatabaseFragment")

    }

    fun showFoodDescription(food: Food) {

        // mCurrentDailyRecordViewModelUpdated must be non-null when this runs, or the !! in the
        // bundle throws.
        val fragment = DraletoHelpers.createFoodFragment()

        val b = Bundle().apply {
            putSerializable(
                "DATE_TO_ADD_IN_PLAN",
                mCurrentDailyRecordViewModelUpdated!!.realRegistrationDate
            )
            putSerializable("MEAL_ITEM", food)
            putBoolean("IS_FROM_COMPARE_FOODS", true)
            // This forwards isRedoingDiet, which was read from COMPARE_FOOD_IS_FROM_ASISTANT,
            // under the COMPARE_FOOD_IS_FROM_TALLARIA key.
            putBoolean(
                "COMPARE_FOOD_IS_FROM_TALLARIA",
                isRedoingDiet
            )
        }

        // Only PlannerFood instances get IS_PLANNER_FOOD. For other foods the key is absent and
        // the receiver uses its own default.
        if (food is PlannerFood) {
            b.putBoolean("IS_PLANNER_FOOD", true)
        }

        fragment.arguments = b
        fragment.show(parentFragmentManager, "TAG_FOOD_DESCRIPTION")

    }

    fun showRecipeDescription(recipe: Recipe) {

        val recipeBottomSheet = HelperFunctions.newAddRecipeFragment(origin = "compareFoods")


        val b = Bundle().apply {
            putString("ARGS_OBJECT_ID", recipe.objectId)
            putSerializable(
                "DATE_TO_ADD_IN_PLAN",
                mCurrentDailyRecordViewModelUpdated!!.realRegistrationDate
            )
            // Unlike showFoodDescription, the recipe is passed through
            // SerializationUtils.toSerializable before it is stored.
            putSerializable("MEAL_ITEM", SerializationUtils.toSerializable(recipe))
            putBoolean(
                "COMPARE_FOOD_IS_FROM_TALLARIA",
                isRedoingDiet
            )

            // ARGS_IS_UNLOCKED is set only when isSubmitted has entries. For example, with
            // isSubmitted ["a","b"] and a recipe objectId of "b", it is true. With an empty list,
            // the key is left out.
            if (viewModel.isSubmitted.value.isNotEmpty()) {
                val isUnlocked = viewModel.isSubmitted.value.any { objectId -> objectId == recipe.objectId }

                putBoolean("ARGS_IS_UNLOCKED", isUnlocked)

            }

            putBoolean("IS_FROM_COMPARE_FOODS", true)
        }


        recipeBottomSheet.arguments = b
        Log.d("planSyncShare_item", recipe.isPlanSyncShare.toString())
        recipeBottomSheet.show(parentFragmentManager, "TAG_RECIPE_BOTTOMSHEET")


    }

    /**
     * The body adapter is refreshed in full, while the header replaces only the entry at index.
     * index must be a valid position in the header items, which must be an ArrayList or the cast
     * throws. Nutrient keys call updateNutrients, "quantity" and "serving" call
     * recalculateCompareFoods, and any other type only refreshes the adapters.
     */
    fun updateCompareFood(compareFood: CompareFood, type: String, index: Int) {
        hideKeyboard()

        compareFood.showRollNumberAnimation = true

        compareFoodsAdapter.updateHighlights()
        compareFoodsAdapter.notifyDataSetChanged()

        (compareFoodsHeaderAdapter.items as ArrayList<Any?>)[index] = compareFood

        compareFoodsHeaderAdapter.notifyItemChanged(index)

        when (type) {
            "calories" -> mPlanViewmodel.updateNutrients()
            "proteins" -> mPlanViewmodel.updateNutrients()
            "carbs" -> mPlanViewmodel.updateNutrients()
            "fats" -> mPlanViewmodel.updateNutrients()
            "satFats" -> mPlanViewmodel.updateNutrients()
            "transFat" -> mPlanViewmodel.updateNutrients()
            "fiber" -> mPlanViewmodel.updateNutrients()
            "sugars" -> mPlanViewmodel.updateNutrients()
            "sodium" -> mPlanViewmodel.updateNutrients()

            "quantity" -> {
                mPlanViewmodel.recalculateCompareFoods()
            }

            "serving" -> {
                mPlanViewmodel.recalculateCompareFoods()
            }
        }

    }


    /** A compared food's serving (or another value) changed in its row: the same as updateCompareFood. */
    fun onCompareFoodChanged(compareFood: CompareFood, type: String, index: Int) {
        updateCompareFood(compareFood, type, index)
    }

    /**
     * Does nothing unless isActive(this) holds. Otherwise it puts the whole list under
     * COMPARE_DATA, adds wasInserted only when it is non-null, and sets RESULT_OK on the host
     * activity, which delivers the result when that activity finishes.
     */
    fun setCompareResult() {

        if (!isActive(this)) return

        System.out.println("compare food on destroy")

        if (mPlanViewmodel.compareFoods.isEmpty()) {
        }
        activity?.let { activity ->
            val resultIntent = Intent()
            mPlanViewmodel.compareFoods.let {
                resultIntent.putExtra(
                    "COMPARE_DATA",
                    it
                )
            }

            mPlanViewmodel.wasInserted?.let {
                resultIntent.putExtra(
                    "COMPARE_DATA_WAS_INSERTED",
                    it
                )
            }

            activity.setResult(Activity.RESULT_OK, resultIntent)
        }
    }


}
