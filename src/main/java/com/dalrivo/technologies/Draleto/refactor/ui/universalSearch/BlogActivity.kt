/*
 * Activity for the blog screen, drawn edge to edge with system bar styling chosen by night mode.
 * It watches PlannerViewModel.openBlogId and, when an ID arrives, starts a fresh BlogActivity with
 * that ID as the blogId extra and finishes the current one.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.universalSearch

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityBlogBinding
import app.pushnotification.sheet.HomeViewModel
import app.planner2.PlannerViewModel

@AndroidEntryPoint
class BlogActivity : BaseActivity(){
    private val searchViewModel: HomeViewModel by viewModels()
    private lateinit var binding: ActivityBlogBinding
    private val blogViewModel: PlannerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlogBinding.inflate(layoutInflater).apply {
        }

        val colorsStart = ContextCompat.getColor(applicationContext, R.color.colorBackground)
        val colorsEnd = ContextCompat.getColor(applicationContext, R.color.colorTransparent)
        // In night mode only the transparent colour goes to the dark style; in day mode the
        // background colour is the light scrim and the transparent colour the dark scrim.
        val barStyle =
            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                SystemBarStyle.dark(
                    colorsEnd,
                )
            } else {
                SystemBarStyle.light(
                    colorsStart,
                    colorsEnd,
                )
            }
        // Edge-to-edge styling is applied before the content view is set;
        // setActivityWindowInsetsListenerIme then handles insets on the root.
        enableEdgeToEdge(barStyle)
        setContentView(binding.root)
        searchViewModel.blogId.observe(this,
            Observer {
            })

        blogViewModel.blogCategories.observe(this, Observer {
        })

        blogViewModel.openBlogId.observe(this, Observer { id ->
            if (id != null) {
                val intent = Intent(this, BlogActivity::class.java).apply {
                    putExtra("blogId", id)
                }
                startActivity(intent)
                finish()
            }
        })

        setActivityWindowInsetsListenerIme(binding.root)

    }

    override fun onSupportNavigateUp(): Boolean {
        return true
    }
}
