package androidx.viewpager;

public final class R
{
    private R() {
    }

    public static final class attr
    {
        public static int alpha;
        public static int font;
        public static int fontProviderAuthority;
        public static int fontProviderCerts;
        public static int fontProviderFetchStrategy;
        public static int fontProviderFetchTimeout;
        public static int fontProviderPackage;
        public static int fontProviderQuery;
        public static int fontStyle;
        public static int fontVariationSettings;
        public static int fontWeight;
        public static int ttcIndex;

        static {
            attr.alpha = 2130903081;
            attr.font = 2130903173;
            attr.fontProviderAuthority = 2130903175;
            attr.fontProviderCerts = 2130903176;
            attr.fontProviderFetchStrategy = 2130903178;
            attr.fontProviderFetchTimeout = 2130903179;
            attr.fontProviderPackage = 2130903180;
            attr.fontProviderQuery = 2130903181;
            attr.fontStyle = 2130903183;
            attr.fontVariationSettings = 2130903184;
            attr.fontWeight = 2130903185;
            attr.ttcIndex = 2130903334;
        }

        private attr() {
        }
    }

    public static final class color
    {
        public static int notification_action_color_filter;
        public static int notification_icon_bg_color;
        public static int ripple_material_light;
        public static int secondary_text_default_material_light;

        static {
            color.notification_action_color_filter = 2131034192;
            color.notification_icon_bg_color = 2131034193;
            color.ripple_material_light = 2131034204;
            color.secondary_text_default_material_light = 2131034206;
        }

        private color() {
        }
    }

    public static final class dimen
    {
        public static int compat_button_inset_horizontal_material;
        public static int compat_button_inset_vertical_material;
        public static int compat_button_padding_horizontal_material;
        public static int compat_button_padding_vertical_material;
        public static int compat_control_corner_material;
        public static int compat_notification_large_icon_max_height;
        public static int compat_notification_large_icon_max_width;
        public static int notification_action_icon_size;
        public static int notification_action_text_size;
        public static int notification_big_circle_margin;
        public static int notification_content_margin_start;
        public static int notification_large_icon_height;
        public static int notification_large_icon_width;
        public static int notification_main_column_padding_top;
        public static int notification_media_narrow_margin;
        public static int notification_right_icon_size;
        public static int notification_right_side_padding_top;
        public static int notification_small_icon_background_padding;
        public static int notification_small_icon_size_as_large;
        public static int notification_subtext_size;
        public static int notification_top_pad;
        public static int notification_top_pad_large_text;

        static {
            dimen.compat_button_inset_horizontal_material = 2131099729;
            dimen.compat_button_inset_vertical_material = 2131099730;
            dimen.compat_button_padding_horizontal_material = 2131099731;
            dimen.compat_button_padding_vertical_material = 2131099732;
            dimen.compat_control_corner_material = 2131099733;
            dimen.compat_notification_large_icon_max_height = 2131099734;
            dimen.compat_notification_large_icon_max_width = 2131099735;
            dimen.notification_action_icon_size = 2131099745;
            dimen.notification_action_text_size = 2131099746;
            dimen.notification_big_circle_margin = 2131099747;
            dimen.notification_content_margin_start = 2131099748;
            dimen.notification_large_icon_height = 2131099749;
            dimen.notification_large_icon_width = 2131099750;
            dimen.notification_main_column_padding_top = 2131099751;
            dimen.notification_media_narrow_margin = 2131099752;
            dimen.notification_right_icon_size = 2131099753;
            dimen.notification_right_side_padding_top = 2131099754;
            dimen.notification_small_icon_background_padding = 2131099755;
            dimen.notification_small_icon_size_as_large = 2131099756;
            dimen.notification_subtext_size = 2131099757;
            dimen.notification_top_pad = 2131099758;
            dimen.notification_top_pad_large_text = 2131099759;
        }

        private dimen() {
        }
    }

    public static final class drawable
    {
        public static int notification_action_background;
        public static int notification_bg;
        public static int notification_bg_low;
        public static int notification_bg_low_normal;
        public static int notification_bg_low_pressed;
        public static int notification_bg_normal;
        public static int notification_bg_normal_pressed;
        public static int notification_icon_background;
        public static int notification_template_icon_bg;
        public static int notification_template_icon_low_bg;
        public static int notification_tile_bg;
        public static int notify_panel_notification_icon_bg;

