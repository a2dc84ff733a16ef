package ru.galbevo.tablet;

public final class R {
    private R() {}

    public static final class array {
        public static final int subtitles_filters = 0x7f030007;
        private array() {}
    }

    public static final class attr {
        public static final int clipPathSkewViewHorizontal_cropLeft = 0x7f040123;
        public static final int clipPathSkewViewHorizontal_cropRight = 0x7f040124;
        public static final int clipPathSkewViewHorizontal_hasLine = 0x7f040125;
        public static final int clipPathSkewViewHorizontal_lineColor = 0x7f040126;
        public static final int clipPathSkewViewHorizontal_lineSize = 0x7f040127;
        public static final int clipPathSkewView_cropBottom = 0x7f040128;
        public static final int clipPathSkewView_cropTop = 0x7f040129;
        public static final int clipPathSkewView_hasLine = 0x7f04012a;
        public static final int clipPathSkewView_lineColor = 0x7f04012b;
        public static final int clipPathSkewView_lineSize = 0x7f04012c;
        public static final int fontFile = 0x7f040270;
        private attr() {}
    }

    public static final class color {
        public static final int black = 0x7f060026;
        public static final int black_10 = 0x7f060027;
        public static final int black_20 = 0x7f060028;
        public static final int circleTimerActiveArc = 0x7f060057;
        public static final int circleTimerInActiveArc = 0x7f060058;
        public static final int dark = 0x7f060064;
        public static final int dongle_selected_color = 0x7f060091;
        public static final int dongle_selected_color_alpha_40 = 0x7f060092;
        public static final int filter_color_background = 0x7f0600aa;
        public static final int gray = 0x7f0600b8;
        public static final int ic_launcher_background = 0x7f0600bc;
        public static final int main_menu_selector = 0x7f060261;
        public static final int news_card_bg = 0x7f06034f;
        public static final int player_pause_overlay = 0x7f060360;
        public static final int purple_200 = 0x7f060378;
        public static final int purple_500 = 0x7f060379;
        public static final int purple_700 = 0x7f06037a;
        public static final int selector_serial_season_number = 0x7f060388;
        public static final int teal = 0x7f060391;
        public static final int teal_200 = 0x7f060392;
        public static final int teal_700 = 0x7f060393;
        public static final int transparent = 0x7f06039a;
        public static final int white = 0x7f06039e;
        public static final int white_30 = 0x7f06039f;
        public static final int white_40 = 0x7f0603a0;
        public static final int white_50 = 0x7f0603a1;
        private color() {}
    }

    public static final class dimen {
        public static final int activity_half_margin = 0x7f0702b2;
        public static final int activity_horizontal_margin = 0x7f0702b3;
        public static final int activity_vertical_margin = 0x7f0702b4;
        public static final int circleTimerStrokeWidthActive = 0x7f070306;
        public static final int circleTimerStrokeWidthInActive = 0x7f070307;
        public static final int circleTimerWidth = 0x7f070308;
        public static final int circleTimerWidthOut = 0x7f070309;
        public static final int episode_regular_margin = 0x7f070377;
        public static final int episode_regular_plus_skew_margin = 0x7f070378;
        public static final int feed_bottom_divider = 0x7f0703ca;
        public static final int feed_inner_divider = 0x7f0703cf;
        public static final int feed_selection_inner_divider = 0x7f0703d9;
        public static final int feed_selection_outer_divider = 0x7f0703da;
        public static final int feed_top_divider = 0x7f0703e2;
        public static final int horizontal_clip_path_view_line_size = 0x7f070448;
        public static final int main_menu_height = 0x7f0705d1;
        private dimen() {}
    }

