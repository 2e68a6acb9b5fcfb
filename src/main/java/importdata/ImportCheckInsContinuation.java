/*
 * Suspension state for CheckInImporter.importCheckIns. On resume it stores the result, marks the
 * sign bit of label and calls the function again with five null arguments and this object.
 */
package importdata;

import app.importdata.CheckInImporter;

public final class ImportCheckInsContinuation extends Vj.c_2 {
  public final CheckInImporter this$0;

  public int label;

  public Object result;

  public ImportCheckInsContinuation(CheckInImporter checkInImporter, Vj.c_2 continuation) {
    super(continuation);
    this.this$0 = checkInImporter;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.importCheckIns(null, null, null, null, null, this);
  }
}
