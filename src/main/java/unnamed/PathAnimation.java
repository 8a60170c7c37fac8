/*
 * Keyframe animation whose value is a point moving along each keyframe's path: progress within a
 * keyframe becomes a distance along the path, sampled with PathMeasure. A registered value
 * callback can supply the point first. The PathMeasure, the position and tangent arrays and the
 * PointF are reused across calls, so callers get the same PointF object back each time and must
 * copy it to keep a value.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathAnimation extends KeyframeAnimation {
    /**
     * Keyframe whose path is loaded in pathMeasure; setPath is skipped while calls stay on that
     * keyframe.
     */
    public PathKeyframe lastSegment;
    public final PointF pointBuffer = new PointF();
    public final float[] positionBuffer = new float[2];
    public final float[] tangentBuffer = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();

    public PathAnimation(ArrayList list) {
        super(list);
    }

    @Override
    public final Object getValue(KeyframeBase keyframe, float keyframeProgress) {
        PathKeyframe pathKeyframe = (PathKeyframe)keyframe;
        Path path = pathKeyframe.path;
        KeyframeValueCallback<PointF> callback = this.valueCallback;
        // The callback is asked only when the keyframe has an end frame; a null answer falls back
        // to path sampling.
        if (callback != null && keyframe.endFrame != null) {
            PointF overridden = callback.valueAt(pathKeyframe.startFrame, pathKeyframe.endFrame, pathKeyframe.startValue, pathKeyframe.endValue, this.getLinearProgress(), keyframeProgress, this.progress);
            if (overridden != null) {
                return overridden;
            }
        }

        if (path == null) {
            // A keyframe without a path yields its start value unchanged.
            return (PointF)keyframe.startValue;
        } else {
            PathMeasure measure = this.pathMeasure;
            if (this.lastSegment != pathKeyframe) {
                measure.setPath(path, false);
                this.lastSegment = pathKeyframe;
            }

            float length = measure.getLength();
            // Example: a path of length 200 at progress 0.25 gives distance 50; progress 1.2 gives
            // 240, past the end.
            float distance = length * keyframeProgress;
            float[] position = this.positionBuffer;
            float[] tangent = this.tangentBuffer;
            // getPosTan pins the distance to the path's range, so progress outside 0 to 1 needs
            // the offsets below.
            measure.getPosTan(distance, position, tangent);
            float x = position[0];
            float y = position[1];
            PointF point = this.pointBuffer;
            point.set(x, y);
            // Outside the path's range, extrapolate along the tangent
            if (distance < 0.0F) {
                // A negative distance moves the start point backward along the tangent by that
                // amount.
                point.offset(tangent[0] * distance, distance * tangent[1]);
                return point;
            } else {
                if (distance > length) {
                    PointF result = this.pointBuffer;
                    float tangentX = tangent[0];
                    float overshoot = distance - length;
                    // Continuing the example, 240 exceeds 200, so the end point moves by 40 times
                    // the tangent.
                    result.offset(tangentX * overshoot, tangent[1] * overshoot);
                }

                return this.pointBuffer;
            }
        }
    }
}
