/*
 * Handles clicks on the profile screen, where the kind fixed at construction chooses one of twenty
 * branches, and any kind outside 0 to 18 opens the help page. The branches fall into a few groups:
 * navigation through the fragment store with an action ID, bottom sheets shown on the parent
 * fragment manager, paywalls for users who are not premium, and intents that start outside
 * activities such as a browser, a share chooser or a document picker. Several branches dereference
 * the fragment's user view model or the clicked view with !!, so the listener should only fire
 * while the fragment is attached and its user is loaded.
 */
package profile.actions

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import callbacks.AlertCallback
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.notifications.NotificationsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progress.profile.ProfileFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.ReportBugEnum
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dialog.ReportBugDialog
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamChat.TeamViewImage
import ui.teams.listeners.ActionClickListener as DialogInputClickListener
import helpers.launchPaywall
import app.ui.actions2.showAlertDialog
import helpers.showPopupMenu
import helpers.showToast
import app.pushnotification.sheet.HomeViewModel
import app.util4.AppUtils
import app.compose.util.observeLiveData

// Shared click listener for the profile screen; kind selects the clicked element.
class ProfileClickListener(val fragment: ProfileFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 17 runs this same navigation to the personal details screen.
            0 -> unnamed.LogFormatter.navigate(R.id.action_nav_profile_to_profilePersonalDetails, AppUtils.getFragmentStore(fragment))
            1 -> {
                val currentUser = fragment.mUserViewModel!!
                // A user with an email gets the report-bug sheet, flagged as coming from a popup.
                // A user with an empty email instead has the home view model's state observed.
                if (currentUser.email.isNotEmpty()) {
                    val bundle = Bundle().apply {
                        putInt("ARGS_TYPE", ReportBugEnum.REPORT_BUG.type)
                        putBoolean("IS_FROM_POPUP", true)
                    }
                    val mBottomSheetDialog = ReportBugDialog()
                    mBottomSheetDialog.arguments = bundle
                    mBottomSheetDialog.show(fragment.parentFragmentManager, "")
                } else {
                    try {
                        // The cast throws when userViewModel is not a HomeViewModel, and the catch
                        // turns that, or any other failure here, into an error toast.
                        // ProfileObserver kind 1 then opens each Uri the state emits, or shows a
                        // toast when the Uri is null.
                        val viewModel = fragment.userViewModel as HomeViewModel
                        viewModel.observeState().observeLiveData(
                            fragment.viewLifecycleOwner,
                            ProfileObserver(fragment, 1)
                        )
                    } catch (e: Exception) {
                        fragment.showToast(fragment.getString(R.string.todo_ha_ocurrido_un_error))
                    }
                }
            }
            2 -> {
                // This builds a plain dialog without a title bar from the API key layout, and it
                // is shown before its views are looked up.
                val dialog = Dialog(fragment.requireContext()).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setContentView(R.layout.dialog_add_temporal_apikey_notion)
                    window?.let { com.google.android.gms.internal.mlkit_common.a_2.o(0, it) }
                }
                dialog.show()

                // requireViewById throws if the layout lacks any of these IDs, so the IDs must
                // stay in step with the layout.
                val tvTitle = dialog.requireViewById<TextView>(R.id.tv_title)
                val etApiKey = dialog.requireViewById<EditText>(R.id.et_api_key)
                val btAccept = dialog.requireViewById<Button>(R.id.bt_accept)
                val btCancel = dialog.requireViewById<Button>(R.id.bt_cancel)
                val tvToNotionWeb = dialog.requireViewById<TextView>(R.id.tvToNotionWeb)

                tvTitle.text = fragment.getString(R.string.descarga_notion_api)

                btCancel.setOnClickListener {
                    dialog.dismiss()
                }

                // Accept passes the key field, the dialog, the fragment and the title to the
                // listener with kind 3, while cancel only dismisses the dialog.
                btAccept.setOnClickListener(DialogInputClickListener(etApiKey, dialog, fragment, tvTitle, 3))
            }
            // The ProfileCallback premium checks treat a null view model as a free user, but this
            // !! throws in that case.
            3 -> if (fragment.mUserViewModel!!.isPremium) {
                val bundle = Bundle()
                val mBottomSheetDialog = ShoppingListFragment()
                mBottomSheetDialog.arguments = bundle
                mBottomSheetDialog.show(fragment.parentFragmentManager, "")
            } else fragment.launchPaywall(paywallName = "SHOPPING_LIST")
            4 -> unnamed.LogFormatter.navigate(R.id.action_nav_profile_to_notionFlowStepsFragment, AppUtils.getFragmentStore(fragment))
            // Pops the fragment store's back stack, leaving the profile screen.
            5 -> AppUtils.getFragmentStore(fragment).popBackStack()
            // The popup has a single item whose click runs ProfileAction kind 1. view!! throws if
            // the click arrives with a null view.
            6 -> fragment.showPopupMenu(
                fragment.requireContext(),
                listOf(
                    PopupMenuItem(
                        id = 1,
                        title = fragment.getString(R.string.profiletab_authdialobobject_reset_fitiaplan_poprupmenu),
                        onClick = ProfileAction(fragment, 1)
                    )
                ), view!!
            )
            7 -> fragment.launchPaywall(paywallName = "PROFILE_GET_PREMIUM_BUTTON")
            // Only a picture URL that is neither null nor empty opens the image viewer. copyUser()
            // is called a second time for the extra, so the extra holds whatever that second call
            // returns.
            8 -> if (!(fragment.copyUser()?.pictureURL.isNullOrEmpty())) {
                val intent = Intent(fragment.requireContext(), TeamViewImage::class.java)
                intent.putExtra("urlPhoto", fragment.copyUser()?.pictureURL)
                fragment.startActivity(intent)
            }
            9 -> {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                // From API level R (30) on, the action becomes ACTION_GET_CONTENT, and older
                // levels keep ACTION_OPEN_DOCUMENT. Either way only image MIME types are offered,
                // and the intent goes through requestPermissionLauncher with no options.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    intent.action = Intent.ACTION_GET_CONTENT
                }
                intent.type = "image/*"
                fragment.requestPermissionLauncher.launch(intent, null)
            }
            10 -> {
                val uri: Uri = Uri.parse("http://instagram.com/_u/brandprofile")
                val likeIng = Intent(Intent.ACTION_VIEW, uri)
                // Setting the package targets that one app. If it is not installed, startActivity
                // throws ActivityNotFoundException and the catch opens the plain web address in
                // any handler instead.
                likeIng.setPackage("com.instagram.android")
                try {
                    fragment.startActivity(likeIng)
                } catch (e: ActivityNotFoundException) {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse("http://instagram.com/brandprofile")
                        )
                    )
                }
            }
            11 -> {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://brand.example/aprende")
                )
                fragment.startActivity(browserIntent)
            }
            12 -> {
                // This is a plain-text share whose subject and body come from string resources,
                // with the download link passed as the body's format argument.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.title_dowload_draleto))
                    putExtra(
                        Intent.EXTRA_TEXT, fragment.getString(
                            R.string.content_dowload_draleto,
                            "https://open.brand.example/descargaLink2"
                        )
                    )
                }
                // The chooser asks the user to pick a target app each time instead of using a
                // remembered default.
                val shareIntent = Intent.createChooser(sendIntent, fragment.getString(R.string.todo_share_user_profile))
                fragment.startActivity(shareIntent)
            }
            13 -> unnamed.LogFormatter.navigate(R.id.action_nav_profile_to_chooseSingleFormatFragment, AppUtils.getFragmentStore(fragment))
            14 -> {
                val bundle = Bundle()
                // The sheet is shown with an empty arguments bundle, the same way as the shopping
                // list sheet in kind 3.
                val mBottomSheetDialog = NotificationsFragment()
                mBottomSheetDialog.arguments = bundle
                mBottomSheetDialog.show(fragment.parentFragmentManager, "")
            }
            15 -> unnamed.LogFormatter.navigate(R.id.action_nav_profile_to_profileWorkouts, AppUtils.getFragmentStore(fragment))
            16 -> unnamed.LogFormatter.navigate(R.id.action_nav_profile_to_profileNutrition, AppUtils.getFragmentStore(fragment))
            17 -> unnamed.LogFormatter.navigate(R.id.action_nav_profile_to_profilePersonalDetails, AppUtils.getFragmentStore(fragment))
            // Confirming runs ProfileAction kind 0, while the popup item in kind 6 runs
            // ProfileAction kind 1, and cancel runs AlertCallback 19.
            18 -> fragment.showAlertDialog(
                AlertDialogObject(
                    title = fragment.getString(R.string.profiletab_authdialobobject_reset_fitiaplan_title),
                    description = fragment.getString(R.string.profiletab_authdialobobject_reset_fitiaplan_subtitle),
                    confirmBtnContent = fragment.getString(R.string.profiletab_authdialobobject_reset_fitiaplan_subtitle_confirm),
                    cancelBtnText = fragment.getString(R.string.cancel_title_btn),

                    onCancel = AlertCallback(19), onAccept = ProfileAction(fragment, 0)
                )
            )
            else -> try {
                // Only the exact string EN gets the English help page, and any other language
                // value gets the other page. Failures, such as no app to handle the link or a null
                // user view model, are logged under LinkToHelpDesk and not rethrown.
                when (fragment.mUserViewModel!!.language) {
                    "EN" -> {
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://help.brand.example/en-us/") ))
                    }
                    else -> {
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://help.brand.example/es/") ))
                    }
                }
            } catch (e: Exception) {
                Log.e("LinkToHelpDesk", "fail", e)
            }
        }
    }
}