    public static final class drawable {
        public static final int about_logo = 0x7f080078;
        public static final int arrow_down = 0x7f08007a;
        public static final int arrow_up = 0x7f08007b;
        public static final int audio_5_canal = 0x7f08007c;
        public static final int auth_bg = 0x7f08007d;
        public static final int bg_feed_main_button = 0x7f08008e;
        public static final int bg_feed_second_button = 0x7f08008f;
        public static final int bg_filter_item = 0x7f080090;
        public static final int bg_filter_tag = 0x7f080091;
        public static final int botton_to_top_gradient = 0x7f0800a5;
        public static final int contact_map = 0x7f0800fe;
        public static final int exo_styled_controls_pause = 0x7f080158;
        public static final int exo_styled_controls_play = 0x7f080159;
        public static final int feed_age_limit_text_border_white = 0x7f080169;
        public static final int feed_top_serial_bottom_gradient = 0x7f08016e;
        public static final int feed_top_serial_top_gradient = 0x7f08016f;
        public static final int full_hd = 0x7f080180;
        public static final int ic_article = 0x7f080199;
        public static final int ic_article_big = 0x7f08019a;
        public static final int ic_avatar = 0x7f08019d;
        public static final int ic_close_dialog = 0x7f0801b4;
        public static final int ic_disabling_device = 0x7f0801c6;
        public static final int ic_feed_main_button = 0x7f0801dd;
        public static final int ic_feed_second_button = 0x7f0801de;
        public static final int ic_feed_sound_off = 0x7f0801df;
        public static final int ic_feed_sound_on = 0x7f0801e0;
        public static final int ic_hidden_password = 0x7f08020b;
        public static final int ic_icon_profile_about = 0x7f080210;
        public static final int ic_icon_profile_autoplay = 0x7f080211;
        public static final int ic_icon_profile_change_pwd = 0x7f080212;
        public static final int ic_icon_profile_contact = 0x7f080213;
        public static final int ic_icon_profile_devices = 0x7f080214;
        public static final int ic_icon_profile_edit = 0x7f080215;
        public static final int ic_icon_profile_logout = 0x7f080216;
        public static final int ic_icon_profile_quality = 0x7f080217;
        public static final int ic_icon_profile_transfer_key = 0x7f080218;
        public static final int ic_icon_profile_wrong = 0x7f080219;
        public static final int ic_imdb_rating = 0x7f08021c;
        public static final int ic_ineresting_fact_small = 0x7f08021f;
        public static final int ic_information_icon = 0x7f080220;
        public static final int ic_interestig_fact = 0x7f080222;
        public static final int ic_knp_rating = 0x7f080224;
        public static final int ic_launcher_background = 0x7f080226;
        public static final int ic_launcher_foreground = 0x7f080227;
        public static final int ic_main_menu_collections = 0x7f08022f;
        public static final int ic_main_menu_feed = 0x7f080230;
        public static final int ic_main_menu_news = 0x7f080231;
        public static final int ic_main_menu_profile = 0x7f080232;
        public static final int ic_main_menu_serials = 0x7f080233;
        public static final int ic_person = 0x7f0802cd;
        public static final int ic_person_big_left = 0x7f0802d0;
        public static final int ic_person_big_right = 0x7f0802d1;
        public static final int ic_placeholder_serial = 0x7f0802d2;
        public static final int ic_play_mini = 0x7f0802d6;
        public static final int ic_quote = 0x7f0802ef;
        public static final int ic_quote_big_left = 0x7f0802f0;
        public static final int ic_quote_big_right = 0x7f0802f1;
        public static final int ic_search_top = 0x7f0802fa;
        public static final int ic_sj_logo_top = 0x7f080300;
        public static final int ic_top_shuffle = 0x7f080307;
        public static final int ic_unhidden_password = 0x7f080310;
        public static final int ic_videoplayer_close = 0x7f080313;
        public static final int ic_videoplayer_logo = 0x7f080314;
        public static final int ic_videoplayer_settings = 0x7f080315;
        public static final int logo_text = 0x7f080327;
        public static final int logo_wo_text = 0x7f080328;
        public static final int mute_btn = 0x7f08037f;
        public static final int new_password_is_send = 0x7f080385;
        public static final int no_avatar_person = 0x7f080386;
        public static final int person_mask = 0x7f080395;
        public static final int placeholder = 0x7f080398;
        public static final int player_control_buttons = 0x7f0803a1;
        public static final int player_settings_buttons = 0x7f0803a9;
        public static final int politic = 0x7f0803b4;
        public static final int politic2 = 0x7f0803b5;
        public static final int random_serial = 0x7f0803eb;
        public static final int search_serial_divider = 0x7f0803ee;
        public static final int skeleton_serial = 0x7f0803fb;
        public static final int test_background_profile = 0x7f0803fd;
        public static final int test_serial_image_title = 0x7f0803ff;
        public static final int test_serial_poster = 0x7f080400;
        public static final int test_serial_title = 0x7f080401;
        public static final int testbg = 0x7f080402;
        public static final int unmute_btn = 0x7f080416;
        private drawable() {}
    }

