package collect;

/**
 * Size checks of the view model factory's map.
 */
public final class SizeChecks {
    private SizeChecks() {
    }

    public static int checkNonNegative(int value, String name) {
        return ChartDrawBlock.checkNonNegative(value, name);
    }
}
