// media3's media-source event dispatcher under the name the minifier left (events.SessionEvents).
package events

typealias SessionEvents = androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher
