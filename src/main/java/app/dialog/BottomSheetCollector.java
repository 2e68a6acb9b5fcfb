/*
 * Reacts to Boolean values collected from a flow for one SecondaryBottomSheetFragment, with the id
 * given at construction choosing the reaction. Id 0 closes the sheet and sets the share-template
 * view model's openEditSheet to null; every other id applies the value as the sheet's draggable
 * setting. Null values do nothing in either branch, and emit returns Unit without suspending.
 */
package app.dialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class BottomSheetCollector implements FlowCollector {
    public final int $r8$classId;
    public final SecondaryBottomSheetFragment this$0;

    public BottomSheetCollector(SecondaryBottomSheetFragment secondaryBottomSheetFragment, int id) {
        this.$r8$classId = id;
        this.this$0 = secondaryBottomSheetFragment;
    }

    @Override
    public final Object emit(Object bool, Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                // Only null is filtered out, so false closes the sheet just as true does.
                if (((Boolean) bool) != null) {
                    SecondaryBottomSheetFragment secondaryBottomSheetFragment = this.this$0;
                    secondaryBottomSheetFragment.dismiss();
                    ((ShareAsTemplateViewModel) secondaryBottomSheetFragment.getShareTemplateLazy().getValue()).getOpenEditSheet().setValue(null);
                }
                return Unit.INSTANCE;
            default:
                Boolean bool2 = (Boolean) bool;
                if (bool2 != null) {
                    boolean zBooleanValue = bool2.booleanValue();
                    com.google.android.gms.internal.mlkit_common.a_2.w("BOTTOMSHEET DISABLED ", "BOTTOMSHEET_DRRAGGABLE", Boolean.valueOf(zBooleanValue));
                    BottomSheetBehavior bottomSheetBehavior = this.this$0.getSheetBehavior();
                    // With no behavior available the value still goes to a_2.w but changes nothing
                    // on the sheet.
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setDraggable(zBooleanValue);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
