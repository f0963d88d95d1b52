// Stand-in for the 2011 AndEngine particles: the interface of a particle modifier.
package org.anddev.andengine.entity.particle.modifier;

public interface IParticleModifier {
}
