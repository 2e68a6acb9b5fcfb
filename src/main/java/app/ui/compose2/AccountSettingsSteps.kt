package app.ui.compose2

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import account.AccountViewModel
import app.analytics.flags.UserSession
import app.dialogs2.SpinnerFragment
import app.planner2.PlannerViewModel
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import java.util.Date

/*
 * The steps of the account settings' actions (DialogActionLambda), in the plainest forms their calls
 * show; each joins the member that already does the work under another name.
 */

/** The account data request (DialogActionLambda 0): the request ProfileSettingsAction 2 sends. */
fun AccountViewModel.fetchAccountData(): LiveData<Boolean> = requestAccountData()

/** The account data request's answer (kind 0): the spinner closes and a failure is said, as ProfileObserver 0 does. */
class OptionClickListener(
    private val params: ComposeParams,
    @Suppress("unused") private val context: Context,
    private val state: MutableState<*>,
    private val kind: Int,
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Boolean) = ProfileObserver(params, state as MutableState<Any?>, kind).onChanged(value)
}

/**
 * The logout's confirmation (kind 2): the session ends and, once signed out, the onboarding opens
 * without its welcome back and this screen closes, as the plan's forced logout does (PlanFragmentCallback 9).
 */
class ConfirmDialogAction(
    private val params: ComposeParams,
    @Suppress("unused") private val state: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val fragment = params.fragment ?: return
        params.accountViewModel!!.logout().observe(fragment.viewLifecycleOwner) { loggedOut ->
            if (loggedOut != true) return@observe
            val intent = Intent(fragment.requireContext(), OnBoardingActivity::class.java)
            intent.putExtra("ARGS_DO_NOT_SHOW_WELCOME_BACK", true)
            fragment.startActivity(intent)
            fragment.activity?.finish()
        }
    }
}

/**
 * The meal plan switched off (DialogActionLambda's last case): the signed-in user's planner is
 * turned off and stored ("planificador", as the menu's planner switch stores it); true once sent.
 * Reading: nothing shows what the two dates bound, so they select nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun PlannerViewModel.disableMealPlan(from: Date, to: Date): LiveData<Boolean> = liveData(viewModelScope.coroutineContext) {
    val user = UserSession.currentUser ?: fetchUserUseCase.userRepository.getCurrentUser()
    if (user == null) {
        emit(false)
        return@liveData
    }
    user.diet.isPlannerOn = false
    updateUserFields(hashMapOf("planificador" to false), user)
    emit(true)
}

/** The meal plan's switch-off answer (kind 2): the loading and the spinner close. */
class PlanResultObserver(
    private val params: ComposeParams,
    private val state: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val fragment = params.fragment ?: return
        ViewUtils.setLoadingState(fragment, false)
        (state.value as SpinnerFragment?)?.let { if (it.isAdded) it.dismiss() }
    }
}
