package app.util2

/**
 * The component UtilityProvider's factory hands out, one new instance per create(tasks) call. Nothing
 * reads a member of it, so it has none (a reading).
 */
class ComponentInstance
