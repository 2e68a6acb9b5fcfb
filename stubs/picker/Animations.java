// Stand-in for Compose's internal Animations interface (androidx.compose.animation.core, internal to
// animation-core): the float animation spec of each dimension of an animation vector.
package picker;

import androidx.compose.animation.core.FloatAnimationSpec;

public interface Animations {
    FloatAnimationSpec get(int index);
}
