// ConstraintLayout's LayoutParams under the name the minifier left (u2.e_2), as the team chat
// builds its image bubbles.
package u2

typealias e_2 = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
