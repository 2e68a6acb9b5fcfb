// AndroidX core's InputContentInfoCompat in the shape the minifier left it
// (inputcontent.InputContentInfoWrapper): its implementation holds the platform InputContentInfo.
package inputcontent

import android.view.inputmethod.InputContentInfo

class InputContentInfoWrapper(@JvmField val impl: Impl) {
    /** The platform object behind the compat wrapper ([info] is an InputContentInfo). */
    class Impl(@JvmField val info: Any)

    constructor(info: InputContentInfo) : this(Impl(info))
}
