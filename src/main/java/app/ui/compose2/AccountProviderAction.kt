/*
 * Runs one of three account actions when invoked as a no-argument function, chosen by an integer
 * type fixed at construction. Type 0 reads the User in the shared state. For password accounts it
 * opens the provider-change screen, and for the listed social providers it shows a snackbar naming
 * that provider. Type 1 shows the account deletion dialog. Any other type sends premium users to
 * settings and everyone else to the paywall. Every path reaches the host through params.fragment,
 * which must be non-null, and launched activities report back through the shared launcher.
 */
package app.ui.compose2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.animation2.LambdaSwitch
import app.ui.actions2.ViewUtils
import app.ui.dialogs.DialogAction
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderActivity
import transitions.ActivityTransitionOptions

/**
 * The type selects the branch in invoke: 0, 1, or anything else. The secondary constructors fix it
 * to 0, 1 or 2.
 */
class AccountProviderAction(
    private val type: Int,
    private val params: ComposeParams,
    private val context: Context,
    private val userState: MutableState<Any?>,
    private val launcher: ActivityResultLauncher<Intent>
): Function0<Unit> {

    /**
     * The three secondary constructors differ only in parameter order, and that order alone
     * selects the type. (userState, params, launcher, context) gives 0, (params, context,
     * userState, launcher) gives 1, and (params, context, launcher, userState) gives 2, so
     * reordering arguments at a call site changes the action.
     */
    constructor(userState: MutableState<Any?>, params: ComposeParams, launcher: ActivityResultLauncher<Intent>, context: Context): this(
        0,
        params,
        context,
        userState,
        launcher
    )

    constructor(params: ComposeParams, context: Context, userState: MutableState<Any?>, launcher: ActivityResultLauncher<Intent>): this(
        1,
        params,
        context,
        userState,
        launcher
    )

    constructor(params: ComposeParams, context: Context, launcher: ActivityResultLauncher<Intent>, userState: MutableState<Any?>): this(
        2,
        params,
        context,
        userState,
        launcher
    )

    override fun invoke() {
        when(this.type) {
            0 -> {
                // The state must hold a non-null User here, because the cast throws otherwise.
                val accountProvider = (this.userState.value as User).accountProvider
                // Providers are matched by exact string. A provider value not listed in these
                // branches and not null falls through every branch, so the invocation does
                // nothing.
                if (accountProvider == "password") {

                    val intent = Intent(
                        this.params.fragment!!.requireActivity(),
                        ChangeProviderActivity::class.java
                    )
                    // The slide_up animation is built against the fragment's activity and passed
                    // as launch options, so the new screen slides in. The result then comes back
                    // through the launcher's callback.
                    val options = ActivityTransitionOptions.fromAnimation(
                        R.anim.slide_up,
                        this.params.fragment!!.requireActivity()
                    )
                    // This extra key and value are what ChangeProviderActivity receives on the
                    // password path.
                    intent.putExtra("ARGS_HOME_SCREEN", "updatePassword")
                    this.launcher.launch(intent, options)
                } else if (accountProvider == "google.com") {
                    // The provider name fills both placeholders of the message
                    val providerName = this.context.getString(R.string.banner_account_change_google)
                    val string: String = this.context.getString(
                        R.string.banner_account_version,
                        providerName,
                        providerName
                    )
                    ViewUtils.showSnackbar(
                        this.params.fragment!!,
                        this.params.fragment!!.requireView(),
                        string
                    )
                } else if (accountProvider == "facebook.com") {
                    // Same message as the Google branch, with the Facebook name in both
                    // placeholders.
                    val providerName = this.context.getString(R.string.banner_account_change_facebook)
                    val string: String = this.context.getString(
                        R.string.banner_account_version,
                        providerName,
                        providerName
                    )
                    ViewUtils.showSnackbar(
                        this.params.fragment!!,
                        this.params.fragment!!.requireView(),
                        string
                    )
                } else if (accountProvider == "apple.com") {
                    val providerName = this.context.getString(R.string.banner_account_change_apple)
                    val string: String = this.context.getString(
                        R.string.banner_account_version,
                        providerName,
                        providerName
                    )
                    ViewUtils.showSnackbar(
                        this.params.fragment!!,
                        this.params.fragment!!.requireView(),
                        string
                    )
                } else if (accountProvider == null) {
                    // A User with no provider gets the generic unknown-issue message instead of
                    // nothing.
                    ViewUtils.showSnackbar(
                        this.params.fragment!!,
                        this.params.fragment!!.requireView(),
                        this.context.getString(R.string.common_google_play_services_unknown_issue)
                    )
                }
            }
            1 -> {
                // The deletion dialog's callbacks include a type-0 AccountProviderAction, built
                // with the (userState, params, launcher, context) constructor. They also include a
                // LambdaSwitch sharing the same state, params and launcher.
                ViewUtils.showDialog(
                    this.params.fragment!!,
                    AlertDialogObject(
                        this.context.getString(R.string.banner_account_delete_title),
                        "",
                        0,
                        this.context.getString(R.string.banner_account_delete_approve),
                        "Cancelar",
                        this.context.getString(R.string.dialog_cancel),
                        this.context.getString(2132017559),
                        {},
                        AccountProviderAction(
                            this@AccountProviderAction.userState,
                            this.params,
                            this.launcher,
                            this.context
                        ),
                        LambdaSwitch(
                            this@AccountProviderAction.userState,
                            this.params,
                            this.launcher,
                            1
                        ),
                        DialogAction(19),
                        false,
                        false,
                        true
                    )
                )
            }
            else -> {
                // Here the state must be non-null, or the !! throws.
                val user = (this.userState.value as User?)!!
                // Premium users navigate to settingsFragment through the fragment's nav
                // controller. Others open PayWallActivity with no transition options, and its
                // result returns through the launcher.
                if (user.isPremium){
                    val directions = ActionOnlyNavDirections(R.id.settingsFragment)
                    this.params.fragment!!.findNavController().navigate(directions)
                }else this.launcher.launch(Intent(this.context, PayWallActivity::class.java), null)
            }
        }
    }
}
