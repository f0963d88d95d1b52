// Stand-in for the 2011 AndEngine live wallpaper base: on creation it loads the engine, resources
// and scene, hands the scene to the engine and starts it.
package org.anddev.andengine.extension.ui.livewallpaper;

import net.rbgrn.opengl.GLWallpaperService;

import org.anddev.andengine.entity.scene.Scene;

public abstract class BaseLiveWallpaperService extends GLWallpaperService {
	// Fully named: a bare Engine here is WallpaperService.Engine.
	protected org.anddev.andengine.engine.Engine mEngine;

	public abstract org.anddev.andengine.engine.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	public abstract void onUnloadResources();

	public abstract void onGamePaused();

	public abstract void onGameResumed();

	@Override
	public void onCreate() {
		super.onCreate();
		this.mEngine = this.onLoadEngine();
		this.onLoadResources();
		this.mEngine.setScene(this.onLoadScene());
		this.onLoadComplete();
		this.mEngine.start();
	}

	public org.anddev.andengine.engine.Engine getEngine() {
		return this.mEngine;
	}

	protected void onPause() {
		this.onGamePaused();
	}

	protected void onResume() {
		this.onGameResumed();
	}

	protected void onTap(final int pX, final int pY) {
	}

	protected void onDrop(final int pX, final int pY) {
	}
}
