/*
 * Holds the state for a MealRepository.mergeLists call. invokeSuspend records the incoming value
 * and sets bit 31 of label, leaving firstList and secondList as they were. It then calls
 * mergeLists with three null arguments and itself.
 */
package app.repository;

import app.coroutines.Continuation2;

import java.util.List;

public final class MealRepositoryMergeListsContinuation extends Continuation2 {
    public List firstList;
    public List secondList;
    public Object result;
    public final MealRepository repository;
    public int label;
    
    public MealRepositoryMergeListsContinuation(MealRepository repository, Continuation2 completion){
        super(completion);
        this.repository = repository;
    }
    
    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        this.label |= 0x80000000;
        return this.repository.mergeLists(null, null, null, this);
    }
}
