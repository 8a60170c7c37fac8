/*
 * Produces float values for a keyframe animation from a keyframe's start value, end value and a
 * progress. A registered value callback can supply the result. Otherwise the boxed start and end
 * are unboxed once, cached on the keyframe and passed to Interpolation.lerp. getCurrentValue runs
 * this for the keyframe list's current keyframe at the interpolated progress.
 */
package unnamed;

import java.util.List;

public final class FloatValueAnimation extends TypedKeyframeAnimation {
    @Override
    public final Object getValue(KeyframeBase keyframeBase, float f) {
        return interpolateValue(keyframeBase, f);
    }

    public final float getCurrentValue() {
        return interpolateValue(this.keyframes.getCurrentKeyframe(), getInterpolatedProgress());
    }

    public final float interpolateValue(KeyframeBase<Float> keyframe, float keyframeProgress) {
        Float callbackValue;
        Object startObject = keyframe.startValue;
        Float startValue = (Float) keyframe.startValue;
        // A keyframe missing either value is reported through ErrorReporter and yields 0 instead
        // of throwing.
        if (startObject == null || keyframe.endValue == null) {
            ErrorReporter.report("Missing values for keyframe.");
            return 0.0f;
        }
        // The callback receives both frames, both raw values, the keyframe progress, the linear
        // progress and the overall progress. A null return from it falls through to normal
        // interpolation.
        if (this.valueCallback != null && (callbackValue = (Float) this.valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, startValue, keyframe.endValue, keyframeProgress, getLinearProgress(), this.progress)) != null) {
            return callbackValue.floatValue();
        }
        // -3987645.8f marks a cached float value that has not been filled yet.
        if (keyframe.startValueFloat == -3987645.8f) {
            keyframe.startValueFloat = startValue.floatValue();
        }
        float start = keyframe.startValueFloat;
        if (keyframe.endValueFloat == -3987645.8f) {
            keyframe.endValueFloat = ((Float) keyframe.endValue).floatValue();
        }
        return Interpolation.lerp(start, keyframe.endValueFloat, keyframeProgress);
    }

    public FloatValueAnimation() {
        super(null);
        throw null;
    }

    public FloatValueAnimation(List list) {
        super(list);
    }
}
