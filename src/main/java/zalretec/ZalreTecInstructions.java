/*
 * Value holder for three int ids with value equality. A drawable id is fixed for all instances and
 * appears only in hashCode and toString.
 */
package zalretec;

import app.compose.HashCombiner;

/**
 * Significado en el contexto:
 * <p>
 * Instrucciones de una medida corporal.
 * <p>
 * Guarda el nombre, el título y el subtítulo de la zona.
 * <p>
 * El drawable asociado es fijo.
 */
public final class ZalreTecInstructions {
    public final int nameRes;
    public final int zoneTitleRes;
    public final int zoneSubtitleRes;

    public ZalreTecInstructions(int nameRes, int zoneTitleRes, int zoneSubtitleRes) {
        this.nameRes = nameRes;
        this.zoneTitleRes = zoneTitleRes;
        this.zoneSubtitleRes = zoneSubtitleRes;
    }

    /**
     * Compares only the three stored ints. The fixed drawable never differs between instances, so
     * it needs no check.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof ZalreTecInstructions)) return false;

        ZalreTecInstructions o = (ZalreTecInstructions) other;

        if (nameRes != o.nameRes) return false;
        if (zoneTitleRes != o.zoneTitleRes) return false;
        if (zoneSubtitleRes != o.zoneSubtitleRes) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = ((Integer)nameRes).hashCode(); // Integer.hashCode(int)

        // Equal objects hash alike: the constant mixed in here is the same for every instance, and
        // the other inputs are exactly the fields that equals compares.
        result = HashCombiner.addIntHash(2131232291, result * 31, 31);
        result = HashCombiner.addIntHash(zoneTitleRes, result, 31);
        result = (result + Integer.hashCode(zoneSubtitleRes));

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ZalreTecInstructions(nameRes=");

        sb.append(nameRes);

        // The drawable value is written as literal text, not read from a field.
        sb.append(", drawable=2131232291, zoneTitleRes=");

        sb.append(zoneTitleRes);

        sb.append(", zoneSubtitleRes=");
        return HashCombiner.appendAndClose(sb, zoneSubtitleRes, ")");
    }
}