    public static final class font {
        public static final int bebas_bold = 0x7f090000;
        public static final int bebas_bold_700 = 0x7f090001;
        public static final int bebas_book = 0x7f090002;
        public static final int bebas_light = 0x7f090003;
        public static final int bebas_neue_400 = 0x7f090004;
        public static final int bebas_neue_700 = 0x7f090005;
        public static final int bebas_neue_regular = 0x7f090006;
        public static final int bebas_regular = 0x7f090007;
        public static final int bebas_thin = 0x7f090008;
        public static final int stem = 0x7f09000a;
        public static final int stem_400 = 0x7f09000b;
        public static final int stem_bold = 0x7f09000c;
        public static final int stem_bold_700 = 0x7f09000d;
        public static final int stem_light = 0x7f09000e;
        public static final int stem_light_italic = 0x7f09000f;
        public static final int stem_thin = 0x7f090010;
        private font() {}
    }

    public static final class id {
        public static final int aboutSerialBarrier = 0x7f0a000e;
        public static final int action_global_emptyFragment = 0x7f0a0043;
        public static final int action_global_navigation_serial = 0x7f0a0044;
        public static final int action_global_playerAgeFragment = 0x7f0a0046;
        public static final int action_global_playerFragment = 0x7f0a0047;
        public static final int action_global_playerSettingsFragment = 0x7f0a0048;
        public static final int action_nav_to_filters = 0x7f0a0050;
        public static final int action_nav_to_serial = 0x7f0a0051;
        public static final int action_navigation_collection = 0x7f0a0052;
        public static final int action_navigation_feed = 0x7f0a0053;
        public static final int action_navigation_news = 0x7f0a0054;
        public static final int action_navigation_news_details = 0x7f0a0055;
        public static final int action_navigation_profile = 0x7f0a0056;
        public static final int action_navigation_serials = 0x7f0a0057;
        public static final int action_navigation_single_serial = 0x7f0a0058;
        public static final int ageLimitCircleTimer = 0x7f0a0069;
        public static final int ageLimitDescriptionTextView = 0x7f0a006a;
        public static final int ageLimitTextView = 0x7f0a006b;
        public static final int ageLimitsTextView = 0x7f0a006d;
        public static final int audioQualityTextView = 0x7f0a00b0;
        public static final int audio_settings = 0x7f0a00b3;
        public static final int authBgImage = 0x7f0a00b5;
        public static final int authButton = 0x7f0a00b6;
        public static final int backButton = 0x7f0a00c0;
        public static final int backgroundImageView = 0x7f0a00c3;
        public static final int bottom_navigation_graph = 0x7f0a00e2;
        public static final int button = 0x7f0a00f0;
        public static final int button3 = 0x7f0a00f1;
        public static final int buttonBack = 0x7f0a00f2;
        public static final int buttonClose = 0x7f0a00f3;
        public static final int buttonMute = 0x7f0a00f4;
        public static final int castRecyclerView = 0x7f0a0152;
        public static final int centerGuideline = 0x7f0a016b;
        public static final int clearFiltersLayout = 0x7f0a017d;
        public static final int clipPathImageView = 0x7f0a0180;
        public static final int collections_nav = 0x7f0a0193;
        public static final int collectionsImageButton = 0x7f0a0192;
        public static final int container = 0x7f0a019d;
        public static final int crewLinearLayout = 0x7f0a01b0;
        public static final int date = 0x7f0a01c6;
        public static final int descriptionTopSerialTextView = 0x7f0a01d4;
        public static final int dialog_layout_root = 0x7f0a01e0;
        public static final int directorsRecyclerView = 0x7f0a01e3;
        public static final int editText = 0x7f0a0207;
        public static final int emptyF = 0x7f0a020f;
        public static final int emptyFragment = 0x7f0a0210;
        public static final int exo_progress = 0x7f0a0246;
        public static final int feedImageButton = 0x7f0a0269;
        public static final int filtersNotFoundLayout = 0x7f0a0281;
        public static final int focusView = 0x7f0a0292;
        public static final int genreNotFoundLayout = 0x7f0a02b5;
        public static final int genreNotFoundTextView = 0x7f0a02b6;
        public static final int genreTextView = 0x7f0a02b7;
        public static final int genresSelectorLayout = 0x7f0a02ba;
        public static final int genresTopSerialTextView = 0x7f0a02bb;
        public static final int guideline1 = 0x7f0a02d1;
        public static final int guideline1ShiftLeft = 0x7f0a02d2;
        public static final int guideline1ShiftRight = 0x7f0a02d3;
        public static final int guideline2 = 0x7f0a02d4;
        public static final int guideline2ShiftLeft = 0x7f0a02d5;
        public static final int guideline2ShiftRight = 0x7f0a02d6;
        public static final int guideline3 = 0x7f0a02d7;
        public static final int guideline3ShiftLeft = 0x7f0a02d8;
        public static final int guideline3ShiftRight = 0x7f0a02d9;
        public static final int guideline4 = 0x7f0a02da;
        public static final int guideline5 = 0x7f0a02db;
        public static final int guideline6 = 0x7f0a02dc;
        public static final int guideline7 = 0x7f0a02dd;
        public static final int guideline9 = 0x7f0a02de;
        public static final int imageView = 0x7f0a02f4;
        public static final int imageView2 = 0x7f0a02f5;
        public static final int imageView3 = 0x7f0a02f6;
        public static final int imageView4 = 0x7f0a02f7;
        public static final int imageView5 = 0x7f0a02f8;
        public static final int imageView7 = 0x7f0a02f9;
        public static final int imageview_close = 0x7f0a02fa;
        public static final int imageview_logo = 0x7f0a02fb;
        public static final int imdbImageView = 0x7f0a02fc;
        public static final int imdbTextView = 0x7f0a02fe;
        public static final int itemWrapper1 = 0x7f0a0324;
        public static final int itemWrapper2 = 0x7f0a0325;
        public static final int itemWrapper3 = 0x7f0a0326;
        public static final int itemWrapper4 = 0x7f0a0327;
        public static final int knpImageView = 0x7f0a0341;
        public static final int knpTextView = 0x7f0a0342;
        public static final int leftMarginGuideline = 0x7f0a0348;
        public static final int likeImageView = 0x7f0a0352;
        public static final int logoImage = 0x7f0a0371;
        public static final int logoTopSerialImageView = 0x7f0a0372;
        public static final int mainInfoGuideline = 0x7f0a0376;
        public static final int mainMenu = 0x7f0a0377;
        public static final int mainNavigationFragment = 0x7f0a0378;
        public static final int main_graph = 0x7f0a037d;
        public static final int main_poster = 0x7f0a037f;
        public static final int maybeLikeTitle = 0x7f0a039d;
        public static final int menu_fragment_container = 0x7f0a03ad;
        public static final int mobile_navigation = 0x7f0a03b2;
        public static final int nameTextView = 0x7f0a040b;
        public static final int nav_host_fragment_activity_main = 0x7f0a041a;
        public static final int nav_player_control_fragment = 0x7f0a041c;
        public static final int navigation_collection = 0x7f0a0424;
        public static final int navigation_feed = 0x7f0a0425;
        public static final int navigation_filters = 0x7f0a0426;
        public static final int navigation_news = 0x7f0a0428;
        public static final int navigation_news_details = 0x7f0a0429;
        public static final int navigation_profile = 0x7f0a042a;
        public static final int navigation_serial = 0x7f0a042b;
        public static final int navigation_serials = 0x7f0a042c;
        public static final int navigation_single_serial = 0x7f0a042d;
        public static final int newsImageButton = 0x7f0a0436;
        public static final int param_name = 0x7f0a0463;
        public static final int playerAgeFragment = 0x7f0a0493;
        public static final int playerControl = 0x7f0a0494;
        public static final int playerFragment = 0x7f0a0495;
        public static final int playerSettingsFragment = 0x7f0a0496;
        public static final int playerView = 0x7f0a0497;
        public static final int player_control_graph = 0x7f0a0499;
        public static final int popularSearchingTitle = 0x7f0a04a0;
        public static final int posterImageView1 = 0x7f0a04a7;
        public static final int posterImageView2 = 0x7f0a04a8;
        public static final int posterImageView3 = 0x7f0a04a9;
        public static final int posterImageView4 = 0x7f0a04aa;
        public static final int producersRecyclerView = 0x7f0a04b2;
        public static final int profileImageButton = 0x7f0a04b3;
        public static final int profile_nav = 0x7f0a04b7;
        public static final int recyclerView = 0x7f0a04de;
        public static final int rightMarginGuideline = 0x7f0a04f4;
        public static final int roleTextView = 0x7f0a04f9;
        public static final int rootLayout = 0x7f0a04fa;
        public static final int scrollLayout = 0x7f0a0508;
        public static final int searchButton = 0x7f0a050b;
        public static final int searchEditText = 0x7f0a050d;
        public static final int searchResultsRecyclerView = 0x7f0a0511;
        public static final int searchTitle = 0x7f0a0513;
        public static final int seasonNumberLayout = 0x7f0a053b;
        public static final int seasonRecyclerView = 0x7f0a053c;
        public static final int seasonTextView = 0x7f0a053d;
        public static final int seasonTextViewBaseLine = 0x7f0a053e;
        public static final int selectedBackground = 0x7f0a054c;
        public static final int serialDescriptionTextView = 0x7f0a0552;
        public static final int serialRecommendationsLayout = 0x7f0a0553;
        public static final int serialRecommendationsRecyclerView = 0x7f0a0554;
        public static final int serial_info = 0x7f0a0555;
        public static final int serial_title = 0x7f0a0556;
        public static final int serialsImageButton = 0x7f0a0557;
        public static final int settings_btn = 0x7f0a055c;
        public static final int shuffleButton = 0x7f0a0568;
        public static final int shuffleTitle = 0x7f0a0569;
        public static final int similarSeriesRecyclerView = 0x7f0a056a;
        public static final int similarSeriesTextView = 0x7f0a056b;
        public static final int soundOffImageView = 0x7f0a057f;
        public static final int subtitlesNotFoundLayout = 0x7f0a05ae;
        public static final int subtitlesSelectorLayout = 0x7f0a05b0;
        public static final int subtitlesTextView = 0x7f0a05b1;
        public static final int textView = 0x7f0a05fb;
        public static final int textView1 = 0x7f0a05fc;
        public static final int textView10 = 0x7f0a05fd;
        public static final int textView11 = 0x7f0a05fe;
        public static final int textView12 = 0x7f0a05ff;
        public static final int textView13 = 0x7f0a0600;
        public static final int textView14 = 0x7f0a0601;
        public static final int textView15 = 0x7f0a0602;
        public static final int textView16 = 0x7f0a0603;
        public static final int textView2 = 0x7f0a0604;
        public static final int textView3 = 0x7f0a0605;
        public static final int textView4 = 0x7f0a0606;
        public static final int textView5 = 0x7f0a0607;
        public static final int textView6 = 0x7f0a0608;
        public static final int textView7 = 0x7f0a0609;
        public static final int textView8 = 0x7f0a060a;
        public static final int textView9 = 0x7f0a060b;
        public static final int titleOriginTopSerialTextView = 0x7f0a061f;
        public static final int titleTopSerialTextView = 0x7f0a0624;
        public static final int titres_settings = 0x7f0a062a;
        public static final int vastContainer = 0x7f0a065c;
        public static final int videoQualityTextView = 0x7f0a0661;
        public static final int video_settings = 0x7f0a0668;
        public static final int view = 0x7f0a066c;
        public static final int view2 = 0x7f0a066d;
        public static final int view3 = 0x7f0a066e;
        public static final int view4 = 0x7f0a066f;
        public static final int watchSerialButton = 0x7f0a067c;
        public static final int wrap_control_panel = 0x7f0a068e;
        private id() {}
    }

