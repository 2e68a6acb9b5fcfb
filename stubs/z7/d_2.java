// Facebook's CodelessManager as the minifier left it (z7.d_2), for the copy of the codeless-events
// feature callback: f is its isCodelessEnabled switch (private in the SDK), whose set hands on to
// CodelessManager.enable()/disable().
package z7;

import com.facebook.appevents.codeless.CodelessManager;

public final class d_2 {
    private d_2() {
    }

    public static final CodelessSwitch f = new CodelessSwitch();

    /** CodelessManager.isCodelessEnabled as its callers set it. */
    public static final class CodelessSwitch {
        private CodelessSwitch() {
        }

        public void set(boolean enabled) {
            if (enabled) {
                CodelessManager.enable();
            } else {
                CodelessManager.disable();
            }
        }
    }
}
