/*
 * A bottom sheet that hosts five ways to log food as child fragments in one container: for-you,
 * Tallaria text, database search, scanner and voice. setupViews reads the last-used tab from
 * shared preferences, using a separate key when embedded, and calls a moveIndicatorTo* then
 * activate* pair. Each activate* method resets every tab icon, highlights its own tab and calls
 * switchFragment, which hides or removes the previous child and shows or adds the target by tag.
 * Flags from lazy delegates decide which tabs are hidden, which arguments the child fragments get
 * and which logViewModel.fragmentSource is set on create and restored on destroy. The back key and
 * the discard dialog are guarded by open flags. onDestroyView logs discard analytics, drops the
 * child references and resets shared view model state.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial

import Ef.t_2
import analytics.FitiaAnalyticManager
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import kotlinx.coroutines.Dispatchers
import androidx.fragment.app.Fragment
import androidx.fragment.app.X
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import badges.BadgeViewModel
import cache.SenkuCache
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment
import databinding.LogItemBottomSheetBinding
import app.database.DatabaseViewModel
import foryou.ForYouFragment
import log.LogViewModel
import navigation.SenkuDestination
import app.helpers.PermissionsManager
import app.planner2.PlanViewModel
import recipes.RecipeData
import scanner.RecorderViewModel
import scanner.TextToFoodCameraFragment
import sections.LogSection
import app.tallaria.TallariaViewModel
import session.SenkuVoiceSession
import shared.SharedViewModel
import utils.canUpdateView
import utils.hideKeyboard
import utils.setOnSingleClickListener
import app.ui.actions2.setVisible
import utils.showScannerLimitDialog
import utils.startCustomAlertDialog
import voice.VoiceFragment
import wl.D_2

/**
 * sharedPreferences, mUserViewModel, mMenuSharedViewModels, mBottomSheetBehavior,
 * mBottomSheetDialog, draletoAnalyticManager and the setup hooks overridden below are inherited
 * from t_2, not declared here.
 */
class LogItemBottomSheet : t_2() {

    private var _binding: LogItemBottomSheetBinding? = null
    /**
     * Non-null view of _binding, which onCreateView assigns; reading it before the layout is
     * inflated throws NullPointerException.
     */
    val binding get() = _binding!!
    /**
     * switchFragment reads its context when leaving the scanner fragment; reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var permissionsManager: PermissionsManager
    /**
     * The child fragment shown last. switchFragment sets it even when the transaction is not
     * committed, and onDestroyView clears it. onResume, onViewCreated, setBadgeVisible,
     * handleBackPress and onDestroyView branch on its type.
     */
    var currentFragment: Fragment? = null
    /**
     * Keeps handleBackPress from stacking a second back alert; onBackAlertClosed resets it.
     */
    private var isBackAlertOpened = false
    /**
     * Set through setShowingTallariaResults and cleared by activateTallariaTab and
     * activateVoiceTab. While true, handleBackPress takes its results branch and shouldConfirmExit
     * is true.
     */
    private var isShowingTallariaResults = false
    /**
     * True only after activateVoiceTab; every other activate* method clears it. When leaving
     * results, it decides whether back returns to the voice tab or the text tab.
     */
    private var isVoiceFlow = false
    /**
     * Set by showDiscardDialog so that a second call returns early; only onDiscardDialogKept
     * clears it.
     */
    private var isDiscardDialogOpened = false
    private var isMicroClickGlobed = false
    /**
     * These five references are filled by switchFragment only when it adds a fragment under the
     * matching tag, and onDestroyView nulls them all.
     */
    private var tallariaFragment: TallariaLogItemsBottomSheet? = null
    var databaseFragment: DatabaseFragment? = null
    private var textToFoodCameraFragment: TextToFoodCameraFragment? = null
    var forYouFragment: ForYouFragment? = null
    var voiceFragment: VoiceFragment? = null
    /**
     * onDestroyView writes recipe = null on it, so it must be assigned before the view is
     * destroyed or that line throws.
     */
    lateinit var recipeData: RecipeData

    /**
     * Activity-scoped, so these instances are shared with every other fragment of the same
     * activity and outlive this sheet.
     */
    val sharedViewModel: SharedViewModel by activityViewModels()
    val logViewModel: LogViewModel by activityViewModels()
    val tallariaViewModel: TallariaViewModel by activityViewModels()
    val databaseViewModel: DatabaseViewModel by activityViewModels()
    val badgeViewModel: BadgeViewModel by activityViewModels()
    val planViewModel: PlanViewModel by activityViewModels()
    val recorderViewModel: RecorderViewModel by activityViewModels()

    // Screen options, resolved lazily on first access.
    private val isFromPlannerTutorialDelegate = lazy(Ef.u_2(this, 17))
    /**
     * Derived in onCreate from the mode flags and copied into logViewModel.fragmentSource there.
     */
    var logTag = ""
    private val isFromAddingButtonTallariaDelegate = lazy(Ef.u_2(this, 1))
    private val isFromPlanFragmentDelegate = lazy(Ef.u_2(this, 2))
    private val isCreateRecipeDelegate = lazy(Ef.u_2(this, 3))
    private val isEmbeddedFragmentDelegate = lazy(Ef.u_2(this, 4))
    private val isShareAsTemplateDelegate = lazy(Ef.u_2(this, 5))
    private val pendingSectionDelegate = lazy(Ef.u_2(this, 6))
    private val selectedMealDelegate = lazy(Ef.u_2(this, 7))
    private val selectedSourceDelegate = lazy(Ef.u_2(this, 8))
    private val onboardingFlowDelegate = lazy(Ef.u_2(this, 9))
    private val tutorialStepDelegate = lazy(Ef.u_2(this, 18))
    private val tallariaModeDelegate = lazy(Ef.u_2(this, 0))

    /**
     * Created as a field initializer because registerForActivityResult must be called before the
     * fragment is started. Its contract asks for a single runtime permission.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), Ef.v_2(this, 0))

    /**
     * Used for every tab-indicator move, and only when the sheet offset is exactly zero.
     */
    private val transitionLong = AutoTransition().apply { duration = 250L }
    val transitionShort = AutoTransition().apply { duration = 150L }

