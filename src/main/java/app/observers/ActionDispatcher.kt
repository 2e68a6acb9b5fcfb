/*
 * Runs one of many unrelated UI, serialization and drawing callbacks, chosen by the integer kind
 * passed at construction, so one class can serve as a lambda for fragments, Compose nodes and
 * serializers. Each call to invoke casts the stored target, and usually the argument, to the types
 * its branch expects, then acts on them. Most branches run only for their side effects and return
 * Unit, while kinds 2, 7, 11, 12, 16, 17, 21, 22 and 28 return a value. The secondary constructor
 * chains two instances: a kind-11 dispatcher checks each node it receives and passes that node's
 * collector on to its parent dispatcher. No state is shared between calls beyond the two immutable
 * fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.observers

import app.onboarding2.getCountryCode
import app.onboarding2.getNpsViewModel
import app.onboarding2.goOnScreenMessageWithAnimation
import app.onboarding2.showNativeReviewPopup
import android.content.Intent
import android.graphics.Picture
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.camera.view.PreviewView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.content.MediaType
import androidx.compose.foundation.text.contextmenu.modifier.a_2
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.datastore.core.CorruptionException
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import bottomsheets.SimpleBottomSheetFragment
import com.dalrivo.technologies.Draleto.Cuenta.ChangeSubscriptionFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.LoggedDaysStreakFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnBoardingResumeDataFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingHowManyMealsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingMealPlanBlock1Fragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.NPSOnboardingFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RechangeData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ProfileEditPropertiesUserFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsSeetings.TeamsSettingsFragment
import dialogs.MessageBottomSheetFragment
import app.ui.actions2.setVisible
import extensions.showAnimatedActionSnackbar
import extensions.showSimpleSnackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import livedata.observeValue
import members.MembersOptionsDialogFragment
import menuactions.MenuActions
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope as MenuBuilder
import menunodes.MenuDataNode
import menunodes.collector
import androidx.compose.foundation.text.contextmenu.modifier.AddTextContextMenuDataComponentsWithContextNode as MenuItemsNode
import menunodes.MenuTraverser
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import onboardingflow.InitialOnboardingMealPlanBlock1FragmentDirections.Companion.actionToMealPlanView as MealPlanBlock1Directions
import app.callbacks3.ResumeDataRunnable
import app.onboarding.weight.AgePickerBottomSheet
import preferences.putBooleanApply
import app.meal.suggestions.RechangeSavedDialogFragment
import app.meal.suggestions.RechangeViewModel
import selection.SelectionLayoutState
import selection.SelectionUpdater
import selectionevents.SelectionChange
import sessions.SessionSnapshot
import sessions.SessionStore
import subscriptions.SubscriptionObserver
import water.WaterHourBottomSheetFragment

/** Single-argument callback: [kind] selects the action and [target] is the object it acts on. */
@OptIn(ExperimentalFoundationApi::class, InternalSerializationApi::class)
class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Builds a kind-11 dispatcher whose target is the parent; the traverser is accepted but not
     * stored, so only the parent and the fixed kind affect later calls.
     */
    constructor(
        parent: ActionDispatcher,
        @Suppress("UNUSED_PARAMETER") traverser: MenuTraverser
    ) : this(parent, 11)

    /**
     * Target and argument are cast without checks, so pairing a kind with the wrong target or
     * argument type throws ClassCastException at the first cast of that branch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 ignores the argument and replaces the current task with the menu
                // activity, passing a flag that asks it to play the streak banner animation.
                val fragment = target as LoggedDaysStreakFragment
                val intent = Intent(fragment.requireContext(), MenuActivity::class.java)
                intent.putExtra("SHOW_STREAK_BANNER_ANIMATION", true)
                // Combining NEW_TASK with CLEAR_TASK clears the existing task before the menu
                // activity starts, so the menu becomes the task root and back cannot return to the
                // onboarding screens.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                fragment.startActivity(intent)
                // The safe call skips finishing when the fragment is no longer attached to an
                // activity.
                fragment.activity?.finish()
                Unit
            }

            1 -> {
                // Kind 1 ignores the argument and only dismisses the sheet.
                val fragment = target as SimpleBottomSheetFragment
                fragment.dismiss()
                Unit
            }

            2 -> {
                // Kind 2 ignores the argument and returns the target view itself.
                val view = target as PreviewView
                view
            }

            3 -> {
                // Kind 3 handles a profile update response; the progress bar is hidden before the
                // branch, so it disappears on both success and error.
                val response = arg as Response<*>
                val fragment = target as ProfileEditPropertiesUserFragment
                // binding is force-unwrapped, so this throws if the fragment's view has already
                // been destroyed.
                fragment.binding!!.progressBar.setVisible(false)
                when (response) {
                    is Response.Success -> {
                        val viewModel = fragment.profileViewModel
                        // The refetch runs on the IO dispatcher inside viewModelScope, so it is
                        // cancelled when the view model is cleared; forceRefresh asks for the new
                        // image rather than a stored one.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.fetchProfileImage(forceRefresh = true)
                        }

                        val successMessage =
                            fragment.getString(R.string.fragmentProfileEditPropertiesUser_Success)
                        fragment.showSimpleSnackbar(successMessage)
                    }

                    is Response.Error -> println("error")
                }
                Unit
            }

            4 -> {
                // Kind 4 paints a Drawable over the whole draw area; sizes are truncated to Int,
                // so a 120.7 by 48.2 scope gives bounds 0, 0, 120, 48.
                val scope = arg as DrawScope
                val canvas = scope.drawContext.canvas
                val w = scope.size.width.toInt()
                val h = scope.size.height.toInt()
                val drawable = target as Drawable
                // Bounds are set again on every draw, so the drawable follows size changes of the
                // scope.
                drawable.setBounds(0, 0, w, h)
                drawable.draw(canvas.nativeCanvas)
                Unit
            }

            5 -> {
                // Kind 5 acts only on the exact result "closeBottomSheet"; any other string leaves
                // the sheet open.
                val result = arg as String
                val bs = target as MessageBottomSheetFragment
                if (result == "closeBottomSheet") {
                    val loginViewModel = bs.viewModel.value
                    // The message is reset to an empty string before dismissing; postValue
                    // delivers it later on the main thread, not immediately.
                    loginViewModel.bottomSheetMessage.postValue("")
                    bs.dismiss()
                }
                Unit
            }

            6 -> {
                val vp2 = target as ViewPager2
                // Kind 6 ignores the argument and turns swiping back on for the pager.
                vp2.isUserInputEnabled = true
                Unit
            }

            7 -> {
                val rd = arg as RechangeData
                val vm = target as RechangeViewModel
                // Kind 7 returns a Boolean: true when the selected meal's id equals the rechange's
                // mealId; with no selected meal the left side is null, which is compared with
                // mealId as is.
                vm.selectedMeal.value?.id == rd.mealId
            }

            8 -> {
                val res = arg as String?
                val frag = target as RechangeSavedDialogFragment
                // Kind 8 treats a null result as nothing to announce and does nothing.
                if (res != null) {
                    val rootView = frag.binding!!.root
                    val message = frag.getString(R.string.dialogRechangeSaved_Description)
                    frag.showAnimatedActionSnackbar(rootView, message, 2131232784, false, gravity = 80)
                    // Setting the stored message to null puts it back into the state this branch
                    // ignores.
                    frag.mPlanViewmodel.setSavedRechangeMessage(null)
                }
                Unit
            }

            9 -> {
                val builder = arg as MenuBuilder
                val node = target as MenuItemsNode
                // Kind 9 calls the node's builder with the menu builder and the LocalContext value
                // read at the node's position in the composition.
                node.builder.invoke(builder, node.currentValueOf(LocalContext))
                Unit
            }

            10 -> {
                @Suppress("UNCHECKED_CAST")
                (arg as (MenuBuilder) -> Any?).invoke(target as MenuBuilder)
                Unit
            }

            11 -> {
                // Kind 11 is the traversal step created by the secondary constructor; any node
                // that is not a MenuDataNode ends the traversal with IllegalStateException.
                val node = arg as TraversableNode
                if (node !is MenuDataNode) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                (target as ActionDispatcher).invoke(node.collector)
                true
            }

            // Kind 12 ignores the argument and returns a new MenuActions built from the session
            // with kind 2.
            12 -> MenuActions(target as TextContextMenuSession, 2)

            13 -> {
                // Kind 13 uses the same string as the result key and the bundle key; the selected
                // hour is stored as a String and may be null.
                val bundle = Bundle()
                val bs = target as WaterHourBottomSheetFragment
                bundle.putString("WATER_NOTIFICATION_HOUR_RESULT", bs.selectedHour)
                // The result is set before dismiss so the listener registered under that key
                // receives the hour as the sheet closes.
                bs.setFragmentResult("WATER_NOTIFICATION_HOUR_RESULT", bundle)
                bs.dismiss()
                Unit
            }

            14 -> {
                val m = arg as Member
                val fragment = target as TeamsSettingsFragment
                // Kind 14 passes the member as a Serializable argument, which the Member type must
                // support for putSerializable to compile.
                val bundle = Bundle().apply { putSerializable("ARGS_MEMBER", m) }
                MembersOptionsDialogFragment().apply {
                    arguments = bundle
                }.show(fragment.parentFragmentManager, "MembersOptionsDialogFragment")
                Unit
            }

            15 -> {
                (target as SelectionUpdater).update(arg as SelectionChange)
                Unit
            }

            16 -> {
                val coordinates = arg as LayoutCoordinates
                val state = target as SelectionLayoutState
                // Kind 16 falls back to Rect.Zero when no visible bounds are known yet, while
                // missing text coordinates throw IllegalStateException with the given message.
                val visibleBounds = state.layout.visibleBounds.value ?: Rect.Zero
                val textCoordinates = checkNotNull(state.coordinates.current()) {
                    "Required value was null."
                }
                // The result of this call is what kind 16 returns.
                a_2.d(visibleBounds, textCoordinates, coordinates)
            }

            17 -> {
                // Kind 17 decides whether a drop is accepted from the MIME types on the platform
                // drag event's clip description.
                val clipDescription = (arg as DragAndDropEvent).toAndroidDragEvent().clipDescription
                @Suppress("UNCHECKED_CAST")
                val mediaTypes = (target as () -> Iterable<MediaType>).invoke()
                // True when any offered media type is MediaType.All or matches a MIME type on the
                // clip; an empty list of media types gives false.
                mediaTypes.any { mediaType ->
                    mediaType == MediaType.All || clipDescription.hasMimeType(mediaType.representation)
                }
            }

            18 -> {
                // Kind 18 uses -1 to mean leave the margin as it is; any other value becomes the
                // label's start margin.
                val marginStart = arg as Int?
                val fragment = target as AgePickerBottomSheet
                if (marginStart != -1) {
                    val textView = fragment.binding!!.textView74
                    val layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.marginStart = marginStart!!
                    // Assigning the params back to the view makes the changed margin take effect
                    // in layout.
                    textView.layoutParams = layoutParams
                }
                Unit
            }

            19 -> {
                // Kind 19 fills a polymorphic descriptor with two elements: a String "type" and a
                // contextual "value" named after the base class, so a base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                val builder = arg as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (target as PolymorphicSerializer<*>).baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                // Annotations are set to an empty list so the built descriptor carries none.
                builder.annotations = emptyList()
                Unit
            }

            20 -> {
                // Kind 20 records the chosen product on the fragment before asking the billing
                // view model to change the subscription.
                val product = arg as ProductBillingClient
                val fragment = target as ChangeSubscriptionFragment
                fragment.selectedProduct = product
                val viewModel = fragment.billingViewModel.value
                val result = viewModel.changeSubscription(fragment.requireActivity(), product)
                // The result is observed with the view lifecycle owner, so observation stops when
                // the fragment's view is destroyed; the observer is built with kind 0.
                result.observeValue(fragment.viewLifecycleOwner, SubscriptionObserver(fragment, 0))
                Unit
            }

            21 -> {
                // Kind 21 describes element i as "name: serialName", for example "id: kotlin.Int"
                // for an Int element named id; an index out of range fails in the descriptor
                // calls.
                val i = arg as Int
                with(target as SerialDescriptor) { "${getElementName(i)}: ${getElementDescriptor(i).serialName}" }
            }

            22 -> {
                // Kind 22 handles a corrupted session DataStore by logging a warning with the
                // exception and returning a replacement value instead of rethrowing.
                val ex = arg as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex)
                val store = target as SessionStore
                // The replacement snapshot holds a freshly generated session and nulls in its
                // other two fields.
                SessionSnapshot(store.generator.newSession(null), null, null)
            }

            23 -> {
                // Kind 23 acts only when the flag is true, first posting false back so the same
                // advance request is not handled twice.
                val shouldAdvance = arg as Boolean
                val fragment = target as InitialOnBoardingResumeDataFragment
                if (shouldAdvance) {
                    fragment.getOnboardingViewModel().advancePage.postValue(false)
                    // The runnable is posted to the pager's message queue, so it runs after the
                    // current callback returns rather than inside it.
                    fragment.binding!!.viewPager.post(
                        ResumeDataRunnable(fragment, 0)
                    )
                }
                Unit
            }

            24 -> {
                val view = arg as View
                val fragment = target as InitialOnboardingHowManyMealsFragment

                // Kind 24 validates the meal choice against the original onboarding data, or
                // against the edited copy when the screen is in edit mode.
                val onBoardingData = if (!fragment.isEditMode()) {
                    fragment.getOnBoardingData()
                } else {
                    fragment.getEditedOnBoardingData()
                }

                // Only breakfast, lunch and dinner count toward the minimum of two meals
                var selectedCount = 0

                // When meal data is null none of these checks pass, so the count stays 0 and the
                // warning path runs.
                if (onBoardingData?.mealData?.isBreakfastSelected == true) {
                    selectedCount++
                } else {
                    onBoardingData?.mealData?.breakfastPreparationTime = null
                }

                if (onBoardingData?.mealData?.isLunchSelected == true) {
                    selectedCount++
                } else {
                    onBoardingData?.mealData?.lunchPreparationTime = null
                }

                if (onBoardingData?.mealData?.isDinnerSelected == true) {
                    selectedCount++
                } else {
                    onBoardingData?.mealData?.dinnerPreparationTime = null
                }

                // Unselected snacks lose their preparation time; snacks are not counted
                if (onBoardingData?.mealData?.isSnackSelected != true) {
                    onBoardingData?.mealData?.snackPreparationTime = null
                }

                if (onBoardingData?.mealData?.isSnack2Selected != true) {
                    onBoardingData?.mealData?.snack2PreparationTime = null
                }

                // Fewer than two main meals shakes the warning in orange and keeps the button
                // enabled; breakfast alone gives 1 and warns, breakfast and dinner give 2 and
                // continue.
                if (selectedCount < 2) {
                    val shakeAnimation = AnimationUtils.loadAnimation(fragment.context, R.anim.shake)
                    fragment.binding!!.warningText.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.colorOrange)
                    )
                    val error = fragment.binding!!
                    error.warningText.startAnimation(shakeAnimation)
                } else {
                    fragment.binding!!.warningText.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.colorOnInverseSurface)
                    )
                    // The clicked view is disabled before navigation so repeated taps cannot start
                    // the transition twice.
                    view.isEnabled = false
                    // Analytics runs only in the normal first pass: isRestarting must be exactly
                    // false, so a null value also skips it.
                    if (fragment.isRestarting.value == false
                        && !fragment.isEditMode()
                        && onBoardingData != null
                    ) {
                        onBoardingData.mealData?.let { mealData ->
                            val tracker = fragment.draletoAnalyticManager
                            val preferences = tracker.sharedPreferences
                            // The stored flag limits the meals-per-day event to a single logging;
                            // it is set only after the event is sent.
                            if (!preferences.prefs.getBoolean("ONBOARDING_MEALS_PER_DAY", false)) {
                                val bundle = Bundle().apply {
                                    putBoolean("breakfast", mealData.isBreakfastSelected ?: false)
                                    putBoolean("lunch", mealData.isLunchSelected ?: false)
                                    putBoolean("dinner", mealData.isDinnerSelected ?: false)
                                    putBoolean("snacks", mealData.isSnackSelected ?: false)
                                    putBoolean("snacks2", mealData.isSnack2Selected ?: false)
                                }
                                Log.d("LogEvent", "======== logevent setOnBoardingMealsPerDay $bundle =======")
                                tracker.eventLogger().logEvent(bundle, "onboardingMealsPerDay")
                                preferences.prefs.putBooleanApply("ONBOARDING_MEALS_PER_DAY", true)
                            }
                        }
                    }
                    // Outside edit mode the flow moves on to the meal plan block; in edit mode the
                    // edited data is posted to the result view model and the screen closes.
                    if (!fragment.isEditMode()) {
                        fragment.findNavController().navigate(
                            ActionOnlyNavDirections(R.id.action_InitialOnboardingHowManyMealsFragment_to_InitialOnboardingMealPlanBlock1Fragment)
                        )
                    } else {
                        val dataToSave = fragment.getEditedOnBoardingData()
                        // When the edited data is null nothing is posted, but the screen is still
                        // dismissed.
                        if (dataToSave != null) {
                            fragment.onboardingResultViewModel.value.completedData.postValue(dataToSave)
                        }
                        fragment.dismiss()
                    }
                }
                Unit
            }

            25 -> {
                val fragment = target as InitialOnboardingMealPlanBlock1Fragment

                // Kind 25 logs the first rest event at most once, and only when back is not being
                // intercepted; navigation below happens in both cases.
                if (!fragment.shouldInterceptBack) {
                    val tracker = fragment.draletoAnalyticsManager
                    val preferences = tracker.sharedPreferences
                    if (!preferences.prefs.getBoolean("ONBOARDING_REST1", false)) {
                        val bundle = Bundle()
                        Log.d("LogEvent", "======== logevent setOnBoardingRest1 $bundle =======")
                        tracker.eventLogger().logEvent(bundle, "onboardingRest1")
                        preferences.prefs.putBooleanApply("ONBOARDING_REST1", true)
                    }
                }

                val userData = fragment.navArgs.onboardingData
                // The onboarding data received through navigation arguments is passed on unchanged
                // to the next destination.
                val navigationAction = MealPlanBlock1Directions(userData)
                fragment.findNavController().navigate(navigationAction)
                Unit
            }

            26 -> {
                // Kind 26 handles an NPS rating; a null rating does nothing at all.
                val result = arg as Int?

                val fragment = target as NPSOnboardingFragment
                if (result != null) {
                    fragment.draletoAnalyticsManager.logNpsOnboardingEvent(
                        rating = result,
                        country = fragment.getNpsViewModel().getCountryCode(
                            fragment.requireContext(),
                            fragment.draletoUtilsRefactor
                        )
                    )

                    // A 10 always leads to the review popup; 8 or 9 do only when their own
                    // preference flag is true. A 9 with that flag false goes to the else branch
                    // instead.
                    if (result == 10 || (fragment.mSharedPreferences.prefs.getBoolean("canShowNpsInOnboardingVote8", false) && result == 8) || (fragment.mSharedPreferences.prefs.getBoolean("canShowNpsInOnboardingVote9", false) && result == 9)) {
                        // With no attached activity this branch does nothing, and the answered
                        // flag is not set either.
                        fragment.activity?.let { activity ->
                            Log.d("NPSOnboardingCountries", "showNativeReviewPopup")
                            fragment.getNpsViewModel().showNativeReviewPopup(
                                rating = result,
                                activity = activity
                            )
                        }
                    } else {
                        // Ratings that do not open the popup mark the NPS question as answered,
                        // then show the on-screen message.
                        fragment.mSharedPreferences.setNpsOnboardingAnswered(true)
                        fragment.goOnScreenMessageWithAnimation()
                    }
                }
                Unit
            }

            27 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                // Kind 27 copies the object serializer's annotations into the descriptor being
                // built.
                builder.annotations = (target as ObjectSerializer<*>)._annotations
                Unit
            }

            28 -> {
                val i = arg as Int
                // Kind 28 builds the same "name: serialName" text as kind 21.
                with(target as SerialDescriptor) { "${getElementName(i)}: ${getElementDescriptor(i).serialName}" }
            }

            else -> {
                // Every kind not listed above, including negative values, lands here and records
                // the node's content into a Picture of the scope's size.
                val scope = arg as ContentDrawScope
                @Suppress("UNCHECKED_CAST")
                val onPictureRecorded = target as (Picture) -> Unit

                val canvasWidth = scope.size.width.toInt()
                val canvasHeight = scope.size.height.toInt()

                // Record the content into a Picture instead of the screen canvas
                val picture = Picture()
                val recordingCanvas = picture.beginRecording(canvasWidth, canvasHeight)
                val pictureCanvas = Canvas(recordingCanvas)
                // draw sends the content's drawing to a Compose Canvas wrapping the recording
                // canvas, so in this branch it goes only into the Picture.
                scope.draw(scope, scope.layoutDirection, pictureCanvas, scope.size) {
                    scope.drawContent()
                }
                // Recording is finished before the callback runs, so the receiver always gets a
                // complete Picture it can replay or measure.
                picture.endRecording()
                onPictureRecorded(picture)
                Unit
            }
        }
    }
}
