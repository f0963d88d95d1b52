// Stand-in for the 2011 AndEngine particle system: an entity that counts the particles it spawns at
// its rate, up to its maximum, while spawning is enabled. Nothing is drawn.
package org.anddev.andengine.entity.particle;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Counts particles as a float. Each update adds the mean of the two rates times the elapsed
 * seconds, capped at the maximum. Rates 10 and 20 over 0.5 s add 7.5. The count never falls.
 */
public class ParticleSystem extends Entity {
	private final float mRate;
	private final int mMaxParticles;
	private boolean mParticlesSpawnEnabled = true;
	private float mParticlesDue;

	public ParticleSystem(final PointParticleEmitter pEmitter, final float pMinRate, final float pMaxRate,
			final int pMaxParticles, final TextureRegion pTextureRegion) {
		this.mRate = (pMinRate + pMaxRate) / 2;
		this.mMaxParticles = pMaxParticles;
	}

	public int getParticleCount() {
		return (int) this.mParticlesDue;
	}

	public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) {
		this.mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	public void addParticleInitializer(final IParticleInitializer pParticleInitializer) {
	}

	public void addParticleModifier(final IParticleModifier pParticleModifier) {
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.mParticlesSpawnEnabled) {
			this.mParticlesDue = Math.min(this.mMaxParticles, this.mParticlesDue + this.mRate * pSecondsElapsed);
		}
	}
}
