/*
 * Adds one platform: a sprite on a cloned, widened region, a box body built from that sprite, and
 * a connector so the sprite follows the body. The body gets a position in metres and a rotation in
 * radians, and pozInMatrix picks its body type.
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
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Platform {

	public static void addPlatform(Scene scene, int id, int width, int height, float startX, float startY, float rotation, int pozInMatrix){


		TextureRegion clone;
		
		clone = LiveWallpaperTemplate.mPlatformFaceTextureRegion.clone();
		
		if (LiveWallpaperTemplate.hd) {
			// In HD the region is doubled and the sprite is scaled to 0.5 below, so width 100
			// shows 100 px wide from a 200 px region.
			clone.setWidth(width * 2);
		}else {
			clone.setWidth(width);
		}

		final Sprite platformFace = new Sprite(startX,  startY, clone);//draw new platform
		if(LiveWallpaperTemplate.hd){
			platformFace.setScale(0.5f);
		}

		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1f, 0.3f, 0.5f);
		Body platform = null;
		// 0 gives a static platform, 1 a dynamic one that gravity moves, and any other value a
		// kinematic one.
		if(pozInMatrix == 0){
			platform = PhysicsFactory.createBoxBody(LiveWallpaperTemplate.mPhysicsWorld, platformFace, BodyDef.BodyType.StaticBody, objectFixtureDef);
		}else if(pozInMatrix == 1){
			platform = PhysicsFactory.createBoxBody(LiveWallpaperTemplate.mPhysicsWorld, platformFace, BodyDef.BodyType.DynamicBody, objectFixtureDef);
		}else{
			platform = PhysicsFactory.createBoxBody(LiveWallpaperTemplate.mPhysicsWorld, platformFace, BodyDef.BodyType.KinematicBody, objectFixtureDef);
		}
		LiveWallpaperTemplate.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(platformFace , platform, true, true));
		// All three kinds share the "platform" tag, so the tag alone does not tell the body type.
		platform.setUserData("platform");
		final Vector2 bodyVect = new Vector2(startX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, startY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		platform.setTransform(bodyVect, (float) (rotation*(Math.PI / 180)));
		
		scene.attachChild(platformFace);

	}
}
