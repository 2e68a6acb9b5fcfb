package app.meal.serving

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dalrivo.technologies.Draleto.R

/**
 * The composable pieces of the custom-serving sheet (ComposeSectionRenderer, kind 3) in compiled
 * form: the decoration of its name and size fields (the field alone: the sheet draws the border around it)
 * and the content of its save button (the "save" text).
 */
object ServingContent {

    /** A text field's decoration box: shows the inner field as it is. */
    private class FieldDecoration : (Function2<Composer, Int, Unit>, Composer, Int) -> Unit {
        override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
            innerTextField.invoke(composer, changed and 0xE)
        }
    }

    /** The save button's label. */
    private class SaveButtonLabel : (RowScope, Composer, Int) -> Unit {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
            P0.l4_2.b(
                y7.c_2.N(composer, R.string.save), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
        }
    }

    @JvmField
    val nameFieldDecoration: ComposableLambda = composableLambdaInstance(-1718276522, false, FieldDecoration())

    @JvmField
    val sizeFieldDecoration: ComposableLambda = composableLambdaInstance(1504364723, false, FieldDecoration())

    @JvmField
    val saveButtonContent: ComposableLambda = composableLambdaInstance(-1091513730, false, SaveButtonLabel())
}
