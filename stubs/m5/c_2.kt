// Plain stand-in for a name the minifier left in package m5: the kind of value that
// app.meal.suggestions.ProgressFlowMapper case 13 lets through (n5.l's a). Which library class it is
// can't be told from that filter; it has no members.
package m5

class c_2
