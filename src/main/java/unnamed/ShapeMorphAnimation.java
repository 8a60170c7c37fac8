/*
 * Keyframe animation that morphs one shape into another. getValue interpolates every control point
 * and vertex of the keyframe's start and end shapes by progress into one reused ShapeData. It then
 * runs that shape through the path modifiers and renders it into one reused Path, so each call
 * overwrites the Path returned by the previous one. When a value callback is set, the start and
 * end shapes are rendered into their own paths, and the callback's value is returned instead.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeMorphAnimation extends BaseKeyframeAnimation<Path> {
    /**
     * Reused output shape; each frame, its curve list is grown or shrunk to match the current
     * keyframe.
     */
    public final ShapeData shapeData = new ShapeData();
    public final Path morphPath = new Path();
    /**
     * Created lazily, only once a value callback is present, and reused after that.
     */
    public Path startPath, endPath;
    public ArrayList<Transformer> pathModifiers;

    public ShapeMorphAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public final Object getValue(KeyframeBase keyframe, float progress) {
        ShapeData start = (ShapeData) keyframe.startValue;
        ShapeData endValue = (ShapeData) keyframe.endValue;
        ShapeData end = endValue;
        // A keyframe with no end shape holds still on its start shape at any progress.
        if (end == null) {
            end = start;
        }
        ShapeData result = shapeData;
        ArrayList<CubicCurve> interpCurves = (ArrayList) result.curves;
        if (result.initialPoint == null) result.initialPoint = new PointF();

        // The morphed shape is closed if either input shape is closed.
        result.closed = start.closed || end.closed;
        ArrayList curves = start.curves;
        ArrayList otherCurves = end.curves;
        // Mismatched curve counts only log a warning; the morph uses the shorter count. For
        // example, shapes with 5 and 3 curves interpolate the first 3 curves and drop the other 2.
        if (curves.size() != otherCurves.size()) {
            Logger.warn("Curves must have the same number of control points. Shape 1: " + curves.size() + "\tShape 2: " + otherCurves.size());
        }
        int points = Math.min(curves.size(), otherCurves.size());
        // Resizes the reused list to exactly points entries, by appending new curves or removing
        // from the end, so the surviving entries are overwritten in place.
        if (interpCurves.size() < points) {
            for (int i = interpCurves.size(); i < points; ++i) {
                interpCurves.add(new CubicCurve());
            }
        } else if (interpCurves.size() > points) {
            for (int i = interpCurves.size() - 1; i >= points; --i) {
                interpCurves.remove(interpCurves.size() - 1);
            }
        }
        PointF startPoint = start.initialPoint;
        PointF endPoint = end.initialPoint;
        result.setInitialPoint(ColorUtils.lerp(startPoint.x, endPoint.x, progress), ColorUtils.lerp(startPoint.y, endPoint.y, progress));
        // The loop bound is the resized list size, so indexes beyond the shorter shape are never
        // read.
        for (int i = interpCurves.size() - 1; i >= 0; --i) {
            CubicCurve curve = (CubicCurve) curves.get(i);
            CubicCurve otherCurve = (CubicCurve) otherCurves.get(i);
            PointF cp1 = curve.controlPoint1;
            PointF cp2 = curve.controlPoint2;
            PointF vertex = curve.vertex;
            PointF otherCp1 = otherCurve.controlPoint1;
            PointF otherCp2 = otherCurve.controlPoint2;
            PointF otherVertex = otherCurve.vertex;
            ((CubicCurve) interpCurves.get(i)).controlPoint1.set(ColorUtils.lerp(cp1.x, otherCp1.x, progress), ColorUtils.lerp(cp1.y, otherCp1.y, progress));
            ((CubicCurve) interpCurves.get(i)).controlPoint2.set(ColorUtils.lerp(cp2.x, otherCp2.x, progress), ColorUtils.lerp(cp2.y, otherCp2.y, progress));
            ((CubicCurve) interpCurves.get(i)).vertex.set(ColorUtils.lerp(vertex.x, otherVertex.x, progress), ColorUtils.lerp(vertex.y, otherVertex.y, progress));
        }
        List list = pathModifiers;
        if (list != null) {
            // Modifiers are applied from the last to the first, each taking the previous one's
            // output.
            for (int i = list.size() - 1; i >= 0; --i) {
                result = ((Transformer) pathModifiers.get(i)).transform(result);
            }
        }
        // result may be a modifier's output rather than shapeData itself.
        ColorUtils.toPath(result, morphPath);
        if (valueCallback == null) {
            return morphPath;
        }
        if (startPath == null) {
            startPath = new Path();
            endPath = new Path();
        }
        ColorUtils.toPath(start, startPath);
        // With no end shape, endPath keeps its old contents, and startPath is passed as both ends.
        if (endValue != null) ColorUtils.toPath(endValue, endPath);
        // Passes the keyframe's start and end frames, the two paths, the linear progress, the
        // interpolated progress and the overall progress.
        return valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, startPath, endValue == null ? startPath : endPath, progress, getInterpolatedProgress(), overallProgress);
    }

    @Override
    public final boolean hasModifiers() {
        List list = pathModifiers;
        return list != null && !list.isEmpty();
    }
}
