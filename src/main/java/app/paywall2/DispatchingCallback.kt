/*
 * Routes many unrelated Android, camera, media and messaging callbacks through one class. Each
 * instance holds an immutable target and an integer kind, and each interface method casts target
 * to the type its branch needs. onApplyWindowInsets, onActivityResult and attachCompleter switch
 * on kind, and their else branch catches every value not listed. timeUsToTargetTime, apply, b and
 * then ignore kind and use target alone. Callers must pair each kind with a target of the matching
 * type and register the instance only where that kind is handled, or a cast throws
 * ClassCastException.
 */
package app.paywall2

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFreeTrialFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallLosingBenefitsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallRestoreSetupMealPlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.SubscriptionExpiredAndCancelFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.freeTrial.FreeTrialNotificationPermissionFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.specialOffer.PayWallSpecialOfferFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.specialOffer.PayWallSwitchOneYearCancellingFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ConfirmYourIdentityFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.NewPasswordProviderFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription.CancelationFormLinkFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription.ShowBenefitsLostFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.onboarding.views.TeamsOnboardingFragment
import com.dalrivo.technologies.Draleto.databinding.FragmentPaywallSwitchOneYearCancellingIncludeHolderBinding as HeaderViews
import helpers.LayoutHelpers
import livedata.LiveDataExt
import app.helpers.PermissionsManager
import notifications.VersionInfo
import observers.ChangeProviderObserver
import observers.NewPasswordObserver
import planscreen.PlanScreenFragment
import app.locale.ProviderType
import app.ui.actions2.ViewUtils
import jb.l
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/** Shared callback whose behaviour is picked by [kind]; [target] is the object it acts on. */
class DispatchingCallback(
    val target: Any,
    val kind: Int,
) : ActivityResultCallback<Any?>,
    OnApplyWindowInsetsListener,
    q4.k_2,
    androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>,
    Continuation<Bundle, String>,
    flac.SeekTimestampConverter,
    androidx.camera.core.impl.utils.futures.AsyncFunction<Any?, Any?> {

    /**
     * The processor becomes target and kind is fixed to 25, which is the branch of attachCompleter
     * that casts target to CaptureConfig.Builder (the still capture's request builder).
     */
    constructor(pipeline: app.dispatch5.H_2, processor: androidx.camera.core.impl.CaptureConfig.Builder) : this(processor, 25)

    /**
     * Each branch sets margins from the current insets by plain assignment, never adding to the
     * old margin, so repeated dispatches on the same views settle to the same layout. Branches
     * that return insets unchanged leave them for child views. Those returning
     * WindowInsetsCompat.CONSUMED stop the insets from reaching this view's children. Every branch
     * dereferences the fragment's binding with !!, so the listener must not fire once the binding
     * is null.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            2 -> {
                // Offsets both the image top and the button bottom, and returns the insets
                // untouched so child views can still apply them.
                val fragment = target as PayWallFreeTrialFragment
                val statusBars = insets.getInsets(1)
                val navigationBars = insets.getInsets(2)
                println("imeOrSystemNavigatorInsets " + statusBars.top)
                val imageView = fragment.binding!!.imageView as ImageView
                val marginLayoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
                // If dpToPx(10f) returns 20 and the type-1 top is 60, the image's top margin
                // becomes 80.
                marginLayoutParams.topMargin = ViewUtils.dpToPx(10f) + statusBars.top
                imageView.layoutParams = marginLayoutParams
                val appCompatButton = fragment.binding!!.button as AppCompatButton
                val layoutParams = appCompatButton.layoutParams as ConstraintLayout.LayoutParams
                // LayoutHelpers.dpPlus receives the 30 dp base and the pixel inset separately, and
                // the result replaces the button's old bottom margin.
                layoutParams.bottomMargin = LayoutHelpers.dpPlus(30f, navigationBars.bottom)
                appCompatButton.layoutParams = layoutParams
                insets
            }
            3 -> {
                val fragment = target as PaywallLosingBenefitsFragment
                val navigationBars = insets.getInsets(2)
                // Two inset types are used: the type-519 top feeds the image's top margin and the
                // type-2 bottom feeds both layouts' bottom margins.
                val systemBars = insets.getInsets(519)
                println("insetsBtttomNavigation $navigationBars")
                val imageView = fragment.binding!!.imageView as ImageView
                val layoutParams1 = imageView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams1.topMargin = LayoutHelpers.dpPlus(50f, systemBars.top)
                imageView.layoutParams = layoutParams1
                val firstLayout = fragment.binding!!.firstLayout as ConstraintLayout
                val layoutParams2 = firstLayout.layoutParams as ConstraintLayout.LayoutParams
                // firstLayout and secondLayout get the same bottom margin: the raw pixel inset
                // with no dp base added.
                layoutParams2.bottomMargin = navigationBars.bottom
                firstLayout.layoutParams = layoutParams2
                val secondLayout = fragment.binding!!.secondLayout as ConstraintLayout
                val layoutParams3 = secondLayout.layoutParams as ConstraintLayout.LayoutParams
                layoutParams3.bottomMargin = navigationBars.bottom
                secondLayout.layoutParams = layoutParams3
                // Consumed here, so children of this view do not apply the same insets a second
                // time.
                WindowInsetsCompat.CONSUMED
            }
            5 -> {
                val fragment = target as SubscriptionExpiredAndCancelFragment
                val systemBars = insets.getInsets(519)
                val navigationBars = insets.getInsets(2)
                // Only logged; the type-8 insets do not change the layout.
                println("insetsBtttomNavigation view " + insets.getInsets(8))
                println("insetsSystemBars view $systemBars")
                // secondView takes the top margin and firstView takes the bottom one.
                val topText = fragment.binding!!.secondView as TextView
                val layoutParams1 = topText.layoutParams as ConstraintLayout.LayoutParams
                layoutParams1.topMargin = LayoutHelpers.dpPlus(50f, systemBars.top)
                topText.layoutParams = layoutParams1
                val bottomText = fragment.binding!!.firstView as TextView
                val layoutParams2 = bottomText.layoutParams as ConstraintLayout.LayoutParams
                layoutParams2.bottomMargin = navigationBars.bottom
                bottomText.layoutParams = layoutParams2
                WindowInsetsCompat.CONSUMED
            }
            8 -> {
                val fragment = target as PlanScreenFragment
                val navigationBars = insets.getInsets(2)
                val appCompatButton = fragment.binding!!.button as AppCompatButton
                val layoutParams = appCompatButton.layoutParams as ConstraintLayout.LayoutParams
                // Converts 30 dp with the system display metrics rather than the fragment's
                // resources. At a density of 2.75 this gives 82.5, truncated to 82.
                val baseMargin =
                    TypedValue.applyDimension(1, 30f, Resources.getSystem().displayMetrics).toInt()
                // The fixed 30 is converted from dp and the inset, already in pixels, is passed
                // through applyDimension as pixels, both with the system display metrics. Each
                // result is truncated to an int before the two are added.
                layoutParams.bottomMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX,
                    navigationBars.bottom.toFloat(),
                    Resources.getSystem().displayMetrics,
                ).toInt() + baseMargin
                appCompatButton.layoutParams = layoutParams
                // Top and bottom padding of the view the listener is attached to are forced to 0
                // on each dispatch, while left and right padding keep their values.
                view.setPadding(view.paddingLeft, 0, view.paddingRight, 0)
                insets
            }
            11 -> {
                val fragment = target as TeamsOnboardingFragment
                val systemBars = insets.getInsets(519)
                val titleView = fragment.binding!!.sixthView as TextView
                val layoutParams1 = titleView.layoutParams as ConstraintLayout.LayoutParams
                // Only the top margin is set here; this branch reads no bottom inset and leaves
                // the insets for children.
                layoutParams1.topMargin = LayoutHelpers.dpPlus(15f, systemBars.top)
                titleView.layoutParams = layoutParams1
                insets
            }
            14 -> {
                val fragment = target as PayWallSpecialOfferFragment
                val systemBars = insets.getInsets(519)
                println("insetsSystemBars33 TOP " + systemBars.top)
                val titleView = fragment.binding!!.titleView as TextView
                val layoutParams1 = titleView.layoutParams as ViewGroup.MarginLayoutParams
                // If dpToPx(35f) returns 70 and the type-519 top is 80, the title's top margin
                // becomes 150.
                layoutParams1.topMargin = ViewUtils.dpToPx(35f) + systemBars.top
                titleView.layoutParams = layoutParams1
                insets
            }
            15 -> {
                val fragment = target as PayWallSwitchOneYearCancellingFragment
                println("setOnApplyWindowInsetsListener activity")
                val systemBars = insets.getInsets(519)
                // The container is reached through the included layout's own binding. Its top
                // margin is exactly the inset top, with no dp offset.
                val container = (fragment.binding!!.includeHolder as HeaderViews).container as LinearLayout
                val layoutParams1 = container.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams1.topMargin = systemBars.top
                container.layoutParams = layoutParams1
                insets
            }
            else -> {
                // Any kind not listed above lands here, so a target of another type fails with
                // ClassCastException on this cast.
                val fragment = target as ShowBenefitsLostFragment
                val systemBars = insets.getInsets(519)
                val navigationBars = insets.getInsets(2)
                println("insetsBtttomNavigation view " + insets.getInsets(8))
                println("insetsSystemBars view $systemBars")
                val topContainer = fragment.binding!!.firstView as LinearLayout
                val layoutParams1 = topContainer.layoutParams as ConstraintLayout.LayoutParams
                layoutParams1.topMargin = LayoutHelpers.dpPlus(15f, systemBars.top)
                topContainer.layoutParams = layoutParams1
                val bottomButton = fragment.binding!!.secondView as AppCompatButton
                val layoutParams2 = bottomButton.layoutParams as ConstraintLayout.LayoutParams
                layoutParams2.bottomMargin = navigationBars.bottom
                bottomButton.layoutParams = layoutParams2
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * Ignores kind. Turns microseconds into a sample index as timeUs * sampleRate / 1,000,000 with
     * integer division, then clamps the result to 0..totalSamples-1. At 44,100 Hz, 2,500,000 µs
     * gives 110,250. With 100,000 total samples that clamps to 99,999, and a negative time clamps
     * to 0.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = target as androidx.media3.extractor.FlacStreamMetadata
        return androidx.media3.common.util.Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    override fun apply(input: Any?): com.google.common.util.concurrent.ListenableFuture<Any?> {
        // Ignores kind and needs an H_2 target. The Boolean? cast accepts null, but any
        // non-Boolean input throws ClassCastException.
        val isFlashRequired = input as Boolean?
        val pipeline = target as app.dispatch5.H_2
        // A null or false input skips the wait and returns a future of null at once.
        if (isFlashRequired == true) {
            val timeoutNanos = pipeline.g
            val checker = app.dispatch5.E_2(0)
            // g is converted from nanoseconds to milliseconds with truncation. 1,500,000,000 gives
            // 1,500 ms, and anything below 1,000,000 gives 0.
            val millis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val listener = app.dispatch5.J_2(checker)
            val control = pipeline.d
            // The same listener instance is registered on the control and then captured by the m_2
            // task built with code 23. Both therefore refer to one registration.
            control.l(listener)
            val removal = m9.m_2(control, listener, 23)
            val resultFuture = listener.b
            resultFuture.e.d(removal, control.c)
            return ek.a_2.w(I.h_2(resultFuture, pipeline.c, millis, 0))
        }
        return androidx.camera.core.impl.utils.futures.Futures.immediateFuture(null)
    }

    /**
     * Ignores kind and needs a DefaultTrackSelector.Parameters target. Builds one q4.e_2 entry per
     * track, pairing track i with formatSupport[i] in order. For a group of 3 tracks the list
     * holds entries for indices 0, 1 and 2.
     */
    override fun b(rendererIndex: Int, trackGroup: androidx.media3.common.TrackGroup, formatSupport: IntArray): com.google.common.collect.ImmutableList<Any> {
        val builder = com.google.common.collect.ImmutableList.builder<Any>()
        // formatSupport needs at least trackGroup.length entries, or indexing throws. An empty
        // group yields an empty build.
        for (trackIndex in 0 until trackGroup.length) {
            val support = formatSupport[trackIndex]
            // target is cast on each iteration, so a wrong target type fails on the first track,
            // and never for an empty group.
            val parameters = target as androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters
            builder.add(q4.e_2(rendererIndex, trackGroup, trackIndex, parameters, support))
        }
        return builder.build()
    }

    /**
     * Handles results from activity launchers and one permission request. Kind 12 expects a
     * Boolean result, and every other branch expects an ActivityResult.
     */
    override fun onActivityResult(result: Any?) {
        val owner = target

        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult
                val activity = owner as PayWallActivity
                val data = activityResult.data
                // Missing result data or a missing extra both count as false, so a result with no
                // Intent does nothing in this branch.
                val setupAgain =
                    data?.getBooleanExtra("ARGS_REDO_MEAL_PLAN_AFTER_PURCHASE_SETUP_AGAIN", false)
                        ?: false
                val close = data?.getBooleanExtra("ARGS_REDO_MEAL_PLAN_AFTER_PURCHASE_CLOSE", false)
                    ?: false
                // The two flags are checked independently. A result carrying both starts
                // MenuActivity and also sets result 100 and finishes.
                if (setupAgain) {
                    val intent = Intent(activity.applicationContext, MenuActivity::class.java)
                    intent.flags = 268468224
                    intent.putExtra("ARGS_REDO_MEAL_PLAN_AFTER_PURCHASE_SETUP_AGAIN", true)
                    activity.startActivity(intent)
                    activity.finish()
                }
                if (close) {
                    val intent2 = Intent()
                    intent2.putExtra("FROM_REDO_PLAN", activity.isFromRedoPlan())
                    // Result code 100 carries whether the activity was opened from a redo-plan
                    // flow, as reported by isFromRedoPlan.
                    activity.setResult(100, intent2)
                    activity.finish()
                }
            }
            1 -> {
                val activityResult = result as ActivityResult
                val fragment = owner as PayWallFragment
                val data = activityResult.data
                val setupAgain =
                    data?.getBooleanExtra("ARGS_REDO_MEAL_PLAN_AFTER_PURCHASE_SETUP_AGAIN", false)
                        ?: false
                val close = data?.getBooleanExtra("ARGS_REDO_MEAL_PLAN_AFTER_PURCHASE_CLOSE", false)
                    ?: false
                if (setupAgain) {
                    val intent = Intent(fragment.requireContext(), MenuActivity::class.java)
                    intent.flags = 268468224
                    intent.putExtra("ARGS_REDO_MEAL_PLAN_AFTER_PURCHASE_SETUP_AGAIN", true)
                    fragment.startActivity(intent)
                    // If the fragment has no host activity, MenuActivity is still started but no
                    // activity is finished.
                    fragment.activity?.finish()
                }
                if (close) {
                    // setResult runs only while the fragment has a host activity. With none, both
                    // setResult and finish are skipped.
                    fragment.activity?.let { fragmentActivity ->
                        val intent = Intent()
                        intent.putExtra("FROM_REDO_PLAN", fragment.isFromRedoPlan)
                        fragmentActivity.setResult(100, intent)
                    }
                    fragment.activity?.finish()
                }
            }
            4 -> {
                val activityResult = result as ActivityResult
                val fragment = owner as PaywallRestoreSetupMealPlanFragment
                val data = activityResult.data
                // Unlike kinds 0 and 1, only the setup-again extra is honoured here; a close extra
                // is ignored.
                if (data?.getBooleanExtra("ARGS_REDO_MEAL_PLAN_AFTER_PURCHASE_SETUP_AGAIN", false) ?: false) {
                    val intent3 = Intent(fragment.requireContext(), MenuActivity::class.java)
                    intent3.flags = 268468224
                    intent3.putExtra("ARGS_REDO_MEAL_PLAN_AFTER_PURCHASE_SETUP_AGAIN", true)
                    fragment.startActivity(intent3)
                    fragment.activity?.finish()
                }
            }
            12 -> {
                // The launcher for this kind returns a Boolean grant flag rather than an
                // ActivityResult.
                val isGranted = result as Boolean
                val fragment = owner as FreeTrialNotificationPermissionFragment
                if (isGranted) {
                    // Granting overwrites any stored status with GRANTED.
                    fragment.sharedPreferences.setNotificationPermissionStatus("GRANTED")
                    fragment.mPlanViewmodel.setNotificationsEnabled(true)
                    try {
                        fragment.draletoUtilsRefactor
                        VersionInfo.load()
                        Build.VERSION.RELEASE.toInt()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                    fragment.notificationHelper()
                    PermissionsManager.check(fragment.requireContext())
                    // The free-trial screen opens only in the free-trial flow and when the helper
                    // reports notifications enabled. Otherwise navigation moves to the next step.
                    if (fragment.isFreeTrialFlow() && fragment.notificationHelper().isEnabled()) {
                        FreeTrialNotificationPermissionFragment.openFreeTrial(fragment)
                    } else {
                        ViewUtils.navigateNext(fragment)
                    }
                } else {
                    // DECLINE is written only when no status is stored yet, so an existing status
                    // is kept. The decline count still grows on every refusal: 0 becomes 1, then
                    // 2.
                    if (fragment.sharedPreferences.getNotificationPermissionStatus() == null) {
                        fragment.sharedPreferences.setNotificationPermissionStatus("DECLINE")
                    }
                    val sharedPreferences = fragment.sharedPreferences
                    sharedPreferences.setNotificationDeclineCount(
                        sharedPreferences.getNotificationDeclineCount() + 1,
                    )
                    fragment.mPlanViewmodel.setNotificationsEnabled(false)
                }
            }
            16 -> {
                val activityResult = result as ActivityResult
                val fragment = owner as ChangeProviderFragment
                // The progress bar is hidden before the result code is checked, so a cancelled
                // sign-in clears it too.
                ViewUtils.setVisible(fragment.binding!!.progressView as ProgressBar, false)
                if (activityResult.resultCode == -1) {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
                    try {
                        // getResult throws ApiException when sign-in failed, and the catch at the
                        // end of this branch handles it.
                        val account = task.getResult(ApiException::class.java)!!
                        Log.d("ChangeProviderFragment", "firebaseAuthWithGoogle:" + account.id)
                        val idToken = account.idToken!!
                        val credential = GoogleAuthProvider.getCredential(idToken, null)
                        val currentUser = FirebaseAuth.getInstance().currentUser
                        // The current provider id comes from entry 1 of the user's provider data
                        // and is matched against the ProviderType ids. When nothing matches, a
                        // message is shown.
                        val currentProviderId = currentUser?.providerData?.get(1)?.providerId
                        val providerType =
                            ProviderType.entries.firstOrNull { it.id == currentProviderId }
                        val accountEmail = account.email
                        if (providerType == null) {
                            ViewUtils.showMessage(fragment, fragment.getString(2132017282))
                            // This return leaves onActivityResult entirely, not just the when
                            // branch.
                            return
                        }
                        val providerId = providerType.id
                        // This path needs viewModel.googleCredential to be set; kind 17 is where
                        // this callback stores one, on ConfirmYourIdentityFragment's view model.
                        // Without a stored credential, the same message as for an unknown provider
                        // is shown.
                        if (providerId == "google.com") {
                            val googleCredential = fragment.viewModel.googleCredential
                            if (googleCredential != null) {
                                // A dialog is created only when none is held, so repeated results
                                // reuse one dialog instead of stacking several.
                                if (fragment.loadingDialog == null) {
                                    val dialog = com.bumptech.glide.d_2.e0()
                                    fragment.loadingDialog = dialog
                                    dialog.show(fragment.childFragmentManager, "")
                                }
                                val viewModel = fragment.viewModel
                                val currentGoogleToken = fragment.viewModel.currentGoogleToken
                                // Passes the new Google credential, the stored credential, the
                                // account email and the stored token. The LiveData returned is
                                // observed once and handled by ChangeProviderObserver with code 1.
                                val data = viewModel.linkGoogleAccount(
                                    credential,
                                    googleCredential,
                                    accountEmail,
                                    currentGoogleToken,
                                )
                                LiveDataExt.observeOnce(
                                    data,
                                    fragment.viewLifecycleOwner,
                                    ChangeProviderObserver(fragment, 1),
                                )
                                return
                            }
                            ViewUtils.showMessage(fragment, fragment.getString(2132017282))
                            return
                        }
                        if (fragment.loadingDialog == null) {
                            val dialog = com.bumptech.glide.d_2.e0()
                            fragment.loadingDialog = dialog
                            dialog.show(fragment.childFragmentManager, "")
                        }
                        // Every other provider goes through changeProvider with the id matched
                        // above, observed once by ChangeProviderObserver with code 2.
                        val data = fragment.viewModel.changeProvider(credential, providerId, accountEmail)
                        LiveDataExt.observeOnce(
                            data,
                            fragment.viewLifecycleOwner,
                            ChangeProviderObserver(fragment, 2),
                        )
                    } catch (e2: ApiException) {
                        // Sign-in failures are passed to yb.b_2.a().b and printed. No message is
                        // shown here, and the progress bar stays hidden.
                        yb.b_2.a().b(e2)
                        println(e2.toString())
                    }
                }
            }
            17 -> {
                val activityResult = result as ActivityResult
                val fragment = owner as ConfirmYourIdentityFragment
                ViewUtils.setVisible(fragment.binding!!.progressBar as ProgressBar, false)
                if (activityResult.resultCode == -1) {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
                    try {
                        val account = task.getResult(ApiException::class.java)!!
                        Log.d("ChangeProviderFragment", "firebaseAuthWithGoogle:" + account.id)
                        val idToken = account.idToken!!
                        val credential = GoogleAuthProvider.getCredential(idToken, null)
                        FirebaseAuth.getInstance().currentUser
                        val accountEmail = account.email
                        // The signed-in email must equal mUserViewModel's email exactly, by String
                        // equality. On a match, the credential and the raw id token are stored
                        // under the field names kind 16 reads, and navigation follows.
                        if (accountEmail == fragment.mUserViewModel!!.email) {
                            fragment.viewModel.googleCredential = credential
                            fragment.viewModel.currentGoogleToken = idToken
                            app.navigation.J_2.y(fragment).n(androidx.navigation.ActionOnlyNavDirections(2131361912))
                        } else {
                            val root = fragment.binding!!.root as ConstraintLayout
                            // A mismatch only shows a snackbar on the root view, and nothing is
                            // stored.
                            val message = fragment.getString(2132021793)
                            ViewUtils.showSnackbar(fragment, root, message)
                        }
                    } catch (e2: ApiException) {
                        yb.b_2.a().b(e2)
                        println(e2.toString())
                    }
                }
            }
            18 -> {
                val activityResult = result as ActivityResult
                val fragment = owner as NewPasswordProviderFragment
                // Unlike kinds 16 and 17, this branch touches no progress view.
                if (activityResult.resultCode == -1) {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
                    try {
                        val account = task.getResult(ApiException::class.java)!!
                        Log.d("ChangeProviderFragment", "firebaseAuthWithGoogle:" + account.id)
                        val idToken = account.idToken!!
                        val credential = GoogleAuthProvider.getCredential(idToken, null)
                        // All three password fields are read as text when the result arrives, and
                        // no check of them is made here.
                        val firstText = (fragment.binding!!.passwordInput as EditText).text.toString()
                        val secondText = (fragment.binding!!.newPasswordInput as EditText).text.toString()
                        val thirdText = (fragment.binding!!.confirmPasswordInput as EditText).text.toString()
                        val accountProvider = fragment.mUserViewModel!!.accountProvider
                        // With no account provider, the Google credential is dropped and nothing
                        // is observed.
                        if (accountProvider != null) {
                            val data = fragment.viewModel.updatePasswordProvider(
                                credential,
                                firstText,
                                secondText,
                                thirdText,
                                accountProvider,
                            )
                            LiveDataExt.observeOnce(
                                data,
                                fragment.viewLifecycleOwner,
                                NewPasswordObserver(fragment, 0),
                            )
                        }
                    } catch (e2: ApiException) {
                        yb.b_2.a().b(e2)
                        println(e2.toString())
                    }
                }
            }
            else -> {
                // Every kind not listed above lands here and needs a CancelationFormLinkFragment
                // target. Only result code -1 triggers the navigation call; any other code is
                // ignored.
                val activityResult = result as ActivityResult
                val fragment = owner as CancelationFormLinkFragment
                if (activityResult.resultCode == -1) {
                    jb.b_2.y(fragment).l(2131361896, null, null)
                }
            }
        }
    }

    /**
     * The returned string is the debug tag CallbackToFutureAdapter gives the future it builds.
     * Each branch either completes the completer at once, wires it to a later event, or stores it
     * for other code to complete.
     */
    override fun attachCompleter(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>): Any {
        return when (kind) {
            9 -> {
                val deferred = target as kotlinx.coroutines.Job
                // The completion handler of Deferred.asListenableFuture, written out: a failure or
                // a cancellation completes the future the same way, else the deferred's value does.
                deferred.invokeOnCompletion { cause ->
                    if (cause != null) {
                        // A CancellationException cancels the future, and any other cause fails it
                        // with that same throwable.
                        if (cause is java.util.concurrent.CancellationException) completer.setCancelled() else completer.setException(cause)
                    } else {
                        // Reached only when there is no cause, so the deferred finished normally
                        // and getCompleted returns its value instead of throwing.
                        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
                        completer.set((deferred as kotlinx.coroutines.Deferred<*>).getCompleted())
                    }
                }
                "Deferred.asListenableFuture"
            }
            21 -> {
                val control = target as androidx.camera.camera2.internal.Camera2CameraControlImpl
                @Suppress("UNCHECKED_CAST")
                val update = control.updateSessionConfigAsync() as com.google.common.util.concurrent.ListenableFuture<Any?>
                androidx.camera.core.impl.utils.futures.Futures.propagate(update, completer)
                "updateSessionConfigAsync"
            }
            23 -> {
                val preCapture = target as app.dispatch5.B_2
                // c receives the completer before b.b is set to true, so anything c runs
                // synchronously still sees the earlier value.
                preCapture.a.h.c(completer)
                preCapture.b.b = true
                "AePreCapture"
            }
            24 -> {
                (target as app.dispatch5.D_2).b.i.c()
                completer.set(null)
                "invokePostCaptureFuture"
            }
            25 -> {
                // The capture's callback, written on CameraX's public CameraCaptureCallback: the
                // future completes when the capture completes and fails when it fails or is
                // cancelled (the camera closed).
                val callback = object : androidx.camera.core.impl.CameraCaptureCallback() {
                    // The id and the capture result are not read; any completed capture resolves
                    // the future with null.
                    override fun onCaptureCompleted(
                        captureConfigId: Int,
                        cameraCaptureResult: androidx.camera.core.impl.CameraCaptureResult,
                    ) {
                        completer.set(null)
                    }

                    override fun onCaptureFailed(
                        captureConfigId: Int,
                        failure: androidx.camera.core.impl.CameraCaptureFailure,
                    ) {
                        // The failure's reason only goes into the message text; the error code is
                        // ERROR_CAPTURE_FAILED whatever the reason.
                        completer.setException(
                            androidx.camera.core.ImageCaptureException(
                                androidx.camera.core.ImageCapture.ERROR_CAPTURE_FAILED,
                                "Capture request failed with reason " + failure.reason,
                                null,
                            ),
                        )
                    }

                    override fun onCaptureCancelled(captureConfigId: Int) {
                        completer.setException(
                            androidx.camera.core.ImageCaptureException(
                                androidx.camera.core.ImageCapture.ERROR_CAMERA_CLOSED,
                                "Capture request is cancelled because camera is closed",
                                null,
                            ),
                        )
                    }
                }
                (target as androidx.camera.core.impl.CaptureConfig.Builder).addCameraCaptureCallback(callback)
                "submitStillCapture"
            }
            // The completer is only stored in field a. The future stays pending until code holding
            // that J_2 completes it.
            27 -> {
                (target as app.dispatch5.J_2).a = completer
                "waitFor3AResult"
            }
            28 -> {
                // The future completes with null the first time the listener is invoked. The
                // AtomicReference publishes the listener for other code to call.
                val listener = androidx.camera.core.ImageCapture.ScreenFlashListener { completer.set(null) }
                @Suppress("UNCHECKED_CAST")
                (target as AtomicReference<Any?>).set(listener)
                "OnScreenFlashUiApplied"
            }
            else -> {
                // Every other kind needs a w.c0_2 target. A task built from it and the completer
                // with code 24 is run through b.execute, so completion happens there, not inside
                // attachCompleter.
                val capture = target as w.c0_2
                val task = m9.m_2(capture, completer, 24)
                capture.b.execute(task)
                "triggerAePrecapture"
            }
        }
    }

    /**
     * Ignores kind. Reads a reply Bundle in a fixed order: registration_id first, then
     * unregistered, then error. getResult rethrows an IOException the task failed with, and a null
     * Bundle becomes SERVICE_NOT_AVAILABLE.
     */
    override fun then(task: Task<Bundle>): String {
        val result = task.getResult(IOException::class.java)
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        val registrationId = result.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }

        // Returned just like a registration id, so the caller cannot tell which key supplied the
        // string.
        val string = result.getString("unregistered")
        if (string != null) {
            return string
        }

        val error = result.getString("error")
        // RST maps to INSTANCE_ID_RESET. Any other error string becomes the exception message
        // itself, so error=X throws IOException("X").
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        // A Bundle with none of the three keys, an empty one for example, is logged with a stack
        // trace and then treated as SERVICE_NOT_AVAILABLE.
        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }
}
