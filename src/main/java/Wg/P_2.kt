package Wg

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.R

/**
 * The menu screen of the fragment Wg.u_2 ([b]: ScreenContentLambda kind 14, in compiled form: the
 * menu's items, the fragment's view model, the shared HomeViewModel, a flag, the height it may take
 * in pixels, the factory of the intent to the app's store page (h.d_2 kind 19); composer, changed,
 * defaults). No file tells its content: the plainest view, the items one a line within that height,
 * and a button that opens the store page; the flag is not read.
 */
object P_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        items: List<*>,
        viewModel: u_2.MenuViewModel,
        sharedViewModel: HomeViewModel,
        flag: Boolean,
        maxHeightPx: Int,
        storeIntent: Function0<*>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) { Menu(items, maxHeightPx, storeIntent) }

    @Composable
    private fun Menu(items: List<*>, maxHeightPx: Int, storeIntent: Function0<*>) {
        val context = LocalContext.current
        val maxHeight = with(LocalDensity.current) { maxHeightPx.toDp() }
        Column(modifier = Modifier.fillMaxWidth().heightIn(max = maxHeight).padding(16.dp)) {
            LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                items(items) { item -> Text(text = item.toString(), modifier = Modifier.padding(vertical = 8.dp)) }
            }
            TextButton(onClick = {
                val intent = storeIntent.invoke() as Intent
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }) {
                Text(text = stringResource(R.string.compose_open_store))
            }
        }
    }
}
