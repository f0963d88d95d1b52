/*
 * Sets up one hat: an animated sprite with a hidden sparkle child, bound to a Box2D body fetched
 * by name from LiveWallpaperTemplate.getHat. The body is placed and rotated, tagged, and given a
 * sensor square and a mass. It is then stored with both sprites in the shared hat arrays by id.
 */
package com.sytera.clowningaroundwallpaper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class MagicHat {

	public static void addMagicHat(Scene scene, int startX, int startY, int spawn , int id, int weight, float rotation){
		AnimatedSprite hat = new AnimatedSprite(startX,  startY, LiveWallpaperTemplate.mHatTextureRegion.clone());
		// The sparkle sits at x = -width/2.2 relative to the hat, about 29 px left for a 64 px
		// wide hat.
		AnimatedSprite mSpark = new AnimatedSprite(-hat.getWidth()/2.2f,  0, LiveWallpaperTemplate.mSparkleTextureRegion.clone());
		
		if(LiveWallpaperTemplate.hd){
			hat.setScale(0.5f);
		}
		// Square sensor whose half-side is a sixteenth of the hat's size in metres; a 64 px wide
		// hat gives 4 px, which is 0.125 m.
		Vector2[] verticesSensor = {new Vector2(-(hat.getWidth()/16) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, (hat.getHeight()/16) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT),
				new Vector2(-(hat.getWidth()/16) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, -(hat.getHeight()/16) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), new Vector2((hat.getWidth()/16) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, -(hat.getHeight()/16) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 
				new Vector2((hat.getWidth()/16) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,(hat.getHeight()/16) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT)};

		// Pixels to metres, 32 px a metre: startX 100 gives 3.125 m.
		final Vector2 bLoc = new Vector2(startX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, startY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		
		final FixtureDef fixtureDef1 = new FixtureDef();
		fixtureDef1.isSensor = true;
		final PolygonShape sense = new PolygonShape();
		sense.set(verticesSensor);
		fixtureDef1.shape = sense;
		
		// Body names count from 1, so id 0 fetches "hat1".
		Body hatBody = LiveWallpaperTemplate.getHat("hat" + (id + 1));

		LiveWallpaperTemplate.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(hat, hatBody, true, true));

		hatBody.setTransform(bLoc, (float) (rotation*(Math.PI / 180)));
		scene.attachChild(hat);
		hat.setZIndex(2);
		// The tag packs spawn and id: spawn 3 with id 0 gives "hat , 3 , 0".
		hatBody.setUserData("hat" + " , " + spawn + " , "+ id);

		hatBody.createFixture(fixtureDef1);
		LiveWallpaperTemplate.hatArray[id] = hatBody;
		
		
		// Only the mass is replaced by weight; the centre and inertia keep what getMassData
		// returned.
		final MassData md = hatBody.getMassData();
		md.mass = weight;
		hatBody.setMassData(md);
		
		hat.attachChild(mSpark);
		// The sparkle starts hidden, and other code reaches it through hatAnimations[id][1].
		mSpark.setVisible(false);
		LiveWallpaperTemplate.hatArray[id] = hatBody;
		LiveWallpaperTemplate.hatAnimations[id][0] = hat;
		LiveWallpaperTemplate.hatAnimations[id][1] = mSpark;
	}



}
