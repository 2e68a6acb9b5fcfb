/*
 * Continuation for MealRepository.processMeals, saving the repository, a List and an Iterator
 * between suspension points.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class ProcessMealsContinuation extends ContinuationImpl {
    public MealRepository L$0;
    public List L$1;
    /**
     * An Iterator saved here keeps its position, so it can go on from the element it had reached.
     */
    public Iterator L$2;
    public Object result;
    public int label;
    public final MealRepository this$0;

    public ProcessMealsContinuation(MealRepository mealRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mealRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processMeals(null, this);
    }
}
