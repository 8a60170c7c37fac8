/*
 * Draws a row of indicator dots on a canvas from config, marking the selected dot by color and,
 * depending on animationType, by width and by a position that follows config.progress. paint picks
 * one of three layouts: equal-width dots with a sliding, stretching or color-fading highlight;
 * type 4, where a wider selected dot passes its width to the next dot; or a static row. For each
 * segment the shared rect and the paint color are set first, then drawSegment, which subclasses
 * implement, is called.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.RectF

abstract class DotIndicatorDrawer(config: IndicatorConfig) :
    BaseIndicatorRenderer(config) {
    /**
     * Reused for every segment and overwritten just before each drawSegment call, so it holds only
     * the segment being drawn.
     */
    val rect = RectF()
    override fun paint(canvas: Canvas) {
        val count = config.count
        // With zero or one dot nothing is drawn.
        if (count <= 1) return
        // Taken when selected and unselected dots share one width and some animation is set; any
        // animationType other than 2, 3 or 5 here draws only the base row.
        if (config.dotWidth == config.totalWidth && config.animationType != 0) {
            var left: Float
            var position: Int
            var end2: Float
            for (i in 0 until count) {
                paint.color = config.color
                left = startValue - endValue + (i * config.spacing + i * startValue)
                // rect[l, t, r] = b calls RectF.set(left, top, right, bottom), so every segment
                // spans 0 to config.height() vertically.
                rect[left, 0f, endValue + left] = config.height()
                drawSegment(canvas, config.height(), config.height())
            }
            // The highlight is drawn over the base row.
            paint.color = config.selectedColor
            when (config.animationType) {
                2 -> {
                    position = config.selectedPosition
                    // Slides one slot per unit of progress: with spacing 10, startValue 20,
                    // position 1 and progress 0.5, left = 30 * 0.5 + 30 = 45, halfway to the next
                    // slot.
                    left = (config.spacing + startValue) * config.progress +
                        (position * config.spacing + position * startValue)
                    rect[left, 0f, startValue + left] = config.height()
                    drawSegment(canvas, config.height(), config.height())
                }
                3 -> {
                    val step = config.spacing + config.dotWidth
                    position = config.selectedPosition
                    end2 = position * step + startValue / 2f
                    left = (config.progress - 0.5f) * step * 2f
                    if (left < 0f) left = 0f
                    // The right edge stretches toward the next slot during the first half of
                    // progress, capped at one step, and the left edge catches up in the second
                    // half. With step 30, dotWidth 20, startValue 20 and position 0, progress 0.25
                    // gives 0..35, 0.75 gives 15..50 and 1 gives 30..50, the next slot.
                    val stretch = config.progress * step * 2f
                    rect[left + end2 - config.dotWidth / 2f, 0f,
                        end2 + (if (stretch > step) step else stretch) + config.dotWidth / 2f] = config.height()
                    drawSegment(canvas, config.height(), config.height())
                }
                5 -> {
                    position = config.selectedPosition
                    left = position * endValue + position * config.spacing
                    // Created once and kept for later frames.
                    if (colorEvaluator == null) colorEvaluator = ArgbEvaluator()
                    // Cross-fade: the selected dot goes from selectedColor toward color as
                    // progress rises and is not drawn from 0.99 on, while the next dot gets the
                    // reverse blend.
                    if (config.progress < 0.99) {
                        if (colorEvaluator != null) paint.color = colorEvaluator!!.evaluate(
                            config.progress,
                            config.selectedColor,
                            config.color
                        ) as Int
                        rect[left, 0f, endValue + left] = config.height()
                        drawSegment(canvas, config.height(), config.height())
                    }
                    end2 = left + config.spacing + config.dotWidth
                    // After the last dot the fade-in target wraps to the first slot at x = 0.
                    if (position == count - 1) end2 = 0f
                    if (colorEvaluator != null) paint.color = colorEvaluator!!.evaluate(
                        1 - config.progress,
                        config.selectedColor,
                        config.color
                    ) as Int
                    rect[end2, 0f, endValue + end2] = config.height()
                    drawSegment(canvas, config.height(), config.height())
                }
                else -> {
                }
            }
            return
        } else if (config.animationType == 4) {
            for (i in 0 until count) {
                val selectColor = config.selectedColor
                val spacing = config.spacing
                val dotsHeight = config.height()
                val position: Int = config.selectedPosition
                val dotWidth = config.dotWidth
                val totalWidth = config.totalWidth
                if (colorEvaluator == null) colorEvaluator = ArgbEvaluator()

                // Dots before the selected one
                if (i < position) {
                    paint.color = config.color
                    // When the selection wraps from the last dot, the earlier dots slide right by
                    // the extra width (totalWidth - dotWidth) times progress.
                    val left = if (position == count - 1) {
                        (totalWidth - dotWidth) * config.progress + (i * spacing + i * dotWidth)
                    } else {
                        i * spacing + i * dotWidth
                    }
                    rect[left, 0f, dotWidth + left] = dotsHeight
                    drawSegment(canvas, dotsHeight, dotsHeight)
                }

                // Selected dot
                else if (i == position) {
                    paint.color = selectColor

                    val percent = config.progress
                    // On the last dot a wide segment ending at the row's end is drawn, and a
                    // second segment starting at x = 0 appears once percent > 0; Interpolate sizes
                    // both from percent.
                    if (position == count - 1) {
                        if (colorEvaluator != null) paint.color = colorEvaluator!!.evaluate(
                            percent,
                            selectColor,
                            config.color
                        ) as Int
                        val end = (config.spacing + dotWidth) * (count - 1).toFloat() + totalWidth
                        val start = Interpolate.interpolate(
                            totalWidth,
                            dotWidth,
                            percent,
                            end - totalWidth
                        )
                        rect[start, 0f, end] = dotsHeight
                        drawSegment(canvas, dotsHeight, dotsHeight)
                    } else if (percent < 1f) {
                        if (colorEvaluator != null) paint.color = colorEvaluator!!.evaluate(
                            percent,
                            selectColor,
                            config.color
                        ) as Int
                        val start = i * spacing + i * dotWidth
                        val end = Interpolate.interpolate(
                            1f, percent, totalWidth - dotWidth, start + dotWidth
                        )
                        rect[start, 0f, end] = dotsHeight
                        drawSegment(canvas, dotsHeight, dotsHeight)
                    }
                    if (position == count - 1) {
                        if (percent > 0f) {
                            if (colorEvaluator != null) paint.color = colorEvaluator!!.evaluate(
                                1 - percent,
                                selectColor,
                                config.color
                            ) as Int

                            val end = Interpolate.interpolate(
                                totalWidth, dotWidth, percent, dotWidth + 0f
                            )
                            rect[0f, 0f, end] = dotsHeight
                            drawSegment(canvas, dotsHeight, dotsHeight)
                        }
                    } else if (percent > 0f) {
                        if (colorEvaluator != null) paint.color =
                            colorEvaluator!!.evaluate(1 - percent, selectColor, config.color) as Int
                        // The next dot widens leftward from a fixed right edge: spacing 10,
                        // dotWidth 20, totalWidth 40, i = 0 and percent 0.5 give end 70 and start
                        // 40; at percent 1 it spans 30..70.
                        val end = spacing + totalWidth + (i * spacing + i * dotWidth + dotWidth)
                        val start = end - dotWidth - (totalWidth - dotWidth) * percent
                        rect[start, 0f, end] = dotsHeight
                        drawSegment(canvas, dotsHeight, dotsHeight)
                    }
                } else if (position + 1 == i && config.progress != 0f) {
                    // The dot right after the selected one is skipped while the selection moves
                    continue
                } else {
                    paint.color = config.color
                    // Later dots are offset by totalWidth - endValue for the wider dot before
                    // them.
                    val start = totalWidth - endValue + (i * spacing + i * endValue)
                    rect[start, 0f, endValue + start] = dotsHeight
                    drawSegment(canvas, dotsHeight, dotsHeight)
                }
            }
        } else {
            // Static layout: the selected dot is startValue wide and the rest endValue, packed
            // left to right with spacing; progress is ignored.
            var startOffset = 0f
            for (i in 0 until count) {
                val sizePx: Float = if (i == config.selectedPosition) startValue else endValue
                paint.color = if (i == config.selectedPosition) config.selectedColor else config.color

                rect[startOffset, 0f, startOffset + sizePx] = config.height()

                drawSegment(canvas, config.height(), config.height())

                // Offset for the next dot
                startOffset += sizePx + config.spacing
            }
        }
    }

    /**
     * paint passes config.height() as both arguments on every call; the bounds are in rect and the
     * color in paint.
     */
    abstract fun drawSegment(canvas: Canvas, selectedWidth: Float, height: Float)
}
