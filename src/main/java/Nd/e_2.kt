package Nd

/**
 * The receiver scope of ScreenContentLambda kind 14's content (the minifier's Nd.e_2): it keys the
 * screen's start effect (Wg.o_2) and nothing reads a member of it, so it has none.
 */
interface e_2
