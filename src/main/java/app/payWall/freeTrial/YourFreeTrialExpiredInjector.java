package app.payWall.freeTrial;

/**
 * HiltFreeTrialExpiredSheet.inject casts generatedComponent() to this type before reading its singleton component.
 */
public interface YourFreeTrialExpiredInjector {
}
