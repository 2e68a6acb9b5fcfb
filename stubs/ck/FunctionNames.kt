// Names the minifier left for Kotlin's function types (package ck), for the Kotlin files that still
// use them: each is the real kotlin.jvm.functions type over Any?.
package ck

/** kotlin.jvm.functions.Function0 */
typealias a_2 = Function0<Any?>

/** kotlin.jvm.functions.Function1 */
typealias k_2 = Function1<Any?, Any?>

/** kotlin.jvm.functions.Function2 */
typealias n_2 = Function2<Any?, Any?, Any?>

/** kotlin.jvm.functions.Function3 */
typealias o_2 = Function3<Any?, Any?, Any?, Any?>
