// Stand-in for Compose's AnimationVector as the minified code reads it (its size and get are internal
// to animation-core): the dimensions of an animation vector. of() reads a real AnimationVector through
// its public fields.
package picker;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector3D;
import androidx.compose.animation.core.AnimationVector4D;

public interface PickerSpecs {
    /** The number of dimensions. */
    int getSize();

    /** The value of dimension [index]. */
    float get(int index);

    /** The dimensions of a Compose AnimationVector (1 to 4 dimensions). */
    static PickerSpecs of(AnimationVector vector) {
        final float[] values;
        if (vector instanceof AnimationVector1D) {
            values = new float[] {((AnimationVector1D) vector).getValue()};
        } else if (vector instanceof AnimationVector2D) {
            AnimationVector2D v = (AnimationVector2D) vector;
            values = new float[] {v.getV1(), v.getV2()};
        } else if (vector instanceof AnimationVector3D) {
            AnimationVector3D v = (AnimationVector3D) vector;
            values = new float[] {v.getV1(), v.getV2(), v.getV3()};
        } else if (vector instanceof AnimationVector4D) {
            AnimationVector4D v = (AnimationVector4D) vector;
            values = new float[] {v.getV1(), v.getV2(), v.getV3(), v.getV4()};
        } else {
            throw new IllegalArgumentException("Unknown AnimationVector: " + vector);
        }
        return new PickerSpecs() {
            @Override
            public int getSize() {
                return values.length;
            }

            @Override
            public float get(int index) {
                return values[index];
            }
        };
    }
}
