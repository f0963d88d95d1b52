// Stand-in for the 2011 AndEngine particles: nothing is drawn, so this only takes its constructor arguments.
package org.anddev.andengine.entity.particle.modifier;

public class AlphaModifier implements IParticleModifier {
	public AlphaModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
	}
}
