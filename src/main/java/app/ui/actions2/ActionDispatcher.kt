/*
 * Runs one of a fixed set of small UI actions, chosen by kind, against a single target object. The
 * target is cast to the type the chosen branch expects, so kind and target must be paired
 * correctly at construction. Some branches perform a side effect and return Unit: invoking a
 * callback, navigating, resetting view-model state or starting Google sign-in. The other branches
 * read a value and return it, such as an intent extra, a fragment argument or a list size. Compose
 * callers use dispatch and other callers use invoke, and both take the same path.
 */
package app.ui.actions2

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.callbacks.CallbackAction
import app.coach.CoachArgsSupplier
import app.database.DatabaseViewModel
import app.priveria.ui.FreeTrialActionLambda
import app.priveria.ui.StringActionLambda
import app.mealselection.SelectedMealItem
import app.navigation.UiHelpers
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallReferralCodeFragment as OnboardingFlagFragment
import dialogs.SheetFragment
import app.plansync.PlanSyncMemberFragment
import app.pushnotification.sheet.PushNotificationSheet
import app.recipe.detail.ViewAction
import app.sync.ClickActionRunner
import app.ui.compose2.SettingsNavigationAction
import app.ui.main.DismissViewModelAction
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSyncMember
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallLosingBenefitsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallRestoreSetupMealPlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.freeTrial.FreeTrialNotificationPermissionFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.updateDescription.UpdateDescriptionFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DataPushCustom
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ConfirmYourIdentityFragment
import healthconnect.FitIntegrationDialogFragment
import navigation.l
import g5.c
import g5.d
import g5.e
import g5.j
import g5.m
import androidx.compose.foundation.lazy.layout.j
import androidx.compose.ui.node.invalidateDraw

/**
 * kind is fixed when the object is built, so each instance always runs the same branch; a target
 * whose runtime type does not match that branch makes invoke throw ClassCastException.
 */
