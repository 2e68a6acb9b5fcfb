/*
 * A composable callback that captures a fragment and, when Compose calls it with a Composer and an
 * int, draws PriveRiaScreen for that fragment.
 */
package app.ui.compose2;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chat.ui.AppUtilsKt;

import kotlin.jvm.functions.Function2;

public final class ActivityDelegateFunction implements Function2 {

    public final int kind;
    public final Fragment activity;

   public ActivityDelegateFunction(int i, int i2, Fragment fragmentActivity) {
        // Any value other than 0 selects the default branch, which makes the same call.
        this.kind = i2;
        this.activity = fragmentActivity;
    }

/**
 * Both kinds render PriveRiaScreen with the activity and flags from the fixed value 9. The first
 * constructor int is not stored.
 */
@Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
        case 0:
        {
            int i = RecomposeScopeImplKt.updateChangedFlags(9);
            AppUtilsKt.PriveRiaScreen(this.activity, composer, i);
            return Unit.INSTANCE;
        }
        default:
        {
            int i2 = RecomposeScopeImplKt.updateChangedFlags(9);
            AppUtilsKt.PriveRiaScreen(this.activity, composer, i2);
            return Unit.INSTANCE;
        }
    }
}
}
