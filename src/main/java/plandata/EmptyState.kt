package plandata

/** The state a screen holds before anything was loaded or asked (for example, notification permission not checked yet). */
object EmptyState
