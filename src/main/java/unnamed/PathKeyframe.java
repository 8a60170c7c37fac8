/*
 * A point keyframe that also carries a Path from its start point to its end point. The constructor
 * copies the wrapped keyframe's values, interpolators and frame range into the base class, then
 * calls createPath.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public final class PathKeyframe extends KeyframeBase<PointF> {
   @Nullable
   public Path path;
   public final KeyframeBase<PointF> keyframe;

   public PathKeyframe(AnimationComposition composition, KeyframeBase<PointF> keyframe) {
      super(composition, (PointF)keyframe.startValue, (PointF)keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
      this.keyframe = keyframe;
      this.createPath();
   }

   public final void createPath() {
      PointF endPoint = (PointF)this.endValue;
      PointF startPoint = (PointF)this.startValue;
      // When both points exist but are equal, no path is built, and path keeps its earlier value,
      // which is null right after construction.
      boolean hasSamePoints = this.endValue != null && this.startValue != null && startPoint.equals(endPoint.x, endPoint.y);
      if (this.startValue != null && this.endValue != null && !hasSamePoints) {
         KeyframeBase<PointF> keyframe = this.keyframe;
         PointF inTangent = keyframe.inTangent;
         PointF outTangent = keyframe.outTangent;
         Matrix matrix = PathUtils.tempMatrix;
         Path path = new Path();
         path.moveTo(startPoint.x, startPoint.y);
         // A cubic curve is used only when both tangents exist and at least one has non-zero
         // length. The control points are offsets from the two ends: start (0,0) with inTangent
         // (10,0) gives a first control point at (10,0). In every other case a straight line is
         // drawn.
         if (inTangent != null && outTangent != null && (inTangent.length() != 0.0F || outTangent.length() != 0.0F)) {
            path.cubicTo(startPoint.x + inTangent.x, startPoint.y + inTangent.y, endPoint.x + outTangent.x, endPoint.y + outTangent.y, endPoint.x, endPoint.y);
         } else {
            path.lineTo(endPoint.x, endPoint.y);
         }
         this.path = path;
      }
   }
}
