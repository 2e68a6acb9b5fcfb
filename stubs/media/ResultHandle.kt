// media3's ExoMediaDrm.KeyRequest under the name the minifier left (media.ResultHandle): a key request
// of a media DRM.
package media

typealias ResultHandle = androidx.media3.exoplayer.drm.ExoMediaDrm.KeyRequest
