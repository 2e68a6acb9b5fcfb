// Readable name the decompiled Compose code gives to Kotlin's String.capitalize (package
// app.text.util): the first character in upper case, in the default locale; and to
// runtime-livedata's observeAsState, which the same code calls under this class.
package app.text.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.lifecycle.LiveData;
import java.util.Locale;

public final class TextExtensions {
    private TextExtensions() {
    }

    /** text with its first character title-cased ("lunes" gives "Lunes"). */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /** liveData.observeAsState() in its compiled form; 8 marks the live data argument as stable. */
    public static <T> State<T> observeAsState(LiveData<T> liveData, Composer composer) {
        return LiveDataAdapterKt.observeAsState(liveData, composer, 8);
    }
}
