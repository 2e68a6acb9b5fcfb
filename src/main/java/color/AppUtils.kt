package color

import androidx.compose.runtime.Composer

/** Colours of the app's resources for the compiled-form composables (composer first). */
object AppUtils {
    /** colorResource(id) in its packed form (a Color's value), as background modifiers take it. */
    @JvmStatic
    fun resourceColor(composer: Composer, id: Int): Long = md.c_2.o(composer, id)
}
