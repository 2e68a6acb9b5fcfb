// The target of TaskRunner's default kind (package app.handles, beside Subscriber): the map of its
// subscribers, each told of an update. The earlier join of this target to the view binding
// app.binding.PlanBinding is mended in TaskRunner's import.
package app.handles

interface SubscriberRegistry {
    /** The subscribers by key (null: none registered). */
    val subscribers: Map<*, *>?
}
