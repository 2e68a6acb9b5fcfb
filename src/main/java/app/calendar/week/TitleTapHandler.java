/*
 * Tap callback for the share-as-template screen: it takes the tap Offset, prints a marker line
 * ("TITLE TAP" for kind 0 and "ontapppp" otherwise) and reports a user interaction to the view
 * model.
 */
package app.calendar.week;

import kotlin.Unit;
import app.dialog.ShareAsTemplateViewModel;

public final class TitleTapHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ShareAsTemplateViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // The cast requires an Offset, and the position itself goes no further.
                long position = ((androidx.compose.ui.geometry.Offset) obj).getPackedValue();
                System.out.println((Object) "TITLE TAP");
                this.viewModel.onUserInteraction();
                break;
            default:
                position = ((androidx.compose.ui.geometry.Offset) obj).getPackedValue();
                System.out.println((Object) "ontapppp");
                this.viewModel.onUserInteraction();
                break;
        }
        return Unit.INSTANCE;
    }

    public TitleTapHandler(ShareAsTemplateViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
