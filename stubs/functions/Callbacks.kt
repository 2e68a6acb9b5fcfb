// Readable names the decompiled code gives to Kotlin's function types (package functions): each is the
// real kotlin.jvm.functions type over Any?.
package functions

/** kotlin.jvm.functions.Function0 */
typealias Callback0 = Function0<Any?>

/** kotlin.jvm.functions.Function1 */
typealias Callback1 = Function1<Any?, Any?>

/** kotlin.jvm.functions.Function2 */
typealias Callback2 = Function2<Any?, Any?, Any?>
