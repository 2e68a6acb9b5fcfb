package h;

import android.content.Intent;
import android.net.Uri;

import java.lang.annotation.Annotation;

import app.importdata.ui.AppStepsToImportScreen;
import app.importdata.ui.ChooseDateScreen;
import app.importdata.ui.SelectAppScreen;
import app.importdata.ui.SuccessfulScreen;
import app.importdata.ui.UploadCSVScreen;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * One provider class for several lazy values (the minifier merged them); the kind given to the
 * constructor picks the value. Kinds 25-29 are the serializers of the import-data flow's screen
 * keys (each screen's serializerLazy$delegate): a serializer of the screen's single instance, under
 * the screen's class name as serial name, so a saved back stack reads back the same instances. Kind 19
 * is the intent of the add-new-serving dialog's button (UiHelpers.AddNewServingDialog): the app's page
 * in the store, where the version with new servings is had.
 */
public final class d_2 implements Function0 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 19:
                return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalrivo.technologies.Draleto"));
            case 25:
                return new ObjectSerializer(AppStepsToImportScreen.class.getName(), AppStepsToImportScreen.INSTANCE, new Annotation[0]);
            case 26:
                return new ObjectSerializer(ChooseDateScreen.class.getName(), ChooseDateScreen.INSTANCE, new Annotation[0]);
            case 27:
                return new ObjectSerializer(SelectAppScreen.class.getName(), SelectAppScreen.INSTANCE, new Annotation[0]);
            case 28:
                return new ObjectSerializer(SuccessfulScreen.class.getName(), SuccessfulScreen.INSTANCE, new Annotation[0]);
            case 29:
                return new ObjectSerializer(UploadCSVScreen.class.getName(), UploadCSVScreen.INSTANCE, new Annotation[0]);
            default:
                // The other kinds of the merged class are not known from their callers yet.
                throw new IllegalStateException("h.d_2: unknown provider kind " + kind);
        }
    }
}
