/*
 * Works like SetLanguageAction but reports to a ComposeSettingsCallback: it sets the captured
 * state to false, then sends "ES" for kind 0 or "EN" for any other kind.
 */
package app.ui.compose2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import app.locale.DateFormatProvider;
import app.locale.LanguageResIds;

import kotlin.jvm.functions.Function0;

public final class SetLanguageNavAction implements Function0 {

    public final int kind;
    public final MutableState state;
    public final ComposeSettingsCallback navigator;

   /**
    * Kind is the last argument; any value but 0 yields "EN".
    */
   public SetLanguageNavAction(MutableState mutableState, ComposeSettingsCallback callback, int i) {
        this.kind = i;
        this.state = mutableState;
        this.navigator = callback;
    }

@Override 
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ComposeSettingsCallback callback = this.navigator;
        MutableState mutableState = this.state;
        switch (this.kind) {
        case 0:
        {
            // Clearing the state first means the callback already observes false when it runs.
            mutableState.setValue(Boolean.FALSE);
            LanguageResIds languageResIds = LanguageResIds.INSTANCE;
            callback.invoke("ES");
            return unit;
        }
        default:
        {
            mutableState.setValue(Boolean.FALSE);
            LanguageResIds languageResIds2 = LanguageResIds.INSTANCE;
            callback.invoke("EN");
            return unit;
        }
    }
}
}
