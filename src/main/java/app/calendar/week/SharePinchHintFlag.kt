package app.calendar.week

import app.data.preferences.AppPreferences

/**
 * Remembers whether the share-as-image pinch hint was played to its end (the flag the share
 * screen's ComposeContent reads under "isShareAsImagePinchShown").
 */
fun AppPreferences.setIsShareAsImagePinchShown(shown: Boolean) = putBoolean("isShareAsImagePinchShown", shown)
