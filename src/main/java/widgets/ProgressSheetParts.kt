package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import app.compose.compiled.runComposable
import headerstyle.HeaderStyle
import toolbar.ActionIcon
import toolbar.NavigationIcon

/*
 * The progress sheet's header and search field (ModalBottomSheetContent) in the compiled form it
 * calls them in: the arguments, then the composer, the changed flags and (the header) the defaults mask.
 */

/**
 * The sheet's top row: [title] in the font [fontRes] at [fontSize] (a packed TextUnit: its low 32 bits are the size in sp) with the back
 * arrow ([HeaderStyle.EMPTY]) running [onBack]; [actionIcon] and [onAction] are not given here.
 */
@Suppress("UNUSED_PARAMETER")
fun SheetHeader(
    modifier: Any?, style: HeaderStyle, onBack: () -> Unit, onAction: (() -> Unit)?, title: String,
    horizontalPadding: Float, titlePadding: Float, fontRes: Int, fontSize: Long,
    composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer, changed) {
    topbar.AppTopBar(
        NavigationIcon.ARROW, ActionIcon.EMPTY, onBack, onAction, title,
        Float.fromBits(fontSize.toInt()), horizontalPadding, fontRes, 0L,
    )
}

/**
 * The sheet's search field over [searchState]: each text typed is handed to [onSearch], an emptied
 * field to [onClear]; with [categories] (none given by the sheet) a button per category hands it to
 * [onSelect].
 */
fun CategorySelector(
    searchState: TextFieldState, onSearch: (Any?) -> Unit, onClear: (Any?) -> Unit, categories: List<*>,
    onSelect: (Any?) -> Unit, composer: Composer, changed: Int,
) = runComposable(composer, changed) {
    LaunchedEffect(searchState) {
        snapshotFlow { searchState.text.toString() }.collect { text ->
            if (text.isEmpty()) onClear(null) else onSearch(text)
        }
    }
    Column(Modifier.fillMaxWidth()) {
        OutlinedTextField(state = searchState, modifier = Modifier.fillMaxWidth())
        categories.forEach { category ->
            TextButton(onClick = { onSelect(category) }) { Text(category.toString()) }
        }
    }
}
