/*
 * Captures every argument of drawActionRow and replays them into that call each time Compose
 * invokes it with a Composer, so the row is redrawn with the same values.
 */
package app.ui.compose2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chat.ui.AppUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {

    public final toolbar.NavigationIcon user;
    public final toolbar.ActionIcon planState;
    public final Function0 onAccept;
    public final Function0 onDecline;
    public final String title;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final int maxLines;
    public final long duration;
    /**
     * ORed with 1 before use, so 6 becomes 7 and 7 stays 7; defaultFlags is passed through
     * unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;

   /**
    * Arguments are stored in order, one field each; nothing is validated here.
    */
   public ComposeInvoker(toolbar.NavigationIcon modifier, toolbar.ActionIcon drawable, Function0 function0, Function0 function02, String str, float f, float f2, int i, long j, int i2, int i3) {
        this.user = modifier;
        this.planState = drawable;
        this.onAccept = function0;
        this.onDecline = function02;
        this.title = str;
        this.horizontalPadding = f;
        this.verticalPadding = f2;
        this.maxLines = i;
        this.duration = j;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

@Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AppUtilsKt.drawActionRow(this.user, this.planState, this.onAccept, this.onDecline, this.title, this.horizontalPadding, this.verticalPadding, this.maxLines, this.duration, composer, i, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
