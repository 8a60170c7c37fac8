/*
 * Turns alert texts and annotated resource strings into styled CharSequences. resolveText puts
 * positional arguments into spanned resource text and keeps its styling. applyAnnotations and
 * applyAnnotationImages go through every Annotation span and call applyAnnotationSpan on each,
 * which adds a real span over the same range chosen by the annotation's key. appendIcon adds a
 * sized drawable after the given text.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.core.text.getSpans
import com.belrelix.second.phone.core.ui.model.AlertText
import kotlin.math.roundToInt

fun AlertText.resolveText(context: Context): CharSequence {
    return if (this is AlertText.TextResFormatted) {
        val baseText = context.getText(resId)
        val spanned = SpannedString.valueOf(baseText)
        // Arguments that are AlertText are resolved with the context; any other argument uses its
        // toString.
        val resolvedArgs  = args.map {
            when (it) {
                is AlertText -> it.text(context)
                else -> it.toString()
            }
        }.toTypedArray()
        // Placeholders are built by position: three arguments give "%1$s", "%2$s" and "%3$s".
        val textArgs = resolvedArgs.mapIndexed { index, _ -> "%${index + 1}\$s" }
        val spannableString = SpannableStringBuilder(spanned)
        textArgs.forEachIndexed { index, textArg ->
            val start = spannableString.indexOf(textArg)
            val end = start + textArg.length
            // Replacing inside the builder keeps the spans of the surrounding resource text, which
            // String.format would drop.
            spannableString.replace(start, end, resolvedArgs[index])
        }
        spannableString
    } else {
        this.text(context)
    }
}

fun SpannableString.applyAnnotationSpan(
    annotation: Annotation,
    defaultTextColor: Int = 0,
    img: Drawable? = null,
    imgVerticalAlignment: Int = 0,
    onLinkClickedListener: (url: String) -> Unit = {},
) {
    // The annotation key picks the span kind; any unrecognised key gives null, and nothing is
    // added.
    val span = when (annotation.key) {
        "text_color" -> {
            // A blank value falls back to defaultTextColor, where 0 means no colour span.
            if (annotation.value.isBlank()) {
                if (defaultTextColor != 0) ForegroundColorSpan(defaultTextColor) else null
            } else {
                // Color.parseColor takes forms such as "#RRGGBB" and throws
                // IllegalArgumentException on values it cannot parse.
                ForegroundColorSpan(Color.parseColor(annotation.value))
            }
        }
        "text_style" -> {
            val style = when (annotation.value) {
                "bold" -> Typeface.BOLD
                "italic" -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
            StyleSpan(style)
        }
        "text_size" -> {
            // The value must be an integer in sp, or toInt throws NumberFormatException;
            // applyDimension scales it by the system font density, so "16" at scale 2 becomes 32
            // px.
            val textSize = annotation.value.toInt()
            val sp = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textSize.toFloat(),
                Resources.getSystem().displayMetrics,
            ).roundToInt()
            AbsoluteSizeSpan(sp)
        }
        "link" -> {
            LinkSpan(
                onLinkClickedListener,
                annotation
            )
        }
        "image" -> {
           if (img == null) {
               null
           } else if (imgVerticalAlignment == 2) {
               ImageSpan(img, 2)
           } else {
               ImageSpan(img, imgVerticalAlignment)
           }
        }
        else -> {
            null
        }
    }
    if (span != null) {
        // The new span covers exactly the annotation's range and grows with text inserted at
        // either edge.
        setSpan(span, getSpanStart(annotation), getSpanEnd(annotation), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
}

fun CharSequence.applyAnnotations(
    defaultTextColor: Int = 0,
    onLinkClickedListener: (url: String) -> Unit = {},
): SpannableString {
    var spannableString = SpannableString(this)
    // No drawable is passed here, so "image" annotations produce no span.
    val spans = spannableString.getSpans<Annotation>()
    spans.forEach { span ->
        spannableString.applyAnnotationSpan(span, defaultTextColor, onLinkClickedListener = onLinkClickedListener)
    }
    return spannableString
}

/** [text] followed by [img], [sizeDp] square (the call screen's balance and its coin). */
fun appendIcon(text: CharSequence, img: Drawable, sizeDp: Int, imgVerticalAlignment: Int): CharSequence {
    img.mutate()
    // Bounds are set once, in pixels; for example, sizeDp 20 gives a 20 by 20 px box after dp
    // conversion.
    val sizePx = sizeDp.dpToPxAsInt()
    img.setBounds(0, 0, sizePx, sizePx)
    // A plain space separates the text from a second space, and that second space is drawn as the
    // image.
    return SpannableStringBuilder(text).append(" ").append(" ", ImageSpan(img, imgVerticalAlignment), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun CharSequence.applyAnnotationImages(img: Drawable, sizeDp: Int, imgVerticalAlignment: Int = 0): SpannableString {
    img.mutate()
    val sizePx = sizeDp.dpToPxAsInt()
    // The one sized drawable is used for every image annotation in the text.
    img.setBounds(0, 0, sizePx, sizePx)

    var spannableString = SpannableString(this)
    val spans = spannableString.getSpans<Annotation>()
    spans.forEach { span ->
        spannableString.applyAnnotationSpan(span, img = img, imgVerticalAlignment = imgVerticalAlignment)
    }
    return spannableString
}
