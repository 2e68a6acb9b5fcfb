package app.chat.ui

import app.text.normalizeText as normalizeSearchText

/** [text] as the searches compare it, accents removed (app.text.normalizeText with its defaults). */
fun normalizeText(text: String): String = text.normalizeSearchText(7, false)
