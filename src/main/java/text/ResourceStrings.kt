package text

import androidx.compose.runtime.Composer

/** String resources for the compiled-form composables (composer first). */
object ResourceStrings {
    /** stringResource(id) read through [composer]. */
    @JvmStatic
    fun getString(composer: Composer, id: Int): String = y7.c_2.N(composer, id)
}
