/*
 * Captures the arguments of one ImportScreens.SourceRow call so that Compose can later redraw that
 * row with the same values and the Composer it supplies.
 */
package app.importdata.ui;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int first;
    public final int second;
    public final int changed;
    public final String label;
    public final boolean selected;
    public final int defaults;

    public ComposableWrapper(int i, int i2, boolean z, String str, kotlin.jvm.functions.Function1 function1, int i3, int i4) {
        this.first = i;
        this.second = i2;
        this.selected = z;
        this.label = str;
        this.onSelect = function1;
        this.changed = i3;
        this.defaults = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The changed flags are ORed with 1 before being passed on, and defaults is forwarded
        // unchanged.
        ImportScreens.SourceRow(this.first, this.second, this.selected, this.label, this.onSelect, (androidx.compose.runtime.Composer) obj, T0.t_2.K(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
