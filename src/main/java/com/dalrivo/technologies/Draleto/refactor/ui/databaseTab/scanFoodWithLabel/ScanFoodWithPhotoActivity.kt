/*
 * Edge-to-edge host activity that inflates the AddingItem layout and looks up the
 * nav_host_edit_meal navigation host, whose graph supplies the screens shown inside it;
 * DatabaseViewModel is scoped to this activity.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AddingItemBinding
import app.database.DatabaseViewModel

@AndroidEntryPoint
class ScanFoodWithPhotoActivity : BaseActivity() {


    companion object{
        const val REQUEST_CODE = 0

    }


    private lateinit var binding: AddingItemBinding

    /**
     * Created on first access and kept across configuration changes, so fragments that request it
     * with activityViewModels get this same instance.
     */
    private val viewModel: DatabaseViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddingItemBinding.inflate(layoutInflater)
        val colorBackground = ContextCompat.getColor(applicationContext, R.color.appBackground)
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.dark(colorBackground))
        setContentView(binding.root)

        // Must follow setContentView, because the host is found in the inflated view hierarchy;
        // the lookup throws if that view or its NavController is missing.
        val navController = findNavController(R.id.nav_host_edit_meal)

        // Top-level destination is the start destination of the graph
        val appBarConfiguration = AppBarConfiguration(navController.graph)
    }


}
