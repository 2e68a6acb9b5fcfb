package app.ui.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.compiled.runComposable

/** A bottom sheet's pieces, in the compiled form the sheets' lambdas call. */
object SheetComponents {
    /** The sheet's header row: [title] (none when null) at the start, [trailing] content at the end. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Header(
        title: String?, subtitle: String?, modifier: Modifier?, centered: Boolean, icon: Any?, onBack: Any?,
        leading: Any?, showDivider: Boolean, textStyle: Any?, trailing: Function2<*, *, *>?,
        composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        Row((modifier ?: Modifier).fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Text(title ?: "")
            @Suppress("UNCHECKED_CAST")
            (trailing as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0)
        }
    }
}
