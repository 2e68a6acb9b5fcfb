// AndroidX core's Consumer under the name the minifier left (consumers.ValueConsumer).
package consumers

typealias ValueConsumer = androidx.core.util.Consumer<Any?>
