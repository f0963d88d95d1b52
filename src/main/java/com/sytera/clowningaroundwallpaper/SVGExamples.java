package com.sytera.clowningaroundwallpaper;

import java.util.HashMap;

/**
 * Maps a level number to its asset path. Only key 1 exists, so get returns null for others.
 */
public class SVGExamples extends HashMap<Integer, String> {
	private final static String SVG_PATH = "svg/";
	private static final long serialVersionUID = 1L;

	public SVGExamples() {
		put(1, SVG_PATH + "world_1.svg");

	}
}
