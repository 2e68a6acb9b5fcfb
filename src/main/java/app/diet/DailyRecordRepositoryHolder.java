/*
 * Holds one DailyRecordSyncRepository, fixed at construction, in a public final field.
 */
package app.diet;

import app.sync.DailyRecordSyncRepository;

public final class DailyRecordRepositoryHolder {
   public final DailyRecordSyncRepository dataSource;

   public DailyRecordRepositoryHolder(DailyRecordSyncRepository dataSource) {
      this.dataSource = dataSource;
   }
}
