/*
 * Adds one peg: a sprite with a static circle body made from it, linked so the sprite follows the
 * body. The body is tagged "peg" and stored in pegArray by id.
 */
package com.sytera.clowningaroundwallpaper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class Peg {




	public static void addPeg(Scene scene, float pX, float pY, int id){
		final Sprite peg = new Sprite(pX,  pY, LiveWallpaperTemplate.spriteSheet.getTextureRegion("peg"));
		if(LiveWallpaperTemplate.hd){
			// HD textures are drawn at half scale.
			peg.setScale(0.5f);
		}

		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1f, 0.3f, 0.5f);
		// As a sensor, the peg reports contacts, but bodies pass through it without bouncing.
		objectFixtureDef.isSensor = true;

		//create circle body and physics connector
		final Body pegBody = PhysicsFactory.createCircleBody(LiveWallpaperTemplate.mPhysicsWorld, peg, BodyDef.BodyType.StaticBody, objectFixtureDef);

		LiveWallpaperTemplate.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(peg, pegBody, true, true));
		pegBody.setUserData("peg");
		scene.attachChild(peg);
		peg.setZIndex(1);

		LiveWallpaperTemplate.pegArray[id] = pegBody;


		final Vector2 vectors = new Vector2(pX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, pY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		// The pixel position is divided by the pixel-to-metre ratio, and the peg gets no rotation.
		pegBody.setTransform(vectors, 0);


	}

}
