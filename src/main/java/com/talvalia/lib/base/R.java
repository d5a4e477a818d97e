package com.talvalia.lib.base;

public final class R {
    private R() {
    }

    public static final class color {
        public static int toolbar_color = 2131034997;

        private color() {
        }
    }

    public static final class drawable {
        public static int base_ic_arrow_left_black = 2131165306;
        public static int base_ic_arrow_left_white = 2131165307;
        public static int base_ic_other_black = 2131165308;
        public static int base_ic_other_white = 2131165309;

        private drawable() {
        }
    }

    public static final class style {
        public static int BaseDialog = 2131886371;
        public static int BottomDialogAnimation = 2131886372;

        private style() {
        }
    }

    public static final class anim {
        public static int anim_bottom_dialog_enter = 2130771990;
        public static int anim_bottom_dialog_exit = 2130771991;

        private anim() {
        }
    }

    public static final class id {
        public static int back = 2131230909;
        public static int layoutChild = 2131231199;
        public static int layoutError = 2131231200;
        public static int layoutHeader = 2131231201;
        public static int layoutMain = 2131231202;
        public static int mainEventLinearLayout = 2131231240;
        public static int right = 2131231444;
        public static int rightSecond = 2131231445;
        public static int title = 2131231602;
        public static int titleLeft = 2131231604;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_base = 2131427374;
        public static int fragment_base = 2131427444;
        public static int layout_header = 2131427477;

        private layout() {
        }
    }
}
