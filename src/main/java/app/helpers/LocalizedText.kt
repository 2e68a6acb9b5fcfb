package app.helpers

import android.content.Context
import helpers.getLocalizedLabel

/** The text of the string resource [label] in the language of [context]. */
fun getLocalizedText(label: Int, context: Context): String = label.getLocalizedLabel(context)
