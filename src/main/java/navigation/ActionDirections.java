package navigation;

import android.os.Bundle;

/**
 * A navigation action in the form the older Safe Args directions took: the action id and the
 * arguments bundle the destination reads.
 */
public interface ActionDirections {
    int getActionId();

    Bundle toBundle();
}
