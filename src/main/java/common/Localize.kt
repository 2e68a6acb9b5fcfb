package common

import android.content.Context
import androidx.annotation.StringRes
import app.ui.actions2.localizedString

/** The string [resId] in the language of [context] (app.ui.actions2.localizedString). */
fun localize(@StringRes resId: Int, context: Context): String = localizedString(resId, context)
