// kotlinx.coroutines' ChannelResult as the minifier left its compiled statics (yl.o_2): a is
// getOrNull, the element a successful result holds (null for a failed or closed one).
package yl

import kotlinx.coroutines.channels.ChannelResult

object o_2 {
    @JvmStatic
    fun a(result: ChannelResult<Any?>): Any? = result.getOrNull()
}
