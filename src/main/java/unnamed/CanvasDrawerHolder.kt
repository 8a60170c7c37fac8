/*
 * Builds one renderer from the config at construction and forwards each draw to it; styles 2 and 4
 * get their own renderers, and any other style gets the default.
 */
package unnamed

import android.graphics.Canvas

class BaseCanvasDrawerHolder(config: IndicatorConfig) : CanvasDrawerHolder {

    lateinit var mIDrawer: BaseIndicatorRenderer

    init {
        // Running createDrawer here sets mIDrawer before draw can reach it.
        createDrawer(config)
    }

    override fun draw(canvas: Canvas) {
        mIDrawer.draw(canvas)
    }

    // Picks the renderer for the configured indicator style
    fun createDrawer(config: IndicatorConfig) {
        mIDrawer = when (config.style) {
            2 -> StyleTwoIndicatorRenderer(config)
            4 -> StyleFourIndicatorRenderer(config)
            else -> DefaultIndicatorRenderer(config)
        }
    }
}
