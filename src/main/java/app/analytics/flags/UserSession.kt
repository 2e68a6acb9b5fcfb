package app.analytics.flags

import app.data.preferences.AppPreferences
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * The signed-in user kept in memory for code that has no view model at hand (unit choices of the
 * meal and weight models, event parameters, languages of requests). The screens set it when the
 * user they observe changes; a null user means nobody is signed in (or the user was not read yet).
 * currentUser, user, current and globalUser are the names the callers use for the same user.
 */
object UserSession {

    @Volatile
    @JvmStatic
    var currentUser: User? = null

    @JvmStatic
    var user: User?
        get() = currentUser
        set(value) {
            currentUser = value
        }

    @JvmStatic
    var current: User?
        get() = currentUser
        set(value) {
            currentUser = value
        }

    /**
     * The text-to-food session's event, which the results' report (TallariaResultsCoroutine) marks
     * and registers for each item not found by voice or deleted; null while no session keeps one.
     */
    @JvmStatic
    var tallariaEvent: app.dorroto.TallariaSessionEvent? = null

    /** [currentUser] under the name the onboarding reads: null while nobody is signed in. */
    @JvmStatic
    var instance: User?
        get() = currentUser
        set(value) {
            currentUser = value
        }

    @JvmStatic
    var globalUser: User?
        get() = currentUser
        set(value) {
            currentUser = value
        }

    /** The signed-in user's country code, empty while nobody is signed in. */
    @JvmStatic
    val country: String
        get() = currentUser?.country ?: ""

    /**
     * Whether taps give haptic feedback (the stored phone-vibration setting), as the click
     * handlers pass it to canPerformAction.
     */
    @JvmStatic
    val psd: Boolean
        get() = AppPreferences(DraletoApplication.context).isPhoneVibrationEnabled

    /**
     * The phone-vibration setting as the settings last saved it (ComposeSettingsCallback's vibration
     * toggle writes it after the preferences). A reading: kept in memory, false until set.
     */
    @Volatile
    @JvmStatic
    var savedFlag: Boolean = false

    /**
     * Where the screen now in front was opened from (a screen or action name), for the menus that
     * log it; null when not known. It is cleared once the menu that logs it was opened.
     */
    @Volatile
    @JvmStatic
    var origin: String? = null

    /** The origin of a menu opened from the screen itself (no other screen or action led to it). */
    const val DEFAULT = "default"

    /** The state a confirmed dialog leaves (ConfirmDialogClickListener's positive button). */
    const val CONFIRMED = "confirmed"
}
