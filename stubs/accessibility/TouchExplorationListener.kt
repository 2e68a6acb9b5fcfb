// AndroidX core's AccessibilityManagerCompat.TouchExplorationStateChangeListener under the name the
// minifier left (accessibility.TouchExplorationListener).
package accessibility

typealias TouchExplorationListener =
    androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
