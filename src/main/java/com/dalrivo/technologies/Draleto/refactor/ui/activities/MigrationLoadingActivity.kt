/*
 * Shows a blocking loading screen while the login view model runs a migration, then routes by its
 * result. onCreate starts performMigration and observes migrationCompleted: success opens the
 * menu, while an error shows a dialog whose OK button signs out and opens onboarding. Both routes
 * finish this activity, and back presses are ignored.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities

import databinding.ActivityMigrationLoadingBinding
import app.ui.callbacks4.MigrationLoadingActivityBase
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity as MainActivityNew
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity as WelcomeActivity
import sessions.LoginViewModel

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MigrationLoadingActivity : MigrationLoadingActivityBase() {

    internal lateinit var binding: ActivityMigrationLoadingBinding
    /**
     * Scoped to this activity by viewModels(), so a configuration change reuses the same instance
     * and its migration state.
     */
    private val loginViewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMigrationLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTheme(2132082701)
        
        // Keep screen on during migration
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Start migration
        loginViewModel.performMigration()

        // Migration completed observer
        loginViewModel.migrationCompleted.observe(this@MigrationLoadingActivity) { result ->
            when (result) {
                is LoginViewModel.MigrationResult.Success -> {
                    // Navigate to main activity
                    startActivity(Intent(this@MigrationLoadingActivity, MainActivityNew::class.java).apply {
                        // With NEW_TASK, CLEAR_TOP removes any activities above the menu if it is
                        // already in the task, so the menu ends up on top.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                    // Finishing removes the loading screen, so pressing back from the menu does
                    // not return here.
                    finish()
                }
                is LoginViewModel.MigrationResult.Error -> {
                    // Show alert dialog with error message and redirect to login
                    androidx.appcompat.app.AlertDialog.Builder(this@MigrationLoadingActivity)
                        .setTitle("Error de Migración")
                        .setMessage("${result.message}\n\nSerás redirigido al inicio de sesión.")
                        .setPositiveButton("OK") { dialog, _ ->
                            dialog.dismiss()
                            // Sign out and redirect to welcome screen
                            loginViewModel.signOut()
                            startActivity(Intent(this@MigrationLoadingActivity, WelcomeActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            })
                            // Runs only from the OK button, because setCancelable(false) leaves no
                            // other way to close the dialog.
                            finish()
                        }
                        .setCancelable(false)
                        .show()
                }
            }
        }
    }

    /**
     * Does not call super, so the back button does nothing while the migration screen is shown.
     */
    override fun onBackPressed() {
        // Disable back button during migration
    }
}
