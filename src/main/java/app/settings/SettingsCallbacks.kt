package app.settings

/** The settings screen's callbacks that PermissionPromptContent's image reports to: its loading started or ended. */
fun interface SettingsCallbacks {
    fun onImageLoading(loading: Boolean)
}
