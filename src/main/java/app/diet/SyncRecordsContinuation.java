/*
 * A ContinuationImpl that saves the resumed value in result, sets the sign bit of label and calls
 * syncRecords on owner2 with null, 0, false and itself. owner, user, preferences, flag and index
 * are writable slots, and flag and index start as false and 0 like any unset Java field.
 */
package app.diet;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.data.preferences.AppPreferences;

// Suspension state for CollectorContinuation.syncRecords.
public final class SyncRecordsContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final CollectorContinuation owner2;
   public CollectorContinuation owner;
   public User user;
   public AppPreferences preferences;
   public boolean flag;
   public int index;

   public SyncRecordsContinuation(CollectorContinuation target, ContinuationImpl completion) {
      super(completion);
      this.owner2 = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner2.syncRecords(null, 0, false, this);
   }
}
