package app.fasting;

/**
 * FasticHistoryFragmentBase.inject casts generatedComponent() to this type before reading its singleton component.
 */
public interface FasticHistoryFragment_GeneratedInjector {
}
