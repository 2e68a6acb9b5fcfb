// media3-extractor's ExtractorsFactory under the readable name the decompiled code gives it
// (v4.ExtractorProvider, its createExtractors called getModules): an app factory implements
// getModules and hands itself to media3 as the real ExtractorsFactory.
package v4;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

public interface ExtractorProvider extends ExtractorsFactory {
    Extractor[] getModules();

    @Override
    default Extractor[] createExtractors() {
        return getModules();
    }
}
