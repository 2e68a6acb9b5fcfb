package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportUploadDataDtoRequest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for HealthRepository.uploadImportData. L$0 and L$1 keep the repository and the
 * ImportUploadDataDtoRequest between resumptions.
 */
public final class ImportUploadContinuation extends ContinuationImpl {
    public HealthRepository L$0;
    public ImportUploadDataDtoRequest L$1;
    public Object result;
    public int label;
    public final HealthRepository this$0;

    public ImportUploadContinuation(HealthRepository healthRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = healthRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, so uploadImportData continues at label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadImportData(null, this);
    }
}
