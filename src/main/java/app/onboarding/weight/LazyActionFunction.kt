/*
 * Implements a single function object whose invoke does one of many unrelated jobs, chosen by
 * kind, and casts target to the type that job needs. Results come back as Any?, with Unit for jobs
 * that only have side effects, so each caller casts the result back itself. A mismatched pairing
 * of kind and target is not caught at construction; it fails with ClassCastException when invoke
 * runs. Any kind not matched by a branch falls into the last one, which expects target to be a
 * PlanViewModel.
 */
package app.onboarding.weight

import android.os.Build
import android.os.Bundle
import android.util.Log
import app.actions2.PayWallLauncher
import adapter.MultiViewAdapter
import app.dashboard.RelevantData
import app.data.preferences.AppPreferences
import app.dialogs.AppDialog
import app.observers.DispatchAction
import app.food.viewmodel.ItemOptionsDialog
import app.food.viewmodel.PredicateWrapper
import app.di.AppLifecycleObserver
import app.meals.MealItemFragment
import app.planner2.PlanViewModel
import app.sheets.OptionsBottomSheet
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginOptionsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingMealPlanBlock1Fragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.SignUpPasswordFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.RecomendationsTypesFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.SmartFeaturesFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.priveRia.SettingsPriveRiaFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.ProgressFragment
import java.util.UUID
import androidx.compose.material3.SliderState
import androidx.compose.ui.node.invalidateDraw
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.compose.runtime.State

