package app.plan.cells

import android.content.Context
import java.util.Locale

/**
 * The name and icon of an exercise synced from a health app, by its health type
 * (SyncExercise.typeExerciseHealth), as the plan's exercise rows show them when the exercise has no
 * name of its own. No file holds a table of the health types, so the name is the type itself in
 * words ("STRENGTH_TRAINING" gives "Strength training") and the icon the app's exercise icon.
 */
object CellViewHolderUtils {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getExerciseTypeLabel(context: Context, type: String): String =
        type.trim().replace('_', ' ').lowercase(Locale.getDefault())
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getExerciseIconResNameByType(type: String): String = "ic_feature_exercise"
}
