// A one-method mapping interface the minifier left as Y7.i_2 (its method apply became apply_2),
// implemented by the app's merged dispatchers: maps one value to another.
package Y7;

public interface i_2 {
    Object apply_2(Object value);
}
