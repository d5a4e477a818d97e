package com.talvalia.lib.ui;

public final class R {
    private R(){ }
    public static final class anim {

        public static int activity_alpha_close = 0x7f01000c;

        public static int activity_alpha_open = 0x7f01000d;

        public static int activity_close_enter = 0x7f01000e;

        public static int activity_close_exit = 0x7f01000f;

        public static int activity_hide_left = 0x7f010010;

        public static int activity_hide_right = 0x7f010011;

        public static int activity_open_enter = 0x7f010012;

        public static int activity_open_exit = 0x7f010013;

        public static int activity_show_left = 0x7f010014;

        public static int activity_show_right = 0x7f010015;

        public static int aplha_hide_hide_anim = 0x7f010026;

        public static int aplha_show_anim_style = 0x7f010027;

        public static int bottom_in = 0x7f010028;

        public static int bottom_out = 0x7f010029;

        public static int color_choose_anim_hide = 0x7f010036;

        public static int color_choose_anim_show = 0x7f010037;

        public static int common_popwin_hide_anim = 0x7f010038;

        public static int common_popwin_show_anim = 0x7f010039;

        public static int down_list_hide_anim = 0x7f01003e;

        public static int down_list_show_anim = 0x7f01003f;

        public static int fast_out_extra_slow_in = 0x7f010040;

        public static int item_tran_anim = 0x7f010043;

        public static int linear = 0x7f010044;

        public static int menuhide = 0x7f010051;

        public static int menushow = 0x7f010052;

        public static int modal_in = 0x7f010053;

        public static int modal_out = 0x7f010054;

        public static int popwin_b_to_t_hide = 0x7f01005c;

        public static int popwin_b_to_t_show = 0x7f01005d;

        public static int popwin_t_to_b_hide = 0x7f01005e;

        public static int popwin_t_to_b_show = 0x7f01005f;

        public static int push_up_in = 0x7f010070;

        public static int push_up_out = 0x7f010071;

        public static int settingswindow_in_anim = 0x7f010072;

        public static int settingswindow_out_anim = 0x7f010073;

        public static int slide_in_left = 0x7f010074;

        public static int slide_in_right = 0x7f010075;

        public static int slide_out_left = 0x7f010076;

        public static int slide_out_right = 0x7f010077;

        public static int success_bow_roate = 0x7f010078;

        public static int success_mask_layout = 0x7f010079;

        public static int top_in = 0x7f01007a;

        public static int top_out = 0x7f01007b;

        private anim() {
        }
    }
    public static final class attr {

        public static int JAnimate = 0x7f030000;

        public static int JAutoEvent = 0x7f030001;

        public static int JAutoHeight = 0x7f030002;

        public static int JAutoPress = 0x7f030003;

        public static int JAutoRoll = 0x7f030004;

        public static int JAutoX = 0x7f030005;

        public static int JBackground = 0x7f030006;

        public static int JBtnColor = 0x7f030007;

        public static int JClickGap = 0x7f030009;

        public static int JCursorEnd = 0x7f03000f;

        public static int JDefaultSelectId = 0x7f030010;

        public static int JDividerHeight = 0x7f030011;

        public static int JDrawableBottom = 0x7f030012;

        public static int JDrawableBottomHeight = 0x7f030013;

        public static int JDrawableBottomHint = 0x7f030014;

        public static int JDrawableBottomWidth = 0x7f030015;

        public static int JDrawableLeft = 0x7f030016;

        public static int JDrawableLeftHeight = 0x7f030017;

        public static int JDrawableLeftHint = 0x7f030018;

        public static int JDrawableLeftWidth = 0x7f030019;

        public static int JDrawablePadding = 0x7f03001a;

        public static int JDrawableRight = 0x7f03001b;

        public static int JDrawableRightHeight = 0x7f03001c;

        public static int JDrawableRightHint = 0x7f03001d;

        public static int JDrawableRightWidth = 0x7f03001e;

        public static int JDrawableTop = 0x7f03001f;

        public static int JDrawableTopHeight = 0x7f030020;

        public static int JDrawableTopHint = 0x7f030021;

        public static int JDrawableTopWidth = 0x7f030022;

        public static int JEmptyLayout = 0x7f030023;

        public static int JEnable = 0x7f030024;

        public static int JEndColor = 0x7f030025;

        public static int JFirstFontFamily = 0x7f030026;

        public static int JFirstStyle = 0x7f030027;

        public static int JFirstText = 0x7f030028;

        public static int JFirstTextColor = 0x7f030029;

