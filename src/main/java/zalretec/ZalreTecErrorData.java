package zalretec;

import unnamed.LogFormatter;

/**
 * Significado en el contexto:
 * <p>
 * Guarda los datos de validación.
 * <p>
 * Indica cuál campo tiene error.
 * <p>
 * Guarda los límites inferior y superior.
 */
public final class ZalreTecErrorData {
    public final PlanComposeContentWithArgs zalreTecType;
    public final double lowerLimit;
    public final double upperLimit;

    public ZalreTecErrorData(
            PlanComposeContentWithArgs bodyMeasuresTypes,
            double lowerLimit,
            double upperLimit
    ) {
        this.zalreTecType = bodyMeasuresTypes;
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
    }

    // -------------------------------------------------------------
    // equals() — genera false/true según igualdad de atributos
    // -------------------------------------------------------------
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        // Also rejects null.
        if (!(other instanceof ZalreTecErrorData)) return false;

        ZalreTecErrorData o = (ZalreTecErrorData) other;

        // Compared by reference, so two distinct but equal-looking type instances are not equal.
        if (zalreTecType != o.zalreTecType) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the hash of the same values.
        if (Double.compare(lowerLimit, o.lowerLimit) != 0) return false;
        if (Double.compare(upperLimit, o.upperLimit) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // zalreTecType must be non-null here, although equals accepts null.
        int result = zalreTecType.hashCode() * 31;

        result = LogFormatter.addDoubleHash(lowerLimit, result, 31);

        return Double.hashCode(upperLimit) + result;
    }

    // -------------------------------------------------------------
    // toString() — "ZalreTecErrorData(bodyMeasuresTypes=..., ...)"
    // -------------------------------------------------------------
    @Override
    public String toString() {
        // The label reads bodyMeasuresTypes and differs from the field name; anything parsing this
        // text relies on that label.
        return "ZalreTecErrorData(bodyMeasuresTypes=" + zalreTecType
                + ", lowerLimit=" + lowerLimit
                + ", upperLimit=" + upperLimit
                + ")";
    }
}
