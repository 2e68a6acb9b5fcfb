package app.ui.fragments

/**
 * The name DispatchingAnimatorUpdateListener kind 6 and TaskRunner kind 21 cast their target to:
 * the feedback sheet (kind 6 shrinks its thanks animation, FeedbackAnimatorListener type 0 hands
 * the sheet over), so one class under two names.
 */
typealias PlanSyncFragment = SavePlanContinuation
