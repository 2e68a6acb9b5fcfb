// Volley's ServerError (Volley is not served) as the minifier left it (S6.a_2): the error a failed
// attempt is retried with, and the one thrown for a 5xx the request refuses to retry.
package S6;

public class a_2 extends r_2 {
    public a_2() {
    }
}
