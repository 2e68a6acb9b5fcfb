package app.diary

import app.data.preferences.AppPreferences

/** Whether taps on the meal plan builder's items give haptic feedback (the phone vibration setting). */
fun AppPreferences.fetchMealItemClickSetting(): Boolean = isPhoneVibrationEnabled
