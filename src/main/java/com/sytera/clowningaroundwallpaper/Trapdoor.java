/*
 * Builds one trapdoor and its button. Two dynamic box bodies form the door halves, and each is
 * pinned by a revolute joint to a static circular hinge at its outer end. Two distance joints hold
 * the inner ends together near x, one 8 px above y and one 8 px below. A static box body under the
 * button base carries a string tag with the id. Each of the five bodies drives a sprite through a
 * physics connector. The button sprite has no body, and it is stored with both distance joints in
 * shared arrays under id.
 */
package com.sytera.clowningaroundwallpaper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.DistanceJoint;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Trapdoor {
	
	
	public static void addTrapdoor(Scene scene,int id,int width,int height,float x,float y,float bX,float bY,float rotation) {
		
        // HD keeps the full width here and halves it through the 0.5 scale below; other modes
        // halve the region instead.
        TextureRegion trapdoorRegion = LiveWallpaperTemplate.mTrapdoorTextureRegion.clone();

        if (LiveWallpaperTemplate.hd){
            trapdoorRegion.setWidth(width);
        }else{
            trapdoorRegion.setWidth(width/2);
        }
        
        
		
		// Both halves share the one region object, so they always have the same size.
		final Sprite trapdoorLeft = new Sprite(x, y, trapdoorRegion);
		final Sprite trapdoorRight = new Sprite(x, y, trapdoorRegion);
		
		// These starting positions use the unscaled width. The connectors replace them with the
		// hinge bodies' positions.
		final Sprite right = new Sprite(trapdoorRight.getWidth() + x, y, LiveWallpaperTemplate.spriteSheet.getTextureRegion("hinge"));
		final Sprite left = new Sprite(x - trapdoorLeft.getWidth(), y, LiveWallpaperTemplate.spriteSheet.getTextureRegion("hinge"));
		final Sprite buttonBase = new Sprite(bX, bY, LiveWallpaperTemplate.spriteSheet.getTextureRegion("button_base"));
		final Sprite button = new Sprite(1 + bX, bY -7, LiveWallpaperTemplate.spriteSheet.getTextureRegion("button"));
		

		FixtureDef buttonFixtureDef = PhysicsFactory.createFixtureDef(1, 0.3f, 0.5f);
	
		
		// Scaling comes before any body is made because the factory sizes each body from its
		// sprite's scaled size.
		if (LiveWallpaperTemplate.hd){
			trapdoorLeft.setScale(0.5f);
			trapdoorRight.setScale(0.5f);
			left.setScale(0.5f);
			right.setScale(0.5f);
			buttonBase.setScale(0.5f);
			button.setScale(0.5f);
		}
		
		// Created at the base sprite's place, then moved below so that its centre sits on (bX,
		// bY).
		Body buttonBody = PhysicsFactory.createBoxBody(LiveWallpaperTemplate.mPhysicsWorld, buttonBase,
				BodyDef.BodyType.StaticBody, buttonFixtureDef);
		
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.3f, 0.5f);

		// With w as a door half's scaled (on-screen) width, half the given width, the hinges sit w
		// either side of x and the half centres sit w/2 either side. For example, x=320 and a
		// width of 80 put the left hinge at (320-40)/32 = 8.75 m.
		Vector2 vect = new Vector2((x - trapdoorLeft.getWidthScaled()) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, y / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		Vector2 vect2 = new Vector2((trapdoorRight.getWidthScaled() + x) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, y / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		Vector2 vect3 = new Vector2((x - trapdoorLeft.getWidthScaled()/2) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, y / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		Vector2 vect4 = new Vector2((trapdoorRight.getWidthScaled()/2 + x) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, y / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		Vector2 buttonVect = new Vector2(bX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, bY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		
		// Positions are computed unrotated, so the angle turns each body about its own centre
		// only. 180 degrees becomes about 3.14 rad.
		buttonBody.setTransform(buttonVect, (float) (rotation * (Math.PI / 180)) );
	
		// The button is centred 7 px above the base's centre, so a base at (100, 200) puts the
		// button's centre at (100, 193).
		button.setPosition(bX - button.getWidth()/2, bY - button.getHeight()/2 -7);

		
		
		Body trapdoorBodyLeft = PhysicsFactory.createBoxBody(LiveWallpaperTemplate.mPhysicsWorld, trapdoorLeft,
				BodyDef.BodyType.DynamicBody, objectFixtureDef);
		// vect3 and vect4 are the halves' centres, each half a door width in from its hinge.
		trapdoorBodyLeft.setTransform(vect3, (float) (rotation * (Math.PI / 180)) );
		
		
		Body trapdoorBodyRight = PhysicsFactory.createBoxBody(LiveWallpaperTemplate.mPhysicsWorld, trapdoorRight,
				BodyDef.BodyType.DynamicBody, objectFixtureDef);
	
		trapdoorBodyRight.setTransform(vect4, (float) (rotation * (Math.PI / 180)) );
		
		
		FixtureDef objectFixtureDef2 = PhysicsFactory.createFixtureDef(100, 0.3f, 1000f);
		
		Body hingeBodyLeft = PhysicsFactory.createCircleBody(LiveWallpaperTemplate.mPhysicsWorld, left, BodyDef.BodyType.StaticBody,
				objectFixtureDef2);
		// Also built from the left hinge sprite. Its place comes only from the setTransform to
		// vect2, and the right sprite follows it through its connector.
		Body hingeBodyRight = PhysicsFactory.createCircleBody(LiveWallpaperTemplate.mPhysicsWorld, left,  BodyDef.BodyType.StaticBody,
				objectFixtureDef2);
		
		hingeBodyLeft.setTransform(vect, (float) (rotation * (Math.PI / 180)) );
		hingeBodyRight.setTransform(vect2, (float) (rotation * (Math.PI / 180)) );
		
	
		
		/*
		 * these are the joints that connect the hinge to the trapdoor
		 */
		
		
		RevoluteJointDef jointDef = new RevoluteJointDef();
		// Anchored at the hinge centre, so each half pivots about its outer end. Setting
		// collideConnected to false stops a half from colliding with its own hinge.
		jointDef.initialize(hingeBodyLeft, trapdoorBodyLeft,vect);
		jointDef.collideConnected = false;
		LiveWallpaperTemplate.mPhysicsWorld.createJoint(jointDef);
		
		RevoluteJointDef jointDef2 = new RevoluteJointDef();
		jointDef2.initialize(hingeBodyRight, trapdoorBodyRight,vect2);
		jointDef2.collideConnected = false;
		LiveWallpaperTemplate.mPhysicsWorld.createJoint(jointDef2);
		
		
		/*
		 * Distance jointDef's hold the two trapdoor halves together
		 * 
		 */
		
		Vector2 distance = new Vector2((1+x) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,(y-8) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		// With 32 px per metre, x=320 and y=100 give anchors at 319 and 321 px across and 92 and
		// 108 px down. Each joint's length comes from its two anchors, so the inner ends stay 2 px
		// (0.0625 m) apart.
		Vector2 distance2 = new Vector2((1+x) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,(8+y) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		Vector2 distance3 = new Vector2((x-1) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,(y-8) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		Vector2 distance4 = new Vector2((x-1) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,(y+8) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		
		DistanceJointDef jointDef3 = new DistanceJointDef();
		// Anchor A is on the left half and B on the right. Joining the halves at two heights stops
		// them from folding about a single point.
		jointDef3.initialize(trapdoorBodyLeft, trapdoorBodyRight, distance3, distance);
		jointDef3.collideConnected = false;
		DistanceJoint joint3 = (DistanceJoint) LiveWallpaperTemplate.mPhysicsWorld.createJoint(jointDef3);
		
		DistanceJointDef jointDef4 = new DistanceJointDef();
		jointDef4.initialize(trapdoorBodyLeft, trapdoorBodyRight, distance4, distance2);
		jointDef4.collideConnected = false;
		DistanceJoint joint4 = (DistanceJoint) LiveWallpaperTemplate.mPhysicsWorld.createJoint(jointDef4);
		
		// A damping of 10 slows each half's swing so that it settles quickly.
		trapdoorBodyLeft.setAngularDamping(10f);
		trapdoorBodyRight.setAngularDamping(10f);
		
		LiveWallpaperTemplate.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(trapdoorLeft, trapdoorBodyLeft, true,
				true));
		LiveWallpaperTemplate.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(trapdoorRight, trapdoorBodyRight, true,
				true));
		LiveWallpaperTemplate.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(left, hingeBodyLeft, true,
				true));
		LiveWallpaperTemplate.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(right, hingeBodyRight, true,
				true));
		LiveWallpaperTemplate.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(buttonBase, buttonBody, true,
				true));
		
		
		
		 // id must be within the bounds of buttonArray and trapdoorJoint, and each trapdoorJoint
		 // row needs at least two entries.
		 LiveWallpaperTemplate.buttonArray[id] = button;
		 LiveWallpaperTemplate.trapdoorJoint[id][0] = joint3;
		 LiveWallpaperTemplate.trapdoorJoint[id][1] = joint4;
		
		
		 scene.attachChild(trapdoorLeft);
		 scene.attachChild(trapdoorRight);
		 scene.attachChild(left);
		 scene.attachChild(right);
		 // Attached before the base, so the base is drawn over the button where they overlap.
		 scene.attachChild(button);
		 scene.attachChild(buttonBase);
		
		 // The tag joins the type and the id in one string, for example "button , 3".
		 buttonBody.setUserData("button , " + id);
		 
		
		        

	}

}
