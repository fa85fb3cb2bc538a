package org.velritor.extension.hx_lianhui_quick_sdk;

/**
 * Wrapper class for accessing resources bound to an application.
 * 
 */
public final class R {
	private R() {
	}

	// Nested Classes
	public static final class drawable {
		public static int qk_game_load01 = 2131165327;
		public static int qk_game_load02 = 2131165328;
		public static int qk_game_load03 = 2131165329;
		public static int qk_game_load04 = 2131165330;
		public static int qk_game_load05 = 2131165331;
		public static int qk_game_load06 = 2131165332;
		public static int qk_game_load07 = 2131165333;
		public static int qk_game_load08 = 2131165334;
		public static int qk_game_loadbg = 2131165335;
		public static int qk_game_loading = 2131165336;

		private drawable() {
		}
	}

	public static final class id {
		public static int qk_img_loading = 2131231009;

		private id() {
		}
	}

	public static final class style {
		public static int qk_game_style_loading = 2131624448;

		private style() {
		}
	}

	public static final class layout {
		public static int qk_game_view_loading = 2131427390;

		private layout() {
		}
	}
}
