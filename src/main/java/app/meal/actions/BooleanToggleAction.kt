/*
 * Calls onChange with the inverse of the captured checked value.
 */
package app.meal.actions

class BooleanToggleAction(
    private val checked: Boolean,
    private val onChange: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onChange(!checked)
    }
}
