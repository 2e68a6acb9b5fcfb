package app.fasting;

/**
 * FasticHistoryFragmentBase.inject casts generatedComponent() to this type before reading its
 * singleton component (app.di.FragmentComponent implements it).
 */
public interface FasticHistoryFragment_GeneratedInjector {
}
