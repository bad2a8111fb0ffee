/*
 * Implemented by objects that can take a ShapeAppearanceModel to apply.
 */
package unnamed;

public interface ShapeAppearanceAware {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
