/*
 * Builds a CoachViewModel from an AppComponent in one call. create first pulls six shared
 * dependencies from the component: the context, the coach repository, the daily records, a
 * reminder store, the shared coach data and the user repository. It then wraps them in use cases,
 * handlers and managers passed positionally to the constructor. Every call builds a new set of
 * these objects. Only the dependencies pulled from the component can be shared with other code.
 */
package app.coach

import android.content.Context
import app.data.preferences.AppPreferences
import app.di.AppComponent
import chathistory.ChatHistoryRepository
import chatservice.ChatService
import coachactions.ChatRepliesUseCase
import coachactions.ConfirmationActionUseCase
import coachactions.CopyDayActionUseCase
import coachactions.CopyMealActionUseCase
import coachactions.CreateChatAndReplyUseCase
import coachactions.EditBodyMeasuresReminderActionUseCase
import coachactions.EditMealRemindersActionUseCase
import coachactions.EditWaterReminderActionUseCase
import coachactions.EditWeightReminderActionUseCase
import coachactions.EnableBodyMeasuresReminderActionUseCase
import coachactions.EnableMealRemindersActionUseCase
import coachactions.EnableWaterReminderActionUseCase
import coachactions.EnableWeightReminderActionUseCase
import coachactions.PasteDayActionUseCase
import coachactions.PasteMealActionUseCase
import coachactions.SendMessageUseCase
import com.dalrivo.technologies.Draleto.refactor.core.bases.DraletoCoachSharedDataRepository
import config.RemoteConfigRepository
import diary.DiaryConfirmationHandler
import foodlog.FoodEditConfirmationHandler
import foodlog.FoodLogConfirmationHandler
import measures.BodyMeasuresReminderManager
import network.NetworkMonitor
import notifications.NotificationScheduler
import plans.PlanConfirmationHandler
import reminders.MealReminderScheduler
import reminders.ReminderStore
import reminders.WeightReminderManager
import tracking.CoachTracker
import water.WaterReminderManager

/**
 * Builds the coach's view model from the application component: the chats through the coach
 * repository (AppComponent.provideCoachRepository), the day and meal actions through the daily
 * records, the reminders in the coach's reminder store, the shared coach data of the component.
 * Each argument sits in the position of the constructor's parameter.
 */
object CoachViewModelFactory {

    /**
     * Lets Java callers write CoachViewModelFactory.create(component) without going through
     * INSTANCE.
     */
    @JvmStatic
    fun create(component: AppComponent): CoachViewModel {
        // Also feeds the reminder store, the water and meal reminder helpers, and the
        // constructor's last argument.
        val context: Context = component.application.context
        // This single repository goes to every chat use case, the chat history, the chat service
        // and each confirmation handler.
        val coach = AppComponent.provideCoachRepository(component)
        // The copy and paste actions for days and meals all share this one records repository.
        val records = component.createDailyRecordRepository2()
        // All enable and edit reminder actions and the weight, body measures and water managers
        // get this same store, so a change made through one is read by the others.
        val reminders = ReminderStore(context)
        // The unchecked as cast throws ClassCastException if the provider yields another type.
        // This one instance goes to the confirmation handlers and is also passed on its own.
        val sharedData = component.notificationsProvider.get() as DraletoCoachSharedDataRepository
        // Passed twice: wrapped in CoachTracker and also as a separate argument.
        val analytics = component.createUserRepository()
        // Arguments are matched by position only. SendMessageUseCase, CreateChatAndReplyUseCase
        // and ChatRepliesUseCase each appear twice as separate instances. Swapping two positions
        // of the same type would compile silently.
        return CoachViewModel(
            CreateChatAndReplyUseCase(coach),
            ChatRepliesUseCase(coach),
            SendMessageUseCase(coach),
            NetworkMonitor(),
            ChatHistoryRepository(coach),
            RemoteConfigRepository(),
            ChatService(coach),
            NotificationScheduler(),
            component.sharedPreferences.get() as AppPreferences,
            EnableMealRemindersActionUseCase(reminders),
            EnableWaterReminderActionUseCase(reminders),
            EnableWeightReminderActionUseCase(reminders),
            EnableBodyMeasuresReminderActionUseCase(reminders),
            WeightReminderManager(reminders),
            BodyMeasuresReminderManager(reminders),
            WaterReminderManager(context, reminders),
            MealReminderScheduler(context),
            EditMealRemindersActionUseCase(reminders),
            EditWaterReminderActionUseCase(reminders),
            EditWeightReminderActionUseCase(reminders),
            EditBodyMeasuresReminderActionUseCase(reminders),
            CopyDayActionUseCase(records),
            CopyMealActionUseCase(records),
            PasteDayActionUseCase(records),
            PasteMealActionUseCase(records),
            FoodLogConfirmationHandler(coach, sharedData),
            FoodEditConfirmationHandler(coach, sharedData),
            SendMessageUseCase(coach),
            ConfirmationActionUseCase(coach, sharedData),
            PlanConfirmationHandler(coach, sharedData),
            DiaryConfirmationHandler(coach, sharedData),
            CoachTracker(analytics),
            analytics,
            sharedData,
            CreateChatAndReplyUseCase(coach),
            ChatRepliesUseCase(coach),
            context
        )
    }
}
