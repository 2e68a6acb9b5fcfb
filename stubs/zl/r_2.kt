// kotlinx.coroutines' debounce step as the minifier left it (zl.r_2: debounceInternal's scoped block,
// private to the library): built with the timeout selector in compiled form (a Function1 from the
// value to its timeout in milliseconds), the upstream flow and a continuation slot that is always
// null. Al.w_2 runs it as a flow.
package zl

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

class r_2(
    /** The value's timeout in milliseconds, in compiled form. */
    @JvmField val timeoutMillis: Function1<Any?, Any?>,
    /** The upstream flow that is debounced. */
    @JvmField val source: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
)
