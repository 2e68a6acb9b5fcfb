/*
 * Wraps a ConfigurationActions as a no-argument callback returning Unit. Kinds 0 to 3 and every
 * other value all invoke the action once, so the kind does not change behaviour.
 */
package app.ui.compose2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DelegatingUnitAction implements Function0 {

    public final int kind;
    public final ConfigurationActions action;

    public DelegatingUnitAction(ConfigurationActions action, int kind) {
        this.kind = kind;
        this.action = action;
    }

@Override
    public final Object invoke() {
        switch (this.kind) {
        case 0:
        {
            // A null action throws NullPointerException here, as in every branch.
            action.invoke();
            return Unit.INSTANCE;
        }
        case 1:
        {
            action.invoke();
            return Unit.INSTANCE;
        }
        case 2:
        {
            action.invoke();
            return Unit.INSTANCE;
        }
        case 3:
        {
            action.invoke();
            return Unit.INSTANCE;
        }
        default:
        {
            action.invoke();
            return Unit.INSTANCE;
        }
    }
}
}
