package app.diet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for ChangeDietTypeUseCase.changeDietType.
public final class ChangeDietTypeContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ChangeDietTypeUseCase source;
   public ChangeDietTypeUseCase owner;

   public ChangeDietTypeContinuation(ChangeDietTypeUseCase target, ContinuationImpl completion) {
      super(completion);
      this.source = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit and leaves the step number in the lower bits unchanged.
      this.label |= Integer.MIN_VALUE;
      // Re-enters changeDietType with this frame as its continuation. The other two arguments are null.
      return this.source.changeDietType(null, null, this);
   }
}
