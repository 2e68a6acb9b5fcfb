package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable

/**
 * The toggle row under the name the minifier left (app.ui.UnitConverter), in the compiled form its
 * restart lambda (app.databasetab.ToggleRowContent) calls it. No file shows the row, so it is the
 * plainest view of what it is given: the title over the subtitle, the macro label, and a switch for
 * [isChecked] that reports through [onValueChange]; the row takes the click and the long click while
 * enabled, and shows nothing when not [isVisible]. isSelected and isExpanded are handed on by the
 * callers but nothing tells how they show (not drawn: reading).
 */
object UnitConverter {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun toggleRow(
        modifier: Modifier,
        isEnabled: Boolean,
        title: String?,
        subtitle: String?,
        macroLabel: String,
        isSelected: Boolean,
        isChecked: Boolean,
        isExpanded: Boolean,
        isVisible: Boolean,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        onValueChange: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        ToggleRow(modifier, isEnabled, title, subtitle, macroLabel, isChecked, isVisible, onClick, onLongClick, onValueChange)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ToggleRow(
    modifier: Modifier,
    isEnabled: Boolean,
    title: String?,
    subtitle: String?,
    macroLabel: String,
    isChecked: Boolean,
    isVisible: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onValueChange: (Boolean) -> Unit,
) {
    if (!isVisible) return
    Row(
        modifier = modifier
            .combinedClickable(enabled = isEnabled, onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            if (title != null) Text(text = title)
            if (subtitle != null) Text(text = subtitle)
        }
        Text(text = macroLabel, modifier = Modifier.padding(horizontal = 8.dp))
        Switch(checked = isChecked, onCheckedChange = onValueChange, enabled = isEnabled)
    }
}
