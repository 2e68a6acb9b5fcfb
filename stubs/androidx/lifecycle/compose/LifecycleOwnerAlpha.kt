// lifecycle-runtime-compose's composable LifecycleOwner(maxLifecycle, parentLifecycleOwner, content), an API of its
// 2.10 alphas that ui4/PointLayoutContent.kt calls in compiled form (the maximum state, the parent or null, the
// content, composer, $changed, $default: bit 2 leaves the parent to its default). The served 2.10.0 has
// rememberLifecycleOwner instead; this hands on to it: a lifecycle owner under the parent's lifecycle, capped at
// the maximum state, provided to the content as LocalLifecycleOwner.
package androidx.lifecycle.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle

@Suppress("UNCHECKED_CAST", "FunctionName")
fun LifecycleOwner(
    maxLifecycle: Lifecycle.State,
    parentLifecycleOwner: androidx.lifecycle.LifecycleOwner?,
    content: (Composer, Int) -> Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val body: @Composable () -> Unit = {
        val parent = if (defaults and 2 != 0 || parentLifecycleOwner == null) LocalLifecycleOwner.current else parentLifecycleOwner
        val owner = rememberLifecycleOwner(maxLifecycle, parent)
        CompositionLocalProvider(LocalLifecycleOwner provides owner) {
            content(currentComposer, 0)
        }
    }
    (body as (Composer, Int) -> Unit).invoke(composer, 0)
}
