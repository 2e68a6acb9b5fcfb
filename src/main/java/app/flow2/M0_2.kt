package app.flow2

/**
 * A drag event as a draggable's event channel queues it (ActionDispatcher kind 3 takes the next one
 * off the channel). Plain stand-in: foundation keeps its drag events internal and no member of one
 * is read here.
 */
open class M0_2