class LazyActionFunction(
    val target: Any,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // The argument readers in cases 0, 1, 14 and 19 fall back to false or "" both when the
            // key is missing and when the fragment has no arguments.
            0 -> {

                return (target as HeightPickerDialog).arguments?.getBoolean(
                    "ARGS_IS_FROM_MENU_ACTIVITY",
                    false
                ) ?: false
            }

            1 -> {

                return (target as ShareDateSelectionAction).arguments?.getString(
                    "ARGS_GOAL",
                    ""
                ) ?: ""
            }

            // Calls the launcher as a function and returns Unit.
            2 -> {
                (target as PayWallLauncher)()
                return Unit
            }

            3 -> {
                val serializer = target as Il.d_2
                val descriptor = y1.c_2.x(
                    "kotlinx.serialization.Polymorphic",
                    Kl.c_2.f,
                    arrayOf<SerialDescriptor>(),
                    Af.c_2(serializer, 19)
                )
                return Kl.b_2(descriptor, serializer.a)
            }

            4 -> {
                val node = target as J0.j_2
                return if (!node.w && node.u.q.value as J0.p_2 != J0.p_2.Touch) {
                    n1.b_2(9205357640488583168L)
                } else {
                    n1.b_2(G.n_2.h(node.t, node.u, node.v, (node.x.value as e2.l).a))
                }
            }

            5 -> {
                (target as AppDialog).dismiss()
                return Unit
            }

            // Returns true only when massVolumeUnit is "imperial". If preferences or
            // metricPreferences is null, the !! throws NullPointerException instead of returning
            // false.
            6 -> {
                val adapter = target as MultiViewAdapter
                return adapter.user.preferences?.metricPreferences?.let {
                    it.massVolumeUnit == "imperial"
                }!!
            }

            7 -> {
                (target as DispatchAction)()
                return Unit
            }

            8 -> {
                val descriptor = target as Kl.h_2
                return Ml.Q_2.e(descriptor, descriptor.k)
            }

            9 -> {
                val node = target as L0.j_2
                // Cases 9 and 10 follow the same pattern: clear one field, pass the node to the
                // same two calls, request a redraw through Compose's invalidateDraw, and return
                // true.
                node.H0 = null
                G1.f_2.o(node)
                G1.f_2.n(node)
                node.invalidateDraw()
                return true
            }

            10 -> {
                val node = target as L0.m_2
                node.C = null
                G1.f_2.o(node)
                G1.f_2.n(node)
                node.invalidateDraw()
                return true
            }

            11 -> {
                val observer = target as AppLifecycleObserver
                // A new AppPreferences is built from the observer's context on every invoke.
                return AppPreferences(observer.context)
            }

            12 -> {
                val offset = (target as State<Any?>).value as n1.b_2
                return n1.b_2(offset.a_4)
            }

            13 -> {
                // A new random version-4 UUID string is generated on every call.
                return UUID.randomUUID().toString()
            }

            14 -> {
                return (target as MealItemFragment).arguments?.getBoolean(
                    "IS_TRYING_TO_SHOW_MEAL_ITEM_FOR_FREE_USERS",
                    false
                ) ?: false
            }

            15 -> {
                // Reads the extra from the hosting activity's intent; the result is false when the
                // fragment has no activity or the extra is absent.
                val intent = (target as InitialOnboardingMealPlanBlock1Fragment).activity?.intent
                return intent?.getBooleanExtra(
                    "isRedoingDiet",
                    false
                ) ?: false
            }

            16 -> {
                (target as OptionsBottomSheet).dismiss()
                return Unit
            }
            17 -> {
                val fragment = target as SignUpPasswordFragment
                // Opens LoginOptionsFragment as a dialog in the parent fragment manager, with both
                // flags false and an empty tag.
                val bundle = Bundle().apply {
                    putBoolean("ARGS_IS_FROM_WELCOME", false)
                    putBoolean("ARGS_CUSTOM_PROVIDER", false)
                }

                LoginOptionsFragment().apply {
                    arguments = bundle
                }.show(fragment.parentFragmentManager, "")
                return Unit
            }
            18 -> {
                // Returns a copy of the user view model; the !! throws if mUserViewModel is null.
                return (target as RecomendationsTypesFragment).mUserViewModel!!.copy()
            }
            19 -> {
                return (target as SmartFeaturesFragment).arguments?.getBoolean(
                    "ARGS_IS_BOTTOM_SHEET",
                    false
                ) ?: false
            }
            20 -> {
                // Unlike the boolean readers, this returns null rather than "" when the fragment
                // has no arguments.
                return (target as SettingsPriveRiaFragment).arguments?.getString(
                    "is_bottom_sheet",
                    ""
                )
            }
            21 -> {
                (target as O0.a_2).invalidateDraw()
                return Unit
            }
            22-> {
                val fragment = target as ProgressFragment
                val mMenuSharedViewModels = fragment.mMenuSharedViewModels
                val plannerViewModel = fragment.plannerViewModel
                val regularItemViewModel = fragment.regularItemViewModel
                val exercisePlanViewModel = fragment.exercisePlanViewModel
                val authViewModel = fragment.authViewModel
                val priveRiaViewModel = fragment.priveRiaViewModel
                val appPreferences = plannerViewModel.repository.dataSource.appPreferences
                val draletoUtilsRefactor = fragment.draletoUtilsRefactor
                val draletoAnalyticsManager = fragment.draletoAnalyticsManager
                // Collects the fragment's view models and helpers into one ComposeParams; the
                // analytics parameter receives the AppPreferences taken from the planner
                // repository's data source.
                return ComposeParams(fragment = fragment,
                    mMenuSharedViewModels = mMenuSharedViewModels,
                    plannerViewModel = plannerViewModel,
                    regularItemViewModel = regularItemViewModel,
                    exercisePlanViewModel = exercisePlanViewModel,
                    authViewModel = authViewModel,
                    draletoUtilsRefactor = draletoUtilsRefactor,
                    priveRiaViewModel = priveRiaViewModel,
                    analytics = appPreferences,
                    draletoAnalyticsManager = draletoAnalyticsManager
                )
            }
            23 -> {
                (target as P0.N1_2).d.invoke()
                return Unit
            }

            24 -> { return (target as P0.h3_2).c }

            25 -> {
                val state = target as SliderState
                if (!(state.n.value as Boolean)) {
                    state.b?.invoke()
                }
                return Unit
            }
            
            26 -> {
                val ltArguments = (target as ItemOptionsDialog).arguments
                return ltArguments?.let {
                    // On API 33 and above, the typed getSerializable is used; older versions use
                    // the deprecated untyped call with a safe cast, so a value of another type
                    // gives null there. The result is also null when arguments or the key are
                    // missing.
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getSerializable("REGULAR_ITEM_SELECTED", RegularItem::class.java)
                    } else {
                        @Suppress("DEPRECATION") it.getSerializable("REGULAR_ITEM_SELECTED") as? RegularItem
                    }
                }
            }
            27 -> {
                val ltFoodItem = (target as PredicateWrapper).arguments?.let {
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getSerializable("ARGS_FOOD_ITEM", Food::class.java)
                    } else {
                        @Suppress("DEPRECATION") it.getSerializable(
                            "ARGS_FOOD_ITEM"
                        ) as? Food
                    }
                }
                // Uses the same version split as case 26, but the !! throws when no Food is
                // stored; otherwise it returns a copy made by copyFood.
                return ltFoodItem!!.copyFood()
            }

            28 -> {
                val record = target as DailyRecord
                Log.d(
                    "FINALDAILYRECORD",
                    """
                            DailyrecordID : ${record.dailyRecordID}
                             targetcalroeis ${record.mealProgress?.targetCalories}
                            consumedCalories ${record.mealProgress?.consumedCalories}
                        """.trimIndent()
                )
                // The consumed value comes from progressCalories, not from the consumedCalories
                // that is logged above. A null mealProgress gives a RelevantData with all four
                // fields null.
                return RelevantData(
                    goal = record.mealProgress?.targetCalories,
                    consumed = record.mealProgress?.progressCalories,
                    min = record.mealProgress?.caloriesMinRange,
                    max = record.mealProgress?.caloriesMaxRange
                )
            }
            else -> {
                (target as PlanViewModel)()
                return Unit
            }
        }
    }
}