        public static int JFirstTextSize = 0x7f03002a;

        public static int JFirstTextStyle = 0x7f03002b;

        public static int JHiText = 0x7f03002c;

        public static int JHintSize = 0x7f03002d;

        public static int JHintTextStyle = 0x7f03002e;

        public static int JHorizontal = 0x7f03002f;

        public static int JInputType = 0x7f030030;

        public static int JInterceptX = 0x7f030031;

        public static int JLastFontFamily = 0x7f030034;

        public static int JLastStyle = 0x7f030035;

        public static int JLastText = 0x7f030036;

        public static int JLastTextColor = 0x7f030037;

        public static int JLastTextSize = 0x7f030038;

        public static int JLastTextStyle = 0x7f030039;

        public static int JLineGap = 0x7f03003b;

        public static int JLineWidth = 0x7f03003c;

        public static int JMaxCount = 0x7f03003d;

        public static int JMaxHeight = 0x7f03003e;

        public static int JMode = 0x7f030040;

        public static int JOFFBgColor = 0x7f030041;

        public static int JOFFText = 0x7f030042;

        public static int JONBgColor = 0x7f030043;

        public static int JONText = 0x7f030044;

        public static int JOrientation = 0x7f030045;

        public static int JPadding = 0x7f030046;

        public static int JPreView = 0x7f030047;

        public static int JProgress = 0x7f030048;

        public static int JRadian = 0x7f030049;

        public static int JRadio = 0x7f03004a;

        public static int JReverse = 0x7f03004b;

        public static int JScrollable = 0x7f03004c;

        public static int JSelect = 0x7f03004d;

        public static int JSpanCount = 0x7f030054;

        public static int JSpec = 0x7f030055;

        public static int JSrc = 0x7f030056;

        public static int JSrcPadding = 0x7f030057;

        public static int JStartColor = 0x7f030058;

        public static int JStyle = 0x7f030059;

        public static int JTextColor = 0x7f03005b;

        public static int JTextSize = 0x7f03005c;

        public static int JTextStyle = 0x7f03005d;

        public static int JText_P = 0x7f03005e;

        public static int JVerticalAlignment = 0x7f030062;

        public static int lib_ui_disable_bg = 0x7f03033a;

        public static int lib_ui_layout_base_bg = 0x7f03033b;

        public static int lib_ui_line_color = 0x7f03033c;

        public static int lib_ui_negative_bg = 0x7f03033d;

        public static int lib_ui_negative_text = 0x7f03033e;

        public static int lib_ui_normal_text = 0x7f03033f;

        public static int lib_ui_positive_bg = 0x7f030340;

        public static int lib_ui_positive_text = 0x7f030341;

        public static int lib_ui_theme_color = 0x7f030342;

        private attr() {
        }
    }
    public static final class color {

        public static int colorAccent = 0x7f060046;

        public static int colorPrimary = 0x7f060047;

        public static int colorPrimaryDark = 0x7f060048;

        public static int disable_bg = 0x7f060079;

        public static int emphasize = 0x7f06007b;

        public static int layout_base_bg = 0x7f060083;

        public static int line_color = 0x7f060084;

        public static int negative_bg = 0x7f060314;

        public static int normal_text = 0x7f060315;

        public static int positive_bg = 0x7f060323;

        public static int text_hint = 0x7f06036e;

        public static int text_input = 0x7f06036f;

        public static int theme = 0x7f060370;

        public static int theme_bg = 0x7f060371;

        public static int theme_bg_dark = 0x7f060372;

        public static int theme_color = 0x7f060373;

        public static int theme_text = 0x7f060374;

        public static int transparent = 0x7f060378;

        private color() {
        }
    }
    public static final class dimen {

        public static int alert_width = 0x7f070051;

        public static int common_circle_width = 0x7f070058;

        public static int progress_circle_radius = 0x7f07070c;

        private dimen() {
        }
    }
    public static final class drawable {

        public static int bg_circle_white = 0x7f08007e;

        public static int blue_button_background = 0x7f080080;

        public static int default_avatar = 0x7f08008e;

        public static int gif_loadding = 0x7f080097;

        public static int ic_arrow_left_white = 0x7f0800a5;

        public static int icon_back = 0x7f0800f7;

        public static int icon_delete = 0x7f0800f8;

        public static int icon_fail = 0x7f0800f9;

        public static int progressbar_wifi_config = 0x7f08014f;

        public static int shape_999999_dotted_1px = 0x7f0801b9;

        public static int shape_fill_blue_10dp = 0x7f0801d0;

