/*
 * Wraps a no-argument callback and runs it when invoked, returning Unit. Every kind except 4 calls
 * the action without a check, so a null action there throws NullPointerException.
 */
package app.ui.compose2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NullableActionWrapper implements Function0 {

    public final int kind;
    public final Function0 action;

   /**
    * Kind comes first here, then the action; the action may be null only when kind is 4.
    */
   public NullableActionWrapper(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

@Override 
    public final Object invoke() {
        switch (this.kind) {
        case 0:
        {
            Function0 function0 = this.action;
            function0.invoke();
            return Unit.INSTANCE;
        }
        case 1:
        {
            Function0 function02 = this.action;
            function02.invoke();
            return Unit.INSTANCE;
        }
        case 2:
        {
            Function0 function03 = this.action;
            function03.invoke();
            return Unit.INSTANCE;
        }
        case 3:
        {
            Function0 function04 = this.action;
            function04.invoke();
            return Unit.INSTANCE;
        }
        case 4:
        {
            // This variant tolerates a missing action
            Function0 function05 = this.action;
            // With kind 4 and a null action, the call returns Unit without doing anything.
            if (function05 != null) {
                function05.invoke();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        default:
        {
            // Any kind outside 0 to 4 lands here and needs a non-null action.
            Function0 function06 = this.action;
            function06.invoke();
            return Unit.INSTANCE;
        }
    }
}
}
