// Readable name the decompiled Compose code gives to runtime-saveable's rememberSaveable and Saver
// (package app.saveable), called in compiled form with the composer.
package app.saveable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RememberSaveable {
    private RememberSaveable() {
    }

    /** rememberSaveable(*inputs, init = init): kept across recreation with the automatic saver. */
    @SuppressWarnings("unchecked")
    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, (Function0<Object>) init, composer, changed);
    }

    /** rememberSaveable(*inputs, saver = saver, init = init). */
    @SuppressWarnings("unchecked")
    public static Object rememberSaveableWith(Object[] inputs, Saver saver, Function0 init, Composer composer,
            int changed) {
        Saver<Object, Object> typedSaver = (Saver<Object, Object>) saver;
        Function0<Object> typedInit = (Function0<Object>) init;
        return RememberSaveableKt.rememberSaveable(inputs, typedSaver, typedInit, composer, changed);
    }

    /** Saver(save, restore): save gets the SaverScope and the value, restore the saved form. */
    @SuppressWarnings("unchecked")
    public static Saver saver(Function2 save, Function1 restore) {
        return SaverKt.Saver(save, restore);
    }
}
