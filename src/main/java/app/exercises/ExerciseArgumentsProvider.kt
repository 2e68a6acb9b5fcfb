package app.exercises

import android.os.Build
import java.util.Date

/**
 * Reads one argument of [ExerciseDialogFragment] when invoked: the date for type 0,
 * the recurrent-exercise flag for type 1 and the update-exercise flag otherwise.
 */
internal class ExerciseArgumentsProvider(
    private val fragment: ExerciseDialogFragment,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any = when (type) {
        // Throws if the arguments are missing, or if ARGS_DATE is absent or not a Date.
        0 -> fragment.arguments?.run {
            // API 33 and above offer the typed lookup. Older versions need the untyped call plus a
            // safe cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getSerializable("ARGS_DATE", Date::class.java)
            else
                getSerializable("ARGS_DATE") as? Date
        }!!

        1 -> fragment.arguments?.getBoolean("ARGS_IS_RECURRENT_EXERCISE", false) ?: false

        else -> fragment.arguments?.getBoolean("ARGS_IS_UPDATE_EXERCISE", false) ?: false

    }
}
