/*
 * Holds the state for a MealRepository.loadList call. invokeSuspend sets result and the top bit of
 * label but does not touch list. It then calls loadList with a null argument and this object.
 */
package app.repository;

import app.coroutines.Continuation2;

import java.util.List;

public final class MealRepositoryLoadListContinuation extends Continuation2 {
    public Object result;
    public List list;
    public final MealRepository repository;
    public int label;
    
    public MealRepositoryLoadListContinuation(MealRepository repository, Continuation2 completion){
        super(completion);
        this.repository = repository;
    }
    
    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        this.label |= 0x80000000;
        return this.repository.loadList(null, this);
    }
}
