package app.progress

/**
 * The main screen's access to the progress screen data. HomeViewModel receives it as a constructor dependency;
 * none of the recovered code calls a member of it, so it declares none.
 */
class ProgressStore
