/*
 * Shows one row for each meal type in the current day's record and, when a row is tapped,
 * navigates to searchFoodFragment with that meal and a deep copy of the user. onCreateView looks
 * up every required child view and builds the binding, throwing if any of them is missing.
 * onViewCreated then either sends the app back to SplashActivity when no daily record is loaded,
 * or attaches the row listeners and the search-event observer. An optional "openView" argument
 * names a row to click at start: the fragment raises awaitingFoodSelection before that click so
 * openFoodSelection takes the animated branch, and clears the argument afterwards.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan

import Ia.FragmentOnboardingLastDataBinding
import teamsmenu.ChartLayout as FastingViewModel
import app.locale.PlanTab
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.complementaryMeal.MidAfternoon
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.complementaryMeal.MidMorning
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Breakfast
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Dinner
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Lunch
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import app.common.AppUtils
import androidx.navigation.NavOptions
import app.util3.AppUtilsKt
import app.ui.actions2.ViewUtils
import ic.HeaderBinding
import app.navigation.UiHelpers

/**
 * Lista las comidas del día y abre la búsqueda de alimentos para la comida elegida.
 * Cuando la pantalla se abre con `openView`, la navegación usa animaciones propias.
 */
class FoodByMealFragment : FastingViewModel() {

    /**
     * Set only in onCreateView once every required view is found, and cleared in onDestroyView, so
     * binding!! holds only between those two calls.
     */
    private var binding: FragmentOnboardingLastDataBinding? = null

    /**
     * Raised by onViewCreated just before a programmatic row click. openFoodSelection and each
     * searchFoodEvent reset it to false, and while it is true openFoodSelection navigates with
     * slide animations.
     */
    private var awaitingFoodSelection = false

    override fun setupViews() {

    }

    /**
     * Called from onViewCreated only after mCurrentDailyRecordViewModelUpdated was found non-null,
     * which the first !! relies on. The meal list is read once, and each row's listener searches
     * it by type at click time and takes the first match, so with duplicate types only the first
     * meal is opened.
     */
    override fun setupListeners() {

        val meals: MutableList<Meal> = mCurrentDailyRecordViewModelUpdated?.getMealProgress()!!.getMeals()

        // Only the meals present in the day are shown
        ViewUtils.setVisible(binding!!.breakfast as ConstraintLayout, meals.any { it is Breakfast })
        ViewUtils.setVisible(binding!!.morningSnack as ConstraintLayout, meals.any { it is MidMorning })
        ViewUtils.setVisible(binding!!.lunch as ConstraintLayout, meals.any { it is Lunch })
        ViewUtils.setVisible(binding!!.afternoonSnack as ConstraintLayout, meals.any { it is MidAfternoon })
        ViewUtils.setVisible(binding!!.dinner as ConstraintLayout, meals.any { it is Dinner })

        (binding!!.breakfast as ConstraintLayout).setOnClickListener { v ->
            meals.firstOrNull { it is Breakfast }?.let { openFoodSelection(it) }
        }
        (binding!!.morningSnack as ConstraintLayout).setOnClickListener { v ->
            meals.firstOrNull { it is MidMorning }?.let { openFoodSelection(it) }
        }
        (binding!!.lunch as ConstraintLayout).setOnClickListener { v ->
            meals.firstOrNull { it is Lunch }?.let { openFoodSelection(it) }
        }
        (binding!!.afternoonSnack as ConstraintLayout).setOnClickListener { v ->
            meals.firstOrNull { it is MidAfternoon }?.let { openFoodSelection(it) }
        }
        (binding!!.dinner as ConstraintLayout).setOnClickListener { v ->
            meals.firstOrNull { it is Dinner }?.let { openFoodSelection(it) }
        }

        ((binding!!.includedSection as HeaderBinding).btnBack as LinearLayout).setOnClickListener { onBackPressed() }
    }

    /**
     * Any search event, whatever its value, cancels a pending animated opening, so later taps use
     * the plain navigation.
     */
    override fun setupObservers() {
        mMenuSharedViewModels.searchFoodEvent.observe(viewLifecycleOwner) {
            awaitingFoodSelection = false
        }
    }

