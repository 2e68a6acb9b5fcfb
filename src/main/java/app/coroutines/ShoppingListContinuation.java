/*
 * Paused state of ShoppingListSource.buildShoppingList, with public slots for a start and end
 * Date, a String key, a boolean, a ShoppingListResponse and a raw List of items.
 */
package app.coroutines;

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.domain.GenerateShoppingListBetweenTwoDatesUseCase;

import java.util.Date;
import java.util.List;

import runtime.Continuation2;

public final class ShoppingListContinuation extends Continuation2 {
    public final ShoppingListSource owner;
    public int flags;
    public Object result;
    public ShoppingListSource source;
    public Date startDate;
    public Date endDate;
    public String key;
    public boolean flag;
    public GenerateShoppingListBetweenTwoDatesUseCase.ShoppingListResponse response;
    public List items;

    public ShoppingListContinuation(ShoppingListSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // Re-enters buildShoppingList with three nulls, false and itself; the saved dates and key
        // are not passed as arguments.
        return this.owner.buildShoppingList(null, null, null, false, this);
    }
}
