/*
 * Function0 that runs a wrapped action and returns Unit, discarding whatever the action returns.
 * The type number is stored, but every switch branch, including default, does the same thing.
 * Instances built with different type values therefore behave identically, and the switch only
 * routes control to one of these equal branches.
 */
package zalretec;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Significado en el contexto:
 * <p>
 * Envuelve una acción y la ejecuta al invocarse.
 * <p>
 * Todos los tipos se comportan igual.
 */
public final class ActionWrapperLambda implements Function0 {
    /**
     * Selects a switch branch. Any int is accepted, and values outside 0 to 28 fall to default.
     */
    public final int type;
    /**
     * Must be non-null. invoke calls it without a check, so a null action throws
     * NullPointerException when invoked, not at construction.
     */
    public final Function0 action;

    public ActionWrapperLambda(int type, Function0 action) {
        this.type = type;
        this.action = action;
    }

    /**
     * The action's return value is dropped and Unit is returned. An exception from the action
     * passes straight out, since nothing catches it.
     */
    public final Object invoke() {
        switch (this.type) {
            // Each case is its own branch. Editing one changes behavior only for instances built
            // with that type value, so default must be kept in step if all types are to stay
            // alike.
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            // Catches negative numbers and anything above 28, for example type 29 or -1, with the
            // same call-and-return as the listed cases.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
