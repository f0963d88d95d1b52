package com.sytera.clowningaroundwallpaper;

import static com.sytera.clowningaroundwallpaper.RunningWallpaper.pixels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Barrel, cannon, magic hats and juggler, each added to a running wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class ContactPiecesTest {

	@Test
	public void barrelTakesOnlyClownsOfItsColourWithTheirChain() {
		// Clown 1 (yellow, type 1) hangs from peg 0 by chain 0; the barrel's sensor reaches 8 px
		// above its centre, so a barrel 8 px below the clown reaches it.
		RunningWallpaper other = new RunningWallpaper();
		Vector2 clown = pixels(LiveWallpaperTemplate.clownBodyArray[1]);
		Barrel.addBarrel(other.scene, clown.x, clown.y + 8, 0, 2, 0, 1);
		other.run(500);
		assertNotNull("a green barrel leaves a yellow clown", LiveWallpaperTemplate.clownBodyArray[1]);
		other.engine.onVisibilityChanged(false);

		RunningWallpaper w = new RunningWallpaper();
		Sprite face = LiveWallpaperTemplate.clownArray[1];
		Sprite chain = LiveWallpaperTemplate.chainArray[0];
		Barrel.addBarrel(w.scene, clown.x, clown.y + 8, 0, 1, 0, 1);
		AnimatedSprite barrelClown = LiveWallpaperTemplate.clownAnimation[0];
		w.run(16);
		assertNotNull("queued in the contact, removed on the next frame", LiveWallpaperTemplate.clownBodyArray[1]);
		assertTrue(barrelClown.isVisible());
		w.run(16);
		assertNull(LiveWallpaperTemplate.clownBodyArray[1]);
		assertFalse(w.inScene(face));
		assertFalse(w.inScene(chain));
		assertNull(LiveWallpaperTemplate.chainBodyArray[0]);
		assertNull(LiveWallpaperTemplate.jointArray[0]);
		assertNotNull(LiveWallpaperTemplate.clownBodyArray[2]);

		w.run(1000);
		assertTrue(barrelClown.isVisible());
		assertTrue(barrelClown.getCurrentTileIndex() > 10);
		w.run(1000);
		assertFalse("plays once (39 tiles at 50 ms) and hides", barrelClown.isVisible());
		assertEquals(0, barrelClown.getCurrentTileIndex());
	}

	@Test
	public void cannonShootsAClownThatStaysTwoSeconds() throws InterruptedException {
		// A clown resting on the floor at (400, 306) and a cannon turned 30 degrees whose sensor,
		// reaching 8 px above its centre, touches the clown's centre.
		float angle = (float) Math.toRadians(30);
		RunningWallpaper w = new RunningWallpaper();
		Clown.addClown(w.scene, 400, 306, 0, 3, 1f);
		Cannon.addCannon(w.scene, 400 - 8 * (float) Math.sin(angle), 306 + 8 * (float) Math.cos(angle), 0, 30, 10);
		Body clown = LiveWallpaperTemplate.clownBodyArray[3];
		AnimatedSprite bang = LiveWallpaperTemplate.cannonAnimation[0];
		w.run(100);
		Thread.sleep(2600);
		// The timer hands the shot to the next frame, whose 16 ms step then adds gravity to it.
		w.run(16);
		assertEquals(-Math.sin(angle) * 10, clown.getLinearVelocity().x, 1e-4);
		assertEquals(-Math.cos(angle) * 10 + 12.81f * 0.016f, clown.getLinearVelocity().y, 1e-4);
		assertTrue(bang.isVisible());
		w.run(100);
		assertTrue(pixels(clown).y < 290);
		w.run(1500);
		assertFalse("the bang (18 tiles at 70 ms) hides", bang.isVisible());
		assertEquals(0, bang.getCurrentTileIndex());

		// Leaving the sensor before the 2 s are up cancels the shot.
		w.engine.onVisibilityChanged(false);
		w = new RunningWallpaper();
		Clown.addClown(w.scene, 400, 306, 0, 3, 1f);
		Cannon.addCannon(w.scene, 400 - 8 * (float) Math.sin(angle), 306 + 8 * (float) Math.cos(angle), 0, 30, 10);
		clown = LiveWallpaperTemplate.clownBodyArray[3];
		w.run(100);
		clown.setTransform(new Vector2(460 / 32f, 306 / 32f), 0);
		w.run(100);
		Thread.sleep(2600);
		assertEquals(0, clown.getLinearVelocity().len(), 0.01);
		assertFalse(LiveWallpaperTemplate.cannonAnimation[0].isVisible());
	}

	@Test
	public void magicHatSendsAClownToItsSpawnHat() {
		// Hat 0 at (64, 64) sends to hat 1; hat 1 at (448, 128) is turned 90 degrees, so clowns
		// leave it moving right. A clown dropped from (64, 16) falls into hat 0's sensor.
		RunningWallpaper w = new RunningWallpaper();
		MagicHat.addMagicHat(w.scene, 64, 64, 1, 0, 1, 0);
		MagicHat.addMagicHat(w.scene, 448, 128, 0, 1, 1, 90);
		Clown.addClown(w.scene, 64, 16, 1, 3, 1f);
		Body clown = LiveWallpaperTemplate.clownBodyArray[3];
		assertTrue(w.runUntil(1000, () -> pixels(clown).x > 400));
		Vector2 arrived = pixels(clown);
		assertEquals(448, arrived.x, 4);
		assertEquals(128, arrived.y, 4);
		Vector2 velocity = clown.getLinearVelocity();
		assertTrue(velocity.x > 4);
		assertEquals(0, velocity.y, 0.5);
		for (int hat = 0; hat < 2; hat++) {
			assertTrue(LiveWallpaperTemplate.hatAnimations[hat][1].isVisible());
		}
		w.run(48);
		assertTrue(LiveWallpaperTemplate.hatAnimations[0][0].getCurrentTileIndex() > 0);
		w.run(500);
		assertTrue("it goes on out of hat 1", pixels(clown).x > 470);
		w.run(1000);
		for (int hat = 0; hat < 2; hat++) {
			assertFalse(LiveWallpaperTemplate.hatAnimations[hat][1].isVisible());
			assertEquals(0, LiveWallpaperTemplate.hatAnimations[hat][0].getCurrentTileIndex());
		}

		// A clown falling 20 px off the centre of hat 0 (64 px wide on screen) goes in too.
		Clown.addClown(w.scene, 84, 16, 1, 4, 1f);
		Body offCentre = LiveWallpaperTemplate.clownBodyArray[4];
		assertTrue(w.runUntil(1000, () -> pixels(offCentre).x > 400));
	}

	@Test
	public void jugglerSwingsTheArmOnTheClownsSide() {
		// The juggler at (448, 288) holds its arms 146 px wide at y 274; one clown falls on each arm.
		RunningWallpaper w = new RunningWallpaper();
		Juggler.addJuggler(w.scene, 448, 288, 0, 0.2f);
		Clown.addClown(w.scene, 490, 236, 0, 3, 1f);
		Clown.addClown(w.scene, 406, 236, 1, 4, 1f);
		Sprite right = LiveWallpaperTemplate.jugglerArray[0][0];
		Sprite left = LiveWallpaperTemplate.jugglerArray[0][1];
		float minRight = 0, maxLeft = 0;
		for (int frame = 0; frame < 120; frame++) {
			w.run(16);
			minRight = Math.min(minRight, right.getRotation());
			maxLeft = Math.max(maxLeft, left.getRotation());
		}
		assertTrue(minRight < -25);
		assertTrue(maxLeft > 25);
		assertEquals(0, right.getRotation(), 0);
		assertEquals(0, left.getRotation(), 0);
	}
}
