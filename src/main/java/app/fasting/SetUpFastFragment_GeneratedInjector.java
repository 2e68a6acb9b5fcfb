package app.fasting;

/**
 * SetUpFastFragmentBase.inject casts generatedComponent() to this type before reading its app component
 * (app.di.FragmentComponent implements it).
 */
public interface SetUpFastFragment_GeneratedInjector {
}
