package app.lambdas

/** A composable body held as the compiled composable lambda (b1.c_2, Compose's ComposableLambda). */
typealias ComposableBlock = b1.c_2
