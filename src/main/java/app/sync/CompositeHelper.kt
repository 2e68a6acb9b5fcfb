package app.sync

import app.data.preferences.AppPreferences

/**
 * Hands the app's preferences file to the classes built around it (the plan view model's value
 * holders, the parameter updater that stores the remote parameters in it).
 */
class CompositeHelper(val appPreferences: AppPreferences)
