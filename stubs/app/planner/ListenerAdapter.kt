// A function role of the app's merged callback classes (app.dispatch4.MultiRoleAdapter's apply;
// package app.planner, a readable name the decompiler gave it): java.util.function.Function.
package app.planner

typealias ListenerAdapter = java.util.function.Function<Any?, Any?>
