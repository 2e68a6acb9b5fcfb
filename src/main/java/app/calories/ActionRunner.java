/*
 * Adapts a MacrosAndGoalUpdater to a no-argument Function0 so it can be stored and fired later:
 * each invoke passes the payload of the ActionEvent captured at construction to the callback and
 * returns Unit.
 */
package app.calories;

import events.ActionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int switching_field;
    public final ActionEvent event;
    public final MacrosAndGoalUpdater callback;

    public ActionRunner(MacrosAndGoalUpdater callback, ActionEvent event, int i) {
        switching_field = i;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (switching_field) {
            case 0:
                this.callback.invoke(event.payload);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(event.payload);
                return Unit.INSTANCE;
        }
    }
}
