package app.meal.suggestions

import android.content.res.Configuration

/** Screens lower than this (in dp) show the suggestion cards in their compact form. */
const val COMPACT_SCREEN_HEIGHT_DP = 700

/** Whether the screen is short enough for the compact suggestion cards. */
fun Configuration.isCompactMode(): Boolean =
    screenHeightDp != Configuration.SCREEN_HEIGHT_DP_UNDEFINED && screenHeightDp < COMPACT_SCREEN_HEIGHT_DP
