// Volley's NoConnectionError (Volley is not served) as the minifier left it (S6.h_2): no response
// arrived at all.
package S6;

public class h_2 extends r_2 {
    public h_2() {
    }

    public h_2(Throwable cause) {
        super(cause);
    }
}
