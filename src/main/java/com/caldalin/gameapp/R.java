package com.caldalin.gameapp;

public final class R {

	public static final class bool {
		/**
		 * 是否开启android的log
		 */
		public static final int android_log_enable = 2131427328;

		/**
		 * 是否开启googlePlay
		 */
		public static final int google_play_enable = 2131427329;

		/**
		 * 是否开启tv的功能
		 */
		public static final int tv_enable = 2131427330;
	}

	public static final class drawable {
		public static final int capture = 2130837530;

		public static final int close = 2130837532;

		public static final int icon = 2130837548;

		public static final int back_icon = 2130837511;

		public static final int scan_line = 2130837555;

		public static final int scan_mask = 2130837556;

		public static final int splash = 2130837557;
	}
	public final static class id {
		public static final int notification_icon = 2131558433;
		public static final int sendTime = 2131558435;
		public static final int message = 2131558436;
		public static final int button1 = 2131558432;
		
		//qr_scan
		public final static int capture_preview = 2131558422;
		public final static int top_mask = 2131558425;
		public final static int capture_tmp = 2131558423;
		public final static int capture_containter = 2131558421;
		public final static int capture_scan_line = 2131558424;
		public final static int qr_text_tip1 = 2131558430;
		public final static int qr_text_tip2 = 2131558431;
		public final static int right_mask = 2131558428;
		public final static int left_mask = 2131558427;
		public final static int bottom_mask = 2131558426;
		public final static int capture_crop_layout = 2131558429;
		public final static int title= 2131558434;
	}

	public static final class layout {
		public static final int status_bar_custom = 2130903046;

		public final static int qr_scan=2130903045;
	}

	public static final class string {

        public static final int gamehelper_sign_in_failed = 2131165375;
		public static final int gamehelper_app_misconfigured = 2131165376;
		public static final int gamehelper_license_failed = 2131165377;
		public static final int gamehelper_unknown_error = 2131165378;

		//game app channel
		public static final int game_app_channel = 2131165372;
        //app_name
		public static final int app_name = 2131165187;
        //baidu crab key
		public static final int baidu_crab_key =  2131165373;

        //ali_feedback_key
        public static final int ali_feedback_key =  2131165374;
	}
	
}
