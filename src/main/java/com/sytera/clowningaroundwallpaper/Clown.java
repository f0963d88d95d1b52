/*
 * Creates one clown: a coloured sprite with a dynamic circle body fitted to it, placed at the
 * given pixel position and registered for touches. The body's mass is forced to the density value.
 * The body and sprite are stored under id in clownBodyArray and clownArray.
 */
package com.sytera.clowningaroundwallpaper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class Clown extends LiveWallpaperTemplate {

/**
 * Being static, this field holds only the sprite from the latest addClown call; each clown is kept
 * by id in clownArray.
 */
static Sprite clownFace;


	public static void addClown(Scene scene, float pX, float pY, int clownType, int id, float density) {
		// clownType 0 is blue, 1 yellow, and any other value green.
		if (clownType == 0) {
			clownFace = new Sprite(pX, pY, spriteSheet.getTextureRegion("clown_blue"));
		} else if(clownType == 1){
			clownFace = new Sprite(pX, pY, spriteSheet.getTextureRegion("clown_yellow"));
		}else{
			clownFace = new Sprite(pX, pY, spriteSheet.getTextureRegion("clown_green"));
		}
		if (hd == true) {
			clownFace.setScale(0.5f);
		}
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(density, 0.3f, 0.5f);
		Body clownBody = PhysicsFactory.createCircleBody(mPhysicsWorld, clownFace, BodyDef.BodyType.DynamicBody, objectFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(clownFace, clownBody, true, true));
		MassData md = clownBody.getMassData();
		// Mass is set to the density number itself, so it does not depend on the circle's size.
		md.mass = density;
		clownBody.setMassData(md);
		scene.attachChild(clownFace);
		// Z index 1 is above chains (0) and below barrels and cannons (2).
		clownFace.setZIndex(1);

		// Chain tests the "clown" prefix of this tag to decide where to add its hook.
		clownBody.setUserData("clown , "+id+ " , " + clownType);

		clownBodyArray[id] = clownBody;
		clownArray[id] = clownFace;
		clownFace.setUserData(""+clownType);
        Vector2 vectors = new Vector2(pX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, pY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
        clownBody.setTransform(vectors, 0);
        scene.registerTouchArea(clownFace);
	}

}
