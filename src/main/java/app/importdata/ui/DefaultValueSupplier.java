/*
 * Returns a value chosen by classId on each invoke, so that one class can serve as several
 * different no-argument factories. The class caches nothing between calls, and each invoke runs
 * its branch again.
 */
package app.importdata.ui;

import android.os.Bundle;

import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.dialogs2.SpinnerFragment;
import app.screens.ScreenDefaults;

/**
 * No-argument supplier picked by classId. Ids 0, 6 and 7 return the unit value, and id 8 returns
 * null. Ids 9 and above return a new IntOffset built from 0 (boxed).
 */
public final class DefaultValueSupplier implements kotlin.jvm.functions.Function0 {
    // Selects which value this instance supplies.
    public final int classId;

    public DefaultValueSupplier(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                float f = ImportComposablesKt.Padding;
                return unit;
            case 1:
                // Ids 1 to 4 behave identically and return whatever com.bumptech.glide.d_2.e0
                // gives.
                int code = SpinnerFragment.NO_FLAGS;
                return com.bumptech.glide.d_2.e0();
            case 2:
                int code2 = SpinnerFragment.NO_FLAGS;
                return com.bumptech.glide.d_2.e0();
            case 3:
                int code3 = SpinnerFragment.NO_FLAGS;
                return com.bumptech.glide.d_2.e0();
            case 4:
                int code4 = SpinnerFragment.NO_FLAGS;
                return com.bumptech.glide.d_2.e0();
            case 5:
                // Id 5 creates a new SpinnerFragment on every call and gives it an empty Bundle as
                // its arguments, so getArguments() on the result is not null.
                androidx.fragment.app.Fragment fragment = new SpinnerFragment();
                fragment.setArguments(new Bundle());
                return fragment;
            case 6:
                int screenCode = ScreenDefaults.defaultCode;
                return unit;
            case 7:
                int screenCode2 = ScreenDefaults.defaultCode;
                return unit;
            case 8:
                ProvidableCompositionLocal compositionLocal = BasicText_androidKt.getLocalBackgroundTextMeasurementExecutor();
                return null;
            case 9:
                // Id 9 and the default branch share this body, so negative ids also yield the same
                // boxed zero offset.
                return e2.IntOffsetBoxes.boxIntOffset(0L);
            default:
                return e2.IntOffsetBoxes.boxIntOffset(0L);
        }
    }
}
