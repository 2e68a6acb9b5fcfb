/*
 * Copies three notification switches from a FastNotificationPreferences value into the stored
 * notification preferences, writes them back and wraps the outcome in a Response. create builds a
 * fresh instance bound to a new completion, invoke runs that instance with Unit, and invokeSuspend
 * does all the work in one pass without suspending. It reaches the data through the view model's
 * use case, then that use case's repository, then the repository's DAO. After saving it asks the
 * repository to refresh.
 */
package app.fasting;

import fasting.FastingViewModel;
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.FastNotificationPreferencesModel;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.NotificationPreferencesModel;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.FastNotificationPreferences;

import app.sync.GoalRepository;
import dao.NotificationPreferencesDao;
import usecases.NotificationPreferencesUseCase;

/** Coroutine body that stores the fast notification preferences. */
public final class SaveFastNotificationPreferencesContinuation extends Vj.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final FastNotificationPreferences preferences;
   public final FastingViewModel viewModel;

   public SaveFastNotificationPreferencesContinuation(FastingViewModel viewModel, FastNotificationPreferences preferences, kotlin.coroutines.Continuation $completion) {
      super(2, $completion);
      this.viewModel = viewModel;
      this.preferences = preferences;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new SaveFastNotificationPreferencesContinuation(this.viewModel, this.preferences, completion);
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      // The scope argument is cast and then ignored; a new instance runs each time, so repeated
      // invokes share no progress.
      return ((SaveFastNotificationPreferencesContinuation) this.create((kotlinx.coroutines.CoroutineScope) p0, (kotlin.coroutines.Continuation) p1)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      G.n_2.Y($result);
      NotificationPreferencesUseCase useCase = this.viewModel.notificationPreferencesUseCase;
      FastNotificationPreferences fastNotificationPreferences = this.preferences;
      GoalRepository repository = useCase.goalRepository;
      NotificationPreferencesDao preferencesDao = repository.notificationPreferencesDao;
      Object toReturn = null;
      try {
         NotificationPreferencesModel currentPreferences = preferencesDao.getNotificationPreferences();
         // With no stored row nothing is written, and the method still returns Success(true).
         if (currentPreferences != null) {
            FastNotificationPreferencesModel preferencesModel = currentPreferences.getFastNotificationPreferences();
            // Only the start-time, end-time and live-activity flags are set; any other fields of
            // the fast section are left as the row returned them.
            preferencesModel.setStartTimeNotificationEnabled(fastNotificationPreferences.isStartTimeNotificationEnabled());
            preferencesModel.setEndTimeNotificationEnabled(fastNotificationPreferences.isEndTimeNotificationEnabled());
            preferencesModel.setLiveActivityNotificationEnabled(fastNotificationPreferences.isLiveActivityNotificationEnabled());
            String message = "isLiveActivityNotificationEnabled " + preferencesModel;
            System.out.println(message);
            currentPreferences.setFastNotificationPreferences(preferencesModel);
            // Saved before refreshNotificationPreferences is called, so the refresh runs after the
            // new values are in the DAO.
            preferencesDao.updateNotificationPreferences(currentPreferences);
            repository.refreshNotificationPreferences();
         }

         toReturn = new Response.Success(Boolean.TRUE);
      } catch (Exception e1) {
         toReturn = new Response.Error(e1, "");
      }

      return toReturn;
   }
}
