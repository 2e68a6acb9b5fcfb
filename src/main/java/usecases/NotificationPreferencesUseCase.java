package usecases;

import app.sync.GoalRepository;

/**
 * The notification preferences of the signed-in user, read and written through the goal
 * repository's notification preferences DAO (SaveFastNotificationPreferencesContinuation stores
 * the fasting reminders through it).
 */
public class NotificationPreferencesUseCase {
    public final GoalRepository goalRepository;

    public NotificationPreferencesUseCase(GoalRepository goalRepository) {
        this.goalRepository = goalRepository;
    }
}
