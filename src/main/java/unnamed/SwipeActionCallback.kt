/*
 * Gives RecyclerView rows a swipe-to-reveal behaviour in which a swipe never completes.
 * ItemTouchHelper reports the gestures, and onChildDraw moves only the child tagged "foreground",
 * keeping it between closed and maxSwipeWidth: leftward in left-to-right layouts, rightward in
 * RTL. The gesture fields are shared by all rows using one callback, so a single gesture is
 * tracked at a time. Opening a row closes the others through posted SwipeResetRunnable animations.
 * SwipeAdapter attaches its callback to the RecyclerView when attached and removes it when
 * detached.
 */
package unnamed

import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class SwipeActionCallback(
    swipeWidth: Int = DEFAULT_WIDTH,
    swipeDisabled: Boolean,
) : ItemTouchHelper.Callback() {
    private val swipeDisabled: Boolean
    private val maxSwipeWidth: Int
    private val mainHandler: Handler
    private val isRtl: Boolean

    /**
     * Set when a gesture starts from a closed row; it lets other rows be closed only at the start
     * of opening.
     */
    private var isLeftSwipeActive = false
    private var isRightSwipeActive = false
    /**
     * startTranslation and startDx are captured on the first frame after release and scale the
     * slide back.
     */
    private var startTranslation = 0
    /**
     * Foreground position on the frame where dX rounds to 0; the drag offset is added to this
     * base.
     */
    private var startTranslationX = 0
    private var startDx = 0f
    private var isSwipeStarted = false

    // Unreachable limits, so a swipe never completes on its own
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = Int.MAX_VALUE.toFloat()
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = Int.MAX_VALUE.toFloat()

    /**
     * Runs when ItemTouchHelper is done with a row. It clamps itemView's translationX to the open
     * range for the layout direction, e.g. -300 with a maxSwipeWidth of 200 in LTR becomes -200,
     * and any positive value becomes 0.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        val foreground = viewHolder.itemView

        foreground.translationX =
            if (isRtl) foreground.translationX.coerceIn(0f, maxSwipeWidth.toFloat())
            else foreground.translationX.coerceIn(-maxSwipeWidth.toFloat(), 0f)
    }

    interface Identifiable {
        val id: Long
    }

    /**
     * Each adapter owns one swipe-enabled callback of default width for its ItemTouchHelper. Items
     * must be Identifiable so that getItemId can return their id.
     */
    abstract class SwipeAdapter<T : Identifiable, VH : SwipeViewHolder<T>>(
        diffCallback: DiffUtil.ItemCallback<T>
    ) : ListAdapter<T, VH>(diffCallback) {
        private val swipeCallback: SwipeActionCallback =
            SwipeActionCallback(swipeDisabled = false)
        private var touchHelper: ItemTouchHelper? = null

        init {
            // RecyclerView.Adapter refuses to change stable ids once observers are registered, so
            // this is set in init, before any RecyclerView attaches.
            super.setHasStableIds(true)
        }


        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bindItem(getItem(position))
        }

        open fun getSwipeCallback(): SwipeActionCallback = swipeCallback

        final override fun getItemId(position: Int): Long {
            return getItem(position).id
        }

        final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            // Detaches any earlier helper first, so a previous RecyclerView stops receiving its
            // gestures.
            touchHelper?.attachToRecyclerView(null)
            touchHelper = ItemTouchHelper(getSwipeCallback()).also {
                it.attachToRecyclerView(recyclerView)
            }
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            touchHelper?.attachToRecyclerView(null)
            touchHelper = null
        }
    }

    abstract class SwipeViewHolder<T>(
        itemView: View,
        protected val callback: SwipeActionCallback
    ) : RecyclerView.ViewHolder(itemView) {

        protected var item: Identifiable? = null

        init {
            72f.dpToPx()
        }

        open fun bindItem(item: Identifiable) {
            this.item = item
        }

        /**
         * Does nothing when the row is not inside a RecyclerView; otherwise closes it by its
         * current adapter position.
         */
        fun resetSwipe() {
            val rv = itemView.parent as? RecyclerView
            if (rv != null) {
                callback.closeOpenedItem(rv, adapterPosition)
            }
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val dragFlags = 0 // cant move
        val flags = if (swipeDisabled) {
            dragFlags
        } else {
            dragFlags or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        }
        // Puts the directions in both the idle byte and the swipe byte and leaves the drag bits
        // zero. LEFT 4 and RIGHT 8 give flags 12 and a result of (12 shl 8) or 12 = 3084. When
        // disabled the result is 0, so no swipe is allowed.
        return (flags shl 8) or flags
    }

    override fun onMove(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = !swipeDisabled

    /**
     * super is not called, so ItemTouchHelper never translates itemView itself. Only the tagged
     * foreground moves, rows without that tag stay put, and only swipe frames are handled.
     */
    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val view = viewHolder.itemView
        val foreground = view.findViewWithTag<View>("foreground") ?: return

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (!isRtl) {
                // Swipe left
                if (foreground.translationX.toInt() == 0) {
                    isLeftSwipeActive = true
                }
                // The flag survives only while dX stays negative.
                isLeftSwipeActive = isLeftSwipeActive && dX < 0

                if (isLeftSwipeActive) {
                    closeOtherItems(viewHolder, recyclerView)

                    // Cleared once the foreground has moved, so other rows are closed only while
                    // this one is still shut.
                    if (foreground.translationX.toInt() != 0) {
                        isLeftSwipeActive = false
                    }
                }
                val dxInt: Int = dX.toInt()

                // dX is measured from the touch start, so a frame with dX 0 marks a new gesture.
                // The current position becomes the base, which lets an open row be dragged from
                // where it sits.
                if (dxInt == 0) {
                    startTranslationX = foreground.translationX.toInt()
                    isSwipeStarted = true
                }
                if (isCurrentlyActive) {
                    // e.g. with maxSwipeWidth 200 and a base of -200, a dX of 80 gives -120, and a
                    // dX of -50 gives -250, clamped to -200.
                    foreground.translationX = (startTranslationX + dxInt)
                        .coerceIn(-maxSwipeWidth, 0)
                        .toFloat()
                } else {
                    // After release, ItemTouchHelper animates dX back toward 0. The first such
                    // frame records the position and dX, and each later frame scales the position
                    // by dX/startDx. For example, -120 with a startDx of -150 becomes -60 at a dX
                    // of -75, and 0 when dX reaches 0.
                    if (isSwipeStarted) {
                        isSwipeStarted = false
                        startTranslation = foreground.translationX.toInt()
                        startDx = dX
                    }
                    // A row released fully open stays open instead of sliding back.
                    if (foreground.translationX.toInt() <= -maxSwipeWidth) return
                    foreground.translationX = (startTranslation * dX / startDx).toInt().toFloat()
                }
            } else {
                // Swipe right
                if (foreground.translationX.toInt() == 0) {
                    isRightSwipeActive = true
                }
                // Same steps as the left branch, mirrored for right-to-left layouts: a positive dX
                // opens the row, and the range is 0 to maxSwipeWidth.
                isRightSwipeActive = isRightSwipeActive && dX > 0

                if (isRightSwipeActive) {
                    closeOtherItems(viewHolder, recyclerView)

                    if (foreground.translationX.toInt() != 0) {
                        isRightSwipeActive = false
                    }
                }
                val dxInt: Int = dX.toInt()

                if (dxInt == 0) {
                    startTranslationX = foreground.translationX.toInt()
                    isSwipeStarted = true
                }
                if (isCurrentlyActive) {
                    foreground.translationX = (startTranslationX + dxInt)
                        .coerceIn(0, maxSwipeWidth)
                        .toFloat()
                } else {
                    if (isSwipeStarted) {
                        isSwipeStarted = false
                        startTranslation = foreground.translationX.toInt()
                        startDx = dX
                    }
                    if (foreground.translationX.toInt() >= maxSwipeWidth) return
                    foreground.translationX = (startTranslation * dX / startDx).toInt().toFloat()
                }
            }
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    /**
     * Acts only if a holder is laid out at that position. An open foreground is animated closed on
     * the main thread, and a closed one is left alone.
     */
    fun closeOpenedItem(recyclerView: RecyclerView, position: Int) {
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position) ?: return
        val foreground = viewHolder.itemView.findViewWithTag<View>("foreground")
        if (foreground != null) {
            if (!isRtl) {
                if (foreground.translationX.toInt() < 0) {
                    mainHandler.post(SwipeResetRunnable(foreground))
                }
            } else {
                if (foreground.translationX.toInt() > 0) {
                    mainHandler.post(SwipeResetRunnable(foreground))
                }
            }
        }
    }

    private fun closeOtherItems(
        editedViewHolder: RecyclerView.ViewHolder,
        recyclerView: RecyclerView
    ) {
        val adapter = recyclerView.adapter as? ListAdapter<*, *> ?: return
        // Positions without a laid-out holder return null and are skipped, so only visible rows
        // are closed.
        for (i in adapter.currentList.size downTo 0) {
            recyclerView.findViewHolderForAdapterPosition(i)?.let { holder ->
                holder.itemView.findViewWithTag<View>("foreground")?.let { dv ->
                    if (i != editedViewHolder.adapterPosition) {
                        if (!isRtl) {
                            if (dv.translationX.toInt() < 0) {
                                mainHandler.post(SwipeResetRunnable(dv))
                            }
                        } else {
                            if (dv.translationX.toInt() > 0) {
                                mainHandler.post(SwipeResetRunnable(dv))
                            }
                        }
                    }
                }
            }
        }
    }


    companion object {
        const val DEFAULT_WIDTH = 72
    }

    init {
        this.swipeDisabled = swipeDisabled
        maxSwipeWidth = swipeWidth.toFloat().dpToPx().toInt()
        mainHandler = Handler(Looper.getMainLooper())
        // Layout direction is read once, from the default locale at construction, so a later
        // locale change does not flip an existing callback.
        isRtl = (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL)
    }
}

/** Slides a swiped row's foreground back to its place. */
class SwipeResetRunnable(private val foreground: View) : Runnable {
    override fun run() {
        foreground.animate().translationX(0f).start()
    }
}
