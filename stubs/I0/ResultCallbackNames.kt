// A result callback under the name the minifier left (I0.a_2): a one-argument function, as
// app.actions2.ActionLambda kind 10 hands it to the health permission request.
package I0

/** A one-argument result callback */
typealias a_2 = (Any?) -> Any?