        public static int shape_fill_cyan_4dp = 0x7f0801d1;

        public static int shape_fill_ff4c4c_4dp = 0x7f0801d2;

        public static int shape_fill_gray_18dp = 0x7f0801d3;

        public static int shape_fill_orange_10dp = 0x7f0801d4;

        public static int shape_fill_top_white_12dp = 0x7f0801d5;

        public static int shape_fill_top_white_5dp = 0x7f0801d6;

        public static int shape_fill_top_white_8dp = 0x7f0801d7;

        public static int shape_fill_transparent_10dp = 0x7f0801d8;

        public static int shape_fill_white_10dp = 0x7f0801d9;

        public static int shape_fill_white_15dp = 0x7f0801da;

        public static int shape_fill_white_5dp = 0x7f0801db;

        public static int shape_fill_white_6dp = 0x7f0801dc;

        public static int shape_fill_white_8dp = 0x7f0801dd;

        public static int shape_gradual_blue_babyblue_b_10dp = 0x7f0801de;

        public static int shape_outline_1_gray_20px = 0x7f0801e5;

        private drawable() {
        }
    }
    public static final class id {

        public static int BOLD = 0x7f09000f;

        public static int BOLD_ITALIC = 0x7f090010;

        public static int ITALIC = 0x7f090020;

        public static int JCircle = 0x7f090021;

        public static int JRound_rect = 0x7f090022;

        public static int JRound_rect_half = 0x7f090023;

        public static int NORMAL = 0x7f090029;

        public static int auto = 0x7f0900b9;

        public static int capture_layout = 0x7f0900ea;

        public static int day = 0x7f090127;

        public static int delete = 0x7f09012d;

        public static int edit = 0x7f09015c;

        public static int horizontal = 0x7f0901a5;

        public static int hour = 0x7f0901a7;

        public static int img = 0x7f0901b6;

        public static int is_support_fast_click = 0x7f0901c9;

        public static int iv_gif = 0x7f0901d3;

        public static int jRecyclerView = 0x7f0901da;

        public static int min = 0x7f09022b;

        public static int money = 0x7f090233;

        public static int money_int = 0x7f090234;

        public static int month = 0x7f090235;

        public static int preview = 0x7f0902ac;

        public static int progress = 0x7f0902af;

        public static int second = 0x7f0902fb;

        public static int smartRefreshLayout = 0x7f09030d;

        public static int tag_building = 0x7f09034d;

        public static int tag_click = 0x7f09034e;

        public static int tag_holder = 0x7f09034f;

        public static int tag_remind = 0x7f090353;

        public static int text = 0x7f09035a;

        public static int time = 0x7f09036f;

        public static int timepicker = 0x7f090371;

        public static int title = 0x7f090372;

        public static int tv = 0x7f09038c;

        public static int tv_cancel = 0x7f09039b;

        public static int tv_confirm = 0x7f09039c;

        public static int vertical = 0x7f0903d2;

        public static int voiceView = 0x7f0903e3;

        public static int year = 0x7f090400;

        private id() {
        }
    }
    public static final class layout {

        public static int activity_recording = 0x7f0c0040;

        public static int adapter_add_photo = 0x7f0c0043;

        public static int adapter_main = 0x7f0c0050;

        public static int dialog = 0x7f0c0072;

        public static int fragment_kt_refresh = 0x7f0c007a;

        public static int loadding_dialog = 0x7f0c009e;

        public static int pickerview_custom_date_options2 = 0x7f0c00e1;

        public static int view_add_photo = 0x7f0c010c;

        public static int view_add_photo_footer = 0x7f0c010d;

        public static int window_date_time = 0x7f0c0111;

        private layout() {
        }
    }
    public static final class string {

        public static int app_name = 0x7f12001c;

        public static int dialog_cancel = 0x7f120035;

        public static int dialog_ok = 0x7f120036;

        private string() {
        }
    }
    public static final class style {

        public static int AnimationDialogFragment = 0x7f13000c;

        public static int AppThemeNoAnimation = 0x7f13000d;

        public static int BaseDialog = 0x7f130123;

        public static int DialogActivity = 0x7f130129;

        public static int FullScreenTheme = 0x7f13012f;

        public static int activityAnimation = 0x7f130484;

        public static int dialog_fragment = 0x7f130488;

        public static int lib_ui_app_theme = 0x7f130489;

        public static int list_popwin_anim_style = 0x7f13048a;

        public static int noAnimation = 0x7f13048c;

