package shared

/**
 * A handle UiHelpers keeps for the process in its companion (primaryHandle, secondaryHandle): a
 * named value set once and shared by the helpers.
 */
class SharedHandle(val name: String, val value: Any?)
