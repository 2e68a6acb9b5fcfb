// Stand-in for media3's DrmSession in the shape the minified code left it: the members a session
// answers (scheme uuid, crypto config, acquire and release with an event dispatcher) are declared by
// its one implementation, app.holder.TaggedHolder, so this type only marks that role.
package playback;

public interface PlaybackSession {
}
