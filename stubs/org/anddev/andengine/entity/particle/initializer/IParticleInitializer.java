// Stand-in for the 2011 AndEngine particles: the interface of a particle initializer.
package org.anddev.andengine.entity.particle.initializer;

public interface IParticleInitializer {
}
