// Stand-in for gRPC's StatusRuntimeException (nj.k0_2; gRPC is not on the class path): an unchecked
// exception carrying the call's status (d).
package nj;

public class k0_2 extends RuntimeException {
    public final Object d;

    public k0_2(Object status) {
        super(String.valueOf(status));
        this.d = status;
    }
}
