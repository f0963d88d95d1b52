/*
 * Builds one seesaw. The plank sprite carries mirrored end caps and a pivot as children. A dynamic
 * box body for the plank and a static circle body for the pivot are both placed at the start point
 * and joined there by a revolute joint, so the plank tips about that point. Only the plank has a
 * physics connector, so the pivot image moves with the plank.
 */
package com.sytera.clowningaroundwallpaper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Seesaw {

	public static void addSeesaw(Scene scene, int id, int width, int height, float startX, float startY, float rotation){


		TextureRegion clone;
		
		clone = LiveWallpaperTemplate.mSeesawTextureRegion.clone();
		
		if (LiveWallpaperTemplate.hd) {
			clone.setWidth(width * 2);
		}else {
			clone.setWidth(width);
		}

		final Sprite seesaw = new Sprite(startX, startY, clone);
		
		final TextureRegion myEndLeft = LiveWallpaperTemplate.spriteSheet.getTextureRegion("end").clone();
		final TextureRegion myEndRight = LiveWallpaperTemplate.spriteSheet.getTextureRegion("end").clone();
		// The right cap reuses the same region mirrored, so one image serves both ends.
		myEndRight.setFlippedHorizontal(true);
		final Sprite right = new Sprite(seesaw.getWidth()/2, 0.0f, myEndRight);
		// Each cap overhangs its end by 5 px: the right one at plank width minus cap width plus 5,
		// the left one at -5.
		right.setPosition(seesaw.getWidth()- right.getWidth() +5, 0);
		final Sprite left = new Sprite(-seesaw.getWidth()/2, 0.0f, myEndLeft);
		left.setPosition(-5, 0);
		
		seesaw.attachChild(left);
		seesaw.attachChild(right);
		
		
		final Sprite pivot = new Sprite(seesaw.getWidth()/2, 0+1, LiveWallpaperTemplate.spriteSheet.getTextureRegion("pivot"));
		// This position holds only until the connector copies the body's transform onto the
		// sprite.
		seesaw.setPosition((startX- seesaw.getWidth()), seesaw.getHeight()/2 + startY);
		pivot.setPosition(seesaw.getWidth()/2 - pivot.getWidth()/2, 0 + 1);

		if(LiveWallpaperTemplate.hd){
			seesaw.setScale(0.5f);
		}

		
		seesaw.attachChild(pivot);
		// Plank fixture: density 10, no bounce, friction 0.5.
		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(10f, 0.0f, 0.5f);
		final Body seesawBody = PhysicsFactory.createBoxBody(LiveWallpaperTemplate.mPhysicsWorld, seesaw, BodyDef.BodyType.DynamicBody, objectFixtureDef);

		
		final Vector2 bodyVect = new Vector2(startX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, startY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		seesawBody.setTransform(bodyVect, (float) (rotation*(Math.PI / 180)));
		
		

		

		// Pivot fixture: density 100, elasticity 0.3, friction 1000; as a static body it never
		// moves.
		final FixtureDef pivotFixtureDef = PhysicsFactory.createFixtureDef(100f, 0.3f, 1000f);
		final Body pivotBody = PhysicsFactory.createCircleBody(LiveWallpaperTemplate.mPhysicsWorld, pivot, BodyDef.BodyType.StaticBody, pivotFixtureDef);

		pivotBody.setTransform(bodyVect, (float) (rotation*(Math.PI / 180)));

final RevoluteJointDef jointDef = new RevoluteJointDef();

final Vector2 vect = new Vector2(startX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, startY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);

		jointDef.initialize(pivotBody, seesawBody, vect);



		// Keeps the plank and the pivot from colliding with each other at the joint.
		jointDef.collideConnected=false;

		LiveWallpaperTemplate.mPhysicsWorld.createJoint(jointDef);
		
		LiveWallpaperTemplate.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(seesaw, seesawBody, true, true));
		seesawBody.setUserData("seesaw");
		scene.attachChild(seesaw);

	}




}
