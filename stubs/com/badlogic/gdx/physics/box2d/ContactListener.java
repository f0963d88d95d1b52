// Stand-in: the 2011 libgdx Box2D API as this project calls it, a thin layer over JBox2D.
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
	void beginContact(Contact contact);

	void endContact(Contact contact);
}
