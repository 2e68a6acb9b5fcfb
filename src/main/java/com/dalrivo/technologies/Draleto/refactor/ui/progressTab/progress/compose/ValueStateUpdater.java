/*
 * A one-argument callback that takes the low 32 bits of its argument's packed size, converts that
 * value to dp with the captured Density, and writes the boxed result into a MutableState. The two
 * constructors differ only in parameter order and in the variant they set. Both variants run the
 * same steps, so the result does not depend on which constructor was used, and invoke returns
 * Unit.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.Density;
import unit.SizeBoxes;
import e2.DpBoxes;
import androidx.compose.runtime.MutableState;

public final class ValueStateUpdater implements Function1 {
    public final int variant;
    /**
     * Receives the boxed dp value on each call, replacing the previous one.
     */
    public final MutableState valueState;
    public final Density density;

    public ValueStateUpdater(MutableState mutableState, Density density) {
        this.variant = 0;
        this.valueState = mutableState;
        this.density = density;
    }

    public ValueStateUpdater(Density density, MutableState mutableState) {
        this.variant = 1;
        this.density = density;
        this.valueState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    // lower 32 bits of the packed size
                    int height = (int) (SizeBoxes.packedSizeOf(obj) & 0xffffffffL);
                    // The mask keeps bits 0–31 and the cast reads them as a signed int; e.g. a
                    // packed 0x0000006400000032 yields 50 (0x32), which is then converted using
                    // the captured density.
                    float dpValue = unit.UnitNamesKt.toDp(this.density, height);
                    Object value = DpBoxes.boxDp(dpValue);
                    // Replaces the state's value, so readers of valueState see the latest size
                    // after each call.
                    this.valueState.setValue(value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int height = (int) (SizeBoxes.packedSizeOf(obj) & 0xffffffffL);
                    float dpValue = unit.UnitNamesKt.toDp(this.density, height);
                    Object value = DpBoxes.boxDp(dpValue);
                    this.valueState.setValue(value);
                    return Unit.INSTANCE;
                }
        }
    }
}
