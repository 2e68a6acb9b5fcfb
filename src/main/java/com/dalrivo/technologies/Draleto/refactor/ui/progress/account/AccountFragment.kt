package com.dalrivo.technologies.Draleto.refactor.ui.progress.account

import account.AccountViewModel
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import app.ui.compose.AppTheme
import app.ui.compose.UpdatePlanValueBlock
import app.ui.actions2.ViewUtils
import app.ui.callbacks4.SwitchObserver
import app.ui.compose2.AccountScreen
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.dataclass.AccountUIState

/**
 * The account screen of the progress tab: the plan row (UpdatePlanValueBlock) above the user's
 * data (AccountScreen). The plan's "change" button opens the paywall; when it closes with a
 * purchase the plan row is shown again with the "plan updated" message (SwitchObserver kind 4). The e-mail and password screens
 * answer through ChangeProviderActivity (dispatch2.CallbackDispatcher), whose messages show on
 * [accountHost]'s fragment. ARGS_IS_FROM_COACH opens it from the coach (no back arrow).
 */
class AccountFragment : BaseFragment() {

    var _binding: FragmentAccountBinding? = null

    val accountViewModel: AccountViewModel by activityViewModels()

    /** Where the screen's messages and progress show (see [NavigationActions]). */
    val navigationActions = NavigationActions()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAccountBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setupViews() {
        accountViewModel.currentEmail = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.email
    }

    override fun setupListeners() {
    }

    /** The account is composed again each time the user changes (and first when it is loaded). */
    override fun setupObservers() {
        mMenuSharedViewModels.userLiveData.observe(viewLifecycleOwner) { user ->
            if (user != null) showAccount(user)
        }
    }

    private fun showAccount(user: User) {
        val params = ComposeParams(
            fragment = this,
            menuSharedViewModel = mMenuSharedViewModels,
            planViewModel = mPlanViewmodel,
            draletoUtilsRefactor = draletoUtilsRefactor,
            sharedPreferencesDraleto = mSharedPreferences,
            draletoAnalyticsmanager = draletoAnalyticsManager,
            accountViewModel = accountViewModel,
        )
        val uiState = AccountUIState(isFromCoach = arguments?.getBoolean(ARGS_IS_FROM_COACH, false) ?: false)
        _binding?.composeView?.setContent {
            AppTheme {
                UpdatePlanValueBlock(user = user, onButtonChangeClicked = ::onButtonChangeClicked)
            }
        }
        _binding?.accountView?.setContent {
            AppTheme {
                AccountScreen(false, params, user, uiState) { action -> Log.d("AccountFragment", "action $action") }
            }
        }
    }

    /**
     * The plan's change button: the paywall for "ACCOUNT"; a purchase there reloads the screen
     * with the updated user and says so.
     */
    fun onButtonChangeClicked() {
        val onPremiumGranted: () -> Unit = {
            mMenuSharedViewModels.userLiveData.value?.let { user -> SwitchObserver(this, 4).onChanged(user) }
        }
        ViewUtils.showPaywall(this, onPremiumGranted, "ACCOUNT")
    }

    /** The host the account's messages show on: see [NavigationActions.getFragment]. */
    fun accountHost(): AccountHost = AccountHost(navigationActions.getFragment())

    /** [fragment] is where a message of the account screen is shown. */
    class AccountHost(val fragment: Fragment?)

    inner class NavigationActions {
        /**
         * The screen on top of the navigation host the account screen is in (the screen the user
         * sees), or the account screen itself when it is not in one; null once it is detached.
         */
        fun getFragment(): Fragment? {
            val host = parentFragment as? NavHostFragment
            return host?.childFragmentManager?.primaryNavigationFragment
                ?: this@AccountFragment.takeIf { it.isAdded }
        }

        /** Ends the loading state of the screen shown by [getFragment]. */
        fun hideProgress() {
            getFragment()?.let { ViewUtils.setFragmentLoading(it, false) }
        }
    }

    companion object {
        const val ARGS_IS_FROM_COACH = "ARGS_IS_FROM_COACH"
    }
}
