/*
 * Two composable bodies sit behind one Function2 and are picked by classId. Id 0, exposed as
 * instance, passes a boxed 25 dp value to b4.b_2.k unless Compose allows it to skip. Any other id,
 * such as groupInstance, opens a replace group, creates a p0.D_2 from 0 and returns it in place of
 * Unit.
 */
package app.importdata.ui;

public final class PreviewContentLambda implements kotlin.jvm.functions.Function2 {
    public static final PreviewContentLambda instance = new PreviewContentLambda(0);
    public static final PreviewContentLambda groupInstance = new PreviewContentLambda(1);
    // Selects which lambda body this instance runs.
    public final int classId;

    public PreviewContentLambda(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Skip when nothing changed and the composer can skip.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // The 6 and 0 passed here are constants and do not depend on the incoming flags.
                b4.b_2.k(e2.DpBoxes.boxDp(25), composer, 6, 0);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer2;
                // The start and end group calls must stay paired around the value creation so that
                // the group nesting stays balanced.
                composerImpl2.startReplaceGroup(-1583719152);
                p0.D_2 result = new p0.D_2(0);
                composerImpl2.endReplaceGroup();
                return result;
        }
    }
}
