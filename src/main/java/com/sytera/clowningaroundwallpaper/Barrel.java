/*
 * Builds one barrel in the scene. It binds a sprite to a Box2D body that is looked up by name
 * rather than created here, then adds a square sensor fixture, a coloured marker and a hidden
 * clown animation. The body is moved to the pixel position converted to metres and tagged with a
 * comma-separated user-data string. The body and animation are recorded under the same id in
 * LiveWallpaperTemplate.barrelArray and clownAnimation, so id must be a valid index into both.
 * Mass is overwritten with the caller's weight as the last step.
 */
package com.sytera.clowningaroundwallpaper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class Barrel {

    public static void addBarrel(Scene scene, float pX, float pY, int id, int barrelType, float resti, float weight) {
        Sprite targetSprite;
        Sprite barrelFace = new Sprite(pX, pY, LiveWallpaperTemplate.spriteSheet.getTextureRegion("barrel_clean"));
        if (LiveWallpaperTemplate.hd == true) {
            barrelFace.setScale(0.5f);
        }

        // Sensor square centred on the body. Each half-side is the sprite size divided by 16 in
        // pixels, then by the pixel-to-metre ratio of 32, so a 64 px wide sprite gives ±0.125 m.
        final Vector2[] verticesSensor =
                {
                        new Vector2(-barrelFace.getWidth() / 16 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, -barrelFace.getHeight() / 16 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT),
                        new Vector2(barrelFace.getWidth() / 16 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, -barrelFace.getHeight() / 16 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT),
                        new Vector2(barrelFace.getWidth() / 16 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, barrelFace.getHeight() / 16 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT),
                        new Vector2(-barrelFace.getWidth() / 16 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, barrelFace.getHeight() / 16 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT)};

        Vector2 bLoc = new Vector2(pX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, pY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);

        FixtureDef fixtureDef1 = new FixtureDef();
        fixtureDef1.isSensor = true;

        PolygonShape sense = new PolygonShape();
        sense.set(verticesSensor);
        fixtureDef1.shape = sense;

        // The body name takes a 1-based suffix, so id 0 asks for "barrel1". The connector, with
        // both flags true, makes the sprite follow the body's position and rotation on each
        // physics step.
        Body barrelsBody = LiveWallpaperTemplate.getBarrel("barrel" + (id + 1));
        LiveWallpaperTemplate.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(barrelFace, barrelsBody, true, true));

            // Places the body at pX, pY in metres with angle 0; pX 320 becomes 10 m at 32 px per
            // metre.
            barrelsBody.setTransform(bLoc, 0);

        // barrelType picks the marker colour: 0 blue, 1 yellow, any other value green. The marker
        // is a child offset by a quarter of the barrel's width and height.
        if (barrelType == 0) {
            targetSprite = new Sprite(barrelFace.getWidth() / 4, barrelFace.getHeight() / 4, LiveWallpaperTemplate.spriteSheet.getTextureRegion("barrel_id_blue"));
        } else if (barrelType == 1) {
            targetSprite = new Sprite(barrelFace.getWidth() / 4, barrelFace.getHeight() / 4, LiveWallpaperTemplate.spriteSheet.getTextureRegion("barrel_id_yellow"));
        } else {
            targetSprite = new Sprite(barrelFace.getWidth() / 4, barrelFace.getHeight() / 4, LiveWallpaperTemplate.spriteSheet.getTextureRegion("barrel_id_green"));
        }


        scene.attachChild(barrelFace);
        barrelFace.setZIndex(2);

        // Type and id travel only inside this string, in the order type then id; the cannon's tag
        // puts id first.
        barrelsBody.setUserData("barrel , " + barrelType + " , " + id);

        barrelsBody.createFixture(fixtureDef1);
        LiveWallpaperTemplate.barrelArray[id] = barrelsBody;


        barrelFace.attachChild(targetSprite);


        // The clown animation starts hidden and is kept per id. In hd mode it is offset
        // differently and scaled 2, which cancels the barrel's 0.5 because children inherit their
        // parent's transform.
        AnimatedSprite clownanimated;
        if (LiveWallpaperTemplate.hd == true) {
            clownanimated = new AnimatedSprite(barrelFace.getWidth() / 4, -barrelFace.getHeight() / 2 - 12, LiveWallpaperTemplate.mPlayerTextureRegion.clone());
            clownanimated.setVisible(false);
            clownanimated.setScale(2);
        } else {
            clownanimated = new AnimatedSprite(-5, -barrelFace.getHeight() + 3, LiveWallpaperTemplate.mPlayerTextureRegion.clone());
            clownanimated.setVisible(false);
        }
        barrelFace.attachChild(clownanimated);
        // Replaces only the mass in the body's MassData with weight, keeping the centre and
        // rotational inertia as read.
        MassData md = barrelsBody.getMassData();
        md.mass = weight;
        barrelsBody.setMassData(md);
        LiveWallpaperTemplate.clownAnimation[id] = clownanimated;
    }

}
