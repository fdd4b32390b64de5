/*
 * Collects the core module's fixed integer ids in nested classes by kind: animations, attributes,
 * colors, drawables, layouts, strings, styles, view ids and one styleable group. Each class is a
 * plain namespace of constants, except CoreStyleableRes, which builds an id array and matching
 * indexes in a static initializer. The literals must match the built resources; a stale value
 * would resolve to a different or missing resource at run time.
 */
package com.ht.adsdk.core;

public final class CoreRes {
    public static final class CoreAnimRes {
        public static final int com_ht_adsdk_anim_privacy_in = 2130772004;
        public static final int com_ht_adsdk_anim_privacy_out = 2130772005;
    }

    /**
     * These four attribute ids reappear, in the same order, as the entries of
     * CoreStyleableRes.com_ht_adsdk_circle_image_view.
     */
    public static final class CoreAttrRes {
        public static final int civ_border_color = 2130903496;
        public static final int civ_border_overlay = 2130903497;
        public static final int civ_border_width = 2130903498;
        public static final int civ_fill_color = 2130903499;
    }

    public static final class CoreColorRes {
        public static final int com_ht_adsdk_black = 2131034469;
        public static final int com_ht_adsdk_blue = 2131034470;
        public static final int com_ht_adsdk_line = 2131034471;
        public static final int com_ht_adsdk_transparent = 2131034472;
        public static final int com_ht_adsdk_white = 2131034473;
    }

    public static final class CoreDrawableRes {
        public static final int com_ht_adsdk_btn_aggreement = 2131165980;
        public static final int com_ht_adsdk_btn_privacy = 2131165981;
        public static final int com_ht_adsdk_dialog_game_rewar_claim = 2131165982;
        public static final int com_ht_adsdk_dialog_game_reward_bg = 2131165983;
        public static final int com_ht_adsdk_icon_check = 2131165984;
        public static final int com_ht_adsdk_icon_privacy_choice = 2131165985;
        public static final int com_ht_adsdk_icon_shiling = 2131165986;
        public static final int com_ht_adsdk_icon_uncheck = 2131165987;
        public static final int com_ht_adsdk_shadow = 2131165988;
        public static final int com_ht_adsdk_toast_bg = 2131165989;
    }

    public static final class CoreLayoutRes {
        public static final int com_ht_adsdk_activity_main = 2131493167;
        public static final int com_ht_adsdk_activity_web = 2131493169;
        public static final int com_ht_adsdk_dialog_game_reward = 2131493170;
        public static final int com_ht_adsdk_dialog_network = 2131493171;
        public static final int com_ht_adsdk_dialog_privacy = 2131493172;
        public static final int com_ht_adsdk_toast_countdown = 2131493177;
    }

    public static final class CoreStringRes {
        /**
         * Same value as AdsdkRes.StringRes.app_name, so both names refer to one id.
         */
        public static final int app_name = 2131820633;
    }

    public static final class CoreStyleRes {
        public static final int com_ht_adsdk_anim_privacy = 2131886597;
        public static final int com_ht_adsdk_base_theme = 2131886598;
        public static final int com_ht_adsdk_dialog_common_theme = 2131886599;
        public static final int com_ht_adsdk_privacy_theme = 2131886600;
        public static final int com_ht_adsdk_splash_theme = 2131886601;
    }

    public static final class CoreViewIdRes {
        public static final int btn_claim = 2131297332;
        public static final int com_ht_adsdk_aggree_choice_text = 2131297344;
        public static final int com_ht_adsdk_main_advice = 2131297346;
        public static final int com_ht_adsdk_main_permission_intro = 2131297347;
        public static final int com_ht_adsdk_main_progressbar = 2131297348;
        public static final int com_ht_adsdk_main_progressbar_container = 2131297349;
        public static final int com_ht_adsdk_main_splash_container = 2131297350;
        public static final int com_ht_adsdk_main_splash_logo = 2131297351;
        public static final int com_ht_adsdk_main_splash_logo_img = 2131297352;
        public static final int com_ht_adsdk_main_splash_logo_wrapper = 2131297353;
        public static final int com_ht_adsdk_network_btn_retry = 2131297354;
        public static final int com_ht_adsdk_network_content = 2131297355;
        public static final int com_ht_adsdk_network_line1 = 2131297356;
        public static final int com_ht_adsdk_network_line2 = 2131297357;
        public static final int com_ht_adsdk_privacy_btn_agree = 2131297358;
        public static final int com_ht_adsdk_privacy_btn_cancel = 2131297359;
        public static final int com_ht_adsdk_privacy_btn_close = 2131297360;
        public static final int com_ht_adsdk_privacy_choice = 2131297361;
        public static final int com_ht_adsdk_privacy_content = 2131297362;
        public static final int com_ht_adsdk_privacy_line1 = 2131297363;
        public static final int com_ht_adsdk_privacy_line2 = 2131297364;
        public static final int com_ht_adsdk_web_container = 2131297366;
        public static final int tv_message = 2131297775;
        public static final int tv_title = 2131297280;
    }

    /**
     * Pairs an attribute id array with index constants into it; the index fields name positions in
     * the array, not attribute ids.
     */
    public static final class CoreStyleableRes {
        /**
         * These fields are blank finals, so the static block below must assign every one of them
         * exactly once for the class to compile.
         */
        public static final int[] com_ht_adsdk_circle_image_view;
        public static final int com_ht_adsdk_circle_image_view_civ_border_color;
        public static final int com_ht_adsdk_circle_image_view_civ_border_overlay;
        public static final int com_ht_adsdk_circle_image_view_civ_border_width;
        public static final int com_ht_adsdk_circle_image_view_civ_fill_color;

        static {
            // Each index is the position of the attribute with the same suffix in the array built
            // below: index 0 holds the same id as CoreAttrRes.civ_border_color, and so on up to
            // index 3 for civ_fill_color.
            com_ht_adsdk_circle_image_view_civ_border_color = 0;
            com_ht_adsdk_circle_image_view_civ_border_overlay = 1;
            com_ht_adsdk_circle_image_view_civ_border_width = 2;
            com_ht_adsdk_circle_image_view_civ_fill_color = 3;
            // Reordering this array without changing the indexes above breaks the pairing; e.g.
            // swapping the first two entries would leave the border_color index pointing at the
            // civ_border_overlay id.
            com_ht_adsdk_circle_image_view = new int[]{2130903496, 2130903497, 2130903498, 2130903499};
        }
    }
}
