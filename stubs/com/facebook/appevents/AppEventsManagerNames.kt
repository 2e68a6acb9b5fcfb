// Names the minifier left for the Facebook SDK's AppEventsManager start (package
// com.facebook.appevents): l() is the settings callback AppEventsManager.start registers; once the
// app's settings are fetched it runs the SDK's app-events start (AppEventsManager.start, which turns
// on the app-events features the settings allow).
package com.facebook.appevents

import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager

/** AppEventsManager.start's FetchedAppSettingsCallback. */
fun l(): FetchedAppSettingsManager.FetchedAppSettingsCallback =
    object : FetchedAppSettingsManager.FetchedAppSettingsCallback {
        override fun onSuccess(fetchedAppSettings: FetchedAppSettings?) {
            AppEventsManager.start()
        }

        override fun onError() = Unit
    }
