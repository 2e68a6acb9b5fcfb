package app.domain

/**
 * The main screen's access to the tracking events. HomeViewModel receives it as a constructor dependency;
 * none of the recovered code calls a member of it, so it declares none.
 */
class TrackingRepository
