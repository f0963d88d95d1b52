/*
 * A single callback through which an implementer receives the six values of a scroll-offset
 * change.
 */
package com.sytera.clowningaroundwallpaper;

public interface IOffsetsChanged {
    public void offsetsChanged(float xOffset, float yOffset,
                               float xOffsetStep, float yOffsetStep,
                               int xPixelOffset, int yPixelOffset);
}
