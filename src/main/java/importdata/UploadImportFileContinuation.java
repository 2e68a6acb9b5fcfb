/*
 * Suspension state for ImportFileUploader.uploadImportFile. On resume it keeps the result, ORs
 * Integer.MIN_VALUE into label and calls the function again, passing itself.
 */
package importdata;

import app.importdata.ImportFileUploader;

public final class UploadImportFileContinuation extends Vj.c_2 {
  public Object L$0;

  public String L$1;

  public Object L$2;

  public final ImportFileUploader this$0;

  public int label;

  public Object result;

  public UploadImportFileContinuation(ImportFileUploader importFileUploader, Vj.c_2 continuation) {
    super(continuation);
    this.this$0 = importFileUploader;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.uploadImportFile(null, null, this);
  }
}
