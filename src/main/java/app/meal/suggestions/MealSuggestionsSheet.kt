/*
 * Shows meal suggestions in a bottom-sheet dialog made of two Compose views. onCreateView inflates
 * the layout, checks a chain of required child views and wraps them in a binding. onViewCreated
 * sends the user to the splash activity when required state is missing. Otherwise it seeds the
 * view model's calorie range, user state and selected foods, then sets the Compose content, the
 * close listener and the observer coroutines. Both view models live in the activity's store, so
 * their state outlives the sheet. For that reason onDestroyView resets the dialog flags unless
 * clearOnDestroy is false.
 */
package app.meal.suggestions

import androidx.compose.runtime.toMutableStateList
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.complementaryMeal.MidAfternoon
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.complementaryMeal.MidMorning
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Breakfast
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Dinner
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Lunch
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import app.animation2.BottomSheetShowListener
import app.animation2.ProgressDialog
import app.common.FragmentLazyInitializer
import app.locale.SuggestionType as HowToPlanMealsComponent
import app.pushnotification.sheet.HomeViewModel
import databinding.HandleIndicatorBinding
import app.ui.actions2.ViewUtils
import kotlinx.coroutines.launch

class MealSuggestionsSheet() : InjectableBottomSheetBase() {
  /**
   * Non-null only from onCreateView until onDestroyView; the setup methods dereference it with !!,
   * so they must run inside that window.
   */
  var binding: MealSuggestionsSheetBinding? = null
  var bottomSheetBehavior: BottomSheetBehavior<*>? = null

  /**
   * Kinds 0 to 2 take the store, extras and factory from the activity, so this view model is
   * shared with anything else in that activity.
   */
  @Suppress("UNCHECKED_CAST")
  val viewModelLazy: Lazy<RechangeViewModel> = createViewModelLazy(
    RechangeViewModel::class,
    ActivityViewModelProvider2(this, 0) as () -> ViewModelStore,
    ActivityViewModelProvider2(this, 1) as () -> CreationExtras,
    ActivityViewModelProvider2(this, 2) as () -> ViewModelProvider.Factory
  )

  /**
   * Uses the same activity store through kinds 3 to 5, so it is shared the same way.
   */
  @Suppress("UNCHECKED_CAST")
  val menuViewModelLazy: Lazy<HomeViewModel> = createViewModelLazy(
    HomeViewModel::class,
    ActivityViewModelProvider2(this, 3) as () -> ViewModelStore,
    ActivityViewModelProvider2(this, 4) as () -> CreationExtras,
    ActivityViewModelProvider2(this, 5) as () -> ViewModelProvider.Factory
  )

  /**
   * Built on the first getComposeParams call, not when the fragment is constructed.
   */
  @Suppress("UNCHECKED_CAST")
  val composeParamsLazy: Lazy<ComposeParams> = lazy(FragmentLazyInitializer(this, 11) as () -> ComposeParams)

  /**
   * Set it to false to keep the view model's dialog flags when this sheet's view is destroyed.
   */
  var clearOnDestroy = true

  fun getMealSuggestionsViewModel(): RechangeViewModel {
          return viewModelLazy.value
  }

