package app.paywall2;

/**
 * Empty type. The subscription-expired base fragment casts its generated component to it before injecting (FragmentComponent
 * implements it).
 */
public interface SubscriptionExpiredAndCancelComponent {}
