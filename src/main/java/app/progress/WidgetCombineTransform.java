package app.progress;

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The combine step of the widget library's list (ProgressActions kind 0, through CombinedFlow): the
 * tab's widgets and the selected category tag give the widgets of that category (every widget while
 * no category is selected), each under its id.
 */
public final class WidgetCombineTransform extends Vj.i_2 implements Function3<Object, Object, Object, Object> {
    public final int kind;

    public WidgetCombineTransform(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object widgets, Object category, Object continuation) {
        List<ProgressTrackerWidgetByCategory> result = new ArrayList<>();
        if (widgets instanceof List) {
            for (Object item : (List<?>) widgets) {
                ProgressTrackerWidgetUi widget = (ProgressTrackerWidgetUi) item;
                if (category == null || category.equals(widget.getTag()) || category.equals(widget.getTag2())) {
                    result.add(new ProgressTrackerWidgetByCategory(widget.getId(), widget));
                }
            }
        }
        return result;
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return result;
    }
}
