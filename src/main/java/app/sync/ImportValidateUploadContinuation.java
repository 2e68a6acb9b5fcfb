/*
 * Resume state for ImportRepository.validateAndUpload, keeping the repository and an
 * ImportValidateUploadDtoRequest in L$0 and L$1, with the outer repository in this$0. Resuming
 * saves the value in result, sets label's sign bit and calls validateAndUpload with null and this
 * object.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportValidateUploadDtoRequest;

public final class ImportValidateUploadContinuation extends Vj.c_2 {
    public ImportRepository L$0;

    public ImportValidateUploadDtoRequest L$1;

    public int label;

    public Object result;

    public final ImportRepository this$0;

    public ImportValidateUploadContinuation(ImportRepository importRepository, Vj.c_2 continuation) {
        super(continuation);
        this.this$0 = importRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.validateAndUpload(null, this);
    }
}
