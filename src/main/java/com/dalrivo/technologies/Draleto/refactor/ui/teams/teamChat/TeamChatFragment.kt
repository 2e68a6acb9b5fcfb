/*
 * Shows a team's chat as a reversed message list and lets the current member send text, camera
 * photos, gallery images, files and captured video. onViewCreated wires observers, listeners and
 * views only once the team, the core data and the current member are all present. Media goes
 * through Activity Result launchers: the options dialog sets mediaType and starts either the
 * camera permission request or the image picker, and their callbacks pass URIs to uploadImage or
 * the view model. Messages reach the adapter through the shared TeamChatViewModel's LiveData, and
 * pull-to-refresh requests the page before the last message in messageHistory.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.teams.teamChat

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.addTextChangedListener
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.X
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat.TeamChatMessage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import app.binding.ResultDayBinding
import app.extensions.enableFadeEdge
import app.extensions.isNetworkAvailable
import app.extensions.logDebug
import observers.observeOnce
import app.ui.actions2.showAlertDialog
import app.ui.actions2.showMessage
import app.notifications.NotificationDataModel
import analytics2.CrashLogger as ContinuationHolder
import app.helpers.PermissionsManager
import app.time.TimeProvider
import teamchat.TeamChatBaseFragment
import teamchat.TeamChatViewModel
import teamchat2.ChatAdapter
import teams.TeamViewModel

/**
 * Implements OnRefreshListener itself so that setupAdapter can register the fragment on the swipe
 * layout.
 */
