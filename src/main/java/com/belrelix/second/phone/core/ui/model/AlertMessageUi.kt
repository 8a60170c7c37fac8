package com.belrelix.second.phone.core.ui.model

import android.os.Parcelable
import unnamed.ResultBase

/**
 * Base for every alert shown in the UI. The subclasses here pass only the title, message, icon,
 * buttons and event, so `isModal`, `isDismissible`, `isUrgent` and `isVisible` always keep their
 * defaults for them.
 */
abstract class AlertMessageUi(
    open val titleResId: Int,
    open val messageResId: Int = 0,
    open val icon: AlertText? = null,
    open val iconResId: Int = 0,
    open val positiveButton: ButtonLabel,
    open val negativeButton: ButtonLabel = ButtonLabel.NoLabel.instance,
    open val isModal: Boolean = true,
    open val isDismissible: Boolean = false,
    open val isUrgent: Boolean = true,
    open val event: ResultBase<*>? = null,
    open val isVisible: Boolean = false
) : Parcelable {

    /**
     * The form the older alerts are written in: the title and text as resources, or the text as
     * [text]; [key] is the event sent back when the alert is answered.
     */
    constructor(
        titleRes: Int,
        textRes: Int = 0,
        text: AlertText? = null,
        positiveButton: ButtonLabel? = null,
        negativeButton: ButtonLabel? = null,
        key: ResultBase<*>? = null,
        posButton: ButtonLabel? = positiveButton,
        negButton: ButtonLabel? = negativeButton,
    ) : this(
        titleResId = titleRes,
        messageResId = textRes,
        icon = text,
        positiveButton = posButton ?: ButtonLabel.NoLabel.instance,
        negativeButton = negButton ?: ButtonLabel.NoLabel.instance,
        event = key,
    )

    /** The names the alert dialog reads the flags under. */
    val modal: Boolean get() = isModal
    val dismissible: Boolean get() = isDismissible
    val visible: Boolean get() = isVisible

    sealed class ButtonLabel {

        data class TextLabel(
            val resId: Int,
            val args: String?
        ) : ButtonLabel() {
            override fun toString(): String = "Text(resId=$resId, args=$args)"
        }

        /**
         * Any two `NoLabel` objects are equal, so a check for "no button" does not depend on using
         * the shared `instance`.
         */
        class NoLabel : ButtonLabel() {
            override fun equals(other: Any?): Boolean = this === other || other is NoLabel
            /**
             * This is a fixed value so that it stays consistent with `equals`, which treats every
             * `NoLabel` as equal.
             */
            override fun hashCode(): Int = -262582157
            override fun toString(): String = "No"

            companion object {
                val instance = NoLabel()
            }
        }
    }
}
