package app.util.dates

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The colour of resource [id] for the current theme, in the compiled form the share card calls it by (with the
 * composer it holds): AppUtils.getThemeColor's packed colour as a Color.
 */
fun getThemeColor(composer: Composer, id: Int): Color = Color(AppUtils.getThemeColor(composer, id).toULong())

/** [getThemeColor] under the name the family members' list calls it by (the divider colour). */
fun getColor(composer: Composer, id: Int): Color = getThemeColor(composer, id)
