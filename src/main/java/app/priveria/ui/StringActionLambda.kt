/*
 * A one-string callback that passes its value to handleAction on the actions object, whatever the
 * index.
 */
package app.priveria.ui

class StringActionLambda(val actions: PaywallActions, val index: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        when (index) {
            0 -> actions.handleAction(value)
            1 -> actions.handleAction(value)
            else -> actions.handleAction(value)
        }
    }
}
