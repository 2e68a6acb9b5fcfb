package app.animation2

/**
 * The camera callback BarcodeScanFragment makes on each camera start (kind 4). The fragment keeps it
 * and nothing calls it, so it only holds what it was made with (a reading; the minifier's C9.i_2 name
 * for it is CameraX's OutputFileResults elsewhere).
 */
class BarcodeCameraCallback(val fragment: BarcodeScanFragment, val kind: Int)
