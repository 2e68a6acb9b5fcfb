package app.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/** The loading placeholders in the compiled form ComposeContentLambda2 calls them in. */
object ShimmerComposables {

    /**
     * The fasting screen's loading placeholder (ComposeContentLambda2 kind 13): [rows] grey rows
     * below [topPadding] dp. The screen's params and [flag] are kept as the caller passes them.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ShimmerPlaceholder(
        composeParams: ComposeParams,
        rows: Int,
        flag: Boolean,
        topPadding: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        runComposable(composer, changed) { PlaceholderRows(rows, topPadding) }
    }
}

@Composable
private fun PlaceholderRows(rows: Int, topPadding: Float) {
    Column(Modifier.fillMaxWidth().padding(top = topPadding.dp, start = 16.dp, end = 16.dp)) {
        repeat(rows) {
            Spacer(
                Modifier.fillMaxWidth()
                    .height(16.dp)
                    .background(Color(0x1F000000), RoundedCornerShape(8.dp))
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}
