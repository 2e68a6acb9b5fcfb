/*
 * Holds the state for a MealRepository.update call. invokeSuspend stores the incoming value and
 * sets the top bit of label, then re-enters update with null and this object.
 */
package app.repository;

import app.coroutines.Continuation2;

public final class MealRepositoryUpdateContinuation extends Continuation2 {
    public Object result;
    public final MealRepository repository;
    public int label;
    
    public MealRepositoryUpdateContinuation(MealRepository repository, Continuation2 completion){
        super(completion);
        this.repository = repository;
    }
    
    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        this.label |= 0x80000000;
        return this.repository.update(null, this);
    }
}
