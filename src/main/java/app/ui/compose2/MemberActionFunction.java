/*
 * Captures a family member with a confirm and a cancel callback, and when Compose invokes it,
 * draws that member with UiHelpers: kind 0 as FamilyMemberItem, every other kind as
 * FamilyMemberCard.
 */
package app.ui.compose2;

import kotlin.Unit;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.navigation.UiHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MemberActionFunction implements Function2 {

    public final int kind;
    public final PriveRiaMember member;
    public final Function1 onConfirm;
    public final Function0 onCancel;

   /**
    * The fourth argument is not stored; the fifth is the kind.
    */
   public MemberActionFunction(PriveRiaMember member, Function1 onConfirm, Function0 onCancel, int i, int i2) {
        this.kind = i2;
        this.member = member;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

@Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
        case 0:
        {
            // Flags come from the fixed value 1 rather than from the Composer's int, which is read
            // and discarded.
            int i = RecomposeScopeImplKt.updateChangedFlags(1);
            UiHelpers.FamilyMemberItem(this.member, this.onConfirm, this.onCancel, composer, i);
            return Unit.INSTANCE;
        }
        default:
        {
            // Same arguments and flags as kind 0; only the composable differs.
            int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
            UiHelpers.FamilyMemberCard(this.member, this.onConfirm, this.onCancel, composer, i2);
            return Unit.INSTANCE;
        }
    }
}
}
