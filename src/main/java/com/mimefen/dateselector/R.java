package com.mimefen.dateselector;

public final class R {
    public static final class array {
        public static final int anhui_province_item = 2131492864;
        public static final int aomen_province_item = 2131492865;
        public static final int beijin_province_item = 2131492866;
        public static final int chongqing_province_item = 2131492867;
        public static final int fujian_province_item = 2131492868;
        public static final int gansu_province_item = 2131492869;
        public static final int guangdong_province_item = 2131492870;
        public static final int guangxi_province_item = 2131492871;
        public static final int guizhou_province_item = 2131492872;
        public static final int hainan_province_item = 2131492873;
        public static final int heibei_province_item = 2131492874;
        public static final int heilongjiang_province_item = 2131492875;
        public static final int henan_province_item = 2131492876;
        public static final int hongkong_province_item = 2131492877;
        public static final int hubei_province_item = 2131492878;
        public static final int hunan_province_item = 2131492879;
        public static final int jiangsu_province_item = 2131492880;
        public static final int jiangxi_province_item = 2131492881;
        public static final int jilin_province_item = 2131492882;
        public static final int liaoning_province_item = 2131492883;
        public static final int neimenggu_province_item = 2131492884;
        public static final int ningxia_province_item = 2131492885;
        public static final int province_item = 2131492886;
        public static final int qinghai_province_item = 2131492887;
        public static final int shandong_province_item = 2131492888;
        public static final int shanghai_province_item = 2131492889;
        public static final int shanxi1_province_item = 2131492890;
        public static final int shanxi2_province_item = 2131492891;
        public static final int sichuan_province_item = 2131492892;
        public static final int taiwan_province_item = 2131492893;
        public static final int tianjin_province_item = 2131492894;
        public static final int xinjiang_province_item = 2131492895;
        public static final int xizang_province_item = 2131492896;
        public static final int yunnan_province_item = 2131492897;
        public static final int zhejiang_province_item = 2131492898;
    }

    public static final class color {
        public static final int base_bg = 2131558415;
        public static final int black_more_half = 2131558418;
        public static final int btn_press_color = 2131558426;
        public static final int btn_unpress_color = 2131558427;
        public static final int corner_border_color = 2131558441;
        public static final int dialog_bg = 2131558456;
        public static final int dialog_pressed_bg_color = 2131558457;
        public static final int dialog_unpressed_bg_color = 2131558458;
        public static final int divider_color = 2131558463;
        public static final int home_bg_light_gray = 2131558481;
        public static final int home_border_dark_gray = 2131558482;
        public static final int home_round_progress_bar_blue = 2131558483;
        public static final int home_round_progress_bar_default_gray = 2131558484;
        public static final int home_text_light_black = 2131558485;
        public static final int home_text_little_dark_black = 2131558486;
        public static final int layoutRipple_color = 2131558488;
        public static final int left_item_color = 2131558489;
        public static final int light_blue = 2131558491;
        public static final int livebro_tab_normal = 2131558504;
        public static final int livebro_tab_select = 2131558505;
        public static final int msg_color = 2131558529;
        public static final int not_surance_yellow = 2131558533;
        public static final int surance_blue = 2131558577;
        public static final int text_color = 2131558587;
        public static final int textcolor_black = 2131558591;
        public static final int textcolor_green = 2131558592;
        public static final int textcolor_light_grey = 2131558593;
        public static final int textcolor_red = 2131558594;
        public static final int tip_dialog_ok_btn_a_color = 2131558597;
        public static final int tip_dialog_ok_btn_ina_color = 2131558598;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131296280;
        public static final int activity_vertical_margin = 2131296341;
    }

    public static final class drawable {
        public static final int background_transparent = 2130837597;
        public static final int btn_press = 2130837605;
        public static final int btn_selector = 2130837607;
        public static final int btn_unpress = 2130837608;
        public static final int choose = 2130837614;
        public static final int choose_sure = 2130837615;
        public static final int dialog_bg = 2130837629;
        public static final int edit_dialog_coner = 2130837634;
        public static final int ic_launcher = 2130837658;
        public static final int top_left_right_coner = 2130837774;
        public static final int wheel_bg = 2130837785;
        public static final int wheel_val = 2130837786;
    }

