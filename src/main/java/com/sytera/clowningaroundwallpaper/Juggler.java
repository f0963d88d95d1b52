/*
 * Creates a juggler: a sprite with two arm sprites as children, bound to one static Box2D body.
 * The body has two circle fixtures, a solid bar across the arms whose restitution is the bounce
 * argument, and a sensor bar of the same size just below it. The body is moved to the given pixel
 * position, and the two arm sprites are stored in jugglerArray[id]. The body is tagged "juggler ,
 * id" but is not kept in an array here.
 */
package com.sytera.clowningaroundwallpaper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Juggler {

	public static void addJuggler(Scene scene, int x, int y, int id, float bounce) {

		Sprite juggler = new Sprite(x, y, LiveWallpaperTemplate.spriteSheet.getTextureRegion("juggler"));

		// Each arm gets its own region clone, so flipping the second one does not flip the first.
		TextureRegion clownArm = LiveWallpaperTemplate.spriteSheet.getTextureRegion("arm").clone();
		TextureRegion clownArm2 = LiveWallpaperTemplate.spriteSheet.getTextureRegion("arm").clone();

		Sprite arm1 = new Sprite((juggler.getWidth() / 1.5f), (juggler.getHeight() / 3.5f), clownArm);
		Sprite arm2 = new Sprite(-(juggler.getWidth() / 1.9f), (juggler.getHeight() / 3.5f), clownArm2);
		clownArm2.setFlippedHorizontal(true);

		// create physics
		CircleShape clownAss = new CircleShape();
		// Sizes and offsets are pixels over 32. This 30 px radius is about 0.94 m, centred 15 px
		// below the body origin, and the 15 px head circle sits 30 px above it.
		clownAss.setRadius(30f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		clownAss.setPosition(new Vector2(0, 15f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT));

		CircleShape clownHead = new CircleShape();
		clownHead.setRadius(15f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		clownHead.setPosition(new Vector2(0, -30 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT));


		PolygonShape arms = new PolygonShape();
		// setAsBox takes half sizes, so the bar is 146 px wide and 5 px tall, level, and centred
		// 14 px above the origin.
		arms.setAsBox(73/ PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, 2.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, new Vector2(0, -14 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);

		FixtureDef arm = PhysicsFactory.createFixtureDef(1.0f, bounce, 0.3f);
		arm.shape = arms;
		
		PolygonShape armSensor = new PolygonShape();
		armSensor.setAsBox(73/ PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, 2.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, new Vector2(0, -14.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);

		// A sensor gives no collision response, so its restitution of 1 has no effect. It only
		// reports contacts, half a pixel lower than the solid bar.
		FixtureDef armSensorDef = PhysicsFactory.createFixtureDef(1.0f, 1f, 0.3f);
		armSensorDef.shape = armSensor;
		armSensorDef.isSensor = true;

		BodyDef bd = new BodyDef();
		// The starting position (0, 2) m is replaced by the setTransform call below.
		bd.position.set(0, 2);
		Body jugglerBody = LiveWallpaperTemplate.mPhysicsWorld.createBody(bd);
		jugglerBody.setType(BodyDef.BodyType.StaticBody);
		jugglerBody.createFixture(clownAss, 1.0f);
		jugglerBody.createFixture(clownHead, 1.0f);
		jugglerBody.createFixture(arm);
		jugglerBody.createFixture(armSensorDef);
		// Fixtures keep their own copies of the shapes, so the native shapes can be freed once all
		// four fixtures exist.
		clownAss.dispose();
		clownHead.dispose();
		arms.dispose();
		armSensor.dispose();
		jugglerBody.setUserData("juggler , "+id);

		if (LiveWallpaperTemplate.hd == true) {
			juggler.setScale(0.5f);
		}

		LiveWallpaperTemplate.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(juggler, jugglerBody, true, true));

		scene.attachChild(juggler);
		juggler.attachChild(arm1);
		juggler.attachChild(arm2);
		// Each arm turns about the middle of one vertical edge: arm1 about its left edge, and the
		// flipped arm2 about its right edge.
		arm1.setRotationCenter(0,(arm1.getHeight()/2));
		arm2.setRotationCenter(arm2.getWidth(), (arm2.getHeight()/2));
		// Pixels to metres, 32 px a metre: x = 100 gives 3.125 m.
		jugglerBody.setTransform(new Vector2(x / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, y / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);
		LiveWallpaperTemplate.jugglerArray[id][0] = arm1;
		LiveWallpaperTemplate.jugglerArray[id][1] = arm2;


	}
}
