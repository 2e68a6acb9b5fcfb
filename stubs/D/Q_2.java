// Plain stand-in for a CameraX state value the minifier left as D.Q_2 (the class behind the name can't
// be told from its one use: a mapping reads the D.U_2.z constant as one).
package D;

public final class Q_2 {
    private final String name;

    public Q_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
