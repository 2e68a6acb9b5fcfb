/*
 * Runs one of four profile-screen actions when invoked with a value, chosen by the kind given at
 * construction. Kind 0 opens the fasting screen, kinds 1 and 2 open the coach chat or its paywall,
 * and any other kind rebuilds the compose content for an open-view request. Every branch reads
 * state from the ProfileFragment it holds, such as its user view model, launchers and view
 * binding, so it must run while that fragment is attached and has a view. Kind 0 and the fallback
 * branch dereference that state with !!, so they throw when it is null.
 */
package profile.actions

import android.content.Intent
import android.os.Bundle
import chat.ChatSource
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.OpenViewData
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progress.profile.ProfileFragment
import composable.ComposableBlock
import app.dialog.setContent
import helpers.launchPaywall
import transitions.ActivityTransitionOptions
import app.holder.UtilityProvider

// Shared callback for the profile screen; kind selects the action to run.
class ProfileCallback(val fragment: ProfileFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Any Boolean, true or false, goes on to the launch. A null or non-Boolean value
                // makes kind 0 do nothing.
                val isCompleted = value as? Boolean
                if (isCompleted != null) {
                    val intent = Intent(fragment.requireActivity(), FasticActivity::class.java)
                    val transitionOptions = ActivityTransitionOptions.makeCustomAnimation(com.dalrivo.technologies.Draleto.R.anim.slide_in_right, fragment.buildComposeParams().fragment!!.requireActivity())
                    // When the user's preferences have no fast preferences yet, the extra asks the
                    // fasting screen to force onboarding. The !! calls throw if the view model or
                    // its preferences are null.
                    if (fragment.mUserViewModel!!.run {
                            preferences!!.run {
                                fastPreferences == null
                            }
                        }) intent.putExtra("IS_FORCING_ONBOARDING", true)
                    intent.putExtra("IS_FROM_SETTINGS", true)
                    intent.putExtra("CUSTOM_ANIMATION", true)
                    // The intent goes through the fragment's pickImageLauncher with the slide-in
                    // options built above. The progress view model is reset as soon as the launch
                    // is requested, not when a result comes back.
                    fragment.pickImageLauncher.launch(intent, transitionOptions)
                    fragment.progressViewModel.value.reset(null)
                }
            }
            // Kinds 1 and 2 behave the same. Premium users open the coach chat, and others get the
            // "DRALETO_COACH" paywall with source SETTINGS.
            1 -> if (fragment.mUserViewModel?.isPremium == true) {
                fragment.startActivity(UtilityProvider.newCoachIntent(fragment.requireContext(), source = ChatSource.SETTINGS))
            } else {
                val intent = Intent(fragment.requireContext(), PayWallActivity::class.java)
                intent.putExtra("SHOW_CUSTOM_PAYWALL", "CUSTOM_PAYWALL_DRALETO_COACH")
                intent.putExtra("ARGS_SOURCE", ChatSource.SETTINGS)
                fragment.launchPaywall(paywallName = "DRALETO_COACH", intent = intent)
            }
            2 -> if (fragment.mUserViewModel?.isPremium == true) {
                fragment.startActivity(UtilityProvider.newCoachIntent(fragment.requireContext(), source = ChatSource.SETTINGS))
            } else {
                val intent = Intent(fragment.requireContext(), PayWallActivity::class.java)
                intent.putExtra("SHOW_CUSTOM_PAYWALL", "CUSTOM_PAYWALL_DRALETO_COACH")
                intent.putExtra("ARGS_SOURCE", ChatSource.SETTINGS)
                fragment.launchPaywall(paywallName = "DRALETO_COACH", intent = intent)
            }
            else -> {
                // The cast throws if value is neither null nor OpenViewData.
                val open = value as OpenViewData?
                println("SETTINGS OPEN VIEW -> $open")
                // A null value also passes this check, because null is not equal to the empty
                // string, and then openView is stored as null. Only an empty openViewId skips the
                // rebuild.
                if (open?.openViewId != "") {
                    val bundle = Bundle()
                    bundle.putString("openView", open?.openViewId)
                    // This replaces the fragment's whole arguments bundle, so any earlier
                    // arguments are dropped before ShareDayMealsContent kind 3 is bound to the
                    // compose view.
                    fragment.arguments = bundle
                    val compo = ShareDayMealsContent(fragment, 3)
                    val compositionBinder =
                        ComposableBlock(
                            135184627, compo, true
                        )
                    fragment.binding!!.composeView.setContent(compositionBinder)
                }
            }
        }
    }
}
