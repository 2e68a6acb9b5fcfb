// The Facebook SDK's feature-start runnables as the minifier left them (C7.b_2): 28 is the work
// MetadataIndexer.enable runs on the SDK's executor, 5 the work ModelManager.enable runs off the UI
// thread. Their bodies are private in the SDK, so each hands on to the public enable(), which does
// that work.
package C7;

import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.ml.ModelManager;

public final class b_2 implements Runnable {
    private final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 28) {
            MetadataIndexer.enable();
        } else {
            ModelManager.enable();
        }
    }
}
