// The function role of the app's merged callback classes (app.dispatch4.MultiRoleAdapter's apply,
// used by CameraX future transforms; package app.listeners, a readable name the decompiler gave
// it): androidx.arch.core.util.Function.
package app.listeners

typealias StateListener = androidx.arch.core.util.Function<Any?, Any?>
