/*
 * Holds fixed integer ids grouped by kind into nested classes, so code can refer to drawables,
 * layouts, strings, view ids and XML files through named constants. The values are plain literals
 * and must stay equal to the ids the packaged resources were built with; nothing here computes or
 * checks them.
 */
package com.ht.adsdk;

public final class AdsdkRes {
    public static final class DrawableRes {
        public static final int com_ht_adsdk_app_icon_foreground = 2131165978;
        public static final int com_ht_adsdk_bg_border_gradient = 2131165979;
    }

    public static final class LayoutRes {
        public static final int com_ht_adsdk_activity_test = 2131493168;
        public static final int com_ht_adsdk_layout_banner = 2131493173;
        public static final int com_ht_adsdk_layout_native = 2131493174;
        public static final int com_ht_adsdk_layout_native_express = 2131493175;
        public static final int com_ht_adsdk_layout_privacy = 2131493176;
    }

    public static final class StringRes {
        /**
         * Same value as CoreRes.CoreStringRes.app_name, so both names refer to one id.
         */
        public static final int app_name = 2131820633;
    }

    public static final class ViewIdRes {
        public static final int btn_full_video = 2131297333;
        public static final int btn_insert = 2131297334;
        public static final int btn_reward_video = 2131297336;
        public static final int btn_xxl = 2131297338;
        public static final int com_ht_adsdk_btn_privacy = 2131297345;
        public static final int com_ht_adsdk_privacy_root = 2131297365;
    }

    public static final class XmlRes {
        public static final int file_paths = 2131951621;
        public static final int gdt_file_path = 2131951622;
        public static final int mimo_file_paths = 2131951623;
        public static final int network_security_config = 2131951624;
    }
}
