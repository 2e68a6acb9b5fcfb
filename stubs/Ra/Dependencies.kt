// Plain stand-in for the module the minifier left in package Ra that Play services / ML Kit code hands
// to its lazily built component (app.core.MultiHandler's component constructor takes it; the library
// keeps it internal): the application context [d] the component's parts are built with, and a flag
// passed with it. It carries them only.
package Ra

import android.content.Context

class Dependencies(@JvmField val d: Context, @JvmField val flag: Boolean)
