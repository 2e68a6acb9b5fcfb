package app.theme;

/** Two values held together (DefaultProviderSupplier case 11). */
public final class LayoutNodePair {
    public final Object first;
    public final Object second;

    public LayoutNodePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
