package app.callbacks3;

import android.view.View;

/**
 * Focus change listener that does nothing.
 */
public final class NoOpFocusChangeListener implements View.OnFocusChangeListener {
    /**
     * Both arguments are ignored, so focus changes have no effect.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
    }
}