        public static int popwin_aplha_anim_style = 0x7f13048f;

        public static int popwin_b_to_t_tran_anim_style = 0x7f130490;

        public static int popwin_common_anim_style = 0x7f130491;

        public static int popwin_home_anim_style = 0x7f130492;

        public static int popwin_t_to_b_anim_style = 0x7f130493;

        private style() {
        }
    }
    public static final class styleable {

        public static int AddPhotoView_JHiText = 0;

        public static int AddPhotoView_JMaxCount = 1;

        public static int AddPhotoView_JMode = 2;

        public static int AddPhotoView_JSpec = 3;

        public static int JButton_JSelect = 0;

        public static int JButton_JText_P = 1;

        public static int JCheckBox_JAutoEvent = 0;

        public static int JConstraintLayout_JAutoPress = 0;

        public static int JConstraintLayout_JClickGap = 1;

        public static int JConstraintLayout_JRadio = 2;

        public static int JEditText_JCursorEnd = 0;

        public static int JEditText_JDrawableBottom = 1;

        public static int JEditText_JDrawableBottomHeight = 2;

        public static int JEditText_JDrawableBottomWidth = 3;

        public static int JEditText_JDrawableLeft = 4;

        public static int JEditText_JDrawableLeftHeight = 5;

        public static int JEditText_JDrawableLeftWidth = 6;

        public static int JEditText_JDrawablePadding = 7;

        public static int JEditText_JDrawableRight = 8;

        public static int JEditText_JDrawableRightHeight = 9;

        public static int JEditText_JDrawableRightWidth = 10;

        public static int JEditText_JDrawableTop = 11;

        public static int JEditText_JDrawableTopHeight = 12;

        public static int JEditText_JDrawableTopWidth = 13;

        public static int JEditText_JHintSize = 14;

        public static int JEditText_JHintTextStyle = 15;

        public static int JEditText_JInputType = 16;

        public static int JFrameLayout_JAutoPress = 0;

        public static int JFrameLayout_JClickGap = 1;

        public static int JFrameLayout_JRadio = 2;

        public static int JImageView_JClickGap = 0;

        public static int JImageView_JPadding = 1;

        public static int JImageView_JPreView = 2;

        public static int JImageView_JSelect = 3;

        public static int JImageView_JSrc = 4;

        public static int JLinearLayout_JAutoPress = 0;

        public static int JLinearLayout_JClickGap = 1;

        public static int JLinearLayout_JRadio = 2;

        public static int JLinearLayout_JSelect = 3;

        public static int JRadioGroup_JDefaultSelectId = 0;

        public static int JRecyclerView_JAutoHeight = 0;

        public static int JRecyclerView_JAutoRoll = 1;

        public static int JRecyclerView_JDividerHeight = 2;

        public static int JRecyclerView_JEmptyLayout = 3;

        public static int JRecyclerView_JHorizontal = 4;

        public static int JRecyclerView_JReverse = 5;

        public static int JRecyclerView_JSpanCount = 6;

        public static int JRelativeLayout_JAutoPress = 0;

        public static int JScrollView_JInterceptX = 0;

        public static int JScrollView_JMaxHeight = 1;

        public static int JTextView_JClickGap = 0;

        public static int JTextView_JDrawableBottom = 1;

        public static int JTextView_JDrawableBottomHeight = 2;

        public static int JTextView_JDrawableBottomHint = 3;

        public static int JTextView_JDrawableBottomWidth = 4;

        public static int JTextView_JDrawableLeft = 5;

        public static int JTextView_JDrawableLeftHeight = 6;

        public static int JTextView_JDrawableLeftHint = 7;

        public static int JTextView_JDrawableLeftWidth = 8;

        public static int JTextView_JDrawablePadding = 9;

        public static int JTextView_JDrawableRight = 10;

        public static int JTextView_JDrawableRightHeight = 11;

        public static int JTextView_JDrawableRightHint = 12;

        public static int JTextView_JDrawableRightWidth = 13;

        public static int JTextView_JDrawableTop = 14;

        public static int JTextView_JDrawableTopHeight = 15;

        public static int JTextView_JDrawableTopHint = 16;

        public static int JTextView_JDrawableTopWidth = 17;

        public static int JTextView_JFirstFontFamily = 18;

        public static int JTextView_JFirstStyle = 19;

        public static int JTextView_JFirstText = 20;

        public static int JTextView_JFirstTextColor = 21;

        public static int JTextView_JFirstTextSize = 22;

        public static int JTextView_JHintSize = 23;

        public static int JTextView_JHintTextStyle = 24;

