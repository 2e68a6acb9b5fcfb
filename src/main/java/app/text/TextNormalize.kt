package app.text

import java.text.Normalizer

/**
 * The text as the searches compare it: accents removed (decomposed, the combining marks dropped),
 * so "Lácteos" matches "lacteos" once both are lower case. [defaults] is the mask of default
 * arguments the compiled call passed (7: none given); with [keepAccents] the text comes back as it is.
 */
fun String.normalizeText(defaults: Int, keepAccents: Boolean): String =
    if (keepAccents) this
    else Normalizer.normalize(this, Normalizer.Form.NFD).replace("\\p{M}+".toRegex(), "")
