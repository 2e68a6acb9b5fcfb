package holder

/**
 * The object util.AppUtils.rememberStateHolder keeps in its composition slot: one per slot, made on
 * the first composition and handed back on every later one. No file reads a member of it.
 */
class StateHolder
