// Stand-in for the accessor the minifier left on CardView (CardView.a, javac's access$ for
// CardView.super.setPadding): CardView overrides setPadding to change its content padding, so the
// shadow padding its delegate sets has to go to View.setPadding itself, called here non-virtually.
package androidx.cardview.widget;

import android.view.View;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class CardViewSuper {
    private static MethodHandle superSetPadding;

    private CardViewSuper() {
    }

    /** CardView.super.setPadding(left, top, right, bottom) on cardView. */
    public static void a(CardView cardView, int left, int top, int right, int bottom) {
        try {
            if (superSetPadding == null) {
                superSetPadding = MethodHandles.privateLookupIn(CardView.class, MethodHandles.lookup())
                        .findSpecial(View.class, "setPadding",
                                MethodType.methodType(void.class, int.class, int.class, int.class, int.class),
                                CardView.class);
            }
            superSetPadding.invoke(cardView, left, top, right, bottom);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException("View.setPadding is not reachable", t);
        }
    }
}
