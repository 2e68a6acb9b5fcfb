// Stands in for the component list of Compose foundation's TextContextMenuBuilderScope, which the
// library keeps internal: a list view whose add hands each item or separator to the scope
// (addComponent, public in compiled form).
package actionmode;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class ActionModeItems extends AbstractList<TextContextMenuComponent> {
    private final TextContextMenuBuilderScope scope;
    private final List<TextContextMenuComponent> added = new ArrayList<>();

    public ActionModeItems(TextContextMenuBuilderScope scope) {
        this.scope = scope;
    }

    @Override
    public boolean add(TextContextMenuComponent component) {
        scope.addComponent$foundation(component);
        added.add(component);
        return true;
    }

    @Override
    public TextContextMenuComponent get(int index) {
        return added.get(index);
    }

    @Override
    public int size() {
        return added.size();
    }
}