    /**
     * Each getter casts its delegate's value. The first read runs the delegate's initializer,
     * later reads reuse the cached value, and a value of the wrong type throws ClassCastException.
     */
    val isFromPlannerTutorial: Boolean get() = isFromPlannerTutorialDelegate.value as Boolean
    val isFromAddingButtonTallaria: Boolean get() = isFromAddingButtonTallariaDelegate.value as Boolean
    val isFromPlanFragment: Boolean get() = isFromPlanFragmentDelegate.value as Boolean
    val isCreateRecipe: Boolean get() = isCreateRecipeDelegate.value as Boolean
    val isEmbeddedFragment: Boolean get() = isEmbeddedFragmentDelegate.value as Boolean
    val isShareAsTemplate: Boolean get() = isShareAsTemplateDelegate.value as Boolean
    /**
     * Cast to a nullable type, so a missing section passes through as null and setupViews skips
     * its override.
     */
    private val pendingSection: LogSection? get() = pendingSectionDelegate.value as LogSection?
    val selectedMeal: Meal? get() = selectedMealDelegate.value as Meal?
    private val selectedSource: String? get() = selectedSourceDelegate.value as String?

    val isScannerBadgeEligible: Boolean
        get() = sharedPreferences.isScannerEnabled() && !isCreateRecipe

    /**
     * Returns true when logViewModel reports active access. Otherwise it returns true only if the
     * user is a freelancer or isScannerBadgeEligible holds. Example: no active access, a null
     * user, the scanner enabled and isCreateRecipe true gives false. A false result therefore also
     * means isScannerBadgeEligible is false at that moment.
     */
    val hasFullAccess: Boolean
        get() {
            if (!logViewModel.hasActiveAccess()) {
                val user = mUserViewModel
                if ((user == null || !user.isFreelancer) && (!sharedPreferences.isScannerEnabled() || isCreateRecipe)) {
                    return false
                }
            }
            return true
        }

    // In the constraint calls below, 6 and 7 are the start and end anchors.
    fun moveIndicatorToForYouTab() {
        // Cloning copies the tab bar's current constraints, so only the indicator's start and end
        // anchors change when the set is applied.
        val set = ConstraintSet()
        set.clone(binding.tabBar)
        set.connect(binding.tabIndicator.id, 6, binding.forYouTab.id, 6)
        set.connect(binding.tabIndicator.id, 7, binding.forYouTab.id, 7)
        set.applyTo(binding.tabBar)
        // The move is animated only when sheetOffset reads exactly 0.0; at any other offset the
        // indicator jumps straight to the tab.
        if (mMenuSharedViewModels.sheetOffset.value.toDouble() == 0.0) {
            TransitionManager.beginDelayedTransition(binding.tabBar, transitionLong)
        }
    }

    /**
     * Same steps as moveIndicatorToForYouTab, anchored to scannerTab.
     */
    fun moveIndicatorToScannerTab() {
        val set = ConstraintSet()
        set.clone(binding.tabBar)
        set.connect(binding.tabIndicator.id, 6, binding.scannerTab.id, 6)
        set.connect(binding.tabIndicator.id, 7, binding.scannerTab.id, 7)
        set.applyTo(binding.tabBar)
        if (mMenuSharedViewModels.sheetOffset.value.toDouble() == 0.0) {
            TransitionManager.beginDelayedTransition(binding.tabBar, transitionLong)
        }
    }

    /**
     * Same steps as moveIndicatorToForYouTab, anchored to databaseTab.
     */
    fun moveIndicatorToDatabaseTab() {
        val set = ConstraintSet()
        set.clone(binding.tabBar)
        set.connect(binding.tabIndicator.id, 6, binding.databaseTab.id, 6)
        set.connect(binding.tabIndicator.id, 7, binding.databaseTab.id, 7)
        set.applyTo(binding.tabBar)
        if (mMenuSharedViewModels.sheetOffset.value.toDouble() == 0.0) {
            TransitionManager.beginDelayedTransition(binding.tabBar, transitionLong)
        }
    }

    /**
     * Same steps as moveIndicatorToForYouTab, anchored to tallariaTab.
     */
    fun moveIndicatorToTallariaTab() {
        val set = ConstraintSet()
        set.clone(binding.tabBar)
        set.connect(binding.tabIndicator.id, 6, binding.tallariaTab.id, 6)
        set.connect(binding.tabIndicator.id, 7, binding.tallariaTab.id, 7)
        set.applyTo(binding.tabBar)
        if (mMenuSharedViewModels.sheetOffset.value.toDouble() == 0.0) {
            TransitionManager.beginDelayedTransition(binding.tabBar, transitionLong)
        }
    }

    /**
     * Same steps as moveIndicatorToForYouTab, anchored to voiceTab.
     */
    fun moveIndicatorToVoiceTab() {
        val set = ConstraintSet()
        set.clone(binding.tabBar)
        set.connect(binding.tabIndicator.id, 6, binding.voiceTab.id, 6)
        set.connect(binding.tabIndicator.id, 7, binding.voiceTab.id, 7)
        set.applyTo(binding.tabBar)
        if (mMenuSharedViewModels.sheetOffset.value.toDouble() == 0.0) {
            TransitionManager.beginDelayedTransition(binding.tabBar, transitionLong)
        }
    }

    fun activateDatabaseTab() {
        isVoiceFlow = false
        logViewModel.setShowAddButton(true)
        // resetTabIcons must run before the tab's own icon and label colour are set, or it would
        // overwrite them with the inactive look.
        resetTabIcons()
        setRootBackground(null)
        tallariaViewModel.setTallariaTabActive(false)
        binding.databaseIcon.setImageResource(2131232379)
        val backgroundColor = ContextCompat.getColor(requireContext(), 2131099898)
        binding.databaseLabel.setTextColor(backgroundColor)
        // In create-recipe mode, a non-empty selection is reported to logViewModel as pending
        // before the tab switches.
        if (isCreateRecipe && !logViewModel.selectedItems.isEmpty()) {
            logViewModel.setHasPendingSelection(true)
        }
        // The provider is only invoked when no child fragment is registered under this tag;
        // otherwise the existing one is shown again.
        switchFragment("DATABASE_FRAGMENT_TAG", Ef.u_2(this, 15))
        // Embedded sheets mirror the chosen tab into mMenuSharedViewModels so the host menu stays
        // in step.
        if (isEmbeddedFragment) {
            mMenuSharedViewModels.selectSection(LogSection.SEARCH_DATABASE)
        }
    }

    /**
     * This is the only tab that gives the root a non-default background and sets the for-you
     * icon's tint. Unlike the database, Tallaria and voice tabs, it leaves the add-button flag
     * untouched.
     */
    fun activateForYouTab() {
        isVoiceFlow = false
        resetTabIcons()
        setRootBackground(2131231186)
        binding.forYouIcon.setImageResource(2131232477)
        val iconTint = ContextCompat.getColorStateList(requireContext(), 2131099815)
        binding.forYouIcon.imageTintList = iconTint
        val backgroundColor = ContextCompat.getColor(requireContext(), 2131099898)
        binding.forYouLabel.setTextColor(backgroundColor)
        tallariaViewModel.setTallariaTabActive(false)
        switchFragment("FOR_YOU_FRAGMENT_TAG", Ef.u_2(this, 16))
        if (isEmbeddedFragment) {
            mMenuSharedViewModels.selectSection(LogSection.FOR_YOU)
        }
    }

