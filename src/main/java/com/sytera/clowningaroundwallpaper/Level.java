package com.sytera.clowningaroundwallpaper;

//lets the level id be changed easily from any class 
public class Level extends LiveWallpaperTemplate {
	/**
	 * Shared level id, starting at 1, set and read through the methods below.
	 */
	static int levels = 1;

	public static void levelId(int i) {
		levels = i;
	}
	
	public static int returnId(){
		return levels;
	}

}
