/*
 * Builds one moving kinematic platform per call: a Box2D body plus the sprite that draws it, shown
 * as a plain platform for type 0 or as a jet with an animated flame for any other type. The body
 * is placed, rotated and given a constant velocity from the start and end points over time. It is
 * then stored by id in the shared LiveWallpaperTemplate arrays along with its start, end and
 * velocity. Jet types are also kept in samArray and registered for touches.
 */
package com.sytera.clowningaroundwallpaper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class KinematicPlatform {

	public static void addKinematicPlatform(Scene scene, float width, float height, float pX, float pY, float rotation, float sX, float sY, float eX, float eY, int turningDelay, float time, int type, int id){


		TextureRegion clone;
		if (LiveWallpaperTemplate.hd) {
			clone = LiveWallpaperTemplate.mPlatformFaceTextureRegion.clone();
			// In HD the region is twice as wide and the sprite is scaled by 0.5 below, so it still
			// shows at the given width.
			clone.setWidth((int) (width * 2));
		}else {
			clone = LiveWallpaperTemplate.mPlatformFaceTextureRegion.clone();
			clone.setWidth((int) width);
		}

		Sprite platformFace = null;
		Sprite bodyFace = null;
		if(type == 0){
			platformFace = new Sprite(pX,  pY, clone );//draw new platform
			bodyFace = new Sprite(pX,  pY, clone );//draw new platform
		}else{
			TextureRegion rocket = LiveWallpaperTemplate.spriteSheet.getTextureRegion("jet001").clone();
			platformFace = new Sprite(pX,  pY, rocket );
			// The flame sits at (25,105) inside the jet, is drawn at double size and changes frame
			// every 50 ms.
			AnimatedSprite fire = new AnimatedSprite(25,105, LiveWallpaperTemplate.mFireTextureRegion);
			platformFace.attachChild(fire);
			fire.setScale(2);
			fire.animate(50);
			TextureRegion platform = LiveWallpaperTemplate.mPlatformFaceTextureRegion.clone();
			platform.setWidth((int)width);
			platform.setHeight((int)height);
			bodyFace = new Sprite(pX,  pY, platform );//draw new platform

		}
		if(LiveWallpaperTemplate.hd){
			platformFace.setScale(0.5f);
		}

		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1f, 0.3f, 0.5f);
		Body platform = null;

		if(type == 0){
			// Type 0 sizes the body from platformFace. Other types size it from bodyFace, so the body
			// follows width and height rather than the jet image.
			platform = PhysicsFactory.createBoxBody(LiveWallpaperTemplate.mPhysicsWorld, platformFace, BodyDef.BodyType.KinematicBody, objectFixtureDef);
		}else{
			platform = PhysicsFactory.createBoxBody(LiveWallpaperTemplate.mPhysicsWorld, bodyFace, BodyDef.BodyType.KinematicBody, objectFixtureDef);

		}

		LiveWallpaperTemplate.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(platformFace , platform, true, true));

		platform.setUserData("platform");

		final Vector2 bodyVect = new Vector2(pX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, pY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		// Degrees to radians: 90 becomes about 1.571.
		platform.setTransform(bodyVect, (float) (rotation*(Math.PI / 180)));

		scene.attachChild(platformFace);
		
		// Velocity is the whole displacement divided by time: sX 0, eX 100, time 5 gives x 20. A
		// time of 0 gives infinite or NaN components.
		Vector2 velocity = new Vector2((eX-sX)/time,(eY-sY)/time);
		Vector2 start = new Vector2(sX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,sY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		Vector2 end = new Vector2(eX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,eY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		
		platform.setLinearVelocity(velocity);
		// Replaces the "platform" string set above, so the body's user data ends up as the Integer
		// turningDelay.
		platform.setUserData(turningDelay);



		// id indexes the shared arrays; an out-of-range id throws ArrayIndexOutOfBoundsException.
		LiveWallpaperTemplate.kinematicPlatformArray[id] = platform;

		LiveWallpaperTemplate.platformMoveArray[id][0] = start;
		LiveWallpaperTemplate.platformMoveArray[id][1] = end;
		LiveWallpaperTemplate.platformMoveArray[id][2] = velocity;

		if(type!=0){
			LiveWallpaperTemplate.samArray[id] = platformFace;

			scene.registerTouchArea(platformFace);
		}



	}
}
