/*
 * Click action that does nothing while enabled. When disabled, it confirms an edit in progress;
 * otherwise it requests focus if there is no value and focus was asked for.
 */
package app.databasetab

import androidx.compose.ui.focus.FocusRequester

class FocusRequestAction(
  val isEnabled: Boolean,
  val isEditing: Boolean,
  val onConfirm: () -> Unit,
  val hasValue: Boolean,
  val isFocusRequested: Boolean,
  val focusRequester: FocusRequester
) : Function0<Unit> {
  override fun invoke() {
    if (!isEnabled) {
      if (isEditing) {
        onConfirm.invoke()
      } else if (!hasValue && isFocusRequested) {
        focusRequester.requestFocus()
      }
    }
  }
}
