/*
 * Builds an end-of-level score panel in an AndEngine scene and lets callers rewrite its figures
 * afterwards. addLevelComplete attaches three sprites and fills the top one with a level header
 * and the middle one with eight text rows: clown, time, reset and total labels, each paired with a
 * value. Every row is five texts: four black copies nudged about a pixel around a main copy that
 * is attached last, so the main text looks outlined. The texts live in static fields so the update
 * methods can set all five copies of a row to the same string. Those methods therefore need
 * addLevelComplete to have run first, and each new call points them at the newest panel.
 */
package com.sytera.clowningaroundwallpaper;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;

/**
 * Has no instance state; because every field is static, only the panel from the latest
 * addLevelComplete call can be updated.
 */
public class PostLevel {

	/**
	 * Main copy of each label and value. Its size is what every outline copy's position is
	 * computed from.
	 */
	static ChangeableText clownText, clownScoreText, timeText, timeScoreText,
			resetText, resetScoreText, totalText, totalScoreText;

	/**
	 * Second through fifth sets are black outline copies, each shifted about one pixel in a
	 * different direction from the matching main text.
	 */
	static ChangeableText clownText2, clownScoreText2, timeText2,
			timeScoreText2, resetText2, resetScoreText2, totalText2,
			totalScoreText2;

	static ChangeableText clownText3, clownScoreText3, timeText3,
			timeScoreText3, resetText3, resetScoreText3, totalText3,
			totalScoreText3;

	static ChangeableText clownText4, clownScoreText4, timeText4,
			timeScoreText4, resetText4, resetScoreText4, totalText4,
			totalScoreText4;

	static ChangeableText clownText5, clownScoreText5, timeText5,
			timeScoreText5, resetText5, resetScoreText5, totalText5,
			totalScoreText5;

