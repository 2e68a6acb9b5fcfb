package pg

/**
 * A screen that shows the shared plan (plan sync) of the signed-in user: the member rows and the
 * sync switches hand their changes back to it. It adds nothing to the screen's own members.
 */
interface PlanSyncCallbacks
