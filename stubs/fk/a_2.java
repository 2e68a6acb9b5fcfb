// A one-method mapping interface the minifier left as fk.a_2 (its method apply became apply_2),
// implemented by the app's merged dispatchers: maps one value to another.
package fk;

public interface a_2 {
    Object apply_2(Object value);
}
