/*
 * Builds and caches an Android Path for a star or polygon shape whose point count, position,
 * rotation, radii and roundness are keyframe animations. The constructor creates those animations
 * from the shape model, hands them to the layer and listens to each one, so any value change
 * clears the cache and invalidates the drawable. getPath rebuilds the outline only while the cache
 * is invalid: it dispatches to the star or polygon builder, closes the path, applies the
 * simultaneous trim paths collected by setContents, and marks the result valid. Value callbacks
 * let callers override single animated properties.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the path of a star or polygon shape from its animated properties.
 */
public final class PolystarContent implements PathContent, BaseKeyframeAnimation.AnimationListener,
    KeyPathElement {

  /**
   * Cached outline returned by getPath; it is reset and rebuilt in place, so a caller holding this
   * object sees later rebuilds.
   */
  public final Path path = new Path();
  /**
   * tempPath, pathMeasure and posTan are reused across calls and serve only the last rounded
   * polygon curve, whose end point is found by measuring a single cubic segment.
   */
  public final Path tempPath = new Path();
  public final PathMeasure pathMeasure = new PathMeasure();
  public final float[] posTan = new float[2];

  public final String shapeName;
  /**
   * Raw shape type; the constructor creates inner radius and inner roundness animations only when
   * it is 1, while getPath maps it through PolystarTypes.typeOf.
   */
  public final int type;
  public final FloatAnimation outerRadiusAnimation;
  @Nullable
  public final FloatAnimation innerRadiusAnimation;
  public final BaseKeyframeAnimation<?, PointF> positionAnimation;
  public final FloatAnimation outerRoundnessAnimation;
  /**
   * Null, like innerRadiusAnimation, unless type is 1.
   */
  @Nullable
  public final FloatAnimation innerRoundednessAnimation;
  public final FloatAnimation rotationAnimation;
  public final FloatAnimation pointsAnimation;
  public final PathModifiers pathModifiers = new PathModifiers();
  /**
   * False after any animated value or registered trim path changes; getPath rebuilds only while it
   * is false.
   */
  public boolean pathValid;

  public final boolean hidden;
  public final boolean reversed;
  public final LottieDrawable lottieDrawable;

  /**
   * Each animation is passed to the layer through addAnimation, and this object is added as its
   * listener so onValueChanged fires on changes; the inner radius and roundness pair is created,
   * added and listened to only when type is 1.
   */
  public PolystarContent(LottieDrawable lottieDrawable, BaseLayer layer, PolystarShape polystarShape) {
    this.lottieDrawable = lottieDrawable;
    shapeName = polystarShape.name;
    type = polystarShape.type;
    hidden = polystarShape.hidden;
    reversed = polystarShape.reversed;
    pointsAnimation = polystarShape.points.createAnimation();
    positionAnimation = polystarShape.position.createAnimation();
    rotationAnimation = polystarShape.rotation.createAnimation();
    outerRadiusAnimation = polystarShape.outerRadius.createAnimation();
    outerRoundnessAnimation = polystarShape.outerRoundedness.createAnimation();
    if (type == 1) {
      innerRadiusAnimation = polystarShape.innerRadius.createAnimation();
      innerRoundednessAnimation = polystarShape.innerRoundedness.createAnimation();
    } else {
      innerRadiusAnimation = null;
      innerRoundednessAnimation = null;
    }
    layer.addAnimation(pointsAnimation);
    layer.addAnimation(positionAnimation);
    layer.addAnimation(rotationAnimation);
    layer.addAnimation(outerRadiusAnimation);
    layer.addAnimation(outerRoundnessAnimation);
    if (type == 1) {
      layer.addAnimation(innerRadiusAnimation);
      layer.addAnimation(innerRoundednessAnimation);
    }
    pointsAnimation.addUpdateListener(this);
    positionAnimation.addUpdateListener(this);
    rotationAnimation.addUpdateListener(this);
    outerRadiusAnimation.addUpdateListener(this);
    outerRoundnessAnimation.addUpdateListener(this);
    if (type == 1) {
      innerRadiusAnimation.addUpdateListener(this);
      innerRoundednessAnimation.addUpdateListener(this);
    }
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator,
      KeyPath currentPartialKeyPath) {
    // Key path matching is delegated to a shared helper that receives this content as the element
    // to match.
    ColorUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public Path getPath() {
    // The cached path is reused until onValueChanged clears pathValid.
    if (pathValid) {
      return path;
    }
    // Reset comes before the hidden check, so a hidden shape yields an empty path that is also
    // cached.
    path.reset();

    if (hidden) {
      pathValid = true;
      return path;
    }

    // 0 is a star, 1 is a polygon.
    switch (PolystarTypes.typeOf(type)) {
      case 0:
        createStarPath();
        break;
      case 1:
        createPolygonPath();
        break;
      default:
        break;
    }

    path.close();

    // Trim paths run on the outline after it is closed and before the cache is marked valid.
    pathModifiers.apply(path);

    pathValid = true;
    return path;
  }

  /**
   * Walks alternating outer and inner vertices around the origin, joining them with straight
   * lines, or with cubic curves when either roundness is nonzero, then moves the whole star to the
   * animated position. For 5 points each vertex step is 72 degrees, each half step is 36, and
   * ceil(5) * 2 = 10 segments follow the starting outer point.
   */
  private void createStarPath() {
    float points = pointsAnimation.getValue();
    // Start the angle at the top instead of from the right.
    double currentAngle = Math.toRadians(
        (rotationAnimation != null ? rotationAnimation.getValue() : 0.0) - 90.0);
    double numPointsD = points;
    float anglePerVertex = (float) ((2f * Math.PI) / numPointsD);
    // Negating the step makes the walk run in the opposite angular direction.
    if (reversed) {
      anglePerVertex *= -1;
    }
    float halfAnglePerVertex = anglePerVertex / 2f;
    float partialPointRadius = 0;
    // Fractional part of the point count. For 5.5 points the step is 360 / 5.5 ≈ 65.5 degrees, so
    // the start angle shifts by about 32.7 * 0.5 ≈ 16.4 degrees.
    float partialPointAmount = points - (int) points;
    if (partialPointAmount != 0) {
      currentAngle += halfAnglePerVertex * (1f - partialPointAmount);
    }

    float outerRadius = this.outerRadiusAnimation.getValue();
    float innerRadius = this.innerRadiusAnimation.getValue();
    // Roundness values are percentages, so 50 becomes 0.5; a missing animation counts as no
    // rounding.
    float innerRoundedness = innerRoundednessAnimation != null
        ? innerRoundednessAnimation.getValue() / 100f
        : 0f;
    float outerRoundedness = outerRoundnessAnimation != null
        ? outerRoundnessAnimation.getValue() / 100f
        : 0f;
    float x;
    float y;
    float previousX;
    float previousY;
    // With a fractional count the path starts on a partial point whose radius comes from
    // FloatMath.scaledDifference of the two radii and the fraction, and the first step covers only
    // the fractional share of a half step.
    if (partialPointAmount != 0) {
      partialPointRadius =
          FloatMath.scaledDifference(outerRadius, innerRadius, partialPointAmount, innerRadius);

      x = (float) (partialPointRadius * Math.cos(currentAngle));
      y = (float) (partialPointRadius * Math.sin(currentAngle));
      path.moveTo(x, y);
      currentAngle += (anglePerVertex * partialPointAmount / 2f);
    } else {
      x = (float) (outerRadius * Math.cos(currentAngle));
      y = (float) (outerRadius * Math.sin(currentAngle));
      path.moveTo(x, y);
      currentAngle += halfAnglePerVertex;
    }
    // Two segments per whole or partial point; 5.5 points give ceil(5.5) * 2 = 12 segments.
    double numPoints = Math.ceil(numPointsD) * 2.0;

    // Starts false because the vertex after the starting point lies on the inner radius; it flips
    // after every segment.
    boolean longSegment = false;
    double angleFromCenter;
    for (int i = 0; i < numPoints; i++) {
      float radius = longSegment ? outerRadius : innerRadius;
      angleFromCenter = halfAnglePerVertex;
      // In the partial case the second-to-last step shrinks to the fractional angle, and the last
      // vertex uses the partial point radius instead of an outer one.
      if (partialPointRadius != 0 && i == numPoints - 2) {
        angleFromCenter = anglePerVertex * partialPointAmount / 2f;
      }
      if (partialPointRadius != 0 && i == numPoints - 1) {
        radius = partialPointRadius;
      }
      previousX = x;
      previousY = y;
      x = (float) (radius * Math.cos(currentAngle));
      y = (float) (radius * Math.sin(currentAngle));
      if (innerRoundedness == 0 && outerRoundedness == 0) {
        path.lineTo(x, y);
      } else {
        // Subtracting 90 degrees from each vertex's polar angle gives a unit direction
        // perpendicular to its radius, which orients the cubic's control handles.
        double previousPtAngle = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
        float previousOuterX = (float) Math.cos(previousPtAngle);
        float previousOuterY = (float) Math.sin(previousPtAngle);

        double angle = (float) (Math.atan2(y, x) - Math.PI / 2f);
        float outerX = (float) Math.cos(angle);
        float outerY = (float) Math.sin(angle);

        // Each handle length scales with the radius and roundness of the vertex it leaves or
        // reaches, times the same fixed factor for both.
        float innerWeight = (longSegment ? innerRadius : outerRadius)
            * (longSegment ? innerRoundedness : outerRoundedness) * .47829f;
        float inPtX = previousOuterX * innerWeight;
        float inPtY = previousOuterY * innerWeight;

        float outerWeight = (longSegment ? outerRadius : innerRadius)
            * (longSegment ? outerRoundedness : innerRoundedness) * .47829f;
        float outPtX = outerX * outerWeight;
        float outPtY = outerY * outerWeight;

        // With a fractional count the first incoming handle and the last outgoing handle are
        // scaled by the fraction, so the curves next to the partial point are shortened.
        if (partialPointAmount != 0) {
          if (i == 0) {
            inPtX *= partialPointAmount;
            inPtY *= partialPointAmount;
          } else if (i == numPoints - 1) {
            outPtX *= partialPointAmount;
            outPtY *= partialPointAmount;
          }
        }

        path.cubicTo(previousX - inPtX, previousY - inPtY, x + outPtX, y + outPtY, x, y);
      }

      currentAngle += angleFromCenter;
      longSegment = !longSegment;
    }

    // Vertices were computed around the origin; the offset moves the star to the animated
    // position.
    PointF position = positionAnimation.getValue();
    path.offset(position.x, position.y);
    path.close();
  }

  /**
   * Places floor(points) vertices evenly on a circle of the outer radius, starting at the top plus
   * rotation, joins them with lines or rounded cubics, then offsets them to the animated position.
   * For 6 points the step is 60 degrees and the loop runs 6 times, so the last vertex lands a full
   * turn from the start, on the start point.
   */
  private void createPolygonPath() {
    int points = (int) Math.floor(pointsAnimation.getValue());
    // Start the angle at the top instead of from the right.
    double currentAngle = Math.toRadians(
        (rotationAnimation != null ? rotationAnimation.getValue() : 0.0) - 90.0);
    // Doesn't support partial points.
    double anglePerPoint = (float) ((2 * Math.PI) / points);
    // Only outer roundness and outer radius apply to polygons; the inner animations are never read
    // here.
    float roundedness = outerRoundnessAnimation.getValue() / 100f;
    float radius = outerRadiusAnimation.getValue();
    float x = (float) (radius * Math.cos(currentAngle));
    float y = (float) (radius * Math.sin(currentAngle));
    path.moveTo(x, y);
    double numPoints = Math.ceil(points);
    currentAngle += anglePerPoint;

    for (int i = 0; i < numPoints; i++) {
      float previousX = x;
      float previousY = y;
      x = (float) (radius * Math.cos(currentAngle));
      y = (float) (radius * Math.sin(currentAngle));

      if (roundedness != 0) {
        double previousPtAngle = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
        float previousOuterX = (float) Math.cos(previousPtAngle);
        float previousOuterY = (float) Math.sin(previousPtAngle);

        double angle = (float) (Math.atan2(y, x) - Math.PI / 2f);
        float outerX = (float) Math.cos(angle);
        float outerY = (float) Math.sin(angle);

        // Both handles use a quarter of radius times roundness, so every vertex is rounded the
        // same way.
        float innerWeight = radius * roundedness * .25f;
        float inPtX = previousOuterX * innerWeight;
        float inPtY = previousOuterY * innerWeight;

        float outerWeight = radius * roundedness * .25f;
        float outPtX = outerX * outerWeight;
        float outPtY = outerY * outerWeight;

        // On this pass x and y coincide with the start point; the curve ends at 99.99% of the
        // measured segment length, and the later close() joins the tiny remaining gap.
        if (i == numPoints - 1) {
          // The last curve stops just short of its end point.
          tempPath.reset();
          tempPath.moveTo(previousX, previousY);
          tempPath.cubicTo(previousX - inPtX, previousY - inPtY, x + outPtX, y + outPtY, x, y);

          pathMeasure.setPath(tempPath, false);
          float tangentLength = pathMeasure.getLength() * .9999f;
          pathMeasure.getPosTan(tangentLength, posTan, null);
          path.cubicTo(
              previousX - inPtX, previousY - inPtY, x + outPtX, y + outPtY,
              posTan[0], posTan[1]);
        } else {
          path.cubicTo(
              previousX - inPtX, previousY - inPtY, x + outPtX, y + outPtY,
              x, y);
        }
        currentAngle += anglePerPoint;
      } else {
        // Without rounding the last vertex is the start point, so no line is added here and
        // close() supplies that edge.
        if (i != numPoints - 1) {
          path.lineTo(x, y);
          currentAngle += anglePerPoint;
        }
      }
    }

    PointF position = positionAnimation.getValue();
    path.offset(position.x, position.y);
    path.close();
  }

  @Override
  public void onValueChanged() {
    // Called by every registered animation and simultaneous trim path; clearing the flag forces
    // the next getPath to rebuild, and invalidateSelf asks the drawable to redraw.
    pathValid = false;
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    // Only trim paths of type SIMULTANEOUSLY that come before this shape are collected, and each
    // one gets this object as a listener so trim changes also rebuild the path; contentsAfter is
    // not read.
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      if (content instanceof TrimPathContent) {
        TrimPathContent trimPath = (TrimPathContent) content;
        if (trimPath.type == TrimPathShape.Type.SIMULTANEOUSLY) {
          pathModifiers.trimPaths.add(trimPath);
          trimPath.addListener(this);
        }
      }
    }
  }

  @Override
  public String getName() {
    return shapeName;
  }

  @Override
  public void addValueCallback(@Nullable LottieValueCallback callback, Object property) {
    // Properties are matched by reference identity. An inner property is ignored while its
    // animation is null, as is any property not listed, and the callback is passed through as
    // given, null included.
    if (property == LottieProperty.POLYSTAR_POINTS) {
      pointsAnimation.setValueCallback(callback);
    } else if (property == LottieProperty.POLYSTAR_ROTATION) {
      rotationAnimation.setValueCallback(callback);
    } else if (property == LottieProperty.POSITION) {
      positionAnimation.setValueCallback(callback);
    } else if (property == LottieProperty.POLYSTAR_INNER_RADIUS && innerRadiusAnimation != null) {
      innerRadiusAnimation.setValueCallback(callback);
    } else if (property == LottieProperty.POLYSTAR_OUTER_RADIUS) {
      outerRadiusAnimation.setValueCallback(callback);
    } else if (property == LottieProperty.POLYSTAR_INNER_ROUNDEDNESS
        && innerRoundednessAnimation != null) {
      innerRoundednessAnimation.setValueCallback(callback);
    } else if (property == LottieProperty.POLYSTAR_OUTER_ROUNDEDNESS) {
      outerRoundnessAnimation.setValueCallback(callback);
    }
  }
}