        static {
            drawable.notification_action_background = 2131165381;
            drawable.notification_bg = 2131165382;
            drawable.notification_bg_low = 2131165383;
            drawable.notification_bg_low_normal = 2131165384;
            drawable.notification_bg_low_pressed = 2131165385;
            drawable.notification_bg_normal = 2131165386;
            drawable.notification_bg_normal_pressed = 2131165387;
            drawable.notification_icon_background = 2131165388;
            drawable.notification_template_icon_bg = 2131165390;
            drawable.notification_template_icon_low_bg = 2131165391;
            drawable.notification_tile_bg = 2131165392;
            drawable.notify_panel_notification_icon_bg = 2131165393;
        }

        private drawable() {
        }
    }

    public static final class id
    {
        public static int action_container;
        public static int action_divider;
        public static int action_image;
        public static int action_text;
        public static int actions;
        public static int async;
        public static int blocking;
        public static int chronometer;
        public static int forever;
        public static int icon;
        public static int icon_group;
        public static int info;
        public static int italic;
        public static int line1;
        public static int line3;
        public static int normal;
        public static int notification_background;
        public static int notification_main_column;
        public static int notification_main_column_container;
        public static int right_icon;
        public static int right_side;
        public static int tag_transition_group;
        public static int tag_unhandled_key_event_manager;
        public static int tag_unhandled_key_listeners;
        public static int text;
        public static int text2;
        public static int time;
        public static int title;

        static {
            id.action_container = 2131230767;
            id.action_divider = 2131230769;
            id.action_image = 2131230770;
            id.action_text = 2131230776;
            id.actions = 2131230777;
            id.async = 2131230785;
            id.blocking = 2131230788;
            id.chronometer = 2131230797;
            id.forever = 2131230819;
            id.icon = 2131230825;
            id.icon_group = 2131230826;
            id.info = 2131230830;
            id.italic = 2131230831;
            id.line1 = 2131230834;
            id.line3 = 2131230835;
            id.normal = 2131230845;
            id.notification_background = 2131230846;
            id.notification_main_column = 2131230847;
            id.notification_main_column_container = 2131230848;
            id.right_icon = 2131230857;
            id.right_side = 2131230858;
            id.tag_transition_group = 2131230902;
            id.tag_unhandled_key_event_manager = 2131230903;
            id.tag_unhandled_key_listeners = 2131230904;
            id.text = 2131230906;
            id.text2 = 2131230907;
            id.time = 2131230911;
            id.title = 2131230912;
        }

        private id() {
        }
    }

    public static final class integer
    {
        public static int status_bar_notification_info_maxnum;

        static {
            integer.status_bar_notification_info_maxnum = 2131296262;
        }

        private integer() {
        }
    }

    public static final class layout
    {
        public static int notification_action;
        public static int notification_action_tombstone;
        public static int notification_template_custom_big;
        public static int notification_template_icon_group;
        public static int notification_template_part_chronometer;
        public static int notification_template_part_time;

        static {
            layout.notification_action = 2131427370;
            layout.notification_action_tombstone = 2131427371;
            layout.notification_template_custom_big = 2131427378;
            layout.notification_template_icon_group = 2131427379;
            layout.notification_template_part_chronometer = 2131427383;
            layout.notification_template_part_time = 2131427384;
        }

        private layout() {
        }
    }

    public static final class string
    {
        public static int status_bar_notification_info_overflow;

        static {
            string.status_bar_notification_info_overflow = 2131624034;
        }

        private string() {
        }
    }

    public static final class style
    {
        public static int TextAppearance_Compat_Notification;
        public static int TextAppearance_Compat_Notification_Info;
        public static int TextAppearance_Compat_Notification_Line2;
        public static int TextAppearance_Compat_Notification_Time;
        public static int TextAppearance_Compat_Notification_Title;
        public static int Widget_Compat_NotificationActionContainer;
        public static int Widget_Compat_NotificationActionText;

        static {
            style.TextAppearance_Compat_Notification = 2131689718;
            style.TextAppearance_Compat_Notification_Info = 2131689719;
            style.TextAppearance_Compat_Notification_Line2 = 2131689721;
            style.TextAppearance_Compat_Notification_Time = 2131689724;
            style.TextAppearance_Compat_Notification_Title = 2131689726;
            style.Widget_Compat_NotificationActionContainer = 2131689838;
            style.Widget_Compat_NotificationActionText = 2131689839;
        }

        private style() {
        }
    }

