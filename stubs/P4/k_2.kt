// Stand-in for the lambda class the minifier merged from Compose text's TextInclusionStrategy
// instances (package P4): [d] is its kind, which app.draleto.callbacks.CallbackDispatcher case 14
// reads to pick the rule (7: any overlap of the text bounds with the area; else: the area holds the
// bounds' centre). It carries the kind only.
package P4

open class k_2(@JvmField val d: Int)