	/**
	 * Text coordinates are local to scoreTop or scoreMiddle because the texts become their
	 * children. The float arguments are concatenated as floats, so a clownScore of 3 shows
	 * "Clowns: 3.0" and "300.0" until the integer update methods replace those strings. level1 and
	 * level2 feed only the header.
	 */
	public static void addLevelComplete(Scene scene, int level1, int level2,
			float clownScore, float time, float resets) {

		// The three sprite positions are scene coordinates. Top and bottom take named regions from
		// the sprite sheet; the middle uses a region held separately.
		Sprite scoreTop = new Sprite(-145, -80,
				LiveWallpaperTemplate.spriteSheet.getTextureRegion("scoreTop"));
		Sprite scoreMiddle = new Sprite(85, 100,
				LiveWallpaperTemplate.scoreMiddleRegion);
		Sprite scoreBottom = new Sprite(-250, 210,
				LiveWallpaperTemplate.spriteSheet.getTextureRegion("scoreBottom"));

		// Only top and bottom are halved. The header texts attached to scoreTop inherit this
		// scale, while scoreMiddle and its rows stay at full size.
		scoreTop.setScale(0.5f);
		scoreBottom.setScale(0.5f);

		// Children are drawn in attach order, so where they overlap, the middle covers the top and
		// the bottom covers the middle.
		scene.attachChild(scoreTop);
		scene.attachChild(scoreMiddle);
		scene.attachChild(scoreBottom);

		// The constructor coordinates are overwritten straight away by setPosition. The header is
		// centred horizontally at W/2 - w/2, for example W 400 and w 120 give x 140; its vertical
		// centre is H/1.2, which is 200 for H 240.
		Text levelText = new Text(scoreTop.getWidth() / 4,
				scoreTop.getHeight() / 1.5f, LiveWallpaperTemplate.font1,
				"Level " + level1 + "-" + level2);
		levelText.setPosition(scoreTop.getWidth() / 2 - levelText.getWidth()
				/ 2, scoreTop.getHeight() / 1.2f - levelText.getHeight() / 2);

		Text levelText2 = new Text(scoreTop.getWidth() / 4,
				scoreTop.getHeight() / 1.5f, LiveWallpaperTemplate.font1,
				"Level " + level1 + "-" + level2);
		// (w - 2) / 2 equals w/2 - 1, so this copy sits one pixel right of levelText; the next
		// copy uses w + 2 to sit one pixel left.
		levelText2.setPosition(scoreTop.getWidth() / 2
				- (levelText.getWidth() - 2) / 2, scoreTop.getHeight() / 1.2f
				- levelText.getHeight() / 2);
		// Black copies peeking out around the main text form its outline.
		levelText2.setColor(0, 0, 0);
		scoreTop.attachChild(levelText2);

		Text levelText3 = new Text(scoreTop.getWidth() / 4,
				scoreTop.getHeight() / 1.5f, LiveWallpaperTemplate.font1,
				"Level " + level1 + "-" + level2);
		levelText3.setPosition(scoreTop.getWidth() / 2
				- (levelText.getWidth() + 2) / 2, scoreTop.getHeight() / 1.2f
				- levelText.getHeight() / 2);
		levelText3.setColor(0, 0, 0);
		scoreTop.attachChild(levelText3);

		Text levelText4 = new Text(scoreTop.getWidth() / 4,
				scoreTop.getHeight() / 1.5f, LiveWallpaperTemplate.font1,
				"Level " + level1 + "-" + level2);
		// (h + 2) / 2 lifts this copy one pixel; the fifth copy's (h - 2) / 2 lowers it one pixel.
		levelText4.setPosition(scoreTop.getWidth() / 2 - levelText.getWidth()
				/ 2, scoreTop.getHeight() / 1.2f - (levelText.getHeight() + 2)
				/ 2);
		levelText4.setColor(0, 0, 0);
		scoreTop.attachChild(levelText4);

		Text levelText5 = new Text(scoreTop.getWidth() / 4,
				scoreTop.getHeight() / 1.5f, LiveWallpaperTemplate.font1,
				"Level " + level1 + "-" + level2);
		levelText5.setPosition(scoreTop.getWidth() / 2 - levelText.getWidth()
				/ 2, scoreTop.getHeight() / 1.2f - (levelText.getHeight() - 2)
				/ 2);
		levelText5.setColor(0, 0, 0);
		scoreTop.attachChild(levelText5);

		// Attached after the four copies so it draws over them, leaving only a one-pixel black rim
		// visible.
		scoreTop.attachChild(levelText);

		// Labels start at x 8. Row centres are at height/6, /2.8, /1.8 and /1.3 of scoreMiddle;
		// for a height of 360 that is 60, about 128.6, 200 and about 276.9.
		clownText = new ChangeableText(5, scoreMiddle.getHeight() / 1.5f,
				LiveWallpaperTemplate.font2, "Clowns: " + clownScore);
		clownText.setPosition(8, scoreMiddle.getHeight() / 6 - clownText.getHeight() / 2);

		clownText2 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font2,
				"Clowns: " + clownScore);
		clownText2.setColor(0, 0, 0);
		// x 9 and the next copy's x 7 bracket the main text's x 8 by one pixel each way.
		clownText2.setPosition(9, scoreMiddle.getHeight() / 6 - clownText.getHeight() / 2);

