// The consumer role of the app's merged callback classes (app.dispatch4.MultiRoleAdapter's accept;
// package app.consumers, a readable name the decompiler gave it): AndroidX's Consumer.
package app.consumers

typealias ConsumerAdapter = androidx.core.util.Consumer<Any?>
