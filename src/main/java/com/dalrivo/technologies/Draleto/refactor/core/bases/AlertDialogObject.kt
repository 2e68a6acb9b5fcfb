package com.dalrivo.technologies.Draleto.refactor.core.bases

import android.os.Parcel
import android.os.Parcelable
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShareMenuFunctionalities
import java.io.Serializable

data class AlertDialogObject(
    val title:String,
    var body:String,
    val drawable: Int = -1,
    val positiveButtonText: String="Aceptar",
    val negativeButtonText: String="Cancelar",
    val optionalButtonText:String = "",
    val optionalButtonText2:String = "",
    val onClickListenerNegativeButton:() -> Unit={},
    val onClickListenerPositiveButton:() -> Unit={},
    val onClickListenerOptionalButton:() -> Unit={},
    val onClickListenerOptional2Button:() -> Unit={},
    val singleOption: Boolean = false,
    val showShareButtonToStories:Boolean = false,
    val showOptionalButtons: Boolean = false,
    val onClickListenerShareButton:(ShareMenuFunctionalities) -> Unit={},
    val urlImage:String = "",
    val dynamicDialog: Boolean = false
) : Serializable, Parcelable {
    /**
     * The alert the health-sync switches build (app.ui.compose2.ComposeActionLambda case 0, the NEAT
     * dialog): the positive button shows btnPositiveText and runs btnPositiveAction, the negative one
     * shows btnNeutralText2 and only closes it. (CharSequence keeps its signature apart from the
     * image alert's, whose five parameters have the same types; callers name their arguments.)
     */
    constructor(
        title: String,
        message: String,
        btnNeutralText2: CharSequence,
        btnPositiveText: String,
        btnPositiveAction: () -> Unit,
    ) : this(
        title, message, positiveButtonText = btnPositiveText, negativeButtonText = btnNeutralText2.toString(),
        onClickListenerPositiveButton = btnPositiveAction,
    )

    /**
     * An alert with one positive button; showCancelButton adds the negative (cancel) button, which
     * only closes it.
     */
    constructor(
        title: String,
        body: String,
        drawable: Int,
        positiveButtonText: String,
        showCancelButton: Boolean,
    ) : this(title, body, drawable, positiveButtonText, singleOption = !showCancelButton)

    /**
     * An alert with a primary (positive) button that runs onPrimaryClick and a secondary (negative)
     * button that runs onSecondaryClick; hasCancel shows the secondary button.
     */
    constructor(
        title: String,
        message: String,
        iconResId: Int,
        primaryButtonText: String,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit = {},
        hasCancel: Boolean = true,
    ) : this(
        title, message, iconResId, primaryButtonText,
        onClickListenerNegativeButton = onSecondaryClick,
        onClickListenerPositiveButton = onPrimaryClick,
        singleOption = !hasCancel,
    )

    /**
     * A confirm/cancel alert without image: textConfirmDialog's (positive) button runs onConfirmation,
     * textCancelDialog's (negative) button runs onCancelDialog.
     */
    constructor(
        title: String,
        decription: String,
        textConfirmDialog: String,
        textCancelDialog: String,
        onConfirmation: () -> Any?,
        onCancelDialog: () -> Any?,
    ) : this(
        title, decription, -1, textConfirmDialog, textCancelDialog,
        onClickListenerNegativeButton = { onCancelDialog() },
        onClickListenerPositiveButton = { onConfirmation() },
    )

    /**
     * An alert whose positive button runs alertOkBlock and whose negative (cancel) button runs
     * cancelBlock.
     */
    constructor(
        title: String,
        body: String,
        drawable: Int,
        positiveButtonText: String,
        cancelBlock: () -> Unit,
        alertOkBlock: () -> Unit,
    ) : this(
        title, body, drawable, positiveButtonText,
        onClickListenerNegativeButton = cancelBlock,
        onClickListenerPositiveButton = alertOkBlock,
    )


    /**
     * Every field in order as the compiled callers pass them, where a null text is empty and a null
     * listener does nothing (the calories adjustment's metabolic dialog passes nulls for the parts it
     * leaves out).
     */
    constructor(
        title: String, body: String, drawable: Int?, positiveButtonText: String, negativeButtonText: String,
        optionalButtonText: String?, optionalButtonText2: String?,
        onClickListenerNegativeButton: (() -> Any?)?, onClickListenerPositiveButton: (() -> Any?)?,
        onClickListenerOptionalButton: (() -> Any?)?, onClickListenerOptional2Button: (() -> Any?)?,
        singleOption: Boolean, showShareButtonToStories: Boolean, showOptionalButtons: Boolean,
        onClickListenerShareButton: ((ShareMenuFunctionalities) -> Any?)?, urlImage: String?, dynamicDialog: Boolean,
    ) : this(
        title, body, drawable ?: -1, positiveButtonText, negativeButtonText, optionalButtonText ?: "", optionalButtonText2 ?: "",
        { onClickListenerNegativeButton?.invoke() }, { onClickListenerPositiveButton?.invoke() },
        { onClickListenerOptionalButton?.invoke() }, { onClickListenerOptional2Button?.invoke() },
        singleOption, showShareButtonToStories, showOptionalButtons, { onClickListenerShareButton?.invoke(it) },
        urlImage ?: "", dynamicDialog,
    )

    /**
     * Whether the alert may be closed without choosing a button (back or a tap outside). Not
     * written to the parcel: a rebuilt alert is cancelable.
     */
    var isCancelable: Boolean = true

    /**
     * The confirm-or-decline alert as the suggestions sheet builds it: [message] is the body,
     * [iconViewResponsiveRes] the icon (-1 none), [textFooter] unused by this alert; with
     * [backClickDismiss] it may be closed without a choice.
     */
    constructor(
        title: String, textFooter: String, iconViewResponsiveRes: Int, message: String, textConfirm: String, textDecline: String,
        onConfirmListener: kotlin.jvm.functions.Function0<Any?>, onCancelListener: kotlin.jvm.functions.Function0<Any?>,
        onDismissListener: kotlin.jvm.functions.Function0<Any?>,
        cancelEnable: Boolean, backClickDismiss: Boolean,
    ) : this(
        title = title, body = message, drawable = iconViewResponsiveRes, positiveButtonText = textConfirm,
        negativeButtonText = textDecline, onClickListenerNegativeButton = { onCancelListener.invoke() },
        onClickListenerPositiveButton = { onConfirmListener.invoke() },
    ) {
        this.isCancelable = backClickDismiss
        this.onDismiss = { onDismissListener.invoke() }
    }

    /**
     * The two-button alert as the scan screens build it: [message] is the body, button 1 the
     * positive button and button 2 the negative one.
     */
    constructor(
        title: String,
        message: String,
        titleButton1: String,
        titleButton2: String,
        onClickButton1: () -> Unit,
        onClickButton2: () -> Unit,
        isCancelable: Boolean
    ) : this(
        title = title,
        body = message,
        positiveButtonText = titleButton1,
        negativeButtonText = titleButton2,
        onClickListenerNegativeButton = onClickButton2,
        onClickListenerPositiveButton = onClickButton1
    ) {
        this.isCancelable = isCancelable
    }

    /**
     * The plan's dynamic dialog (a dialog the server defines, with an image): [buttonPositive]
     * runs [buttonPositiveAction], [buttonNegative] runs [buttonNegativeAction]; [imageUrl] is the
     * image and [isImageDialog] shows the alert as an image dialog. [showCloseButton] and
     * [screenAction] (run when the dialog's screen area is tapped) are kept on the alert.
     */
    constructor(
        title: String,
        body: String,
        buttonPositive: String,
        buttonNegative: String,
        buttonNegativeAction: () -> Unit,
        buttonPositiveAction: () -> Unit,
        isCancelable: Boolean,
        showCloseButton: Boolean,
        screenAction: () -> Unit,
        imageUrl: String?,
        isImageDialog: Boolean,
    ) : this(
        title = title,
        body = body,
        positiveButtonText = buttonPositive,
        negativeButtonText = buttonNegative,
        onClickListenerNegativeButton = buttonNegativeAction,
        onClickListenerPositiveButton = buttonPositiveAction,
        urlImage = imageUrl ?: "",
        dynamicDialog = isImageDialog,
    ) {
        this.isCancelable = isCancelable
        this.showCloseButton = showCloseButton
        this.onScreenAction = screenAction
    }

    /** Whether the alert shows a close button (the dynamic dialogs); not written to the parcel. */
    var showCloseButton: Boolean = false

    /** Run when the alert's screen area is tapped (the dynamic dialogs); not written to the parcel. */
    var onScreenAction: () -> Unit = {}

    /**
     * The alert as the barcode scanner builds it: [alertMessage] is the title, [generics] the body,
     * [textButtonPositive] runs [positiveAction] and [textButtonNegative] runs [negativeAction].
     */
    constructor(
        alertMessage: String,
        generics: String,
        textButtonNegative: String,
        textButtonPositive: String,
        isCancelable: Boolean,
        negativeAction: () -> Unit,
        positiveAction: () -> Unit,
    ) : this(
        title = alertMessage,
        body = generics,
        positiveButtonText = textButtonPositive,
        negativeButtonText = textButtonNegative,
        onClickListenerNegativeButton = negativeAction,
        onClickListenerPositiveButton = positiveAction
    ) {
        this.isCancelable = isCancelable
    }

    /**
     * A one-button notice (the water screen's daily-limit alert): [message] is the body and
     * [positiveText] the only button, which closes it.
     */
    constructor(
        title: String,
        message: String,
        positiveText: String,
        isCancelable: Boolean
    ) : this(
        title = title,
        body = message,
        positiveButtonText = positiveText,
        singleOption = true
    ) {
        this.isCancelable = isCancelable
    }

    /** Runs when the alert is closed without a button (back or a tap outside); set by the constructor below. */
    /**
     * The primary form as compiled callers pass it, with null for a text or action they leave out
     * (no text, nothing to run).
     */
    constructor(
        title: String,
        body: String,
        drawable: Int,
        positiveButtonText: String,
        negativeButtonText: String?,
        optionalButtonText: String?,
        optionalButtonText2: String?,
        onClickListenerNegativeButton: (() -> Unit)?,
        onClickListenerPositiveButton: (() -> Unit)?,
        onClickListenerOptionalButton: (() -> Unit)?,
        onClickListenerOptional2Button: (() -> Unit)?,
        singleOption: Boolean,
    ) : this(
        title, body, drawable, positiveButtonText, negativeButtonText ?: "",
        optionalButtonText ?: "", optionalButtonText2 ?: "",
        onClickListenerNegativeButton ?: {}, onClickListenerPositiveButton ?: {},
        onClickListenerOptionalButton ?: {}, onClickListenerOptional2Button ?: {},
        singleOption,
    )

    /** A one-button notice: [positiveAction] runs on its button; [isCancellable] lets it be dismissed. */
    constructor(
        title: String,
        description: String,
        positiveBttnText: String,
        positiveAction: () -> Unit = {},
        isCancellable: Boolean = true,
    ) : this(
        title = title,
        body = description,
        positiveButtonText = positiveBttnText,
        onClickListenerPositiveButton = positiveAction,
        singleOption = true,
    ) {
        this.isCancelable = isCancellable
    }

    /**
     * A confirm alert as the plan's meal menu builds it: [message] is its title and [message2] its
     * text; [mainButton] runs [mainAction], the second button ([secondaryButton], shown while
     * [show2ndButton] is set) runs [cancelAction]. [cancelAction] comes last and is required, so
     * positional calls of the other forms never reach this one.
     */
    constructor(
        message: String,
        message2: String,
        mainButton: String,
        secondaryButton: String = "Cancelar",
        mainAction: () -> Unit = {},
        show2ndButton: Boolean = true,
        cancelAction: () -> Unit,
    ) : this(
        title = message,
        body = message2,
        positiveButtonText = mainButton,
        negativeButtonText = secondaryButton,
        onClickListenerNegativeButton = cancelAction,
        onClickListenerPositiveButton = mainAction,
        singleOption = !show2ndButton,
    )

    var onDismiss: () -> Unit = {}

    /** A tag the alert is shown under (empty: none). */
    var tag: String = ""

    /** Whether [body] is HTML to render rather than plain text. */
    var isHtmlText: Boolean = false

    /**
     * A confirm alert as the number-of-meals rows build it: [acceptButtonText] runs [acceptAction]
     * (the positive button), [cancelButtonText] runs [cancelAction]; [isOneButton] leaves only the
     * positive button; [isClosable] says whether it may be closed without a button, which runs
     * [dismissAction].
     */
    constructor(
        dialogTitle: String,
        dialogMessage: String,
        backImageBtn: Int = -1,
        acceptButtonText: String,
        cancelButtonText: String = "Cancelar",
        cancelAction: () -> Unit = {},
        acceptAction: () -> Unit = {},
        isOneButton: Boolean = false,
        isClosable: Boolean = true,
        dismissAction: () -> Unit = {},
        tag: String = "",
        isHtmlText: Boolean = false,
    ) : this(
        title = dialogTitle,
        body = dialogMessage,
        drawable = backImageBtn,
        positiveButtonText = acceptButtonText,
        negativeButtonText = cancelButtonText,
        onClickListenerNegativeButton = cancelAction,
        onClickListenerPositiveButton = acceptAction,
        singleOption = isOneButton,
    ) {
        this.isCancelable = isClosable
        this.onDismiss = dismissAction
        this.tag = tag
        this.isHtmlText = isHtmlText
    }

    /**
     * An alert with an image from [urlImage] (none when empty), the default positive button, which
     * only closes it, and a second (negative) button reading [secondButtonDescription] that runs
     * [secondButtonAction].
     */
    constructor(
        title: String,
        urlImage: String,
        body: String,
        secondButtonDescription: String,
        secondButtonAction: () -> Unit,
    ) : this(
        title = title,
        body = body,
        negativeButtonText = secondButtonDescription,
        onClickListenerNegativeButton = secondButtonAction,
        urlImage = urlImage,
    )

    /**
     * A one-button notice ([cancelButtonText] on its only button, which closes it), as the meal
     * plan builder shows while it saves; [showRetryButton] marks it as a dialog whose content the
     * screen changes while it is shown. (Boolean? keeps its signature apart from the one-button
     * notice above, whose four parameters have the same types; callers name their arguments.)
     */
    constructor(
        title: String,
        description: String,
        cancelButtonText: String,
        showRetryButton: Boolean?,
    ) : this(
        title = title,
        body = description,
        positiveButtonText = cancelButtonText,
        singleOption = true,
        dynamicDialog = showRetryButton == true,
    )

    /**
     * The meal plan builder's paste confirmation: the body is [description], or [cancelButtonText]
     * (the instructions) when the description is empty; [OkButtontext] runs [continueEditing],
     * [keepButtonText] runs [willOfCavendish], and [willOnmyWay] is told which one was chosen (true
     * for the first). [includePaste] shows the optional buttons, [showRetryButton] marks a dialog
     * whose content changes while shown.
     */
    constructor(
        title: String,
        description: String,
        cancelButtonText: String,
        OkButtontext: String,
        keepButtonText: String,
        continueEditing: () -> Unit,
        willOfCavendish: () -> Unit,
        willOnmyWay: (Boolean) -> Unit,
        showRetryButton: Boolean,
        includePaste: Boolean,
    ) : this(
        title = title,
        body = description.ifEmpty { cancelButtonText },
        positiveButtonText = OkButtontext,
        negativeButtonText = keepButtonText,
        onClickListenerNegativeButton = { willOnmyWay(false); willOfCavendish() },
        onClickListenerPositiveButton = { willOnmyWay(true); continueEditing() },
        showOptionalButtons = includePaste,
        dynamicDialog = showRetryButton,
    )

    /**
     * A confirm alert as the settings and health screens build it: [positiveOptionText] runs
     * [onPositiveClick], [negativeOptionText] runs [onNegativeClick]; [isCancelable] says whether it
     * may be closed without a button. (Boolean? keeps its JVM signature apart from the scan screens'
     * two-button constructor, whose parameters have the same types; callers name their arguments.)
     */
    constructor(
        title: String,
        message: String,
        positiveOptionText: String,
        negativeOptionText: String,
        onNegativeClick: () -> Unit,
        onPositiveClick: () -> Unit,
        isCancelable: Boolean? = true,
    ) : this(
        title = title,
        body = message,
        positiveButtonText = positiveOptionText,
        negativeButtonText = negativeOptionText,
        onClickListenerNegativeButton = onNegativeClick,
        onClickListenerPositiveButton = onPositiveClick,
    ) {
        this.isCancelable = isCancelable != false
    }

    /**
     * A confirm alert as the database tab's barcode screens build it: [positiveText] runs
     * [onPositive], [negativeText] runs [onNegative]; [isCancelable] says whether it may be closed
     * without a button. ([drawable], unused by those callers, keeps its JVM signature apart from the
     * two constructors above whose parameters have the same types; callers name their arguments.)
     */
    constructor(
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
        isCancelable: Boolean,
        drawable: Int = -1,
    ) : this(
        title = title,
        body = message,
        drawable = drawable,
        positiveButtonText = positiveText,
        negativeButtonText = negativeText,
        onClickListenerNegativeButton = onNegative,
        onClickListenerPositiveButton = onPositive,
    ) {
        this.isCancelable = isCancelable
    }

    /**
     * A confirm alert as the recipe sheet's menu builds it: [textBtnPositive] runs [btnPositive],
     * [textBtnNegative] runs [btnNegative] (by default it only closes the alert). ([drawable] keeps
     * its JVM signature apart from the constructors with the same leading types; callers name their
     * arguments.)
     */
    constructor(
        title: String,
        bodyMessage: String,
        textBtnPositive: String,
        textBtnNegative: String,
        btnPositive: () -> Any?,
        btnNegative: () -> Any? = {},
        drawable: Int = -1,
    ) : this(
        title = title,
        body = bodyMessage,
        drawable = drawable,
        positiveButtonText = textBtnPositive,
        negativeButtonText = textBtnNegative,
        onClickListenerNegativeButton = { btnNegative() },
        onClickListenerPositiveButton = { btnPositive() },
    )

    /**
     * A confirm alert as the account screen builds it: [positiveButtonText] runs [onPositiveClick],
     * [negativeButtonText] (by default the primary form's cancel text) runs [onNegativeClick];
     * [urlImage] is the alert's picture, none by default.
     * ([urlImage] keeps its JVM signature apart from the constructors above with the same leading
     * types; callers name their arguments.)
     */
    constructor(
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String = "Cancelar",
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit,
        urlImage: String? = null,
    ) : this(
        title = title,
        body = message,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        onClickListenerNegativeButton = onNegativeClick,
        onClickListenerPositiveButton = onPositiveClick,
        urlImage = urlImage ?: "",
    )

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Field order is the wire format. createFromParcel reads in exactly this sequence, so adding,
    // removing or reordering a field here needs the same change there.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(body)
            writeInt(drawable)
            writeString(positiveButtonText)
            writeString(negativeButtonText)
            writeString(optionalButtonText)
            writeString(optionalButtonText2)
            writeSerializable(onClickListenerNegativeButton as Serializable)
            writeSerializable(onClickListenerPositiveButton as Serializable)
            writeSerializable(onClickListenerOptionalButton as Serializable)
            writeSerializable(onClickListenerOptional2Button as Serializable)
            // Booleans travel as ints, 1 for true and 0 for false. The reader treats any non-zero
            // value as true.
            writeInt(if (singleOption) 1 else 0)
            writeInt(if (showShareButtonToStories) 1 else 0)
            writeInt(if (showOptionalButtons) 1 else 0)
            writeSerializable(onClickListenerShareButton as Serializable)
            writeString(urlImage)
            writeInt(if (dynamicDialog) 1 else 0)
            writeString(tag)
            writeInt(if (isHtmlText) 1 else 0)
            writeSerializable(onDismiss as Serializable)
        }
    }



    // The companion object is named CREATOR so that the Parcelable framework can locate it and
    // rebuild instances.
    companion object CREATOR :Parcelable.Creator<AlertDialogObject> {
        // The bodies of the four empty default click listeners (`() -> Unit = {}`) in compiled
        // form, under the names the merged provider lambda (app.models.ProviderLambda kinds 8-11)
        // calls them by; each does nothing and yields Unit.
        @JvmStatic
        fun firstFieldSerializer(): Any = Unit

        @JvmStatic
        fun secondFieldSerializer(): Any = Unit

        @JvmStatic
        fun thirdFieldSerializer(): Any = Unit

        @JvmStatic
        fun fourthFieldSerializer(): Any = Unit

        override fun createFromParcel(parcel: Parcel): AlertDialogObject {
            // The !! on each string holds because writeToParcel writes only non-null String
            // properties.
            return AlertDialogObject(
                title = parcel.readString()!!,
                body = parcel.readString()!!,
                drawable = parcel.readInt(),
                positiveButtonText = parcel.readString()!!,
                negativeButtonText = parcel.readString()!!,
                optionalButtonText = parcel.readString()!!,
                optionalButtonText2 = parcel.readString()!!,
                onClickListenerNegativeButton = parcel.readSerializable() as () -> Unit,
                onClickListenerPositiveButton = parcel.readSerializable() as () -> Unit,
                onClickListenerOptionalButton = parcel.readSerializable() as () -> Unit,
                onClickListenerOptional2Button = parcel.readSerializable() as () -> Unit,
                singleOption = parcel.readInt() != 0,
                showShareButtonToStories = parcel.readInt() != 0,
                showOptionalButtons = parcel.readInt() != 0,
                onClickListenerShareButton = parcel.readSerializable() as (ShareMenuFunctionalities) -> Unit,
                urlImage = parcel.readString()!!,
                dynamicDialog = parcel.readInt() != 0
            ).apply {
                tag = parcel.readString()!!
                isHtmlText = parcel.readInt() != 0
                onDismiss = parcel.readSerializable() as () -> Unit
            }
        }

        /**
         * Slots start null and are filled by the framework as elements are read.
         */
        override fun newArray(size: Int): Array<AlertDialogObject?> {
            return arrayOfNulls(size)
        }
    }
}
