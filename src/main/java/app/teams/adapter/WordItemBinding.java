package app.teams.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * Binding of layout/item_word_in_list.xml, one editable line of a numbered list (a recipe's steps,
 * a team's rules): its number, the text field and the button that removes the line.
 */
public final class WordItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView removeButton;

    public WordItemBinding(@NonNull View rootView, @NonNull TextView numberText, @NonNull EditText editText,
                           @NonNull ImageView removeButton) {
        this.rootView = rootView;
        this.numberText = numberText;
        this.editText = editText;
        this.removeButton = removeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Looks the three views up in rootView; the first one missing throws. */
    @NonNull
    public static WordItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.wordNumber;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }
            id = R.id.wordEdit;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.wordRemove;
            ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }
            return new WordItemBinding(rootView, numberText, editText, removeButton);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