        public static int JTextView_JLastFontFamily = 25;

        public static int JTextView_JLastStyle = 26;

        public static int JTextView_JLastText = 27;

        public static int JTextView_JLastTextColor = 28;

        public static int JTextView_JLastTextSize = 29;

        public static int JTextView_JSelect = 30;

        public static int JTextView_JTextStyle = 31;

        public static int JTextView_JText_P = 32;

        public static int JTextView_JVerticalAlignment = 33;

        public static int JViewPager_JAutoX = 0;

        public static int JViewPager_JOrientation = 1;

        public static int JViewPager_JScrollable = 2;

        public static int MoreStyleImageView_JAnimate = 0;

        public static int MoreStyleImageView_JRadian = 1;

        public static int MoreStyleImageView_JSrcPadding = 2;

        public static int MoreStyleImageView_JStyle = 3;

        public static int RectProgressBar_JBackground = 0;

        public static int RectProgressBar_JEndColor = 1;

        public static int RectProgressBar_JProgress = 2;

        public static int RectProgressBar_JStartColor = 3;

        public static int SwitchView_JBtnColor = 0;

        public static int SwitchView_JEnable = 1;

        public static int SwitchView_JOFFBgColor = 2;

        public static int SwitchView_JOFFText = 3;

        public static int SwitchView_JONBgColor = 4;

        public static int SwitchView_JONText = 5;

        public static int SwitchView_JPadding = 6;

        public static int SwitchView_JTextColor = 7;

        public static int SwitchView_JTextSize = 8;

        public static int VoiceAnimView_JLineGap = 0;

        public static int VoiceAnimView_JLineWidth = 1;

        public static int[] AddPhotoView = { 0x7f03002c, 0x7f03003d, 0x7f030040, 0x7f030055 };

        public static int[] JButton = { 0x7f03004d, 0x7f03005e };

        public static int[] JCheckBox = { 0x7f030001 };

        public static int[] JConstraintLayout = { 0x7f030003, 0x7f030009, 0x7f03004a };

        public static int[] JEditText = { 0x7f03000f, 0x7f030012, 0x7f030013, 0x7f030015, 0x7f030016,
                0x7f030017, 0x7f030019, 0x7f03001a, 0x7f03001b, 0x7f03001c, 0x7f03001e, 0x7f03001f, 0x7f030020, 0x7f030022,
                0x7f03002d, 0x7f03002e, 0x7f030030 };

        public static int[] JFrameLayout = { 0x7f030003, 0x7f030009, 0x7f03004a };

        public static int[] JImageView = { 0x7f030009, 0x7f030046, 0x7f030047, 0x7f03004d, 0x7f030056 };

        public static int[] JLinearLayout = { 0x7f030003, 0x7f030009, 0x7f03004a, 0x7f03004d };

        public static int[] JRadioGroup = { 0x7f030010 };

        public static int[] JRecyclerView = { 0x7f030002, 0x7f030004, 0x7f030011, 0x7f030023, 0x7f03002f, 0x7f03004b,
                0x7f030054 };

        public static int[] JRelativeLayout = { 0x7f030003 };

        public static int[] JScrollView = { 0x7f030031, 0x7f03003e };

        public static int[] JTextView = { 0x7f030009, 0x7f030012, 0x7f030013, 0x7f030014, 0x7f030015, 0x7f030016,
                0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a, 0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e, 0x7f03001f,
                0x7f030020, 0x7f030021, 0x7f030022, 0x7f030026, 0x7f030027, 0x7f030028, 0x7f030029, 0x7f03002a,
                0x7f03002d, 0x7f03002e, 0x7f030034, 0x7f030035, 0x7f030036, 0x7f030037, 0x7f030038, 0x7f03004d, 0x7f03005d,
                0x7f03005e, 0x7f030062 };

        public static int[] JViewPager = { 0x7f030005, 0x7f030045, 0x7f03004c };

        public static int[] MoreStyleImageView = { 0x7f030000, 0x7f030049, 0x7f030057, 0x7f030059 };

        public static int[] RectProgressBar = { 0x7f030006, 0x7f030025, 0x7f030048, 0x7f030058 };

        public static int[] SwitchView = { 0x7f030007, 0x7f030024, 0x7f030041, 0x7f030042, 0x7f030043, 0x7f030044,
                0x7f030046, 0x7f03005b, 0x7f03005c };

        public static int[] VoiceAnimView = { 0x7f03003b, 0x7f03003c };

        private styleable() {
        }
    }
}
