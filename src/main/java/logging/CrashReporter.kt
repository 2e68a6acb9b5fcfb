package logging

/**
 * The crash reporter handed to PaywallViewModel; kept by the paywall, not called (BaseViewModel reports to Crashlytics itself).
 */
class CrashReporter
