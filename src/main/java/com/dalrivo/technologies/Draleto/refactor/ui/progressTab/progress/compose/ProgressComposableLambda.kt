/*
 * Packs three small pieces of Compose UI into one three-argument function class, chosen by kind: a
 * 100dp spacer, a column holding a full-width spacer, or an auto-sized label. The companion
 * creates one shared instance per kind. invoke wraps the matching branch in composable content and
 * runs it with the composer and change flags taken from its second and third arguments.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ProgressComposableLambda(val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The content runs in compiled form with the composer (p2) and change flags (p3) it was given.
        val content: @androidx.compose.runtime.Composable () -> Unit = {
        when (kind) {
            // Only kind 0 lands here. Kind 1 wraps the same height in a full-width column, and any
            // kind other than 0 or 1 falls through to the label branch.
            0 -> {
                Spacer(modifier = Modifier.height(100.dp))
            }
            1 -> {
                Column(modifier = p0.d_2.o(Modifier)) {
                    Spacer(modifier = Modifier.fillMaxWidth(1f).height(100.dp))
                }
            }
            else -> {
                // The string, colour and font are all looked up by resource ID during composition,
                // so they follow the current resource configuration.
                val text = stringResource(2132017396)
                val style = LocalTextStyle.current.copy(
                    color = colorResource(2131099799),
                    fontFamily = FontFamily(Font(2131296259))
                )
                // Step-based auto-sizing tries sizes from 8sp to 16sp in 0.25sp steps and keeps
                // the largest one that fits. A long label therefore shrinks instead of
                // overflowing.
                BasicText(
                    text = text,
                    style = style,
                    autoSize = TextAutoSize.StepBased(8.sp, 16.sp, 0.25.sp)
                )
            }
        }
        }
        // p1 is never read. p2 must be a Composer and p3 an Int, otherwise the casts fail before
        // anything is drawn.
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(p2 as androidx.compose.runtime.Composer, p3 as Int)
    }

    companion object {
        // Item content for lazy lists: a 100dp spacer
        @JvmField
        val lazyItemSpacer = ProgressComposableLambda(0)

        // Item content for lazy grids: a column holding a full-width 100dp spacer
        @JvmField
        val gridItemSpacer = ProgressComposableLambda(1)

        // Button content: auto-sized label text
        @JvmField
        val buttonLabel = ProgressComposableLambda(2)
    }
}
