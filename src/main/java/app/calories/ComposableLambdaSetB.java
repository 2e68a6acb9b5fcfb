/*
 * Holds nine b1.c_2 constants created once when the class loads, so callers read these static
 * fields instead of building new instances. Each one pairs its own integer key with one
 * ComposeLambdaSwitch entry and passes false.
 */
package app.calories;

public abstract class ComposableLambdaSetB {

    public static final b1.c_2 firstLambda =
            new b1.c_2(1775189313, ComposeLambdaSwitch.textFieldDecorD, false);

    public static final b1.c_2 secondLambda =
            new b1.c_2(-1753332118, ComposeLambdaSwitch.textFieldDecorE, false);

    public static final b1.c_2 thirdLambda =
            new b1.c_2(1079193094, ComposeLambdaSwitch.textFieldDecorF, false);

    public static final b1.c_2 fourthLambda =
            new b1.c_2(-1221006366, ComposeLambdaSwitch.textFieldDecorG, false);

    public static final b1.c_2 fifthLambda =
            new b1.c_2(858202329, ComposeLambdaSwitch.textFieldDecorH, false);

    public static final b1.c_2 sixthLambda =
            new b1.c_2(1520896189, ComposeLambdaSwitch.textFieldDecorI, false);

    public static final b1.c_2 seventhLambda =
            new b1.c_2(-535216873, ComposeLambdaSwitch.textFieldDecorJ, false);

    public static final b1.c_2 eighthLambda =
            new b1.c_2(526223808, ComposeLambdaSwitch.textFieldDecorK, false);

    /**
     * This is the only entry here that draws on ComposeLambdaSwitch.iconSlot; the other eight use
     * textFieldDecorD to textFieldDecorK.
     */
    public static final b1.c_2 ninthLambda =
            new b1.c_2(1700081174, ComposeLambdaSwitch.iconSlot, false);
}
