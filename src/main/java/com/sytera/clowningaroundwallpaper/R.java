package com.sytera.clowningaroundwallpaper;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int icon = 0x7f020000;
	}

	public static final class string {
		public static final int app_name = 0x7f040000;
		public static final int wallpaper_description = 0x7f040001;
		public static final int wallpaper_settings = 0x7f040002;
	}

	public static final class xml {
		public static final int clown_sheet = 0x7f030000;
		public static final int clown_sheethd = 0x7f030001;
		public static final int spriteshd = 0x7f030002;
		public static final int spritessd = 0x7f030003;
		public static final int wallpaper = 0x7f030004;
		public static final int wallpaper_settings = 0x7f030005;
	}
}
