/*
 * Holds two shared b1.c_2 values, each wrapping one of the static ComposableLambda instances with
 * false.
 */
package app.plan.ui;

public abstract class ComposableLambdas {

    public static final b1.c_2 lambdaOne = new b1.c_2(349697907, ComposableLambda.FIRST_CONTENT, false);

    public static final b1.c_2 lambdaTwo = new b1.c_2(-1101897597, ComposableLambda.SECOND_CONTENT, false);
}
