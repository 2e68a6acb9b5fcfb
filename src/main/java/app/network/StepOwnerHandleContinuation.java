/*
 * Resumption object for StepOwner that resumes through service.handle(null, this) rather than
 * process, after saving the value and setting the sign bit of labelBits.
 */
package app.network;

import coroutine3.ContinuationImpl;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

public final class StepOwnerHandleContinuation extends ContinuationImpl {

    public int labelBits;

    public final StepOwner service;

    public StepOwner stepOwner;

    public User user;

    public Object result;

    /**
     * The constructor parameter named owner fills service; the public stepOwner field stays null
     * unless assigned from outside.
     */
    public StepOwnerHandleContinuation(StepOwner owner, ContinuationImpl completion) {
        super(completion);
        this.service = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        return service.handle(null, this);
    }
}
