// Stand-in for media3-extractor's ExtractorsFactory as the minifier left it (v4.p_2; its one method
// createExtractors became b): an app factory implements b, and hands itself to media3 as the real
// ExtractorsFactory, whose createExtractors hands on to b.
package v4;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

public interface p_2 extends ExtractorsFactory {
    Extractor[] b();

    @Override
    default Extractor[] createExtractors() {
        return b();
    }
}
