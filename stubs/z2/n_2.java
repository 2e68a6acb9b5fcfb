// Stand-in for AndroidX core's NotificationCompat.BigTextStyle as the minifier left it (z2.n_2): f is
// the expanded text; z2.p_2 turns it into the real BigTextStyle when it builds the notification.
package z2;

public class n_2 {
    /** The merged style classes' kind (18 for the big-text style) and whether it is a custom style. */
    public final int kind;
    public final boolean custom;

    /** bigText */
    public CharSequence f;

    public n_2(int kind, boolean custom) {
        this.kind = kind;
        this.custom = custom;
    }
}