    public static final class integer {
        public static final int serial_card_tem_count = 0x7f0b005c;
        private integer() {}
    }

    public static final class layout {
        public static final int activity_main_tablet = 0x7f0d0020;
        public static final int collections_fragment = 0x7f0d0032;
        public static final int custom_playback_control = 0x7f0d0035;
        public static final int dialog_tv_warning_layout = 0x7f0d004b;
        public static final int fragment_auth = 0x7f0d0062;
        public static final int fragment_feed = 0x7f0d006d;
        public static final int fragment_filter = 0x7f0d0070;
        public static final int fragment_login = 0x7f0d0077;
        public static final int fragment_login_password = 0x7f0d0079;
        public static final int fragment_main_navigation = 0x7f0d007b;
        public static final int fragment_new_player_settings = 0x7f0d007d;
        public static final int fragment_news = 0x7f0d007e;
        public static final int fragment_player = 0x7f0d0087;
        public static final int fragment_player_age_layout = 0x7f0d0088;
        public static final int fragment_player_tablet = 0x7f0d008e;
        public static final int fragment_search = 0x7f0d00a2;
        public static final int fragment_serial = 0x7f0d00a4;
        public static final int fragment_serials = 0x7f0d00a5;
        public static final int item_filter = 0x7f0d00bd;
        public static final int item_news_article_big = 0x7f0d00c6;
        public static final int item_news_article_small = 0x7f0d00c7;
        public static final int item_news_interesting_fact_big = 0x7f0d00c9;
        public static final int item_news_interesting_fact_small = 0x7f0d00ca;
        public static final int item_news_person_big = 0x7f0d00cb;
        public static final int item_news_person_small = 0x7f0d00cc;
        public static final int item_news_premiere_big = 0x7f0d00cd;
        public static final int item_news_premiere_small = 0x7f0d00ce;
        public static final int item_news_quote_big = 0x7f0d00cf;
        public static final int item_news_quote_small = 0x7f0d00d0;
        public static final int item_search_tags = 0x7f0d00e3;
        public static final int item_serial = 0x7f0d00e5;
        public static final int item_serial_actor = 0x7f0d00e6;
        public static final int item_serial_producer = 0x7f0d00e8;
        public static final int item_serial_season = 0x7f0d00e9;
        public static final int player_activity = 0x7f0d0150;
        public static final int poster_trailer_layout = 0x7f0d0152;
        public static final int settings_item = 0x7f0d016e;
        public static final int view_main_menu = 0x7f0d017b;
        private layout() {}
    }

