package com.bravotec.TerraGenesis;

public final class R {
    public static final class color {
        public static final int black=0x7f010000;
        public static final int blue=0x7f010001;
        public static final int colorAccent=0x7f010002;
        public static final int colorActiveBlue=0x7f010003;
        public static final int colorPrimary=0x7f010004;
        public static final int colorPrimaryDark=0x7f010005;
        public static final int default_bg_color=0x7f010006;
        public static final int white=0x7f010007;
    }
    public static final class drawable {
        public static final int ad_close=0x7f020000;
        public static final int ad_logo_img=0x7f020001;
        public static final int bg_detail_btn=0x7f020002;
        public static final int bg_install_btn=0x7f020003;
        public static final int bg_open_btn=0x7f020004;
        public static final int biz_ui_interstitial_detail_bn_normal=0x7f020005;
        public static final int biz_ui_interstitial_detail_bn_pressed=0x7f020006;
        public static final int detail_bn_normal=0x7f020007;
        public static final int detail_bn_pressed=0x7f020008;
        public static final int dialog_rounded_corners=0x7f020009;
        public static final int install_bn_normal_bg_img=0x7f02000a;
        public static final int install_bn_pressed_bg_img=0x7f02000b;
        public static final int open_bn_normal=0x7f02000c;
        public static final int open_bn_pressed=0x7f02000d;
        public static final int qk_game_load01=0x7f02000e;
        public static final int qk_game_load02=0x7f02000f;
        public static final int qk_game_load03=0x7f020010;
        public static final int qk_game_load04=0x7f020011;
        public static final int qk_game_load05=0x7f020012;
        public static final int qk_game_load06=0x7f020013;
        public static final int qk_game_load07=0x7f020014;
        public static final int qk_game_load08=0x7f020015;
        public static final int qk_game_loadbg=0x7f020016;
        public static final int qk_game_loading=0x7f020017;
        public static final int shape_bg_action_button_active=0x7f020018;
        public static final int shape_bg_dialog_loading=0x7f020019;
        public static final int shape_bg_dialog_message=0x7f02001a;
        public static final int shape_round=0x7f02001b;
        public static final int shape_round_top=0x7f02001c;
        public static final int unity_white_logo=0x7f02001d;
    }
    public static final class id {
        public static final int btn_negative=0x7f030000;
        public static final int btn_positive=0x7f030001;
        public static final int emailText=0x7f030002;
        public static final int loginButton=0x7f030003;
        public static final int passwordText=0x7f030004;
        public static final int tv_content=0x7f030005;
    }
    public static final class layout {
        public static final int activity_privacy=0x7f040000;
        public static final int dialog_privacy=0x7f040001;
        public static final int udp_login_activity=0x7f040002;
    }
    public static final class mipmap {
        public static final int app_icon=0x7f050000;
        public static final int app_icon_round=0x7f050001;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int email=0x7f060001;
        public static final int game_view_content_description=0x7f060002;
        public static final int integration_guide=0x7f060003;
        public static final int login=0x7f060004;
        public static final int password=0x7f060005;
        public static final int privacy_url=0x7f060006;
        public static final int str_banner=0x7f060007;
        public static final int str_banner_new=0x7f060008;
        public static final int str_config=0x7f060009;
        public static final int str_exit_float=0x7f06000a;
        public static final int str_float_icon=0x7f06000b;
        public static final int str_init=0x7f06000c;
        public static final int str_interstitial=0x7f06000d;
        public static final int str_interstitial_new=0x7f06000e;
        public static final int str_native=0x7f06000f;
        public static final int str_native_express=0x7f060010;
        public static final int str_reward_video=0x7f060011;
        public static final int str_reward_video_new=0x7f060012;
        public static final int str_splash=0x7f060013;
        public static final int str_splash_new=0x7f060014;
        public static final int text_launch_tips=0x7f060015;
    }
    public static final class style {
        public static final int BaseUnityTheme=0x7f070000;
        public static final int Dialog=0x7f070001;
        public static final int DialogRoundedCorners=0x7f070002;
        public static final int UnityThemeSelector=0x7f070003;
        public static final int UnityThemeSelector_Translucent=0x7f070004;
        public static final int qk_game_style_loading=0x7f070005;
    }
}
