// Stand-in for Volley's Header (not on the class path) under the readable package the decompiled code
// uses (httpcache): one HTTP response header, name and value.
package httpcache;

import java.util.Objects;

public final class HttpHeader {
    public final String name;
    public final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HttpHeader && Objects.equals(name, ((HttpHeader) other).name)
                && Objects.equals(value, ((HttpHeader) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }

    @Override
    public String toString() {
        return "Header[name=" + name + ",value=" + value + "]";
    }
}
