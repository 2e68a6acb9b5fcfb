/*
 * Keeps the suspended state of DailyRecordRepository.fetch: the value delivered on resume, the
 * state label, and slots for the record, cache, repository and loaded flag across suspension
 * points. On resume it calls fetch again with null, null and false, passing itself so fetch can
 * continue from the saved label.
 */
package dailyrecords;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;

import java.util.HashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DailyRecordContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final DailyRecordRepository fetcher;
   public DailyRecord record;
   public HashMap cache;
   public DailyRecordRepository repository;
   public boolean loaded;

   public DailyRecordContinuation(DailyRecordRepository fetcher, ContinuationImpl completion) {
      super(completion);
      this.fetcher = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the continuation as resumed before re-entering the suspended fetch.
      this.label |= Integer.MIN_VALUE;
      return this.fetcher.fetch(null, null, false, this);
   }
}
