package com.github.valbezo;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_copy = 2131165328;
        public static int ic_launcher_art_foreground = 2131165332;
        public static int ic_launcher_background = 2131165333;
        public static int ic_launcher_foreground = 2131165334;
        public static int ic_launcher_transparent_background = 2131165335;
        public static int ic_paste = 2131165344;
        public static int input_toolbar_background = 2131165346;
        public static int keyboard_preview_background = 2131165347;
        public static int startgameintro = 2131165421;

        private drawable() {
        }
    }

    public static final class id {
        public static int copyButton = 2131230852;
        public static int editText = 2131230894;
        public static int inputPreviewText = 2131230951;
        public static int keyboardPreviewContainer = 2131230958;
        public static int pasteButton = 2131231078;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_art = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int intro1 = 2131689472;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int intro_image_description = 2131755061;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Valbezo = 2131821240;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
