// Stand-in for the 2011 AndEngine animated sprite: one tile of a tiled region at a time; an
// animation steps through the tiles with the elapsed time, looping, or playing once and staying on
// the last tile.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	private static final int LOOP_CONTINUOUS = -1;

	private final int mTileCount;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private long mFrameDuration;
	private int mLoopCount;
	private float mAnimationSeconds;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	public void animate(final long pFrameDuration) {
		this.animate(pFrameDuration, LOOP_CONTINUOUS);
	}

	/** A loop count of 0 plays the tiles once. */
	public void animate(final long pFrameDuration, final int pLoopCount) {
		this.mFrameDuration = pFrameDuration;
		this.mLoopCount = pLoopCount;
		this.mAnimationSeconds = 0;
		this.mCurrentTileIndex = 0;
		this.mAnimationRunning = true;
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.mAnimationRunning) {
			this.mAnimationSeconds += pSecondsElapsed;
			final int frames = (int) (this.mAnimationSeconds * 1000 / this.mFrameDuration);
			if (this.mLoopCount != LOOP_CONTINUOUS && frames >= this.mTileCount * (this.mLoopCount + 1)) {
				this.mCurrentTileIndex = this.mTileCount - 1;
				this.mAnimationRunning = false;
			} else {
				this.mCurrentTileIndex = frames % this.mTileCount;
			}
		}
	}
}
