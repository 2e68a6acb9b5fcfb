/*
 * Routes click events for many unrelated screens through one listener class that is keyed by an
 * integer code. Each instance holds a target object and a type number, and onClick uses the number
 * to choose which branch runs. Each branch casts the target to the one class it expects, so
 * pairing a code with the wrong target throws ClassCastException at click time, not at
 * construction. Any code above 28 falls through to the email-visibility branch. The listener keeps
 * no state of its own beyond those two fields and relies on state held by each target.
 */
package app.ui.listeners

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import app.callbacks.DialogCallback
import app.comparators.ControlsLayoutManager
import app.comparators.OptionViewHolder
import app.comparators.OptionsDialog
import app.comparators.TrackOptionsAdapter
import safety.CrashGuard
import app.data.preferences.AppPreferences
import androidx.media3.common.Player
import lg.NotificationViewModel as ComponentBase
import app.ui.helpers2.WeekdayPickerBottomSheet as LoadingIndicatorItem
import app.fasting.SuccessFastingBottomSheetBase
import extensions.LiveDataExtensions as LiveDataUtils
import androidx.navigation.fragment.NavHostFragment
import app.navigation.UiHelpers
import app.observers.LiveDataObserver2
import app.paywall2.SubscriptionFragmentSupplier
import app.plan.ui.PlanAdapter
import app.plan.ui.PlanSyncBannerViewHolder
import app.pushnotification.sheet.PushNotificationSheet
import app.recipes.coroutines.AvailableRecipesFragment
import app.tallaria.TallariaTranslateBottomSheet
import app.sheets.HintBottomSheet
import app.sheets.InfoBottomSheet
import app.tips.DetailsSheet
import app.tips.NoticeSheet
import app.tips.SummarySheet
import androidx.media3.common.TrackSelectionParameters
import app.tracks.TrackParamsBuilder
import app.ui.actions2.ViewUtils
import actions.ActionListener
import account.AccountViewModel as AlertActionListener
import com.facebook.S_2
import com.facebook.e
import com.facebook.f
import com.facebook.g
import com.facebook.internal.WebDialog as Q_2
import com.facebook.login.widget.LoginButton
import com.facebook.login.a0
import com.google.android.material.datepicker.Y
import com.facebook.FacebookButtonBase as p_2
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Interest
import com.dalrivo.technologies.Draleto.refactor.ui.activities.WebViewOnboardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFreeTrialFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallLosingBenefitsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.SubscriptionExpiredAndCancelFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.freeTrial.YourFreeTrialExpiredFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.TallariaResponse
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.AppearanceFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.UpdateEmailFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.onboarding.views.TeamsInterestFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamChat.TeamViewImage

/**
 * The target's runtime class must match what the branch for this type casts to; for example, type
 * 0 needs a TallariaResultsAdapter and type 20 needs a SuccessFastingBottomSheetBase.
 */
