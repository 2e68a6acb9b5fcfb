// Compose animation's ContentTransform under the name the minifier left (e0.y_2): what an
// AnimatedContent does when its target changes (the entering content's transition, the leaving one's).
package e0

/** androidx.compose.animation.ContentTransform */
typealias y_2 = androidx.compose.animation.ContentTransform
