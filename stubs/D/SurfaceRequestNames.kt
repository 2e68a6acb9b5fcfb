// CameraX's SurfaceRequest under the name the minifier left in package D (t0_2).
package D

/** androidx.camera.core.SurfaceRequest */
typealias t0_2 = androidx.camera.core.SurfaceRequest