    public static final class id {
        public static final int action_settings = 2131625653;
        public static final int alertTitle = 2131624063;
        public static final int aw_location_selector_wheel = 2131625165;
        public static final int button1 = 2131624770;
        public static final int button2 = 2131624771;
        public static final int contentPanel = 2131624064;
        public static final int customPanel = 2131624069;
        public static final int dialog_line = 2131624769;
        public static final int fl_custom_next_layout = 2131624766;
        public static final int fl_date_time_custom_layout = 2131624662;
        public static final int fl_dialog_title_next = 2131624761;
        public static final int fl_dialog_title_previous = 2131624764;
        public static final int icon = 2131624056;
        public static final int iv_dialog_title_next_img = 2131624762;
        public static final int line_1 = 2131624748;
        public static final int ll_wheel_views = 2131624749;
        public static final int main = 2131624760;
        public static final int message = 2131624768;
        public static final int parentPanel = 2131624060;
        public static final int pdwv_date_time_selector_wheelView = 2131624661;
        public static final int rl_date_time_title = 2131624743;
        public static final int shape_bacground = 2131625650;
        public static final int titleDivider = 2131624767;
        public static final int title_template = 2131624062;
        public static final int topPanel = 2131624061;
        public static final int tv_date_time_day = 2131624747;
        public static final int tv_date_time_month = 2131624746;
        public static final int tv_date_time_subtitle = 2131624744;
        public static final int tv_date_time_year = 2131624745;
        public static final int tv_dialog_title_next_text = 2131624763;
        public static final int tv_dialog_title_previous_text = 2131624765;
        public static final int wv_city = 2131625301;
        public static final int wv_date_of_day = 2131624752;
        public static final int wv_date_of_month = 2131624751;
        public static final int wv_date_of_year = 2131624750;
        public static final int wv_province = 2131625300;
    }

    public static final class layout {
        public static final int activity_main = 2130968631;
        public static final int date_time_selector_dialog_layout = 2130968691;
        public static final int dete_time_layout = 2130968712;
        public static final int dialog_layout = 2130968714;
        public static final int location_selector_dialog_layout = 2130968800;
        public static final int province_city_selector_layout = 2130968837;
    }

    public static final class menu {
        public static final int main = 2131689472;
    }

    public static final class string {
        public static final int action_settings = 2131165248;
        public static final int app_name = 2131165209;
        public static final int hello_world = 2131165273;
        public static final int str_forward = 2131165353;
        public static final int str_turn_back = 2131165354;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230733;
        public static final int AppTheme = 2131230873;
        public static final int DialogWindowTitle = 2131230928;
        public static final int FontStyleNormalBlackBig = 2131230930;
        public static final int FontStyleNormalBlackBiger = 2131230931;
        public static final int FontStyleNormalBlackMiddle = 2131230932;
        public static final int FontStyleNormalBlueBig = 2131230933;
        public static final int FontStyleNormalBlueBiger = 2131230934;
        public static final int FontStyleNormalBlueMiddle = 2131230935;
        public static final int FontStyleNormalGrayBig = 2131230936;
        public static final int FontStyleNormalGrayMiddle = 2131230937;
        public static final int FontStyleNormalGraySmall = 2131230938;
        public static final int FontStyleNormalGreenSmall = 2131230939;
        public static final int FontStyleNormalLightBlackMiddle = 2131230940;
        public static final int FontStyleNormalLightBlackSmall = 2131230941;
        public static final int FontStyleNormalLightBlackSmallMiddle = 2131230942;
        public static final int FontStyleNormalRedBiger = 2131230943;
        public static final int FontStyleNormalRedSmall = 2131230944;
        public static final int FontStyleNormalYellowBiger = 2131230945;
        public static final int dialog_btn = 2131231128;
        public static final int dialog_tran = 2131231135;
        public static final int dialog_untran = 2131231136;
        public static final int tip_dialog = 2131231165;
    }
}
