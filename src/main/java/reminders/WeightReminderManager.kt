package reminders

/**
 * The weigh-in reminder: [store] keeps its settings and sets its weekly alarms when they are saved.
 */
class WeightReminderManager(val store: ReminderStore)
