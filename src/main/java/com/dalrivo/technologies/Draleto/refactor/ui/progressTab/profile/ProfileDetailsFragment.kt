/*
 * Shows the profile menu as a Compose ProfileScreen inside the fragment's composeView.
 * onCreateView inflates and binds the layout, and onViewCreated sets the screen with one labelled
 * entry whose click starts RegulatUserDietActivity. The setup hooks required by ChartLayout are
 * left empty.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.FragmentProfileDetailsBinding
import app.progress.CheckInViewModel as PlanProgressViewModel
import com.dalrivo.technologies.Draleto.R
import teamsmenu.ChartLayout
import priveria.coroutines.PriveRiaViewModel

class ProfileDetailsFragment : ChartLayout() {

    private var _binding: FragmentProfileDetailsBinding? = null

    private val profileViewModel: PriveRiaViewModel by activityViewModels()

    private val mainViewModel: PlanProgressViewModel by activityViewModels()

    override fun setupViews() {

    }

    override fun setupListeners() {

    }

    override fun setupObservers() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val layoutInflater = LayoutInflater.from(requireContext())
        // With a null parent, the root's own layout_ attributes are not turned into layout params;
        // the fragment manager attaches the returned view to its container.
        val viewTree = layoutInflater.inflate(R.layout.fragment_profile_details, null, false)
        _binding = FragmentProfileDetailsBinding.bind(viewTree)

        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Depends on onCreateView having set _binding; the !! throws if it has not.
        _binding!!.composeView.apply {

            setContent {
                ProfileScreen(
                    items = listOf(
                        "Datos del perfil" to {
                            // Runs on every tap of the entry and starts RegulatUserDietActivity
                            // with a "profile" extra that holds an empty string.
                            val intent = Intent(requireContext(), RegulatUserDietActivity::class.java)
                            intent.putExtra("profile" ,"")
                            startActivity(intent)
                        }
                    )
                )
            }

        }

    }


}