    /**
     * The flag is cleared before navigating, so one programmatic click leads to at most one
     * animated navigation.
     */
    private fun openFoodSelection(meal: Meal) {
        if (awaitingFoodSelection){
            awaitingFoodSelection = false
            // Both branches send the same arguments, meal and a copy of the user, whose choices the
            // sheet edits and saves. Only the navigation options differ.
            val bundle = AppUtils.makeBundle(
                "ARGS_IS_FROM_CONFIGURE_PLAN",
                "ARGS_IS_FROM_BUILD_MEAL",
                true,
                true
            )
            bundle.putSerializable("ARGS_MEAL", meal)
            bundle.putSerializable("userCopy", mUserViewModel?.deepCopy())
            // Slides the search screen in from the right, and the pop animations reverse that
            // slide when it is popped.
            UiHelpers.findNavController(this).navigate(
                R.id.searchFoodFragment, bundle,
                NavOptions.Builder()
                    .setEnterAnim(com.dalrivo.technologies.Draleto.R.anim.slide_in_right)
                    .setExitAnim(com.dalrivo.technologies.Draleto.R.anim.slide_out_left)
                    .setPopEnterAnim(com.dalrivo.technologies.Draleto.R.anim.slide_in_left)
                    .setPopExitAnim(com.dalrivo.technologies.Draleto.R.anim.slide_out_right)
                    .build()
            )
        }else{
            val bundle = AppUtils.makeBundle(
                "ARGS_IS_FROM_CONFIGURE_PLAN",
                "ARGS_IS_FROM_BUILD_MEAL",
                true,
                true
            )
            bundle.putSerializable("ARGS_MEAL", meal)
            bundle.putSerializable("userCopy", mUserViewModel?.deepCopy())
            // With null options, no enter or exit animation is set here.
            UiHelpers.findNavController(this).navigate(R.id.searchFoodFragment, bundle, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no daily record loaded, the !! in setupListeners would fail. Instead the app
        // restarts at SplashActivity, this activity finishes, and no listener or observer is
        // attached.
        if (mCurrentDailyRecordViewModelUpdated == null) {
            startActivity(Intent(requireContext(), SplashActivity::class.java))
            activity?.finish()
        } else {
            setupListeners()
            setupObservers()

            // A missing argument and an empty string both mean no row is clicked automatically.
            val lastViewDestination = arguments?.getString("openView", "") ?: ""
            if (lastViewDestination != ""){
                val planTab = PlanTab.PLAN_TAB
                // Values outside these five click nothing. performClick runs the row's listener
                // synchronously even when the row is hidden, and a hidden row has no matching
                // meal, so nothing is opened.
                when (arguments?.getString("openView", "") ?: "") {
                    "selectFoodsBreakfast" -> {
                        awaitingFoodSelection = true
                        (binding!!.breakfast as ConstraintLayout).performClick()
                    }
                    "selectFoodsMorningSnack" -> {
                        awaitingFoodSelection = true
                        (binding!!.morningSnack as ConstraintLayout).performClick()
                    }
                    "selectFoodLunch" -> {
                        awaitingFoodSelection = true
                        (binding!!.lunch as ConstraintLayout).performClick()
                    }
                    "selectFoodAfternoonSnack" -> {
                        awaitingFoodSelection = true
                        (binding!!.afternoonSnack as ConstraintLayout).performClick()
                    }
                    "selectFoodDinner" -> {
                        awaitingFoodSelection = true
                        (binding!!.dinner as ConstraintLayout).performClick()
                    }
                }

                // The arguments bundle outlives the view, so clearing it stops a recreated view,
                // for example after popping back from the search screen, from opening the same
                // meal again.
                arguments?.putString("openView", "")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent view, so the root's layout_ attributes are not applied as layout
        // params.
        val view = LayoutInflater.from(requireContext()).inflate(2131558743, null, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = 2131362701
        // Each lookup either keeps its view or leaves the run block through return@run. missingId
        // is moved ahead of each lookup, so on exit it names the view that was not found. Lookups
        // whose result is not assigned only check that the view exists.
        run {
            val firstMealLayout = AppUtilsKt.findChildViewById(view, 2131362701) as ConstraintLayout? ?: return@run
            missingId = 2131362719
            val secondMealLayout = AppUtilsKt.findChildViewById(view, 2131362719) as ConstraintLayout? ?: return@run
            missingId = 2131362746
            val thirdMealLayout = AppUtilsKt.findChildViewById(view, 2131362746) as ConstraintLayout? ?: return@run
            missingId = 2131362749
            val fourthMealLayout = AppUtilsKt.findChildViewById(view, 2131362749) as ConstraintLayout? ?: return@run
            missingId = 2131362750
            val fifthMealLayout = AppUtilsKt.findChildViewById(view, 2131362750) as ConstraintLayout? ?: return@run
            missingId = 2131363812
            AppUtilsKt.findChildViewById(view, 2131363812) as ImageView? ?: return@run
            missingId = 2131363820
            AppUtilsKt.findChildViewById(view, 2131363820) as ImageView? ?: return@run
            missingId = 2131363825
            AppUtilsKt.findChildViewById(view, 2131363825) as ImageView? ?: return@run
            missingId = 2131363828
            AppUtilsKt.findChildViewById(view, 2131363828) as ImageView? ?: return@run
            missingId = 2131363835
            AppUtilsKt.findChildViewById(view, 2131363835) as ImageView? ?: return@run
            missingId = 2131364033
            val headerView = AppUtilsKt.findChildViewById(view, 2131364033) ?: return@run
            // The header is an included layout and is bound through its own binding class.
            val header = HeaderBinding.bind(headerView)
            missingId = 2131365970
            AppUtilsKt.findChildViewById(view, 2131365970) as TextView? ?: return@run
            missingId = 2131366140
            val firstLabel = AppUtilsKt.findChildViewById(view, 2131366140) as TextView? ?: return@run
            missingId = 2131366280
            val secondLabel = AppUtilsKt.findChildViewById(view, 2131366280) as TextView? ?: return@run
            missingId = 2131366423
            val thirdLabel = AppUtilsKt.findChildViewById(view, 2131366423) as TextView? ?: return@run
            missingId = 2131366470
            val fourthLabel = AppUtilsKt.findChildViewById(view, 2131366470) as TextView? ?: return@run
            missingId = 2131366471
            val fifthLabel = AppUtilsKt.findChildViewById(view, 2131366471) as TextView? ?: return@run
            missingId = 2131366969
            val trailingView = AppUtilsKt.findChildViewById(view, 2131366969) ?: return@run

            val root = view as FrameLayout
            // The binding keeps the root, the five meal rows, the header, five labels and the last
            // view. The views that were only checked above are not kept.
            binding = FragmentOnboardingLastDataBinding(
                root,
                firstMealLayout, secondMealLayout, thirdMealLayout, fourthMealLayout, fifthMealLayout,
                header, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, trailingView
            )
            // This returns from onCreateView itself, not just from run, so the throw below is
            // reached only after a failed lookup.
            return root
        }
        // Reports the resource name of the view that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references together with the view. Any binding!! after this and before
        // the next onCreateView throws.
        binding = null
    }

}
