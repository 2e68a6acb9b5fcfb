@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// The first derived state of foundation's rememberLazyListItemProviderLambda, under the readable name
// the decompiled LazyColumn code of util/AppUtils.kt gives it (kind 23): the list's interval content
// built from the latest content lambda (LazyListIntervalContent, internal in the library).
package derived

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

class ContentLambda(
    private val latestContent: State<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = LazyListIntervalContent(latestContent.value as LazyListScope.() -> Unit)
}
