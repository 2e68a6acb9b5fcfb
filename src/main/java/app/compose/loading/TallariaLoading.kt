package app.compose.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The text-to-food sheet's loading state (TallariaSheetContent, through g_2.g and g_2.h): a spinner
 * while [loading] holds true, filling the sheet when [expanded], a row's height otherwise.
 */
@Composable
fun TallariaLoading(loading: LiveData<Boolean>, expanded: Boolean) {
    if (loading.observeAsState(false).value != true) return
    Box(if (expanded) Modifier.fillMaxSize() else Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
