/*
 * Shows a notification's HTML page in a full-screen bottom sheet. The fragment reads a
 * DataPushCustom from its arguments and builds a themed URL from its notificationId. It loads that
 * URL into a WebView, with a Compose progress spinner shown and the WebView hidden at first.
 * onCreateDialog opens the sheet expanded, onCreateView binds the layout's children into a binding
 * object, and onViewCreated then runs setupViews before setupListeners, both of which dereference
 * that binding. The isExpanded flag is shared by the show listener and the touch handlers to
 * decide whether the WebView or an overlay layout gets touches while the page is scrolled to its
 * top.
 */
package app.pushnotification.sheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings
import app.blog.PushWebViewClient
import app.pushnotification.sheet.PushNotificationSheetBinding as CheckYourEmailBinding
import app.ui.actions2.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DataPushCustom

class PushNotificationSheet : BaseSheetFragment(){


    /**
     * Read lazily on first access, so the arguments must hold a serializable under
     * "dataPushCustom". Missing arguments make requireArguments throw, and a value of another type
     * makes the cast throw.
     */
    val dataPushCustom: DataPushCustom by lazy {
        requireArguments().getSerializable("dataPushCustom") as DataPushCustom
    }
    /**
     * Reset to false when the dialog is shown and set to true by the first WebView touch that
     * expands the sheet. The scroll listener reads it to pick which view takes touches.
     */
    var isExpanded = false


    /**
     * Null until onCreateView binds the views. Every listener and setup step uses !!, so they must
     * only run after that binding exists.
     */
    var binding: CheckYourEmailBinding? = null
    /**
     * Captured once, when the fragment instance is constructed.
     */
    val createdAtMillis: Long = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, because onCreateDialog builds the
        // dialog from it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The design_bottom_sheet container can only be found once the dialog is shown, so the
        // behavior is configured in the show listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = dialogInterface as BottomSheetDialog
            val sheet = bottomSheet.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            sheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isDraggable = true
                behavior.isFitToContents = true
                // The peek height is the full screen height in pixels, and skipCollapsed is true,
                // so dragging down hides the sheet instead of stopping at a partial height.
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels


                isExpanded = false
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the sheet layout and bind each required child view by id
        val view = LayoutInflater.from(requireContext()).inflate(2131558673, null, false)
        // missingId is updated before each lookup, so if a lookup fails, the thrown message names
        // the first child that was not found.
        var missingId = 2131362895
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, 2131362895)
        if (composeView != null) {
            missingId = 2131363539
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131363539)
            if (frameLayout != null) {
                missingId = 2131363905
                val closeButton = ViewBindings.findChildViewById<ImageView>(view, 2131363905)
                if (closeButton != null) {
                    missingId = 2131364690
                    val touchLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131364690)
                    if (touchLayout != null) {
                        missingId = 2131364931
                        val dividerView = ViewBindings.findChildViewById<View>(view, 2131364931)
                        if (dividerView != null) {
                            missingId = 2131367042
                            val webView = ViewBindings.findChildViewById<WebView>(view, 2131367042)
                            if (webView != null) {
                                val root = view as FrameLayout
                                binding = CheckYourEmailBinding(
                                    root,
                                    composeView,
                                    frameLayout,
                                    closeButton,
                                    touchLayout,
                                    dividerView,
                                    webView
                                )
                                // Reached only when all six children were found.
                                return root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its package:type/name form for the error
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        binding!!.closeButton.setOnClickListener {
            dismiss()
        }

        // At the top of the page (y == 0) after expansion, the WebView is disabled and the overlay
        // enabled, so the next touch goes to the overlay. Before expansion, or when scrolled away
        // from the top, the WebView keeps the touches.
        binding!!.webView.setOnScrollChangeListener { _, _, y, _, _ ->
            if (y == 0) {
                if (isExpanded) {
                    binding!!.webView.isEnabled = false
                    binding!!.touchLayout.isEnabled = true
                } else {
                    binding!!.webView.isEnabled = true
                    binding!!.touchLayout.isEnabled = false
                }
            } else {
                binding!!.webView.isEnabled = true
                binding!!.touchLayout.isEnabled = false
            }
        }

        // A touch on the overlay re-enables the WebView and scrolls it down one pixel, so the
        // scroll listener sees y != 0 and leaves the WebView enabled. Returning false leaves the
        // event unconsumed.
        binding!!.touchLayout.setOnTouchListener { _, _ ->
            binding!!.webView.isEnabled = true
            binding!!.touchLayout.isEnabled = false

            binding!!.webView.scrollTo(0, 1)

            // Repeated after 60 ms so the one-pixel offset is applied again once the current touch
            // handling has run.
            binding!!.webView.let { view ->
                view.postDelayed({
                    view.scrollTo(0, 1)
                }, 60)
            }

            binding!!.webView.alpha = 1f
            binding!!.touchLayout.alpha = 0f
            false
        }
        // Only a touch made before expansion does anything here: it expands the sheet through the
        // behavior of the root's parent container and sets isExpanded. Later touches pass straight
        // through, and returning false lets the WebView still scroll.
        binding!!.webView.setOnTouchListener { _, _ ->
            if (!isExpanded) {
                val behavior = BottomSheetBehavior.from(
                    binding!!.root.parent as View
                )
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isFitToContents = true
                behavior.skipCollapsed = true
                behavior.isDraggable = true

                binding!!.webView.isEnabled = true

                binding!!.touchLayout.isEnabled = false

                isExpanded = true
            }
            false
        }
    }

    override fun setupObservers() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {

        println("dataPushCustom ${dataPushCustom}")
        // Passed to the page as the theme query parameter, either "dark" or "light".
        val theme = if (ViewUtils.isDarkTheme(this)) "dark" else "light"
        // The notificationId is turned into a string and percent-encoded as a single path segment;
        // for example, a space in the id becomes %20.
        val urlSimple =
            "https://cloud-functions.example/pushNotificationToBottomSheetHtml/${Uri.encode("${dataPushCustom.notificationId}")}?theme=$theme"
        println("URRRL ${urlSimple}")
        // Remote WebView debugging is enabled only when the app is built with the debuggable flag.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        binding!!.webView.loadUrl(urlSimple)
        binding!!.webView.settings.javaScriptEnabled = true
        binding!!.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding!!.webView.isVerticalScrollBarEnabled = false
        binding!!.webView.settings.setSupportZoom(true)
        binding!!.webView.setBackgroundColor(
            Color.TRANSPARENT
        )
        // The spinner starts visible and the WebView hidden.
        ViewUtils.setVisible(binding!!.composeView, true)
        ViewUtils.setVisible(binding!!.webView, false)
        binding!!.webView.webChromeClient = AlertClickListener()
        // Exposes WebViewBridge's annotated methods to the page's JavaScript under the global name
        // AndroidInterface.
        binding!!.webView.addJavascriptInterface(WebViewBridge(this), "AndroidInterface")
        binding!!.webView.webViewClient = PushWebViewClient(this, 2)
        // The Compose content is only an indeterminate Material 3 progress indicator.
        binding!!.composeView.setContent {
            CircularProgressIndicator()
        }
    }

}
