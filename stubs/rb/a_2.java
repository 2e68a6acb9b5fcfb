// Stand-in for the library event that tb.a_2's handler is handed (rb.a_2); no member of it is read,
// so it carries only its payload. Plain stand-in: the library class behind the name can't be told.
package rb;

public class a_2 {
    private final Object payload;

    public a_2(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }
}
