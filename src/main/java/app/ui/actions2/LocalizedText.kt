package app.ui.actions2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A context whose resources use [language] ("ES", "EN", ...): ViewUtils.getLocalizedContext. */
fun createLocalizedContext(context: Context, language: String): Context =
    ViewUtils.getLocalizedContext(context, language)

/**
 * This many sp whatever the system font scale: the labels that must fit a fixed badge keep their
 * size when the user enlarges text.
 */
val Int.nonScaledSp: TextUnit
    @Composable
    get() = (this / LocalDensity.current.fontScale).sp
