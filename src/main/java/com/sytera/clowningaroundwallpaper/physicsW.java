package com.sytera.clowningaroundwallpaper;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class physicsW extends PhysicsWorld{


	public physicsW(Vector2 pGravity, boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
	}
	
	/**
	 * Each update advances the world exactly 1/60 s. At 30 fps the simulation therefore runs at
	 * half speed.
	 */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		/* Run all the runnables handed to us by third parties. */
		this.mRunnableHandler.onUpdate(pSecondsElapsed);

		/* Step the world with a fixed time-step instead of the elapsed time. */
		this.mWorld.step(1 / 60.0f, this.mVelocityIterations, this.mPositionIterations);

		// Runs after the step, so the sprites show the new body positions.
		this.mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}
	
}
