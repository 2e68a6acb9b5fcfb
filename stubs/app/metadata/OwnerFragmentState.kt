// The timing of an animated media track (its timescale in units per second and its frame count) in
// the shape the minifier left it (app.metadata.OwnerFragmentState).
package app.metadata

class OwnerFragmentState(@JvmField val timescale: Long, @JvmField val frameCount: Long)
