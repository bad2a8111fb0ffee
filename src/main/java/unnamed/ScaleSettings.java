/*
 * Mutable set of transform values: scale starts at 1, camera distance at 8, and the start time at
 * OriginDefaults.defaultOrigin.
 */
package unnamed;

public final class ScaleSettings {
    public float rotation;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public long startTime;
    public float translateX;
    public float translateY;
    public float cameraDistance = 8.0f;


    public ScaleSettings() {
        int i = OriginDefaults.defaultIndex;
        this.startTime = OriginDefaults.defaultOrigin;
    }
}
