/*
 * Continuation for RegularItemsFacade.saveRecipeItems that keeps a Recipe and an ArrayList across
 * suspension.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class SaveRecipeItemsContinuation extends ContinuationImpl {
    public Recipe L$0;
    public ArrayList L$1;
    public Object result;
    public int label;
    public final RegularItemsFacade this$0;

    public SaveRecipeItemsContinuation(RegularItemsFacade regularItemsFacade, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = regularItemsFacade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // This object is passed first and the two nulls after it, following saveRecipeItems's
        // parameter order.
        return this.this$0.saveRecipeItems(this, null, null);
    }
}
