/*
 * A Function1 whose variant chooses the mapping. Variant 0 always throws IllegalStateException
 * with a message from N5.a_2.j built from the argument and "Unknown screen ". Variant 1 and every
 * other value return obj.toString().
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import kotlin.jvm.functions.Function1;

public final class ScreenLabelMapper implements Function1 {
    public static final ScreenLabelMapper UNKNOWN_SCREEN_ERROR = new ScreenLabelMapper(0);
    public static final ScreenLabelMapper TO_STRING = new ScreenLabelMapper(1);
    public static final ScreenLabelMapper TO_STRING_SECOND = new ScreenLabelMapper(2);
    public final int variant;

    public ScreenLabelMapper(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // rejects a screen that has no known entry
                throw new IllegalStateException(N5.a_2.j(obj, "Unknown screen "));
            case 1:
                // A null argument makes toString throw NullPointerException on this path.
                return obj.toString();
            default:
                // Any variant other than 0 or 1 lands here and behaves exactly like TO_STRING.
                return obj.toString();
        }
    }
}
