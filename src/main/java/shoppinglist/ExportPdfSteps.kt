package shoppinglist

import android.content.Intent
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment
import kotlinx.coroutines.coroutineScope

/** Shows the exported PDF's [intent] in the app chooser (ExportPdfChooserSuspendLambda). */
internal suspend fun exportPdfChooser(intent: Intent, fragment: ShoppingListFragment) {
    coroutineScope { ExportPdfChooserSuspendLambda(intent, fragment, null).invoke(this, null) }
}

/** Tells the user no app opens the exported PDF (ShowToastSuspendLambda). */
internal suspend fun showToast(fragment: ShoppingListFragment) {
    coroutineScope { ShowToastSuspendLambda(fragment, null).invoke(this, null) }
}
