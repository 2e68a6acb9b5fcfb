package app.fasting;

/**
 * FasticNotificationFragmentBase.inject casts generatedComponent() to this type before reading its app
 * component (app.di.FragmentComponent implements it).
 */
public interface FasticNotificationFragment_GeneratedInjector {
}
