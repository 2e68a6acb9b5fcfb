// Stand-in for gRPC's StatusException (nj.j0_2; gRPC is not on the class path: the Firestore stand-in
// makes no gRPC calls): a checked exception carrying the call's status (d).
package nj;

public class j0_2 extends Exception {
    public final Object d;

    public j0_2(Object status) {
        super(String.valueOf(status));
        this.d = status;
    }
}
