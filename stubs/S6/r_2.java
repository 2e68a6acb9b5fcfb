// Volley's VolleyError (Volley is not served) as the minifier left it (S6.r_2): the base of the
// request errors the app's network code throws.
package S6;

public class r_2 extends Exception {
    public r_2() {
    }

    public r_2(Throwable cause) {
        super(cause);
    }
}
