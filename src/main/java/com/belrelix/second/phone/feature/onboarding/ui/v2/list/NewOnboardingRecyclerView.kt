/*
 * A RecyclerView that never takes touch events for itself, so dragging on it never scrolls the
 * list.
 */
package com.belrelix.second.phone.feature.onboarding.ui.v2.list

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

// this custom recyclerView is used for disabling scrolling action
class NewOnboardingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Returning false never steals a gesture from the item views, so taps still reach them.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean = false

    /**
     * Reporting every touch as unhandled is what stops the list from scrolling on a drag.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean = false
}