class ActionDispatcher(
    private val target: Any,
    private val kind: Int
) : Function0<Any?> {

    /** Runs the action (the composables' onClick form). */
    fun dispatch(): Any? = invoke()

    /**
     * Kinds 0 to 28 each pick their own branch; any other kind, including a negative one, returns
     * target cast to Rect.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = target as BaseFragment
                // Cooking mode is switched off in both the shared preferences and the plan view
                // model's live value before the navigation step, so the reset holds even when
                // navigation fails.
                fragment.mSharedPreferences.setCookingMode(false)
                fragment.mPlanViewmodel.cookingModeEnabled.value = false
                try {
                    // Any exception from finding the controller or navigating is printed and
                    // swallowed, and the branch still returns Unit.
                    UiHelpers.findNavController(fragment).l(2131365051, null, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return Unit
            }

            1 -> {
                val dialog = target as FitIntegrationDialogFragment
                dialog.dismiss()
                return Unit
            }

            2 -> {
                val sheetFragment = target as PushNotificationSheet
                // On API 33 and above the DataPushCustom is read through a helper call; below that
                // it is read with the deprecated getSerializable under ARGS_DATA_PUSH_CUSTOM,
                // where a value of another type becomes null. The closing non-null cast throws
                // when the arguments or the entry are missing.
                return sheetFragment.arguments?.let { args ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        com.google.android.recaptcha.internal.a_2.C(args) as DataPushCustom?
                    } else {
                        @Suppress("DEPRECATION")
                        val serializable = args.getSerializable("ARGS_DATA_PUSH_CUSTOM")
                        (serializable as? DataPushCustom)
                    }
                } as DataPushCustom
            }

            3 -> return yl.o_2.a(
                (target as yl.h_2).c()
            ) as app.flow2.M0_2

            4 -> return (target as l0.y1_2).q
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val entries = target as Array<l5.l>
                // copyOf hands the callee a fresh array, so target itself is never passed on.
                return l5.g_2(
                    T0.t_2.A(*entries.copyOf()) as androidx.compose.runtime.snapshots.SnapshotStateList<androidx.navigation3.runtime.NavKey>
                )
            }

            6 -> {
                // Leaves the database view model in search mode with no meal selected.
                val viewModel = target as DatabaseViewModel
                viewModel.setSearchFlag(true)
                viewModel.setSelectedMealItem(SelectedMealItem.NONE)
                return Unit
            }

            // Kinds 7, 8, 13, 14, 17, 22, 23, 24 and 25 only call the target as a callable,
            // discard its result and return Unit.
            7 -> {
                (target as ViewAction).invoke()
                return Unit
            }

            8 -> {
                (target as ClickActionRunner).invoke()
                return Unit
            }

            // Returns whatever planData holds at this moment, without observing it for later
            // changes.
            9 -> return (target as SheetFragment).mPlanViewmodel.planData.value
            10 -> {
                // Kinds 10, 11 and 18 read a boolean extra from the host activity's intent. A
                // detached fragment, a missing intent or a missing extra all give false.
                val fragment = target as PaywallLosingBenefitsFragment
                val intent = fragment.activity?.intent
                return intent?.getBooleanExtra("FROM_REDO_PLAN", false)
                    ?: false
            }

            11 -> {
                val fragment = target as PaywallRestoreSetupMealPlanFragment
                val intent = fragment.activity?.intent
                return intent?.getBooleanExtra("FROM_REDO_PLAN", false)
                    ?: false
            }

            12 -> {
                val onSelectPlan = target as StringActionLambda
                // The callback always receives the same fixed id, P1M_free_trial, whatever screen
                // triggers it.
                onSelectPlan.invoke("P1M_free_trial")
                return Unit
            }

            13 -> {
                (target as FreeTrialActionLambda).invoke()
                return Unit
            }

            14 -> {
                (target as ViewAction).invoke()
                return Unit
            }

            15 -> {
                // Navigates to the family plan join success destination through its deep link
                val navController = target as androidx.navigation.NavController
                // The URI is built from the navigation library's android-app scheme plus the
                // destination name priveRiaJoinSuccess, and the same URI later goes into the
                // synthesized intent.
                val supportUri = Uri.parse("android-app://androidx.navigation/" + "priveRiaJoinSuccess")
                val fallbackRequest = ai.g_2(supportUri, null, null, 20)
                val rootGraph = navController.c!!
                // If nothing in the graph matches the request, an IllegalArgumentException naming
                // the request and the graph is thrown, so this deep link must exist in the graph.
                val matchedFallback = rootGraph.j(fallbackRequest)
                    ?: throw IllegalArgumentException(
                        "Navigation destination that matches request $fallbackRequest cannot be found in the" +
                                " navigation graph ${navController.c}"
                    )
                val destination = matchedFallback.d
                // An empty Bundle is used when the call returns null. The intent carrying the URI
                // is stored under the key NavController uses for the deep-link intent, so the
                // destination sees it as if a real deep link had opened it.
                val fallbackArguments = destination.e(matchedFallback.e) ?: Bundle()
                val intent = Intent().setDataAndType(supportUri, null).setAction(null)
                fallbackArguments.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
                navController.m(destination, fallbackArguments, null)
                return Unit
            }

            // Returns the element count only; as List<*> checks nothing about the element types.
            16 -> return (target as List<*>).size
            17 -> {
                (target as CallbackAction).invoke()
                return Unit
            }

            18 -> {
                val fragment = target as OnboardingFlagFragment
                val intent = fragment.activity?.intent
                return intent?.getBooleanExtra("FROM_ONBOARDING", false)
                    ?: false
            }

            19 -> {
                val sheetFragment = target as PlanSyncMemberFragment
                // Follows the same pattern as kind 2, using PlanSyncMember and
                // ARGS_PLAN_SYNC_MEMBER. The !! throws NullPointerException when the arguments or
                // the member are absent.
                return sheetFragment.arguments?.let { args ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        l3.k_2.n(args) as PlanSyncMember?
                    } else {
                        @Suppress("DEPRECATION")
                        val serializable = args.getSerializable("ARGS_PLAN_SYNC_MEMBER")
                        (serializable as? PlanSyncMember)
                    }
                }!!
            }

            20 -> {
                val fragment = target as FreeTrialNotificationPermissionFragment
                val args = fragment.arguments
                val key = "startView"
                // Missing arguments or a missing startView key give an empty string, never null.
                val id = args?.getString(key)
                return id ?: ""
            }

            21 -> {
                (target as androidx.compose.foundation.lazy.layout.b_2).j?.let { it.invalidateDraw() }
                return Unit
            }

            22 -> {
                (target as CoachArgsSupplier).invoke()
                return Unit
            }

            23 -> {
                (target as ClickActionRunner).invoke()
                return Unit
            }

            24 -> {
                (target as SettingsNavigationAction).invoke()
                return Unit
            }

            25 -> {
                (target as DismissViewModelAction).invoke()
                return Unit
            }

            26 -> {
                val fragment = target as UpdateDescriptionFragment
                val intent = fragment.activity?.intent
                // Unlike the boolean readers, this returns null when the activity, the intent or
                // the ARGS_FEATURE_ID extra is missing.
                return intent?.getStringExtra("ARGS_FEATURE_ID")
            }

            27 -> {
                val fragment = target as ChangeProviderFragment
                // Kinds 27 and 28 sign out of the Google client before launching its sign-in
                // intent. The try only catches exceptions thrown while starting signOut, not a
                // failed result of the Task it returns, and the sign-in intent is launched either
                // way.
                val mGoogleSignInClient: GoogleSignInClient =
                    GoogleSignIn.getClient(fragment.requireActivity(), fragment.mGoogleSignInOptions)
                try {
                    mGoogleSignInClient.signOut()
                } catch (e: Exception) {
                    Log.e("Error", "fail", e)
                }
                val signInIntent = mGoogleSignInClient.signInIntent
                // The sign-in result is delivered to the callback registered with
                // activityResultLauncher, not to this method.
                fragment.activityResultLauncher.launch(signInIntent)
                return Unit
            }

            28 -> {
                val fragment = target as ConfirmYourIdentityFragment
                val mGoogleSignInClient2: GoogleSignInClient =
                    GoogleSignIn.getClient(fragment.requireActivity(), fragment.mGoogleSignInOptions)
                try {
                    mGoogleSignInClient2.signOut()
                } catch (e: Exception) {
                    Log.e("Error", "fail", e)
                }
                val signInIntent2 = mGoogleSignInClient2.signInIntent
                // Follows the same flow as kind 27, but the result goes to signInLauncher.
                fragment.signInLauncher.launch(signInIntent2)
                return Unit
            }

            else -> return target as androidx.compose.ui.geometry.Rect
        }
    }
}
