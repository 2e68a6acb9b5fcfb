// Stand-in for AndroidX Transition's Fade as the minifier left it (L5.a_2), with its duration setter
// under the minified name Q (Transition.setDuration).
package L5;

import androidx.transition.Fade;

public class a_2 extends Fade {
    public a_2() {
        super();
    }

    /** setDuration(duration) */
    public a_2 Q(long duration) {
        setDuration(duration);
        return this;
    }
}
