// Stand-in for media3's ExoMediaDrm in the shape the minified code left it (the placeholder media DRM
// that supports no scheme): its members (version, isSupported, supportsName, acquire, release) are
// declared by its one implementation, app.holder.TaggedHolder, so this type only marks that role.
package playback;

public interface PlaybackComponent {
}
