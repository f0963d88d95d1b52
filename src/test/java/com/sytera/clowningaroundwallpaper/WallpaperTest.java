/*
 * Starts the wallpaper as Android would and checks the engine state that results. It covers the
 * camera, fonts, texture regions and the scene built from level 1. It checks that frames turn the
 * swirl and step the physics only while the wallpaper is visible, and that sprites track their
 * bodies. It also checks that one physics update is capped at 1/60 s, that a home-screen scroll
 * moves the camera, and that the sprite sheet finds regions by name.
 */
package com.sytera.clowningaroundwallpaper;

import static com.sytera.clowningaroundwallpaper.RunningWallpaper.pixels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.svg.SVGDoc;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start, the frames, the scroll and the sprite sheet. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	@Test
	public void startLoadsEngineResourcesAndScene() {
		RunningWallpaper w = new RunningWallpaper();
		Camera camera = w.service.getEngine().getCamera();
		// The starting camera centre applies before any offset change; scrollMovesTheCamera shows
		// where an offset moves it.
		assertEquals(-1120, camera.getCenterX(), 0);
		assertEquals(160, camera.getCenterY(), 0);
		assertNotNull(LiveWallpaperTemplate.font9);
		// The player region is tiled, with each tile 64 px wide.
		assertEquals(64, LiveWallpaperTemplate.mPlayerTextureRegion.getTileWidth());

		SVGDoc doc = null;
		List<Integer> platformWidths = new ArrayList<Integer>();
		// Platforms are recognised by a texture region as tall as the platform face region. Their
		// widths are collected and sorted so the check does not depend on the order of the scene's
		// children.
		for (int i = 0; i < w.scene.getChildCount(); i++) {
			Entity child = w.scene.getChild(i);
			if (child instanceof SVGDoc) {
				doc = (SVGDoc) child;
			} else if (child instanceof Sprite && ((Sprite) child).getTextureRegion().getHeight()
					== LiveWallpaperTemplate.mPlatformFaceTextureRegion.getHeight()) {
				platformWidths.add(((Sprite) child).getTextureRegion().getWidth());
			}
		}
		for (String id : new String[] { "barrel1", "cannon1", "hat1", "hat2" }) {
			// Each of these named elements of level 1's SVG document has a physics body.
			assertNotNull(id, doc.getElement(id).getBody());
		}
		// background, swirl, lights, document, floor, 2 pegs, 3 clowns, 6 platforms, 2 chains
		assertEquals(18, w.scene.getChildCount());
		assertTrue(w.inScene(w.service.swirl));
		Collections.sort(platformWidths);
		assertEquals(Arrays.asList(164, 164, 280, 300, 300, 300), platformWidths);
		for (int c = 0; c < 3; c++) {
			// Each clown body's user data is the string "clown , c , c", with its index appearing
			// twice.
			assertEquals("clown , " + c + " , " + c, LiveWallpaperTemplate.clownBodyArray[c].getUserData());
			assertTrue(w.inScene(LiveWallpaperTemplate.clownArray[c]));
		}
		for (int chain = 0; chain < 2; chain++) {
			assertTrue(w.inScene(LiveWallpaperTemplate.chainArray[chain]));
			// Chain joint k links peg k (body A) to clown k + 1 (body B), which leaves clown 0 as
			// the only free clown.
			assertSame(LiveWallpaperTemplate.pegArray[chain], LiveWallpaperTemplate.jointArray[chain].getBodyA());
			assertSame(LiveWallpaperTemplate.clownBodyArray[chain + 1],
					LiveWallpaperTemplate.jointArray[chain].getBodyB());
		}
	}

	@Test
	public void framesMoveTheSceneAndStopWhileHidden() {
		RunningWallpaper w = new RunningWallpaper();
		Body clown = LiveWallpaperTemplate.clownBodyArray[0];
		float startY = pixels(clown).y;
		w.run(160);
		// 160 ms holds ten 16 ms frames, which gives the 10 degrees checked below.
		float rotation = w.service.swirl.getRotation();
		w.run(160);
		assertEquals("one degree a frame", rotation + 10, w.service.swirl.getRotation(), 0);
		assertTrue("clown 0 falls", pixels(clown).y > startY + 5);
		Sprite face = LiveWallpaperTemplate.clownArray[0];
		// Sprites are placed by their top-left corner, so the body centre in pixels equals x +
		// width / 2 and y + height / 2.
		assertEquals(pixels(clown).x, face.getX() + face.getWidth() / 2, 0.01);
		assertEquals(pixels(clown).y, face.getY() + face.getHeight() / 2, 0.01);

		// While hidden, no frames run: neither the body nor the swirl moves over 1000 ms. Showing
		// the wallpaper again resumes both.
		w.engine.onVisibilityChanged(false);
		Vector2 hidden = pixels(clown);
		rotation = w.service.swirl.getRotation();
		w.run(1000);
		assertEquals(hidden, pixels(clown));
		assertEquals(rotation, w.service.swirl.getRotation(), 0);
		w.engine.onVisibilityChanged(true);
		w.run(160);
		assertEquals(rotation + 10, w.service.swirl.getRotation(), 0);
		assertFalse(hidden.equals(pixels(clown)));

		// Chained clowns swing to and fro below their pegs, held by their chains.
		for (int c = 1; c <= 2; c++) {
			Body chained = LiveWallpaperTemplate.clownBodyArray[c];
			Vector2 peg = pixels(LiveWallpaperTemplate.pegArray[c - 1]);
			float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
			for (int frame = 0; frame < 300; frame++) {
				w.run(16);
				Vector2 p = pixels(chained);
				minX = Math.min(minX, p.x);
				maxX = Math.max(maxX, p.x);
				// On every frame the chained clown stays below its peg and within 142 px of it.
				// Over 300 frames it swings more than 50 px to each side.
				assertTrue(p.y > peg.y);
				assertTrue(p.dst(peg) < 142);
			}
			assertTrue(minX < peg.x - 50 && maxX > peg.x + 50);
		}

		// Clown 0 comes to rest on the flat platform at y 242 (its top at 238, the clown's radius 16).
		w.run(150000);
		// Worked: the platform top at 238 minus the radius 16 gives 222, within the 0.5 tolerance
		// of 221.8.
		assertEquals(221.8, pixels(clown).y, 0.5);
		assertTrue(clown.getLinearVelocity().len() * 32 < 2);
	}

	@Test
	public void physicsStepIsAtMostOneSixtiethOfASecond() {
		new RunningWallpaper();
		Body clown = LiveWallpaperTemplate.clownBodyArray[0];
		// A long update is capped: 0.5 s adds only 12.81 / 60 to the velocity. The 0.01 s call
		// adds 0.1281, which is 12.81 × 0.01, so a shorter update steps by the time it is given.
		LiveWallpaperTemplate.mPhysicsWorld.onUpdate(0.5f);
		assertEquals(12.81f / 60, clown.getLinearVelocity().y, 1e-4);
		LiveWallpaperTemplate.mPhysicsWorld.onUpdate(0.01f);
		assertEquals(12.81f / 60 + 0.1281f, clown.getLinearVelocity().y, 1e-4);
	}

	@Test
	public void scrollMovesTheCamera() {
		RunningWallpaper w = new RunningWallpaper();
		w.engine.onOffsetsChanged(0.25f, 0, 0.25f, 0, 240, 0);
		Camera camera = w.service.getEngine().getCamera();
		// Worked: an offset of 0.25 gives a centre x of 960 × 0.25 / 2.97 + 80 ≈ 160.81, while y
		// stays at 160.
		assertEquals(960 * 0.25f / 2.97f + 80, camera.getCenterX(), 1e-3);
		assertEquals(160, camera.getCenterY(), 0);
	}

	@Test
	public void spriteSheetGivesRegionsByName() {
		new RunningWallpaper();
		// res/xml/spriteshd.xml: <SubTexture name="barrel_clean" x="224" y="0" width="96" height="128"/>
		TextureRegion barrel = LiveWallpaperTemplate.spriteSheet.getTextureRegion("barrel_clean");
		assertEquals(224, barrel.getTexturePositionX());
		assertEquals(0, barrel.getTexturePositionY());
		assertEquals(96, barrel.getWidth());
		assertEquals(128, barrel.getHeight());
		assertNull(LiveWallpaperTemplate.spriteSheet.getTextureRegion("no_such_region"));
	}
}
