package app.paywall2;

/**
 * Empty type. The free-trial paywall base fragment casts its generated component to it before
 * injecting (FragmentComponent implements it).
 */
public interface PayWallFreeTrialComponent {}
