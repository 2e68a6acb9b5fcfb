/*
 * Wraps the views of the fragment_onboarding_last_data_image_grid layout so callers can reach each
 * grid tile as a typed field. inflate() builds the view tree and passes its root to bind(). bind()
 * looks up 23 image tiles and rootLayout by id, in a fixed order. The constructor then fetches two
 * more tiles, payload and payloadType, itself with findViewById. The getFoodNTileM accessors
 * regroup the 25 tiles by food: four tiles each for foods 1, 2, 3, 5 and 6, and five for food 4.
 * Each tile belongs to exactly one food, so callers can address a tile by food and position
 * instead of by field name.
 */
package Ia;

import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_onboarding_last_data_image_grid.xml: the root and the views its users reach by id.
 */
public final class FragmentOnboardingLastDataImageGridBinding implements ViewBinding {
    /**
     * The root view passed to bind(), which casts it to LinearLayout; getRoot() returns this same
     * object.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Food 1, tile 1 in the getFood accessors.
     */
    @NonNull
    public final ImageView image1;

    /**
     * Food 6, tile 1.
     */
    @NonNull
    public final ImageView image10;

    /**
     * Food 2, tile 2.
     */
    @NonNull
    public final ImageView image11;

    /**
     * Food 5, tile 1.
     */
    @NonNull
    public final ImageView image12;

    /**
     * Food 1, tile 2.
     */
    @NonNull
    public final ImageView image13;

    /**
     * Food 5, tile 2.
     */
    @NonNull
    public final ImageView image14;

    /**
     * Food 6, tile 2.
     */
    @NonNull
    public final ImageView image15;

    /**
     * Food 1, tile 3.
     */
    @NonNull
    public final ImageView image16;

    /**
     * Food 4, tile 1.
     */
    @NonNull
    public final ImageView image17;

    /**
     * Food 3, tile 1.
     */
    @NonNull
    public final ImageView image18;

    /**
     * Food 4, tile 2.
     */
    @NonNull
    public final ImageView image19;

    /**
     * Food 5, tile 3.
     */
    @NonNull
    public final ImageView image2;

    /**
     * Food 3, tile 2.
     */
    @NonNull
    public final ImageView image20;

    /**
     * Food 4, tile 3.
     */
    @NonNull
    public final ImageView image21;

    /**
     * Food 3, tile 3.
     */
    @NonNull
    public final ImageView image22;

    /**
     * Food 4, tile 4.
     */
    @NonNull
    public final ImageView image23;

    /**
     * Food 3, tile 4.
     */
    @NonNull
    public final ImageView image24;

    /**
     * Food 4, tile 5; food 4 is the only food with a fifth tile.
     */
    @NonNull
    public final ImageView image25;

    /**
     * Food 6, tile 3.
     */
    @NonNull
    public final ImageView image3;

    /**
     * Food 5, tile 4.
     */
    @NonNull
    public final ImageView image4;

    /**
     * Food 2, tile 4.
     */
    @NonNull
    public final ImageView image7;

    /**
     * Food 6, tile 4.
     */
    @NonNull
    public final ImageView image8;

    /**
     * Food 2, tile 1.
     */
    @NonNull
    public final ImageView image9;

    /**
     * bind() requires this view just as it requires the tiles, but no accessor in this class
     * returns it.
     */
    @NonNull
    public final View rootLayout;

    /** The fifth and sixth tiles of the grid's first rows (named after their decompiled fields). */
    @NonNull
    public final ImageView payload;

    /**
     * Food 1, tile 4, while payload is food 2, tile 3. Neither is a constructor parameter: both
     * are read from rootView at the end of the constructor, and bind() never checks their ids.
     */
    @NonNull
    public final ImageView payloadType;

