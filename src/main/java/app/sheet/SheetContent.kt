package app.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.compiled.runComposable

/**
 * The content of the app's modal bottom sheets as the paywall's ModalBottomSheetContent calls it in
 * compiled form (modifier, composer, changed flags): the sheet's column with its drag handle.
 */
object SheetContent {
    @JvmStatic
    fun DialogContent(modifier: Modifier?, composer: Composer, changed: Int) =
        runComposable(composer, changed) { SheetDialogContent(modifier ?: Modifier) }

    @Composable
    private fun SheetDialogContent(modifier: Modifier) {
        Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            BottomSheetDefaults.DragHandle()
        }
    }
}
