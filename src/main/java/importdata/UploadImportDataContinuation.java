/*
 * Suspension state for ImportUploader.uploadImportData, with fields typed for an uploader, a User
 * and an int. invokeSuspend records the result, sets the sign bit of label and calls the function
 * again with this.
 */
package importdata;

import app.importdata.ImportUploader;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

public final class UploadImportDataContinuation extends Vj.c_2 {
  public ImportUploader L$0;

  public User L$1;

  public int I$0;

  public final ImportUploader this$0;

  public int label;

  public Object result;

  public UploadImportDataContinuation(ImportUploader importUploader, Vj.c_2 continuation) {
    super(continuation);
    this.this$0 = importUploader;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.uploadImportData(null, null, null, this);
  }
}