    /**
     * Parameters follow the order of bind()'s lookups; every one arrives from bind() already
     * checked non-null.
     */
    public FragmentOnboardingLastDataImageGridBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView image1,
            @NonNull ImageView image10,
            @NonNull ImageView image11,
            @NonNull ImageView image12,
            @NonNull ImageView image13,
            @NonNull ImageView image14,
            @NonNull ImageView image15,
            @NonNull ImageView image16,
            @NonNull ImageView image17,
            @NonNull ImageView image18,
            @NonNull ImageView image19,
            @NonNull ImageView image2,
            @NonNull ImageView image20,
            @NonNull ImageView image21,
            @NonNull ImageView image22,
            @NonNull ImageView image23,
            @NonNull ImageView image24,
            @NonNull ImageView image25,
            @NonNull ImageView image3,
            @NonNull ImageView image4,
            @NonNull ImageView image7,
            @NonNull ImageView image8,
            @NonNull ImageView image9,
            @NonNull View rootLayout) {
        this.rootView = rootView;
        this.image1 = image1;
        this.image10 = image10;
        this.image11 = image11;
        this.image12 = image12;
        this.image13 = image13;
        this.image14 = image14;
        this.image15 = image15;
        this.image16 = image16;
        this.image17 = image17;
        this.image18 = image18;
        this.image19 = image19;
        this.image2 = image2;
        this.image20 = image20;
        this.image21 = image21;
        this.image22 = image22;
        this.image23 = image23;
        this.image24 = image24;
        this.image25 = image25;
        this.image3 = image3;
        this.image4 = image4;
        this.image7 = image7;
        this.image8 = image8;
        this.image9 = image9;
        this.rootLayout = rootLayout;
        // findViewById searches the whole subtree of rootView and returns null when no view there
        // carries the id.
        this.payload = rootView.findViewById(R.id.payload);
        this.payloadType = rootView.findViewById(R.id.payloadType);
    }

    /**
     * This satisfies ViewBinding, so generic code holding only the interface can still reach the
     * root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingLastDataImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the returned root is detached and gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingLastDataImageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflated root itself, not the parent, is what
        // reaches bind(). The parent, if given, only shapes the layout params.
        View root = inflater.inflate(R.layout.fragment_onboarding_last_data_image_grid, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentOnboardingLastDataImageGridBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the id of the first absent
        // view.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below. Reaching the
        // return means all 24 required views were found.
        missingId: {
            id = R.id.image1;
            // The lookup searches below rootView. If the id belongs to a view that is not an
            // ImageView, the cast throws ClassCastException rather than the missing-view error.
            ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image10;
            ImageView image10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image10 == null) {
                break missingId;
            }

            id = R.id.image11;
            ImageView image11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image11 == null) {
                break missingId;
            }

            id = R.id.image12;
            ImageView image12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image12 == null) {
                break missingId;
            }

            id = R.id.image13;
            ImageView image13 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image13 == null) {
                break missingId;
            }

            id = R.id.image14;
            ImageView image14 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image14 == null) {
                break missingId;
            }

            id = R.id.image15;
            ImageView image15 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image15 == null) {
                break missingId;
            }

            id = R.id.image16;
            ImageView image16 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image16 == null) {
                break missingId;
            }

            id = R.id.image17;
            ImageView image17 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image17 == null) {
                break missingId;
            }

            id = R.id.image18;
            ImageView image18 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image18 == null) {
                break missingId;
            }

            id = R.id.image19;
            ImageView image19 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image19 == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.image20;
            ImageView image20 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image20 == null) {
                break missingId;
            }

            id = R.id.image21;
            ImageView image21 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image21 == null) {
                break missingId;
            }

            id = R.id.image22;
            ImageView image22 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image22 == null) {
                break missingId;
            }

            id = R.id.image23;
            ImageView image23 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image23 == null) {
                break missingId;
            }

            id = R.id.image24;
            ImageView image24 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image24 == null) {
                break missingId;
            }

            id = R.id.image25;
            ImageView image25 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image25 == null) {
                break missingId;
            }

            id = R.id.image3;
            ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.image4;
            ImageView image4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.image7;
            ImageView image7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image7 == null) {
                break missingId;
            }

            id = R.id.image8;
            ImageView image8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image8 == null) {
                break missingId;
            }

            id = R.id.image9;
            ImageView image9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image9 == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            View rootLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            // The cast requires the bound tree's root to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new FragmentOnboardingLastDataImageGridBinding((LinearLayout) rootView, image1, image10, image11, image12, image13, image14, image15, image16, image17, image18, image19, image2, image20, image21, image22, image23, image24, image25, image3, image4, image7, image8, image9, rootLayout);
        }
        // getResourceName turns the numeric id into its full resource name. For example, when
        // image7 is the first absent view, the message ends with the entry image7.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a missing view as a NullPointerException carrying the id's name, not as a null
        // return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The tiles by the food they show when a meal has six foods (the split RechangeFoodFragment
    // uses for six foods); the adapters re-use them for fewer foods.

    @NonNull
    public View getFood1Tile1() {
        return image1;
    }

    @NonNull
    public View getFood1Tile2() {
        return image13;
    }

    @NonNull
    public View getFood1Tile3() {
        return image16;
    }

    @NonNull
    public View getFood1Tile4() {
        // One of the two tiles fetched by the constructor rather than by bind(), so this can
        // return whatever findViewById found for payloadType.
        return payloadType;
    }

    @NonNull
    public View getFood2Tile1() {
        return image9;
    }

    @NonNull
    public View getFood2Tile2() {
        return image11;
    }

    @NonNull
    public View getFood2Tile3() {
        // The other constructor-fetched tile, read from the same root as payloadType.
        return payload;
    }

    @NonNull
    public View getFood2Tile4() {
        return image7;
    }

    @NonNull
    public View getFood3Tile1() {
        return image18;
    }

    @NonNull
    public View getFood3Tile2() {
        return image20;
    }

    @NonNull
    public View getFood3Tile3() {
        return image22;
    }

    @NonNull
    public View getFood3Tile4() {
        return image24;
    }

    @NonNull
    public View getFood4Tile1() {
        return image17;
    }

    @NonNull
    public View getFood4Tile2() {
        return image19;
    }

    @NonNull
    public View getFood4Tile3() {
        return image21;
    }

    @NonNull
    public View getFood4Tile4() {
        return image23;
    }

    @NonNull
    public View getFood4Tile5() {
        // The only fifth-tile getter: the 25 tiles split as 4, 4, 4, 5, 4 and 4 across foods 1 to
        // 6.
        return image25;
    }

    @NonNull
    public View getFood5Tile1() {
        return image12;
    }

    @NonNull
    public View getFood5Tile2() {
        return image14;
    }

    @NonNull
    public View getFood5Tile3() {
        return image2;
    }

    @NonNull
    public View getFood5Tile4() {
        return image4;
    }

    @NonNull
    public View getFood6Tile1() {
        return image10;
    }

    @NonNull
    public View getFood6Tile2() {
        return image15;
    }

    @NonNull
    public View getFood6Tile3() {
        return image3;
    }

    @NonNull
    public View getFood6Tile4() {
        // The last of 25 tile getters; each of the 25 tiles is returned by exactly one of them.
        return image8;
    }
}
