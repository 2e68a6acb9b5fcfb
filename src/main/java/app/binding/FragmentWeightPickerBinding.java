package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_weight_picker.xml: the root and the views its users reach by id.
 */
public final class FragmentWeightPickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Spinner wheelWeightIntegerKg;

    @NonNull
    public final Spinner wheelWeightDecimalsKg;

    @NonNull
    public final Spinner wheelWeightIntegerLbs;

    @NonNull
    public final Spinner wheelWeightDecimalsLbs;

    @NonNull
    public final RecyclerView titleKg;

    @NonNull
    public final RecyclerView dot;

    @NonNull
    public final RecyclerView titleLbs;

    @NonNull
    public final RecyclerView dotLbs;

    @NonNull
    public final TextView bannerMessage;

    @NonNull
    public final View lyWheelKg;

    @NonNull
    public final View lyWheelLbs;

    @NonNull
    public final View leftButton;

    @NonNull
    public final View rightButton;

    @NonNull
    public final View nextButton;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final View imageButton;

    public FragmentWeightPickerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Spinner wheelWeightIntegerKg,
            @NonNull Spinner wheelWeightDecimalsKg,
            @NonNull Spinner wheelWeightIntegerLbs,
            @NonNull Spinner wheelWeightDecimalsLbs,
            @NonNull RecyclerView titleKg,
            @NonNull RecyclerView dot,
            @NonNull RecyclerView titleLbs,
            @NonNull RecyclerView dotLbs,
            @NonNull TextView bannerMessage,
            @NonNull View lyWheelKg,
            @NonNull View lyWheelLbs,
            @NonNull View leftButton,
            @NonNull View rightButton,
            @NonNull View nextButton,
            @NonNull TextView subtitle,
            @NonNull View imageButton) {
        this.rootView = rootView;
        this.wheelWeightIntegerKg = wheelWeightIntegerKg;
        this.wheelWeightDecimalsKg = wheelWeightDecimalsKg;
        this.wheelWeightIntegerLbs = wheelWeightIntegerLbs;
        this.wheelWeightDecimalsLbs = wheelWeightDecimalsLbs;
        this.titleKg = titleKg;
        this.dot = dot;
        this.titleLbs = titleLbs;
        this.dotLbs = dotLbs;
        this.bannerMessage = bannerMessage;
        this.lyWheelKg = lyWheelKg;
        this.lyWheelLbs = lyWheelLbs;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.nextButton = nextButton;
        this.subtitle = subtitle;
        this.imageButton = imageButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeightPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_weight_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentWeightPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.wheelWeightIntegerKg;
            Spinner wheelWeightIntegerKg = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (wheelWeightIntegerKg == null) {
                break missingId;
            }

            id = R.id.wheelWeightDecimalsKg;
            Spinner wheelWeightDecimalsKg = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (wheelWeightDecimalsKg == null) {
                break missingId;
            }

            id = R.id.wheelWeightIntegerLbs;
            Spinner wheelWeightIntegerLbs = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (wheelWeightIntegerLbs == null) {
                break missingId;
            }

            id = R.id.wheelWeightDecimalsLbs;
            Spinner wheelWeightDecimalsLbs = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (wheelWeightDecimalsLbs == null) {
                break missingId;
            }

            id = R.id.titleKg;
            RecyclerView titleKg = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (titleKg == null) {
                break missingId;
            }

            id = R.id.dot;
            RecyclerView dot = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (dot == null) {
                break missingId;
            }

            id = R.id.titleLbs;
            RecyclerView titleLbs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (titleLbs == null) {
                break missingId;
            }

            id = R.id.dotLbs;
            RecyclerView dotLbs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (dotLbs == null) {
                break missingId;
            }

            id = R.id.bannerMessage;
            TextView bannerMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bannerMessage == null) {
                break missingId;
            }

            id = R.id.lyWheelKg;
            View lyWheelKg = (View) ViewBindings.findChildViewById(rootView, id);
            if (lyWheelKg == null) {
                break missingId;
            }

            id = R.id.lyWheelLbs;
            View lyWheelLbs = (View) ViewBindings.findChildViewById(rootView, id);
            if (lyWheelLbs == null) {
                break missingId;
            }

            id = R.id.leftButton;
            View leftButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.rightButton;
            View rightButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.nextButton;
            View nextButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.imageButton;
            View imageButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            return new FragmentWeightPickerBinding((ConstraintLayout) rootView, wheelWeightIntegerKg, wheelWeightDecimalsKg, wheelWeightIntegerLbs, wheelWeightDecimalsLbs, titleKg, dot, titleLbs, dotLbs, bannerMessage, lyWheelKg, lyWheelLbs, leftButton, rightButton, nextButton, subtitle, imageButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
