/*
 * Edge treatment whose stored size, lowered by 0.001 on construction, sets the dimensions of a
 * peak drawn as three path points.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class PointedEdgeTreatment extends ShapeEdgeTreatment {
    public final float size;

    public PointedEdgeTreatment(float size) {
        this.size = size - 0.001f;
    }

    // Draws a pointed bump centred on the edge.
    @Override
    public final void drawEdge(float length, float center, float interpolation, @NonNull EdgePath path) {
        double d = this.size;
        // With size 10, halfSide and rise both come to about 7.07. The tip then sits at y ≈ -4.14
        // and both base points at y ≈ 2.93, so each side slopes at 45 degrees and the tip forms a
        // right angle.
        float halfSide = (float) ((Math.sqrt(2.0d) * d) / 2.0d);
        float rise = (float) Math.sqrt(Math.pow(d, 2.0d) - Math.pow(halfSide, 2.0d));
        path.start(center - halfSide, (float) (-((Math.sqrt(2.0d) * d) - d)) + rise, 270.0f, 0.0f);
        path.lineTo(center, (float) (-((Math.sqrt(2.0d) * d) - d)));
        path.lineTo(halfSide + center, (float) (-((Math.sqrt(2.0d) * d) - d)) + rise);
    }
}
