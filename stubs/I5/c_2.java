// Name the minifier left for Kotlin's exception (package I5): c_2 is kotlin.NoWhenBranchMatchedException,
// thrown from the else branch of an exhaustive when. A class (not a typealias) so that Java callers can
// throw it too.
package I5;

public class c_2 extends kotlin.NoWhenBranchMatchedException {
    public c_2() {
    }

    public c_2(String message) {
        super(message);
    }
}
