/*
 * Holds the suspended state of HealthRepository.uploadBackup, keeping a repository in L$0 between
 * suspensions.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BackupUploadContinuation extends ContinuationImpl {
    public HealthRepository L$0;
    public Object result;
    public int label;
    public final HealthRepository this$0;

    public BackupUploadContinuation(HealthRepository healthRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = healthRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this frame as resuming, so uploadBackup continues from the
        // stored label and reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadBackup(this);
    }
}
