// Stand-in for retrofit2.Converter as the minifier left it (cm.k_2): h is convert. A class that
// implements h is a Retrofit converter, convert handing on to h.
package cm;

import java.io.IOException;

import retrofit2.Converter;

public interface k_2 extends Converter<Object, Object> {
    /** Converter.convert(value) */
    Object h(Object value) throws IOException;

    @Override
    default Object convert(Object value) throws IOException {
        return h(value);
    }
}
