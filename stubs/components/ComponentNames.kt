// Firebase components' factory types under the names the minified code left (components.*): each
// alias is the real firebase-components type.
package components

/** A factory of a Firebase component (com.google.firebase.components.ComponentFactory). */
typealias TaskContinuation = com.google.firebase.components.ComponentFactory<Any>

/** The container a component factory reads its dependencies from. */
typealias TaskInput = com.google.firebase.components.ComponentContainer
