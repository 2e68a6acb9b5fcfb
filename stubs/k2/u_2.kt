// Plain stand-in for a value the minifier left as k2.u_2 (beside k2.p_2, ConstraintLayoutScope): support.HelpersKt's
// newOtherState makes one with no arguments and keeps it in the composer's slot. Which ConstraintLayout value it is
// can't be told (the library's measurers take a density) and nothing reads a member: an empty holder.
package k2

class u_2
