package app.shared

/** The app's shared preferences as the premium sheet reads them (the user's progress day for the paywall event). */
typealias SharedContext = app.data.preferences.AppPreferences
