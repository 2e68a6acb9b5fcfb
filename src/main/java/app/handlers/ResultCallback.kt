package app.handlers

/**
 * What runs once a repetitive item was updated outside the meal-plan builder (AddMultipleDaysAction;
 * the builder's own reload is ActionLambda kind 3). Kind 19: the update is already in the database tab's
 * items and stored, and the plan reads the item's days on its next load, so nothing more is done.
 */
class ResultCallback(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
