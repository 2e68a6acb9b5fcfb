// Stand-in for androidx.navigation.NavOptions under the name the minifier left (g5.K_2): its
// nine-argument constructor (single top, restore state, pop-up-to id, inclusive, save state, and
// the four animations, -1 for none).
package g5

typealias K_2 = androidx.navigation.NavOptions
