/*
 * Suspension state for HealthConnectImportRepository.fetchHealthConnectData. invokeSuspend saves
 * the result, sets the sign bit of label and calls that function again with this object. L$0 and
 * L$1 are typed for a repository and a List.
 */
package importdata;

import app.importdata.HealthConnectImportRepository;

import java.util.List;

public final class FetchHealthConnectDataContinuation extends Vj.c_2 {
  public HealthConnectImportRepository L$0;

  public List L$1;

  public final HealthConnectImportRepository this$0;

  public int label;

  public Object result;

  public FetchHealthConnectDataContinuation(HealthConnectImportRepository healthConnectImportRepository, Vj.c_2 continuation) {
    super(continuation);
    this.this$0 = healthConnectImportRepository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.fetchHealthConnectData(this);
  }
}