    fun activateScannerTab() {
        // The background is reset before the limit check, so it changes even when the method
        // returns early.
        setRootBackground(null)
        // When the scanner limit is reached, only the limit dialog is shown. Icons, flags and the
        // current child fragment stay as they were.
        if (sharedPreferences.isScannerLimitReached()) {
            showScannerLimitDialog(sharedPreferences, mPlanViewmodel)
            return
        }
        tallariaViewModel.setTallariaTabActive(false)
        resetTabIcons()
        // resetTabIcons has just drawn the inactive scanner icon; this call replaces it with the
        // active variant.
        updateScannerIcon(true)
        val iconTint = ContextCompat.getColorStateList(requireContext(), 2131099898)
        binding.scannerIcon.imageTintList = iconTint
        val backgroundColor = ContextCompat.getColor(requireContext(), 2131099898)
        binding.scannerLabel.setTextColor(backgroundColor)
        isVoiceFlow = false
        if (isCreateRecipe && !logViewModel.selectedItems.isEmpty()) {
            logViewModel.setHasPendingSelection(true)
        }
        switchFragment("SCANNER_FRAGMENT_TAG", Ef.u_2(this, 10))
        // postValue delivers the refresh request on the main thread later, after switchFragment
        // has queued its transaction.
        logViewModel.refreshRequest.postValue(true)
        if (isEmbeddedFragment) {
            mMenuSharedViewModels.selectSection(LogSection.SCANNER)
        }
    }

    /**
     * This is the only activate* method that sets the Tallaria tab active in tallariaViewModel. It
     * also clears isShowingTallariaResults, so a later back press no longer takes the results
     * branch.
     */
    fun activateTallariaTab() {
        binding.secondaryButton.setVisible(false)
        resetTabIcons()
        isVoiceFlow = false
        isShowingTallariaResults = false
        logViewModel.setShowAddButton(true)
        tallariaViewModel.setTallariaTabActive(true)
        binding.tallariaIcon.setImageResource(2131232745)
        val backgroundColor = ContextCompat.getColor(requireContext(), 2131099898)
        binding.tallariaLabel.setTextColor(backgroundColor)
        setRootBackground(null)
        switchFragment("TALLARIA_FRAGMENT_TAG", Ef.u_2(this, 11))
        if (isEmbeddedFragment) {
            mMenuSharedViewModels.selectSection(LogSection.TALLARIA)
        }
    }

    /**
     * Sets isVoiceFlow, which later makes back from results return here. It also hides the tip
     * container and makes the bottom bar visible.
     */
    fun activateVoiceTab() {
        binding.secondaryButton.setVisible(false)
        isShowingTallariaResults = false
        isVoiceFlow = true
        binding.tipContainer.setVisible(false)
        resetTabIcons()
        binding.voiceIcon.setImageResource(2131232594)
        val backgroundColor = ContextCompat.getColor(requireContext(), 2131099898)
        binding.voiceLabel.setTextColor(backgroundColor)
        logViewModel.setBottomBarVisible(true)
        logViewModel.setShowAddButton(true)
        tallariaViewModel.setTallariaTabActive(false)
        setRootBackground(null)
        switchFragment("VOICE_FRAGMENT_TAG", Ef.u_2(this, 12))
        if (isEmbeddedFragment) {
            mMenuSharedViewModels.selectSection(LogSection.TALLARIA_VOICE)
        }
    }

