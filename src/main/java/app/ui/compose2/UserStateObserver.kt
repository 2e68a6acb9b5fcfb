/*
 * Reacts to observed values according to an integer type, and also serves as a time-picker
 * listener. Type 0 takes a Boolean save result: it dismisses the spinner held in the state and
 * shows a success or error dialog. Type 1 stores an emitted User into the state and confirms with
 * a snackbar, ignoring null. Other types take a Boolean plan-save result. After hiding progress
 * and bottom navigation, they either restart the app through SplashActivity when coach-chat data
 * is present, or apply the stored app language and start the meal-plan task.
 */
package app.ui.compose2

import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Observer
import app.dialogs2.SpinnerFragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.ProfileUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The type selects the onChanged branch, and userState holds something different for each. It
 * holds a SpinnerFragment for 0, a User for 1, and a ProfileUIState otherwise.
 */
class UserStateObserver(
    private val type: Int,
    private val userState: MutableState<Any?>,
    private val params: ComposeParams,
    private val context: Context
): Observer<Any?>, android.app.TimePickerDialog.OnTimeSetListener {

    /** The reminder time the picker started from (DialogPickerLambda's pickers); null for the observer forms. */
    private var timeState: MutableState<Any?>? = null

    /**
     * The notification time pickers' listener (DialogPickerLambda cases 1 and 2): [state] holds the
     * weight (onTimeSetType 0) or body-measure (1) reminder preferences, [timeState] the picked time.
     */
    constructor(state: MutableState<Any?>, timeState: MutableState<Any?>, params: ComposeParams, onTimeSetType: Int) : this(
        TIME_SET + onTimeSetType,
        state,
        params,
        params.fragment!!.requireContext()
    ) {
        this.timeState = timeState
    }

    /** A picked time goes on to the reminders' time listener of the same kind (NotificationTimeListener 0 or 1). */
    override fun onTimeSet(view: android.widget.TimePicker, hourOfDay: Int, minute: Int) {
        // Subtracting TIME_SET recovers the listener kind: built with onTimeSetType 1, the type is
        // 101 and the listener gets 1. Only the time-picker constructor sets timeState, so this
        // must only be called on instances built that way, or the !! throws.
        NotificationTimeListener(userState, timeState!!, params, type - TIME_SET).onTimeSet(view, hourOfDay, minute)
    }

    private companion object {
        /** The time pickers' types follow the observer's (0..2). */
        const val TIME_SET = 100
    }

    /**
     * Fixes the type to 1, the User observer.
     */
    constructor(userState: MutableState<Any?>, context: Context, params: ComposeParams): this(
        1,
        userState,
        params,
        context
    )

    /**
     * Passes the type through unchanged, so a caller using this parameter order chooses 0, 2 or
     * any other value.
     */
    constructor(params: ComposeParams, context: Context, userState: MutableState<Any?>, type: Int): this(
        type,
        userState,
        params,
        context
    )

    override fun onChanged(it: Any?) {
        when(this.type) {
            0 -> {
                // The emitted value must be a Boolean. The state must hold the SpinnerFragment,
                // which is dismissed before either result dialog appears.
                val bool = it as Boolean
                (this.userState.value as SpinnerFragment).dismiss()
                if (bool) {
                    val string = this.context.getString(R.string.config_success_save_title)
                    val string2: String = this.context.getString(R.string.config_success_save_subtitle, this.context.getString(R.string.common_app_name))
                    ViewUtils.showDialog(
                        this.params.fragment!!,
                        AlertDialogObject(
                            string,
                            string2,
                            0,
                            this.context.getString(R.string.dialog_ok),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            true
                        )
                    )
                } else {
                    val string3 = this.context.getString(R.string.config_error_save_title)
                    val string4: String = this.context.getString(R.string.config_error_save_subtitle, this.context.getString(R.string.common_app_name))
                    ViewUtils.showDialog(
                        this.params.fragment!!,
                        AlertDialogObject(
                            string3,
                            string4,
                            0,
                            this.context.getString(R.string.dialog_ok),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            true
                        )
                    )
                }
            }
            1 -> {
                // A null emission leaves the state and UI unchanged. A User replaces the state, so
                // Compose readers of it recompose, and then the snackbar confirms the save.
                val user = it as User?
                if (user != null) {
                    this.userState.value = user

                    ViewUtils.showSnackbar(
                        this.params.fragment!!,
                        this.params.fragment!!.requireView(),
                        this.context.getString(R.string.banner_account_version_save_ok),
                        R.drawable.ic_check_material,
                        false,
                        null,
                        80
                    )
                }

            }
            else -> {
                val savePlan = it as Boolean
                // Progress and bottom navigation are hidden before either outcome, including the
                // restart path.
                ViewUtils.setProgressVisible(this.params.fragment!!, false)
                ViewUtils.setBottomNavigationVisible(this.params.fragment!!, false)

                // Coach-chat data in the profile state takes precedence: savePlan is then ignored
                // and the app restarts.
                if ((this.userState.value as ProfileUIState?)?.openDraletoCoachData != null){
                    val intent = Intent(this.context, SplashActivity::class.java)
                    // CLEAR_TASK combined with NEW_TASK discards the current task and makes
                    // SplashActivity its new root, so back navigation cannot return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    this.params.fragment!!.startActivity(intent)
                    // The chat id is stored for the restarted app, or -1 when there is none. This
                    // step is skipped entirely if sharedPreferencesDraleto is null.
                    this.params.sharedPreferencesDraleto?.let { preferences ->
                        val chatId = (this.userState.value as ProfileUIState?)?.openDraletoCoachData?.chatId ?: -1L
                        preferences.prefs.edit { putLong("openFitiCoachInLastChat", chatId).apply() }
                    }
                }else{
                    if (savePlan) {
                        // API 33 and up sets per-app locales through the platform LocaleManager,
                        // while older versions go through AppCompatDelegate. Both read the stored
                        // app language lowercased, so a stored ES becomes the tag es. The
                        // preferences holder must be non-null on this path.
                        if (Build.VERSION.SDK_INT >= 33) {
                            val systemService = this.context.getSystemService(LocaleManager::class.java)
                            val forLanguageTag =
                                Locale.forLanguageTag(this.params.sharedPreferencesDraleto!!.getAppLanguage().lowercase())
                            systemService!!.setApplicationLocales(LocaleList(*arrayOf(forLanguageTag)))
                        } else {
                            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(this.params.sharedPreferencesDraleto!!.getAppLanguage().lowercase()))
                        }

                        // HowToPlanMealsComponent runs in a new scope on the IO dispatcher, and
                        // onChanged returns without waiting for it.
                        CoroutineScope(Dispatchers.IO).launch { HowToPlanMealsComponent(this@UserStateObserver.params) }
                    } else {
                        // A false result shows the generic unknown-issue message as a toast.
                        ViewUtils.showToast(this.params.fragment!!, this.context.getString(R.string.common_google_play_services_unknown_issue))
                    }
                }

            }
        }
    }
}
