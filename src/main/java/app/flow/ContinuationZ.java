/*
 * Continuation for ChartOverlay.load that keeps a list, a name and an overlay reference across
 * suspension, and re-enters load with two null arguments when resumed.
 */
package app.flow;

import java.util.List;

public final class ContinuationZ extends Vj.c_2 {

    public int label;
    public List items;
    public Object result;
    public final ChartOverlay overlay;
    public String name;
    public ChartOverlay tempOverlay;

    public ContinuationZ(ChartOverlay chartOverlay, Vj.c_2 continuation) {
        super(continuation);
        this.overlay = chartOverlay;
    }

    @Override
    public final Object invokeSuspend(Object arguments) {
        this.result = arguments;
        label |= 0x80000000;
        return overlay.load(null, null, this);
    }
}
