package com.sdk.filedown.x;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int downloadback = 2131099750;
        public static final int icon_play_press = 2131099752;
        public static final int icon_stop_press = 2131099753;
        public static final int myseekbar_thumb = 2131099758;
        public static final int progress_horizontal = 2131099773;
        public static final int security_progress = 2131099777;
        public static final int security_progress_bg = 2131099778;
        public static final int seekbar_thumb_normal = 2131099779;
        public static final int seekbar_thumb_pressed = 2131099780;
    }

    public static final class id {
        private id() {}

        public static final int pb = 2131165323;
        public static final int tv = 2131165378;
    }

    public static final class layout {
        private layout() {}

        public static final int dialog_download = 2131361826;
    }

    public static final class string {
        private string() {}

        public static final int downLoad_text_check_network = 2131492932;
        public static final int downLoad_text_find_in_file = 2131492933;
        public static final int downLoad_text_isLoading = 2131492934;
        public static final int downLoad_text_later = 2131492935;
        public static final int downLoad_text_loading = 2131492936;
        public static final int downLoad_text_loading_break = 2131492937;
        public static final int downLoad_text_loading_check_restart = 2131492938;
        public static final int downLoad_text_loading_error = 2131492939;
        public static final int downLoad_text_loading_fail = 2131492940;
        public static final int downLoad_text_loading_fail_restart = 2131492941;
        public static final int downLoad_text_loading_link_time_out = 2131492942;
        public static final int downLoad_text_loading_storage = 2131492943;
        public static final int downLoad_text_now = 2131492944;
        public static final int downLoad_text_pause = 2131492945;
        public static final int downLoad_text_restart_install = 2131492946;
    }

    public static final class style {
        private style() {}

        public static final int MyDialog = 2131558561;
    }

    public static final class xml {
        private xml() {}

        public static final int file_provider = 2131689472;
    }
}
