// Volley's ClientError (a 4xx response; Volley is not served) as the minifier left it (S6.d_2).
package S6;

public class d_2 extends a_2 {
    public d_2() {
    }
}
