/*
 * Captures a ComposeParams, a fragment and two flag words, and when Compose invokes it with a
 * Composer, draws PremiumReminderGate with them. The kind field picks a branch, but every branch,
 * kinds 0 to 5 and any other value, makes the identical call, so the kind never changes what is
 * drawn.
 */
package app.ui.compose2;

import kotlin.Unit;

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams;

import androidx.fragment.app.Fragment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.coach2.CoachUiHelpers;

import kotlin.jvm.functions.Function2;

public final class ComposeParamsFunction implements Function2 {

    public final int kind;
    public final ComposeParams params;
    public final Fragment activity;
    public final int changedFlags;
    public final int defaultFlags;

   /**
    * The kind comes last, after the two flag ints: new ComposeParamsFunction(p, f, 6, 0, 3) stores
    * changedFlags 6, defaultFlags 0 and kind 3.
    */
   public ComposeParamsFunction(ComposeParams composeParams, Fragment fragmentActivity, int i, int i2, int i3) {
        this.kind = i3;
        this.params = composeParams;
        this.activity = fragmentActivity;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

@Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
        case 0:
        {
            // Setting bit 0 first means changedFlags 0 reaches updateChangedFlags as 1 and 4 as 5;
            // defaultFlags goes through untouched.
            int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            CoachUiHelpers.PremiumReminderGate(this.params, this.activity, composer, i, this.defaultFlags);
            return Unit.INSTANCE;
        }
        case 1:
        {
            int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            CoachUiHelpers.PremiumReminderGate(this.params, this.activity, composer, i2, this.defaultFlags);
            return Unit.INSTANCE;
        }
        case 2:
        {
            int i3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            CoachUiHelpers.PremiumReminderGate(this.params, this.activity, composer, i3, this.defaultFlags);
            return Unit.INSTANCE;
        }
        case 3:
        {
            int i4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            CoachUiHelpers.PremiumReminderGate(this.params, this.activity, composer, i4, this.defaultFlags);
            return Unit.INSTANCE;
        }
        case 4:
        {
            int i5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            CoachUiHelpers.PremiumReminderGate(this.params, this.activity, composer, i5, this.defaultFlags);
            return Unit.INSTANCE;
        }
        case 5:
        {
            int i6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            CoachUiHelpers.PremiumReminderGate(this.params, this.activity, composer, i6, this.defaultFlags);
            return Unit.INSTANCE;
        }
        // Covers any kind outside 0 to 5, including negatives, with the same call.
        default:
        {
            int i7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            CoachUiHelpers.PremiumReminderGate(this.params, this.activity, composer, i7, this.defaultFlags);
            return Unit.INSTANCE;
        }
    }
}
}
