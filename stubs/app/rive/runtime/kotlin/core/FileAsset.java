// Stands in for Rive's FileAsset (app.rive:rive-android, which the registry doesn't serve): an asset
// (image, font, audio) a Rive file refers to and loads from outside, here from Rive's CDN. It keeps
// the bytes it was given; nothing draws them, as the Rive stand-in draws nothing.
package app.rive.runtime.kotlin.core;

public class FileAsset {
    private byte[] bytes;

    /** Takes the downloaded content of the asset; false when there is none. */
    public boolean decode(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return false;
        }
        this.bytes = bytes.clone();
        return true;
    }

    /** Whether content was given to the asset. */
    public boolean hasContent() {
        return bytes != null;
    }
}
