/*
 * A PhysicsWorld whose Box2D step never exceeds a fixed length set by the steps-per-second
 * argument. Runnables and physics connectors still get the full elapsed time.
 */
package com.sytera.clowningaroundwallpaper;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class MaxStepPhysicsWorld extends PhysicsWorld
{
        private final float mStepLength;

        public MaxStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep)
        {
                super(pGravity, pAllowSleep);
                this.mStepLength = 1.0f / pStepsPerSecond;
        }
        
        public void onUpdate(final float pSecondsElapsed)
        {
                final float stepLength;
                
                // Caps long frames: at 60 steps a second the cap is about 0.0167 s, so a 0.05 s
                // frame advances the simulation only 0.0167 s.
                if(pSecondsElapsed >= this.mStepLength)
                {
                        stepLength = this.mStepLength;
                }
                else
                {
                        stepLength = pSecondsElapsed;
                }

                this.mRunnableHandler.onUpdate(pSecondsElapsed);

                this.mWorld.step(stepLength, this.mVelocityIterations, this.mPositionIterations);

                this.mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
        }
}
