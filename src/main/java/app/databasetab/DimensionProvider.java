/*
 * Supplier that reads the current size from a SizeSource and returns it boxed through
 * DpBoxes.boxDp. Every variant, including values outside 0 to 4, takes the same path, so variant
 * does not change the result. The size is read again on each invoke rather than kept.
 */
package app.databasetab;

public final class DimensionProvider implements kotlin.jvm.functions.Function0 {
    public final int variant;

    public final layout.SizeSource source;

    public DimensionProvider(layout.SizeSource source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                float size = this.source.getSize();
                return e2.DpBoxes.boxDp(size);
            }
            case 1: {
                float size = this.source.getSize();
                return e2.DpBoxes.boxDp(size);
            }
            case 2: {
                float size = this.source.getSize();
                return e2.DpBoxes.boxDp(size);
            }
            case 3: {
                float size = this.source.getSize();
                return e2.DpBoxes.boxDp(size);
            }
            case 4: {
                float size = this.source.getSize();
                return e2.DpBoxes.boxDp(size);
            }
            default: {
                float size = this.source.getSize();
                return e2.DpBoxes.boxDp(size);
            }
        }
    }
}
