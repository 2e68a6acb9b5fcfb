/*
 * Marker type that the exercise-level fragment casts its generated component to during injection.
 */
package app.exerciselevel;

public abstract interface FragmentComponent {
}
