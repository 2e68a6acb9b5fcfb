package app.progress.sheet

/**
 * The functions the three-step sheet's entry registry is built with (ComposeSectionRenderer branch
 * 5), which the minifier merged under one name: [start] answers a key no step takes (it fails, as
 * Navigation 3's default fallback does), and each step's content key is the key's text, Navigation
 * 3's default content key.
 */
object SheetNavLambda {
    val start: (Any) -> Any = { key -> throw IllegalStateException("Unknown screen $key") }
    val stepOne: (Any) -> Any = { key -> key.toString() }
    val stepTwo: (Any) -> Any = { key -> key.toString() }
    val stepThree: (Any) -> Any = { key -> key.toString() }
}
