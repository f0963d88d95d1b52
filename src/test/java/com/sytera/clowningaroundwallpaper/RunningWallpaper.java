package com.sytera.clowningaroundwallpaper;

import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.concurrent.TimeUnit;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Test helper: the wallpaper started as Android starts it, shown, with its frames on the main looper. */
class RunningWallpaper {
	final LiveWallpaperTemplate service = Robolectric.setupService(LiveWallpaperTemplate.class);
	final WallpaperService.Engine engine = service.onCreateEngine();
	final Scene scene = service.getEngine().getScene();

	RunningWallpaper() {
		engine.onVisibilityChanged(true);
	}

	/** Lets the frames of the given main-looper time run. */
	void run(long milliseconds) {
		ShadowLooper.idleMainLooper(milliseconds, TimeUnit.MILLISECONDS);
	}

	/** Lets frames run until the condition holds, at most the given time; returns whether it held. */
	boolean runUntil(long milliseconds, java.util.function.BooleanSupplier condition) {
		for (long t = 0; t < milliseconds && !condition.getAsBoolean(); t += 16) {
			run(16);
		}
		return condition.getAsBoolean();
	}

	/** Waits for a real-time timer of the wallpaper, then lets a few frames apply what it did. */
	void waitRealTime(long milliseconds) throws InterruptedException {
		Thread.sleep(milliseconds);
		run(100);
	}

	/** Whether the entity is one of the scene's children. */
	boolean inScene(Entity entity) {
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChild(i) == entity) {
				return true;
			}
		}
		return false;
	}

	/** A body's position in pixels. */
	static Vector2 pixels(Body body) {
		return body.getPosition().scl(32);
	}
}
