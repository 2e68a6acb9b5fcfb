// The readable name decompiled Java gives Compose's Offset where it boxes a packed offset (package
// geometry): `new ChartPoint(packed)` is Offset's boxing, which Java can't name (a value class with an
// internal constructor). It keeps the packed value, x in the high 32 bits and y in the low 32 bits, each
// as the raw bits of a float, and gives the Offset it stands for.
package geometry;

import androidx.compose.ui.geometry.OffsetKt;

public final class ChartPoint {
    public final long packedValue;

    public ChartPoint(long packedValue) {
        this.packedValue = packedValue;
    }

    public float getX() {
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    public float getY() {
        return Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
    }

    /** The Offset of this point, packed (Offset(x, y).packedValue). */
    public long toOffset() {
        return OffsetKt.Offset(getX(), getY());
    }
}
