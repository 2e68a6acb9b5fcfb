package room

/**
 * Hands one object of the data layer to the code that receives it from the application
 * component: the chat and weight-history DAOs, the meal-item DAO, or the holder of a view's
 * keyboard calls. Users read it back as [delegate] and cast it to what they expect.
 */
class RoomWrapper(@JvmField val delegate: Any?)
