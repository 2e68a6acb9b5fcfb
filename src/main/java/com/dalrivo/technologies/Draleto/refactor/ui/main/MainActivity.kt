package com.dalrivo.technologies.Draleto.refactor.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The activity that hosts screens opened outside the first onboarding: the onboarding screens
 * again in editing mode, and team creation and editing. What it hosts comes from its intent:
 * "isOnBoardingMode" (true while the first onboarding runs here), "trackingType" (the user's
 * tracking type, such as "trackCalories" or "planner") and "idGroup" (the team being edited, "0"
 * for a new one).
 */
open class MainActivity : AppCompatActivity() {
    var isOnBoardingMode: Boolean = true
    var trackingType: String? = null
    var idGroup: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isOnBoardingMode = intent.getBooleanExtra(EXTRA_ONBOARDING_MODE, true)
        trackingType = intent.getStringExtra(EXTRA_TRACKING_TYPE)
        idGroup = intent.getStringExtra(EXTRA_ID_GROUP) ?: "0"
    }

    companion object {
        const val EXTRA_ONBOARDING_MODE = "isOnBoardingMode"
        const val EXTRA_TRACKING_TYPE = "trackingType"
        const val EXTRA_ID_GROUP = "idGroup"
    }
}
