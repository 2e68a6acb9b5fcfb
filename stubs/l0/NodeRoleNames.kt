// The node kind the copy of a Compose node traversal in app.analytics.flags.SwitchLambda (kind 24)
// looks for, under the name the minifier left (l0.j1_2): a node with a flag (r) the traversal stops
// at. The library keeps the class behind it internal, so this is its role only.
package l0

interface j1_2 {
    /** The flag the traversal looks for. */
    val r: Boolean
}
