package settings

/**
 * The coach settings the running app reads without the preferences at hand. [isActionToggleEnabled]
 * mirrors the preference AppPreferences.isActionToggleEnabled (whether the coach may run actions);
 * CoachViewModel sets both together.
 */
object CoachSettings {
    @JvmStatic
    var isActionToggleEnabled: Boolean = false
}
