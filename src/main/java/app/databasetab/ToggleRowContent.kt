/*
 * Captures every argument of UnitConverter.toggleRow so the row can be passed around as a
 * (Composer, Int) function and drawn later.
 */
package app.databasetab

import androidx.compose.runtime.Composer
import T0.t_2.K as updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.UnitConverter

class ToggleRowContent(
  val modifier: Modifier,
  val isEnabled: Boolean,
  val title: String?,
  val subtitle: String?,
  val macroLabel: String,
  val isSelected: Boolean,
  val isChecked: Boolean,
  val isExpanded: Boolean,
  val isVisible: Boolean,
  val onClick: () -> Unit,
  val onLongClick: () -> Unit,
  val onValueChange: (Boolean) -> Unit,
  val changedFlags: Int,
  val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
  /**
   * The Int parameter is ignored. changedFlags gets its lowest bit set before updateChangedFlags
   * (so 6 becomes 7), while defaultFlags is passed on unchanged.
   */
  override operator fun invoke(composer: Composer, default: Int) {
    UnitConverter.toggleRow(modifier, isEnabled, title, subtitle, macroLabel, isSelected, isChecked, isExpanded, isVisible, onClick, onLongClick, onValueChange, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
  }
}
