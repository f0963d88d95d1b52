// Stand-in for the 2011 AndEngine particles: nothing is drawn, so this only takes its constructor arguments.
package org.anddev.andengine.entity.particle.initializer;

public interface IParticleInitializer {
}
