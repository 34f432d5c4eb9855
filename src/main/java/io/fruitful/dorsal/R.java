package io.fruitful.dorsal;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int epv_description = 2130968910;
        public static final int epv_empty_view = 2130968911;
        public static final int epv_error_description = 2130968912;
        public static final int epv_mode = 2130968913;
        public static final int fsl_light_background = 2130968972;
        public static final int fsl_theme_light = 2130968973;
        public static final int maxHeight = 2130969138;
        public static final int pb_progress_visible = 2130969231;
        public static final int state_error = 2130969337;
        public static final int tag_text = 2130969381;
        public static final int tgv_content = 2130969428;
        public static final int tgv_editable = 2130969429;
        public static final int tgv_hint_content = 2130969430;
        public static final int tgv_icon = 2130969431;
        public static final int tgv_maxLength = 2130969432;
        public static final int tgv_number_filter = 2130969433;
        public static final int tgv_title = 2130969434;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ads_background = 2131230807;
        public static final int arrow_right = 2131230810;
        public static final int avatar_holder = 2131230811;
        public static final int avatar_profile_holder = 2131230812;
        public static final int bg_australia = 2131230815;
        public static final int bg_circle = 2131230816;
        public static final int bg_country = 2131230817;
        public static final int bg_dorsal_pro = 2131230818;
        public static final int bg_edittext_bottomline_white = 2131230819;
        public static final int bg_gradient = 2131230820;
        public static final int bg_gradient_bottom_darkblue = 2131230821;
        public static final int bg_gradient_top_gray = 2131230822;
        public static final int bg_gray = 2131230823;
        public static final int bg_gray_selector = 2131230824;
        public static final int bg_hawaii = 2131230825;
        public static final int bg_item_rounded = 2131230826;
        public static final int bg_message_receive = 2131230827;
        public static final int bg_message_send = 2131230828;
        public static final int bg_navigation_header = 2131230829;
        public static final int bg_radio_btn_left = 2131230830;
        public static final int bg_radio_btn_right = 2131230831;
        public static final int bg_ring_white = 2131230832;
        public static final int bg_rounded = 2131230833;
        public static final int bg_rounded_border_white = 2131230834;
        public static final int bg_rounded_bottom_white = 2131230835;
        public static final int bg_rounded_subscription = 2131230836;
        public static final int bg_seekbar_progress = 2131230837;
        public static final int bg_shark = 2131230838;
        public static final int bg_shark_blurred = 2131230839;
        public static final int bg_subscribe = 2131230840;
        public static final int bg_subscribed = 2131230841;
        public static final int bg_subscription = 2131230842;
        public static final int bg_tab_layout = 2131230843;
        public static final int bg_toolbar = 2131230844;
        public static final int bg_unread_message = 2131230845;
        public static final int bg_usa = 2131230846;
        public static final int bg_white_mask = 2131230847;
        public static final int bg_white_selector = 2131230848;
        public static final int blue_bottom = 2131230849;
        public static final int blue_rounded_bottom = 2131230850;
        public static final int btn_fin_movement_curve = 2131230861;
        public static final int btn_fin_movement_straight = 2131230862;
        public static final int btn_fin_type_dolphin = 2131230863;
        public static final int btn_fin_type_shark = 2131230864;
        public static final int btn_subscription = 2131230869;
        public static final int btn_tail_fin_movement_lr = 2131230870;
        public static final int btn_tail_fin_movement_ud = 2131230871;
        public static final int button_blue = 2131230872;
        public static final int button_blue_circle = 2131230873;
        public static final int button_remove_location_selector = 2131230874;
        public static final int button_switch_thumb = 2131230875;
        public static final int button_switch_track = 2131230876;
        public static final int button_transparent = 2131230877;
        public static final int chat_icon = 2131230878;
        public static final int circle_progress_background = 2131230879;
        public static final int circle_progress_foreground = 2131230880;
        public static final int cursor_blue = 2131230930;
        public static final int cursor_white = 2131230931;
        public static final int divider_horizontal = 2131230938;
        public static final int edit_text_sent_message_background = 2131230939;
        public static final int fin_movement_curve = 2131230948;
        public static final int fin_movement_curve_selected = 2131230949;
        public static final int fin_movement_straight = 2131230950;
        public static final int fin_movement_straight_selected = 2131230951;
        public static final int fin_type_dolphin = 2131230952;
        public static final int fin_type_dolphin_selected = 2131230953;
        public static final int fin_type_shark = 2131230954;
        public static final int fin_type_shark_selected = 2131230955;
        public static final int ic_account_circle_white_48dp = 2131230958;
        public static final int ic_add = 2131230959;
        public static final int ic_arrow_down_black = 2131230960;
        public static final int ic_arrow_down_gray = 2131230961;
        public static final int ic_arrow_right = 2131230962;
        public static final int ic_avatar_holder = 2131230963;
        public static final int ic_button_report = 2131230964;
        public static final int ic_camera = 2131230965;
        public static final int ic_chat_white_24dp = 2131230966;
        public static final int ic_check_disable = 2131230967;
        public static final int ic_check_enable = 2131230968;
        public static final int ic_check_selector = 2131230969;
        public static final int ic_checkbox_checked = 2131230970;
        public static final int ic_checkbox_uncheck = 2131230971;
        public static final int ic_circle_white = 2131230972;
        public static final int ic_clock = 2131230973;
        public static final int ic_close = 2131230974;
        public static final int ic_close_white = 2131230975;
        public static final int ic_dark_gps = 2131230976;
        public static final int ic_download_white = 2131230977;
        public static final int ic_dropdown_selected = 2131230978;
        public static final int ic_dropdown_selector = 2131230979;
        public static final int ic_dropdown_selector_dark = 2131230980;
        public static final int ic_dropdown_unselected = 2131230981;
        public static final int ic_edit = 2131230982;
        public static final int ic_email = 2131230983;
        public static final int ic_favourite_marker = 2131230984;
        public static final int ic_fin_red = 2131230985;
        public static final int ic_fin_red_selected = 2131230986;
        public static final int ic_home = 2131230987;
        public static final int ic_info = 2131230988;
        public static final int ic_key = 2131230989;
        public static final int ic_launcher = 2131230990;
        public static final int ic_left_arrow = 2131230991;
        public static final int ic_link = 2131230992;
        public static final int ic_location = 2131230993;
        public static final int ic_lock = 2131230994;
        public static final int ic_logo_small = 2131230995;
        public static final int ic_logout = 2131230996;
        public static final int ic_logout_gray = 2131230997;
        public static final int ic_mail = 2131230998;
        public static final int ic_map_marker = 2131230999;
        public static final int ic_map_white = 2131231000;
        public static final int ic_media_add = 2131231001;
        public static final int ic_menu = 2131231002;
        public static final int ic_menu_login = 2131231003;
        public static final int ic_navigation = 2131231007;
        public static final int ic_next = 2131231008;
        public static final int ic_notification = 2131231009;
        public static final int ic_phone = 2131231010;
        public static final int ic_pic = 2131231011;
        public static final int ic_picture = 2131231012;
        public static final int ic_pin = 2131231013;
        public static final int ic_play_arrow_white_36dp = 2131231014;
        public static final int ic_play_circle_outline = 2131231015;
        public static final int ic_recycle_bin_white = 2131231016;
        public static final int ic_refresh_white_36dp = 2131231017;
        public static final int ic_region = 2131231018;
        public static final int ic_report_marker = 2131231019;
        public static final int ic_report_marker_selected = 2131231020;
        public static final int ic_search_small = 2131231021;
        public static final int ic_setting = 2131231022;
        public static final int ic_share = 2131231023;
        public static final int ic_share_email = 2131231024;
        public static final int ic_share_facebook = 2131231025;
        public static final int ic_share_facebook_hint = 2131231026;
        public static final int ic_share_twitter = 2131231027;
        public static final int ic_shark = 2131231028;
        public static final int ic_star = 2131231029;
        public static final int ic_trash = 2131231030;
        public static final int ic_user = 2131231031;
        public static final int ic_video = 2131231032;
        public static final int ic_video_new = 2131231033;
        public static final int logo = 2131231034;
        public static final int logo_version = 2131231035;
        public static final int mask_guide_location = 2131231036;
        public static final int mine_chat_background = 2131231059;
        public static final int mine_chat_bottom_background = 2131231060;
        public static final int mine_chat_center_background = 2131231061;
        public static final int mine_chat_top_background = 2131231062;
        public static final int notification_image = 2131231074;
        public static final int participant_chat_background = 2131231079;
        public static final int participant_chat_bottom_background = 2131231080;
        public static final int participant_chat_center_background = 2131231081;
        public static final int participant_chat_top_background = 2131231082;
        public static final int photo_detail_top_bar_background = 2131231083;
        public static final int powerby = 2131231084;
        public static final int selector_checkbox = 2131231085;
        public static final int selector_checkbox_strokewhite = 2131231086;
        public static final int shark_repeat = 2131231087;
        public static final int spinner_background = 2131231088;
        public static final int spinner_background_pressed = 2131231089;
        public static final int spinner_background_selector = 2131231090;
        public static final int spinner_white_background = 2131231091;
        public static final int spinner_white_background_pressed = 2131231092;
        public static final int spinner_white_background_selector = 2131231093;
        public static final int tail_fin_movement_lr = 2131231094;
        public static final int tail_fin_movement_lr_selected = 2131231095;
        public static final int tail_fin_movement_ud = 2131231096;
        public static final int tail_fin_movement_ud_selected = 2131231097;
        public static final int time_icon = 2131231099;
        public static final int tooltip_container = 2131231100;
        public static final int tooltip_triangle = 2131231103;
        public static final int transparent_button = 2131231104;
        public static final int unread_background = 2131231109;
        public static final int white_dialog_background = 2131231110;
    }

    public static final class styleable {
        private styleable() {
        }

        /**
         * Attributes that can be used with a EmptyView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #EmptyView_epv_description io.fruitful.dorsal:epv_description}</code></td><td></td></tr>
         * <tr><td><code>{@link #EmptyView_epv_empty_view io.fruitful.dorsal:epv_empty_view}</code></td><td></td></tr>
         * <tr><td><code>{@link #EmptyView_epv_error_description io.fruitful.dorsal:epv_error_description}</code></td><td></td></tr>
         * <tr><td><code>{@link #EmptyView_epv_mode io.fruitful.dorsal:epv_mode}</code></td><td></td></tr>
         * </table>
         *
         * @see #EmptyView_epv_description
         * @see #EmptyView_epv_empty_view
         * @see #EmptyView_epv_error_description
         * @see #EmptyView_epv_mode
         */
        public static final int[] EmptyView = {2130968910, 2130968911, 2130968912, 2130968913};
        /**
         * <p>This is the offset of the <code>io.fruitful.dorsal:epv_description</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int EmptyView_epv_description = 0;
        /**
         * <p>This is the offset of the <code>io.fruitful.dorsal:epv_empty_view</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int EmptyView_epv_empty_view = 1;
        /**
         * <p>This is the offset of the <code>io.fruitful.dorsal:epv_error_description</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int EmptyView_epv_error_description = 2;
        /**
         * <p>This is the offset of the <code>io.fruitful.dorsal:epv_mode</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int EmptyView_epv_mode = 3;
        /**
         * Attributes that can be used with a ErrorState.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #ErrorState_state_error io.fruitful.dorsal:state_error}</code></td><td></td></tr>
         * </table>
         *
         * @see #ErrorState_state_error
         */
        public static final int[] ErrorState = {2130969337};
        /**
         * <p>This is the offset of the <code>io.fruitful.dorsal:state_error</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int ErrorState_state_error = 0;
        /**
         * Attributes that can be used with a FilterSearchLayout.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #FilterSearchLayout_fsl_light_background io.fruitful.dorsal:fsl_light_background}</code></td><td></td></tr>
         * <tr><td><code>{@link #FilterSearchLayout_fsl_theme_light io.fruitful.dorsal:fsl_theme_light}</code></td><td></td></tr>
         * </table>
         *
         * @see #FilterSearchLayout_fsl_light_background
         * @see #FilterSearchLayout_fsl_theme_light
         */
        public static final int[] FilterSearchLayout = {2130968972, 2130968973};
        /**
         * <p>This is the offset of the <code>io.fruitful.dorsal:fsl_light_background</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int FilterSearchLayout_fsl_light_background = 0;
        /**
         * <p>This is the offset of the <code>io.fruitful.dorsal:fsl_theme_light</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int FilterSearchLayout_fsl_theme_light = 1;
        /**
         * Attributes that can be used with a MaxHeightLinearLayout.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #MaxHeightLinearLayout_maxHeight io.fruitful.dorsal:maxHeight}</code></td><td></td></tr>
         * </table>
         *
         * @see #MaxHeightLinearLayout_maxHeight
         */
        public static final int[] MaxHeightLinearLayout = {2130969138};
        /**
         * <p>This is the offset of the <code>io.fruitful.dorsal:maxHeight</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int MaxHeightLinearLayout_maxHeight = 0;
        /**
         * Attributes that can be used with a ProgressButton.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #ProgressButton_android_textAppearance android:textAppearance}</code></td><td></td></tr>
         * <tr><td><code>{@link #ProgressButton_android_text android:text}</code></td><td></td></tr>
         * <tr><td><code>{@link #ProgressButton_pb_progress_visible io.fruitful.dorsal:pb_progress_visible}</code></td><td></td></tr>
         * </table>
         *
         * @see #ProgressButton_android_text
         * @see #ProgressButton_android_textAppearance
         * @see #ProgressButton_pb_progress_visible
         */
        public static final int[] ProgressButton = {16842804, 16843087, 2130969231};
        /**
         * <p>This is the offset of the <code>android.R.attr.text</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int ProgressButton_android_text = 1;
        /**
         * <p>This is the offset of the <code>android.R.attr.textAppearance</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int ProgressButton_android_textAppearance = 0;
        /**
         * <p>This is the offset of the <code>io.fruitful.dorsal:pb_progress_visible</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int ProgressButton_pb_progress_visible = 2;
        /**
         * Attributes that can be used with a TagTextView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #TagTextView_tag_text io.fruitful.dorsal:tag_text}</code></td><td></td></tr>
         * </table>
         *
         * @see #TagTextView_tag_text
         */
        public static final int[] TagTextView = {2130969381};
        /**
         * <p>This is the offset of the <code>io.fruitful.dorsal:tag_text</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int TagTextView_tag_text = 0;
        /**
         * Attributes that can be used with a TextGroupView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #TextGroupView_android_inputType android:inputType}</code></td><td></td></tr>
         * <tr><td><code>{@link #TextGroupView_android_imeOptions android:imeOptions}</code></td><td></td></tr>
         * <tr><td><code>{@link #TextGroupView_tgv_content io.fruitful.dorsal:tgv_content}</code></td><td></td></tr>
         * <tr><td><code>{@link #TextGroupView_tgv_editable io.fruitful.dorsal:tgv_editable}</code></td><td></td></tr>
         * <tr><td><code>{@link #TextGroupView_tgv_hint_content io.fruitful.dorsal:tgv_hint_content}</code></td><td></td></tr>
         * <tr><td><code>{@link #TextGroupView_tgv_icon io.fruitful.dorsal:tgv_icon}</code></td><td></td></tr>
         * <tr><td><code>{@link #TextGroupView_tgv_maxLength io.fruitful.dorsal:tgv_maxLength}</code></td><td></td></tr>
         * <tr><td><code>{@link #TextGroupView_tgv_number_filter io.fruitful.dorsal:tgv_number_filter}</code></td><td></td></tr>
         * <tr><td><code>{@link #TextGroupView_tgv_title io.fruitful.dorsal:tgv_title}</code></td><td></td></tr>
         * </table>
         *
         * @see #TextGroupView_android_imeOptions
         * @see #TextGroupView_android_inputType
         * @see #TextGroupView_tgv_content
         * @see #TextGroupView_tgv_editable
         * @see #TextGroupView_tgv_hint_content
         * @see #TextGroupView_tgv_icon
         * @see #TextGroupView_tgv_maxLength
         * @see #TextGroupView_tgv_number_filter
         * @see #TextGroupView_tgv_title
         */
        public static final int[] TextGroupView = {
                16843296, 16843364, 2130969428, 2130969429,
                2130969430, 2130969431, 2130969432, 2130969433,
                2130969434
        };
        /**
         * <p>This is the offset of the <code>android.R.attr.imeOptions</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int TextGroupView_android_imeOptions = 1;
        /**
         * <p>This is the offset of the <code>android.R.attr.inputType</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int TextGroupView_android_inputType = 0;
        /**
         * <p>This is the offset of the <code>io.fruitful.dorsal:tgv_content</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int TextGroupView_tgv_content = 2;
        /**
         * <p>This is the offset of the <code>io.fruitful.dorsal:tgv_editable</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int TextGroupView_tgv_editable = 3;
        /**
         * <p>This is the offset of the <code>io.fruitful.dorsal:tgv_hint_content</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int TextGroupView_tgv_hint_content = 4;
        /**
         * <p>This is the offset of the <code>io.fruitful.dorsal:tgv_icon</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int TextGroupView_tgv_icon = 5;
        /**
         * <p>This is the offset of the <code>io.fruitful.dorsal:tgv_maxLength</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int TextGroupView_tgv_maxLength = 6;
        /**
         * <p>This is the offset of the <code>io.fruitful.dorsal:tgv_number_filter</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int TextGroupView_tgv_number_filter = 7;
        /**
         * <p>This is the offset of the <code>io.fruitful.dorsal:tgv_title</code>
         * attribute in the
         * array of integers returned by obtainStyledAttributes().
         */
        public static final int TextGroupView_tgv_title = 8;
    }

    public static final class anim {
        private anim() {
        }

        public static final int grow_from_top = 2130772002;
        public static final int shrink_to_top = 2130772009;
        public static final int slide_down = 2130772010;
        public static final int slide_in_child_bottom = 2130772011;
        public static final int slide_in_left = 2130772012;
        public static final int slide_in_right = 2130772013;
        public static final int slide_in_top = 2130772014;
        public static final int slide_in_up = 2130772015;
        public static final int slide_out_bottom = 2130772016;
        public static final int slide_out_down = 2130772017;
        public static final int slide_out_left = 2130772018;
        public static final int slide_out_right = 2130772019;
        public static final int slide_up = 2130772020;
    }

    public static final class xml {
        private xml() {
        }

        public static final int global_tracker = 2131886082;
    }

    public static final class string {
        private string() {
        }

        public static final int ad_app_id = 2131689499;
        public static final int ad_type = 2131689500;
        public static final int add = 2131689501;
        public static final int add_favourite_locations = 2131689502;
        public static final int add_location_guide = 2131689503;
        public static final int add_new_favourite_location = 2131689504;
        public static final int add_report = 2131689505;
        public static final int add_youtube_video = 2131689506;
        public static final int admin_required = 2131689507;
        public static final int agree = 2131689508;
        public static final int alert = 2131689509;
        public static final int all = 2131689510;
        public static final int all_locations = 2131689511;
        public static final int all_regions = 2131689512;
        public static final int all_zones = 2131689513;
        public static final int already_added_favourite_address = 2131689514;
        public static final int anonymous = 2131689516;
        public static final int app_host = 2131689517;
        public static final int app_name = 2131689518;
        public static final int app_scheme = 2131689519;
        public static final int around_favourite_location = 2131689521;
        public static final int around_my_gps = 2131689522;
        public static final int ask_for_notification = 2131689523;
        public static final int backgroud_img = 2131689524;
        public static final int bait_fish_bird = 2131689525;
        public static final int bait_fish_hint = 2131689526;
        public static final int banner_ad_unit_id = 2131689527;
        public static final int cancel = 2131689530;
        public static final int change_pass = 2131689531;
        public static final int change_password = 2131689532;
        public static final int change_region = 2131689533;
        public static final int change_region_title = 2131689534;
        public static final int com_crashlytics_android_build_id = 2131689537;
        public static final int comment = 2131689561;
        public static final int comment_hint = 2131689562;
        public static final int complete = 2131689581;
        public static final int confirm = 2131689582;
        public static final int confirm_delete_account_message = 2131689583;
        public static final int confirm_pass = 2131689584;
        public static final int confirm_password_not_matched = 2131689585;
        public static final int confirm_submit_content = 2131689586;
        public static final int confirm_submit_title = 2131689587;
        public static final int confirmation = 2131689588;
        public static final int content_alert_pictures_option = 2131689589;
        public static final int custom_font = 2131689596;
        public static final int custom_font_bold = 2131689597;
        public static final int default_web_client_id = 2131689598;
        public static final int delete = 2131689601;
        public static final int delete_account = 2131689602;
        public static final int delete_confirm = 2131689603;
        public static final int direction_headed = 2131689604;
        public static final int direction_headed_hint = 2131689605;
        public static final int disagree = 2131689606;
        public static final int distance_from_shore = 2131689607;
        public static final int distance_from_shore_hint_aus = 2131689608;
        public static final int distance_from_shore_hint_hawaii = 2131689609;
        public static final int distance_from_shore_hint_us = 2131689610;
        public static final int dob = 2131689611;
        public static final int done = 2131689612;
        public static final int duplicated_link = 2131689613;
        public static final int earlier_message = 2131689614;
        public static final int east = 2131689615;
        public static final int edit = 2131689616;
        public static final int edit_location = 2131689617;
        public static final int edit_profile = 2131689618;
        public static final int edit_report = 2131689619;
        public static final int email = 2131689620;
        public static final int email_blank_alert = 2131689621;
        public static final int email_not_blank = 2131689622;
        public static final int email_password_blank_alert = 2131689623;
        public static final int empty_error = 2131689624;
        public static final int empty_map_error = 2131689625;
        public static final int encounter_type = 2131689626;
        public static final int encounter_type_hint = 2131689627;
        public static final int error = 2131689628;
        public static final int error_unauthorized_message = 2131689629;
        public static final int error_unauthorized_title = 2131689630;
        public static final int facebook_app_id = 2131689646;
        public static final int facebook_client_token = 2131689647;
        public static final int faq = 2131689651;
        public static final int favourite_locations = 2131689652;
        public static final int fb_login_protocol_scheme = 2131689653;
        public static final int filter = 2131689655;
        public static final int fin_movement = 2131689656;
        public static final int fin_type = 2131689657;
        public static final int firebase_database_url = 2131689658;
        public static final int force_update_title = 2131689659;
        public static final int forgot_password = 2131689660;
        public static final int forgot_password_content = 2131689661;
        public static final int forgot_password_success = 2131689662;
        public static final int gcm_defaultSenderId = 2131689663;
        public static final int google_api_key = 2131689665;
        public static final int google_app_id = 2131689666;
        public static final int google_crash_reporting_api_key = 2131689667;
        public static final int google_map_api_key = 2131689668;
        public static final int google_storage_bucket = 2131689669;
        public static final int got_it = 2131689670;
        public static final int gps_disable = 2131689671;
        public static final int gps_log = 2131689672;
        public static final int gps_log_confirm = 2131689673;
        public static final int gps_logged = 2131689674;
        public static final int gps_off = 2131689675;
        public static final int gps_required = 2131689676;
        public static final int hello_blank_fragment = 2131689677;
        public static final int hint_age = 2131689679;
        public static final int hint_gender = 2131689680;
        public static final int hint_message = 2131689681;
        public static final int hint_youtube_video = 2131689682;
        public static final int home = 2131689683;
        public static final int inbox = 2131689684;
        public static final int informed_hint = 2131689685;
        public static final int interstitial_ad_unit_id = 2131689686;
        public static final int invalid_email = 2131689687;
        public static final int invalid_password = 2131689688;
        public static final int language = 2131689689;
        public static final int language_en = 2131689690;
        public static final int language_fr = 2131689691;
        public static final int length = 2131689692;
        public static final int lifeguard_informed = 2131689711;
        public static final int list = 2131689712;
        public static final int location = 2131689713;
        public static final int location_hint = 2131689714;
        public static final int location_invalid_format = 2131689715;
        public static final int log_in_with_fb = 2131689716;
        public static final int loggedin = 2131689717;
        public static final int login = 2131689718;
        public static final int login_required_field = 2131689719;
        public static final int logout = 2131689720;
        public static final int logout_confirm = 2131689721;
        public static final int m = 2131689722;
        public static final int mail = 2131689723;
        public static final int maintenance_error = 2131689724;
        public static final int map = 2131689725;
        public static final int maybe_later = 2131689726;
        public static final int message = 2131689727;
        public static final int message_content = 2131689728;
        public static final int message_title = 2131689729;
        public static final int metres = 2131689731;
        public static final int missing_comment = 2131689732;
        public static final int missing_encounter = 2131689733;
        public static final int missing_field = 2131689734;
        public static final int missing_location = 2131689735;
        public static final int missing_shark_type = 2131689736;
        public static final int mobile_number_invalid = 2131689737;
        public static final int mobile_number_null = 2131689738;
        public static final int mobile_required = 2131689739;
        public static final int mobile_required_title = 2131689740;
        public static final int my_profile = 2131689742;
        public static final int name = 2131689743;
        public static final int near = 2131689747;
        public static final int nearby_gps = 2131689748;
        public static final int network_error = 2131689749;
        public static final int network_not_avaiable = 2131689750;
        public static final int new_pass = 2131689751;
        public static final int no = 2131689752;
        public static final int no_country = 2131689753;
        public static final int no_of_shark_hint = 2131689754;
        public static final int no_result = 2131689755;
        public static final int no_thank = 2131689756;
        public static final int north = 2131689757;
        public static final int north_east = 2131689758;
        public static final int north_west = 2131689759;
        public static final int not_locate_location = 2131689760;
        public static final int not_sure = 2131689761;
        public static final int not_youtube_url = 2131689762;
        public static final int notification = 2131689763;
        public static final int notify_all_alert = 2131689767;
        public static final int number_of_shark = 2131689768;
        public static final int official_only = 2131689769;
        public static final int ok = 2131689777;
        public static final int old_pass = 2131689778;
        public static final int oops = 2131689779;
        public static final int other = 2131689780;
        public static final int paging_error = 2131689781;
        public static final int password = 2131689782;
        public static final int password_blank_alert = 2131689783;
        public static final int password_not_blank = 2131689784;
        public static final int password_not_matched = 2131689785;
        public static final int password_short = 2131689786;
        public static final int pasword_retype = 2131689788;
        public static final int phone_number = 2131689793;
        public static final int privacy = 2131689794;
        public static final int profile = 2131689795;
        public static final int profile_updated = 2131689796;
        public static final int project_id = 2131689797;
        public static final int push_notifications = 2131689798;
        public static final int rate_content = 2131689799;
        public static final int rate_later = 2131689800;
        public static final int rate_not_rating = 2131689801;
        public static final int rate_now = 2131689802;
        public static final int rate_title = 2131689803;
        public static final int refresh = 2131689804;
        public static final int region = 2131689805;
        public static final int remove = 2131689806;
        public static final int report = 2131689807;
        public static final int report_require_fields = 2131689808;
        public static final int report_type = 2131689809;
        public static final int reports = 2131689810;
        public static final int reset = 2131689811;
        public static final int reset_pass_word = 2131689812;
        public static final int retry = 2131689813;
        public static final int retry_network = 2131689814;
        public static final int save = 2131689822;
        public static final int search_location = 2131689823;
        public static final int seaward = 2131689825;
        public static final int select_direction_headed = 2131689826;
        public static final int select_encounter = 2131689827;
        public static final int select_region_first = 2131689828;
        public static final int select_shark_type = 2131689829;
        public static final int select_zone_first = 2131689830;
        public static final int selected_location_only = 2131689831;
        public static final int send = 2131689832;
        public static final int server_connection_error = 2131689833;
        public static final int setting = 2131689834;
        public static final int share = 2131689835;
        public static final int share_app1_button_copy = 2131689836;
        public static final int share_app1_content = 2131689837;
        public static final int share_app1_title_report = 2131689838;
        public static final int share_app1_title_share_app = 2131689839;
        public static final int share_app2_button = 2131689840;
        public static final int share_app2_content = 2131689841;
        public static final int share_app2_title = 2131689842;
        public static final int share_facebook = 2131689843;
        public static final int share_mail = 2131689844;
        public static final int share_twitter = 2131689845;
        public static final int shark_alert = 2131689846;
        public static final int shark_length = 2131689847;
        public static final int shark_length_detail = 2131689848;
        public static final int shark_length_hint_aus = 2131689849;
        public static final int shark_length_hint_hawaii = 2131689850;
        public static final int shark_length_hint_reunion = 2131689851;
        public static final int shark_length_hint_us = 2131689852;
        public static final int shark_length_unknown = 2131689853;
        public static final int shark_media = 2131689854;
        public static final int shark_species = 2131689855;
        public static final int shark_species_hint = 2131689856;
        public static final int show_official_report_only = 2131689857;
        public static final int sighting_description = 2131689858;
        public static final int signup = 2131689859;
        public static final int signup_title = 2131689860;
        public static final int south = 2131689861;
        public static final int south_east = 2131689862;
        public static final int south_west = 2131689863;
        public static final int species = 2131689864;
        public static final int state = 2131689865;
        public static final int state_of_sea = 2131689866;
        public static final int state_of_sea_hint = 2131689867;
        public static final int strapi_api_token = 2131689869;
        public static final int submit = 2131689870;
        public static final int submit_gps_required = 2131689871;
        public static final int submit_out_side = 2131689872;
        public static final int submit_success = 2131689873;
        public static final int submit_success_content = 2131689874;
        public static final int submit_success_title = 2131689875;
        public static final int subscribe_error = 2131689876;
        public static final int subscribe_now = 2131689877;
        public static final int subscription_info = 2131689878;
        public static final int subscription_promo_hint = 2131689879;
        public static final int subscription_pros = 2131689880;
        public static final int subscription_pros1 = 2131689881;
        public static final int subscription_pros2 = 2131689882;
        public static final int subscription_pros3 = 2131689883;
        public static final int subscription_pros4 = 2131689884;
        public static final int subscription_pros5 = 2131689885;
        public static final int success = 2131689886;
        public static final int success_delete_account_message = 2131689887;
        public static final int sucess_reset_password = 2131689888;
        public static final int tail_fin_movement = 2131689889;
        public static final int thank_you = 2131689890;
        public static final int time = 2131689891;
        public static final int time_hint = 2131689892;
        public static final int title_camera = 2131689893;
        public static final int title_gallery = 2131689894;
        public static final int title_photo = 2131689895;
        public static final int title_pictures_option = 2131689896;
        public static final int title_wait_to_upload = 2131689897;
        public static final int title_youtube_link = 2131689898;
        public static final int tnc = 2131689899;
        public static final int to_the_coast = 2131689900;
        public static final int twitter_app_key = 2131689904;
        public static final int twitter_app_secret = 2131689905;
        public static final int unspecific = 2131689906;
        public static final int unspecified_length = 2131689907;
        public static final int update_report_success = 2131689908;
        public static final int update_user_phone = 2131689909;
        public static final int upgrade = 2131689910;
        public static final int url = 2131689911;
        public static final int username_not_blank = 2131689912;
        public static final int verification = 2131689913;
        public static final int verification_description = 2131689914;
        public static final int verification_hint = 2131689915;
        public static final int verification_resend = 2131689916;
        public static final int verification_resend_success = 2131689917;
        public static final int view_all_reports = 2131689918;
        public static final int wait_to_upload = 2131689919;
        public static final int weather = 2131689921;
        public static final int weather_hint = 2131689922;
        public static final int west = 2131689923;
        public static final int which_reports = 2131689924;
        public static final int yes = 2131689925;
        public static final int yourname = 2131689926;
        public static final int youtube_data_api_key = 2131689927;
        public static final int youtube_init_failed = 2131689928;
        public static final int zone = 2131689929;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;
        public static final int btn_transparent_height = 2131165273;
        public static final int circle_progress_radius = 2131165277;
        public static final int circle_progress_size = 2131165278;
        public static final int circle_progress_thickness = 2131165279;
        public static final int dimen_avatar_small = 2131165350;
        public static final int height_bottom_gradient = 2131165356;
        public static final int height_cover = 2131165357;
        public static final int height_cover_gradient = 2131165358;
        public static final int height_cover_profile = 2131165359;
        public static final int height_dialog_title = 2131165360;
        public static final int height_header_profile = 2131165361;
        public static final int height_item_country = 2131165362;
        public static final int height_login_avatar = 2131165363;
        public static final int height_profile_avatar = 2131165364;
        public static final int height_state_bottom = 2131165365;
        public static final int height_state_cover = 2131165366;
        public static final int login_margin_bottom = 2131165377;
        public static final int login_padding = 2131165378;
        public static final int margin_top_avartar = 2131165379;
        public static final int max_report_list_height_map = 2131165380;
        public static final int media_item_dimen = 2131165413;
        public static final int padding_add_location_guide = 2131165477;
        public static final int padding_large = 2131165478;
        public static final int padding_large_52 = 2131165479;
        public static final int padding_login_large = 2131165480;
        public static final int padding_login_medium = 2131165481;
        public static final int padding_login_small = 2131165482;
        public static final int padding_login_xlarge = 2131165483;
        public static final int padding_login_xsmall = 2131165484;
        public static final int padding_login_xxlarge = 2131165485;
        public static final int padding_medium = 2131165486;
        public static final int padding_small = 2131165487;
        public static final int padding_xlarge = 2131165488;
        public static final int padding_xsmall = 2131165489;
        public static final int padding_xxlarge = 2131165490;
        public static final int padding_xxxlarge = 2131165491;
        public static final int radius = 2131165492;
        public static final int radius_medium = 2131165493;
        public static final int radius_negative = 2131165494;
        public static final int radius_small = 2131165495;
        public static final int report_list_height_map = 2131165496;
        public static final int report_thumb_size = 2131165497;
        public static final int signup_margin_bottom = 2131165500;
        public static final int size_avatar_default = 2131165501;
        public static final int submit_media_size = 2131165502;
        public static final int tab_filter_state = 2131165507;
        public static final int tab_layout_height = 2131165508;
        public static final int text_14 = 2131165509;
        public static final int text_large = 2131165510;
        public static final int text_medium = 2131165511;
        public static final int text_rounded_height = 2131165512;
        public static final int text_rounded_padding_lr = 2131165513;
        public static final int text_rounded_padding_tb = 2131165514;
        public static final int text_rounded_radius = 2131165515;
        public static final int text_rounded_size = 2131165516;
        public static final int text_small = 2131165517;
        public static final int text_small_dp = 2131165518;
        public static final int text_xmedium = 2131165519;
        public static final int text_xmedium_dp = 2131165520;
        public static final int tricky_buttom_padding = 2131165529;
        public static final int width_dialog = 2131165542;
        public static final int width_login_logo = 2131165543;
    }

    public static final class id {
        private id() {
        }

        public static final int action_check = 2131296311;
        public static final int action_delete = 2131296314;
        public static final int action_edit = 2131296316;
        public static final int action_logout = 2131296318;
        public static final int action_refresh = 2131296324;
        public static final int action_save = 2131296325;
        public static final int action_share = 2131296326;
        public static final int action_show_report = 2131296327;
        public static final int ad_view = 2131296331;
        public static final int appbar = 2131296345;
        public static final int bottom_layout = 2131296360;
        public static final int btGallery = 2131296378;
        public static final int btPagingRetry = 2131296379;
        public static final int btPhoto = 2131296380;
        public static final int btVideo = 2131296381;
        public static final int btVideoDivider = 2131296382;
        public static final int btYoutubeDivider = 2131296383;
        public static final int btYoutubeLink = 2131296384;
        public static final int bt_add_media = 2131296385;
        public static final int bt_cancel = 2131296386;
        public static final int bt_got_it = 2131296387;
        public static final int bt_later = 2131296388;
        public static final int bt_reports_container = 2131296389;
        public static final int bt_subscribe = 2131296390;
        public static final int btn_active = 2131296391;
        public static final int btn_back = 2131296392;
        public static final int btn_cancel = 2131296393;
        public static final int btn_change_pass = 2131296394;
        public static final int btn_change_password = 2131296395;
        public static final int btn_choose_photo = 2131296396;
        public static final int btn_close = 2131296397;
        public static final int btn_confirm = 2131296398;
        public static final int btn_delete = 2131296399;
        public static final int btn_delete_account = 2131296400;
        public static final int btn_delete_favourite_location = 2131296401;
        public static final int btn_done = 2131296402;
        public static final int btn_login = 2131296403;
        public static final int btn_login_fb = 2131296404;
        public static final int btn_no = 2131296405;
        public static final int btn_reports = 2131296406;
        public static final int btn_send = 2131296407;
        public static final int btn_signup = 2131296408;
        public static final int btn_submit = 2131296409;
        public static final int btn_subscription = 2131296410;
        public static final int btn_yes = 2131296411;
        public static final int button_cancel = 2131296417;
        public static final int button_confirm = 2131296418;
        public static final int button_copy = 2131296419;
        public static final int button_minus = 2131296420;
        public static final int button_ok = 2131296421;
        public static final int button_plus = 2131296422;
        public static final int button_rate_cancel = 2131296423;
        public static final int button_rate_later = 2131296424;
        public static final int button_rate_now = 2131296425;
        public static final int button_reset = 2131296426;
        public static final int button_submit = 2131296427;
        public static final int button_zoom_container = 2131296428;
        public static final int cb_all_alert = 2131296435;
        public static final int cb_around_favourite = 2131296436;
        public static final int cb_around_gps = 2131296437;
        public static final int cb_lang_en = 2131296438;
        public static final int cb_lang_fr = 2131296439;
        public static final int cb_notify_all = 2131296440;
        public static final int cb_notify_gps = 2131296441;
        public static final int cb_notify_location = 2131296442;
        public static final int cb_official_only = 2131296443;
        public static final int collapsing_toolbar = 2131296462;
        public static final int content = 2131296476;
        public static final int content_layout = 2131296481;
        public static final int counterPanel = 2131296486;
        public static final int custom_empty_view = 2131296492;
        public static final int date_picker = 2131296495;
        public static final int divider = 2131296515;
        public static final int dorsal_ads_view = 2131296517;
        public static final int editText = 2131296530;
        public static final int edt_confirm_password = 2131296532;
        public static final int edt_email = 2131296533;
        public static final int edt_location = 2131296534;
        public static final int edt_name = 2131296535;
        public static final int edt_new_password = 2131296536;
        public static final int edt_old_password = 2131296537;
        public static final int edt_password = 2131296538;
        public static final int edt_password_retype = 2131296539;
        public static final int edt_phone = 2131296540;
        public static final int empty_description = 2131296541;
        public static final int empty_error = 2131296542;
        public static final int empty_error_description = 2131296543;
        public static final int empty_progress = 2131296544;
        public static final int empty_retry = 2131296545;
        public static final int empty_view = 2131296546;
        public static final int empty_view_container = 2131296547;
        public static final int error_view = 2131296553;
        public static final int et_email = 2131296554;
        public static final int et_promo = 2131296555;
        public static final int fab_report = 2131296583;
        public static final int filter_container = 2131296589;
        public static final int filter_search_layout = 2131296590;
        public static final int footer = 2131296595;
        public static final int frame_layout = 2131296598;
        public static final int google_map_error_view = 2131296602;
        public static final int google_map_view = 2131296603;
        public static final int guide_container = 2131296609;
        public static final int header = 2131296610;
        public static final int header_button = 2131296611;
        public static final int ib_back = 2131296619;
        public static final int ic_photo = 2131296620;
        public static final int ic_video = 2131296621;
        public static final int ic_video_link = 2131296622;
        public static final int imageView = 2131296630;
        public static final int imageView2 = 2131296631;
        public static final int imageView3 = 2131296632;
        public static final int imageView4 = 2131296633;
        public static final int image_hint = 2131296634;
        public static final int imb_upgrade = 2131296635;
        public static final int img_background = 2131296636;
        public static final int imv_back = 2131296638;
        public static final int item_icon = 2131296644;
        public static final int item_text_content = 2131296645;
        public static final int item_text_title = 2131296646;
        public static final int iv_avatar = 2131296648;
        public static final int iv_avatar_signup = 2131296649;
        public static final int iv_background = 2131296650;
        public static final int iv_clock = 2131296651;
        public static final int iv_content = 2131296652;
        public static final int iv_country_img = 2131296653;
        public static final int iv_cover = 2131296654;
        public static final int iv_report_thumb = 2131296655;
        public static final int iv_state_cover = 2131296656;
        public static final int iv_video_icon = 2131296657;
        public static final int keyboard_layout = 2131296660;
        public static final int keyboard_layout_signup = 2131296661;
        public static final int layout_add_new_horse = 2131296668;
        public static final int layout_button = 2131296669;
        public static final int layout_details_report = 2131296670;
        public static final int layout_media_count = 2131296671;
        public static final int layout_navigation_header = 2131296672;
        public static final int layout_report_details = 2131296673;
        public static final int layout_report_header = 2131296674;
        public static final int list_view_report_map = 2131296683;
        public static final int ll_sent_message = 2131296684;
        public static final int logo = 2131296685;
        public static final int main_content = 2131296686;
        public static final int map_container = 2131296687;
        public static final int map_layout = 2131296688;
        public static final int map_overlay_layout = 2131296689;
        public static final int map_view = 2131296690;
        public static final int md_content = 2131296694;
        public static final int menu_change_region = 2131296696;
        public static final int menu_faq = 2131296697;
        public static final int menu_home = 2131296698;
        public static final int menu_login = 2131296699;
        public static final int menu_logout = 2131296700;
        public static final int menu_setting = 2131296701;
        public static final int menu_share = 2131296702;
        public static final int menu_share_facebook = 2131296703;
        public static final int menu_share_mail = 2131296704;
        public static final int menu_share_twitter = 2131296705;
        public static final int navigation_view = 2131296717;
        public static final int photo_view = 2131296747;
        public static final int photo_view_container = 2131296748;
        public static final int progressBar = 2131296753;
        public static final int progress_bar = 2131296754;
        public static final int progressbar = 2131296757;
        public static final int radio_group_tab = 2131296760;
        public static final int rate_image = 2131296761;
        public static final int rb_fin_dolphin = 2131296763;
        public static final int rb_fin_move_curve = 2131296764;
        public static final int rb_fin_move_straight = 2131296765;
        public static final int rb_fin_shark = 2131296766;
        public static final int rb_list = 2131296767;
        public static final int rb_map = 2131296768;
        public static final int rb_tail_lr = 2131296769;
        public static final int rb_tail_ud = 2131296770;
        public static final int recycle_view = 2131296772;
        public static final int recycler_view = 2131296773;
        public static final int recycler_view_my_message = 2131296774;
        public static final int recycler_view_my_report = 2131296775;
        public static final int recycler_view_search = 2131296776;
        public static final int recycler_view_search_container = 2131296777;
        public static final int rg_fin_movement = 2131296780;
        public static final int rg_fin_type = 2131296781;
        public static final int rg_notify = 2131296782;
        public static final int rg_tail_fin_movement = 2131296783;
        public static final int scroll_view = 2131296798;
        public static final int search_container = 2131296804;
        public static final int seek_bar = 2131296811;
        public static final int sliding_layout = 2131296822;
        public static final int sliding_pane_layout = 2131296823;
        public static final int spinner_time_range = 2131296833;
        public static final int submit_root_layout = 2131296855;
        public static final int swipe = 2131296857;
        public static final int switch_receive_notification = 2131296858;
        public static final int switch_show_official_only = 2131296859;
        public static final int tab_layout = 2131296861;
        public static final int text = 2131296876;
        public static final int textPagingError = 2131296878;
        public static final int textView = 2131296882;
        public static final int textView2 = 2131296883;
        public static final int text_active_code = 2131296885;
        public static final int text_content = 2131296886;
        public static final int text_description = 2131296887;
        public static final int text_group_bait = 2131296888;
        public static final int text_group_comment = 2131296889;
        public static final int text_group_direction_headed = 2131296890;
        public static final int text_group_distance_from_shore = 2131296891;
        public static final int text_group_encounter = 2131296892;
        public static final int text_group_informed = 2131296893;
        public static final int text_group_location = 2131296894;
        public static final int text_group_no_shark = 2131296895;
        public static final int text_group_shark_length = 2131296896;
        public static final int text_group_shark_type = 2131296897;
        public static final int text_group_state_of_sea = 2131296898;
        public static final int text_group_time = 2131296899;
        public static final int text_group_weather = 2131296900;
        public static final int text_location = 2131296902;
        public static final int text_location_container = 2131296903;
        public static final int text_privacy = 2131296904;
        public static final int text_resend_code = 2131296905;
        public static final int text_search = 2131296906;
        public static final int text_state = 2131296907;
        public static final int text_state_container = 2131296908;
        public static final int text_title = 2131296909;
        public static final int text_tnc = 2131296910;
        public static final int text_zone = 2131296911;
        public static final int text_zone_container = 2131296912;
        public static final int time_picker = 2131296917;
        public static final int toolbar = 2131296923;
        public static final int toolbar_button_save = 2131296924;
        public static final int toolbar_container = 2131296925;
        public static final int toolbar_title = 2131296926;
        public static final int tooltip_container = 2131296927;
        public static final int tooltip_indicator = 2131296928;
        public static final int tv_add_favourite_location = 2131296940;
        public static final int tv_agree = 2131296941;
        public static final int tv_comment = 2131296942;
        public static final int tv_content = 2131296943;
        public static final int tv_count = 2131296944;
        public static final int tv_country_name = 2131296945;
        public static final int tv_disagree = 2131296946;
        public static final int tv_dob = 2131296947;
        public static final int tv_edt_location = 2131296948;
        public static final int tv_email = 2131296949;
        public static final int tv_forgot_password = 2131296950;
        public static final int tv_info_report = 2131296951;
        public static final int tv_name = 2131296952;
        public static final int tv_phone_number = 2131296953;
        public static final int tv_pic_count = 2131296954;
        public static final int tv_report_info = 2131296955;
        public static final int tv_report_location = 2131296956;
        public static final int tv_report_time = 2131296957;
        public static final int tv_reports = 2131296958;
        public static final int tv_size = 2131296959;
        public static final int tv_species = 2131296960;
        public static final int tv_state_of_sea = 2131296961;
        public static final int tv_state_title = 2131296962;
        public static final int tv_time = 2131296963;
        public static final int tv_time_report = 2131296964;
        public static final int tv_username = 2131296965;
        public static final int tv_vid_count1 = 2131296966;
        public static final int tx_changepassword = 2131296980;
        public static final int video_view = 2131296988;
        public static final int video_view_container = 2131296989;
        public static final int view = 2131296991;
        public static final int view_gps_off = 2131296992;
        public static final int view_pager = 2131296994;
        public static final int web_view = 2131297004;
        public static final int youtube_player_container = 2131297015;
        public static final int youtube_player_view = 2131297016;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_active_code = 2131492892;
        public static final int activity_login = 2131492893;
        public static final int activity_main = 2131492894;
        public static final int activity_media = 2131492895;
        public static final int activity_reset_password = 2131492896;
        public static final int activity_signup = 2131492897;
        public static final int activity_splash = 2131492898;
        public static final int activity_upgrade = 2131492899;
        public static final int dialog_add_mobile_number = 2131492933;
        public static final int dialog_confirm = 2131492934;
        public static final int dialog_date_time_picker = 2131492935;
        public static final int dialog_forgot_password = 2131492936;
        public static final int dialog_notice = 2131492937;
        public static final int dialog_pick_media = 2131492938;
        public static final int dialog_progress = 2131492939;
        public static final int dialog_rate = 2131492940;
        public static final int dialog_share_app1 = 2131492941;
        public static final int dialog_share_app2 = 2131492942;
        public static final int fragment_add_location = 2131492948;
        public static final int fragment_all_report = 2131492949;
        public static final int fragment_ask_notification = 2131492950;
        public static final int fragment_change_password = 2131492951;
        public static final int fragment_change_region = 2131492952;
        public static final int fragment_direction = 2131492953;
        public static final int fragment_edit_profile = 2131492954;
        public static final int fragment_faq = 2131492955;
        public static final int fragment_home = 2131492956;
        public static final int fragment_message = 2131492957;
        public static final int fragment_my_message = 2131492958;
        public static final int fragment_my_report = 2131492959;
        public static final int fragment_notification = 2131492960;
        public static final int fragment_profile = 2131492961;
        public static final int fragment_report_detail = 2131492962;
        public static final int fragment_report_list = 2131492963;
        public static final int fragment_report_map = 2131492964;
        public static final int fragment_select_report_property = 2131492965;
        public static final int fragment_setting = 2131492966;
        public static final int fragment_state_zone = 2131492967;
        public static final int fragment_submit = 2131492968;
        public static final int fragment_subscription = 2131492969;
        public static final int fragment_subscription_intro = 2131492970;
        public static final int fragment_tnc = 2131492971;
        public static final int framework_binding_item = 2131492972;
        public static final int framework_binding_recycler_view = 2131492973;
        public static final int header_report_list = 2131492974;
        public static final int item_add_notification_location = 2131492975;
        public static final int item_country = 2131492976;
        public static final int item_direction = 2131492977;
        public static final int item_favourite_location = 2131492978;
        public static final int item_filter = 2131492979;
        public static final int item_media = 2131492980;
        public static final int item_media_upload = 2131492981;
        public static final int item_message_receive = 2131492982;
        public static final int item_message_send = 2131492983;
        public static final int item_property_edittext = 2131492984;
        public static final int item_property_textview = 2131492985;
        public static final int item_report = 2131492986;
        public static final int item_report_profile = 2131492987;
        public static final int item_shark_photo = 2131492988;
        public static final int item_spinner = 2131492989;
        public static final int item_spinner_dropdown = 2131492990;
        public static final int item_state = 2131492991;
        public static final int item_surf_spot = 2131492992;
        public static final int item_swipe_favourite_location = 2131492993;
        public static final int layout_counter_menuitem = 2131492994;
        public static final int layout_empty_view = 2131492995;
        public static final int layout_filter_popup = 2131492996;
        public static final int layout_filter_search = 2131492997;
        public static final int layout_map = 2131492998;
        public static final int layout_paging_error = 2131492999;
        public static final int layout_paging_progress = 2131493000;
        public static final int layout_setting_bottom = 2131493001;
        public static final int layout_setting_top = 2131493002;
        public static final int layout_web = 2131493003;
        public static final int list_item = 2131493004;
        public static final int list_view_report_map = 2131493005;
        public static final int map_layout = 2131493006;
        public static final int navigation_header = 2131493031;
        public static final int view_dorsal_ads = 2131493053;
        public static final int view_filter_search = 2131493054;
        public static final int view_progress_button = 2131493055;
        public static final int view_tab_filter = 2131493056;
        public static final int view_text_group = 2131493057;
    }

    public static final class menu {
        private menu() {
        }

        public static final int check_menu = 2131558400;
        public static final int map_menu = 2131558401;
        public static final int menu_detail_approved = 2131558402;
        public static final int menu_detail_guest = 2131558403;
        public static final int menu_detail_owner = 2131558404;
        public static final int menu_edit_profile = 2131558405;
        public static final int menu_profile = 2131558406;
        public static final int menu_setting = 2131558407;
        public static final int menu_share = 2131558408;
        public static final int navigation_menu = 2131558409;
        public static final int tnc_menu = 2131558410;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131099681;
        public static final int blue = 2131099682;
        public static final int blue600 = 2131099683;
        public static final int blue800 = 2131099684;
        public static final int blue_facebook = 2131099685;
        public static final int colorAccent = 2131099704;
        public static final int colorPrimary = 2131099705;
        public static final int colorPrimaryDark = 2131099706;
        public static final int colorPrimaryTransparent = 2131099707;
        public static final int dark_blue = 2131099751;
        public static final int gray = 2131099778;
        public static final int gray_dark = 2131099779;
        public static final int gray_holder = 2131099780;
        public static final int gray_light = 2131099781;
        public static final int gray_light_background = 2131099782;
        public static final int gray_toolbar = 2131099783;
        public static final int gray_transparent = 2131099784;
        public static final int grayish = 2131099785;
        public static final int light_gray = 2131099788;
        public static final int navigation_item_text_selector = 2131099834;
        public static final int progress_button_selector = 2131099846;
        public static final int red = 2131099847;
        public static final int red80 = 2131099848;
        public static final int red_light = 2131099849;
        public static final int text_filter_item = 2131099863;
        public static final int text_filter_tab_item = 2131099864;
        public static final int text_filter_tab_item_light = 2131099865;
        public static final int text_group_hint = 2131099866;
        public static final int text_group_title = 2131099867;
        public static final int text_radio_button_item = 2131099868;
        public static final int text_spinner_item_dropdown = 2131099869;
        public static final int text_white_selector = 2131099870;
        public static final int violet = 2131099880;
        public static final int white = 2131099881;
        public static final int white_transparent = 2131099882;
    }

    public static final class array {
        private array() {
        }

        public static final int report_tabs = 2130903040;
        public static final int report_time_range = 2130903041;
        public static final int report_time_range_reunion = 2130903042;
        public static final int report_time_range_short = 2130903043;
        public static final int report_time_reunion = 2130903044;
        public static final int social_networks = 2130903045;
    }

    public static final class style {
        private style() {
        }

        public static final int AppTheme = 2131755014;
        public static final int Button = 2131755221;
        public static final int Button_Green = 2131755222;
        public static final int Button_RoundedButton = 2131755223;
        public static final int Button_TransparentButton = 2131755224;
        public static final int Dialog = 2131755236;
        public static final int Dialog_Progress = 2131755237;
        public static final int Divider = 2131755238;
        public static final int Divider_Horizontal = 2131755239;
        public static final int Divider_Vertical = 2131755240;
        public static final int EditText = 2131755241;
        public static final int EditText_RoundedText = 2131755242;
        public static final int EditText_Transparent = 2131755243;
        public static final int FieldEditText = 2131755244;
        public static final int FieldLabelText = 2131755245;
        public static final int MyCustomTabLayout = 2131755266;
        public static final int NoticeDialog = 2131755267;
        public static final int NoticeDialogAnimation = 2131755268;
        public static final int ProgressBar = 2131755283;
        public static final int ProgressBar_Circle = 2131755284;
        public static final int ProgressButton = 2131755285;
        public static final int RadioButtonTab = 2131755286;
        public static final int Setting = 2131755304;
        public static final int Setting_Label = 2131755305;
        public static final int Setting_SettingNotificationCheckBox = 2131755306;
        public static final int Setting_SettingNotificationSwitch = 2131755307;
        public static final int Setting_SubLabel = 2131755308;
        public static final int TabLayout = 2131755309;
        public static final int TabTitleTextAppearance = 2131755310;
        public static final int Text = 2131755311;
        public static final int TextAppearance = 2131755318;
        public static final int TextAppearance_Button = 2131755367;
        public static final int TextAppearance_RoundedText = 2131755401;
        public static final int TextAppearance_TabLayout = 2131755402;
        public static final int TextAppearance_TextLarge = 2131755403;
        public static final int TextAppearance_TextLarge_Dark = 2131755404;
        public static final int TextAppearance_TextLarge_Light = 2131755405;
        public static final int TextAppearance_TextMedium = 2131755406;
        public static final int TextAppearance_TextMedium_Dark = 2131755407;
        public static final int TextAppearance_TextMedium_Gray = 2131755408;
        public static final int TextAppearance_TextMedium_Light = 2131755409;
        public static final int TextAppearance_TextSmall = 2131755410;
        public static final int TextAppearance_TextSmall_Dark = 2131755411;
        public static final int TextAppearance_TextSmall_Gray = 2131755412;
        public static final int TextAppearance_TextSmall_Light = 2131755413;
        public static final int TextAppearance_Toolbar = 2131755414;
        public static final int TextGroupView_Content = 2131755418;
        public static final int TextGroupView_Title = 2131755419;
        public static final int TextView_Title = 2131755420;
        public static final int Text_Button = 2131755312;
        public static final int Text_FilterItem = 2131755313;
        public static final int ToolTip_Animation = 2131755493;
        public static final int Toolbar = 2131755494;
        public static final int Toolbar_Title = 2131755495;
    }
}
