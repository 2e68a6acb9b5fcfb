/*
 * Implements several callback interfaces in one class and decides per call what to do from two
 * values fixed at construction: target, the object each method casts and works on, and kind, an
 * integer that picks a branch in the methods that serve more than one screen or component. The
 * window-inset callback moves buttons and padding, or passes inset values on to a dispatcher or a
 * view model. The activity-result callback drives onboarding navigation, Google sign-in and
 * notification-permission bookkeeping. The other methods forward to their target: they complete
 * remote tasks, encode session events, hand over messages, pass camera frames to an image writer,
 * turn committed keyboard content into received content, and store future completers. Every method
 * casts target without a check, so a target that does not match the kind fails with
 * ClassCastException on the first call.
 */
package app.callbacks2

import androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
import accountoptions.AccountOptionsFragment
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IInterface
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import auth.GoogleSignInCompat
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialCreateAccountSignInOptionsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnBoardingHowManyCaloriesYouEatFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnBoardingNotificationFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnBoardingResumeDataFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingMealPlanLoadingFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.SignUpPasswordFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.ConfigurePlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.FoodsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views.CreateTeam
import common.FragmentObserver
import compat.RemoteCallHelper
import androidx.core.util.Consumer
import content.CommitContentListener
import contentcompat.PlatformContentBuilder
import dimens.DimensionUtils
import dropdown.DropdownIconDelegate
import futures.FutureCompleter
import futures.FutureResolver
import androidx.core.graphics.Insets
import handlers.MessageHandler
import helpers.NotificationPermissions
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
import androidx.camera.core.impl.ImageReaderProxy
import inputcontent.InputContentInfoWrapper
import insetsdispatch.InsetsDispatcher
import mapping.ValueMapper
import meals.MealsObserver
import messages.Message
import androidx.navigation.fragment.NavHostFragment
import navigation.NavigationExtensions
import observers.observeOnce
import okhttp3.EventListener
import plansettings.PlanSettingsFragment
import remote.RemoteOperation
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import sessions.SessionEvent
import sessions.SessionEventEncoding
import sessions.SessionEventKind
import sessions.SessionPublisher
import setup.SetupFragment
import surface.SettableSurface
import surface.SurfaceOutputEntry
import com.google.android.gms.tasks.Task
import tasks.TaskCompleter
import textinput.TextInputUtils
import transforms.Transformation
import utils.px
import app.ui.actions2.setVisible
import values.ValueFactory
import values.ValueHolder
import writer.ImageForwarder

/**
 * Shared callback implementation; [kind] selects the behaviour applied to [target].
 */
