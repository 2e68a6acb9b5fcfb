package users

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** A user's list in the compiled form ComposableLambdaDispatcher (kind 21) calls it in. */
object UserListComponents {

    /** The user's name over one row per item (the item's text: no file tells what the items are). */
    @JvmStatic
    fun UserList(user: User, items: List<Any>, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            Column {
                Text(user.fetchName(), fontWeight = FontWeight.Bold)
                for (item in items) Text(item.toString())
            }
        }
    }
}
