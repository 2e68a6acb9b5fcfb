/*
 * Turns a back action into a no-argument callback whose branch is chosen by kind, which each
 * public constructor fixes together with its argument types. The private primary constructor keeps
 * the stored Any? fields typed to match, because invoke casts them back, so a constructor and its
 * branch must change together. Kind 0 compares the edited user with a reference user and either
 * leaves the screen or asks through an alert. Kind 1 writes its arguments into the target's
 * fields.
 */
package app.ui.compose2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.animation2.LambdaSwitch
import app.observers.DispatchAction
import app.ui.actions2.ViewUtils
import app.util.dates.AppUtils as DateUtils
import app.util4.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.dataclass.AccountUIState
import java.util.concurrent.CancellationException

/**
 * clase auxiliar que implementa un listener funcional que es llamado a poner este listener by: object : ...
 * cada vez que suceda esta acción que es lamado dependiendo de su tipo gracias a la eqtructura when (this.kind)
 * y que es instanciado en vez de ser de declarado en línea
 */
class AccountBackHandler private constructor(
    val kind: Int,
    val owner: Any?,
    val target: Any?,
    val params: Any?,
    val context: Any?,
    val flag: Boolean,
    val accountState: Any?
) : Function0<Unit> {

    constructor(
        owner: I0.I0_2,
        target: J0.T_2,
        params: androidx.compose.ui.hapticfeedback.HapticFeedback,
        context: H1.m0_2,
        ignored: y0.n_2,
        accountState: androidx.compose.ui.unit.Density,
        flag: Boolean
    ) : this(1, owner, target, params, context, flag, accountState)

    /**
     * Builds kind 0: owner holds the edited user, target is the user it is compared against, and
     * flag picks the wording of the discard warning.
     */
    constructor(
        owner: MutableState<User>,
        target: User,
        params: ComposeParams,
        context: Context,
        flag: Boolean,
        accountState: AccountUIState
    ) : this(0, owner, target, params, context, flag, accountState)

    override fun invoke() {
        when (this.kind) {
            0 -> {
                val userState = this.owner as MutableState<User>
                val original = this.target as User
                val composeParams = this.params as ComposeParams
                val ctx = this.context as Context
                val uiState = this.accountState as AccountUIState
                // Only height, gender and the startOfDay times of the birthdays are compared, so
                // changes to any other User field leave without a prompt; if startOfDay drops the
                // time of day, birthdays at 08:00 and 21:30 on one date count as equal.
                if (
                    userState.value.height == original.height &&
                    DateUtils.startOfDay(userState.value.birthday).time == DateUtils.startOfDay(original.birthday).time &&
                    userState.value.gender == original.gender
                ) {
                    println("account screen backstack")
                    // Opened from the coach flow, back finishes the host activity; otherwise only
                    // navigateUp is called on the fragment's store.
                    if (uiState.isFromCoach) {
                        composeParams.fragment!!.requireActivity().finish()
                    } else {
                        AppUtils.getFragmentStore(
                            composeParams.fragment!!
                        ).navigateUp()
                    }
                } else {
                    println("account screen createAlert")
                    // With edits present nothing closes here: the alert carries the discard and
                    // keep labels and two callbacks, DispatchAction kind 7 and LambdaSwitch kind
                    // 2, which also gets the user state, so leaving or restoring waits for the
                    // user's answer.
                    ViewUtils.showAlert(
                        composeParams.fragment!!,
                        AlertDialogObject(
                            ctx.getString(R.string.cancel_account),
                            if (this.flag)
                                ctx.getString(R.string.you_will_lose_chan_you_made_to_your_coach_so_far)
                            else ctx.getString(R.string.you_will_lose_the_changes_you_have_made_to_your_account_information),
                            0,
                            ctx.getString(R.string.discard_edits),
                            ctx.getString(R.string.keep_edits),
                            null,
                            null,
                            DispatchAction(
                                composeParams,
                                uiState,
                                7
                            ),
                            LambdaSwitch(
                                composeParams,
                                userState,
                                uiState,
                                2
                            ),
                            null,
                            null,
                            false
                        ),
                        false,
                        6
                    )
                }
            }

            else -> {
                this.owner as I0.I0_2
                val support = this.target as J0.T_2
                // With flag false, a job reached through support.f.a.x is cancelled and its
                // reference cleared before the new values are written; a null link at either step
                // skips this.
                if (!flag) {
                    val configuration = support.f.a
                    if (configuration != null) {
                        val job = configuration.x
                        if (job != null) {
                            // A null cause makes the job use a default cancellation exception.
                            job.cancel(null as CancellationException?)
                            configuration.x = null
                        }
                    }
                }

                support.j = this.params as androidx.compose.ui.hapticfeedback.HapticFeedback
                support.i = this.context as H1.m0_2
                support.c = this.accountState as androidx.compose.ui.unit.Density
                support.d = flag
            }
        }
    }
}
