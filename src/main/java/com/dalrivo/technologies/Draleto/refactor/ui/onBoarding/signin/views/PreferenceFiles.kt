package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.content.SharedPreferences
import app.data.preferences.AppPreferences

/**
 * The preferences file behind [AppPreferences], under the name the onboarding screens read it by
 * (the minifier left `context` for it).
 */
internal val AppPreferences.context: SharedPreferences
    get() = sharedPreferences
