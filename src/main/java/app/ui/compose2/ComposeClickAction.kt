/*
 * Maps an integer mode to the action behind one clickable element and runs it when the object is
 * invoked as a function. Everything it needs (fragment, view models, preferences, analytics) is
 * read from the shared ComposeParams, and the class keeps no mutable state of its own. Most
 * branches navigate through the fragment's nav controller, show a dialog or bottom sheet, log an
 * analytics event, or push an event into a view model. Mode 25 resets the meal-suggestion state,
 * then launches background work to save preferences and reload suggestions. Most branches return
 * Unit, but a few return the fragment's "openView" argument.
 */
package app.ui.compose2

import app.planner2.isPremium
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MealSuggestionFilterPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import bottomsheets.CoachBottomSheet as FitiaCoachBottomSheet
import kotlinx.coroutines.Dispatchers
import coroutines.CoroutineLauncher
import app.dialog.SecondaryBottomSheetFragment
import app.locale.SuggestionType as MealFilterType
import flow.StateUpdates
import kotlin.jvm.functions.Function0
import healthconnect.FitIntegrationDialogFragment
import unnamed.LogFormatter
import androidx.navigation.ActionOnlyNavDirections
import app.analytics.logEvent
import plan.PlanActionsDialog
import range.CaloriesRange
import androidx.compose.runtime.snapshots.SnapshotStateList as StateList
import util.AppUtils
import util.getFragmentStore

/**
 * The mode is a val fixed at construction, so every call on one instance runs the same branch.
 * Branches that use !! on a ComposeParams field require that field to be set, or the call throws
 * NullPointerException.
 */
