/*
 * Stores the arguments of one ImportComposablesKt.linkifiedText call (modifier, text, colour as a
 * long, and the bold and underline flags) and replays them when Compose invokes it with a
 * Composer. The two classId branches make the same call, so every id draws the same text.
 */
package app.importdata.ui;

public final class ScreenContentWrapper implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final boolean isBold;
    public final boolean isUnderlined;
    // Selects which lambda body this instance runs.
    public final int classId;
    public final String text;

    public ScreenContentWrapper(androidx.compose.ui.Modifier modifier2, String str, long j, boolean z, boolean z2, int i, int i2) {
        this.classId = i2;
        this.modifier = modifier2;
        this.text = str;
        // The colour is kept as the raw long and forwarded with no conversion.
        this.color = j;
        this.isBold = z;
        this.isUnderlined = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                ImportComposablesKt.linkifiedText(this.modifier, this.text, this.color, this.isBold, this.isUnderlined, composer, T0.t_2.K(1));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                ImportComposablesKt.linkifiedText(this.modifier, this.text, this.color, this.isBold, this.isUnderlined, composer2, T0.t_2.K(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
