package app.fasting;

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.FastNotificationPreferencesModel;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.NotificationPreferencesModel;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.notifications.FastNotificationPreferences;

import app.sync.GoalRepository;
import dao.NotificationPreferencesDao;
import usecases.NotificationPreferencesUseCase;

/** Coroutine body that stores the fast notification preferences. */
public final class SaveFastNotificationPreferencesContinuation extends Vj.i_2 implements ck.n_2 {
   public final FastNotificationPreferences preferences;
   public final FastingViewModel viewModel;

   public SaveFastNotificationPreferencesContinuation(FastingViewModel viewModel, FastNotificationPreferences preferences, Tj.e_2 $completion) {
      // Arity 2 matches invoke, which takes two arguments and casts the second to the completion.
      super(2, $completion);
      this.viewModel = viewModel;
      this.preferences = preferences;
   }

   @Override
   public final Tj.e_2 create(Object value, Tj.e_2 completion) {
      // The incoming value is ignored; every copy reuses the captured view model and preferences.
      return new SaveFastNotificationPreferencesContinuation(this.viewModel, this.preferences, completion);
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      return ((SaveFastNotificationPreferencesContinuation) this.create((wl.B_2) p0, (Tj.e_2) p1)).invokeSuspend(Pj.D_2.a);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Uj.a_2 suspended = Uj.a_2.COROUTINE_SUSPENDED;
      G.n_2.Y($result);
      NotificationPreferencesUseCase useCase = this.viewModel.notificationPreferencesUseCase;
      FastNotificationPreferences fastNotificationPreferences = this.preferences;
      GoalRepository repository = useCase.goalRepository;
      NotificationPreferencesDao preferencesDao = repository.notificationPreferencesDao;
      Object toReturn = null;
      try {
         NotificationPreferencesModel currentPreferences = preferencesDao.getNotificationPreferences();
         // With no stored preferences row nothing is written, yet the result is still
         // Success(TRUE).
         if (currentPreferences != null) {
            FastNotificationPreferencesModel preferencesModel = currentPreferences.getFastNotificationPreferences();
            // Only these three flags are overwritten; every other field of the stored model keeps
            // its value.
            preferencesModel.setStartTimeNotificationEnabled(fastNotificationPreferences.isStartTimeNotificationEnabled());
            preferencesModel.setEndTimeNotificationEnabled(fastNotificationPreferences.isEndTimeNotificationEnabled());
            preferencesModel.setLiveActivityNotificationEnabled(fastNotificationPreferences.isLiveActivityNotificationEnabled());
            String message = "isLiveActivityNotificationEnabled " + preferencesModel;
            System.out.println(message);
            currentPreferences.setFastNotificationPreferences(preferencesModel);
            // The row is written before the refresh, so the refresh runs after the new flags are
            // stored.
            preferencesDao.updateNotificationPreferences(currentPreferences);
            repository.refreshNotificationPreferences();
         }

         toReturn = new Response.Success(Boolean.TRUE);
      } catch (Exception e1) {
         toReturn = new Response.Error(e1, null, 2, null);
      }

      return toReturn;
   }
}