    public static final class styleable
    {
        public static int ColorStateListItem_alpha;
        public static int ColorStateListItem_android_alpha;
        public static int ColorStateListItem_android_color;
        public static int ColorStateListItem_android_lStar;
        public static int[] ColorStateListItem;
        public static int ColorStateListItem_lStar;
        public static int FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle;
        public static int FontFamilyFont_android_fontVariationSettings;
        public static int FontFamilyFont_android_fontWeight;
        public static int FontFamilyFont_android_ttcIndex;
        public static int FontFamilyFont_font;
        public static int FontFamilyFont_fontStyle;
        public static int FontFamilyFont_fontVariationSettings;
        public static int FontFamilyFont_fontWeight;
        public static int[] FontFamilyFont;
        public static int FontFamilyFont_ttcIndex;
        public static int FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts;
        public static int FontFamily_fontProviderFallbackQuery;
        public static int FontFamily_fontProviderFetchStrategy;
        public static int FontFamily_fontProviderFetchTimeout;
        public static int FontFamily_fontProviderPackage;
        public static int FontFamily_fontProviderQuery;
        public static int FontFamily_fontProviderSystemFontFamily;
        public static int[] FontFamily;
        public static int GradientColorItem_android_color;
        public static int GradientColorItem_android_offset;
        public static int GradientColor_android_centerColor;
        public static int GradientColor_android_centerX;
        public static int GradientColor_android_centerY;
        public static int GradientColor_android_endColor;
        public static int GradientColor_android_endX;
        public static int GradientColor_android_endY;
        public static int[] GradientColor;
        public static int[] GradientColorItem;
        public static int GradientColor_android_gradientRadius;
        public static int GradientColor_android_startColor;
        public static int GradientColor_android_startX;
        public static int GradientColor_android_startY;
        public static int GradientColor_android_tileMode;
        public static int GradientColor_android_type;

        static {
            styleable.ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130903081, 2130903204 };
            styleable.ColorStateListItem_android_color = 0;
            styleable.ColorStateListItem_android_alpha = 1;
            styleable.ColorStateListItem_android_lStar = 2;
            styleable.ColorStateListItem_alpha = 3;
            styleable.ColorStateListItem_lStar = 4;
            styleable.FontFamily = new int[] { 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182 };
            styleable.FontFamily_fontProviderAuthority = 0;
            styleable.FontFamily_fontProviderCerts = 1;
            styleable.FontFamily_fontProviderFallbackQuery = 2;
            styleable.FontFamily_fontProviderFetchStrategy = 3;
            styleable.FontFamily_fontProviderFetchTimeout = 4;
            styleable.FontFamily_fontProviderPackage = 5;
            styleable.FontFamily_fontProviderQuery = 6;
            styleable.FontFamily_fontProviderSystemFontFamily = 7;
            styleable.FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903173, 2130903183, 2130903184, 2130903185, 2130903334 };
            styleable.FontFamilyFont_android_font = 0;
            styleable.FontFamilyFont_android_fontWeight = 1;
            styleable.FontFamilyFont_android_fontStyle = 2;
            styleable.FontFamilyFont_android_ttcIndex = 3;
            styleable.FontFamilyFont_android_fontVariationSettings = 4;
            styleable.FontFamilyFont_font = 5;
            styleable.FontFamilyFont_fontStyle = 6;
            styleable.FontFamilyFont_fontVariationSettings = 7;
            styleable.FontFamilyFont_fontWeight = 8;
            styleable.FontFamilyFont_ttcIndex = 9;
            styleable.GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
            styleable.GradientColor_android_startColor = 0;
            styleable.GradientColor_android_endColor = 1;
            styleable.GradientColor_android_type = 2;
            styleable.GradientColor_android_centerX = 3;
            styleable.GradientColor_android_centerY = 4;
            styleable.GradientColor_android_gradientRadius = 5;
            styleable.GradientColor_android_tileMode = 6;
            styleable.GradientColor_android_centerColor = 7;
            styleable.GradientColor_android_startX = 8;
            styleable.GradientColor_android_startY = 9;
            styleable.GradientColor_android_endX = 10;
            styleable.GradientColor_android_endY = 11;
            styleable.GradientColorItem = new int[] { 16843173, 16844052 };
            styleable.GradientColorItem_android_color = 0;
            styleable.GradientColorItem_android_offset = 1;
        }

        private styleable() {
        }
    }
}
