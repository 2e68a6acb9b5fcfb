package app.sync

/**
 * The type the analytics logger is known by: DraletoEventLogger declares itself one. It carries
 * no members of its own; each event is a method of the logger.
 */
interface EventTracker
