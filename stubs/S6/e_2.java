// Volley's Header (Volley is not served) as the minifier left it (S6.e_2): a is the name, b the value.
package S6;

public final class e_2 {
    public final String a;
    public final String b;

    public e_2(String name, String value) {
        a = name;
        b = value;
    }
}
