package app.fasting;

/**
 * FasticMainFragmentBase.inject casts generatedComponent() to this type before reading its
 * singleton component (app.di.FragmentComponent implements it).
 */
public interface FasticMainFragment_GeneratedInjector {
}