		clownText3 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font2,
				"Clowns: " + clownScore);
		clownText3.setColor(0, 0, 0);
		clownText3.setPosition(7, scoreMiddle.getHeight() / 6 - clownText.getHeight() / 2);

		clownText4 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font2,
				"Clowns: " + clownScore);
		clownText4.setColor(0, 0, 0);
		// Every copy is placed from clownText's height rather than its own, so all five share the
		// main copy's box.
		clownText4.setPosition(8, scoreMiddle.getHeight() / 6 - (clownText.getHeight() - 2)
				/ 2);

		clownText5 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font2,
				"Clowns: " + clownScore);
		clownText5.setColor(0, 0, 0);
		clownText5.setPosition(8, scoreMiddle.getHeight() / 6 - (clownText.getHeight() + 2)
				/ 2);

		// Copies first and the main text last, so the main copy draws on top.
		scoreMiddle.attachChild(clownText2);
		scoreMiddle.attachChild(clownText3);
		scoreMiddle.attachChild(clownText4);
		scoreMiddle.attachChild(clownText5);

		scoreMiddle.attachChild(clownText);

		// Right-aligned so the right edge sits at width/1.1: a width of 330 puts the edge at 300,
		// and a text 60 wide gets x 240. The position is computed only here from the initial
		// string; the update methods change text but not position, so a longer later string
		// extends further right.
		clownScoreText = new ChangeableText(scoreMiddle.getWidth() / 1.5f,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font3,
				"" + clownScore * 100);
		clownScoreText.setPosition(scoreMiddle.getWidth() / 1.1f
				- clownScoreText.getWidth(), scoreMiddle.getHeight() / 6
				- clownScoreText.getHeight() / 2);

		clownScoreText2 = new ChangeableText(scoreMiddle.getWidth() / 1.5f,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font3,
				"" + clownScore * 100);
		// Subtracting width - 1 moves this copy one pixel right; the next copy's width + 1 moves
		// one pixel left.
		clownScoreText2.setPosition(scoreMiddle.getWidth() / 1.1f
				- (clownScoreText.getWidth() - 1), scoreMiddle.getHeight() / 6
				- clownScoreText.getHeight() / 2);
		clownScoreText2.setColor(0, 0, 0);

		clownScoreText3 = new ChangeableText(scoreMiddle.getWidth() / 1.5f,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font3,
				"" + clownScore * 100);
		clownScoreText3.setPosition(scoreMiddle.getWidth() / 1.1f
				- (clownScoreText.getWidth() + 1), scoreMiddle.getHeight() / 6
				- clownScoreText.getHeight() / 2);
		clownScoreText3.setColor(0, 0, 0);

		clownScoreText4 = new ChangeableText(scoreMiddle.getWidth() / 1.5f,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font3,
				"" + clownScore * 100);
		// Here the vertical copies use h ± 1, so (h - 1) / 2 shifts them only half a pixel, unlike
		// the other rows' one pixel.
		clownScoreText4.setPosition(scoreMiddle.getWidth() / 1.1f
				- clownScoreText.getWidth(), scoreMiddle.getHeight() / 6
				- (clownScoreText.getHeight() - 1) / 2);
		clownScoreText4.setColor(0, 0, 0);

		clownScoreText5 = new ChangeableText(scoreMiddle.getWidth() / 1.5f,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font3,
				"" + clownScore * 100);
		clownScoreText5.setPosition(scoreMiddle.getWidth() / 1.1f
				- clownScoreText.getWidth(), scoreMiddle.getHeight() / 6
				- (clownScoreText.getHeight() + 1) / 2);
		clownScoreText5.setColor(0, 0, 0);

		scoreMiddle.attachChild(clownScoreText2);
		scoreMiddle.attachChild(clownScoreText3);
		scoreMiddle.attachChild(clownScoreText4);
		scoreMiddle.attachChild(clownScoreText5);
		scoreMiddle.attachChild(clownScoreText);

		// Time label row, centred at height/2.8, with the same left edge and outline pattern as
		// the clown row.
		timeText = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 3.0f,
				LiveWallpaperTemplate.font4, "Time: " + time);
		timeText.setPosition(8, scoreMiddle.getHeight() / 2.8f
				- timeText.getHeight() / 2);

		timeText2 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font4,
				"Time: " + time);
		timeText2.setColor(0, 0, 0);
		timeText2.setPosition(9, scoreMiddle.getHeight() / 2.8f
				- timeText.getHeight() / 2);

		timeText3 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font4,
				"Time: " + time);
		timeText3.setColor(0, 0, 0);
		timeText3.setPosition(7, scoreMiddle.getHeight() / 2.8f
				- timeText.getHeight() / 2);

		timeText4 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font4,
				"Time: " + time);
		timeText4.setColor(0, 0, 0);
		timeText4.setPosition(8, scoreMiddle.getHeight() / 2.8f
				- (timeText.getHeight() - 2) / 2);

		timeText5 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font4,
				"Time: " + time);
		timeText5.setColor(0, 0, 0);
		timeText5.setPosition(8, scoreMiddle.getHeight() / 2.8f
				- (timeText.getHeight() + 2) / 2);

		scoreMiddle.attachChild(timeText2);
		scoreMiddle.attachChild(timeText3);
		scoreMiddle.attachChild(timeText4);
		scoreMiddle.attachChild(timeText5);

		scoreMiddle.attachChild(timeText);

		// Right-aligned like the clown value. The copies start with different strings but are
		// placed from this main text's width, so they line up only after updateTimeScore gives all
		// five the same string.
		timeScoreText = new ChangeableText(scoreMiddle.getWidth() / 1.5f,
				scoreMiddle.getHeight() / 3.0f,
				LiveWallpaperTemplate.font5, "" + clownScore * 100);
		timeScoreText.setPosition(scoreMiddle.getWidth() / 1.1f
				- timeScoreText.getWidth(), scoreMiddle.getHeight() / 2.8f
				- timeScoreText.getHeight() / 2);

		timeScoreText2 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font5,
				"Time: " + time);
		timeScoreText2.setColor(0, 0, 0);
		timeScoreText2.setPosition(scoreMiddle.getWidth() / 1.1f
				- (timeScoreText.getWidth() - 1), scoreMiddle.getHeight() / 2.8f
				- timeScoreText.getHeight() / 2);

		timeScoreText3 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font5,
				"Time: " + time);
		timeScoreText3.setColor(0, 0, 0);
		timeScoreText3.setPosition(scoreMiddle.getWidth() / 1.1f
				- (timeScoreText.getWidth() + 1), scoreMiddle.getHeight() / 2.8f
				- timeScoreText.getHeight() / 2);

		timeScoreText4 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font5,
				"Time: " + time);
		timeScoreText4.setColor(0, 0, 0);
		timeScoreText4.setPosition(scoreMiddle.getWidth() / 1.1f
				- timeScoreText.getWidth(), scoreMiddle.getHeight() / 2.8f
				- (timeScoreText.getHeight() - 2) / 2);

		timeScoreText5 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font5,
				"Time: " + time);
		timeScoreText5.setColor(0, 0, 0);
		timeScoreText5.setPosition(scoreMiddle.getWidth() / 1.1f
				- timeScoreText.getWidth(), scoreMiddle.getHeight() / 2.8f
				- (timeScoreText.getHeight() + 2) / 2);

		scoreMiddle.attachChild(timeScoreText2);
		scoreMiddle.attachChild(timeScoreText3);
		scoreMiddle.attachChild(timeScoreText4);
		scoreMiddle.attachChild(timeScoreText5);
		scoreMiddle.attachChild(timeScoreText);

		// Reset label row, centred at height/1.8. updateReset later replaces this initial string
		// with "Resets: n".
		resetText = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 3.0f,
				LiveWallpaperTemplate.font6, "Time: 1000");
		resetText.setPosition(8, scoreMiddle.getHeight() / 1.8f
				- resetText.getHeight() / 2);

		resetText2 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 4.1f, LiveWallpaperTemplate.font6,
				"Time: 1000");
		resetText2.setColor(0, 0, 0);
		resetText2.setPosition(9, scoreMiddle.getHeight() / 1.8f
				- resetText.getHeight() / 2);

		resetText3 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font6,
				"Time: 1000");
		resetText3.setColor(0, 0, 0);
		resetText3.setPosition(7, scoreMiddle.getHeight() / 1.8f
				- resetText.getHeight() / 2);

		resetText4 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font6,
				"Time: 1000");
		resetText4.setColor(0, 0, 0);
		resetText4.setPosition(8, scoreMiddle.getHeight() / 1.8f
				- (resetText.getHeight() - 2) / 2);

		resetText5 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font6,
				"Time: 1000");
		resetText5.setColor(0, 0, 0);
		resetText5.setPosition(8, scoreMiddle.getHeight() / 1.8f
				- (resetText.getHeight() + 2) / 2);

		scoreMiddle.attachChild(resetText2);
		scoreMiddle.attachChild(resetText3);
		scoreMiddle.attachChild(resetText4);
		scoreMiddle.attachChild(resetText5);

		scoreMiddle.attachChild(resetText);

		// Reset value row, right-aligned at width/1.1 and outlined with one-pixel shifts in both
		// axes.
		resetScoreText = new ChangeableText(scoreMiddle.getWidth() / 1.5f,
				scoreMiddle.getHeight() / 3.0f,
				LiveWallpaperTemplate.font7, "" + clownScore * 100);
		resetScoreText.setPosition(scoreMiddle.getWidth() / 1.1f
				- resetScoreText.getWidth(), scoreMiddle.getHeight() / 1.8f
				- resetScoreText.getHeight() / 2);

		resetScoreText2 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font7,
				"Time: " + time);
		resetScoreText2.setColor(0, 0, 0);
		resetScoreText2.setPosition(scoreMiddle.getWidth() / 1.1f
				- (resetScoreText.getWidth() - 1), scoreMiddle.getHeight() / 1.8f
				- resetScoreText.getHeight() / 2);

		resetScoreText3 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font7,
				"Time: " + time);
		resetScoreText3.setColor(0, 0, 0);
		resetScoreText3.setPosition(scoreMiddle.getWidth() / 1.1f
				- (resetScoreText.getWidth() + 1), scoreMiddle.getHeight() / 1.8f
				- resetScoreText.getHeight() / 2);

		resetScoreText4 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font7,
				"Time: " + time);
		resetScoreText4.setColor(0, 0, 0);
		resetScoreText4.setPosition(scoreMiddle.getWidth() / 1.1f
				- resetScoreText.getWidth(), scoreMiddle.getHeight() / 1.8f
				- (resetScoreText.getHeight() - 2) / 2);

		resetScoreText5 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font7,
				"Time: " + time);
		resetScoreText5.setColor(0, 0, 0);
		resetScoreText5.setPosition(scoreMiddle.getWidth() / 1.1f
				- resetScoreText.getWidth(), scoreMiddle.getHeight() / 1.8f
				- (resetScoreText.getHeight() + 2) / 2);

		scoreMiddle.attachChild(resetScoreText2);
		scoreMiddle.attachChild(resetScoreText3);
		scoreMiddle.attachChild(resetScoreText4);
		scoreMiddle.attachChild(resetScoreText5);

		scoreMiddle.attachChild(resetScoreText);

		// Total label starts at x 120 instead of 8, moving it toward the value column; its row is
		// centred at height/1.3.
		totalText = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 3.0f,
				LiveWallpaperTemplate.font8, "Total: ");
		totalText.setPosition(120, scoreMiddle.getHeight() / 1.3f
				- totalText.getHeight() / 2);

		totalText2 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 4.1f, LiveWallpaperTemplate.font8,
				"Total: ");
		totalText2.setColor(0, 0, 0);
		totalText2.setPosition(121, scoreMiddle.getHeight() / 1.3f
				- totalText.getHeight() / 2);

		totalText3 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font8,
				"Total: ");
		totalText3.setColor(0, 0, 0);
		totalText3.setPosition(119, scoreMiddle.getHeight() / 1.3f
				- totalText.getHeight() / 2);

		totalText4 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font8,
				"Total: ");
		totalText4.setColor(0, 0, 0);
		totalText4.setPosition(120, scoreMiddle.getHeight() / 1.3f
				- (totalText.getHeight() - 2) / 2);

		totalText5 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font8,
				"Total: ");
		totalText5.setColor(0, 0, 0);
		totalText5.setPosition(120, scoreMiddle.getHeight() / 1.3f
				- (totalText.getHeight() + 2) / 2);

		scoreMiddle.attachChild(totalText2);
		scoreMiddle.attachChild(totalText3);
		scoreMiddle.attachChild(totalText4);
		scoreMiddle.attachChild(totalText5);

		scoreMiddle.attachChild(totalText);

		// This row's position and all its copies' offsets come from resetScoreText's size, so
		// changing the reset value's font or initial text also moves this row.
		totalScoreText = new ChangeableText(scoreMiddle.getWidth() / 1.5f,
				scoreMiddle.getHeight() / 3.0f,
				LiveWallpaperTemplate.font9, "" + clownScore * 100);
		totalScoreText.setPosition(scoreMiddle.getWidth() / 1.1f
				- resetScoreText.getWidth(), scoreMiddle.getHeight() / 1.3f
				- resetScoreText.getHeight() / 2);

		totalScoreText2 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font9,
				"Time: " + time);
		totalScoreText2.setColor(0, 0, 0);
		totalScoreText2.setPosition(scoreMiddle.getWidth() / 1.1f
				- (resetScoreText.getWidth() - 1), scoreMiddle.getHeight() / 1.3f
				- resetScoreText.getHeight() / 2);

		totalScoreText3 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font9,
				"Time: " + time);
		totalScoreText3.setColor(0, 0, 0);
		totalScoreText3.setPosition(scoreMiddle.getWidth() / 1.1f
				- (resetScoreText.getWidth() + 1), scoreMiddle.getHeight() / 1.3f
				- resetScoreText.getHeight() / 2);

		totalScoreText4 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font9,
				"Time: " + time);
		totalScoreText4.setColor(0, 0, 0);
		totalScoreText4.setPosition(scoreMiddle.getWidth() / 1.1f
				- resetScoreText.getWidth(), scoreMiddle.getHeight() / 1.3f
				- (resetScoreText.getHeight() - 2) / 2);

		totalScoreText5 = new ChangeableText(scoreMiddle.getWidth() / 8,
				scoreMiddle.getHeight() / 1.5f, LiveWallpaperTemplate.font9,
				"Time: " + time);
		totalScoreText5.setColor(0, 0, 0);
		totalScoreText5.setPosition(scoreMiddle.getWidth() / 1.1f
				- resetScoreText.getWidth(), scoreMiddle.getHeight() / 1.3f
				- (resetScoreText.getHeight() + 2) / 2);

		scoreMiddle.attachChild(totalScoreText2);
		scoreMiddle.attachChild(totalScoreText3);
		scoreMiddle.attachChild(totalScoreText4);
		scoreMiddle.attachChild(totalScoreText5);

		scoreMiddle.attachChild(totalScoreText);

	}

	/**
	 * All five copies get the same string so the outline keeps matching; 4 gives "Clowns: 4".
	 * Calling this before addLevelComplete throws NullPointerException, since the static fields
	 * are still null.
	 */
	public static void updateClown(int clownScore) {

		clownText.setText("Clowns: " + clownScore);
		clownText2.setText("Clowns: " + clownScore);
		clownText3.setText("Clowns: " + clownScore);
		clownText4.setText("Clowns: " + clownScore);
		clownText5.setText("Clowns: " + clownScore);

	}

	/**
	 * Shows a hundred points per clown: 7 gives "700". The text is not realigned, so its
	 * right-aligned anchor no longer holds if the width changes.
	 */
	public static void updateClownScore(int clownScoreInt) {

		clownScoreText.setText("" + clownScoreInt * 100);
		clownScoreText2.setText("" + clownScoreInt * 100);
		clownScoreText3.setText("" + clownScoreInt * 100);
		clownScoreText4.setText("" + clownScoreInt * 100);
		clownScoreText5.setText("" + clownScoreInt * 100);

	}

	/**
	 * Integer version of the time label: 45 gives "Time: 45", replacing the float form set at
	 * creation.
	 */
	public static void updateTime(int timeInt) {

		timeText.setText("Time: " + timeInt);
		timeText2.setText("Time: " + timeInt);
		timeText3.setText("Time: " + timeInt);
		timeText4.setText("Time: " + timeInt);
		timeText5.setText("Time: " + timeInt);

	}

	/**
	 * Integer division makes the score shrink as time grows: 30 gives 33, and any time over 1000
	 * gives 0. A timeInt of 0 throws ArithmeticException, and a negative one gives a negative
	 * score.
	 */
	public static void updateTimeScore(int timeInt) {

		timeScoreText.setText("" + 1000 / timeInt);
		timeScoreText2.setText("" + 1000 / timeInt);
		timeScoreText3.setText("" + 1000 / timeInt);
		timeScoreText4.setText("" + 1000 / timeInt);
		timeScoreText5.setText("" + 1000 / timeInt);

	}

	/**
	 * Sets all five reset label copies, for example 2 gives "Resets: 2".
	 */
	public static void updateReset(int resetInt) {

		resetText.setText("Resets: " + resetInt);
		resetText2.setText("Resets: " + resetInt);
		resetText3.setText("Resets: " + resetInt);
		resetText4.setText("Resets: " + resetInt);
		resetText5.setText("Resets: " + resetInt);

	}

	/**
	 * The minus sign is prepended as text, not computed: 3 gives "-300" and 0 gives "-0".
	 */
	public static void updateResetScore(int resetInt) {

		resetScoreText.setText("-" + resetInt * 100);
		resetScoreText2.setText("-" + resetInt * 100);
		resetScoreText3.setText("-" + resetInt * 100);
		resetScoreText4.setText("-" + resetInt * 100);
		resetScoreText5.setText("-" + resetInt * 100);

	}

	/**
	 * Writes the given total unchanged; combining clown, time and reset scores is left to the
	 * caller.
	 */
	public static void updateTotalScore(int totalScoreInt) {

		totalScoreText.setText("" + totalScoreInt);
		totalScoreText2.setText("" + totalScoreInt);
		totalScoreText3.setText("" + totalScoreInt);
		totalScoreText4.setText("" + totalScoreInt);
		totalScoreText5.setText("" + totalScoreInt);

	}

}
