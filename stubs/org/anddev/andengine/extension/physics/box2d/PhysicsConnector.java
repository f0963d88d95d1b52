// Stand-in for the 2011 AndEngine physics extension: puts a shape's centre on its body and turns it
// to the body's angle.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

/**
 * Unlike AndEngine's, this stub does not implement IUpdateHandler. Each onUpdate sets the shape so
 * that its centre sits on the body's position times the default ratio, and turns it to the body's
 * angle in degrees.
 */
public class PhysicsConnector {
	private final Shape mShape;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(final Shape pShape, final Body pBody, final boolean pUpdatePosition,
			final boolean pUpdateRotation) {
		this.mShape = pShape;
		this.mBody = pBody;
		this.mUpdatePosition = pUpdatePosition;
		this.mUpdateRotation = pUpdateRotation;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (this.mUpdatePosition) {
			final Vector2 position = this.mBody.getPosition();
			this.mShape.setPosition(position.x * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT
					- this.mShape.getWidth() / 2, position.y * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT
					- this.mShape.getHeight() / 2);
		}
		if (this.mUpdateRotation) {
			this.mShape.setRotation((float) Math.toDegrees(this.mBody.getAngle()));
		}
	}
}
