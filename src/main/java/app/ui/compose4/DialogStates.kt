package app.ui.compose4

/**
 * Whether the activity's dialog is shown (jb.ActivityContent collects it from
 * [app.database.DialogViewModel.dialogState] and composes the dialog only while it is shown).
 */
sealed interface DialogState

/** No dialog is shown; the state collection starts from it. */
object HiddenDialogState : DialogState

/** The dialog is shown. */
class ShownDialogState : DialogState
