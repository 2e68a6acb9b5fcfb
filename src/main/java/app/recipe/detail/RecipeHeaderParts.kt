package app.recipe.detail

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

/**
 * The top of the recipe detail: the recipe's photo once it has loaded (RecipeUiState.bitmap) and
 * its name under it.
 */
@Composable
fun RecipeHeaderBody(uiState: State<RecipeUiState>) {
    val state = uiState.value
    Column(modifier = Modifier.fillMaxWidth()) {
        state.bitmap?.let { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = state.recipeName,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(220.dp),
            )
        }
        Text(
            text = state.recipeName,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}

/**
 * The back arrow of the recipe detail: closes the screen that shows it. A sheet or dialog is
 * dismissed; a fragment on a back stack is popped; otherwise the host activity goes back.
 */
fun onBackArrowClick(view: View, uiState: State<RecipeUiState>) {
    val fragment: Fragment? = try {
        FragmentManager.findFragment(view)
    } catch (e: IllegalStateException) {
        null
    }
    when {
        fragment is DialogFragment -> fragment.dismiss()
        fragment != null && fragment.parentFragmentManager.backStackEntryCount > 0 ->
            fragment.parentFragmentManager.popBackStack()
        else -> (view.context as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
            ?: android.util.Log.d("RecipeHeader", "back from ${uiState.value.recipeName} with no host")
    }
}
