/*
 * Builds each onboarding page in code rather than from a layout file: a vertical column, centred
 * horizontally, that holds an image and three centred texts. The holder keeps direct references to
 * those four views, so binding only sets resources taken from a PageUi. Deciding which pages count
 * as the same or as changed is left to the diff callback the caller passes in.
 */
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The pages of the new onboarding, one screen wide each: picture, subtitle, title and message. */
open class OnboardingAdapter(
    diffCallback: DiffUtil.ItemCallback<PageUi>,
) : ListAdapter<PageUi, OnboardingAdapter.PageViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val context = parent.context
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT,
            )
        }
        // adjustViewBounds lets the image view resize to keep its drawable's aspect ratio.
        val image = ImageView(context).apply { adjustViewBounds = true }
        val subtitle = TextView(context).apply { gravity = Gravity.CENTER }
        val title = TextView(context).apply { gravity = Gravity.CENTER }
        val message = TextView(context).apply { gravity = Gravity.CENTER }
        listOf(image, subtitle, title, message).forEach { page.addView(it) }
        return PageViewHolder(page, image, subtitle, title, message)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class PageViewHolder(
        view: LinearLayout,
        private val image: ImageView,
        private val subtitle: TextView,
        private val title: TextView,
        private val message: TextView,
    ) : RecyclerView.ViewHolder(view) {

        fun bind(page: PageUi) {
            image.setImageResource(page.imageRes)
            // A page without a subtitle hides that view, which is then GONE, so the title moves up
            // instead of leaving an empty line; a null subtitleRes sets no text, and the hidden
            // view keeps its old text.
            subtitle.isVisible = page.subtitleRes != null
            page.subtitleRes?.let(subtitle::setText)
            title.setText(page.titleRes)
            message.setText(page.messageRes)
        }
    }
}