    /**
     * Returns true when the back key was consumed and false to let default handling run. Any key
     * other than back returns false at once.
     */
    fun handleBackPress(keyCode: Int): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Results branch. A results fragment with pending results gets a confirmation alert.
            // Otherwise back returns to voice when isVoiceFlow is set, to the Tallaria tab when
            // embedded, or to the text destination when standalone.
            if (keyCode == KeyEvent.KEYCODE_BACK && isShowingTallariaResults) {
                val tallariaResultsFragment = currentFragment as? TallariaResultsFragment
                // True when the current child is not a results fragment or has no pending results,
                // so showing-results is cleared unless something is pending.
                if (tallariaResultsFragment?.hasPendingResults != true) {
                    tallariaViewModel.setShowingResults(false)
                }
                if (tallariaResultsFragment != null) {
                    Log.d("LogItemBottomsheet", "back --------------")
                    if (tallariaResultsFragment.hasPendingResults) {
                        // Even when the alert is already open, the key is still consumed by the
                        // return below.
                        if (!isBackAlertOpened) {
                            isBackAlertOpened = true
                            val dialog = AlertDialogObject(
                                title = getString(2132017310),
                                decription = getString(2132017620),
                                textConfirmDialog = getString(2132017212),
                                textCancelDialog = getString(2132017559),
                                onConfirmation = Ef.u_2(this, 13),
                                onCancelDialog = Ef.u_2(this, 14)
                            )
                            startCustomAlertDialog(dialog)
                        }
                        return true
                    }
                    if (isVoiceFlow) {
                        tallariaViewModel.discardVoiceOnClose = true
                        activateVoiceTab()
                        return true
                    }
                    // Text results mark the text input for discard. Embedded sheets switch tabs,
                    // while standalone ones navigate within Tallaria.
                    tallariaViewModel.discardTextOnClose = true
                    if (isEmbeddedFragment) {
                        activateTallariaTab()
                        return true
                    }
                    tallariaViewModel.navigateTo(SenkuDestination.TALLARIA_LOG_TEXT)
                    return true
                }
                // isShowingTallariaResults is set but the current child is not a results fragment:
                // the same voice or text routing applies, with no pending-results check.
                if (isVoiceFlow) {
                    tallariaViewModel.discardVoiceOnClose = true
                    activateVoiceTab()
                    return true
                }
                tallariaViewModel.discardTextOnClose = true
                if (isEmbeddedFragment) {
                    activateTallariaTab()
                    return true
                }
                tallariaViewModel.navigateTo(SenkuDestination.TALLARIA_LOG_TEXT)
                return true
            }
            // Outside results, back opens the discard dialog while a search is loading or a
            // recording runs; otherwise it returns false.
            if (tallariaViewModel.isLoading.value == true) {
                showDefaultDiscardDialog(this)
                return true
            }
            val recordingState = tallariaViewModel.recordingState.value
            if (recordingState != null && recordingState.isRecording()) {
                showDefaultDiscardDialog(this)
                return true
            }
        }
        return false
    }

    /**
     * Picks the scanner icon from hasFullAccess and isScannerBadgeEligible. The when has no else
     * branch, so when both are false the icon is left as it was. The active and inactive variants
     * differ only in the first branch.
     */
    fun updateScannerIcon(isActive: Boolean) {
        if (isActive) {
            when {
                hasFullAccess && isScannerBadgeEligible -> binding.scannerIcon.setImageResource(2131232597)
                !hasFullAccess && isScannerBadgeEligible -> binding.scannerIcon.setImageResource(2131232595)
                hasFullAccess && !isScannerBadgeEligible -> binding.scannerIcon.setImageResource(2131232596)
            }
        } else {
            when {
                hasFullAccess && isScannerBadgeEligible -> binding.scannerIcon.setImageResource(2131232592)
                !hasFullAccess && isScannerBadgeEligible -> binding.scannerIcon.setImageResource(2131232595)
                hasFullAccess && !isScannerBadgeEligible -> binding.scannerIcon.setImageResource(2131232596)
            }
        }
    }

    /**
     * badgeLocation 0 is the scanner badge and 1 is the voice badge; other values change nothing.
     * Nothing happens once the view can no longer be updated.
     */
    fun setBadgeVisible(badgeLocation: Int, isVisible: Boolean) {
        if (canUpdateView(this)) {
            // While results are shown, the request reloads state instead of touching any badge.
            if (currentFragment is TallariaResultsFragment) {
                launchInitialLoad()
                return
            }
            if (isVisible) {
                // Showing is posted to tabBar's message queue, so it runs after the current
                // frame's work; hiding below takes effect at once.
                binding.tabBar.post(B2.l(this, badgeLocation, 1))
                println("showBadgesView $badgeLocation ")
                return
            }
            if (badgeLocation == 0) binding.scannerBadge.visibility = View.GONE
            if (badgeLocation == 1) binding.voiceBadge.visibility = View.GONE
        }
    }

    /**
     * Returns at once if a discard dialog is already open. When not embedded, it pins the bottom
     * sheet first so it cannot be dragged or hidden while the dialog is up.
     */
    fun showDiscardDialog(onCancel: (Boolean) -> Any?, isFromBadge: Boolean) {
        if (isDiscardDialogOpened) return
        isDiscardDialogOpened = true
        if (!isEmbeddedFragment) {
            mBottomSheetBehavior.isDraggable = false
            mBottomSheetBehavior.isHideable = false
            mBottomSheetBehavior.state = 3
        }
        // Title and description switch to the loading variants while tallariaViewModel reports a
        // running search.
        val title = getString(if (tallariaViewModel.isLoading.value == true) 2132020954 else 2132020957)
        val description = getString(if (tallariaViewModel.isLoading.value == true) 2132020953 else 2132020956)
        val textConfirm = getString(2132020955)
        val textCancel = getString(2132017559)
        val onConfirmation = Af.k_2(this, onCancel, 5)
        val onCancelDialog = Ef.z_2(this, isFromBadge, onCancel)
        // The lambda built with Af.k_2 from onCancel is passed as the negative-button listener.
        // The one built with Ef.z_2, which also receives isFromBadge, is passed as the
        // positive-button listener.
        val dialog = AlertDialogObject(
            title, description, -1, textConfirm, textCancel,
            onClickListenerNegativeButton = onConfirmation, onClickListenerPositiveButton = onCancelDialog
        )
        startCustomAlertDialog(dialog)
    }

    /**
     * Hides or removes the previous child, then shows or adds the target, all in one transaction.
     * Returns without changes if this sheet is not attached.
     */
    fun switchFragment(tag: String, newFragmentProvider: () -> Any?) {
        if (!isAdded) {
            Log.w("FragmentSwitch", "switchFragment called but fragment is not attached. Aborting.")
            return
        }
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Take the fragment shown so far out of view before showing the target one.
        currentFragment?.let { oldFragment ->
            if (oldFragment.isAdded) {
                // The camera fragment is removed only when the camera permission is not granted,
                // so it is recreated next time; with permission it is only hidden and reused.
                val cameraPermissionMissing = oldFragment is TextToFoodCameraFragment &&
                        ContextCompat.checkSelfPermission(
                            permissionsManager.context,
                            "android.permission.CAMERA"
                        ) != 0
                // Text, voice and results fragments are always removed, so later activations build
                // new instances through the provider; other fragments are kept hidden.
                if (oldFragment is TallariaLogItemsBottomSheet || oldFragment is VoiceFragment || cameraPermissionMissing || oldFragment is TallariaResultsFragment) {
                    transaction.remove(oldFragment)
                } else {
                    transaction.hide(oldFragment)
                }
                Log.d("FragmentSwitch", "Hiding: ${oldFragment.javaClass.simpleName}")
            }
        }

        var targetFragment = fragmentManager.findFragmentByTag(tag)

        if (targetFragment == null) {
            // The provider's result must be a Fragment, or this cast throws ClassCastException.
            targetFragment = newFragmentProvider() as Fragment
            transaction.add(2131364601, targetFragment, tag)
            Log.d("FragmentSwitch", "Adding: ${targetFragment.javaClass.simpleName} with tag: $tag")
            // Only the five known tags are cached in the reference fields; any other tag, such as
            // a results screen's, leaves them unchanged.
            when (tag) {
                "TALLARIA_FRAGMENT_TAG" -> tallariaFragment = targetFragment as? TallariaLogItemsBottomSheet
                "DATABASE_FRAGMENT_TAG" -> databaseFragment = targetFragment as? DatabaseFragment
                "VOICE_FRAGMENT_TAG" -> voiceFragment = targetFragment as? VoiceFragment
                "SCANNER_FRAGMENT_TAG" -> textToFoodCameraFragment = targetFragment as? TextToFoodCameraFragment
                "FOR_YOU_FRAGMENT_TAG" -> forYouFragment = targetFragment as? ForYouFragment
            }
        } else {
            transaction.show(targetFragment)
            Log.d("FragmentSwitch", "Showing: ${targetFragment.javaClass.simpleName} with tag: $tag")
        }

        // currentFragment is updated before the commit decision, so it holds the target even when
        // the transaction below is dropped.
        currentFragment = targetFragment
        // Identity comparison: true only when the target is the instance cached in
        // databaseFragment.
        logViewModel.setDatabaseTabSelected(currentFragment === databaseFragment)

        // commit() would throw IllegalStateException after the state is saved, so in that case the
        // transaction is dropped and only a warning is logged.
        if (!fragmentManager.isStateSaved) {
            transaction.commit()
            return
        }
        Log.w("FragmentSwitch", "State is saved, cannot commit transaction for tag $tag")
    }

    /**
     * Draws every tab in its inactive look. Tints are reset only on the scanner and for-you icons,
     * because those are the only icons whose tint activate* methods change.
     */
    fun resetTabIcons() {
        binding.apply {
            voiceIcon.setImageResource(2131232593)
            forYouIcon.setImageResource(2131232478)
            tallariaIcon.setImageResource(2131232746)
            databaseIcon.setImageResource(2131232380)
            // The scanner icon depends on access and eligibility, so it goes through
            // updateScannerIcon rather than a fixed resource.
            updateScannerIcon(false)

            val iconTint = ContextCompat.getColorStateList(requireContext(), 2131101269)
            scannerIcon.imageTintList = iconTint
            forYouIcon.imageTintList = iconTint

            voiceLabel.setTextColor(ContextCompat.getColor(requireContext(), 2131101269))
            forYouLabel.setTextColor(ContextCompat.getColor(requireContext(), 2131101269))
            tallariaLabel.setTextColor(ContextCompat.getColor(requireContext(), 2131101269))
            databaseLabel.setTextColor(ContextCompat.getColor(requireContext(), 2131101269))
            scannerLabel.setTextColor(ContextCompat.getColor(requireContext(), 2131101269))
        }
    }

    /**
     * If the recording state has a recorder, the discard dialog opens with onConfirm wrapped by
     * Ef.y_2 and isFromBadge false. Otherwise onConfirm(true) runs immediately.
     */
    fun runIfNotRecording(onConfirm: (Boolean) -> Any?) {
        if (tallariaViewModel.recordingState?.value != null) {
            val recorder = tallariaViewModel.recordingState?.value?.recorder
            if (recorder != null) {
                showDiscardDialog(Ef.y_2(onConfirm, 0), false)
                return
            }
        }
        onConfirm(true)
    }

    fun clearSelectionState() {
        tallariaViewModel.isLoading.value = false
        // Hides the voice tab when voice is disabled. Nothing here shows it again when voice is
        // enabled.
        if (!sharedPreferences.isVoiceEnabled()) {
            binding.voiceTab.setVisible(false)
        }
    }

    /**
     * Embedded sheets never change their root background. A null argument restores the default
     * drawable; any other value is loaded as a drawable resource.
     */
    fun setRootBackground(backgroundRes: Int?) {
        if (isEmbeddedFragment) return
        if (backgroundRes == null) {
            binding.root.background = ContextCompat.getDrawable(requireContext(), 2131231014)
            return
        }
        binding.root.background = ContextCompat.getDrawable(requireContext(), backgroundRes)
    }

    /** The back alert's buttons: both let a later back open it again; discard leaves the results. */
    fun onBackAlertClosed(discard: Boolean) {
        isBackAlertOpened = false
        if (discard) {
            tallariaViewModel.setShowingResults(false)
            // Discarding returns to the input tab the flow started from: voice when isVoiceFlow is
            // set, Tallaria text otherwise.
            if (isVoiceFlow) activateVoiceTab() else activateTallariaTab()
        }
    }

    /**
     * The sheet was dragged more than halfway down while it held input not logged yet: the discard
     * dialog asks first (it pins the sheet while open).
     */
    fun handleSlideDown() {
        showDefaultDiscardDialog(this)
    }

    /** True once the question about leaving was shown during the current drag (SheetSlideCallback 2). */
    var exitDialogShown = false

    /** Leaving asks first while a text-to-food search runs or its results are shown. */
    val shouldConfirmExit: Boolean
        get() = tallariaViewModel.isLoading.value == true || isShowingTallariaResults

    /** Whether the keyboard is shown over the sheet. */
    val isKeyboardOpen: Boolean
        get() = view?.let {
            // Gives false when the fragment has no view yet or the root window insets are
            // unavailable.
            androidx.core.view.ViewCompat.getRootWindowInsets(it)
                ?.isVisible(androidx.core.view.WindowInsetsCompat.Type.ime())
        } == true

    /** The discard dialog closed without discarding: a later one may open, the sheet drags again. */
    fun onDiscardDialogKept() {
        isDiscardDialogOpened = false
        if (!isEmbeddedFragment) {
            mBottomSheetBehavior.isDraggable = true
            mBottomSheetBehavior.isHideable = true
        }
    }

    /** A refresh of the tabs is due (set 800 ms after the views are set up). */
    var pendingRefresh = false

    /** The action this sheet hands to the shared view model once it has settled: the view its opener asked for. */
    val pendingAction by lazy { MutableLiveData<Any?>(selectedSource) }

    /** The shared view model, as the sheet's Kotlin callbacks call it. */
    fun getSharedViewModel(vararg unused: Unit): SharedViewModel = sharedViewModel

    /** Loads the sheet's data again if its views are still there. */
    fun refreshState() {
        if (canUpdateView(this)) launchInitialLoad()
    }

    /** Whether the Tallaria results screen is shown (followed from the Tallaria view model). */
    fun setShowingTallariaResults(showing: Boolean) {
        isShowingTallariaResults = showing
    }

    /** Whether the sheet shows Tallaria's results (set by the collector, LogItemCollector); false until then. */
    var isTallariaMode = false

    /**
     * Called from setBadgeVisible, refreshState and onDestroyView. The work is tied to
     * lifecycleScope, which follows the fragment's lifecycle rather than the view's.
     */
    fun launchInitialLoad() {
        D_2.B(lifecycleScope, null, Ef.B_2(this, null), 3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2132084042)
        // The first matching case wins. For example, create-recipe together with the adding-button
        // flag gives "bothTest", and share-as-template counts only when neither of those flags is
        // set.
        logTag = when {
            isCreateRecipe && isFromAddingButtonTallaria -> "bothTest"
            isCreateRecipe -> "createRecipe"
            isFromAddingButtonTallaria -> "senkuception"
            isShareAsTemplate -> "shareAsTemplate"
            else -> ""
        }
        // fragmentSource is read again in onDestroyView, which logs discard analytics only for the
        // else-branch source and then rewrites the value per mode.
        logViewModel.fragmentSource = logTag
        Log.d("LogItemTag", "id -> $logTag")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Be.u_2(this, requireContext(), theme, 6)
        // The dialog is kept in mBottomSheetDialog so the key listener is attached to the same
        // instance that is returned.
        mBottomSheetDialog = dialog
        mBottomSheetDialog?.setOnKeyListener(Ef.A_2(this, 0))
        dialog.setOnShowListener(Ee.j_2(this, dialog, 1))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated from a fresh inflater for requireContext(), without a parent,
        // instead of the inflater and container passed in.
        _binding = LogItemBottomSheetBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    /**
     * Discard analytics run first, while currentFragment and the discard flags still describe the
     * closed screen. After that, references, view model state and fragmentSource are reset.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Voice branch: runs only when the voice tab was current and back had marked voice input
        // for discard.
        if (currentFragment is VoiceFragment && tallariaViewModel.discardVoiceOnClose) {
            val viewModel = tallariaViewModel
            D_2.B(viewModel.viewModelScope, Dispatchers.IO, Yg.Z_2(viewModel, null), 2)
            val analyticManager = draletoAnalyticManager
            // The non-null assertion sits outside the try block, so a missing user view model
            // throws here instead of being caught below.
            val mUserViewModel = mUserViewModel!!
            val fragmentSource = logViewModel.fragmentSource
            try {
                // The event is logged only for the default source set in onCreate's else branch.
                // Exceptions while building or logging it are printed and swallowed.
                if (fragmentSource == "") {
                    val bundle = Bundle()
                    bundle.putString("language", mUserViewModel.language)
                    bundle.putString("database_language", mUserViewModel.databaseLanguage)
                    // The database language is sent under two key spellings.
                    bundle.putString("databaseLanguage", mUserViewModel.databaseLanguage)
                    bundle.putBoolean("premium", mUserViewModel.isPremium)
                    bundle.putString("country", mUserViewModel.country)
                    Log.d("LogEvent", "========  tallariaVoiceBackAndDiscard ========== $bundle")
                    analyticManager.eventLogger().logEvent(bundle, "tallariaVoiceBackAndDiscard")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The current voice session log, if any, is marked as a voice back-and-discard and
            // handed to Yg.a0_2 on Dispatchers.IO.
            val mealLog = SenkuVoiceSession.currentLog
            mealLog?.action = "backAndDiscard"
            mealLog?.source = "Voice"
            if (mealLog != null) {
                val voiceViewModel = tallariaViewModel
                D_2.B(voiceViewModel.viewModelScope, Dispatchers.IO, Yg.a0_2(voiceViewModel, mealLog, null), 2)
            }
        } else if (currentFragment is TallariaLogItemsBottomSheet && tallariaViewModel.discardTextOnClose) {
            val viewModel = tallariaViewModel
            D_2.B(viewModel.viewModelScope, Dispatchers.IO, Yg.Z_2(viewModel, null), 2)
            val analyticManager = draletoAnalyticManager
            val mUserViewModel = mUserViewModel!!
            val fragmentSource = logViewModel.fragmentSource
            try {
                if (fragmentSource == "") {
                    val bundle = Bundle()
                    bundle.putString("language", mUserViewModel.language)
                    bundle.putString("database_language", mUserViewModel.databaseLanguage)
                    bundle.putString("databaseLanguage", mUserViewModel.databaseLanguage)
                    bundle.putBoolean("premium", mUserViewModel.isPremium)
                    bundle.putString("country", mUserViewModel.country)
                    // The event name depends on whether the analytics session counts as premium.
                    if (FitiaAnalyticManager.isPremiumSession()) {
                        Log.d("LogEvent", "========  tallariaBackAndDiscardPremium ========== $bundle")
                        analyticManager.eventLogger().logEvent(bundle, "tallariaBackAndDiscardPremium")
                    } else {
                        Log.d("LogEvent", "========  tallariaBackAndDiscard ========== $bundle")
                        analyticManager.eventLogger().logEvent(bundle, "tallariaBackAndDiscard")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Child fragments belong to childFragmentManager; dropping these references makes the next
        // view build or look up fresh instances.
        currentFragment = null
        tallariaFragment = null
        databaseFragment = null
        textToFoodCameraFragment = null
        forYouFragment = null
        voiceFragment = null
        tallariaViewModel.isProcessing.value = false
        tallariaViewModel.pendingResult.postValue(null)
        badgeViewModel.setActive(false)
        // Throws UninitializedPropertyAccessException if recipeData was never assigned.
        recipeData.recipe = null
        if (isFromAddingButtonTallaria && isShareAsTemplate) {
            logViewModel.setBottomBarVisible(false)
        }
        logViewModel.selectedItems = ArrayList()
        launchInitialLoad()
        // Restores the source for the screen underneath. For example, create-recipe together with
        // the adding-button flag gives "createRecipe" plus a refresh, and create-recipe alone
        // gives the default source plus a refresh.
        if (isShareAsTemplate) {
            logViewModel.fragmentSource = "shareAsTemplate"
        } else if (isCreateRecipe && isFromAddingButtonTallaria) {
            logViewModel.fragmentSource = "createRecipe"
            logViewModel.refreshRequest.postValue(true)
        } else if (isCreateRecipe) {
            logViewModel.fragmentSource = ""
            logViewModel.refreshRequest.postValue(true)
        } else if (isFromAddingButtonTallaria) {
            Log.d("Dorroto", "refresh ID")
            logViewModel.fragmentSource = ""
            logViewModel.refreshRequest.postValue(true)
        }

        // The last Tallaria result survives only when the sheet was opened from the adding button or
        // is embedded.
        if (!isFromAddingButtonTallaria && !isEmbeddedFragment) {
            tallariaViewModel.currentResult = null
        }

        if (isCreateRecipe && isFromAddingButtonTallaria) logViewModel.fragmentSource = "createRecipe"

        // Clears the cached last input and result, so a reopened sheet does not restore them.
        SenkuCache.lastInput = null
        SenkuCache.lastResult = null
        logViewModel.selectedItems = ArrayList()

        // The discard flags are reset last, after the branches above have read them, so the next
        // sheet starts without a pending discard.
        tallariaViewModel.discardTextOnClose = false
        tallariaViewModel.discardVoiceOnClose = false
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the sheet pauses, including when another screen comes on
        // top.
        hideKeyboard()
        Log.d("LOGITEMBOTTOMSHEET", "PAUSEEEE")
    }

    override fun onResume() {
        super.onResume()
        // While the results screen is current, resuming keeps the bottom bar hidden.
        if (currentFragment is TallariaResultsFragment) {
            logViewModel.setBottomBarVisible(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only standalone sheets get the insets spacer; embedded ones take their margins from
        // mMenuSharedViewModels below.
        if (!isEmbeddedFragment) {
            setInsets(binding.insetsSpacer, currentFragment)
        }
        // Margins are read as Float and truncated to Int, so 12.7f becomes 12. A non-Float
        // horizontal margin becomes null, and a non-Float top margin becomes 0.
        val horizontalMargin = if (isEmbeddedFragment) {
            (mMenuSharedViewModels.horizontalMargin.value as? Float)?.toInt()
        } else null
        val topMargin = if (isEmbeddedFragment) {
            (mMenuSharedViewModels.topMargin.value as? Float)?.toInt() ?: 0
        } else null
        // The tab bar's two values are 5 and 25 when standalone and 10 and 15 when embedded; the
        // keyboard flag comes from logViewModel.adjustForIme.
        setViewWindowInsetsListenerIme(
            binding.tabBar,
            if (!isEmbeddedFragment) 5f else 10f,
            if (!isEmbeddedFragment) 25f else 15f,
            isTherapeuticPlanActive = logViewModel.adjustForIme.value == true,
            horizontalMarginTop = horizontalMargin,
            topMargin = topMargin,
            onKeyboardToggle = Ef.x_2(this, 1),
            onInsetsApplied = Ef.x_2(this, 9),
            onImeAnimationEnd = Ef.x_2(this, 12)
        )
        if (isEmbeddedFragment && currentFragment is TallariaResultsFragment) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.actionButton, A.h_2(16))
        } else {
            setViewWindowInsetsListenerIme(
                binding.actionButton,
                if (!isEmbeddedFragment) 20f else 0f,
                if (!isEmbeddedFragment) 30f else 0f,
                isTherapeuticPlanActive = logViewModel.adjustForIme.value == true,
                onImeAnimationEnd = l0.c_2(20)
            )
        }
        // The search query is cleared before setupViews, so the tab it activates starts without a
        // query.
        logViewModel.searchQuery = ""
        // setupViews picks and activates the first tab before the listeners and observers are
        // attached.
        setupViews()
        setupListeners()
        setupObservers()

        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, Ag.w_2(this, 7))
    }

    /**
     * The voice fragment gets the same mode flags as the text fragment, plus the selected meal as
     * a Serializable when one is set.
     */
    fun createVoiceFragment(): VoiceFragment {
        val isFromPlannerTutorial = isFromPlannerTutorial
        val isFromPlanFragment = isFromPlanFragment
        val extractedMeal = selectedMeal
        val isFromAddingButtonTallaria = isFromAddingButtonTallaria
        val isCreateRecipe = isCreateRecipe
        val isEmbeddedFragment = isEmbeddedFragment
        val fragment = VoiceFragment()
        val bundle = Bundle()
        bundle.putBoolean("ARGS_IS_FROM_PLAN_FRAGMENT", isFromPlanFragment)
        if (extractedMeal != null) {
            bundle.putSerializable("ARGS_MEAL", extractedMeal)
        }
        // The tutorial flag goes under a different key here than in createTallariaFragment. Each key
        // must match what its own fragment reads.
        bundle.putBoolean("ARGS_IS_FROM_PLANNER_TUTORIL", isFromPlannerTutorial)
        bundle.putBoolean("ARGS_IS_FROM_ADDING_BUTTON_TALLARIA", isFromAddingButtonTallaria)
        bundle.putBoolean("ARGS_ADD_INGRIDIENTS_TO_RECIPE", isCreateRecipe)
        bundle.putBoolean("IS_FRAGMENT", isEmbeddedFragment)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Unlike createVoiceFragment, no meal argument is passed to the text fragment.
     */
    fun createTallariaFragment(): TallariaLogItemsBottomSheet {
        val isEmbeddedFragment = isEmbeddedFragment
        val isFromPlannerTutorial = isFromPlannerTutorial
        val isFromPlanFragment = isFromPlanFragment
        val isCreateRecipe = isCreateRecipe
        val isFromAddingButtonTallaria = isFromAddingButtonTallaria
        val bundle = Bundle()
        bundle.putBoolean("ARGS_IS_FROM_TUTORIAL", isFromPlannerTutorial)
        bundle.putBoolean("ARGS_IS_FROM_PLAN_FRAGMENT", isFromPlanFragment)
        bundle.putBoolean("ARGS_ADD_INGRIDIENTS_TO_RECIPE", isCreateRecipe)
        bundle.putBoolean("ARGS_IS_FROM_ADDING_BUTTON_TALLARIA", isFromAddingButtonTallaria)
        bundle.putBoolean("IS_FRAGMENT", isEmbeddedFragment)
        val fragment = TallariaLogItemsBottomSheet()
        fragment.arguments = bundle
        return fragment
    }

    override fun setupListeners() {
        // Without full access the scanner tab is hidden. The for-you tab is hidden for the
        // adding-button, share-as-template and create-recipe modes, and setupViews also hides it
        // in the tutorial.
        if (!hasFullAccess) {
            binding.scannerTab.setVisible(false)
        }
        if (isFromAddingButtonTallaria || isShareAsTemplate) {
            binding.forYouTab.setVisible(false)
        }
        if (isCreateRecipe) {
            binding.forYouTab.setVisible(false)
        }

        binding.forYouTab.setOnClickListener(Ef.w_2(this, 0))
        binding.tallariaTab.setOnClickListener(Ef.w_2(this, 1))
        binding.databaseTab.setOnClickListener(Ef.w_2(this, 2))
        binding.scannerTab.setOnClickListener(Ef.w_2(this, 3))
        binding.voiceTab.setOnClickListener(Ef.w_2(this, 4))
        binding.tipContainer.setOnClickListener(Ef.w_2(this, 5))
        // Single-click listener with a 1000 ms window, bound to the view's lifecycle, so rapid
        // repeated taps on the action button fire once.
        binding.actionButton.setOnSingleClickListener(1000L, viewLifecycleOwner, Ef.x_2(this, 0))
        // The secondary button only gets a listener in create-recipe mode.
        if (isCreateRecipe) {
            binding.secondaryButton.setOnClickListener(Ef.w_2(this, 6))
        }
    }

    override fun setupObservers() {
        // Only embedded sheets listen for badge actions from the host menu.
        if (isEmbeddedFragment) {
            mMenuSharedViewModels.badgeAction.observe(viewLifecycleOwner, Ag.M_2(Ef.x_2(this, 2), 7))
        }
        observeKeyboardVisibility(binding.root, Al.B_2(4))
        D_2.B(lifecycleScope, null, Ef.W_2(this, null), 3)
        D_2.B(lifecycleScope, null, Ef.Y_2(this, null), 3)
        D_2.B(lifecycleScope, null, Ef.a0_2(this, null), 3)
        D_2.B(lifecycleScope, null, Ef.c0_2(this, null), 3)
        D_2.B(lifecycleScope, null, Ef.e0_2(this, null), 3)
        D_2.B(lifecycleScope, null, Ef.g0_2(this, null), 3)
        D_2.B(lifecycleScope, null, Ef.i0_2(this, null), 3)
        // LiveData observers use viewLifecycleOwner, so they are removed with the view; the
        // collectors around them are started on lifecycleScope.
        tallariaViewModel.textResult.observe(viewLifecycleOwner, Ag.M_2(Ef.x_2(this, 3), 7))
        tallariaViewModel.voiceResult.observe(viewLifecycleOwner, Ag.M_2(Ef.x_2(this, 4), 7))
        logViewModel.logResult.observe(viewLifecycleOwner, Ag.M_2(Ef.x_2(this, 5), 7))
        logViewModel.logError.observe(viewLifecycleOwner, Ag.M_2(Ef.x_2(this, 6), 7))
        D_2.B(lifecycleScope, null, Ef.H_2(this, null), 3)
        D_2.B(lifecycleScope, null, Ef.J_2(this, null), 3)
        D_2.B(lifecycleScope, null, Ef.L(this, null), 3)
        D_2.B(lifecycleScope, null, Ef.N_2(this, null), 3)
        D_2.B(lifecycleScope, null, Ef.P_2(this, null), 3)
        D_2.B(lifecycleScope, null, Ef.S_2(this, null), 3)
        D_2.B(lifecycleScope, null, Ef.U_2(this, null), 3)
        D_2.B(lifecycleScope, null, Ef.V_2(this, null), 3)
    }

    override fun setupViews() {
        // Without core data, the splash activity is started and the rest of the setup is skipped.
        if (!isCoreDataAvailable()) {
            startActivity(Intent(requireContext(), SplashActivity::class.java))
            return
        }
        if (isEmbeddedFragment) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root, Ef.v_2(this, 1))
        }
        println("isFromPlanerTutorialFragment $isFromPlannerTutorial ${sharedViewModel.plannerTutorialState.value}")
        // In the tutorial, a stored "build_meal" choice is rewritten to "log_foods" in whichever
        // preference this mode reads, because the for-you tab is hidden here.
        if (isFromPlannerTutorial) {
            binding.forYouTab.setVisible(false)
            val currentSection = sharedPreferences.getLastActionNavbar()
            if (currentSection == "build_meal") {
                if (isEmbeddedFragment) {
                    sharedPreferences.setLastActionDatabaseNavbar("log_foods")
                } else {
                    sharedPreferences.setLastActionNavbar("log_foods")
                }
            }
        }
        if (isEmbeddedFragment) {
            binding.contentContainer.background = ContextCompat.getDrawable(requireContext(), 2131101756)
        }
        // In create-recipe mode, a stored "build_meal" choice becomes "search_database", and the
        // action button gets its own label.
        if (isCreateRecipe) {
            binding.forYouTab.setVisible(false)
            val currentSection = sharedPreferences.getLastActionNavbar()
            if (currentSection == "build_meal") {
                if (isEmbeddedFragment) {
                    sharedPreferences.setLastActionDatabaseNavbar("search_database")
                } else {
                    sharedPreferences.setLastActionNavbar("search_database")
                }
            }
            binding.actionButton.text = getString(2132017225)
        }

        // Runs after the rewrites above, so a section requested by the opener wins over the
        // tutorial and create-recipe defaults.
        if (pendingSection != null) {
            if (isEmbeddedFragment) {
                sharedPreferences.setLastActionDatabaseNavbar(pendingSection!!.key)
            } else {
                sharedPreferences.setLastActionNavbar(pendingSection!!.key)
            }
        }

        clearSelectionState()

        isFromAddingButtonTallaria

        // Embedded sheets read their own key, with "search_database" as the default for both a
        // missing value and a null.
        val lastAction: String = if (isEmbeddedFragment) {
            sharedPreferences.preferences.getString("lastActionDatabaseNavbar", "search_database")
                ?: "search_database"
        } else {
            sharedPreferences.getLastActionNavbar()
        }
        // Unknown values fall through to the Tallaria tab. Scanner and voice fall back to the
        // database tab when they are unavailable.
        when (lastAction) {
            "log_foods" -> {
                moveIndicatorToTallariaTab()
                activateTallariaTab()
            }
            "build_meal" -> {
                moveIndicatorToForYouTab()
                activateForYouTab()
            }
            "search_database" -> {
                moveIndicatorToDatabaseTab()
                activateDatabaseTab()
            }
            "scanner" -> {
                // Example: no active access, not a freelancer and the scanner disabled make
                // hasFullAccess false, so the database tab opens instead of the scanner.
                if (!hasFullAccess && !isScannerBadgeEligible) {
                    moveIndicatorToDatabaseTab()
                    activateDatabaseTab()
                } else {
                    moveIndicatorToScannerTab()
                    activateScannerTab()
                }
            }
            "tallaria_voice" -> {
                if (sharedPreferences.isVoiceEnabled()) {
                    moveIndicatorToVoiceTab()
                    activateVoiceTab()
                } else {
                    moveIndicatorToDatabaseTab()
                    activateDatabaseTab()
                }
            }
            else -> {
                moveIndicatorToTallariaTab()
                activateTallariaTab()
            }
        }

        // Runs only when the opener supplied a source, and uses the Main dispatcher.
        if (selectedSource != null) {
            D_2.B(D_2.c(Dispatchers.Main), null, Ef.j0_2(this, null), 3)
        }

        val rootLayout = binding.root
        // A global layout listener is added each time setupViews runs on a new view.
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener(Ef.m0_2(this, 0))

        D_2.B(lifecycleScope, null, Ef.k0_2(this, null), 3)

        // Embedded sheets hide the drag handle; standalone ones show the bottom bar instead.
        if (isEmbeddedFragment) {
            binding.dragHandle.setVisible(false)
        }

        if (!isEmbeddedFragment) {
            logViewModel.setBottomBarVisible(true)
        }
    }

    companion object {
        @JvmStatic
        fun showDefaultDiscardDialog(sheet: LogItemBottomSheet) {
            sheet.showDiscardDialog(l0.c_2(20), true)
        }

        @JvmStatic
        fun showBadges(sheet: LogItemBottomSheet) {
            Log.d("RepositionBadge", "showBadges")
            val showScannerBadge = sheet.isScannerBadgeEligible &&
                    !sheet.sharedPreferences.preferences.getBoolean("AGRS_IS_BADGE_GEASS_TOUCHED", false)
            sheet.setBadgeVisible(0, showScannerBadge)
            val showVoiceBadge = sheet.sharedPreferences.isVoiceEnabled() &&
                    !sheet.sharedPreferences.preferences.getBoolean("ARGS_IS_BADGE_VOICE_TOUCHED", false)
            sheet.setBadgeVisible(1, showVoiceBadge)
        }
    }

    /** Whether one of the sheet's dialogs is on screen; cleared when the dialog's action has run. */
    var dialogShowing = false
}
