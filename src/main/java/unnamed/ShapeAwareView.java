package unnamed;

/** Exposes a shape appearance model property that can be set on views. */
public interface ShapeAwareView {
  /**
   * Single abstract method, so a lambda can also implement this interface.
   */
  public void setShapeAppearanceModel(la1 shapeAppearanceModel);
}
