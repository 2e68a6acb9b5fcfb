/*
 * Immutable value for one rollout assignment. Its equals, hashCode and toString all read the same
 * five fields, so two assignments with equal fields count as one in a hash set.
 */
package rollout;

public final class RolloutAssignment extends RolloutEvent {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutEvent) {
            RolloutAssignment other = (RolloutAssignment) obj;
            // Each string field is compared by calling equals on this object's value, so all four
            // must be non-null. The version is compared as a plain long.
            if (this.rolloutId.equals(other.rolloutId) && this.variantId.equals(other.variantId) && this.parameterKey.equals(other.parameterKey) && this.parameterValue.equals(other.parameterValue) && this.templateVersion == other.templateVersion) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Each step multiplies by 1000003 with int wrap-around and XORs in the next field's hash.
        // The version is then folded by XORing its high and low halves, so 5 folds to 5, while
        // 4294967297 folds to 0 and leaves the hash unchanged.
        int hash = ((((this.rolloutId.hashCode() ^ 1000003) * 1000003 ^ this.variantId.hashCode()) * 1000003 ^ this.parameterKey.hashCode()) * 1000003 ^ this.parameterValue.hashCode()) * 1000003;
        return (int) ((this.templateVersion >>> 32) ^ this.templateVersion) ^ hash;
    }

    public final String toString() {
        // Produces text such as RolloutAssignment{rolloutId=r, variantId=v, parameterKey=k,
        // parameterValue=x, templateVersion=3}.
        StringBuilder builder = new StringBuilder("RolloutAssignment{rolloutId=");
        builder.append(this.rolloutId);
        builder.append(", variantId=");
        builder.append(this.variantId);
        builder.append(", parameterKey=");
        builder.append(this.parameterKey);
        builder.append(", parameterValue=");
        builder.append(this.parameterValue);
        builder.append(", templateVersion=");
        builder.append(this.templateVersion);
        builder.append("}");
        return builder.toString();
    }
}
