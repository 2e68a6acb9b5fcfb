// The Facebook SDK's Logger under the name the minifier left (aa.x_2): c(behavior, tag, format,
// args) is Logger.log. Hands on to the SDK.
package aa

import com.facebook.LoggingBehavior
import com.facebook.internal.Logger

object x_2 {
    /** Logger.log(behavior, tag, format, args) */
    @JvmStatic
    fun c(behavior: LoggingBehavior, tag: String, format: String, vararg args: Any) {
        Logger.log(behavior, tag, format, *args)
    }
}
