package app.data

/**
 * The main screen's access to the meal and weight reminders. HomeViewModel receives it as a constructor dependency;
 * none of the recovered code calls a member of it, so it declares none.
 */
class ReminderRepository
