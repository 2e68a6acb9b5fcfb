package app.handlers

/**
 * The callbacks run once a team join has finished, merged into one class by kind. The merged
 * callbacks capture nothing: the join's own result observer has already hidden the progress and
 * the team screens follow the joined team through their view models, so each kind ends the join
 * without further work (kind 19 is the waiting room's join from its team list).
 */
class JoinTeamCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Nothing is left to do after the join for any of the merged kinds.
            else -> Unit
        }
    }
}