    public static final class mipmap {
        public static final int bg_clear_filters_button = 0x7f100000;
        public static final int ic_launcher = 0x7f100001;
        public static final int ic_launcher_foreground = 0x7f100003;
        public static final int ic_launcher_round = 0x7f100004;
        public static final int icon_arrow_down = 0x7f100005;
        public static final int icon_back = 0x7f100006;
        public static final int icon_close = 0x7f100007;
        public static final int icon_cross_fat = 0x7f100008;
        public static final int icon_like = 0x7f100009;
        public static final int icon_like_empty = 0x7f10000a;
        public static final int icon_mute = 0x7f10000b;
        public static final int icon_refresh = 0x7f10000c;
        public static final int icon_search = 0x7f10000d;
        public static final int icon_share = 0x7f10000e;
        public static final int icon_shuffle = 0x7f10000f;
        public static final int galbevo_mark = 0x7f100010;
        private mipmap() {}
    }

    public static final class navigation {
        public static final int bottom_navigation_graph = 0x7f110000;
        public static final int main_graph = 0x7f110001;
        public static final int mobile_navigation = 0x7f110003;
        public static final int player_control_graph = 0x7f110004;
        private navigation() {}
    }

    public static final class string {
        public static final int about_actors = 0x7f14001b;
        public static final int about_serial = 0x7f14001d;
        public static final int age_limit_18 = 0x7f140025;
        public static final int all_genres = 0x7f140028;
        public static final int analytics_action_auth_login = 0x7f14002f;
        public static final int analytics_action_auth_register = 0x7f140030;
        public static final int analytics_action_auto_next_episode = 0x7f140031;
        public static final int analytics_action_end_watching = 0x7f140033;
        public static final int analytics_action_fast_forward = 0x7f140034;
        public static final int analytics_action_root_detected = 0x7f14003a;
        public static final int analytics_action_start_watching = 0x7f14003b;
        public static final int analytics_action_stop_watching = 0x7f14003c;
        public static final int analytics_action_watching = 0x7f14003e;
        public static final int analytics_category_advertising = 0x7f140047;
        public static final int analytics_category_auth = 0x7f140048;
        public static final int analytics_category_buy_variants = 0x7f140049;
        public static final int analytics_category_content_view = 0x7f14004a;
        public static final int analytics_category_deep_link = 0x7f14004b;
        public static final int analytics_category_error = 0x7f14004c;
        public static final int analytics_category_error_video_ip = 0x7f14004e;
        public static final int analytics_category_feed = 0x7f14004f;
        public static final int analytics_category_person_view = 0x7f140050;
        public static final int analytics_category_play = 0x7f140051;
        public static final int analytics_category_play_trailer = 0x7f140052;
        public static final int analytics_category_push = 0x7f140053;
        public static final int analytics_category_root = 0x7f140054;
        public static final int analytics_category_search = 0x7f140055;
        public static final int analytics_category_serial = 0x7f140056;
        public static final int analytics_category_watching_video = 0x7f140057;
        public static final int analytics_screen_full_person_fragment = 0x7f14006b;
        public static final int analytics_screen_player = 0x7f140071;
        public static final int analytics_screen_profile_about = 0x7f140072;
        public static final int analytics_screen_profile_auth_devices = 0x7f140073;
        public static final int analytics_screen_profile_auto_trailer = 0x7f140074;
        public static final int analytics_screen_profile_change_password = 0x7f140076;
        public static final int analytics_screen_profile_contacts = 0x7f140077;
        public static final int analytics_screen_profile_edit = 0x7f140078;
        public static final int analytics_screen_profile_licence = 0x7f140079;
        public static final int analytics_screen_profile_login = 0x7f14007a;
        public static final int analytics_screen_profile_logout = 0x7f14007b;
        public static final int analytics_screen_profile_something_wrong = 0x7f14007d;
        public static final int analytics_screen_profile_transfer = 0x7f14007e;
        public static final int analytics_screen_title_collection = 0x7f140083;
        public static final int analytics_screen_title_news = 0x7f140084;
        public static final int analytics_screen_title_news_list = 0x7f140085;
        public static final int analytics_screen_title_newsfeed = 0x7f140086;
        public static final int analytics_screen_title_profile = 0x7f140087;
        public static final int analytics_screen_title_search = 0x7f140088;
        public static final int analytics_screen_title_serial = 0x7f140089;
        public static final int analytics_screen_title_serials = 0x7f14008a;
        public static final int app_name = 0x7f14008d;
        public static final int cancel = 0x7f1400c1;
        public static final int clear_all_filters = 0x7f1400f9;
        public static final int directors = 0x7f140139;
        public static final int episode = 0x7f14015b;
        public static final int error = 0x7f14015c;
        public static final int feed_audio_quality = 0x7f1401bb;
        public static final int feed_button_about_serial = 0x7f1401bc;
        public static final int feed_button_random_serial = 0x7f1401bd;
        public static final int feed_button_search = 0x7f1401be;
        public static final int feed_button_watch_serial = 0x7f1401bf;
        public static final int feed_button_watch_serial_short = 0x7f1401c0;
        public static final int feed_galbevo_recomends = 0x7f1401c1;
        public static final int feed_video_quality = 0x7f1401c2;
        public static final int loading = 0x7f140207;
        public static final int news_read_more = 0x7f1402ab;
        public static final int no_filters = 0x7f1402af;
        public static final int ok = 0x7f1402b6;
        public static final int producers = 0x7f1402e5;
        public static final int randomSerial = 0x7f1402ec;
        public static final int search = 0x7f14031e;
        public static final int search_serial_not_found = 0x7f14032f;
        public static final int season = 0x7f140335;
        public static final int serialsWithFilterNotFound = 0x7f140342;
        public static final int similar_series = 0x7f140349;
        public static final int telephone_or_email = 0x7f140361;
        public static final int title_collections = 0x7f14036b;
        public static final int title_feed = 0x7f14036f;
        public static final int title_news = 0x7f140373;
        public static final int title_news_details = 0x7f140374;
        public static final int title_profile = 0x7f140377;
        public static final int title_serial = 0x7f14037f;
        public static final int title_serials = 0x7f140380;
        public static final int watch_serial = 0x7f14039f;
        public static final int with_subtitles = 0x7f1403a3;
        private string() {}
    }

