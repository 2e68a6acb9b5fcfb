// media3's DRM session types under the names the minifier left (drm.*): each alias is the real
// media3 type.
package drm

/** The dispatcher of DRM session events a session is acquired and released with. */
typealias DrmEvents = androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher

/** The error a DRM session in the error state reports. */
typealias RequestHandle = androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
