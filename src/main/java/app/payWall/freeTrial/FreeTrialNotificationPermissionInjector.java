package app.payWall.freeTrial;

/**
 * HiltFreeTrialNotificationSheet.inject casts generatedComponent() to this type before reading its singleton component.
 */
public interface FreeTrialNotificationPermissionInjector {
}