    public static final class style {
        public static final int AgeLimitTopSerialTextViewStyle = 0x7f150000;
        public static final int BebasBold700TextAppearance = 0x7f150131;
        public static final int BebasNeue400TextAppearance = 0x7f150132;
        public static final int BebasNeue700TextAppearance = 0x7f150133;
        public static final int BlueButton = 0x7f150134;
        public static final int CollectionsSubtitleTextViewStyle = 0x7f15013d;
        public static final int CollectionsTitleTextViewStyle = 0x7f15013e;
        public static final int DescriptionTopSerialTextViewStyle = 0x7f150142;
        public static final int GenreTopSerialTextViewStyle = 0x7f150173;
        public static final int GrayButton = 0x7f150174;
        public static final int MainMenuImageButton = 0x7f150176;
        public static final int MyTheme = 0x7f15018f;
        public static final int QualityTopSerialTextViewStyle = 0x7f1501bf;
        public static final int RatingTopSerialTextViewStyle = 0x7f1501c0;
        public static final int SerialSeasonNumberTextViewStyle = 0x7f1501d7;
        public static final int Stem400TextAppearance = 0x7f150214;
        public static final int Stem700TextAppearance = 0x7f150215;
        public static final int SubtitleNewsTextViewStyle = 0x7f150216;
        public static final int TextNewsTextViewStyle = 0x7f1502a5;
        public static final int Theme_GalbeVoTablet = 0x7f150310;
        public static final int TitleNewsTextViewStyle = 0x7f150383;
        public static final int TitleOriginTopSerialTextViewStyle = 0x7f150384;
        public static final int TitleSelectionTextViewStyle = 0x7f150385;
        public static final int TitleTopSerialTextViewStyle = 0x7f150386;
        public static final int ToolbarButton = 0x7f150387;
        public static final int videoPlayerText = 0x7f150518;
        private style() {}
    }

