// kotlinx-coroutines-android's HandlerContext (internal to the library) under the name the minifier left
// (xl.c_2), for the merged lambda that copies its delayed-resume disposal (handler.removeCallbacks(block)):
// d is its handler. A plain stand-in with that one member: the app builds no HandlerContext (the real
// one is reached through Dispatchers.Main).
package xl

import android.os.Handler

class c_2(@JvmField val d: Handler)
