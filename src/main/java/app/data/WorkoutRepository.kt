package app.data

/**
 * The main screen's access to the exercise records. HomeViewModel receives it as a constructor dependency;
 * none of the recovered code calls a member of it, so it declares none.
 */
class WorkoutRepository
