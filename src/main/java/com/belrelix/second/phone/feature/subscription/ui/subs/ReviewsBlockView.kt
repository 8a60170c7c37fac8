/*
 * Shows reviews in a horizontally paged carousel whose page indicator follows swipes and which
 * moves to the next page every three seconds. Each page selection, from a swipe or from the timer,
 * cancels the single timer job and starts a new one, so the auto-advance keeps looping. The
 * adapter also receives the clear and restart functions, and detaching from the window stops the
 * timer.
 */
package com.belrelix.second.phone.feature.subscription.ui.subs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belrelix.second.phone.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ReviewItem
import unnamed.ReviewsBlockAdapter
import unnamed.ReviewsBlockBinding

class ReviewsBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: ReviewsBlockBinding

    /**
     * The main dispatcher lets the timer change the pager's current item on the UI thread, and the
     * supervisor job keeps one cancelled launch from cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val adapter by lazy { ReviewsBlockAdapter(::clearScrollJob, ::restartScrollJob) }
    private var scrollJob: Job? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_reviews_block, this)
        binding = ReviewsBlockBinding.bind(this)

        with(binding.vpReviews) {
            adapter = this@ReviewsBlockView.adapter
            offscreenPageLimit = 4
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // Setting currentItem from the timer also lands here, which schedules the next
                    // advance.
                    override fun onPageSelected(position: Int) {
                        binding.vIndicator.onPageSelected(position)
                        restartScrollJob()
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        binding.vIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                }
            )
            (getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }

    /**
     * Only the pending job is cancelled, so a later page selection can start the timer again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearScrollJob()
    }

    /**
     * Tells the indicator how many pages exist, then asks it to redraw.
     */
    fun setItems(items: List<ReviewItem>) {
        adapter.submitList(items)
        with(binding.vIndicator) {
            setPageSize(items.size)
            notifyDataChanged()
        }
    }

    private fun restartScrollJob() {
        clearScrollJob()
        scrollJob = scope.launch {
            // show the next review after a pause, wrapping around at the end
            delay(3_000L)
            // The count is read when the delay ends, not when the job starts. With 3 items on page
            // 2, (2 + 1) % 3 gives page 0, and an empty list leaves the page as it is.
            val count = adapter.itemCount
            if (count > 0) {
                binding.vpReviews.currentItem = (binding.vpReviews.currentItem + 1) % count
            }
        }
    }

    private fun clearScrollJob() {
        scrollJob?.cancel()
        scrollJob = null
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