class TeamChatFragment : TeamChatBaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView and dereferenced with !!, so it must be non-null whenever a listener,
     * observer or launcher callback touches it.
     */
    var binding: ResultDayBinding? = null

    /**
     * Activity-scoped, so the team state is shared with other fragments of the same activity.
     */
    private val teamViewModel: TeamViewModel by activityViewModels()

    /**
     * Also activity-scoped; it holds the photo and video URIs that the capture launchers read, and
     * the message LiveData that the adapter mirrors.
     */
    val chatViewModel: TeamChatViewModel by activityViewModels()

    /**
     * Built in setupAdapter, which runs after setupObservers, so the observers use ?. and skip
     * updates until it exists.
     */
    var adapter: ChatAdapter? = null
    private var imagePicker: PermissionsManager? = null


    /**
     * Passed to ChatAdapter. It opens a full-screen viewer for images or a video preview, and does
     * nothing for other types, for a null message, or when mediaUrl is null or empty.
     */
    private val itemClickListener = { message: TeamChatMessage? ->
        message?.let {
            when (message.type) {
                "IMAGE" -> {
                    if (it.mediaUrl?.isNotEmpty() == true) {
                        val intent = Intent(requireActivity(), TeamViewImage::class.java)
                        // TeamViewImage reads this key in onStart and loads the image from it with
                        // Glide.
                        intent.putExtra("urlPhoto", it.mediaUrl)
                        requireContext().startActivity(intent)
                    }
                }

                "VIDEO" -> {
                    if (it.mediaUrl?.isNotEmpty() == true) {
                        val intent = Intent(requireActivity(), TeamChatPreviewVideo::class.java)
                        // The video screen gets the message id and the current team id rather than
                        // the media URL.
                        intent.putExtra("idFile", message.id)
                        intent.putExtra("idTeam", teamViewModel.getCurrentTeamID())
                        requireContext().startActivity(intent)
                    }
                }
            }
        }
    }


    /**
     * Set in showOptionsDialog before a launcher starts and read later by the picker and
     * permission callbacks; any value other than IMAGE makes the permission callback start video
     * capture.
     */
    var mediaType: String = "IMAGE"


    // -- Launchers
    private val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let {
                if (mediaType == "IMAGE") {
                    // Gallery images take the false branch, so ImageDecoder decodes them at full
                    // size.
                    uploadImage(false, it)
                }
            }
        }

    private val pickFileLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                // Both the extension and the bytes must resolve; if either helper returns null,
                // the file is dropped without any message.
                getFileExtension(requireContext(), uri)?.let { extension ->
                    getBytesFromUri(it, requireContext())?.let { byteArray ->
                        chatViewModel.sendFileChat(
                            byteArray = byteArray,
                            extension,
                            "mp4",
                        )
                    }
                }
            }
        }


    private val captureImageLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            // TakePicture writes into the URI given at launch, which is chatViewModel.photoUri, so
            // that same URI must still be set when the result arrives.
            chatViewModel.photoUri?.let {
                // Camera photos take the true branch: they are downsampled and rotated by EXIF.
                uploadImage(true, it)
            }
        }
    }

    private val captureVideoLauncher = registerForActivityResult(
        ActivityResultContracts.CaptureVideo()
    ) { success ->
        if (success) {
            chatViewModel.videoUri?.let {
                // Video is sent from its URI together with a context, not as a byte array.
                chatViewModel.sendVideoChat(uri = it, context = requireContext())
            }
        }
    }

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // Capture starts only after CAMERA permission is granted; a denial does nothing.
                if (mediaType == "IMAGE") captureImageLauncher.launch(chatViewModel.photoUri)
                else captureVideoLauncher.launch(chatViewModel.videoUri)
            }
        }


    override fun onRefresh() {
        // On the fetch path isRefreshing is cleared once the older page has been observed; on the
        // other paths it is cleared straight away.
        if (isNetworkAvailable()) {
            val messages = chatViewModel.messageHistory.value
            // messageHistory is read synchronously; a null or empty history leaves no anchor for
            // an older page, so the spinner stops and a message is shown instead.
            val lastMessage = if (!messages.isNullOrEmpty()) messages.last() else null
            if (lastMessage != null) {
                chatViewModel.fetchPreviousMessages(lastMessage).observeOnce(viewLifecycleOwner) {
                    binding!!.swipeRefresh.isRefreshing = false
                }
                return
            }
            binding!!.swipeRefresh.isRefreshing = false
            showMessage(getString(2132018302))
            return
        }
        binding!!.swipeRefresh.isRefreshing = false
        // The offline case shows a different string from the empty-history case.
        showMessage(getString(2132019848))
    }

    /**
     * Decodes the image at [uri], corrects its orientation and uploads it to the chat.
     * With [useMediaStoreOrientation] the image is downsampled and rotated by its own EXIF
     * orientation; otherwise the EXIF orientation of the file is used.
     */
    fun uploadImage(useMediaStoreOrientation: Boolean, uri: Uri) {
        // The pair's second value, the applied rotation, is discarded; only the bitmap is used
        // below.
        val (bitmap, _) = if (useMediaStoreOrientation) {
            val context = requireContext()
            val options = BitmapFactory.Options()
            // The first pass decodes only the bounds into outWidth and outHeight without
            // allocating pixels; the stream is then reopened for the real decode.
            options.inJustDecodeBounds = true
            val stream = context.contentResolver.openInputStream(uri)
            BitmapFactory.decodeStream(stream, null, options)
            stream?.close()
            val outHeight = options.outHeight
            val outWidth = options.outWidth
            var inSampleSize: Int
            // Example: a 4000x3000 photo gives round(3000/1024)=3 and round(4000/1024)=4. The
            // smaller ratio, 3, is kept, and 12,000,000/9 is about 1.33 million, which is under
            // the 2,097,152 cap, so the sample size stays 3.
            if (outHeight <= 1024 && outWidth <= 1024) {
                inSampleSize = 1
            } else {
                val maxSide = 1024f
                inSampleSize = Math.round(outHeight / maxSide)
                val widthRatio = Math.round(outWidth / maxSide)
                if (inSampleSize >= widthRatio) {
                    inSampleSize = widthRatio
                }
                val totalPixels = (outWidth * outHeight).toFloat()
                val maxPixels = 2097152f
                // For a thin 5000x400 image the height ratio rounds to 0, and dividing by zero
                // gives Infinity as a float, so this loop raises the value to 1 and then stops at
                // 2,000,000 pixels.
                while (totalPixels / (inSampleSize * inSampleSize) > maxPixels) {
                    inSampleSize++
                }
            }
            // BitmapFactory may round inSampleSize down to a power of two.
            options.inSampleSize = inSampleSize
            Log.d(inSampleSize.toString(), "inSampleSize")
            options.inJustDecodeBounds = false
            val sampledBitmap =
                context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }!!
            // The rotation comes from the photo's own EXIF Orientation tag; a missing or
            // unrotated tag gives 0.
            val orientation = context.contentResolver.openInputStream(uri)!!.use {
                // EXIF values 3, 6 and 8 map to 180, 90 and 270 degrees; mirrored values such as 2
                // or 4 also end up as 0 here.
                when (ExifInterface(it).getAttributeInt("Orientation", 1)) { 3 -> 180; 6 -> 90; 8 -> 270; else -> 0 }
            }
            Log.d("rotateImageIfRequired", orientation.toString())
            if (useMediaStoreOrientation) {
                if (orientation != 0) {
                    val matrix = Matrix()
                    matrix.postRotate(orientation.toFloat())
                    // With filter set to true the rotated pixels are smoothed; the sampled bitmap
                    // is recycled because only the rotated copy is returned.
                    val rotatedBitmap = Bitmap.createBitmap(
                        sampledBitmap, 0, 0, sampledBitmap.width, sampledBitmap.height, matrix, true
                    )
                    sampledBitmap.recycle()
                    rotatedBitmap to orientation
                } else {
                    sampledBitmap to orientation
                }
            } else {
                sampledBitmap to orientation
            }
        } else {
            // This path decodes at full resolution with no sampling; ImageDecoder needs API 28.
            val source = ImageDecoder.createSource(requireContext().contentResolver, uri)
            val decodedBitmap = ImageDecoder.decodeBitmap(source)
            val context = requireContext()
            val contentResolver = context.contentResolver
            val stream = contentResolver?.openInputStream(uri)
            when (stream!!.use { ExifInterface(it).getAttributeInt("Orientation", 1) }) {
                2 -> chatViewModel.flipBitmap(decodedBitmap, true, false)
                3 -> chatViewModel.rotateBitmap(decodedBitmap, 180f)
                4 -> chatViewModel.flipBitmap(decodedBitmap, false, true)
                6 -> chatViewModel.rotateBitmap(decodedBitmap, 90f)
                8 -> chatViewModel.rotateBitmap(decodedBitmap, 270f)
            }
            decodedBitmap to 0
        }

        // Portrait only when the height exceeds the width by more than 50 px
        val height = bitmap.height
        val width = bitmap.width
        // Example: 1080x1920 counts as vertical, but 1000x1040 does not, because 1000+50 is not
        // below 1040.
        val isVertical = height >= width && width + 50 < height
        logDebug(isVertical.toString(), "final orietation")
        Log.d("ByteArrayTestSize", "upload image")
        // The view model turns the bitmap into the bytes that sendImageChat uploads along with the
        // orientation flag.
        val byteArray = chatViewModel.ByteArraySetSize(bitmap)
        chatViewModel.sendImageChat(byteArray, isVertical).observeOnce(viewLifecycleOwner) {
            // Position 0 is the newest end because the layout is reversed.
            binding!!.chatRc.scrollToPosition(0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater; attachToParent is false because the
        // framework attaches the returned root.
        val viewBinding = ResultDayBinding.inflate(layoutInflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    /**
     * Hides the activity's bottom navigation and sets the in-chat flag to true while the chat is
     * on screen; onStop undoes both.
     */
    override fun onResume() {
        super.onResume()
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility =
            View.GONE
        NotificationDataModel.isInTeamChatFragment.value = true
    }

    override fun onStop() {
        super.onStop()
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility =
            View.VISIBLE
        NotificationDataModel.isInTeamChatFragment.value = false
        // The current time is stored as the last chat visit every time the fragment stops.
        chatViewModel.chatRepository.localDataSource.saveLastChatVisit(TimeProvider.currentTime())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getTeam()?.let {
            // If the team has no members, core data is missing or the user is not a member, all
            // three setup calls are skipped and the screen stays unwired.
            if (isCoreDataAvailableToInit() && it.members.isNotEmpty() && getCurrentMember() != null) {
                setupObservers()
                setupListeners()
                setupViews()
            }
        }
    }

    override fun setupViews() {
        // Pads the header by the top system bar inset plus a fixed horizontal padding; returning
        // the insets leaves them unconsumed for other views.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.headerLayout) { view, insets ->
            val systemBars = insets.systemWindowInsets
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.padding_horizontal_main)
            view.setPadding(horizontalPadding, systemBars.top, horizontalPadding, 0)
            insets
        }
        enableFadeEdge(false)

        binding!!.tvNameFragment.text = getTeam()?.name
        setupAdapter()
    }

    override fun setupObservers() {
        teamViewModel.timeZone.observe(viewLifecycleOwner) {
            // Each non-empty time zone update rebuilds the adapter from the current messages, or
            // from an empty list when there are none.
            if (it.isNotEmpty()) {
                adapter?.newData(chatViewModel.messages.value ?: arrayListOf())
                if (adapter?.messages?.isNotEmpty() == true) {
                    binding!!.chatRc.scrollToPosition(0)
                }
            }
        }

        chatViewModel.run {
            messages.observe(viewLifecycleOwner) { adapter?.newData(it) }
            notifications.observe(viewLifecycleOwner) {
                // Any notification emission scrolls the list to the newest message.
                binding!!.chatRc.scrollToPosition(0)
            }
        }
    }

    override fun setupListeners() {
        binding!!.btnSend.setOnClickListener {
            val inputMessage = binding!!.etMessage.text.toString()
            // The raw field text is passed on, and the field is not cleared here.
            chatViewModel.sendMessage(inputMessage)
        }

        // Combines the IME and navigation bar insets, so the input bar sits above the keyboard
        // when it is open and above the navigation bar otherwise.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.sendSpaceLayout) { view, insets ->
            val bottomPadding = insets.getInsets(
                WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.navigationBars()
            ).bottom
            view.setPadding(0, 0, 0, bottomPadding)
            insets
        }
        val etMessage = binding!!.etMessage
        etMessage.addTextChangedListener {
            // Send is enabled only for non-blank text, so whitespace-only input cannot be sent
            // with the button.
            binding!!.btnSend.isEnabled = !etMessage.text.isNullOrBlank()
        }
        binding!!.btnPlus.setOnClickListener {
            showOptionsDialog()
        }
    }

    fun setupAdapter() {
        // A null member gives the string "null" as the currentMember key value.
        ContinuationHolder.instance().setCustomKey("currentMember", getCurrentMember()?.id.toString())
        // Requires the current member and both the messages and members LiveData to already hold
        // values; onViewCreated checks only the member.
        adapter = ChatAdapter(
            getCurrentMember()!!,
            requireContext(),
            chatViewModel.messages.value!!,
            chatViewModel.members.value!!,
            itemClickListener
        )
        binding!!.chatRc.layoutManager = LinearLayoutManager(requireContext()).apply {
            // With reverseLayout, position 0 sits at the bottom, so scrolling to 0 shows the
            // newest message.
            reverseLayout = true
        }
        binding!!.chatRc.adapter = adapter
        binding!!.chatRc.scrollToPosition(0)
        binding!!.swipeRefresh.setOnRefreshListener(this)
        binding!!.chatRc.setLayoutAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The first page of messages is requested only when the RecyclerView's layout
                // animation ends.
                chatViewModel.fetchInitialMessages()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    fun showOptionsDialog() {
        val title = getString(2132022042)
        val message = getString(2132021538)
        val positiveText = getString(2132018937)
        val negativeText = getString(2132017559)
        // The positive button starts the camera flow and the negative button opens the image-only
        // picker; isCancelable false forces a choice.
        showAlertDialog(
            AlertDialogObject(
                title = title,
                message = message,
                positiveButtonText = positiveText,
                negativeButtonText = negativeText,
                onPositiveClick = {
                    mediaType = "IMAGE"
                    requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                },
                onNegativeClick = {
                    pickMediaLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                },
                isCancelable = false
            )
        )
    }


    fun getCurrentMember(): Member? {
        val team = getTeam()
        // Looks up the member by the user's id in the team; the user view model is dereferenced
        // with !!.
        return team?.fetchMemberByID(getMUserViewModel()!!.userID)
    }

    fun getTeam(): Team? {
        // When the team LiveData is empty, it starts SplashActivity, finishes the host activity
        // and returns null, so every caller must handle null.
        return teamViewModel.team.value ?: run {
            startActivity(
                Intent(
                    requireContext(), SplashActivity::class.java
                )
            ).also { activity?.finish() }
            null

        }
    }
}
