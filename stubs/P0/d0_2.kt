// The minifier's P0.d0_2 among Material 3's names: what the exercise settings sheet (app/calories
// ExerciseComposablesKt.ExerciseSheet) takes as its dismiss and only calls with no argument
// (invoke(0) is its one member in use), so a callback taking nothing.
package P0

/** A callback taking nothing (the exercise sheet's dismiss). */
typealias d0_2 = () -> Unit
