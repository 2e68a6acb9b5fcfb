package plans

/**
 * The state of the plan-settings screen (ComposeContentLambda's last kind keeps it in a MutableState
 * and hands it to the screen). No file builds that screen or reads a field of the state, so it
 * carries none (a reading).
 */
class PlanState
