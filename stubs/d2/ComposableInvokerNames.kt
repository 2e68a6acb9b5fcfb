// Stand-in for Compose ui-tooling's ComposableInvoker.invokeComposable (the preview runner, not on the
// class path) under the name the minifier left (d2.a_2), as ComposeContentLambda kind 10 calls it: it
// runs the composable method [methodName] of class [className] with [args], then the caller's composer
// and the changed flags (0), as compiled code calls a composable function.
package d2

import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic
    fun c(className: String, methodName: String, composer: Composer, vararg args: Any?) {
        val method = Class.forName(className).declaredMethods.first {
            it.name == methodName && it.parameterCount == args.size + 2 &&
                it.parameterTypes[args.size] == Composer::class.java
        }
        method.isAccessible = true
        method.invoke(null, *args, composer, 0)
    }
}
