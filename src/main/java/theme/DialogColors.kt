@file:JvmName("DialogColors")

package theme

import androidx.compose.ui.graphics.Color

/** The status bar behind the calorie info dialogs (a reading: the dialog's dim, black at 50 %). */
val DialogStatusBarColor: Color = Color(0x80000000)

/** The filled buttons of the calorie screens: the app's primary green (colorPrimary, as Color2.primaryBase). */
val PrimaryButtonColor: Color = Color(0xFF2E7D32)
