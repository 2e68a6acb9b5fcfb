// The callback type the paywall launch takes (responseActivity of ViewUtils.showPaywall), under the
// name the minified code left (functional.ActivityCallback): it is handed the paywall's Intent to
// launch it through the caller's activity-result launcher.
package functional

typealias ActivityCallback = (android.content.Intent) -> Unit
