/*
 * Shared state for indicator painters: the config, an anti-aliased paint, start and end offsets,
 * and a per-renderer cache of an index and an offset.
 */
package unnamed

import android.animation.ArgbEvaluator

abstract class BaseIndicatorRenderer(
    @JvmField
    val config: IndicatorConfig
) : CanvasPainter {
    @JvmField
    var startOffset: Float = 0f

    @JvmField
    var endOffset: Float = 0f

    @JvmField
    val paint: android.graphics.Paint = android.graphics.Paint().apply {
        isAntiAlias = true
    }

    @JvmField
    val cache: Cache = Cache()

    @JvmField
    var colorEvaluator: ArgbEvaluator? = null 

    init {
        // Only animation types 4 and 5 get a colour evaluator; for any other type it stays null,
        // so subclasses must check it before use.
        val indicatorColorMode = config.animationType 
        if (indicatorColorMode == 4 || indicatorColorMode == 5) {
            colorEvaluator = ArgbEvaluator()
        }
    }

    open val size: Int
        get() {
            // The base size is truncated toward zero and then 3 is added, so a base size of 12.7
            // gives 15.
            return config.baseSize().toInt() + (18 - 15)
        }

    inner class Cache {

        @JvmField
        var index: Int = 0

        @JvmField
        var offset: Int = 0

    }

}
