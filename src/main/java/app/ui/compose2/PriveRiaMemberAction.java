/*
 * Captures two family members with a confirm and a cancel callback and, when Compose invokes it,
 * draws them with one of two composables: kind 0 gives FamilyMemberSelector and any other kind
 * gives FamilyMemberCard.
 */
package app.ui.compose2;

import kotlin.Unit;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util4.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PriveRiaMemberAction implements Function2 {

    public final int kind;
    public final PriveRiaMember member;
    public final PriveRiaMember otherMember;
    public final Function1 onConfirm;
    public final Function0 onCancel;

   /**
    * The first int is not stored; the last one is the kind.
    */
   public PriveRiaMemberAction(PriveRiaMember priveRiaMember, PriveRiaMember priveRiaMember2, Function1 function1, Function0 function0, int i, int i2) {
        this.kind = i2;
        // member and otherMember keep the argument order and are passed on in that order.
        this.member = priveRiaMember;
        this.otherMember = priveRiaMember2;
        this.onConfirm = function1;
        this.onCancel = function0;
    }

@Override 
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
        case 0:
        {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            int i = RecomposeScopeImplKt.updateChangedFlags(1);
            jb.AppUtilsKt.FamilyMemberSelector(this.member, this.otherMember, this.onConfirm, this.onCancel, composer, i);
            return Unit.INSTANCE;
        }
        default:
        {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
            // Same two members, callbacks and flags as kind 0; only the composable differs.
            jb.AppUtilsKt.FamilyMemberCard(this.member, this.otherMember, this.onConfirm, this.onCancel, composer, i2);
            return Unit.INSTANCE;
        }
    }
}
}
