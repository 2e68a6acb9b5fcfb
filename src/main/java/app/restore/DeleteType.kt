package app.restore

/**
 * How a plan restore (redoing the meal plan) treats the days already logged, sent in the
 * "ARGS_DELETE_ALL" extra: DELETING_ALL deletes them; without the extra they are kept.
 */
enum class DeleteType {
    DELETING_ALL,
}
