package app.exerciselevel;

/**
 * Empty type. The custom exercise-level base fragment casts its generated component to it before injecting (FragmentComponent
 * implements it).
 */
public interface CustomFragmentComponent {}
