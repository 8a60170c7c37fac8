package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Reaches into a ViewPager2, whose only child is the RecyclerView that lays out its pages. */
object ViewPagerHelper {
    fun getRecyclerView(pager: ViewPager2): RecyclerView = pager.getChildAt(0) as RecyclerView
}
