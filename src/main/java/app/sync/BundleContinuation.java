/*
 * Suspension frame for AlgoliaFacade.logUserEvent, with public slots for a user id, an event
 * logger, a User, a Date and a Bundle. Resuming it calls logUserEvent with null arguments and this
 * frame.
 */
package app.sync;

import android.os.Bundle;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import java.util.Date;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BundleContinuation extends ContinuationImpl {
    public String userId;
    public DraletoEventLogger tracker;
    public User user;
    public Date date;
    public Bundle bundle;
    public Object result;
    public int label;
    public final AlgoliaFacade algoliaFacade;

    public BundleContinuation(AlgoliaFacade algoliaFacade, ContinuationImpl completion) {
        super(completion);
        this.algoliaFacade = algoliaFacade;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the step number in the low bits and sets bit 31, so label 0 becomes
        // Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.algoliaFacade.logUserEvent(null, null, this);
    }
}
