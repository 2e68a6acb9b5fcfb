/*
 * Holds the state for a HealthSyncRepository.syncAll call. invokeSuspend sets only result and the
 * top bit of label, leaving stateHolder, list and set as they were. It then calls syncAll with
 * null and this object.
 */
package app.repository;

import app.coroutines.Continuation2;
import app.state.StateHolder;

import java.util.List;
import java.util.Set;

public final class HealthSyncRepositorySyncAllContinuation extends Continuation2 {
    public Object result;
    public StateHolder stateHolder;
    public List list;
    public Set set;
    public final HealthSyncRepository repository;
    public int label;
    
    public HealthSyncRepositorySyncAllContinuation(HealthSyncRepository repository, Continuation2 completion){
        super(completion);
        this.repository = repository;
    }
    
    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        this.label |= 0x80000000;
        return this.repository.syncAll(null, this);
    }
}