  fun getComposeParams(): ComposeParams {
          return composeParamsLazy.value
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NORMAL, R.style.MaterialModal)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    var dialog = ProgressDialog(requireContext(), getTheme(), 1)
    setMBottomSheetDialog(dialog)
    dialog.setOnShowListener(BottomSheetShowListener(this, 3))
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflated with no parent, so the container passed in is ignored.
    var view = LayoutInflater.from(requireContext()).inflate(R.layout.activity_plan_new, null, false)
    // rootId always holds the ID being checked, so a failed lookup falls through to the exception
    // with that view's name.
    var rootId = R.id.everything
    // Each required view is checked in turn and the first missing one stops the chain; for
    // example, a missing card leaves rootId at R.id.card.
    if((ViewUtils.findChildViewById(view, rootId) as NestedScrollView?) != null) {
      rootId = R.id.main
      var mainView = ViewUtils.findChildViewById(view, rootId) as ComposeView?
      if(mainView != null) {
        rootId = R.id.bnm
        var bnmView = ViewUtils.findChildViewById(view, rootId) as ComposeView?
        if(bnmView != null) {
          rootId = R.id.card
          if((ViewUtils.findChildViewById(view, rootId) as ConstraintLayout?) != null) {
            rootId = R.id.ellipse_1
            var ellipseView = ViewUtils.findChildViewById(view, rootId) as ImageView?
            if(ellipseView != null) {
              rootId = R.id.handle_indicator_2
              var handleView = ViewUtils.findChildViewById(view, rootId)
              if(handleView != null) {
                // The returned binding is not kept.
                HandleIndicatorBinding.bind(handleView)
                rootId = R.id.textView5
                if((ViewUtils.findChildViewById(view, rootId) as TextView?) != null) {
                  rootId = R.id.toolbar_layout
                  var toolbarView = ViewUtils.findChildViewById(view, rootId)
                  if(toolbarView != null) {
                    // Last required view; its resource name appears in the exception if it is
                    // missing.
                    rootId = 2131366950
                    var lastView = ViewUtils.findChildViewById(view, rootId)
                    if(lastView != null) {
                      // Assumes the layout's root is a FrameLayout; any other root throws
                      // ClassCastException.
                      var layout = view as FrameLayout
                      binding = MealSuggestionsSheetBinding(layout, mainView, bnmView, ellipseView, toolbarView, lastView)
                      return layout
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the lookups above returned null.
    var name = view.resources.getResourceName(rootId)
    throw NullPointerException("Missing required view with ID: " + name)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the destroyed view hierarchy is not held by the fragment.
    binding = null
    if(clearOnDestroy) {
      // reset the view model's visibility flags when the sheet goes away
      getMealSuggestionsViewModel().isFilterDialogVisible.value = false
      // The view model belongs to the activity, so without these resets the flags would carry over
      // to the next sheet shown there.
      getMealSuggestionsViewModel().isSortDialogVisible.value = false
      getMealSuggestionsViewModel().isCaloriesDialogVisible.value = false
      getMealSuggestionsViewModel().isIngredientsDialogVisible.value = false
      getMealSuggestionsViewModel().isMealTypeDialogVisible.value = false
      getMealSuggestionsViewModel().isPremiumDialogVisible.value = false
      getMealSuggestionsViewModel().isInfoDialogVisible.value = false
      getMealSuggestionsViewModel().isDeleteDialogVisible.value = false
      getMealSuggestionsViewModel().isSearchVisible.value = false
      getMealSuggestionsViewModel().isLoadingVisible.value = false
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // When any of these is missing, the splash activity is started and setup is skipped; this code
    // does not dismiss the sheet.
    if(getMUserViewModel() == null || getMCurrentDailyRecordViewModel() == null || getMealSuggestionsViewModel().selectedMeal.value == null) {
      startActivity(Intent(requireContext(), SplashActivity::class.java))
    } else {
      setupViews()
      setupListeners()
      setupObservers()
    }
  }

  override fun setupListeners() {
    // Must run after onCreateView has set the binding.
    var currentBinding = binding!!
    (currentBinding.iconView as ImageView).setOnClickListener { requireActivity().finish() }
  }

  override fun setupObservers() {
    // Two separate coroutines, so both observers collect at the same time; both use the fragment's
    // lifecycleScope, not the view's.
    lifecycleScope.launch { observeSuggestionsViewModel(this@MealSuggestionsSheet) }
    lifecycleScope.launch { observeMenuViewModel(this@MealSuggestionsSheet) }
  }

  override fun setupViews() {
    // Not null here, because onViewCreated checked it before calling setupViews.
    var meal: Meal = getMealSuggestionsViewModel().selectedMeal.value!!
    // Only an unset range is seeded: a meal target range of (400, 600) becomes 400f..600f, and an
    // existing range is kept.
    if(getMealSuggestionsViewModel().rangeFilter.value == null) {
      var viewModel = getMealSuggestionsViewModel()
      var min = meal.targetRangeCaloriesMealSuggestions.first.toFloat()
      var max = meal.targetRangeCaloriesMealSuggestions.second.toFloat()
      viewModel.setCaloriesRange(min..max)
    }
    // A null value means the user state was never set; filtersEnabled is true only when
    // plannerSuggestionType is 0.
    if(getMealSuggestionsViewModel().mealSuggestionsEnabled.value == null) {
      var viewModel = getMealSuggestionsViewModel()
      // Throws if the shared view model or its user is not loaded.
      var currentUser = getComposeParams().menuSharedViewModel!!.userLiveData.value!!
      var filtersEnabled = getComposeParams().menuSharedViewModel!!.userLiveData.value!!.diet.plannerSuggestionType == 0
      val type = HowToPlanMealsComponent.RECIPES
      viewModel.setUserState(currentUser, filtersEnabled, false)
    }
    if(getMealSuggestionsViewModel().currentUser.value == null) {
      var viewModel = getMealSuggestionsViewModel()
      var currentUser_2 = getComposeParams().menuSharedViewModel!!.userLiveData.value
      // Assigned without !!, so a null user is stored as null.
      viewModel.currentUser.value = currentUser_2
    }
    var selectedRecipe = getMealSuggestionsViewModel().selectedFoodIds.value
    // An empty selection is seeded from the user's saved planner foods for this meal type.
    if(selectedRecipe != null && selectedRecipe.isEmpty()) {
      // Reads the user from the HomeViewModel, a different source from the compose params user
      // used above.
      var user = menuViewModelLazy.value.userLiveData.value!!
      if(meal is Breakfast) {
        getMealSuggestionsViewModel().selectedFoodIds.value = user.selectedPlannerFoodsBreakfast.toMutableStateList()
      } else if(meal is MidMorning) {
        getMealSuggestionsViewModel().selectedFoodIds.value = user.selectedPlannerFoodsMidMorning.toMutableStateList()
      } else if(meal is Lunch) {
        getMealSuggestionsViewModel().selectedFoodIds.value = user.selectedPlannerFoodsLunch.toMutableStateList()
      } else if(meal is MidAfternoon) {
        getMealSuggestionsViewModel().selectedFoodIds.value = user.selectedPlannerFoodsMidAfternoon.toMutableStateList()
      } else if(meal is Dinner) {
        getMealSuggestionsViewModel().selectedFoodIds.value = user.selectedPlannerFoodsDinner.toMutableStateList()
      }
    }
    var mainBinding = binding!!
    (mainBinding.mainComposeView as ComposeView).setContent { MealSuggestionsScreen(this@MealSuggestionsSheet) }
    var bottomBinding = binding!!
    (bottomBinding.bottomComposeView as ComposeView).setContent { MealSuggestionsTopView(this@MealSuggestionsSheet) }
  }
}
