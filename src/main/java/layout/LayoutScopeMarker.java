package layout;

/** The single marker that DefaultProviderSupplier pairs with itself (case 11). */
public final class LayoutScopeMarker {
    public static final LayoutScopeMarker INSTANCE = new LayoutScopeMarker();

    private LayoutScopeMarker() {
    }
}