class ClickHandler(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    /**
     * Every branch runs synchronously on the clicked view's thread; only the button-login branch
     * catches its own exceptions, so failures in other branches propagate to the caller.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val adapter: TallariaResultsAdapter = target as TallariaResultsAdapter
                val sheet: TallariaTranslateBottomSheet = TallariaTranslateBottomSheet()
                val bundle: Bundle = Bundle()
                val response: TallariaResponse? = adapter.tallariaResponse
                // When the adapter has no response, the bundle stays empty and the sheet is still
                // shown without a "data" argument.
                if (response != null) {
                    bundle.putSerializable("data", response)
                }

                sheet.setArguments(bundle)
                val tag: String = "TallariaLogBottomSheet"
                // The sheet is attached through the fragment's child manager, so its lifetime
                // follows that fragment rather than the activity.
                sheet.show(adapter.fragment.getChildFragmentManager(), tag)
            }

            1 -> {
                val button: LoginButton = target as LoginButton
                // If CrashGuard has blocked the base button class, the click is dropped entirely,
                // including the listener forwarding below.
                if (CrashGuard.isBlocked(p_2::class.java)) {
                    return
                }
                try {
                    val context: Context = button.context
                    // This inner try keeps a failure in the event-logging step from stopping the
                    // forwarding to g or f below; the error is reported against the button
                    // instance.
                    if (!CrashGuard.isBlocked(button)) {
                        try {
                            val logger = com.facebook.appevents.k_2(context, null as String?)
                            val eventName = button.e
                            if (S_2.b()) {
                                logger.f(null, eventName)
                            }
                        } catch (throwable: Throwable) {
                            CrashGuard.handle(button, throwable)
                        }
                    }

                    // At most one delegate runs: g takes priority, and f is used only when g is
                    // null; if both are null the click does nothing further.
                    if (button.g != null) {
                        button.g!!.onClick(view)
                    } else if (button.f != null) {
                        button.f!!.onClick(view)
                    }
                } catch (throwable: Throwable) {
                    // Any failure outside the inner logging block is reported against the base
                    // button class instead of being rethrown.
                    CrashGuard.handle(p_2::class.java, throwable)
                }
            }

            2 -> {
                val dialog: Q_2 = target as Q_2
                dialog.cancel()
            }

            3 -> {
                val loginHandler = target as com.facebook.login.j_2
                loginHandler.a0()
            }

            4 -> {
                val picker = target as com.google.android.material.datepicker.l
                picker.Y()
                throw NullPointerException()
            }

            5 -> {
                val dialog: OptionsDialog = target as OptionsDialog
                // Flips the dialog's current toggle state, so two clicks restore the original
                // value.
                dialog.updateToggle(!dialog.toggleState)
            }

            6 -> {
                val dialog: OptionsDialog = (target as TrackOptionsAdapter).dialog
                val player = dialog.player
                // If there is no player or it rejects command 29, nothing changes and the settings
                // popup stays open.
                if (player != null && (player as Player).isCommandAvailable(29)) {
                    val currentParams = (dialog.player as Player).trackSelectionParameters

                    val samePlayer = dialog.player
                    val builder = TrackParamsBuilder(currentParams as TrackSelectionParameters)
                    // Clearing overrides of track type 1 and re-enabling that type returns it to
                    // automatic selection; the new parameters replace the player's current ones
                    // only through the setter below.
                    builder.clearOverridesOfType(1)
                    builder.setTypeDisabled(1, false)
                    val updatedParams = builder.build()
                    (samePlayer as Player).trackSelectionParameters = updatedParams

                    // Row 1 of the settings list gets a new subtext so the popup reflects the
                    // reset selection the next time it is shown.
                    val subtext: String = dialog.getResources().getString(2132018461)
                    dialog.settingsAdapter.subtexts[1] = subtext
                    dialog.settingsPopup.dismiss()
                }
            }

            7 -> {
                val holder: OptionViewHolder = target as OptionViewHolder
                // Position 0 opens the primary option list and position 1 the secondary list, both
                // anchored at the dialog's anchor view; any other position, including
                // RecyclerView.NO_POSITION (-1), just closes the popup.
                val position: Int = holder.bindingAdapterPosition
                val dialog: OptionsDialog = holder.dialog
                val viewCalories: View = dialog.anchorView
                if (position == 0) {
                    dialog.showOptions(
                        dialog.primaryOptions,
                        viewCalories
                    )
                } else if (position == 1) {
                    dialog.showOptions(
                        dialog.secondaryOptions,
                        viewCalories
                    )
                } else {
                    dialog.settingsPopup.dismiss()
                }
            }

            8 -> {
                val dialog: OptionsDialog = (target as TrackOptionsAdapter).dialog
                val player = dialog.player
                // The same availability gate as type 6 applies: without a player, or with command
                // 29 unavailable, the popup is left open and nothing is reset.
                if (player != null && (player as Player).isCommandAvailable(29)) {
                    val currentParams = (dialog.player as Player).trackSelectionParameters

                    val samePlayer = dialog.player
                    val builder = TrackParamsBuilder(currentParams as TrackSelectionParameters)
                    // For track type 3 this removes overrides and resets the preferred languages,
                    // roles and flags, so selection falls back to the builder's defaults.
                    builder.clearOverridesOfType(3)
                    builder.resetLanguages()
                    builder.resetRoles()
                    builder.resetFlags()
                    val updatedParams = builder.build()
                    (samePlayer as Player).trackSelectionParameters = updatedParams

                    dialog.settingsPopup.dismiss()
                }
            }

            9 -> {
                val layoutManager: ControlsLayoutManager = target as ControlsLayoutManager
                // The auto-hide timeout is reset first, so the controls stay visible while the
                // expand or collapse animation plays; any other view id only resets the timeout.
                layoutManager.resetTimeout()
                if (view.getId() == 2131363444) {
                    layoutManager.expandAnimator.start()
                } else if (view.getId() == 2131363443) {
                    layoutManager.collapseAnimator.start()
                }
            }

            10 -> {
                val recipesFragment: AvailableRecipesFragment = target as AvailableRecipesFragment
                // The vibration call receives the current phone-vibration preference, and the
                // fragment is notified afterwards.
                ViewUtils.vibrate(
                    recipesFragment,
                    ((recipesFragment.preferences.value as AppPreferences).isPhoneVibrationEnabled())
                )
                recipesFragment.onPreferenceApplied()
            }

            11 -> {
                val webViewOnboardingActivity: WebViewOnboardingActivity = target as WebViewOnboardingActivity
                webViewOnboardingActivity.finish()
            }

            12 -> {
                val infoSheet: InfoBottomSheet = target as InfoBottomSheet
                infoSheet.dismiss()
            }

            13 -> {
                val hintSheet: HintBottomSheet = target as HintBottomSheet
                hintSheet.dismiss()
            }

            14 -> {
                val pushNotificationSheet: PushNotificationSheet = target as PushNotificationSheet
                pushNotificationSheet.dismiss()
            }

            15 -> {
                val item: LoadingIndicatorItem = target as LoadingIndicatorItem
                // One flag per checkbox: 1 when checked, 0 otherwise
                val items = ArrayList<Int>()
                items.add(
                    if (item.binding!!.firstOption.isChecked()) 1 else 0
                )
                items.add(
                    if (item.binding!!.secondOption.isChecked()) 1 else 0
                )
                items.add(
                    if (item.binding!!.thirdOption.isChecked()) 1 else 0
                )
                items.add(
                    if (item.binding!!.fourthOption.isChecked()) 1 else 0
                )
                items.add(
                    if (item.binding!!.fifthOption.isChecked()) 1 else 0
                )
                items.add(
                    if (item.binding!!.sixthOption.isChecked()) 1 else 0
                )
                items.add(
                    if (item.binding!!.seventhOption.isChecked()) 1 else 0
                )

                // Nothing is posted when every box is unchecked, so the view model keeps its
                // previous selection.
                if (items.contains(1)) {
                    val tag: String? = item.getTag()
                    if (tag != null) {
                        // The hash switch narrows the candidates and the string equality check
                        // confirms the match, so a colliding tag cannot post to the wrong
                        // LiveData; tags other than "WEIGHT" and "BODYMEASURES" post nothing.
                        when (tag.hashCode()) {
                            -1738262920 -> {
                                if (tag == "WEIGHT") {
                                    (item.viewModel.value as ComponentBase).weightSelection.postValue(items)
                                }
                            }

                            1377396343 -> {
                                if (tag == "BODYMEASURES") {
                                    (item.viewModel.value as ComponentBase).bodyMeasuresSelection.postValue(items)
                                }
                            }
                        }
                    }
                }

                // The sheet is dismissed only when it is shown as a dialog, whether or not a
                // selection was posted.
                if (item.getShowsDialog()) {
                    item.dismiss()
                }
            }

            16 -> {
                val payWallFreeTrialFragment: PayWallFreeTrialFragment = target as PayWallFreeTrialFragment
                val language: String? = payWallFreeTrialFragment.mUserViewModel?.language
                val build: Uri?
                if (language == "ES") {
                    build = Uri.parse("https://support.google.com/googleplay/answer/1267137?hl=es&co=GENIE.Platform%3DAndroid")
                } else build = Uri.parse("https://support.google.com/googleplay/answer/1267137?hl=en&co=GENIE.Platform%3DAndroid")

                val intent: Intent = Intent(Intent.ACTION_VIEW, build)
                payWallFreeTrialFragment.startActivity(intent)
            }

            17 -> {
                val paywallLosingBenefitsFragment: PaywallLosingBenefitsFragment = target as PaywallLosingBenefitsFragment
                // The dismissal is logged only when skipTracking is false, and the back stack is
                // popped in both cases.
                if (!(paywallLosingBenefitsFragment.skipTracking.value as Boolean)) {
                    paywallLosingBenefitsFragment.draletoAnalyticsManager.logLosingBenefitsDismissed(true)
                }
                UiHelpers.findNavController(paywallLosingBenefitsFragment).popBackStack()
            }

            18 -> {
                val subscriptionExpiredAndCancelFragment: SubscriptionExpiredAndCancelFragment = target as SubscriptionExpiredAndCancelFragment
                // In the expired state a confirmation alert is built from four string resources;
                // otherwise the cancellation request is sent at once.
                if (subscriptionExpiredAndCancelFragment.shouldShowExpiredState()) {
                    val string: String = subscriptionExpiredAndCancelFragment.requireContext().getString(2132021216)
                    val string2: String = subscriptionExpiredAndCancelFragment.requireContext().getString(2132021218)
                    val string3: String = subscriptionExpiredAndCancelFragment.requireContext().getString(2132021217)
                    val string4: String = subscriptionExpiredAndCancelFragment.requireContext().getString(2132021219)
                    ViewUtils.showAlertDialog(
                        subscriptionExpiredAndCancelFragment,
                        AlertDialogObject(
                            string,
                            string2,
                            negativeButtonText = string3,
                            positiveButtonText = string4,
                            onClickListenerNegativeButton = { SubscriptionFragmentSupplier(subscriptionExpiredAndCancelFragment, 3).invoke() },
                            onClickListenerPositiveButton = DialogCallback(19)
                        ),
                        false,
                        6
                    )
                } else {
                    // Missing arguments or keys become empty strings, so cancelSubscription always
                    // receives non-null values.
                    val answer: String = subscriptionExpiredAndCancelFragment.getArguments()?.getString("ARGS_ANSWER") ?: ""
                    val commentary: String = subscriptionExpiredAndCancelFragment.getArguments()?.getString("ARGS_COMENTARY") ?: ""
                    // Loading is switched on before the request starts; turning it off is left to
                    // the observer that receives the result.
                    ViewUtils.setLoading(subscriptionExpiredAndCancelFragment, true)
                    println("asnwer $answer")
                    // Observing with the view lifecycle owner stops delivery once the fragment's
                    // view is destroyed, so the result is dropped if the user has already left.
                    LiveDataUtils.observe(
                        (subscriptionExpiredAndCancelFragment.viewModel.value as AlertActionListener).cancelSubscription(answer, commentary),
                        subscriptionExpiredAndCancelFragment.getViewLifecycleOwner(),
                        LiveDataObserver2(subscriptionExpiredAndCancelFragment, answer, 25)
                    )
                }
            }

            19 -> {
                @Suppress("UNCHECKED_CAST")
                val function0: () -> Any? = target as () -> Any?
                function0.invoke()
            }

            20 -> {
                val baseSuccessFastingBottomSheet: SuccessFastingBottomSheetBase = target as SuccessFastingBottomSheetBase
                // Both flags are read from lazy values. When both are true, setResult(100) runs
                // twice with the same code before finish, and the activity is null-checked each
                // time.
                if (baseSuccessFastingBottomSheet.shouldSetResult.value as Boolean) {
                    val activity: Activity? = baseSuccessFastingBottomSheet.getActivity()
                    if (activity != null) {
                        activity.setResult(100)
                    }
                }

                if (baseSuccessFastingBottomSheet.shouldFinish.value as Boolean) {
                    val activity2: Activity? = baseSuccessFastingBottomSheet.getActivity()
                    if (activity2 != null) {
                        activity2.setResult(100)
                    }
                    val activity3: Activity? = baseSuccessFastingBottomSheet.getActivity()
                    if (activity3 != null) {
                        activity3.finish()
                    }
                }

                // The sheet is dismissed on every click, whatever the flags are.
                baseSuccessFastingBottomSheet.dismiss()
            }

            21 -> {
                (target as DetailsSheet).dismiss()
            }

            22 -> {
                (target as NoticeSheet).dismiss()
            }

            23 -> {
                (target as SummarySheet).dismiss()
            }

            24 -> {
                val appearanceFragment: AppearanceFragment = target as AppearanceFragment
                NavHostFragment.findNavController(appearanceFragment).popBackStack()
            }

            25 -> {
                run {
                    val teamsInterestFragment: TeamsInterestFragment = target as TeamsInterestFragment
                    // A disabled continue button makes the click a no-op, so neither a submit nor
                    // the message happens.
                    if (teamsInterestFragment.binding!!.continueButton.isEnabled()) {
                        val arrayList = teamsInterestFragment.interests
                        val iterator: Iterator<Interest> = arrayList.iterator()
                        while (iterator.hasNext()) {
                            // The first interest whose state is true triggers a single submit, and
                            // the return leaves onClick so the message below is skipped.
                            if (iterator.next().state) {
                                teamsInterestFragment.submitInterests()
                                return
                            }
                        }
                        // This is reached only when no interest is selected, including when the
                        // list is empty.
                        ViewUtils.showMessage(
                            teamsInterestFragment,
                            teamsInterestFragment.getString(2132020317)
                        )
                    }
                }
            }

            26 -> {
                val yourFreeTrialExpiredFragment: YourFreeTrialExpiredFragment = target as YourFreeTrialExpiredFragment
                val language: String? = yourFreeTrialExpiredFragment.mUserViewModel?.language
                val build: Uri?
                if (language == "ES") {
                    build = Uri.parse("https://support.google.com/googleplay/answer/1267137?hl=es&co=GENIE.Platform%3DAndroid")
                } else build = Uri.parse("https://support.google.com/googleplay/answer/1267137?hl=en&co=GENIE.Platform%3DAndroid")

                val intent: Intent = Intent(Intent.ACTION_VIEW, build)
                yourFreeTrialExpiredFragment.startActivity(intent)
            }

            27 -> {
                val teamViewImage: TeamViewImage = target as TeamViewImage
                teamViewImage.finish()
            }

            28 -> {
                val m: PlanSyncBannerViewHolder = target as PlanSyncBannerViewHolder
                val planAdapter: PlanAdapter = m.planAdapter
                val rootController: PlanAdapter = planAdapter

                // Both calls dereference composeParams.fragment with !!, so a null fragment there
                // throws before the animation starts.
                ViewUtils.setLoading(rootController.composeParams.fragment!!, true)
                ViewUtils.setBusy(rootController.composeParams.fragment!!, true)

                val xDisclamer: ImageView = m.binding.syncIcon
                val imageViewNotificationAlertIcon: ImageView = xDisclamer
                val decelerateInterpolator: DecelerateInterpolator = DecelerateInterpolator()
                // The sync icon turns exactly once from 0 to 360 degrees over 550 ms and slows
                // toward the end; since the repeat count is 0, the RESTART mode has no effect.
                val ofFloat: ObjectAnimator = ObjectAnimator.ofFloat(
                    imageViewNotificationAlertIcon,
                    "rotation",
                    0.0f,
                    360f
                )
                ofFloat.setDuration(550L)
                ofFloat.setRepeatCount(0)
                ofFloat.setInterpolator(decelerateInterpolator)
                ofFloat.setRepeatMode(ValueAnimator.RESTART)
                ofFloat.start()

                val hostFragment = planAdapter.fragment
                // The click is forwarded only when the adapter has a fragment, and that fragment
                // must implement ActionListener or the cast throws.
                if (hostFragment != null) {
                    (hostFragment as ActionListener).onClick(view)
                }
            }

            else -> {
                run {
                    val updateEmailFragment: UpdateEmailFragment = target as UpdateEmailFragment
                    // 144 equals InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, the value the
                    // else branch writes, so each click switches between hidden and visible text
                    // and swaps the toggle icon to match.
                    if (updateEmailFragment.binding!!.confirmEmailInput.inputType == 144) {
                        updateEmailFragment.binding!!.confirmEmailInput.inputType = InputType.TYPE_CLASS_TEXT or
                                InputType.TYPE_TEXT_VARIATION_PASSWORD
                        updateEmailFragment.binding!!.toggleVisibility.setImageResource(2131233602)
                    } else {
                        updateEmailFragment.binding!!.confirmEmailInput.inputType =
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        updateEmailFragment.binding!!.toggleVisibility.setImageResource(2131233603)
                    }
                    // Setting the input type can move the cursor, so it is placed after the last
                    // character again.
                    updateEmailFragment.binding!!.confirmEmailInput.setSelection(updateEmailFragment.binding!!.confirmEmailInput.text.length)
                }
            }
        }
    }
}
