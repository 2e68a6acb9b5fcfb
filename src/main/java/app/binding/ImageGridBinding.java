/*
 * A holder of 26 slots (rootView and image1 to image25) that different callers fill differently.
 * bind finds 25 required ImageViews under a root and stores one per slot. A second set of getters
 * and setters reads the same slots as the typed views of an upload sheet, casting on each read,
 * and setPayload reuses image13 and image14 for a byte array and its type. Because the slots are
 * shared, a write through one path changes what the other returns. Each getter's cast succeeds
 * only when its slot holds the type it expects.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.MultiHandler;
import app.util3.AppUtilsKt;

import java.util.Objects;

public final class ImageGridBinding {
    /**
     * Typed Object, so the slot takes whatever root is set; getRoot casts it to View.
     */
    public Object rootView;
    /**
     * image1 to image5 are declared ImageView. The other slots are Object because their getters
     * read them as buttons, layouts, text views, a MultiHandler or an EditText.
     */
    public ImageView image1;
    public Object image10;
    public Object image11;
    public Object image12;
    public Object image13;
    public Object image14;
    public Object image15;
    public Object image16;
    public Object image17;
    public Object image18;
    public Object image19;
    public ImageView image2;
    public Object image20;
    public Object image21;
    public Object image22;
    public Object image23;
    public Object image24;
    public Object image25;
    public ImageView image3;
    public ImageView image4;
    public ImageView image5;
    public Object image6;
    public Object image7;
    public Object image8;
    public Object image9;

    // image13 and image14 are shared slots: here they carry a byte payload and its type.
    public void setPayload(byte[] bytes, int type) {
        // The payload is replaced when nothing is stored yet, when the new type is 3, or when the
        // stored type is not 3, so once a type-3 payload is stored, only another type 3 replaces
        // it. For example, with type 3 stored and a new type 1, image13 is set, the type is not 3
        // and the stored type equals 3, so the old payload stays; with type 1 stored and a new
        // type 2, the payload is replaced.
        if (image13 == null || type == 3 || !Objects.equals((Integer) image14, 3)) {
            // A copy is stored, so later changes to the caller's array do not reach the held
            // payload; a null array throws here.
            image13 = bytes.clone();
            // The int is boxed to an Integer, which is what the (Integer) cast in the check above
            // reads back.
            image14 = type;
        }
    }

    /**
     * All 25 ids must be present under rootView. Each id is written into id before its lookup, so
     * the first null breaks out with that id still set.
     */
    public static ImageGridBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in the slots' name order as strings (image1, image10 to image19, image2,
            // image20 and on), so when several views are missing, the one reported is the first in
            // this order, for example image10 before image2.
            id = 2131364138;
            ImageView image1 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = 2131364139;
            ImageView image10 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image10 == null) {
                break missingId;
            }

            id = 2131364140;
            ImageView image11 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image11 == null) {
                break missingId;
            }

            id = 2131364141;
            ImageView image12 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image12 == null) {
                break missingId;
            }

            id = 2131364142;
            ImageView image13 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image13 == null) {
                break missingId;
            }

            id = 2131364143;
            ImageView image14 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image14 == null) {
                break missingId;
            }

            id = 2131364144;
            ImageView image15 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image15 == null) {
                break missingId;
            }

            id = 2131364145;
            ImageView image16 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image16 == null) {
                break missingId;
            }

            id = 2131364146;
            ImageView image17 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image17 == null) {
                break missingId;
            }

            id = 2131364147;
            ImageView image18 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image18 == null) {
                break missingId;
            }

            id = 2131364148;
            ImageView image19 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image19 == null) {
                break missingId;
            }

            id = 2131364149;
            ImageView image2 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = 2131364150;
            ImageView image20 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image20 == null) {
                break missingId;
            }

            id = 2131364151;
            ImageView image21 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image21 == null) {
                break missingId;
            }

            id = 2131364152;
            ImageView image22 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image22 == null) {
                break missingId;
            }

            id = 2131364153;
            ImageView image23 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image23 == null) {
                break missingId;
            }

            id = 2131364335;
            ImageView image24 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image24 == null) {
                break missingId;
            }

            id = 2131364336;
            ImageView image25 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image25 == null) {
                break missingId;
            }

            id = 2131364337;
            ImageView image3 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = 2131364338;
            ImageView image4 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = 2131364339;
            ImageView image5 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image5 == null) {
                break missingId;
            }

            id = 2131364340;
            ImageView image6 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image6 == null) {
                break missingId;
            }

            id = 2131364341;
            ImageView image7 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image7 == null) {
                break missingId;
            }

            id = 2131364342;
            ImageView image8 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image8 == null) {
                break missingId;
            }

            id = 2131364343;
            ImageView image9 = (ImageView) AppUtilsKt.findChildViewById(rootView, id);
            if (image9 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all the lookups, so a wrong root
            // type fails after the ids were checked.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            // Uses the implicit no-argument constructor and fills the public slots one by one,
            // because the class declares no constructor that takes views.
            ImageGridBinding binding = new ImageGridBinding();
            binding.rootView = layout;
            binding.image1 = image1;
            binding.image10 = image10;
            binding.image11 = image11;
            binding.image12 = image12;
            binding.image13 = image13;
            binding.image14 = image14;
            binding.image15 = image15;
            binding.image16 = image16;
            binding.image17 = image17;
            binding.image18 = image18;
            binding.image19 = image19;
            binding.image2 = image2;
            binding.image20 = image20;
            binding.image21 = image21;
            binding.image22 = image22;
            binding.image23 = image23;
            binding.image24 = image24;
            binding.image25 = image25;
            binding.image3 = image3;
            binding.image4 = image4;
            binding.image5 = image5;
            binding.image6 = image6;
            binding.image7 = image7;
            binding.image8 = image8;
            binding.image9 = image9;
            return binding;
        }
        // Names the id left by the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    // The product upload sheet (UploadProductSheet) keeps its views in the same slots under its own
    // names: the step icons in image1 to image3 (barcode, package, label), the package and label
    // photos in image4 and image5, and the note field in image25, as ScanResultCallback and
    // FieldTextWatcher read them.
    public View getRoot() {
        // Reads the slot that bind fills with the ConstraintLayout root; setRoot replaces it with
        // any View.
        return (View) rootView;
    }

    public void setRoot(View root) {
        rootView = root;
    }

    public ImageView getFirstStepIcon() {
        return (ImageView) image1;
    }

    public void setFirstStepIcon(ImageView value) {
        // Setters write their slot directly with no check, replacing whatever bind or setPayload
        // put there.
        image1 = value;
    }

    public ImageView getSecondStepIcon() {
        return (ImageView) image2;
    }

    public void setSecondStepIcon(ImageView value) {
        image2 = value;
    }

    public ImageView getThirdStepIcon() {
        return (ImageView) image3;
    }

    public void setThirdStepIcon(ImageView value) {
        image3 = value;
    }

    public ImageView getSecondPhotoImage() {
        return (ImageView) image4;
    }

    public void setSecondPhotoImage(ImageView value) {
        image4 = value;
    }

    public ImageView getThirdPhotoImage() {
        return (ImageView) image5;
    }

    public void setThirdPhotoImage(ImageView value) {
        image5 = value;
    }

    public AppCompatButton getSubmitButton() {
        // Reads image6, which bind fills with an ImageView; the cast succeeds only when an
        // AppCompatButton is stored there, as setSubmitButton does.
        return (AppCompatButton) image6;
    }

    public void setSubmitButton(AppCompatButton value) {
        image6 = value;
    }

    public ConstraintLayout getFirstStepLayout() {
        // image7 to image9 hold the three step layouts, and image10 holds the layout around them.
        return (ConstraintLayout) image7;
    }

    public void setFirstStepLayout(ConstraintLayout value) {
        image7 = value;
    }

    public ConstraintLayout getSecondStepLayout() {
        return (ConstraintLayout) image8;
    }

    public void setSecondStepLayout(ConstraintLayout value) {
        image8 = value;
    }

    public ConstraintLayout getThirdStepLayout() {
        return (ConstraintLayout) image9;
    }

    public void setThirdStepLayout(ConstraintLayout value) {
        image9 = value;
    }

    public ConstraintLayout getStepsLayout() {
        return (ConstraintLayout) image10;
    }

    public void setStepsLayout(ConstraintLayout value) {
        image10 = value;
    }

    public TextView getSubtitleText() {
        // image11 holds the subtitle, image17 to image19 the step labels, and image20 to image24
        // the description, action, footer, title and note texts.
        return (TextView) image11;
    }

    public void setSubtitleText(TextView value) {
        image11 = value;
    }

    public ImageView getFirstPhotoImage() {
        // getIvCheck also reads image12, so the first photo and the check mark are the same view.
        return (ImageView) image12;
    }

    public void setFirstPhotoImage(ImageView value) {
        image12 = value;
    }

    public ImageView getActionIcon() {
        // image13 holds the action icon only until setPayload stores a byte array in the same
        // slot.
        return (ImageView) image13;
    }

    public void setActionIcon(ImageView value) {
        image13 = value;
    }

    public MultiHandler getIncludedBinding() {
        // image14 holds the included MultiHandler only until setPayload writes an Integer type
        // into it.
        return (MultiHandler) image14;
    }

    public void setIncludedBinding(MultiHandler value) {
        image14 = value;
    }

    /** The upload sheet's included loading layout (its includedBinding), whose group the submit shows. */
    public MultiHandler getLoadingLayout() {
        return getIncludedBinding();
    }

    public ProgressBar getProgressBar() {
        // image15 holds the progress bar and image16 the input layout.
        return (ProgressBar) image15;
    }

    public void setProgressBar(ProgressBar value) {
        image15 = value;
    }

    public ConstraintLayout getInputLayout() {
        return (ConstraintLayout) image16;
    }

    public void setInputLayout(ConstraintLayout value) {
        image16 = value;
    }

    public TextView getFirstStepLabel() {
        return (TextView) image17;
    }

    public void setFirstStepLabel(TextView value) {
        image17 = value;
    }

    public TextView getSecondStepLabel() {
        return (TextView) image18;
    }

    public void setSecondStepLabel(TextView value) {
        image18 = value;
    }

    public TextView getThirdStepLabel() {
        return (TextView) image19;
    }

    public void setThirdStepLabel(TextView value) {
        image19 = value;
    }

    public TextView getDescriptionText() {
        return (TextView) image20;
    }

    public void setDescriptionText(TextView value) {
        image20 = value;
    }

    public TextView getActionText() {
        return (TextView) image21;
    }

    public void setActionText(TextView value) {
        image21 = value;
    }

    public TextView getFooterText() {
        return (TextView) image22;
    }

    public void setFooterText(TextView value) {
        image22 = value;
    }

    public TextView getTitleText() {
        return (TextView) image23;
    }

    public void setTitleText(TextView value) {
        image23 = value;
    }

    public TextView getNoteText() {
        return (TextView) image24;
    }

    public void setNoteText(TextView value) {
        image24 = value;
    }

    /** The favourite check mark of the upload sheet (its firstPhotoImage slot), shown while the product is to be saved as a favourite. */
    public ImageView getIvCheck() {
        // Same slot and cast as getFirstPhotoImage, so setting either one changes both.
        return (ImageView) image12;
    }

    public EditText getInputField() {
        // Reads image25, the last slot that bind fills; the cast needs an EditText stored there,
        // as setInputField does.
        return (EditText) image25;
    }

    public void setInputField(EditText value) {
        image25 = value;
    }

    /** The upload sheet's notes field: its one text input (inputField), whose text goes on the product. */
    public EditText getEtNotes() {
        return getInputField();
    }
}