class DispatchingCallback(
    val target: Any,
    val kind: Int
) : TaskMapper, Transformation, RemoteOperation, ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener, FutureResolver,
    CommitContentListener, EventListener.Factory, Consumer<Any?>, OnImageAvailableListener, TouchExplorationStateChangeListener,
    ValueMapper {
    /**
     * Each branch changes only layout or state and returns the incoming insets unchanged. Any kind
     * not listed falls to the else branch, which needs an AccountOptionsFragment target.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            5 -> {
                val fragment = target as InitialOnBoardingHowManyCaloriesYouEatFragment
                val systemBars = insets.getInsets(519)
                // With a systemBars bottom inset of 48, the margin becomes 22.px plus 48. The
                // margin is recomputed from the constant on every inset pass, so repeated passes
                // do not add up.
                fragment.binding!!.nextButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomMargin = 22.px + systemBars.bottom
                }
                insets
            }
            10 -> {
                val fragment = target as SetupFragment
                val systemBars = insets.getInsets(519)
                // The button margin here uses only the navigationBars bottom inset; the root top
                // padding comes from systemBars.
                val navigationBars = insets.getInsets(2)
                insets.isVisible(WindowInsetsCompat.Type.ime())
                fragment.binding!!.nextButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // For a navigationBars bottom of 48 the margin is DimensionUtils.addDp(15.0F,
                    // 48).
                    bottomMargin = DimensionUtils.addDp(15.0F, navigationBars.bottom)
                }

                // The root view takes the top inset as padding and gets a bottom padding of 0, so
                // the bottom space comes only from the button margin.
                view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, 0)
                insets
            }
            13 -> {
                val dispatcher = target as InsetsDispatcher
                // Insets.max takes the larger value on each side. For example,
                // left/top/right/bottom 0/24/0/48 and 0/0/0/60 give 0/24/0/60.
                val systemInsets = Insets.max(insets.getInsets(519), insets.getInsets(64))
                // The stable values are read while ignoring visibility, so they stay the same when
                // bars are hidden.
                val stableInsets = Insets.max(
                    insets.getInsetsIgnoringVisibility(519),
                    insets.getInsetsIgnoringVisibility(64)
                )
                // If both values equal what the dispatcher already holds, no listener is touched.
                // This keeps repeated identical passes from re-running applyInsets.
                if (systemInsets == dispatcher.systemInsets && stableInsets == dispatcher.stableInsets) {
                    insets
                } else {
                    // The dispatcher is updated before the loop, so a listener that reads the
                    // dispatcher inside applyInsets sees the new values.
                    dispatcher.systemInsets = systemInsets
                    dispatcher.stableInsets = stableInsets
                    // Listeners are notified from last to first.
                    for (i in dispatcher.listeners.indices.reversed()) {
                        // Each listener gets both inset values assigned before its applyInsets
                        // call, because applyInsets is called with no arguments.
                        val listener = dispatcher.listeners[i]
                        listener.systemInsets = systemInsets
                        listener.stableInsets = stableInsets
                        listener.applyInsets()
                    }
                    insets
                }
            }
            16 -> {
                val fragment = target as FoodsFragment
                val systemBars = insets.getInsets(519)
                val navigationBars = insets.getInsets(2)
                // The margin is 25f.px plus the navigationBars bottom, so the buttons sit above
                // the navigation bar. The root top padding is then set to systemBars.top.
                fragment.binding!!.buttonContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomMargin = 25f.px + navigationBars.bottom
                }
                view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, 0)
                insets
            }
            18 -> {
                val fragment = target as CreateTeam
                val systemBars = insets.getInsets(519)
                // This branch changes no layout. It publishes the top inset through the shared
                // view model's topInsetState, so other views can react to it.
                fragment.mMenuSharedViewModels.topInsetState.value = systemBars.top
                insets
            }
            26 -> {
                // The exercise sheet (SheetDialog 24): its content stays above the navigation bar and the keyboard.
                val sheet = target as app.exercises.ExerciseEditSheet
                // Takes the larger of the two bottom insets. A navigation bar of 48 with a
                // keyboard of 700 gives 700; with the keyboard closed it gives 48.
                val bottom = maxOf(insets.getInsets(2).bottom, insets.getInsets(8).bottom)
                // If the sheet has no binding, the pass is skipped, and the padding is set again
                // on the next inset pass.
                sheet.binding?.root?.let { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, bottom) }
                insets
            }
            else -> {
                val fragment = target as AccountOptionsFragment
                val systemBars = insets.getInsets(519)
                val navigationBars = insets.getInsets(2)
                val ime = insets.getInsets(8)
                // The register branch and the final else branch do the same thing; only login mode
                // positions nextButton through its margin.
                if (fragment.isRegisterMode()) {
                    fragment.binding!!.confirmButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }

                    // The bottom padding follows the keyboard while it is open and the navigation
                    // bar otherwise. With ime 0 and navigation 48 the value is addDp(15.0F, 48);
                    // with ime 700 it is addDp(15.0F, 700).
                    fragment.binding!!.root.setPadding(
                        fragment.binding!!.root.paddingLeft,
                        fragment.binding!!.root.paddingTop,
                        fragment.binding!!.root.paddingRight,
                        DimensionUtils.addDp(15.0F, if (ime.bottom <= 0) navigationBars.bottom else ime.bottom)
                    )
                } else if (fragment.isLoginMode()) {
                    fragment.binding!!.nextButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // In login mode an open keyboard gets a 5 dp offset and a closed one gets
                        // 15 dp above the navigation bar, both through DimensionUtils.addDp.
                        bottomMargin = if (ime.bottom > 0) {
                            DimensionUtils.addDp(5.0F, ime.bottom)
                        } else {
                            DimensionUtils.addDp(15.0F, navigationBars.bottom)
                        }
                    }
                } else {
                    fragment.binding!!.confirmButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    fragment.binding!!.root.setPadding(
                        fragment.binding!!.root.paddingLeft,
                        fragment.binding!!.root.paddingTop,
                        fragment.binding!!.root.paddingRight,
                        DimensionUtils.addDp(15.0F, if (ime.bottom <= 0) navigationBars.bottom else ime.bottom)
                    )

                }
                // Runs for every mode: the root view takes the systemBars top inset and has its
                // bottom padding reset to 0.
                view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, 0)
                insets
            }
        }
    }

    /**
     * The cast only checks that target is a RemoteCallHelper. The result comes from the static
     * readResult, and a RemoteException from it propagates to the caller before complete is
     * reached.
     */
    @Throws(RemoteException::class)
    override fun execute(service: IInterface, completer: TaskCompleter) {
        target as RemoteCallHelper
        completer.complete(RemoteCallHelper.readResult(service))
    }

    /**
     * Passes the input straight to the TaskFunction target. The returned value is cast to Task
     * without a check, so a non-Task result fails here.
     */
    override fun apply(input: Any?): Task<Any?> {
        val function = target as TaskFunction
        return function.invoke(input) as Task<Any?>
    }

    /**
     * Kind 2 turns a session event into bytes; any other kind defers to the ValueFactory target.
     */
    override fun transform(input: Any?): Any {
        return when (kind) {
            2 -> {
                target as SessionPublisher
                val event = input as SessionEvent
                // The event is encoded to a String first, and that string is converted to UTF-8
                // bytes on return.
                val encoded = SessionEventEncoding.encoder.encode(event)
                val eventType = SessionEventKind.SESSION_START
                Log.d("FirebaseSessions", "Session Event Type: ${eventType.name}")
                val bytes = encoded.toByteArray(Charsets.UTF_8)
                bytes
            }
            else -> {
                // The factory result must be a ValueHolder, or the cast throws.
                val factory = target as ValueFactory
                factory.invoke(input) as ValueHolder
            }
        }
    }

    /**
     * The value has to be a Message; anything else, including null, throws ClassCastException
     * before the handler runs.
     */
    override fun accept(value: Any?) {
        val handler = target as MessageHandler
        handler.handle(value as Message)
    }

    /**
     * The whole body runs under the forwarder's lock, so reading closed and queueing the image
     * cannot interleave with other code that holds the same lock.
     */
    override fun onImageAvailable(source: ImageReaderProxy) {
        val forwarder = target as ImageForwarder
        synchronized(forwarder.lock) {
            // Once the forwarder is closed, the frame is not acquired at all and stays in the
            // reader.
            if (forwarder.closed) {
                return
            }
            // acquireLatestImage can return null when no frame is ready; in that case nothing is
            // queued.
            val frame = source.acquireLatestImage()
            if (frame != null) {
                val image = frame.image
                if (image != null) {
                    // A stored timestamp of -1 leaves the frame's own timestamp unchanged, even
                    // when overriding is enabled.
                    if (forwarder.overrideTimestamp) {
                        val timestamp = forwarder.timestamp
                        if (timestamp != -1L) {
                            image.timestamp = timestamp
                        }
                    }
                    // Only frames that have an underlying image are queued to the image writer.
                    forwarder.imageWriter.queueInputImage(image)
                }
            }
        }
    }

    /**
     * Turns keyboard-committed content into a ContentInfoCompat and offers it to the edit text. It
     * returns true only when the view consumes all of it.
     */
    override fun onCommitContent(inputContent: InputContentInfoWrapper, flags: Int, opts: Bundle?): Boolean {
        val editText = target as AppCompatEditText
        var extras: Bundle? = opts
        // Bit 1 of flags asks for a read permission on the content before it is used.
        if ((flags and 1) != 0) {
            try {
                (inputContent.impl.info as InputContentInfo).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                // If requestPermission throws, the content is refused and nothing is passed to the
                // view.
                return false
            }
            val info = inputContent.impl.info as InputContentInfo
            // The bundle is copied, so the caller's opts are never changed when the content info
            // is added. Without opts a new empty bundle is used.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val holder = inputContent.impl
        // The clip is built from the content's description and content URI, and the link URI is
        // added to the builder afterwards.
        val clip = ClipData(
            (inputContent.impl.info as InputContentInfo).description,
            ClipData.Item((holder.info as InputContentInfo).contentUri)
        )
        val builder = if (Build.VERSION.SDK_INT >= 31) {
            PlatformContentBuilder(clip, 2)
        } else {
            PlatformContentBuilder(clip, 2)
        }
        builder.setLinkUri((holder.info as InputContentInfo).linkUri)
        builder.setExtras(extras)
        val entry = builder.build()
        // ViewCompat.performReceiveContent returns the part the view did not consume, so null
        // means all of it was accepted.
        return ViewCompat.performReceiveContent(editText, entry) == null
    }

    /**
     * kind picks the screen whose launcher produced the result. Any kind not listed falls to the
     * NumberOfMealsFragment branch.
     */
    override fun onActivityResult(result: ActivityResult) {
        val owner = target
        when (kind) {
            3 -> {
                val fragment = owner as PlanSettingsFragment
                val activityResult = result as ActivityResult
                // Only result code 100 reloads the plan; every other code is ignored.
                if (activityResult.resultCode == 100) {
                    fragment.mPlanViewmodel.getPlanLiveData().observeOnce(
                        fragment.viewLifecycleOwner,
                        FragmentObserver(fragment, 11)
                    )
                }
            }
            4 -> {
                val fragment = owner as InitialCreateAccountSignInOptionsFragment
                val activityResult = result as ActivityResult
                // A non-OK result or a failed sign-in re-enables the buttons; a successful sign-in
                // leaves them as they are.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // getResult throws ApiException for a failed sign-in, and that is caught below
                    // to re-enable the buttons.
                    val task = GoogleSignInCompat.getSignedInAccountFromIntent(activityResult.data)
                    try {
                        val account: GoogleSignInAccount = task.getResult(ApiException::class.java)!!
                        println("firebaseAuthWithGoogle:" + account.id)
                        fragment.userData.scaleData.foodData.activityData.personalData.apply {
                            name = account.displayName.toString()
                            email = account.email.toString()
                            pictureURL = account.photoUrl.toString()
                        }
                        fragment.initialOnboardingViewModel.idToken = account.idToken!!
                        // The dialog is shown only if it is not already added, so a repeated
                        // result does not show it twice.
                        if (!fragment.signUpDialog.isAdded) {
                            fragment.signUpDialog.show(fragment.parentFragmentManager, "signUp")
                        }
                        fragment.binding!!.progressBar.setVisible(false)
                        val initialOnboardingViewModel = fragment.initialOnboardingViewModel
                        // observeOnce takes just one update from the registration call.
                        // FragmentObserver with 12 handles the outcome.
                        initialOnboardingViewModel.registerGoogleAccount().observeOnce(
                            fragment.viewLifecycleOwner,
                            FragmentObserver(fragment, 12)
                        )
                    } catch (e: ApiException) {
                        val errorMessage = e.toString()
                        println(errorMessage)
                        fragment.setButtonsEnabled(true)
                    }
                }else{
                    fragment.setButtonsEnabled(true)
                }
            }
            6 -> {
                val fragment = owner as InitialOnBoardingNotificationFragment
                // parseResult reads the permission grant from the result code and data and gives a
                // single boolean.
                val isGranted = ActivityResultContracts.RequestPermission().parseResult(result.resultCode, result.data)
                if(isGranted){
                    // The status is written as GRANTED on every grant, while the denied path
                    // writes DECLINE only if no status exists yet.
                    fragment.mSharedPreferences.setNotificationPermissionStatus("GRANTED")
                    Log.d("ANDROID13 - POSTNOTIFICATION", "accepted")
                    fragment.mPlanViewmodel.setNotificationsEnabled(true)
                    val androidVersion = fragment.draletoUtilsRefactor.getAndroidVersion()
                    Log.d("ANDROID_VERSION", androidVersion.toString() )
                    // If the version string does not parse as an integer, the exception is caught
                    // and the steps below still run.
                    try {
                        val androidVersion = fragment.draletoUtilsRefactor.getAndroidVersion()
                        val androidVersionNumeric = androidVersion.toInt()
                        if(androidVersionNumeric == 13){
                            // A stored value of 2 for either the onboarding or the planner ask
                            // moves both values to 3 and marks the test notification accepted.
                            // Only the onboarding case sends the analytics event.
                            if(fragment.mSharedPreferences.getTestNotificationAskShowedOnboarding() == 2){
                                fragment.mSharedPreferences.setTestNotificationAskShowedOnboarding(3)
                                fragment.mSharedPreferences.markTestNotificationAccepted()
                                fragment.mSharedPreferences.setTestNotificationAskShowedPlanner(3)

                                fragment.draletoAnalyticsManager.testNotiAskAcceptedTrackCaloriesOnOnboarding()
                            }else{
                                if(fragment.mSharedPreferences.getTestNotificationAskShowedPlanner() == 2){
                                    fragment.mSharedPreferences.setTestNotificationAskShowedOnboarding(3)
                                    fragment.mSharedPreferences.markTestNotificationAccepted()
                                    fragment.mSharedPreferences.setTestNotificationAskShowedPlanner(3)
                                }
                            }
                            fragment.draletoAnalyticsManager.logNotificationPermissionAccepted()
                            fragment.notificationViewModel.setNotificationAccept()
                        }else{
                            // Version 13 takes the branch above; versions 14 and up send only the
                            // native-accept event, and lower versions send nothing.
                            if(androidVersionNumeric >= 14){
                                fragment.draletoAnalyticsManager.setNotificationAcceptNative()
                            }
                        }
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // This is reached on every grant, whatever happened in the version block, and
                    // it ends by moving to the next onboarding step.
                    fragment.onNotificationAccepted()
                    println("permissionsReminders ${NotificationPermissions.canScheduleReminders(fragment.requireContext())}")
                    fragment.navigateToNextStep()
                }else{
                    // Each denial adds one to the denied count: 0 becomes 1, then 2, and so on. An
                    // existing status is kept.
                    if(fragment.mSharedPreferences.getNotificationPermissionStatus() == null){
                        fragment.mSharedPreferences.setNotificationPermissionStatus("DECLINE")
                    }
                    fragment.mSharedPreferences.setNotificationDeniedCount(fragment.mSharedPreferences.getNotificationDeniedCount() + 1)
                    Log.d("ANDROID13 - POSTNOTIFICATION", "deny")
                    fragment.mPlanViewmodel.setNotificationsEnabled(false)
                }
            }
            7 -> {
                val fragment = owner as InitialOnBoardingResumeDataFragment
                val activityResult = result as ActivityResult
                // Outside registration, a result other than RESULT_OK or 100 stops here unless its
                // data carries FROM_REDO_PLAN set to true.
                if(!fragment.isFromRegistration() && activityResult.resultCode != Activity.RESULT_OK && activityResult.resultCode != 100){
                    // A result flagged FROM_REDO_PLAN continues with the regular flow below.
                    if(activityResult.data == null || !activityResult.data!!.getBooleanExtra("FROM_REDO_PLAN",false)){
                        if(activityResult.data != null && activityResult.data!!.getBooleanExtra("FROM_REDO_PLAN",false)){
                            val intent = Intent(fragment.requireContext(), MenuActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            fragment.startActivity(intent)
                            fragment.activity?.finish()
                        }
                        return
                    }
                }
                Log.d("callback", "dirigir al nuevo activity")

                // Onboarding is submitted unless the fragment is redoing the diet; this runs
                // before any navigation.
                if(!fragment.isRedoDiet){
                    fragment.onboardingViewModel.submitOnBoarding()
                }
                if(fragment.isFromRegistration()){

                    val useCase = fragment.userData.scaleData
                        .foodData
                        .activityData
                        .personalData
                        .objectiveData.useCase
                    // A trackCalories use case during registration goes on inside the navigation
                    // graph and skips the menu launch below.
                    if(useCase == "trackCalories"){
                        NavigationExtensions.navigateSafe(
                            R.id.initialOnBoardingTrackCalories,
                            NavHostFragment.findNavController(fragment)
                        )
                        return
                    }
                }
                // Marks the result OK and then clears the task, so the menu activity starts a new
                // task and the onboarding activity finishes.
                fragment.activity?.setResult(Activity.RESULT_OK)
                val intent = Intent(fragment.requireContext(), MenuActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                fragment.startActivity(intent)
                fragment.activity?.finish()
            }
            8 -> {
                val fragment = owner as InitialOnboardingMealPlanLoadingFragment
                result as ActivityResult
                // The activity is finished before finishLoading is called on the fragment.
                fragment.activity?.finish()
                fragment.finishLoading()
            }
            9 -> {
                val fragment = owner as SignUpPasswordFragment
                result as ActivityResult
                val userData = fragment.sharedViewModel.userLastData
                // A missing user or objective counts as not redoing the diet, so onboarding is
                // submitted.
                val redoDiet = userData?.scaleData?.foodData?.activityData?.personalData?.objectiveData?.redoDiet ?: false
                if(!redoDiet){
                    fragment.sharedViewModel.submitOnBoarding()
                }
                val useCase = userData?.scaleData?.foodData?.activityData?.personalData?.objectiveData?.useCase
                println("RESPONMSEEEEEE " + userData?.scaleData?.foodData?.activityData?.personalData?.objectiveData?.useCase)

                // A trackCalories use case stays in the navigation graph. Any other use case,
                // including null, opens the menu, sets RESULT_OK and finishes the activity.
                if(useCase == "trackCalories"){
                    NavigationExtensions.navigateSafe(
                        R.id.register_user_track,
                        NavHostFragment.findNavController(fragment)
                    )
                }else{
                    fragment.startActivity(Intent(
                        fragment.requireContext(),
                        MenuActivity::class.java
                    ))
                    fragment.activity?.setResult(Activity.RESULT_OK)
                    fragment.activity?.finish()
                }

            }
            15 -> {
                val fragment = owner as ConfigurePlanFragment
                result as ActivityResult
                // The activity finishes first and then the menu is started from the same fragment.
                fragment.activity?.finish()
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        MenuActivity::class.java
                    ))
            }
            else -> {
                val fragment = owner as NumberOfMealsFragment
                result as ActivityResult
                // Any result, whatever its code, reloads the plan once and passes it to
                // MealsObserver with 2.
                fragment.mPlanViewmodel.getPlanLiveData().observeOnce(
                    fragment.viewLifecycleOwner,
                    MealsObserver(fragment, 2)
                )
            }
        }
    }

    /**
     * Nothing changes when the dropdown has no text view attached yet.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val delegate = target as DropdownIconDelegate
        val autoCompleteTextView = delegate.autoCompleteTextView ?: return
        // Only a non-editable dropdown is updated; for an editable one the end icon's
        // accessibility setting is left as it is.
        if (!TextInputUtils.isEditable(autoCompleteTextView)) {
            // With touch exploration on, the end icon is hidden from accessibility services; with
            // it off, the icon is exposed to them again.
            delegate.endIconView.importantForAccessibility =
                if (enabled) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    /** The okhttp event listener this callback holds, for every call (EventListener.asFactory). */
    override fun create(call: okhttp3.Call): EventListener = target as EventListener

    /**
     * Stores the completer on the target so it can be completed later. The returned string only
     * names the future.
     */
    override fun attachCompleter(completer: FutureCompleter?): Any {
        return when (kind) {
            11 -> {
                val surface = target as SettableSurface
                // Kind 11 stores the completer as the surface's completer; any other kind stores
                // it as the output entry's close completer.
                surface.completer = completer
                "SettableFuture hashCode: ${surface.hashCode()}"
            }
            else -> {
                val output = target as SurfaceOutputEntry
                val future = completer
                output.closeCompleter = future
                "SurfaceOutputImpl close future complete"
            }
        }
    }
}
