package usersettings

/** The profile's user section's state (app.ui.compose2.ProfileSections.UserSection): whether it is loading. */
data class UserSettingsState(val isLoading: Boolean = false)
