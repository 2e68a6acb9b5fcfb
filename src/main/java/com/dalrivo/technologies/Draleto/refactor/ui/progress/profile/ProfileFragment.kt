/*
 * Runs the profile screen. The view binding is created in onCreateView and cleared in
 * onDestroyView, so views can only be reached between those two calls. onViewCreated hides the
 * backup loader, wires the click listeners, starts the session fetch and asks the planner view
 * model to combine its data with the shared user. Most view models are scoped to the activity and
 * shared with other screens, while the photo view model belongs to this fragment alone.
 * composeParams gathers these view models into one object for the screen's callbacks.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progress.profile

import account.AccountViewModel
import app.animation2.AnimationClickListener
import binding.FragmentProfileBinding
import app.database.DatabaseViewModel
import fasting.FastingViewModel
import priveria.coroutines.PriveRiaViewModel
import app.pushnotification.sheet.HomeViewModel
import app.paywall2.PaywallViewModel
import app.planner2.PlannerViewModel
import app.plan.actions.ConfigurationPlanViewModel
import app.recipes.coroutines.LiveDataObserver
import plansync.PlanSyncViewModel
import app.ui.actions2.ViewUtils
import app.livedata.observeLiveData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.X
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import dagger.hilt.android.AndroidEntryPoint
import profile.ProfileBaseFragment
import profile.actions.ProfileCallback
import profile.actions.ProfileClickListener
import profile.ProfileDataObserver
import profile.ProfileInitializer
import profile.ProfileViewModel
import profile.actions.ProfileObserver
import app.progress.CheckInViewModel
import app.exercises.PlanExerciseViewModel
import teams.TeamViewModel

@AndroidEntryPoint
class ProfileFragment : ProfileBaseFragment() {
    override fun setupObservers() {
        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // has to be added again for every new view.
        mCyclesViewModel.user.observe(viewLifecycleOwner, LiveDataObserver(ProfileObserver(this, 0), 9))
        userViewModel.hasPlans.observe(viewLifecycleOwner, LiveDataObserver(ProfileObserver(this, 3), 9))
        mCyclesViewModel.showFastic.observe(viewLifecycleOwner, LiveDataObserver(ProfileCallback(this, 0), 9))
    }

    /**
     * Most listeners get the fragment and an integer, and that integer is the only difference
     * between them; the edit button's listener gets no reference to the fragment.
     */
    override fun setupListeners() {
        binding.btnCloseDialogDeleteAccount2.setOnClickListener(ProfileClickListener(this, 17))
        binding.cvPlansContainer.setOnClickListener(ProfileClickListener(this, 7))
        binding.settingsAddPhoto.setOnClickListener(ProfileClickListener(this, 9))
        binding.clDeleteAccount.setOnClickListener(ProfileClickListener(this, 10))
        binding.tvAccept.setOnClickListener(ProfileClickListener(this, 11))
        binding.tvCancelar.setOnClickListener(ProfileClickListener(this, 12))
        binding.ivBanner.setOnClickListener(ProfileClickListener(this, 13))
        binding.llSobreMi.setOnClickListener(ProfileClickListener(this, 14))
        binding.tvInvitar.setOnClickListener(ProfileClickListener(this, 15))
        binding.llNotificacion.setOnClickListener(ProfileClickListener(this, 16))
        binding.llConnect.setOnClickListener(ProfileClickListener(this, 18))
        binding.tvPremium.setOnClickListener(ProfileClickListener(this, 19))
        // setOnClickListener keeps only the last listener set on a view, so this listener is the
        // one this close button uses.
        binding.btnCloseDialogDeleteAccount2.setOnClickListener(ProfileClickListener(this, 0))
        binding.ratingBar.setOnClickListener(ProfileClickListener(this, 1))
        binding.llHelp.setOnClickListener(ProfileClickListener(this, 2))
        binding.llConfiguration.setOnClickListener(ProfileClickListener(this, 3))
        binding.llDeleteAccount.setOnClickListener(ProfileClickListener(this, 4))
        binding.avatarImageView.setOnClickListener(ProfileClickListener(this, 5))
        binding.btnEditProfile.setOnClickListener(AnimationClickListener(2))
        binding.btnMenuOnlyProfileMode.setOnClickListener(ProfileClickListener(this, 6))
        binding.btnPersonalizarFamiliarFasting.setOnClickListener(ProfileClickListener(this, 8))
    }

    override fun setupViews() {
        // Hides the default progress bar and shows the profile, configuration, photo and edit
        // sections. It also hides the profile-only menu button.
        ViewUtils.setVisible(binding.progressBarLayout.groupProgressBarDefault, isVisible = false)
        ViewUtils.setVisible(binding.layoutProfile, isVisible = true)
        ViewUtils.setVisible(binding.layoutConfiguration, isVisible = true)
        ViewUtils.setVisible(binding.settingsAddPhoto, isVisible = true)
        ViewUtils.setVisible(binding.btnEditProfile, isVisible = true)
        ViewUtils.setVisible(binding.btnMenuOnlyProfileMode, isVisible = false)
        // The search field shows only when a user is present and premium; a null user hides it.
        ViewUtils.setVisible(binding.edtSearch, isVisible = mUserViewModel?.isPremium == true)
    }

    /**
     * activityViewModels returns the instance held by the host activity, so these objects are
     * shared with other fragments and outlive this fragment's view.
     */
    val viewModel: PlannerViewModel by activityViewModels()
    private val mSharedViewModel: HomeViewModel by activityViewModels()
    val invitationSessionViewModel: PriveRiaViewModel by activityViewModels()
    private val mPlansViewModel: ConfigurationPlanViewModel by activityViewModels()
    private val mRecordsViewModel: CheckInViewModel by activityViewModels()
    private val mPreferencesViewModel: PlanExerciseViewModel by activityViewModels()
    private val mExercisesViewModel: DatabaseViewModel by activityViewModels()
    /**
     * This has the same type and the same owner as mSharedViewModel, so both properties resolve to
     * one HomeViewModel instance.
     */
    val userViewModel: HomeViewModel by activityViewModels()
    private val mCyclesViewModel: FastingViewModel by activityViewModels()
    private val mFastingRecordsViewModel: AccountViewModel by activityViewModels()
    private val mRemindersViewModel: PaywallViewModel by activityViewModels()
    private val planSyncViewModel: PlanSyncViewModel by activityViewModels()
    internal val sessionViewModel: TeamViewModel by activityViewModels()
    /** The profile's photo, the same view model the profile's header shows it from. */
    private val photoViewModel: ProfileViewModel by viewModels()

    /** The fasting view model, whose request for the fasting screen is reset once it is opened (ProfileCallback kind 0). */
    val progressViewModel: Lazy<FastingViewModel> = activityViewModels()

    /** The plan view model the profile observers read the day record and calendar through. */
    val profileViewModel: PlannerViewModel get() = viewModel

    /** The team view model the profile's message dialog sends through. */
    fun getSessionViewModel(): TeamViewModel = sessionViewModel

    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * Reading each property creates any view model that has not been created yet. The preferences
     * are reached through viewModel's repository chain.
     */
    fun composeParams(): ComposeParams =
        ComposeParams(
            fragment = this,
            sharedViewModel = userViewModel,
            viewModel = viewModel,
            mProductsViewModel = mExercisesViewModel,
            mPlansViewModel = mPlansViewModel,
            mPreferencesViewModel = mPreferencesViewModel,
            mRecordsViewModel = mRecordsViewModel,
            mUtils = draletoUtilsRefactor,
            invitationSessionViewModel = invitationSessionViewModel,
            mCyclesViewModel = mCyclesViewModel,
            encryptedPrefs = viewModel.userRepository.userRepository.appPreferences,
            draletoAnalyticManager = draletoAnalyticManager,
            mFastingRecordsViewModel = mFastingRecordsViewModel,
            planSyncViewModel = planSyncViewModel
        )

    /** The screen's compose parameters (the callbacks' name for [composeParams]). */
    fun buildComposeParams(): ComposeParams = composeParams()

    /**
     * Built on first access by the ProfileInitializer initializer, not when the fragment is
     * constructed.
     */
    private val mAdapter by lazy(ProfileInitializer(this, 2))

    // All three launchers share the same contract; the first two results are told apart by the
    // callback index, and the gallery's picture becomes the user's photo
    val pickImageLauncher = registerForActivityResult(X(false), ProfileCallback(this, 0))
    /**
     * Property initializers run while the fragment is constructed, before it is created, which is
     * when registerForActivityResult must be called.
     */
    private val takePhotoLauncher = registerForActivityResult(X(false), ProfileCallback(this, 1))

    /**
     * The result is uploaded together with the current user; if there is no user, nothing is
     * uploaded.
     */
    val requestPermissionLauncher =
        registerForActivityResult(X(false)) { result -> mUserViewModel?.let { photoViewModel.uploadProfilePicture(it, result) } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in the field so that the views and listeners can reach it until
        // onDestroyView.
        _binding = FragmentProfileBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to let the old view
        // hierarchy be freed.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground, with the loading indicator hidden.
        // On first display it runs after the visible fetch started in onViewCreated.
        invitationSessionViewModel.refresh(hideLoading = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the backup loading overlay every time the view is created.
        ViewUtils.setVisible(binding.rlLoadingBackup.root, isVisible = false)
        setupListeners()
        // silentMode is false here, unlike the quiet refresh in onResume.
        invitationSessionViewModel.fetchSessions(silentMode = false)
        // This must run before combinedData is read. combinedData is nullable, and while it is
        // null the block below adds no observer.
        viewModel.initializeCombinedData(mSharedViewModel.user)

        viewModel.combinedData?.let { liveData ->
            observeLiveData(liveData, viewLifecycleOwner, ProfileDataObserver(this, 0))
        }
    }


    /**
     * Returns a copy of the current user, or null when there is none.
     */
    fun copyUser(): User? = mUserViewModel?.copy()
}
