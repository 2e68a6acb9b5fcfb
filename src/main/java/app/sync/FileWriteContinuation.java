package app.sync;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for HealthRepository.uploadFile. L$1 and L$2 keep a File and a String across
 * suspensions.
 */
public final class FileWriteContinuation extends ContinuationImpl {
    public HealthRepository L$0;
    public File L$1;
    public String L$2;
    public Object result;
    public int label;
    public final HealthRepository this$0;

    public FileWriteContinuation(HealthRepository healthRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = healthRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both nulls are resume placeholders; the File and the address are read back from L$1 and L$2.
        return this.this$0.uploadFile(null, null, this);
    }
}
