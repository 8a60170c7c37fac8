/*
 * Draws a horizontally centred row of page dots over a RecyclerView. The dot at selectedPosition
 * is filled dark and the others light grey. The 4 dp radius and 8 dp spacing are converted to
 * whole pixels once, at construction. selectedPosition is read only while drawing, so a change
 * appears on the next redraw.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R

class PageIndicatorDecoration(context: Context, private val pageCount: Int) : RecyclerView.ItemDecoration() {

    private val dotRadius = (4 * context.resources.displayMetrics.density).toInt()
    private val dotSpacing = (8 * context.resources.displayMetrics.density).toInt()

    private val selectedPaint = Paint().apply {
        color = context.getColor(R.color.dark)
        style = Paint.Style.FILL
    }

    private val unselectedPaint = Paint().apply {
        color = context.getColor(R.color.light_gray)
        style = Paint.Style.FILL
    }

    var selectedPosition = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val viewWidth = parent.width
        val viewHeight = parent.height

        // Example: at density 2 the radius is 8 px and the spacing 16 px, so 3 pages need 8*2*3 +
        // 16*2 = 80 px, and a 400 px wide list gives startX = 160.
        val indicatorsWidth = (dotRadius * 2 * pageCount) + (dotSpacing * (pageCount - 1))
        val startX = (viewWidth - indicatorsWidth) / 2
        // 30 is in raw pixels and is not scaled by density.
        val cy = viewHeight - 30

        for (i in 0 until pageCount) {
            // Each centre steps by one diameter plus one gap, so the example gives 160, 192 and
            // 224.
            val cx = startX + i * (dotRadius * 2 + dotSpacing)
            val paint = if (i == selectedPosition) selectedPaint else unselectedPaint
            c.drawCircle(cx.toFloat(), cy.toFloat(), dotRadius.toFloat(), paint)
        }
    }
}
