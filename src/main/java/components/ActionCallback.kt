package components

/**
 * A semantics action's function (CallbackDispatcher kind 14 sets it as a node's click action): it
 * runs [action] and reports the action as handled. [kind] is the dispatcher kind that made it.
 */
class ActionCallback(private val kind: Int, private val action: () -> Any?) : () -> Boolean {
    override fun invoke(): Boolean {
        action()
        return true
    }
}
