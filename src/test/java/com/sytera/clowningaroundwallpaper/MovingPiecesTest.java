/*
 * Drives plain and jet kinematic platforms, the pie, the trapdoor and its button, the trampoline
 * and the seesaw inside a shown wallpaper. The main looper is advanced in 16 ms frames while the
 * tests read body velocities, positions in pixels (metres × 32), sprite state and flags on the
 * service. Each piece registers itself in static arrays of LiveWallpaperTemplate, so each test
 * reads those arrays right after adding a piece. The platform route table is replaced after every
 * test.
 */
package com.sytera.clowningaroundwallpaper;

import static com.sytera.clowningaroundwallpaper.RunningWallpaper.pixels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Moving and jet platforms with the pie, trapdoor, trampoline and seesaw. */
@RunWith(RobolectricTestRunner.class)
public class MovingPiecesTest {

	@After
	public void forgetPlatformRoutes() {
		// platformMoveArray is static and never reallocated: a later wallpaper would move its rows.
		LiveWallpaperTemplate.platformMoveArray = new Vector2[20][3];
	}

	@Test
	public void platformTravelsWaitsAndComesBack() {
		// From x 352 to 448 at y 290 in 48 time units: (448 - 352) / 48 = 2 along x; waits 10 frames.
		RunningWallpaper w = new RunningWallpaper();
		// Only the second-to-last argument differs from the jet test below, where a 1 yields a jet
		// sprite in samArray.
		KinematicPlatform.addKinematicPlatform(w.scene, 32, 16, 352, 290, 0, 352, 290, 448, 290, 10, 48, 0, 0);
		Body platform = LiveWallpaperTemplate.kinematicPlatformArray[0];
		// Velocity is already set at creation, before any frame runs: the route length over the
		// travel time, 96 / 48 = 2.
		assertEquals(2, platform.getLinearVelocity().x, 0);
		// Velocity becomes exactly 0 on arrival, with the body exactly on the end point in metres
		// (pixels / 32).
		assertTrue(w.runUntil(2000, () -> platform.getLinearVelocity().x == 0));
		assertEquals(new Vector2(448 / 32f, 290 / 32f), platform.getPosition());
		// After nine frames the platform is still waiting; the tenth frame starts the return at
		// the opposite velocity.
		w.run(9 * 16);
		assertEquals(0, platform.getLinearVelocity().x, 0);
		w.run(16);
		assertEquals(-2, platform.getLinearVelocity().x, 0);
		assertTrue(w.runUntil(2000, () -> platform.getLinearVelocity().x == 0));
		assertEquals(new Vector2(352 / 32f, 290 / 32f), platform.getPosition());
		// At the start point it again waits ten frames before heading out, with no vertical
		// velocity.
		w.run(10 * 16);
		assertEquals(2, platform.getLinearVelocity().x, 0);
		assertEquals(0, platform.getLinearVelocity().y, 0);
	}

	@Test
	public void jetFacesItsWayAndBringsThePie() {
		RunningWallpaper w = new RunningWallpaper();
		// Same route with a 64 px wide jet. The clown dropped above it leads to the service's
		// pieThrown flag being set, which the test waits for.
		KinematicPlatform.addKinematicPlatform(w.scene, 64, 16, 352, 290, 0, 352, 290, 448, 290, 10, 48, 1, 0);
		Sprite jet = LiveWallpaperTemplate.samArray[0];
		Clown.addClown(w.scene, 380, 250, 0, 3, 1f);
		assertTrue(w.runUntil(1000, () -> w.service.pieThrown));
		Sprite pie = w.service.pies;
		// Pie scale, traced: it starts at 0.1 and reads 0.52 after 14 × 16 ms, a rise of 0.42.
		assertEquals(0.1f, pie.getScaleX(), 1e-6);
		w.run(14 * 16);
		assertEquals(0.52f, pie.getScaleX(), 1e-4);
		// The pie then keeps its height for 50 frames' time, and three frames later has moved down
		// 6 px.
		float y = pie.getY();
		w.run(50 * 16);
		assertEquals(y, pie.getY(), 0);
		w.run(3 * 16);
		assertEquals(y + 6, pie.getY(), 0);

		Body platform = LiveWallpaperTemplate.kinematicPlatformArray[0];
		assertTrue(w.runUntil(3000, () -> platform.getLinearVelocity().x < 0));
		// Heading back, the jet's region is flipped and its first child sits at x 100. Heading
		// right again, the region is unflipped and the child is at x 25.
		assertTrue("turned back, it faces left", jet.getTextureRegion().isFlippedHorizontal());
		assertEquals(100, jet.getChild(0).getX(), 0);
		assertTrue(w.runUntil(3000, () -> platform.getLinearVelocity().x > 0));
		assertFalse(jet.getTextureRegion().isFlippedHorizontal());
		assertEquals(25, jet.getChild(0).getX(), 0);
	}

