// Stand-in for an exception class the minifier left as Pl.d_2, built as (message, kind): kind 0 is dnsjava's
// InvalidTTLException ("Invalid DNS TTL: " and the value), an IllegalArgumentException. dnsjava is not on
// the class path; only the message and the kind are kept.
package Pl;

public class d_2 extends IllegalArgumentException {
    /** The minified class's case (0: an invalid DNS TTL). */
    public final int kind;

    public d_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
