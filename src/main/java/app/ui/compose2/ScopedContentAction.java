/*
 * Draws one of four small composables around a captured Modifier, chosen by kind: 0 a ProgressBox,
 * 1 a LoadingIndicator, 2 the UnitConverterContent, and any other kind a ShimmerPlaceholder.
 */
package app.ui.compose2;

import kotlin.Unit;

import util.AppUtils;
import app.ui.loading.LoadingViews;
import app.ui.placeholder.PlaceholderViews;
import app.ui.units.UnitConverter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class ScopedContentAction implements Function2 {

    public final int kind;
    public final androidx.compose.ui.Modifier content;

   /**
    * The middle int is not stored; the last one is the kind.
    */
   public ScopedContentAction(androidx.compose.ui.Modifier proxy, int i, int i2) {
        this.kind = i2;
        this.content = proxy;
    }

@Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
        case 0:
        {
            // Kind 0 and the default use the fixed flags 1, kinds 1 and 2 the fixed flags 7; the
            // Composer's int is ignored throughout.
            int i = RecomposeScopeImplKt.updateChangedFlags(1);
            AppUtils.ProgressBox(this.content, composer, i);
            return Unit.INSTANCE;
        }
        case 1:
        {
            int i2 = RecomposeScopeImplKt.updateChangedFlags(7);
            LoadingViews.LoadingIndicator(this.content, composer, i2);
            return Unit.INSTANCE;
        }
        case 2:
        {
            int i3 = RecomposeScopeImplKt.updateChangedFlags(7);
            UnitConverter.UnitConverterContent(this.content, composer, i3);
            return Unit.INSTANCE;
        }
        default:
        {
            // A kind of 3, 99 or -1 all reach the placeholder.
            int i4 = RecomposeScopeImplKt.updateChangedFlags(1);
            PlaceholderViews.ShimmerPlaceholder(this.content, composer, i4);
            return Unit.INSTANCE;
        }
    }
}
}
