/*
 * A click action that sets a boolean state to false and then reports a language code to the
 * captured SettingsResultHandler: kind 0 sends "ES" and any other kind sends "EN".
 */
package app.ui.compose2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import app.locale.DateFormatProvider;
import app.locale.LanguageResIds;

import kotlin.jvm.functions.Function0;

public final class SetLanguageAction implements Function0 {

    public final int kind;
    public final MutableState state;
    public final SettingsResultHandler callback;

   public SetLanguageAction(MutableState mutableState, SettingsResultHandler settingsResultHandler, int i) {
        this.kind = i;
        this.state = mutableState;
        this.callback = settingsResultHandler;
    }

@Override 
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SettingsResultHandler settingsResultHandler = this.callback;
        MutableState mutableState = this.state;
        switch (this.kind) {
        case 0:
        {
            // The state is set to false before the handler runs, so the handler already sees it
            // false; if the handler throws, the state stays false.
            mutableState.setValue(Boolean.FALSE);
            LanguageResIds languageResIds = LanguageResIds.INSTANCE;
            settingsResultHandler.invoke("ES");
            return unit;
        }
        default:
        {
            mutableState.setValue(Boolean.FALSE);
            LanguageResIds languageResIds2 = LanguageResIds.INSTANCE;
            settingsResultHandler.invoke("EN");
            return unit;
        }
    }
}
}
