// Stands in for Compose UI's ImmutableBool (internal to androidx.compose.ui.text): a State<Boolean>
// whose value never changes.
package fontstate;

import androidx.compose.runtime.State;

public final class FixedBoolState implements State<Boolean> {
    private final boolean value;

    public FixedBoolState(boolean value) {
        this.value = value;
    }

    @Override
    public Boolean getValue() {
        return value;
    }
}
