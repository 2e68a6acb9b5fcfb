package plan.ui.models

/**
 * What was done to the day when a ClipboardEvent was stored; the plan shows a snackbar for it
 * (with an undo that puts the copied record back).
 */
enum class MealCopyMode {
    COPY,
    PASTE_DAY,
    PASTE_MEAL,
    DELETE_MEAL,
    REPLACED
}
