/*
 * Interpolates a 2D point between a keyframe's start and end values, and lets an attached value
 * callback replace the result. Otherwise x and y are interpolated separately with MiscMath.lerp
 * and written into one point that the animation reuses.
 */
package unnamed;

import java.util.List;

public final class PointKeyframeAnimation extends KeyframeAnimationBase {

    /**
     * Reused for every interpolated result, so a point returned earlier is overwritten by the next
     * call.
     */
    public final MutablePoint pointBuffer = new MutablePoint();

    public PointKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public final Object interpolateValue(AnimKeyframe keyframe, float progress) {
        Object startValue = keyframe.startValue;
        // A missing start or end value is reported and yields null instead of a point.
        if (startValue == null) {
            CoroutineErrors.report("Missing values for keyframe.");
            return null;
        }
        Object endValue = keyframe.endValue;
        if (endValue == null) {
            CoroutineErrors.report("Missing values for keyframe.");
            return null;
        }
        MutablePoint startPoint = (MutablePoint) startValue;
        MutablePoint endPoint = (MutablePoint) endValue;
        ValueCallbackHolder valueCallback = this.valueCallback;
        if (valueCallback != null) {
            MutablePoint callbackPoint = (MutablePoint) valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint, progress, getInterpolatedProgress(), animationProgress);
            // A null from the callback means no override, so the computed interpolation is used.
            if (callbackPoint != null) {
                return callbackPoint;
            }
        }
        float startX = startPoint.x;
        float endX = endPoint.x;
        float x = MiscMath.lerp(startX, endX, progress);
        float startY = startPoint.y;
        float endY = endPoint.y;
        float y = MiscMath.lerp(startY, endY, progress);
        MutablePoint point = this.pointBuffer;
        point.x = x;
        point.y = y;
        return point;
    }
}
