/*
 * Builds one cannon. It binds a sprite to a Box2D body obtained from
 * LiveWallpaperTemplate.getCannon(), then adds a square sensor fixture, a base sprite and a hidden
 * bang animation. The body is placed at the sprite's position in metres and turned by rotation,
 * which is given in degrees. The body and the bang animation are stored under id in cannonArray
 * and cannonAnimation. The launch power is carried only in the body's user-data string.
 */
package com.sytera.clowningaroundwallpaper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class Cannon {

    public static void addCannon(Scene scene, float pX, float pY, int id, float rotation, float power) {
        Sprite cannonFace = new Sprite(pX, pY, LiveWallpaperTemplate.spriteSheet.getTextureRegion("cannon001"));
        if (LiveWallpaperTemplate.hd == true) {
            cannonFace.setScale(0.5f);
        }
        cannonFace.setZIndex(2);
        Sprite cannonBase = new Sprite(cannonFace.getWidth() / 5, cannonFace.getHeight() / 1.5f, LiveWallpaperTemplate.spriteSheet.getTextureRegion("cannon_base"));
        // The connector rotates the cannon sprite by the body angle, so the base child turned by
        // -rotation stays level on screen: rotation 30 draws the cannon at 30° and the base at a
        // net 0°.
        cannonBase.setRotation(-rotation);

        // The bang animation sits up and to the left of the cannon as a child and starts hidden.
        AnimatedSprite bang = new AnimatedSprite(-cannonFace.getWidth() / 1.5f, -cannonFace.getHeight() / 1.5f, LiveWallpaperTemplate.mBangTextureRegion.clone());
        cannonFace.attachChild(bang);
        bang.setVisible(false);

        // Same sensor square as the barrel's: sprite size over 16, then over 32 px per metre, on
        // each side of the centre.
        final Vector2[] verticesSensor =
                {
                        new Vector2(-cannonFace.getWidth() / 16 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, -cannonFace.getHeight() / 16 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT),
                        new Vector2(cannonFace.getWidth() / 16 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, -cannonFace.getHeight() / 16 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT),
                        new Vector2(cannonFace.getWidth() / 16 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, cannonFace.getHeight() / 16 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT),
                        new Vector2(-cannonFace.getWidth() / 16 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, cannonFace.getHeight() / 16 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT)};
        FixtureDef fixtureDef1 = new FixtureDef();
        fixtureDef1.isSensor = true;

        PolygonShape sense = new PolygonShape();
        sense.set(verticesSensor);
        fixtureDef1.shape = sense;
        // getX and getY equal pX and pY here because the sprite was just built there; dividing by
        // 32 px per metre gives the body position.
        Vector2 bLoc = new Vector2(cannonFace.getX() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, cannonFace.getY() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
        Body cannonBody = LiveWallpaperTemplate.getCannon();
        LiveWallpaperTemplate.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(cannonFace, cannonBody, true, true));
        // Converts degrees to radians for Box2D, so rotation 90 gives about 1.571 rad.
        cannonBody.setTransform(bLoc, (float) (rotation * (Math.PI / 180)));

        scene.attachChild(cannonFace);
        // The tag puts id before power, e.g. "cannon , 2 , 15.0" for a float power of 15.
        cannonBody.setUserData("cannon , " + id + " , " + power);

        cannonBody.createFixture(fixtureDef1);
        LiveWallpaperTemplate.cannonArray[id] = cannonBody;
        LiveWallpaperTemplate.cannonAnimation[id] = bang;
        cannonFace.attachChild(cannonBase);


    }
}
