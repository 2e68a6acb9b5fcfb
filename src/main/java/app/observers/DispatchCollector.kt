/*
 * Routes values from many unrelated flows to screen-specific handlers through one FlowCollector,
 * choosing the handler by the integer kind fixed at construction and casting owner to the type
 * that kind expects. A kind paired with the wrong owner or value type throws ClassCastException on
 * the first emission, not at construction. Many branches treat null as "no event" and return
 * early. After acting, they reset the source event to null or false so the same value isn't
 * handled twice. Handlers that touch views run on the collector's context, except kind 24, which
 * switches to Dispatchers.Main only for dismissal. Kinds with no branch fall to the default, which
 * hands each Health Connect record to the owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.observers

import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.ReferralCode
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallReferralCodeFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.LoggedDaysStreakFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginEmailFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.NPSOnboardingFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticHistoryFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.GoogleFitIntegrationFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipesBookmark
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RegularItemBookmark
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.SimpleFoodsBookmark
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ProfileActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.ExerciseLevelFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.util.Locale
import bottomsheets.MultipleSelectionBottomSheet
import common.PaywallActionCallback
import confirmation.ConfirmationBottomSheet
import dialogs.PaywallBottomSheet
import dialogs.PlanSettingsBottomSheet
import dialogs.shouldRefreshMeals
import fooddetail.FoodDetailFragment
import app.ui.actions2.animateIn
import app.ui.actions2.setVisible
import app.ui.actions2.showAlertDialog
import helpers.showSnackbar
import app.dialogs2.SpinnerFragment
import menu.MenuFragment
import profile.ProfileViewModel
import rechange.FoodRechangeFragment
import rechange.RecipeRechangeFragment
import recipedetail.RecipeDetailFragment
import referral.ReferralFragment
import results.ReferralCodeCompleted
import results.ReferralCodeResult
import results.ReferralCodeSuccess
import Vc.observeResult
import weight.WeightViewModel
import H1.E0_2
import H1.k
import I0.I_2
import I0.u_2
import I0.x0_2
import I0.L0
import I0.c
import I0.e
import I0.k
import I0.n
import I0.o
import Mc.K_2
import Mc.c0_2
import Mc.i0_2
import W2.M_2
import W2.X
import W2.e
import W2.g0
import W2.h
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

/**
 * Flow collector that dispatches each emitted value to the handler selected by [kind];
 * [owner] is the object that handler acts on.
 */
