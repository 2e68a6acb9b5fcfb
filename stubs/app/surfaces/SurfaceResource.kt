// A surface TaskRunner kind 28 releases (package app.surfaces).
package app.surfaces

interface SurfaceResource {
    fun release()
}
