// CameraX camera2's FocusMeteringControl (package-private in camera-camera2) under the name the minifier
// left (w.c0_2), for the merged callback's AE pre-capture step: b is its executor. A plain stand-in with
// that one member (no class outside the library's package can reach the real one).
package w

import java.util.concurrent.Executor

class c0_2(@JvmField val b: Executor)
