// Plain stand-in for the CameraX class holding the D.Q_2 constant the minifier left as D.U_2.z.
package D;

public final class U_2 {
    private U_2() {
    }

    public static final Q_2 z = new Q_2("z");
}
