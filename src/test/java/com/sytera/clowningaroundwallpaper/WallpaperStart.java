package com.sytera.clowningaroundwallpaper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does Android's part (create the service and its engine, show it, let frames run,
 * scroll the home screen once, hide it) and prints what the wallpaper computed. Not a test; run it
 * with mvn -q test -Dtest=WallpaperStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStart {
	@Test
	public void start() {
		RunningWallpaper w = new RunningWallpaper();
		System.out.println("Camera centre x at start: " + w.service.getEngine().getCamera().getCenterX());
		for (int second = 1; second <= 180; second++) {
			w.run(1000);
			if (second <= 10 || second % 30 == 0) {
				report(second);
			}
		}
		float xOffset = 0.5f;
		w.engine.onOffsetsChanged(xOffset, 0, 0.25f, 0, 0, 0);
		System.out.println("Scrolled to offset " + xOffset + ": camera centre x "
				+ w.service.getEngine().getCamera().getCenterX() + " (960 * x / 2.97 + 80 = "
				+ (960 * xOffset / 2.97f + 80) + ")");
		w.engine.onVisibilityChanged(false);
		System.out.println("Hidden; frames stopped.");
	}

	private static void report(int second) {
		StringBuilder line = new StringBuilder("After " + second + " s:");
		for (int c = 0; c < 3; c++) {
			Body body = LiveWallpaperTemplate.clownBodyArray[c];
			if (body == null) {
				line.append("  clown " + c + " removed");
				continue;
			}
			Vector2 p = RunningWallpaper.pixels(body);
			line.append(String.format("  clown %d at (%.1f, %.1f)", c, p.x, p.y));
			if (c == 0) {
				line.append(String.format(" moving %.1f px/s", body.getLinearVelocity().len() * 32));
			} else {
				Vector2 peg = RunningWallpaper.pixels(LiveWallpaperTemplate.pegArray[c - 1]);
				line.append(String.format(" %.1f px from its peg", p.dst(peg)));
			}
		}
		System.out.println(line);
	}
}