class DispatchCollector(val owner: Any?, val kind: Int) :
    FlowCollector<Any?> {

    /**
     * The scope argument isn't stored or used; this constructor only pins kind 23 with the fasting
     * history fragment as owner.
     */
    constructor(scope: CoroutineScope, fragment: FasticHistoryFragment) : this(fragment, 23)

    /**
     * Handles kind 24. Null means no pending request and does nothing. True dismisses the sheet on
     * the main dispatcher, suspending emit until that returns. Any non-null value then clears
     * closeEvent so the request is consumed.
     */
    suspend fun onCloseRequested(value: Boolean?) {
        if (value != null) {
            val sheet = owner as ConfirmationBottomSheet
            if (value) {
                withContext(Dispatchers.Main) {
                    sheet.dismiss()
                }
            }
            // This reset also runs for false, so a false emission is consumed without dismissing
            // the sheet.
            sheet.sharedViewModel.closeEvent.value = null
        }
    }

    /**
     * Dispatch depends on kind alone. Each branch casts value and owner to what it needs, so the
     * flow feeding a kind must emit that exact type.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {

            0 -> {
                // The value is cast to a non-null Boolean here, so a null emission throws instead
                // of being skipped as in the Boolean? branches. A false value leaves the button
                // untouched.
                if (value as Boolean) {
                    owner as LoggedDaysStreakFragment
                    // The pending flag is reset first, then the continue button is made visible
                    // and animated in.
                    owner.viewModel.isAnimationPending.value = false
                    owner.binding!!.continueButton.setVisible(true)
                    owner.binding!!.continueButton.animateIn()
                }
            }

            1 -> {
                println("forceCloseMultipleBottomsheet $value")
                // Null returns before the owner cast. False still reaches the reset below, so the
                // shared event is consumed whichever value arrived.
                val close = value as Boolean? ?: return
                owner as MultipleSelectionBottomSheet
                if (close) {
                    owner.dismiss()
                }
                owner.sharedViewModel.forceCloseMultipleBottomSheet.value = null
            }

            2 -> {
                // The emitted string is shown as the snackbar text over the activity root.
                // setMessage(null) then clears it so re-collection doesn't show it again.
                val url = value as String? ?: return
                owner as ProfileActivity
                owner.showSnackbar(owner.binding.root, url, 2131232784, 70)
                owner.viewModel.setMessage(null)
            }

            3 -> {
                val isLoading = value as Boolean? ?: return
                owner as ExerciseLevelFragment
                // The loading event is cleared before acting, for both true and false.
                owner.levelViewModel.setLoading(null)
                if (isLoading) {
                    // The null check keeps at most one spinner, so a repeated true while one is
                    // showing doesn't stack a second dialog.
                    if (owner.loadingDialog == null) {
                        val loadingFragment = SpinnerFragment()
                        owner.loadingDialog = loadingFragment
                        loadingFragment.show(owner.parentFragmentManager, "")
                    }
                } else {
                    // False with no dialog does nothing. After dismissing, the reference is nulled
                    // so the next true creates a fresh spinner.
                    owner.loadingDialog?.let {
                        it.dismiss()
                        owner.loadingDialog = null
                    }
                }
            }

            4 -> {
                // Only true proceeds; null and false are ignored.
                if (value as Boolean? != true) return
                owner as LoginEmailFragment
                val credentials = owner.sharedPreferencesBackup.fetchEmail()
                // With no stored email, whether null or empty, nothing happens and loginEvent
                // stays set. Otherwise the email fills the field and becomes the credentials pair
                // with an empty second half.
                if (credentials != null && credentials.isNotEmpty()) {
                    val pair = Pair(credentials, "")
                    owner.binding!!.emailEditText.setText(credentials)
                    owner.viewModel.credentials = pair
                    // The event is cleared before navigating, as in kind 16, so a repeat emission
                    // can't push the password screen twice.
                    owner.viewModel.loginEvent.value = null
                    val action = androidx.navigation.ActionOnlyNavDirections(R.id.refactor_emailLoginPasswordFragment)
                    androidx.navigation.fragment.NavHostFragment.findNavController(owner).navigate(action)
                }
            }

            5 -> {
                val showPaywall = value as Boolean? ?: return
                owner as PaywallBottomSheet
                // Only false acts. isShowing is dropped before dismissal and the paywall event is
                // then cleared, while true is ignored here.
                if (!showPaywall) {
                    owner.isShowing = false
                    owner.dismiss()
                    owner.sharedViewModel.paywallEvent.value = null
                }
            }

            6 -> {
                // Any non-null value, true or false, runs the dismissal; only null is skipped.
                value as Boolean? ?: return
                owner as PlanSettingsBottomSheet
                // The meal refresh flag is copied onto the meals view model before the sheet
                // closes. The first-time preference is written only while isFirstTime is still
                // true.
                if (owner.mPlanViewmodel.shouldRefreshMeals) {
                    owner.mealsViewModel.needsRefresh = true
                }
                if (owner.isFirstTime) {
                    owner.sharedPreferences.setFirstTime(false)
                }
                owner.dismiss()
                owner.planDialogViewModel.dismissEvent.value = null
            }

            7 -> {
                // Any Number is accepted and converted to Float, so an Int 1 arrives as 1.0f.
                val donePercent = (value as Number).toFloat()
                (owner as E0_2).d.k(donePercent)
            }

            8 -> {
                owner as I_2
                // startStylusHandwriting exists only from API 34. On older devices the emission is
                // ignored, and the value itself is never read.
                if (Build.VERSION.SDK_INT >= 34) {
                    owner.k().startStylusHandwriting(owner.e as View)
                }
            }

            // The emitted value is ignored; every emission triggers the call.
            9 -> {
                (owner as I_2).o()
            }

            10 -> {
                // The value must be a CursorAnchorInfo. It is passed to the input method manager
                // together with the owner's view.
                val anchorInfo = value as CursorAnchorInfo
                owner as u_2
                val inputMethodManager = owner.c.n()
                inputMethodManager.updateCursorAnchorInfo(owner.c.e as View, anchorInfo)
            }

            // Every emission sets L0 to false, whatever the value.
            11 -> {
                (owner as x0_2).L0.value = false
            }

            12 -> {
                // A null or empty list returns without touching the screen or the event.
                val bookmarks = value as List<*>? ?: return
                if (bookmarks.isEmpty()) return
                for (i in bookmarks) {
                    i as RegularItemBookmark
                    owner as FoodRechangeFragment
                    // Acts only when recipe mode is explicitly false (null skips) and the item is
                    // a simple-food bookmark.
                    if (owner.viewModel.isRecipeMode.value == false && i is SimpleFoodsBookmark) {
                        if (i.objectId == i.objectId) {
                            // The lookup reads the view model's current bookmark list for the
                            // shown food, matching by uniqueId or objectId, rather than using the
                            // emitted item. Each qualifying item therefore gives the same result,
                            // and the event is cleared each time.
                            val bookmark = (owner.viewModel.bookmarks.value as Iterable<*>).firstOrNull {
                                it as RegularItemBookmark
                                it is SimpleFoodsBookmark &&
                                    (it.uniqueId == owner.food.uniqueId ||
                                        it.objectId == owner.food.fetchObjectID())
                            }
                            owner.setBookmarked(bookmark != null)
                            owner.viewModel.bookmarkEvent.value = null
                        }
                    }
                }
            }

            13 -> {
                val bookmarks = value as List<*>? ?: return
                if (bookmarks.isEmpty()) return
                for (i in bookmarks) {
                    i as RegularItemBookmark
                    owner as RecipeRechangeFragment
                    // Skips when recipe mode is false or null.
                    if (owner.viewModel.isRecipeMode.value != true) continue

                    // Check if it's a RecipesBookmark
                    if (i !is RecipesBookmark) continue

                    // Matches on recipe objectId. If recipeRechange or its recipe is null, the
                    // right side is null and the comparison runs against null.
                    val isFavoriteRecipe = i.recipe.objectId ==
                            owner.recipeRechange?.recipe?.objectId
                    if (isFavoriteRecipe) {
                        // updateBookmark runs once per matching item, so duplicates in the list
                        // call it repeatedly.
                        owner.updateBookmark(i.recipe)
                    }
                }
            }

            14 -> {
                // A null ReferralCode, or a null code inside it, is treated as an empty code
                // throughout.
                val referralCode = value as ReferralCode?
                owner as ReferralFragment
                // The link is a string resource followed by "ref/" and the code. With no code, it
                // ends in "ref/".
                owner.referralLink = owner.getString(2132018721) + "ref/" + (referralCode?.code ?: "")
                val code = referralCode?.code ?: ""
                owner.referralCode = code
                // Referral info is fetched only for a non-empty code. Its result is observed
                // against the fragment's view lifecycle owner, not the fragment itself.
                if ((referralCode?.code ?: "").isNotEmpty()) {
                    val data = owner.referralViewModel.fetchReferralInfo()
                    val owner2 = owner.viewLifecycleOwner
                    data.observeResult(owner2, DispatchObserver(owner, 10))
                }
                // Locale.ROOT keeps the uppercasing independent of the device locale, so code
                // "ab12" always displays as "AB12".
                owner.binding!!.codeText.text = owner.referralCode.uppercase(Locale.ROOT)
            }

            15 -> {
                val event = value as K_2
                owner as i0_2
                // The emitted event is stored on the owner before the call, which then receives a
                // nested field of that same event.
                owner.h = event
                i0_2.a(
                    owner,
                    event.a.a,
                    c0_2.GENERAL
                )
            }

            16 -> {
                // Any non-null value, false included, finishes the NPS step.
                value as Boolean? ?: return
                owner as NPSOnboardingFragment
                // The event is cleared (npsFinished back to false, which the flow reads as no
                // event) before navigating so a repeat emission can't navigate twice.
                owner.plannerViewModel.npsFinished.value = false
                // The answered flag is persisted before navigation starts.
                owner.mSharedPreferences.setNpsAnswered(true)
                NPSOnboardingFragment.navigateNext(owner)
            }

            17 -> {
                // The list must be non-null. Each element is converted with toWeight and the
                // result replaces weights.value, keeping the emitted order.
                val weightModels = value as List<*>
                val sortedWeights = (owner as WeightViewModel).weights
                val items = weightModels.map { (it as WeightModel).toWeight() }
                sortedWeights.value = items
            }

            18 -> {
                // Tracks currently active interactions. Enter, Focus and Press add themselves,
                // while Exit, Unfocus, Release and Cancel remove the start interaction they
                // reference. Press followed by Release leaves the collection as before, and
                // interaction types not listed are ignored.
                val action = value as Interaction
                @Suppress("UNCHECKED_CAST")
                val interactions = owner as f1.p_2<Interaction>
                when (action) {
                    is HoverInteraction.Enter -> interactions.add(action)
                    is HoverInteraction.Exit -> interactions.remove(action.enter)
                    is FocusInteraction.Focus -> {
                        interactions.add(action)
                    }

                    is FocusInteraction.Unfocus -> {
                        interactions.remove(action.focus)
                    }

                    is PressInteraction.Press -> {
                        interactions.add(action)
                    }

                    is PressInteraction.Release -> {
                        interactions.remove(action.press)
                    }

                    is PressInteraction.Cancel -> {
                        interactions.remove(action.press)
                    }
                }
            }

            19 -> {
                // The flag is only logged. setDraggable(null) clears the event without applying
                // the value.
                val isDraggable = value as Boolean? ?: return
                println("ISDRAGGABLE $isDraggable")
                (owner as FoodDetailFragment).mealsViewModel.setDraggable(null)
            }

            20 -> {
                // Same handling as kind 19, for the recipe detail screen.
                val isDraggable = value as Boolean? ?: return
                println("ISDRAGGABLE $isDraggable")
                (owner as RecipeDetailFragment).mealsViewModel.setDraggable(null)
            }

            21 -> {
                owner as M_2
                // The emitted value isn't read. The call below runs only when this state is not an
                // X.
                val Y: androidx.datastore.core.State<*> = owner.h.g0()
                if (Y !is X) {
                    M_2.e(owner, true)
                }
            }

            22 -> {
                // A null image is ignored.
                val capturedImage = value as androidx.compose.ui.graphics.ImageBitmap? ?: return
                Log.d("SetCapturedImage", "setting")
                owner as MenuFragment
                // The image is converted only while capturedBitmap is null, so later emissions
                // keep showing the first converted bitmap. processCapturedImage still runs on
                // every non-null emission.
                if (owner.capturedBitmap == null) {
                    owner.capturedBitmap = o1.I_2.k(capturedImage)
                }
                owner.binding!!.capturedImageView.setImageBitmap(owner.capturedBitmap)
                val viewModel = owner.mPlanViewmodel
                viewModel.processCapturedImage()
            }

            23 -> {
                // A null list resets fastingHistory to empty but leaves the layouts, adapter and
                // summary untouched.
                val fastingList = value as List<*>?
                println("------ fetch fasting history -------")
                owner as FasticHistoryFragment
                if (fastingList != null) {
                    println("fetch fasting history size -> $fastingList")
                    // Fasts with status "inProgress" are excluded, so three fasts with one in
                    // progress show two entries.
                    val filteredList = fastingList.filter {
                        (it as Fast).status != "inProgress"
                    }
                    owner.fastingHistory = ArrayList(filteredList.map { it as Fast })
                    if (owner.fastingHistory!!.isEmpty()) {
                        // Each visibility check changes a layout only when it isn't already in the
                        // wanted state, so the show/hide calls run only on a real change.
                        if (owner.binding!!.historyLayout.visibility == View.VISIBLE) {
                            owner.binding!!.historyLayout.setVisible(false)
                        }
                        if (owner.binding!!.emptyLayout.visibility != View.VISIBLE) {
                            owner.binding!!.emptyLayout.setVisible(true)
                        }

                        // A fresh empty list is submitted so the adapter drops any previously
                        // shown entries.
                        owner.fastingHistoryAdapter.submitFastingHistoryList(ArrayList())
                    } else {
                        if (owner.binding!!.historyLayout.visibility != View.VISIBLE) {
                            owner.binding!!.historyLayout.setVisible(true)
                        }

                        if (owner.binding!!.emptyLayout.visibility == View.VISIBLE) {
                            owner.binding!!.emptyLayout.setVisible(false)
                        }
                        owner.fastingHistoryAdapter.submitFastingHistoryList(owner.fastingHistory!!)
                    }
                    // The summary is refreshed after both the empty and non-empty cases, but not
                    // on a null list.
                    owner.refreshSummary()
                } else {
                    println("fetch fasting history isEmpty")
                    owner.fastingHistory = ArrayList()
                }
            }

            24 -> {
                // Kind 24 delegates to onCloseRequested.
                onCloseRequested(value as Boolean?)
            }

            25 -> {
                // Same spinner handling as kind 3, driven by the menu shared view model's loading
                // event.
                val isLoading = value as Boolean? ?: return
                owner as GoogleFitIntegrationFragment
                owner.menuSharedViewModel.setLoading(null)
                if (isLoading) {
                    if (owner.loadingDialog == null) {
                        val loadingFragment = SpinnerFragment()
                        owner.loadingDialog = loadingFragment
                        loadingFragment.show(owner.parentFragmentManager, "")
                    }
                } else {
                    owner.loadingDialog?.let {
                        it.dismiss()
                        owner.loadingDialog = null
                    }
                }
            }

            26 -> {
                val response = value as Response<*>
                (owner as ProfileViewModel).responseLiveData.postValue(response)
            }

            27 -> {
                // True rebuilds the views, while false and true both clear setupEvent; null is
                // ignored.
                val cancel = value as Boolean? ?: return
                owner as PayWallFragment
                if (cancel) {
                    owner.setupViews()
                }
                owner.viewModel.setupEvent.value = null
            }

            28 -> {
                val result = value as ReferralCodeResult? ?: return
                owner as PaywallReferralCodeFragment
                // The spinner is dismissed only when it is currently added, for every non-null
                // result.
                if ((owner.lazyPaddingHelper.value as SpinnerFragment).isAdded) {
                    (owner.lazyPaddingHelper.value as SpinnerFragment).dismiss()
                }
                // Only ReferralCodeSuccess leads to further action; any other result stops after
                // the spinner is handled.
                when (result) {
                    is ReferralCodeSuccess -> {
                        val promotionalValue = result.promotionalValue
                        // An influencer code or discount takes precedence, leading straight to
                        // navigation. The premium code is checked only when both are null.
                        if (promotionalValue?.influecerCode != null || promotionalValue?.discount != null) {
                            PaywallReferralCodeFragment.navigateToDestination(owner)
                        } else if (promotionalValue?.premiumCode != null) {
                            val premiumCode = promotionalValue.premiumCode!!
                            // codeResponse 1 shows a dialog with the months count formatted into
                            // its body and an empty cancel label. 0 records a completed result
                            // with null, and any other value does nothing.
                            when (premiumCode.codeResponse) {
                                1 -> {
                                    val title = owner.getString(2132020430)
                                    val body = owner.getString(
                                        2132020431,
                                        premiumCode.months.toString()
                                    )
                                    val affirmative = owner.getString(2132017212)
                                    val affirmativeAction = PaywallActionCallback(owner, 1)
                                    val cancelAction = PaywallActionCallback(owner, 2)
                                    val alertObject = AlertDialogObject(
                                        title = title,
                                        body = body,
                                        affirmative = affirmative,
                                        cancel = "",
                                        affirmativeAction = affirmativeAction,
                                        cancelAction = cancelAction,
                                        closeCross = true
                                    )
                                    owner.showAlertDialog(alertObject)
                                }

                                0 -> {
                                    owner.viewModel.setReferralResult(ReferralCodeCompleted(null))
                                }
                            }
                        }
                    }

                    else -> {
                    }
                }
            }

            else -> {
                // Reached by any kind without a branch, including negative values and values above
                // 28. Each Health Connect record is passed to the owner in list order.
                val media = value as List<androidx.health.connect.client.records.Record>
                for (storyImage in media) {
                    (owner as s3.g_2).C(storyImage)
                }
            }
        }
    }
}
