/*
 * Binds the food name dialog layout: a root ConstraintLayout with a card, an edit text and a text
 * view found by id. bind fills the fields in one nested chain of lookups and throws if any view is
 * absent. inflate inflates the layout and passes its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/food_name_dialog_0161.xml (FoodNameDialog builds it itself): the card
 * that leads to the next step, the name field and the title (textView; the text watcher names it
 * titleText).
 */
public final class FoodNameDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView titleText;

    public FoodNameDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull EditText editText, @NonNull TextView textView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.editText = editText;
        this.textView = textView;
        // titleText is the same TextView object as textView, not a second view, so text set
        // through one shows through the other.
        this.titleText = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FoodNameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is the layout root that bind casts.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.food_name_dialog_0161, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FoodNameDialogBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the first id that
        // found nothing, and later lookups never run.
        int id = R.id.card_view_02f2;
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.edit_text_035c;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
                id = R.id.text_view_11e7;
                TextView textView = ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    return new FoodNameDialogBinding((ConstraintLayout) rootView, cardView, editText, textView);
                }
            }
        }
        // Reached only when one of the three nested checks failed. For example, a missing edit
        // text leaves id at R.id.edit_text_035c for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
