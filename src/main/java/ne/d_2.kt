package ne

/**
 * A value the minifier left as ne.d_2, handed with a fragment to the screen Zd.V_2.o draws
 * (ScreenContentLambda kind 20). Nothing reads a member of it, so it has none.
 */
class d_2
