package androidx.asynclayoutinflater;

public final class R {
    private R() {}

    public static final class attr {
        public static int alpha = 2130968645;

        public static int font = 2130969496;

        public static int fontProviderAuthority = 2130969498;

        public static int fontProviderCerts = 2130969499;

        public static int fontProviderFetchStrategy = 2130969501;

        public static int fontProviderFetchTimeout = 2130969502;

        public static int fontProviderPackage = 2130969503;

        public static int fontProviderQuery = 2130969504;

        public static int fontStyle = 2130969506;

        public static int fontVariationSettings = 2130969507;

        public static int fontWeight = 2130969508;

        public static int ttcIndex = 2130970608;

        private attr() {}
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100838;

        public static int notification_icon_bg_color = 2131100839;

        public static int ripple_material_light = 2131100883;

        public static int secondary_text_default_material_light = 2131100888;

        private color() {}
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165301;

        public static int compat_button_inset_vertical_material = 2131165302;

        public static int compat_button_padding_horizontal_material = 2131165303;

        public static int compat_button_padding_vertical_material = 2131165304;

        public static int compat_control_corner_material = 2131165305;

        public static int compat_notification_large_icon_max_height = 2131165306;

        public static int compat_notification_large_icon_max_width = 2131165307;

        public static int notification_action_icon_size = 2131166434;

        public static int notification_action_text_size = 2131166435;

        public static int notification_big_circle_margin = 2131166436;

        public static int notification_content_margin_start = 2131166437;

        public static int notification_large_icon_height = 2131166438;

        public static int notification_large_icon_width = 2131166439;

        public static int notification_main_column_padding_top = 2131166440;

        public static int notification_media_narrow_margin = 2131166441;

        public static int notification_right_icon_size = 2131166442;

        public static int notification_right_side_padding_top = 2131166443;

        public static int notification_small_icon_background_padding = 2131166444;

        public static int notification_small_icon_size_as_large = 2131166445;

        public static int notification_subtext_size = 2131166446;

        public static int notification_top_pad = 2131166447;

        public static int notification_top_pad_large_text = 2131166448;

        private dimen() {}
    }

    public static final class drawable {
        public static int notification_action_background = 2131231338;

        public static int notification_bg = 2131231339;

        public static int notification_bg_low = 2131231340;

        public static int notification_bg_low_normal = 2131231341;

        public static int notification_bg_low_pressed = 2131231342;

        public static int notification_bg_normal = 2131231343;

        public static int notification_bg_normal_pressed = 2131231344;

        public static int notification_icon_background = 2131231345;

        public static int notification_template_icon_bg = 2131231347;

        public static int notification_template_icon_low_bg = 2131231348;

        public static int notification_tile_bg = 2131231349;

        public static int notify_panel_notification_icon_bg = 2131231350;

        private drawable() {}
    }

    public static final class id {
        public static int action_container = 2131361868;

        public static int action_divider = 2131361870;

        public static int action_image = 2131361871;

        public static int action_text = 2131361878;

        public static int actions = 2131361879;

        public static int async = 2131361925;

        public static int blocking = 2131361953;

        public static int chronometer = 2131362078;

        public static int forever = 2131362334;

        public static int icon = 2131362386;

        public static int icon_group = 2131362388;

        public static int info = 2131362406;

        public static int italic = 2131362411;

        public static int line1 = 2131362571;

        public static int line3 = 2131362572;

        public static int normal = 2131362960;

        public static int notification_background = 2131362962;

        public static int notification_main_column = 2131362963;

        public static int notification_main_column_container = 2131362964;

        public static int right_icon = 2131363109;

        public static int right_side = 2131363110;

        public static int tag_transition_group = 2131363296;

        public static int tag_unhandled_key_event_manager = 2131363297;

        public static int tag_unhandled_key_listeners = 2131363298;

        public static int text = 2131363302;

        public static int text2 = 2131363303;

        public static int time = 2131363355;

        public static int title = 2131363359;

        private id() {}
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427398;

        private integer() {}
    }

    public static final class layout {
        public static int notification_action = 2131558792;

        public static int notification_action_tombstone = 2131558793;

        public static int notification_template_custom_big = 2131558800;

        public static int notification_template_icon_group = 2131558801;

        public static int notification_template_part_chronometer = 2131558805;

        public static int notification_template_part_time = 2131558806;

        private layout() {}
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131953003;

        private string() {}
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017684;

        public static int TextAppearance_Compat_Notification_Info = 2132017685;

        public static int TextAppearance_Compat_Notification_Line2 = 2132017687;

        public static int TextAppearance_Compat_Notification_Time = 2132017690;

        public static int TextAppearance_Compat_Notification_Title = 2132017692;

        public static int Widget_Compat_NotificationActionContainer = 2132018053;

        public static int Widget_Compat_NotificationActionText = 2132018054;

        private style() {}
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;

        public static int ColorStateListItem_android_alpha = 1;

        public static int ColorStateListItem_android_color = 0;

        public static int ColorStateListItem_android_lStar = 2;

        public static int ColorStateListItem_lStar = 4;

        public static int FontFamilyFont_android_font = 0;

        public static int FontFamilyFont_android_fontStyle = 2;

        public static int FontFamilyFont_android_fontVariationSettings = 4;

        public static int FontFamilyFont_android_fontWeight = 1;

        public static int FontFamilyFont_android_ttcIndex = 3;

        public static int FontFamilyFont_font = 5;

        public static int FontFamilyFont_fontStyle = 6;

        public static int FontFamilyFont_fontVariationSettings = 7;

        public static int FontFamilyFont_fontWeight = 8;

        public static int FontFamilyFont_ttcIndex = 9;

        public static int FontFamily_fontProviderAuthority = 0;

        public static int FontFamily_fontProviderCerts = 1;

        public static int FontFamily_fontProviderFallbackQuery = 2;

        public static int FontFamily_fontProviderFetchStrategy = 3;

        public static int FontFamily_fontProviderFetchTimeout = 4;

        public static int FontFamily_fontProviderPackage = 5;

        public static int FontFamily_fontProviderQuery = 6;

        public static int FontFamily_fontProviderSystemFontFamily = 7;

        public static int GradientColorItem_android_color = 0;

        public static int GradientColorItem_android_offset = 1;

        public static int GradientColor_android_centerColor = 7;

        public static int GradientColor_android_centerX = 3;

        public static int GradientColor_android_centerY = 4;

        public static int GradientColor_android_endColor = 1;

        public static int GradientColor_android_endX = 10;

        public static int GradientColor_android_endY = 11;

        public static int GradientColor_android_gradientRadius = 5;

        public static int GradientColor_android_startColor = 0;

        public static int GradientColor_android_startX = 8;

        public static int GradientColor_android_startY = 9;

        public static int GradientColor_android_tileMode = 6;

        public static int GradientColor_android_type = 2;

        public static int[] ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130968645, 2130969618 };

        public static int[] FontFamily = new int[] { 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505 };

        public static int[] FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969496, 2130969506, 2130969507, 2130969508, 2130970608 };

        public static int[] GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

        public static int[] GradientColorItem = new int[] { 16843173, 16844052 };

        private styleable() {}
    }
}
