package settings

import androidx.lifecycle.ViewModel

/**
 * The view model of the settings' compose screens (util.AppUtils.infoScreenContent and
 * premiumGate take it and hand it to their entered-screen effect and content). No file reads a
 * member of it yet.
 */
class SettingsViewModel : ViewModel()
