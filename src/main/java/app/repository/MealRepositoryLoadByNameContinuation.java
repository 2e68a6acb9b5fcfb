/*
 * Holds the state for a MealRepository.loadByName call. invokeSuspend stores the incoming value
 * and sets bit 31 of label, leaving string unchanged. It then calls loadByName with two null
 * arguments and itself.
 */
package app.repository;

import app.coroutines.Continuation2;

public final class MealRepositoryLoadByNameContinuation extends Continuation2 {
    public Object result;
    public final MealRepository repository;
    public String string;
    public int label;
    
    public MealRepositoryLoadByNameContinuation(MealRepository repository, Continuation2 completion){
        super(completion);
        this.repository = repository;
    }
    
    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        this.label |= 0x80000000;
        return this.repository.loadByName(null, null, this);
    }
}
