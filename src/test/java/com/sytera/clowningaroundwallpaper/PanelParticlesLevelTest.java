/*
 * Covers three things on a shown wallpaper. First, the level-complete panel that PostLevel adds to
 * the scene; its static ChangeableText fields come in sets of five copies, and each update method
 * rewrites all five. Second, the service's particle bursts, which spawn for a limited real time,
 * and one of which also vibrates. Third, a level whose SVG document fails to load: the failure is
 * logged and the rest of the scene is still built.
 */
package com.sytera.clowningaroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.svg.SVGDoc;
import org.anddev.andengine.extension.svg.util.exception.SVGLoadException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The level-complete panel, particles and the level choice. */
@RunWith(RobolectricTestRunner.class)
public class PanelParticlesLevelTest {

	@Test
	public void levelCompletePanelShowsAndUpdatesEveryCopy() {
		RunningWallpaper w = new RunningWallpaper();
		int children = w.scene.getChildCount();
		// The panel adds three entities at the end of the scene. The first holds the title as five
		// Text copies.
		PostLevel.addLevelComplete(w.scene, 1, 2, 3f, 30f, 2f);
		assertEquals(children + 3, w.scene.getChildCount());
		Entity top = w.scene.getChild(children);
		assertEquals(5, top.getChildCount());
		for (int i = 0; i < 5; i++) {
			Text copy = (Text) top.getChild(i);
			assertEquals("Level 1-2", copy.getText());
			// four black outline copies, then the white text itself on top
			assertEquals(i < 4 ? 0 : 3, copy.getRed() + copy.getGreen() + copy.getBlue(), 0);
		}
		Entity middle = w.scene.getChild(children + 1);
		assertEquals("eight rows of five", 40, middle.getChildCount());

		// Each update method takes a raw number and writes its formatted string into all five
		// copies. The expected strings show the results: 3 clowns give 300, a time of 30 gives 33,
		// 2 resets give -200, and the total is shown as given.
		PostLevel.updateClown(3);
		PostLevel.updateClownScore(3);
		PostLevel.updateTime(30);
		PostLevel.updateTimeScore(30);
		PostLevel.updateReset(2);
		PostLevel.updateResetScore(2);
		PostLevel.updateTotalScore(1234);
		assertRow("Clowns: 3", PostLevel.clownText, PostLevel.clownText2, PostLevel.clownText3, PostLevel.clownText4,
				PostLevel.clownText5);
		assertRow("300", PostLevel.clownScoreText, PostLevel.clownScoreText2, PostLevel.clownScoreText3,
				PostLevel.clownScoreText4, PostLevel.clownScoreText5);
		assertRow("Time: 30", PostLevel.timeText, PostLevel.timeText2, PostLevel.timeText3, PostLevel.timeText4,
				PostLevel.timeText5);
		assertRow("33", PostLevel.timeScoreText, PostLevel.timeScoreText2, PostLevel.timeScoreText3,
				PostLevel.timeScoreText4, PostLevel.timeScoreText5);
		assertRow("Resets: 2", PostLevel.resetText, PostLevel.resetText2, PostLevel.resetText3, PostLevel.resetText4,
				PostLevel.resetText5);
		assertRow("-200", PostLevel.resetScoreText, PostLevel.resetScoreText2, PostLevel.resetScoreText3,
				PostLevel.resetScoreText4, PostLevel.resetScoreText5);
		assertRow("1234", PostLevel.totalScoreText, PostLevel.totalScoreText2, PostLevel.totalScoreText3,
				PostLevel.totalScoreText4, PostLevel.totalScoreText5);
	}

	/**
	 * Checks the same text on every copy, so a single stale copy fails the row.
	 */
	private static void assertRow(String expected, ChangeableText... copies) {
		for (ChangeableText copy : copies) {
			assertEquals(expected, copy.getText());
		}
	}

	@Test
	public void particleBurstsStopSpawningAfter200Milliseconds() throws InterruptedException {
		RunningWallpaper w = new RunningWallpaper();
		// Robolectric's shadow vibrator records the last vibration; addParticle starts one of 500
		// ms.
		Vibrator vibrator = (Vibrator) w.service.getSystemService(Context.VIBRATOR_SERVICE);
		w.service.addParticle(w.scene, 100, 100, 0, 0);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(500, shadowOf(vibrator).getMilliseconds());
		// The first burst becomes entry 0 of particleArray and is added to the scene.
		ParticleSystem burst = w.service.particleArray.get(0);
		assertTrue(w.inScene(burst));
		w.run(160);
		int spawned = burst.getParticleCount();
		assertTrue(spawned > 0);
		// Spawning stops on a real-time timer, not looper time, so the test sleeps. After that,
		// 1000 ms of frames leave the count unchanged, and by then the 500 ms vibration has ended.
		w.waitRealTime(500);
		int stopped = burst.getParticleCount();
		w.run(1000);
		assertEquals(stopped, burst.getParticleCount());
		assertFalse(shadowOf(vibrator).isVibrating());

		// The cannon burst takes index 1 and spawns the same way, but without vibrating.
		w.service.addCannonParticle(w.scene, 100, 100, 1, 1);
		ParticleSystem cannonBurst = w.service.particleArray.get(1);
		assertFalse("no vibration", shadowOf(vibrator).isVibrating());
		w.run(160);
		assertTrue(cannonBurst.getParticleCount() > 0);
		w.waitRealTime(500);
		stopped = cannonBurst.getParticleCount();
		w.run(1000);
		assertEquals(stopped, cannonBurst.getParticleCount());
	}

	@Test
	public void levelWithoutDocumentIsLoggedAndTheSceneStillLoads() {
		// The level id is static, so the finally block sets level 1 back for the other tests.
		Level.levelId(2);
		try {
			RunningWallpaper w = new RunningWallpaper();
			// The load failure reaches the log under the AndEngine tag as an error carrying an
			// SVGLoadException, instead of being thrown out of the start.
			assertTrue(ShadowLog.getLogsForTag("AndEngine").stream()
					.anyMatch(item -> item.type == Log.ERROR && item.throwable instanceof SVGLoadException));
			for (int i = 0; i < w.scene.getChildCount(); i++) {
				if (w.scene.getChild(i) instanceof SVGDoc) {
					// No SVGDoc in this scene has the barrel1 element that level 1's document has.
					assertNull(((SVGDoc) w.scene.getChild(i)).getElement("barrel1"));
				}
			}
			// The scene still has 18 children, the same count as level 1, and the pegs, chained
			// clowns and chains are all created.
			assertEquals(18, w.scene.getChildCount());
			assertNotNull(LiveWallpaperTemplate.pegArray[1]);
			assertNotNull(LiveWallpaperTemplate.clownBodyArray[2]);
			assertNotNull(LiveWallpaperTemplate.chainArray[1]);
		} finally {
			Level.levelId(1);
		}
	}
}
