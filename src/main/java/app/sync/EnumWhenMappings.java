package app.sync;

public abstract class EnumWhenMappings {
    /**
     * Indexed by ordinal; entries left at 0 have no mapped branch.
     */
    public static final int[] switchMapping;

    static {
        // Maps enum ordinals to the branch indices of a when-expression.
        int[] mapping = new int[w.t_2.o(3).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        switchMapping = mapping;
    }
}
