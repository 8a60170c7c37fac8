// Stand-in for com.github.zhpanvip:viewpagerindicator (not on Maven Central): a row of page dots
// under a ViewPager2, the current page's dot drawn in the accent colour.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 4f * resources.displayMetrics.density
    private var pageSize = 0
    private var currentPage = 0

    fun setPageSize(size: Int) {
        pageSize = size
        currentPage = currentPage.coerceIn(0, (size - 1).coerceAtLeast(0))
    }

    fun notifyDataChanged() {
        requestLayout()
        invalidate()
    }

    fun onPageSelected(position: Int) {
        currentPage = position
        invalidate()
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The dots follow whole pages: the current one changes once a page is selected.
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (pageSize * 4 * radius).toInt()
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize((2 * radius).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val start = (width - pageSize * 4 * radius) / 2 + 2 * radius
        for (page in 0 until pageSize) {
            paint.color = if (page == currentPage) Color.rgb(0x1E, 0x88, 0xE5) else Color.LTGRAY
            canvas.drawCircle(start + page * 4 * radius, height / 2f, radius, paint)
        }
    }
}
