// Firebase components' registrar processor under the name the minified code left
// (components.InstanceFactory): the real firebase-components type.
package components

/** Turns a registrar into its components (com.google.firebase.components.ComponentRegistrarProcessor). */
typealias InstanceFactory = com.google.firebase.components.ComponentRegistrarProcessor
