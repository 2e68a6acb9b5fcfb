// CameraX's SettableSurface and SurfaceOutputImpl in the shape the minifier left them (package
// surface): each keeps the completer of a future (the surface to come, the close of an output).
package surface

import futures.FutureCompleter

class SettableSurface {
    @JvmField var completer: FutureCompleter? = null
}

class SurfaceOutputEntry {
    @JvmField var closeCompleter: FutureCompleter? = null
}
