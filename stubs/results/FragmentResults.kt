// Stand-in for fragment-ktx's FragmentKt under the second readable name the decompiled code gives it
// (results.FragmentResults): the same object as app.results.FragmentResults.
package results

typealias FragmentResults = app.results.FragmentResults
