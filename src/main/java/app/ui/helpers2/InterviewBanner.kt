package app.ui.helpers2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R

// The recipes list's interview banner (recipes.adapter.ComposableLambdaWrapper) in the compiled form
// the Java calls: the close callback, then the composer and the changed flags. No file tells the
// banner's content: one line of text and a close button that hands on to the callback.

/** InterviewBanner(onClose) */
fun InterviewBanner(onClose: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) { InterviewBannerRow(onClose) }

@Composable
fun InterviewBannerRow(onClose: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(R.string.interview_banner), modifier = Modifier.weight(1f))
        TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
    }
}
