package com.xinlan.dragindeocatorview;

public final class R {

    public static final class string {
        public static final int app_name = 2131558439;

        private string() {
        }
    }

    public static final class drawable {
        public static final int clean_1 = 2131165318;
        public static final int clean_2 = 2131165319;
        public static final int clean_3 = 2131165320;
        public static final int clean_4 = 2131165321;
        public static final int clean_5 = 2131165322;
        public static final int clean_anim;
        static {
            clean_anim = 2131165323;
        }

        private drawable() {
        }
    }

    private R() {
    }
}
