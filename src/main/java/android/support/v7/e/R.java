package android.support.v7.e;

public final class R {
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material             = 0x7f070051;
        public static final int compat_button_inset_vertical_material               = 0x7f070052;
        public static final int compat_button_padding_horizontal_material           = 0x7f070053;
        public static final int compat_button_padding_vertical_material             = 0x7f070054;
        public static final int compat_control_corner_material                      = 0x7f070055;
        public static final int notification_action_icon_size                       = 0x7f070091;
        public static final int notification_action_text_size                       = 0x7f070092;
        public static final int notification_big_circle_margin                      = 0x7f070093;
        public static final int notification_content_margin_start                   = 0x7f070094;
        public static final int notification_large_icon_height                      = 0x7f070095;
        public static final int notification_large_icon_width                       = 0x7f070096;
        public static final int notification_main_column_padding_top                = 0x7f070097;
        public static final int notification_media_narrow_margin                    = 0x7f070098;
        public static final int notification_right_icon_size                        = 0x7f070099;
        public static final int notification_right_side_padding_top                 = 0x7f07009a;
        public static final int notification_small_icon_background_padding          = 0x7f07009b;
        public static final int notification_small_icon_size_as_large               = 0x7f07009c;
        public static final int notification_subtext_size                           = 0x7f07009d;
        public static final int notification_top_pad                                = 0x7f07009e;
        public static final int notification_top_pad_large_text                     = 0x7f07009f;
        public static final int fastscroll_default_thickness                        = 0x7f07007f;
        public static final int fastscroll_margin                                   = 0x7f070080;
        public static final int fastscroll_minimum_range                            = 0x7f070081;
        public static final int item_touch_helper_max_drag_scroll_per_frame         = 0x7f070089;
        public static final int item_touch_helper_swipe_escape_max_velocity         = 0x7f07008a;
        public static final int item_touch_helper_swipe_escape_velocity             = 0x7f07008b;
    }
    public static final class id {
        public static final int action_container                = 0x7f0a000f;
        public static final int action_divider                  = 0x7f0a0011;
        public static final int action_image                    = 0x7f0a0012;
        public static final int action_text                     = 0x7f0a0018;
        public static final int actions                         = 0x7f0a0019;
        public static final int async                           = 0x7f0a0020;
        public static final int blocking                        = 0x7f0a0026;
        public static final int chronometer                     = 0x7f0a0048;
        public static final int forever                         = 0x7f0a007f;
        public static final int icon                            = 0x7f0a008a;
        public static final int icon_group                      = 0x7f0a008b;
        public static final int info                            = 0x7f0a0092;
        public static final int italic                          = 0x7f0a0094;
        public static final int line1                           = 0x7f0a00a2;
        public static final int line3                           = 0x7f0a00a3;
        public static final int normal                          = 0x7f0a00c3;
        public static final int notification_background         = 0x7f0a00c4;
        public static final int notification_main_column        = 0x7f0a00c5;
        public static final int notification_main_column_container = 0x7f0a00c6;
        public static final int right_icon                      = 0x7f0a00e2;
        public static final int right_side                      = 0x7f0a00e3;
        public static final int text                            = 0x7f0a011a;
        public static final int text2                           = 0x7f0a011b;
        public static final int time                            = 0x7f0a0125;
        public static final int title                           = 0x7f0a0126;
        public static final int item_touch_helper_previous_elevation          = 0x7f0a0095;
    }
    public static final class styleable {
        public static final int[] FontFamily                    = { 0x7f0400a5, 0x7f0400a6, 0x7f0400a7, 0x7f0400a8, 0x7f0400a9, 0x7f0400aa };
        public static final int FontFamily_fontProviderAuthority= 0x00000000;
        public static final int FontFamily_fontProviderCerts    = 0x00000001;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
        public static final int FontFamily_fontProviderPackage  = 0x00000004;
        public static final int FontFamily_fontProviderQuery    = 0x00000005;

        public static final int[] FontFamilyFont                = { 0x7f0400a3, 0x7f0400ab, 0x7f0400ac };
        public static final int FontFamilyFont_font             = 0x00000000;
        public static final int FontFamilyFont_fontStyle        = 0x00000001;
        public static final int FontFamilyFont_fontWeight       = 0x00000002;
        public static final int[] RecyclerView                  = { 
            0x010100c4,
            0x010100f1, 
            0x7f04009e,
            0x7f04009f,
            0x7f0400a0,
            0x7f0400a1,
            0x7f0400a2,
            0x7f0400cf,
            0x7f04014b,
            0x7f040173,
            0x7f040179 
        };
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled   = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager       = 7;
        public static final int RecyclerView_reverseLayout       = 8;
        public static final int RecyclerView_spanCount           = 9;
        public static final int RecyclerView_stackFromEnd        = 10;
    }
}
