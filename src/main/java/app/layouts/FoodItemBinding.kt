package app.layouts

import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The views of the sign-up's password step (layout fragment_sign_up_password), set one by one as
 * the screen finds them in onCreateView: back, continue, the coordinator layout, the password
 * field and its frame, the help button, the scroll view and the hint line under the field.
 */
class FoodItemBinding {
    lateinit var backButton: ImageView
    lateinit var btnContinue: AppCompatButton
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var passwordInput: EditText
    lateinit var passwordLayout: ConstraintLayout
    lateinit var helpButton: ImageView
    lateinit var scrollView: ScrollView
    lateinit var titleText: TextView
}
