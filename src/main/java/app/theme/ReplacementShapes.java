/*
 * Value type pairing a component shape with a surface shape; equality, hashing and the text form
 * are all derived from both fields, in component-then-surface order.
 */
package app.theme;

import androidx.compose.foundation.shape.CornerBasedShape;

/**
 * Holds a shape for components and a shape for surfaces.
 */
public final class ReplacementShapes {

    public ReplacementShapes(CornerBasedShape component, CornerBasedShape surface) {
        this.component = component;
        this.surface = surface;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null field makes equals or hashCode throw NullPointerException, since both call
        // methods on the fields directly.
        if (this != obj) {
            if (obj instanceof ReplacementShapes) {
                ReplacementShapes other = (ReplacementShapes) obj;
                if (this.component.equals(other.component) && this.surface.equals(other.surface)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Order matters: component hash 7 and surface hash 3 give 7 * 31 + 3 = 220, while the
        // swapped pair gives 3 * 31 + 7 = 100.
        return this.component.hashCode() * 31 + this.surface.hashCode();
    }

    @Override
    public final String toString() {
        return "ReplacementShapes(component=" + this.component + ", surface=" + this.surface + ")";
    }

    public final CornerBasedShape component;
    public final CornerBasedShape surface;
}
