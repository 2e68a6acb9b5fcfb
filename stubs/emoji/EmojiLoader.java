// Stands in for androidx.emoji2.text.EmojiCompat as the minifier left it (get, loadState,
// registerInitCallback); every call hands on to the configured EmojiCompat instance.
package emoji;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiLoader {
    private final EmojiCompat compat;

    private EmojiLoader(EmojiCompat compat) {
        this.compat = compat;
    }

    /** The process-wide EmojiCompat; throws IllegalStateException when it was never configured. */
    public static EmojiLoader get() {
        return new EmojiLoader(EmojiCompat.get());
    }

    /** EmojiCompat.LOAD_STATE_*: 0 loading, 1 succeeded, 2 failed, 3 default (not started). */
    public int loadState() {
        return compat.getLoadState();
    }

    public void registerInitCallback(EmojiCompat.InitCallback callback) {
        compat.registerInitCallback(callback);
    }
}
