package com.pl3.latinopro;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131099695;
        public static int control_background_color = 2131099723;
        public static int primaryDark = 2131100444;
        public static int primaryLight = 2131100445;
        public static int white = 2131100468;

        private color() {}
    }

    public static final class dimen {
        public static int recycler_view_spacing = 2131166087;

        private dimen() {}
    }

    public static final class drawable {
        public static int dialog = 2131230924;
        public static int gradient = 2131231009;
        public static int ic_launcher_background = 2131231014;
        public static int ic_launcher_foreground = 2131231015;
        public static int loading = 2131231026;
        public static int rounded_button = 2131231102;
        public static int rounded_corner_white_background = 2131231103;

        private drawable() {}
    }

    public static final class id {
        public static int adMob_native = 2131361864;
        public static int ad_advertiser = 2131361865;
        public static int ad_app_icon = 2131361866;
        public static int ad_body = 2131361867;
        public static int ad_call_to_action = 2131361868;
        public static int ad_choices_container = 2131361869;
        public static int ad_container = 2131361870;
        public static int ad_headline = 2131361873;
        public static int ad_media = 2131361874;
        public static int ad_price = 2131361876;
        public static int ad_stars = 2131361877;
        public static int ad_store = 2131361878;
        public static int ad_unit = 2131361879;
        public static int agree_checkbox = 2131361890;
        public static int banner_container = 2131361909;
        public static int buttonConfirm = 2131361933;
        public static int buttonM3UFile = 2131361934;
        public static int buttonM3ULink = 2131361935;
        public static int buttonNoM3ULink = 2131361936;
        public static int buttonStart = 2131361938;
        public static int card1 = 2131361944;
        public static int checkBoxNotABot = 2131361954;
        public static int fan_native = 2131362097;
        public static int imageview_channel = 2131362149;
        public static int lottieAnimationView = 2131362181;
        public static int native_ad_body = 2131362250;
        public static int native_ad_call_to_action = 2131362251;
        public static int native_ad_icon = 2131362253;
        public static int native_ad_media = 2131362254;
        public static int native_ad_social_context = 2131362255;
        public static int native_ad_sponsored_label = 2131362256;
        public static int native_ad_title = 2131362257;
        public static int next_button = 2131362280;
        public static int player_view = 2131362330;
        public static int privacy_text = 2131362335;
        public static int progressBar = 2131362336;
        public static int recyclerview = 2131362345;
        public static int scroll_view = 2131362371;
        public static int splash_logo = 2131362408;
        public static int splash_text = 2131362409;
        public static int textView = 2131362458;
        public static int textview_name = 2131362470;
        public static int yanDex_native = 2131362526;

        private id() {}
    }

    public static final class layout {
        public static int activity_choose = 2131558428;
        public static int activity_detail = 2131558429;
        public static int activity_main = 2131558430;
        public static int activity_not_abot = 2131558431;
        public static int activity_privacy = 2131558432;
        public static int activity_splash_screen = 2131558433;
        public static int activity_start = 2131558434;
        public static int item_channel = 2131558466;
        public static int item_three_cards = 2131558467;
        public static int loading_dialog = 2131558473;
        public static int native_admob_layout = 2131558537;
        public static int native_fan_layout = 2131558538;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {}
    }

    public static final class raw {
        public static int animation_loading = 2131886080;

        private raw() {}
    }

    public static final class string {
        public static int app_name = 2131951644;
        public static int appid = 2131951646;
        public static int loading = 2131951743;
        public static int privacytext = 2131951869;
        public static int sdk_key = 2131951877;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2132017163;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int network_security_config = 2132148227;

        private xml() {}
    }
}
