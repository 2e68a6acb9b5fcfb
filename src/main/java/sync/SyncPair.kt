package sync

/**
 * Two parts of the local store that sync together: the meal-plan DAO with the auth session
 * (MealRepository), or the notes DAO with the meal-item DAO (PlanSyncRepository).
 */
class SyncPair(@JvmField val first: Any, @JvmField val second: Any)
