// The pair app.dispatch4.MultiRoleAdapter kinds 9 and 10 take apart (package app.pairs, a readable
// name the decompiler gave it): android.util.Pair.
package app.pairs

typealias PairHolder = android.util.Pair<Any?, Any?>