    public static final class styleable {
        public static final int ClipPathSkewViewHorizontal_clipPathSkewViewHorizontal_cropLeft = 0x00000000;
        public static final int ClipPathSkewViewHorizontal_clipPathSkewViewHorizontal_cropRight = 0x00000001;
        public static final int ClipPathSkewViewHorizontal_clipPathSkewViewHorizontal_hasLine = 0x00000002;
        public static final int ClipPathSkewViewHorizontal_clipPathSkewViewHorizontal_lineColor = 0x00000003;
        public static final int ClipPathSkewViewHorizontal_clipPathSkewViewHorizontal_lineSize = 0x00000004;
        public static final int ClipPathSkewView_clipPathSkewView_cropBottom = 0x00000000;
        public static final int ClipPathSkewView_clipPathSkewView_cropTop = 0x00000001;
        public static final int ClipPathSkewView_clipPathSkewView_hasLine = 0x00000002;
        public static final int ClipPathSkewView_clipPathSkewView_lineColor = 0x00000003;
        public static final int ClipPathSkewView_clipPathSkewView_lineSize = 0x00000004;
        public static final int TextViewCustomFont_fontFile = 0x00000000;
        public static final int[] ClipPathSkewView = {0x7f040128, 0x7f040129, 0x7f04012a, 0x7f04012b, 0x7f04012c};
        public static final int[] ClipPathSkewViewHorizontal = {0x7f040123, 0x7f040124, 0x7f040125, 0x7f040126, 0x7f040127};
        public static final int[] TextViewCustomFont = {0x7f040270};
        private styleable() {}
    }
}
