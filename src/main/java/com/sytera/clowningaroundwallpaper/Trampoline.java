/*
 * Builds one trampoline: a static Box2D box whose restitution is the given bounce, drawn as a
 * platform sprite centred on x. The animated mat, both legs, the front and the back are children
 * of the platform, so they move and turn with it. The body's angle is set after its physics
 * connector is registered, and the connector then carries the platform with the body. The mat is
 * stored in a shared array under id, and the body is tagged with the same id.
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
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Trampoline {
	
	public static void addTrampoline(Scene scene,int width, int height, float x, float y, float rotation, float bounce,int id){
		  TiledTextureRegion trampolineRegion = LiveWallpaperTemplate.mTrampolineTextureRegion.clone();
	        final AnimatedSprite trampoline =
	                new AnimatedSprite(0, 0, trampolineRegion);
	        
	        final Sprite leftLeg = 
	               new Sprite(0, 0, LiveWallpaperTemplate.spriteSheet.getTextureRegion("tramp_leftLeg"));
	        
	        final Sprite rightLeg = 
		               new Sprite(width - 1, 1, LiveWallpaperTemplate.spriteSheet.getTextureRegion("tramp_rightLeg"));
	        
	        final Sprite front = 
		               new Sprite(0, 0, LiveWallpaperTemplate.spriteSheet.getTextureRegion("tramp_front"));
	        
	        final Sprite back = 
		               new Sprite(0, 1, LiveWallpaperTemplate.spriteSheet.getTextureRegion("tramp_back"));
	        
	        front.setSize(width, front.getHeight()/2);
	        front.setPosition(0,(trampoline.getHeight()/5) -1);
	        back.setSize(width, back.getHeight()/2);
	        
	        leftLeg.setSize(leftLeg.getWidth()/2, leftLeg.getHeight()/2);
	        // Children are placed relative to the platform. After halving, the left leg ends 1 px
	        // inside the platform's left edge; a halved width of 10 gives x = -9.
	        leftLeg.setPosition(-leftLeg.getWidth()+1, 1);
	        rightLeg.setSize(rightLeg.getWidth()/2, rightLeg.getHeight()/2);
	        
	        
	        // In HD the mat is stretched to the platform width, halved in height and moved 2 px
	        // up.
	        if (LiveWallpaperTemplate.hd){
	        	trampoline.setSize(width, trampoline.getHeight()/2);
	        	trampoline.setPosition(0, -2);
	        }

	        
	        // Cloned because its width and height are set next; setting them on the shared region
	        // would change it for every other trampoline.
	        TextureRegion platformRegion2 = LiveWallpaperTemplate.mPlatformFaceTextureRegion2.clone();
	        platformRegion2.setWidth(width);
	        // The platform's height follows the mat's current height, so it depends on the HD
	        // resize above running first.
	        platformRegion2.setHeight((int) (trampoline.getHeight()/2));
	        // x is the platform's centre: x=200 with width 100 puts its left edge at 150. The int
	        // division drops half a pixel for odd widths.
	        Sprite platform2 = new Sprite(x - (width/2), y, platformRegion2);

			FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, bounce , 0.5f);

			Body trampBody = PhysicsFactory.createBoxBody(LiveWallpaperTemplate.mPhysicsWorld, platform2,
					BodyDef.BodyType.StaticBody, objectFixtureDef);


			// The body's own position is saved so that setTransform keeps it and changes only the
			// angle. The angle is given in degrees, so 90 becomes about 1.571 radians.
			Vector2 trans = new Vector2();

			trans.x = trampBody.getPosition().x;
			trans.y = trampBody.getPosition().y;

			LiveWallpaperTemplate.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(platform2, trampBody, true,true));

			trampBody.setTransform(trans, (float) (rotation * (Math.PI / 180)) );

			platform2.attachChild(trampoline);
			platform2.attachChild(leftLeg);
			platform2.attachChild(rightLeg);
			platform2.attachChild(front);
			platform2.attachChild(back);
	        scene.attachChild(platform2);
	        // id must be within trampolineArray's bounds. The same id appears in the body's tag
	        // below.
	        LiveWallpaperTemplate.trampolineArray[id] = trampoline;
	        

			trampBody.setUserData("trampoline , " + id);
	}
	
}
