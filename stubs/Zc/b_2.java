// Stand-in for com.google.gson.stream.JsonReader as the minifier left it (Zc.b_2): e is the
// reader's lenient flag (a property through getE/setE) and b0 peek() as the minifier numbered
// JsonToken (its ordinal plus one, so 10 is END_DOCUMENT). Everything else is JsonReader's own.
package Zc;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class b_2 extends JsonReader {
    public b_2(Reader in) {
        super(in);
    }

    @SuppressWarnings("deprecation")
    public boolean getE() {
        return isLenient();
    }

    @SuppressWarnings("deprecation")
    public void setE(boolean lenient) {
        setLenient(lenient);
    }

    /** peek().ordinal() + 1 */
    public int b0() throws IOException {
        return peek().ordinal() + 1;
    }
}
