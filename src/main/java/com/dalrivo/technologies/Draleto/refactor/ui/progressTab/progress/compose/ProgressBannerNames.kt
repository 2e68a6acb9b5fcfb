package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R

/**
 * The progress banner's title style (app.ui.compose2.ComposeContentLambda kind 2): the base the
 * banner copies with its own colour, size and font.
 */
object ProgressTextStyles {
    @JvmField
    val titleStyle: TextStyle = TextStyle.Default
}

/**
 * The progress banner's button label (ComposeContentLambda kind 2), a button's row content in
 * compiled form: "Continue" (the app's continue_ string; no file tells the banner's own label).
 */
object ProgressComposableLambdas {
    @JvmField
    val buttonContent: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
        val label: @Composable () -> Unit = { Text(text = stringResource(R.string.continue_)) }
        runComposable(composer, changed and 1, label)
    }
}
