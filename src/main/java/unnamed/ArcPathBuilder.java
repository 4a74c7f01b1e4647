/*
 * Records a path as line nodes, with a parallel list of turn and segment arcs, while tracking the
 * current point and heading in degrees. lineTo records the turn into each new segment before
 * moving the point, and applyTo replays only the line nodes.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class ArcPathBuilder {
  public final ArrayList nodes = new ArrayList();
  public final ArrayList arcs = new ArrayList();
  public float radius;
  public float currentAngle;
  public float endAngle;
  public float currentY;
  public float currentX;

  /**
   * Starts at radius 0, so the current point is the origin, with heading 270 and end angle 270.
   */
  public ArcPathBuilder() {
      this.reset(0.0F, 270.0F, 0.0F);
  }

  public final void rotateTo(float angle) {
      if (this.currentAngle != angle) {
          // Only turns of at most 180 degrees clockwise are recorded. Larger ones are skipped and
          // leave the heading unchanged. Example: from 270 to 90 gives (90 - 270 + 360) % 360 =
          // 180, which is recorded; from 10 to 350 gives 340, which is skipped.
          float sweep = (angle - this.currentAngle + 360.0F) % 360.0F;
          if (!(sweep > 180.0F)) {
              float x = this.currentX;
              float y = this.currentY;
              // The bounds collapse to the current point.
              ArcBounds bounds = new ArcBounds(x, y, x, y);
              bounds.startAngle = this.currentAngle;
              bounds.sweepAngle = sweep;
              ArcSegment segment = new ArcSegment(bounds);
              this.arcs.add(segment);
              this.currentAngle = angle;
          }
      }
  }

  public final void applyTo(Matrix matrix, Path path) {
      int index = 0;

      for(int size = this.nodes.size(); index < size; ++index) {
          PathNode node = (PathNode)this.nodes.get(index);
          node.apply(matrix, path);
      }

  }

  public final void lineTo(float x, float y) {
      LinePathNode lineNode = new LinePathNode();
      lineNode.x = x;
      lineNode.y = y;
      this.nodes.add(lineNode);
      // Built before currentX and currentY change, so it sees the segment's previous start point.
      ArcPathNode arcNode = new ArcPathNode(lineNode, this.currentX, this.currentY);
      float startAngle = arcNode.getAngle() + 270.0F;
      float endAngle = arcNode.getAngle() + 270.0F;
      // The turn into the segment is added to arcs ahead of the segment itself.
      this.rotateTo(startAngle);
      this.arcs.add(arcNode);
      this.currentAngle = endAngle;
      this.currentX = x;
      this.currentY = y;
  }

  public final void reset(float radius, float startAngle, float sweepAngle) {
      this.radius = radius;
      this.currentX = 0.0F;
      this.currentY = radius;
      this.currentAngle = startAngle;
      this.endAngle = (startAngle + sweepAngle) % 360.0F;
      this.nodes.clear();
      this.arcs.clear();
  }
}
