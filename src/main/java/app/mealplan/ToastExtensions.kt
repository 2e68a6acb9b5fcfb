package app.mealplan

import android.widget.Toast
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication

/** Shows this text in a short toast, on the application's context (the meal plan builder's rows). */
fun String.toToast() {
    Toast.makeText(DraletoApplication.context, this, Toast.LENGTH_SHORT).show()
}
