package app.dialogs2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The content ComposeFragment's sheet draws; it is given nothing and no file tells what it shows,
 * so it is an empty sheet body.
 */
@Composable
fun BottomSheet() {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp))
}
