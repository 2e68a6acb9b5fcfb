/*
 * Holds the state for a MealRepository.load call. invokeSuspend stores the incoming value and ORs
 * 0x80000000 into label, then re-enters load with null and this object.
 */
package app.repository;

import app.coroutines.Continuation2;

public final class MealRepositoryLoadContinuation extends Continuation2 {
    public Object result;
    public final MealRepository repository;
    public int label;
    
    public MealRepositoryLoadContinuation(MealRepository repository, Continuation2 completion){
        super(completion);
        this.repository = repository;
    }
    
    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        this.label |= 0x80000000;
        return this.repository.load(null, this);
    }
}
