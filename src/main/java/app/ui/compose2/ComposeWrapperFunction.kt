package app.ui.compose2

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.DraletoDatePickerDialog
import priveria.coroutines.PriveRiaViewModel
import screens.ProfileScreenContent
import uistate.ProfileScreenState
import java.util.Date
import T0.*
import androidx.compose.material3.SelectableDates

// variant 0 renders the profile content, variant 1 the date picker dialog
class ComposeWrapperFunction : (T0.n_2, Int) -> Any? {

    private val variant: Int
    /**
     * Slot contents depend on variant. Variant 0 holds params, user, state and view model. Variant
     * 1 holds the date, state holder, selection callback and dismiss callback.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val flag: Boolean
    private val i: Int
    private val i2: Int

    constructor(
        composeParams: ComposeParams,
        user: User,
        stateHolder: ProfileScreenState?,
        profileViewModel: PriveRiaViewModel,
        flag: Boolean,
        i: Int,
        i2: Int
    ) {
        variant = 0
        first = composeParams
        second = user
        third = stateHolder
        fourth = profileViewModel
        this.flag = flag
        this.i = i
        this.i2 = i2
    }

    constructor(
        date: Date,
        flag: Boolean,
        stateHolder: SelectableDates,
        onDateSelected: Function1<*, *>,
        onDismiss: Function0<*>,
        i: Int,
        i2: Int
    ) {
        variant = 1
        first = date
        this.flag = flag
        second = stateHolder
        third = onDateSelected
        fourth = onDismiss
        this.i = i
        this.i2 = i2
    }

    /**
     * Variant 0 ignores changed and returns Unit; variant 1 recomposes the date picker dialog with its
     * captured flags and returns Unit.
     */
    override fun invoke(composer: T0.n_2, changed: Int): Any? {
        return when (variant) {
            0 -> showProfileContent(composer)
            else -> showDatePicker(composer, changed)
        }
    }


    /**
     * Each constructor sets the variant with matching slot types, so these casts match what was
     * stored.
     */
    private fun showProfileContent(composer: T0.n_2): Any? {
        // The lowest bit of i is always set before passing it on: i = 4 becomes 5, while i = 5
        // stays 5.
        ProfileScreenContent(
            first as ComposeParams,
            second as User,
            third as ProfileScreenState?,
            fourth as PriveRiaViewModel,
            flag,
            composer,
            T0.t_2.K(i or 1),
            i2
        )

        return Unit
    }


    private fun showDatePicker(composer: T0.n_2, changed: Int): Any? {
        // The restart of DraletoDatePickerDialog: its captured arguments, with the captured changed
        // flags (bit 0 set, as variant 0 does); every argument is given, so i2 (the defaults) leaves
        // nothing to its default.
        @Suppress("UNCHECKED_CAST")
        return app.compose.compiled.runComposable(composer, T0.t_2.K(i or 1)) {
            DraletoDatePickerDialog(
                first as Date,
                flag,
                second as SelectableDates,
                third as (Long?) -> Unit,
                fourth as () -> Unit
            )
        }
    }
}