class ComposeClickAction(
    val composeParams: ComposeParams,
    val mode: Int
) : () -> Any {
    /**
     * Returns the "openView" string for modes 4, 8, 11 and 19 and Unit for every other mode, so a
     * caller that needs the string must cast the result.
     */
    override fun invoke(): Any {
        when (mode) {
            // Mode 0 does nothing, not even logging, unless the current destination is
            // profileFragment2. This guard matters because NavController.navigate throws
            // IllegalArgumentException when the action can't be reached from the current
            // destination.
            0 -> {

                val params = composeParams
                val fragment = params.fragment

                // Verificar la vista actual usando el NavController asociado al fragmento
                val currentDestination = AppUtils.getFragmentStore(fragment).currentDestination

                // Solo navegar si estamos en la vista correcta (profileFragment2)
                if (currentDestination?.id == R.id.profileFragment2) {
                    // Log el evento "settingsOption" con la opción "importData"
                    params.draletoAnalyticsmanager?.let { analytics ->
                        try {
                            // Any exception from building or sending the event is caught and
                            // logged, so a failing analytics call never blocks the navigation that
                            // follows. A null analytics manager skips logging entirely.
                            val bundle = Bundle()
                            bundle.putString("option", "importData")
                            Log.d("LogEvent", "========= settingsOption $bundle =========")
                            analytics.firebaseAnalytics.logEvent(bundle, "settingsOption")
                        } catch (e: Exception) {
                            Log.e("LogEvent", "fail", e)
                        }
                    }

                    // Navegar a la pantalla de importación
                    AppUtils.getFragmentStore(fragment).navigate(R.id.action_profileFragment2_to_importDataFragment, null, null)
                }
            }

            // Places true on the account view model's dialog event. If accountViewModel or its
            // event is null, the click has no effect.
            1 -> {
                // Mostrar el diálogo de plan de cuenta mediante el AccountViewModel
                composeParams.accountViewModel?.showDialogPlanAccountEvent?.placeEvent(null, true)
            }

            2 -> {

                val params = composeParams
                // Debug: mostrar información del proveedor premium
                val premiumInfoCoupon = "sourceQonversion premimu ${params.sharedPreferencesDraleto!!.sourceQonversionPremium}"
                println(premiumInfoCoupon)
                val premiumInfo = "isPremiumFromCouponEndDate ${params.sharedPreferencesDraleto!!.isPremiumFromCouponEndDate}"
                println(premiumInfo)

                // Disparar evento "cancelSubTap" mediante Analytics
                params.profileViewModel?.draletoAnalyticsManager?.let { analytics ->
                    try {
                        // The event is sent with an empty bundle. Exceptions are printed and
                        // swallowed, so the branch choice below still runs.
                        Log.d("LogEvent", " ======= cancelSubTap ==========")

                        val bundle = Bundle() // Puedes agregar parámetros adicionales según sea necesario
                        analytics.firebaseAnalytics.logEvent(bundle, "cancelSubTap")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                when {
                    // Si se trata de suscripción obtenida por cupón, abrir enlace externo
                    params.sharedPreferencesDraleto!!.isPremiumFromCouponEndDate -> {
                        // The when branches are tried in order, so a coupon-based premium opens
                        // this link whatever the stored source value is.
                        val stripeWebUrl = "https://web.mealplanner.example/"
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(stripeWebUrl))
                        params.fragment!!.startActivity(intent)
                    }
                    // Si la fuente de la suscripción es Stripe, abrir URL específica
                    params.sharedPreferencesDraleto!!.sourceQonversionPremium == "Stripe" -> {
                        // Reached only when the coupon flag is false and the stored source equals
                        // the literal exactly. The comparison is case-sensitive.
                        val url = "https://web.mealplanner.example"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        params.fragment!!.startActivity(intent)
                    }
                    // En otro caso, navegar a la pantalla de cancelar suscripción interna
                    else -> {
                        // Any other source value falls through to in-app navigation using an
                        // action named from profileFragment2.
                        AppUtils.getFragmentStore(params.fragment).navigate(R.id.action_profileFragment2_to_cancelSubscriptionTapFragment, null, null)
                    }
                }
            }

            // 3: Navega hacia atrás si es posible
            3 -> {
                val ui = composeParams
                // The same fragment is passed as both arguments. When the check returns false, the
                // click does nothing.
                if (ViewUtils.canNavigate(ui.fragment!!, ui.fragment!!)) {
                    AppUtils.getFragmentStore(ui.fragment).navigateUp()
                }
            }
            4 -> {
                val params = composeParams
                // getString with a default returns "" when the key is absent or mapped to null,
                // and the elvis covers a null arguments Bundle, so the result is never null.
                return params.fragment!!.arguments?.getString("openView", "") ?: ""
            }

            // Unlike mode 3, mode 5 navigates up with no prior check.
            5 -> AppUtils.getFragmentStore(composeParams.fragment!!).navigateUp()
            // Modes 6 and 18 differ only in the numeric literal passed here.
            6 -> LogFormatter.navigateTo(
                2131362043,
                AppUtils.getFragmentStore(composeParams.fragment!!)
            )

            7 -> {
                val params = composeParams

                // The refresh flag is set before leaving the screen, so it is already true by the
                // time the previous destination is shown again.
                params.exerciseViewModel!!.setRefreshRequested(true)

                // Navegar hacia atrás
                AppUtils.getFragmentStore(params.fragment!!).navigateUp()
            }
            8 -> {
                val params = composeParams
                return params.fragment!!.arguments?.getString("openView", "") ?: ""
            }
            9 -> {
                val params = composeParams

                //Notificacion
                val navigationActionPremium = ActionOnlyNavDirections(R.id.action_realHomeFragment_to_nav_notification_preferences)
                // ActionOnlyNavDirections carries only the action id, with empty arguments. Modes
                // 12, 13, 14, 20, 21 and 22 use the same pattern with different action ids. Each
                // one throws IllegalArgumentException if the action isn't defined from the current
                // destination.
                AppUtils.getFragmentStore(params.fragment!!).navigate(navigationActionPremium)

            }
            10 -> {
                val params = composeParams

                // Fit Integration
                val dialogFit = FitIntegrationDialogFragment()
                // The dialog is added to the manager that hosts this fragment, not to its child
                // manager, and the empty tag means it can't be found later by tag.
                dialogFit.show(params.fragment!!.parentFragmentManager, "")
            }
            11 -> {
                val params = composeParams
                return params.fragment!!.arguments?.getString("openView", "") ?: ""
            }
            12 -> {
                val params = composeParams

                //Preferencia de Usuario comidas
                val navigationActionPremium = ActionOnlyNavDirections(R.id.action_realHomeFragment_to_nav_user_meal_preferences)
                AppUtils.getFragmentStore(params.fragment!!).navigate(navigationActionPremium)

            }
            13 -> {
                val params = composeParams

                //Wake y Sleep time
                val navigationActionPremium = ActionOnlyNavDirections(R.id.action_realHomeFragment_to_nav_wakeandsleep_time)
                AppUtils.getFragmentStore(params.fragment!!).navigate(navigationActionPremium)

            }
            14 -> {
                val params = composeParams

                //Stats
                val navigationActionPremium = ActionOnlyNavDirections(R.id.action_realHomeFragment_to_nav_stats_fragment)
                AppUtils.getFragmentStore(params.fragment!!).navigate(navigationActionPremium)

            }
            15 -> {
                val params = composeParams

                // Disparar evento "recipeTapSettings" mediante Analytics
                params.let { paramsSafe ->
                    val analytics = paramsSafe.menuSharedViewModel!!.analyticsManager
                    val bundle = Bundle()
                    analytics.firebaseAnalytics.logEvent(bundle, "recipeTapSettings")
                }
                // Navegar al historial de recetas
                AppUtils.getFragmentStore(params.fragment).navigate(R.id.action_realHomeFragment_to_nav_metafit_recipes_history, null, null)
            }
            16 -> {
                val params = composeParams
                val draletoCoach = FitiaCoachBottomSheet()
                val bundle = Bundle()
                // Arguments are attached before show, because Fragment.setArguments throws once
                // the fragment is added and its state saved. The flag is false here.
                bundle.putBoolean("ARGS_IS_FROM_DRALETO_COACH", false)
                // Asignar el Bundle como arguments del BottomSheet
                draletoCoach.arguments = bundle
                draletoCoach.show(params.fragment!!.parentFragmentManager, "")

            }
            17 -> {
                val ui = composeParams
                Log.d("ProfileFragment", "show back animation screen")
                // When the host activity is ProfilePlanActivity, the screen closes by finishing
                // it. Any other activity, including a null one, takes the navigate branch instead.
                if (ui.fragment!!.activity is ProfilePlanActivity) {
                    // Cerrar la actividad
                    ui.fragment!!.activity?.finish()
                } else {
                    AppUtils.getFragmentStore(ui.fragment!!).navigate(R.id.action_profileFragment2_to_billingTabWithoutRegisterFragment, null, null)
                }
            }
            18 -> {
                // Same navigation pattern as mode 6, with a different literal.
                println("clicklable")

                LogFormatter.navigateTo(
                    2131362049,
                    AppUtils.getFragmentStore(composeParams.fragment!!)
                )
            }
            19 -> {
                val params = composeParams
                return params.fragment!!.arguments?.getString("openView", "") ?: ""
            }
            20 -> {
                val params = composeParams
                val navigationActionPremium = ActionOnlyNavDirections(R.id.action_realHomeFragment_to_nav_meal_types_customitation)
                AppUtils.getFragmentStore(params.fragment!!).navigate(navigationActionPremium)
            }
            21 -> {
                val params = composeParams
                val navigationActionPremium = ActionOnlyNavDirections(R.id.action_realHomeFragment_to_nav_premiumFragmentsettings)
                AppUtils.getFragmentStore(params.fragment!!).navigate(navigationActionPremium)
            }
            22 -> {
                val params = composeParams
                val navigationActionPremium = ActionOnlyNavDirections(R.id.action_realHomeFragment_to_nav_custom_carbs)
                AppUtils.getFragmentStore(params.fragment!!).navigate(navigationActionPremium)

            }
            23 -> {
                val mainActivityViewModel = composeParams
                // Sends true through the rechange event. If rechangeViewModel is null, nothing
                // happens.
                mainActivityViewModel.rechangeViewModel?.rechangeRequested?.sendEvent(true)
            }
            24 -> {

                val viewModel = composeParams
                // selectedMeal.value is cast to a nullable Meal, so an empty selection passes null
                // to the dialog, while a value of another type throws ClassCastException.
                val dialog = PlanActionsDialog.create(
                    viewModel.rechangeViewModel!!.selectedMeal.value as Meal?,
                    false,
                    false
                )
                dialog.show(viewModel.fragment!!.parentFragmentManager, "")
            }
            25 -> {
                val viewModel = composeParams
                val fragment = viewModel.fragment!!
                // Vibration runs first, so it still happens even if one of the !! lookups below
                // throws.
                ViewUtils.vibrateIfEnabled(fragment, viewModel.sharedPreferencesDraleto!!.isPhoneVibrationEnabled)

                val rechangeViewModel = viewModel.rechangeViewModel!!
                // Mode 25 requires the daily record, the user, the selected meal and the
                // preferences to be present. Any missing one throws before the reset steps below
                // change view model state.
                val dailyRecord = viewModel.planViewModel?.dailyRecordLive?.value!!
                val menuSharedViewModel = viewModel.menuSharedViewModel!!
                val user = menuSharedViewModel.userLiveData.value!! as User
                val sharedPreferencesDraleto = viewModel.sharedPreferencesDraleto!!

                // Restablecer los filtros de sugerencias para la comida seleccionada
                val selectedMeal = rechangeViewModel.selectedMeal
                // Default filter preferences for the selected meal type are built now and written
                // into the user copy further down.
                val defaultFilterPreferences = MealSuggestionFilterPreferences.fetchMealSuggestionFilterPreferencesDefault(
                    (selectedMeal.value!! as Meal).mealTypeModel.id
                )
                // Resets suggestion UI state in this order: empty suggestion list, slider at 45,
                // result event cleared, filters off, suggestions on, recipes-empty flag off.
                rechangeViewModel.mealSuggestions.placeEvent(null, emptyList<Any>())
                rechangeViewModel.sliderValue.placeEvent(null, 45.0f)
                rechangeViewModel.resultEvent.sendEvent(null)
                rechangeViewModel.filtersEnabled.placeEvent(null, false)
                rechangeViewModel.mealSuggestionsEnabled.placeEvent(null, true)
                rechangeViewModel.isRecipesEmpty.placeEvent(null, false)
                val filterType = MealFilterType.RECIPES
                // The flag passed for plannerSuggestionDefault is true only when the diet's
                // plannerSuggestionValueWithoutBothSelection equals 0.
                StateUpdates.setFlag(
                    user.diet.plannerSuggestionValueWithoutBothSelection == 0,
                    rechangeViewModel.plannerSuggestionDefault,
                    null
                )
                // Clears the loaded marker and cache so the upcoming load starts from nothing.
                rechangeViewModel.isMealSuggestionsLoaded = false
                rechangeViewModel.loadedSuggestions = ArrayList()

                // Meal type ids 0 to 4 select the matching per-meal food list. Any other id throws
                // InconsistentData after the events above have already been placed, which leaves
                // the state partly reset.
                val selectedPlannerFoods = when ((selectedMeal.value!! as Meal).mealTypeModel.id) {
                    0 -> user.selectedPlannerFoodsBreakfast
                    1 -> user.selectedPlannerFoodsMidMorning
                    2 -> user.selectedPlannerFoodsLunch
                    3 -> user.selectedPlannerFoodsMidAfternoon
                    4 -> user.selectedPlannerFoodsDinner
                    else -> throw Failure.InconsistentData()
                }
                // The view model gets a newly built list, so adding to or removing from it does
                // not change the user's own list.
                val plannerFoods = StateList<String>()
                plannerFoods.addAll(selectedPlannerFoods)
                rechangeViewModel.selectedFoodIds.placeEvent(null, plannerFoods)
                rechangeViewModel.isFilterDialogVisible.placeEvent(null, false)
                // The loading indicator is shown before the background load is launched, and the
                // loader itself is left to hide it.
                rechangeViewModel.isLoadingVisible.placeEvent(null, true)

                // The calorie range comes straight from the meal's target pair. For example, a
                // pair of 400 and 600 becomes CaloriesRange(400.0f, 600.0f).
                val minCalories = (selectedMeal.value!! as Meal).targetRangeCaloriesMealSuggestions.first.toFloat()
                val maxCalories = (selectedMeal.value!! as Meal).targetRangeCaloriesMealSuggestions.second.toFloat()
                rechangeViewModel.rangeFilter.placeEvent(null, CaloriesRange(minCalories, maxCalories))

                // Reemplazar las preferencias de filtro del tipo de comida en una copia del usuario
                val userCopy = SerializationUtils.deepCopy(user) as User
                val preferences = userCopy.preferences!!
                val filterPreferencesList = preferences.mealSuggestionFilterPreferences
                // Only an existing entry for this meal type is replaced. For example, if mealType
                // 2 sits at index 1, index 1 gets the defaults. A null list or a missing entry
                // leaves preferences unchanged, and no entry is appended.
                if (filterPreferencesList != null) {
                    val index = filterPreferencesList.indexOfFirst {
                        it.mealType == (selectedMeal.value!! as Meal).mealTypeModel.id
                    }
                    if (index != -1) {
                        userCopy.preferences!!.mealSuggestionFilterPreferences!![index] = defaultFilterPreferences
                    }
                }

                val ioDispatcher = Dispatchers.IO
                // Saving and loading run as separate IO coroutines in viewModelScope with no
                // ordering between them. The load therefore receives userCopy directly rather than
                // reading saved preferences. Both are cancelled if the view model is cleared.
                CoroutineLauncher.launch(rechangeViewModel.viewModelScope, ioDispatcher) {
                    rechangeViewModel.saveUserPreferences(userCopy)
                }
                // Runs on the calling thread after the save is launched and before the load is
                // launched.
                rechangeViewModel.clearSuggestions()
                CoroutineLauncher.launch(rechangeViewModel.viewModelScope, ioDispatcher) {
                    rechangeViewModel.loadMealSuggestions(dailyRecord, userCopy, sharedPreferencesDraleto)
                }
            }

            26 -> {

                val viewModel = composeParams
                val templateVariant = viewModel
                    .shareAsTemplateViewModel
                    ?.templateLiveData
                    ?.value
                    ?.variant

                // Only the exact variant "day" logs "day". Any other value, or a null anywhere in
                // the chain, logs "meal".
                if (templateVariant == "day") {
                    viewModel.draletoAnalyticsmanager?.logSharePlanTapAdd("day")
                } else {
                    viewModel.draletoAnalyticsmanager?.logSharePlanTapAdd("meal")
                }

                // Inicializar el BottomSheetDialogFragment con argumentos vacíos
                val selectMealsBottomSheet = SecondaryBottomSheetFragment().apply {
                    // The sheet gets an empty arguments Bundle, and the fixed tag below lets it be
                    // found in the fragment manager.
                    arguments = Bundle()
                }
                // Mostrar el BottomSheetDialogFragment
                selectMealsBottomSheet.show(viewModel.fragment!!.parentFragmentManager, "ShareSelectMealsBottomSheet")
            }
            27 -> {
                println("click")
                // Verificar si el usuario es Premium
                val isPremium = composeParams.menuSharedViewModel?.userLiveData?.value?.isPremium()
                // Si no es Premium, mostrar el aviso premium
                if (isPremium == false) {
                    composeParams.fragment?.let { fragment ->
                        ViewUtils.showPremiumPrompt(
                            fragment = fragment,
                            navigateAction = null,  // Si tienes un action de navegación específica, inclúyelo aquí.
                            navigateAction2 = null,
                            "CALORIES_AND_MACROS_SETTINGS"
                        )
                    }
                }
            }
            // Mode 28 runs the same steps as mode 27, with the same prompt key.
            28 -> {
                println("click")
                // Verificar si el usuario es Premium
                val isPremium = composeParams.menuSharedViewModel?.userLiveData?.value?.isPremium()
                // Si no es Premium, mostrar el aviso premium
                if (isPremium == false) {
                    composeParams.fragment?.let { fragment ->
                        ViewUtils.showPremiumPrompt(
                            fragment = fragment,
                            navigateAction = null,  // Si tienes un action de navegación específica, inclúyelo aquí.
                            navigateAction2 = null,
                            "CALORIES_AND_MACROS_SETTINGS"
                        )
                    }
                }
            }

            else -> {
                // Every mode not listed above, including negative values, sets the loading flag.
                // databaseViewModel must be non-null.
                composeParams.databaseViewModel!!.isLoading.value = true
            }

        }
        // Reached by every branch that does not return the "openView" string.
        return Unit
    }
}
