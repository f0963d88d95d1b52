// Stand-in for the 2011 AndEngine particles: nothing is drawn, so this only takes its constructor arguments.
package org.anddev.andengine.entity.particle.emitter;

public class PointParticleEmitter {
	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
	}
}
