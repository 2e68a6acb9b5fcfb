package app.flow;

/**
 * The paywall a premium sync runs for (PremiumManager.syncUserPremium; the paywall's view model
 * after a processed purchase), and the launcher ContinuationQ keeps. The code calls no member of it,
 * so it declares none.
 */
public interface PayWallLauncher {
}
