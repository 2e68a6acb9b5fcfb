package app.fasting;

/**
 * ChooseFastFragmentBase.inject casts generatedComponent() to this type before reading its singleton component.
 */
public interface ChooseFastFragment_GeneratedInjector {
}
