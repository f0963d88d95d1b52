/*
 * Connects two existing bodies with a visible chain. A distance joint between the two anchor
 * points holds them at their starting separation. A separate dynamic sensor box carries the chain
 * sprite; it is sized to that length, placed at the midpoint and angled along the line between the
 * anchors. Revolute joints pin each end of the box to one of the bodies. A hook sprite is added
 * when either body's tag begins with "clown", and it is flipped by which body is higher. All three
 * joints, the sprite and its body are stored under id, and the sprite becomes a touch area.
 */
package com.sytera.clowningaroundwallpaper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.DistanceJoint;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Subclasses LiveWallpaperTemplate, and the method uses its statics (mPhysicsWorld, hd,
 * spriteSheet and the arrays) unqualified.
 */
public class Chain extends LiveWallpaperTemplate {

	public static void addChain(Body body1, Body body2, Vector2 anchor1, Vector2 anchor2, Scene scene, int id) {

		// Anchors arrive in pixels relative to each body's position and are turned into world
		// points in metres: a body at (5, 3) m with anchor (32, 0) px gives (6, 3) m.
		float anchorX1 = body1.getPosition().x + (anchor1.x / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		float anchorY1 = body1.getPosition().y + (anchor1.y / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		Vector2 jointAnchor1 = new Vector2(anchorX1, anchorY1);

		float anchorX2 = body2.getPosition().x + (anchor2.x / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		float anchorY2 = body2.getPosition().y + (anchor2.y / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		Vector2 jointAnchor2 = new Vector2(anchorX2, anchorY2);

		DistanceJointDef jointDef;
		DistanceJoint joint;

		jointDef = new DistanceJointDef();

		jointDef.initialize(body1, body2, jointAnchor1, jointAnchor2);

		jointDef.collideConnected = false;
		// The joint length is the distance between the two world anchors at this moment.
		// collideConnected false stops the two joined bodies from colliding with each other.
		joint = (DistanceJoint) mPhysicsWorld.createJoint(jointDef);
		// The region is cloned so that changing its height does not resize the shared region used
		// by other chains.
		TextureRegion chainer = mChainFaceTextureRegion.clone();

		// Texture height in pixels comes from the joint length. At 3 m, hd gives 192 px, which the
		// 0.5 scale below draws at 96 px, the same as non-hd's 3 × 32.
		if (hd == true) {
			chainer.setHeight((int) (joint.getLength() * 64));
		} else {
			chainer.setHeight((int) (joint.getLength() * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT));
		}
		// The sum of both anchors times 16 equals their midpoint times 32, so x, y is the midpoint
		// in pixels: anchors at x 2 m and 4 m give 96 px, which is 3 m.
		float x = ((body1.getPosition().x + (anchor1.x / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT) + (body2.getPosition().x + (anchor2.x / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT))) * 16);
		float y = ((body1.getPosition().y + (anchor1.y / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT) + (body2.getPosition().y + (anchor2.y / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT))) * 16);

		Sprite chainFace = new Sprite(x, y, chainer);
		if (hd == true) {
			chainFace.setScale(0.5f);
		}
		// Density 1, elasticity 0.3, friction 0.5. As a sensor, the box reports contacts but never
		// pushes other bodies.
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.3f, 0.5f);
		objectFixtureDef.isSensor = true;

		Body chainBody = PhysicsFactory.createBoxBody(mPhysicsWorld, chainFace, BodyDef.BodyType.DynamicBody, objectFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(chainFace, chainBody, true, true));
		chainBody.setUserData("chain");

		scene.attachChild(chainFace);
		chainFace.setZIndex(0);
		// Converts back to metres so the body sits exactly on the midpoint, overriding wherever
		// createBoxBody put it.
		x = x / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		y = y / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		Vector2 vectors = new Vector2(x, y);
		chainBody.setTransform(vectors, 0);
		// Uses the x difference anchor1 − anchor2 and the y difference anchor2 − anchor1. The body
		// angle π/2 − ang makes the texture's height run along the chain. Anchor1 straight above
		// anchor2 gives ang π/2 and angle 0, so the chain hangs vertically. Anchor1 to the right
		// at equal height gives ang 0 and angle π/2. The ×32 factors cancel inside atan2.
		float angX = ((body1.getPosition().x + (anchor1.x / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT) - (body2.getPosition().x + (anchor2.x / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT))) * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		float angY = ((body2.getPosition().y + (anchor2.y / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT) - (body1.getPosition().y + (anchor1.y / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT))) * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		float ang = (float) Math.atan2(angY, angX);
		chainBody.setTransform(chainBody.getPosition(), ((float) Math.PI / 2) - ang);
		RevoluteJointDef jointDef2 = new RevoluteJointDef();

		Vector2 chainHeader = new Vector2(body1.getPosition().x + (anchor1.x / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), body1.getPosition().y + (anchor1.y / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT));

		// add in some logic to see which one of the bodies is a clown. Then we know if the clown is hooked on the top or bottom.
		if (body1.getPosition().y < body2.getPosition().y && !(body1.getUserData().toString() == null)) {
			// Each test needs getUserData() to be a non-null String. When the clown body is the
			// higher one (smaller y), the hook goes 45 px short of the sprite's height, unrotated.
			// When the clown is lower, the hook goes at 45 px minus the height, rotated 180°.
			// Equal y adds no hook.
			if (((String)body1.getUserData()).startsWith("clown")) {
				float hookY=chainFace.getHeight()-45;

				TextureRegion textureRegion=spriteSheet.getTextureRegion("hook");
				Sprite hook=new Sprite(1, hookY, textureRegion);
				chainFace.attachChild(hook);

			}
		}

		if (body1.getPosition().y > body2.getPosition().y && !(body1.getUserData().toString() == null)) {
			if (((String)body1.getUserData()).startsWith("clown")) {
				float hookY=-chainFace.getHeight()+45;

				TextureRegion textureRegion=spriteSheet.getTextureRegion("hook");
				Sprite hook=new Sprite(1, hookY, textureRegion);
				hook.setRotation(180);
				chainFace.attachChild(hook);

			}
		}
		if (body2.getPosition().y < body1.getPosition().y && !(body2.getUserData().toString() == null)) {
			if (((String)body2.getUserData()).startsWith("clown")) {
				float hookY=chainFace.getHeight()-45;

				TextureRegion textureRegion=spriteSheet.getTextureRegion("hook");
				Sprite hook=new Sprite(1, hookY, textureRegion);
				chainFace.attachChild(hook);

			}
		}

		if (body2.getPosition().y > body1.getPosition().y && !(body2.getUserData().toString() == null)) {
			if (((String)body2.getUserData()).startsWith("clown")) {
				float hookY=-chainFace.getHeight()+45;
				TextureRegion textureRegion=spriteSheet.getTextureRegion("hook");
				Sprite hook=new Sprite(1, hookY, textureRegion);
				hook.setRotation(180);
				chainFace.attachChild(hook);
			}
		}
		// Pins the chain body to body1 at anchor1's world point, so the box swings about that end.
		jointDef2.initialize(body1, chainBody, chainHeader);

		jointDef2.collideConnected = false;
		RevoluteJoint joint2 = (RevoluteJoint) mPhysicsWorld.createJoint(jointDef2);
		RevoluteJointDef jointDef3 = new RevoluteJointDef();

		Vector2 chainBaser = new Vector2(body2.getPosition().x + (anchor2.x / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), body2.getPosition().y + (anchor2.y / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT));
		// The second pin is at anchor2's world point on body2. With both pins and the distance
		// joint, the box stays strung between the two bodies.
		jointDef3.initialize(body2, chainBody, chainBaser);
		jointDef3.collideConnected = false;
		RevoluteJoint joint3 = (RevoluteJoint) mPhysicsWorld.createJoint(jointDef3);

		// Stored under id: jointArray holds the distance joint, and jointArray2[id] holds the two
		// pins in the order body1 then body2.
		LiveWallpaperTemplate.jointArray[id] = joint;
		LiveWallpaperTemplate.jointArray2[id][0] = joint2;
		LiveWallpaperTemplate.jointArray2[id][1] = joint3;
		chainArray[id] = chainFace;
		chainBodyArray[id] = chainBody;
		scene.registerTouchArea(chainFace);
	}
}
