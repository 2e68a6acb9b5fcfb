// Plain stand-in for a name the minifier left in Compose foundation's text field code (package y0),
// whose zero-argument callback app.diary.MealPlanBuilderActionLambda kind 21 copies as
// `(target as b0_2).d()`. Which internal class and member it is can't be told from that callback;
// the stand-in hands d() on to the function it is built with.
package y0

class b0_2(private val read: () -> Any?) {
    fun d(): Any? = read()
}
