package link.enjoy.advertiser;

public final class R {

    public static final class attr {
        public static final int adSize = 2130903074;
        public static final int adSizes = 2130903075;
        public static final int adUnitId = 2130903076;
        public static final int font = 2130903187;
        public static final int fontProviderAuthority = 2130903189;
        public static final int fontProviderCerts = 2130903190;
        public static final int fontProviderFetchStrategy = 2130903191;
        public static final int fontProviderFetchTimeout = 2130903192;
        public static final int fontProviderPackage = 2130903193;
        public static final int fontProviderQuery = 2130903194;
        public static final int fontStyle = 2130903195;
        public static final int fontWeight = 2130903196;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034239;
        public static final int notification_icon_bg_color = 2131034240;
        public static final int notification_material_background_media_default_color = 2131034241;
        public static final int primary_text_default_material_dark = 2131034246;
        public static final int ripple_material_light = 2131034251;
        public static final int secondary_text_default_material_dark = 2131034253;
        public static final int secondary_text_default_material_light = 2131034254;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099741;
        public static final int compat_button_inset_vertical_material = 2131099742;
        public static final int compat_button_padding_horizontal_material = 2131099743;
        public static final int compat_button_padding_vertical_material = 2131099744;
        public static final int compat_control_corner_material = 2131099745;
        public static final int notification_action_icon_size = 2131099794;
        public static final int notification_action_text_size = 2131099795;
        public static final int notification_big_circle_margin = 2131099796;
        public static final int notification_content_margin_start = 2131099797;
        public static final int notification_large_icon_height = 2131099798;
        public static final int notification_large_icon_width = 2131099799;
        public static final int notification_main_column_padding_top = 2131099800;
        public static final int notification_media_narrow_margin = 2131099801;
        public static final int notification_right_icon_size = 2131099802;
        public static final int notification_right_side_padding_top = 2131099803;
        public static final int notification_small_icon_background_padding = 2131099804;
        public static final int notification_small_icon_size_as_large = 2131099805;
        public static final int notification_subtext_size = 2131099806;
        public static final int notification_top_pad = 2131099807;
        public static final int notification_top_pad_large_text = 2131099808;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165399;
        public static final int notification_bg = 2131165400;
        public static final int notification_bg_low = 2131165401;
        public static final int notification_bg_low_normal = 2131165402;
        public static final int notification_bg_low_pressed = 2131165403;
        public static final int notification_bg_normal = 2131165404;
        public static final int notification_bg_normal_pressed = 2131165405;
        public static final int notification_icon_background = 2131165406;
        public static final int notification_template_icon_bg = 2131165407;
        public static final int notification_template_icon_low_bg = 2131165408;
        public static final int notification_tile_bg = 2131165409;
        public static final int notify_panel_notification_icon_bg = 2131165410;
    }

    public static final class id {
        public static final int action0 = 2131230727;
        public static final int action_container = 2131230735;
        public static final int action_divider = 2131230737;
        public static final int action_image = 2131230738;
        public static final int action_text = 2131230744;
        public static final int actions = 2131230745;
        public static final int async = 2131230752;
        public static final int blocking = 2131230763;
        public static final int cancel_action = 2131230772;
        public static final int chronometer = 2131230778;
        public static final int end_padder = 2131230829;
        public static final int forever = 2131230834;
        public static final int icon = 2131230842;
        public static final int icon_group = 2131230843;
        public static final int info = 2131230850;
        public static final int italic = 2131230853;
        public static final int line1 = 2131230858;
        public static final int line3 = 2131230859;
        public static final int media_actions = 2131230869;
        public static final int normal = 2131230929;
        public static final int notification_background = 2131230930;
        public static final int notification_main_column = 2131230931;
        public static final int notification_main_column_container = 2131230932;
        public static final int right_icon = 2131230960;
        public static final int right_side = 2131230961;
        public static final int status_bar_latest_event_content = 2131230995;
        public static final int text = 2131231001;
        public static final int text2 = 2131231002;
        public static final int time = 2131231005;
        public static final int title = 2131231007;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296258;
        public static final int google_play_services_version = 2131296260;
        public static final int status_bar_notification_info_maxnum = 2131296261;
    }

    public static final class layout {
        public static final int notification_action = 2131361866;
        public static final int notification_action_tombstone = 2131361867;
        public static final int notification_media_action = 2131361868;
        public static final int notification_media_cancel_action = 2131361869;
        public static final int notification_template_big_media = 2131361870;
        public static final int notification_template_big_media_custom = 2131361871;
        public static final int notification_template_big_media_narrow = 2131361872;
        public static final int notification_template_big_media_narrow_custom = 2131361873;
        public static final int notification_template_custom_big = 2131361874;
        public static final int notification_template_icon_group = 2131361875;
        public static final int notification_template_lines_media = 2131361876;
        public static final int notification_template_media = 2131361877;
        public static final int notification_template_media_custom = 2131361878;
        public static final int notification_template_part_chronometer = 2131361879;
        public static final int notification_template_part_time = 2131361880;
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131427441;
        public static final int s1 = 2131427635;
        public static final int s2 = 2131427636;
        public static final int s3 = 2131427637;
        public static final int s4 = 2131427638;
        public static final int s5 = 2131427639;
        public static final int s6 = 2131427640;
        public static final int s7 = 2131427641;
        public static final int status_bar_notification_info_overflow = 2131427650;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131493131;
        public static final int TextAppearance_Compat_Notification_Info = 2131493132;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131493133;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131493134;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131493135;
        public static final int TextAppearance_Compat_Notification_Media = 2131493136;
        public static final int TextAppearance_Compat_Notification_Time = 2131493137;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131493138;
        public static final int TextAppearance_Compat_Notification_Title = 2131493139;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131493140;
        public static final int Theme_IAPTheme = 2131493165;
        public static final int Widget_Compat_NotificationActionContainer = 2131493245;
        public static final int Widget_Compat_NotificationActionText = 2131493246;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130903074, 2130903075, 2130903076};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] FontFamily = {2130903189, 2130903190, 2130903191, 2130903192, 2130903193, 2130903194};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130903187, 2130903195, 2130903196};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
