// kotlin.jvm.functions.Function5 under the name the minifier left (ck.q_2), next after p_2 (Function4) in
// the minifier's order of the function types (a_2 Function0, k_2 Function1, n_2 Function2, o_2
// Function3, p_2 Function4): a reading of that order, for app.animation2.FlowCollectorWrapper's combine
// transform (a suspend lambda of four values and its continuation in compiled form).
package ck

/** kotlin.jvm.functions.Function5 */
typealias q_2 = Function5<Any?, Any?, Any?, Any?, Any?, Any?>