	@Test
	public void buttonFreesTheTrapdoorOnTheNextFrame() {
		// Doors 64 px wide centred at (380, 280); the button at (460, 300) under a falling clown.
		RunningWallpaper w = new RunningWallpaper();
		Trapdoor.addTrapdoor(w.scene, 0, 64, 16, 380, 280, 460, 300, 0);
		Body leftDoor = LiveWallpaperTemplate.trapdoorJoint[0][0].getBodyA();
		Sprite button = LiveWallpaperTemplate.buttonArray[0];
		float buttonY = button.getY();
		w.run(500);
		assertEquals("held shut", 280, pixels(leftDoor).y, 1);
		// While shut, the left door carries three joints; the release later removes two of them.
		assertEquals(3, leftDoor.getJointList().size());
		Clown.addClown(w.scene, 460, 260, 0, 3, 1f);
		// removeJoint[0] steps through states: 0 before the press, and -1 once the clown presses
		// the button, which also drops the button by 5 px. It becomes 10 after the next frame has
		// removed the joints.
		assertTrue(w.runUntil(1000, () -> w.service.removeJoint[0] != 0));
		assertEquals(-1, w.service.removeJoint[0]);
		assertEquals(buttonY + 5, button.getY(), 0);
		w.run(16);
		assertEquals(10, w.service.removeJoint[0]);
		assertEquals("only its hinge is left", 1, leftDoor.getJointList().size());
		// Further frames do not lower the button a second time.
		w.run(500);
		assertEquals("lowered once", buttonY + 5, button.getY(), 0);

		// Each half shows half the given width, so the halves meet at x, on hd and off it.
		for (boolean hd : new boolean[] {true, false}) {
			// hd is a static flag, so the finally block restores it to true even if adding the
			// trapdoor throws.
			LiveWallpaperTemplate.hd = hd;
			try {
				Trapdoor.addTrapdoor(w.scene, 1, 64, 16, 200, 100, 260, 300, 0);
			} finally {
				LiveWallpaperTemplate.hd = true;
			}
			// With a width of 64 centred at x 200, body A sits at 200 - 16 and body B at 200 + 16,
			// a quarter of the width to each side, in both modes.
			assertEquals(184, pixels(LiveWallpaperTemplate.trapdoorJoint[1][0].getBodyA()).x, 0.01);
			assertEquals(216, pixels(LiveWallpaperTemplate.trapdoorJoint[1][0].getBodyB()).x, 0.01);
		}
	}

	@Test
	public void trampolineBouncesAClownAndPlaysOnce() {
		RunningWallpaper w = new RunningWallpaper();
		Trampoline.addTrampoline(w.scene, 64, 16, 460, 300, 0, 0.9f, 0);
		AnimatedSprite trampoline = LiveWallpaperTemplate.trampolineArray[0];
		Clown.addClown(w.scene, 460, 220, 0, 3, 1f);
		Body clown = LiveWallpaperTemplate.clownBodyArray[3];
		// The clown falls from y 220 until its vertical velocity turns negative, which is upward
		// in this y-down world.
		assertTrue(w.runUntil(1000, () -> clown.getLinearVelocity().y < 0));
		assertTrue("bounced up fast", clown.getLinearVelocity().y < -4);
		boolean reachedLastTile = false;
		// Frames are stepped one at a time so the loop catches tile 7 before the animation returns
		// to tile 0 on the next frame.
		for (int frame = 0; frame < 40 && !reachedLastTile; frame++) {
			w.run(16);
			reachedLastTile = trampoline.getCurrentTileIndex() == 7;
		}
		assertTrue(reachedLastTile);
		w.run(16);
		assertEquals(0, trampoline.getCurrentTileIndex());
		// The trampoline stays on tile 0 while the clown is in the air, so the animation played
		// only once for the bounce.
		w.run(200);
		assertEquals(0, trampoline.getCurrentTileIndex());
		assertTrue("still in the air", pixels(clown).y < 270);
	}

	@Test
	public void seesawTipsUnderAClownOnOneEnd() {
		// A plank 60 px wide (its region twice that, scaled 0.5) hinged at (400, 290); a clown falls
		// on its right end.
		RunningWallpaper w = new RunningWallpaper();
		Seesaw.addSeesaw(w.scene, 0, 60, 16, 400, 290, 0);
		Entity plank = w.scene.getChild(w.scene.getChildCount() - 1);
		w.run(500);
		assertEquals(0, plank.getRotation(), 0.01);
		Clown.addClown(w.scene, 425, 220, 0, 3, 1f);
		w.run(1500);
		assertTrue("the right end goes down", plank.getRotation() > 5);
		// getX is the sprite's left edge: the 120 px region is centred on the pivot, 400 - 60 =
		// 340, and rotating the sprite does not move that edge.
		assertEquals("still hinged at its pivot", 400 - 120 / 2, plank.getX(), 0.5);
	}
}
