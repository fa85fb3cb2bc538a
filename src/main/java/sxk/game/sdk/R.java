package sxk.game.sdk;

/**
 * Wrapper class for accessing resources bound to an application.
 * 
 */
public final class R {
	private R() {
	}

	// Nested Classes
	public static final class drawable {
		public static int kengsdk_12 = 2131165296;
		public static int kengsdk_16 = 2131165297;
		public static int kengsdk_8 = 2131165298;
		public static int ksdk_personal_touxiang0 = 2131165299;
		public static int ksdk_personal_touxiang1 = 2131165300;
		public static int ksdk_personal_touxiang10 = 2131165301;
		public static int ksdk_personal_touxiang11 = 2131165302;
		public static int ksdk_personal_touxiang2 = 2131165303;
		public static int ksdk_personal_touxiang3 = 2131165304;
		public static int ksdk_personal_touxiang4 = 2131165305;
		public static int ksdk_personal_touxiang5 = 2131165306;
		public static int ksdk_personal_touxiang6 = 2131165307;
		public static int ksdk_personal_touxiang7 = 2131165308;
		public static int ksdk_personal_touxiang8 = 2131165309;
		public static int ksdk_personal_touxiang9 = 2131165310;
		public static int splash = 2131165337;
		public static int v2_bg = 2131165340;
		public static int v2_listview_scrollbar = 2131165341;
		public static int v2_scrollbar = 2131165342;
		public static int v2_selected = 2131165343;
		public static int v2_unselect = 2131165344;
		public static int v2_rentebex_button_cheakbox = 2131165345;
		public static int v2_rentebex_button_green = 2131165346;
		public static int v2_rentebex_button_orange = 2131165347;
		public static int v2_rentebex_dialog_bg = 2131165348;
		public static int v2_rentebex_dialog_idauth_bg = 2131165349;
		public static int v2_rentebex_dialog_idauth_bg_000000 = 2131165350;
		public static int rentebex_alert_btn = 2131165351;
		public static int rentebex_alert_btn_left = 2131165352;
		public static int rentebex_alert_btn_left_sel = 2131165353;
		public static int rentebex_alert_btn_right = 2131165354;
		public static int rentebex_alert_btn_right2 = 2131165355;
		public static int rentebex_alert_btn_right3 = 2131165356;
		public static int rentebex_alert_btn_right_sel = 2131165357;
		public static int rentebex_alert_btn_right_sel2 = 2131165358;
		public static int rentebex_alert_btn_right_sel3 = 2131165359;
		public static int rentebex_alert_btn_sel = 2131165360;
		public static int rentebex_alert_dialog_left_selector = 2131165361;
		public static int rentebex_alert_dialog_right_selector_bule = 2131165362;
		public static int rentebex_alert_dialog_right_selector_green = 2131165363;
		public static int rentebex_alert_dialog_right_selector_red = 2131165364;
		public static int rentebex_alert_dialog_selector = 2131165365;
		public static int rentebex_boy = 2131165366;
		public static int rentebex_common_closebtn = 2131165367;
		public static int rentebex_cv_1 = 2131165368;
		public static int rentebex_cv_2 = 2131165369;
		public static int rentebex_cv_3 = 2131165370;
		public static int rentebex_cv_4 = 2131165371;
		public static int rentebex_cv_6 = 2131165372;
		public static int rentebex_cv_7 = 2131165373;
		public static int rentebex_cv_8 = 2131165374;
		public static int rentebex_dialog_bg = 2131165375;
		public static int rentebex_dialog_bg2 = 2131165376;
		public static int rentebex_dialog_edittext = 2131165377;
		public static int rentebex_dot = 2131165378;
		public static int rentebex_dot_dark = 2131165379;
		public static int rentebex_dot_white = 2131165380;
		public static int rentebex_editviewbg = 2131165381;
		public static int rentebex_girl = 2131165382;
		public static int rentebex_listview_divider = 2131165383;
		public static int rentebex_listview_divider2 = 2131165384;
		public static int rentebex_listview_scrollbar = 2131165385;
		public static int rentebex_loading = 2131165386;
		public static int rentebex_nextgame = 2131165387;
		public static int rentebex_onclickbtu = 2131165388;
		public static int rentebex_payorder_textbg = 2131165389;
		public static int rentebex_scrollbar_style = 2131165390;
		public static int rentebex_start = 2131165391;
		public static int rentebex_start_page = 2131165392;
		public static int rentebex_testbg = 2131165393;
		public static int rentebex_testbg1 = 2131165394;
		public static int rentebex_testbg2 = 2131165395;
		public static int rentebex_testbg3 = 2131165396;
		public static int rentebex_testbg4 = 2131165397;
		public static int rentebex_testicon = 2131165398;
		public static int rentebex_testicon1 = 2131165399;
		public static int rentebex_testicon2 = 2131165400;
		public static int rentebex_testicon3 = 2131165401;
		public static int rentebex_testnullicon = 2131165402;
		public static int rentebex_texticon2 = 2131165403;
		public static int rentebex_tips = 2131165404;
		public static int rentebex_toast_bg = 2131165405;
		public static int rentebex_unclickbtu = 2131165406;
		public static int rentebex_web_view_close_normal = 2131165407;
		public static int rentebex_web_view_close_pressed = 2131165408;
		public static int rentebex_webview_close_button = 2131165409;

		private drawable() {
		}
	}

	public static final class anim {
		public static int activityclose_anim = 2130771980;
		public static int activityopen_anim = 2130771981;
		public static int alpha_anim = 2130771982;
		public static int alpha_anim_in = 2130771983;
		public static int comment_enter = 2130771996;
		public static int comment_exit = 2130771997;
		public static int zoom_enter = 2130772002;
		public static int zoom_exit = 2130772003;

		private anim() {
		}
	}

	public static final class id {
		public static int adParam = 2131230779;
		public static int authid_edit = 2131230785;
		public static int authid_edit2 = 2131230786;
		public static int authid_text = 2131230787;
		public static int authid_tips = 2131230788;
		public static int authname_edit = 2131230789;
		public static int authname_edit2 = 2131230790;
		public static int authname_text = 2131230791;
		public static int bottombox = 2131230797;
		public static int bottomlabel = 2131230798;
		public static int box = 2131230799;
		public static int btn_neg = 2131230800;
		public static int btn_pos = 2131230801;
		public static int cannel = 2131230804;
		public static int change_float = 2131230809;
		public static int cheakAdPos = 2131230810;
		public static int cheakbox = 2131230811;
		public static int close = 2131230817;
		public static int closebanner = 2131230818;
		public static int closenative = 2131230819;
		public static int coment_edited_tips = 2131230821;
		public static int comment_editview = 2131230822;
		public static int comment_item_bannerad = 2131230823;
		public static int comment_item_icon = 2131230824;
		public static int comment_item_usercomment = 2131230825;
		public static int comment_item_username = 2131230826;
		public static int comment_item_zan = 2131230827;
		public static int comment_item_zannum = 2131230828;
		public static int comment_listview = 2131230829;
		public static int comment_load_tips = 2131230830;
		public static int comment_log = 2131230831;
		public static int comment_sendcomment = 2131230832;
		public static int comment_tips = 2131230833;
		public static int comment_title_closebtu = 2131230834;
		public static int comment_title_duiqi = 2131230835;
		public static int comment_title_layout = 2131230836;
		public static int comment_title_pagenum = 2131230837;
		public static int comment_view = 2131230838;
		public static int commentlayout = 2131230839;
		public static int commentview_item = 2131230840;
		public static int dialog_Authentication = 2131230854;
		public static int dialog_Authid_layout = 2131230855;
		public static int dialog_Authname_layout = 2131230856;
		public static int dialog_deletelogs = 2131230858;
		public static int dialog_error = 2131230859;
		public static int dialog_line = 2131230860;
		public static int dialog_loglist = 2131230861;
		public static int dialog_logverbose = 2131230862;
		public static int dialog_logwarn = 2131230863;
		public static int dialog_scrollview = 2131230864;
		public static int dialog_search = 2131230865;
		public static int dialog_searchbtu = 2131230866;
		public static int dialog_searchbtulayout = 2131230867;
		public static int dialog_searchlayout = 2131230868;
		public static int dialogclose = 2131230869;
		public static int dialogclosebtu = 2131230870;
		public static int edit = 2131230874;
		public static int edit_msg = 2131230875;
		public static int editbg = 2131230877;
		public static int fcmtz1 = 2131230885;
		public static int fcmtz2 = 2131230886;
		public static int full_ad = 2131230893;
		public static int getMd5 = 2131230894;
		public static int get_appid = 2131230895;
		public static int imageView1 = 2131230906;
		public static int initad = 2131230908;
		public static int iv_start = 2131230912;
		public static int keng_startvideo = 2131230913;
		public static int keng_videoskip = 2131230914;
		public static int keng_viewpager_h = 2131230915;
		public static int keng_viewpager_v = 2131230916;
		public static int kengsdk_age = 2131230917;
		public static int lLayout_bg = 2131230918;
		public static int listad_adview = 2131230926;
		public static int listad_icon = 2131230927;
		public static int listad_image = 2131230928;
		public static int listad_title = 2131230929;
		public static int listview = 2131230930;
		public static int listview2 = 2131230931;
		public static int ll = 2131230932;
		public static int llToast = 2131230933;
		public static int login = 2131230934;
		public static int loopswitch = 2131230935;
		public static int loopswitch_view = 2131230936;
		public static int moregame_headlist = 2131230942;
		public static int moregame_image_line1 = 2131230943;
		public static int moregame_image_line2 = 2131230944;
		public static int moregame_listview1 = 2131230945;
		public static int moregame_listview2 = 2131230946;
		public static int moregame_listview3 = 2131230947;
		public static int moregame_listview_button = 2131230948;
		public static int moregame_listview_image = 2131230949;
		public static int moregame_listview_msg = 2131230950;
		public static int moregame_listview_name = 2131230951;
		public static int moregame_listviewalllist = 2131230952;
		public static int moregame_tips1 = 2131230953;
		public static int moregame_view = 2131230954;
		public static int moregame_view_closebtu = 2131230955;
		public static int notice_itemlist = 2131230963;
		public static int notice_listview = 2131230964;
		public static int notice_listview_clickimage = 2131230965;
		public static int notice_listview_msg = 2131230966;
		public static int notice_listview_title = 2131230967;
		public static int notice_loading = 2131230968;
		public static int notice_textcontent = 2131230969;
		public static int notice_textview = 2131230970;
		public static int notice_viewtips = 2131230971;
		public static int password = 2131230983;
		public static int password2 = 2131230984;
		public static int pay_btn = 2131230985;
		public static int pay_btntest = 2131230986;
		public static int pay_moni = 2131230987;
		public static int paycodes = 2131230988;
		public static int payorder_listview = 2131230989;
		public static int payorder_listview_button = 2131230990;
		public static int payorder_listview_goodsmsg = 2131230991;
		public static int payorder_listview_mount = 2131230992;
		public static int payorder_listview_mountmsg = 2131230993;
		public static int payorder_listview_msg = 2131230994;
		public static int payorder_listview_msgmsg = 2131230995;
		public static int payorder_listview_orderid = 2131230996;
		public static int payorder_listview_orderidmsg = 2131230997;
		public static int payorder_listview_time = 2131230998;
		public static int payorder_listview_timetmsg = 2131230999;
		public static int payorder_listviewlayout = 2131231000;
		public static int payorder_view_closebtu = 2131231001;
		public static int payorder_viewtips = 2131231002;
		public static int private_label = 2131231005;
		public static int prompt_desc = 2131231008;
		public static int register = 2131231011;
		public static int scrollView = 2131231022;
		public static int scroll_text = 2131231023;
		public static int sdkVersion = 2131231025;
		public static int sdk_label = 2131231026;
		public static int sdklist = 2131231027;
		public static int servertime = 2131231040;
		public static int shenhe = 2131231041;
		public static int shoebanner = 2131231042;
		public static int shoevideo = 2131231043;
		public static int show_auth = 2131231048;
		public static int show_healthytime1 = 2131231049;
		public static int show_healthytime2 = 2131231050;
		public static int show_healthytime3 = 2131231051;
		public static int show_pay_xz1 = 2131231052;
		public static int show_pay_xz2 = 2131231053;
		public static int show_pay_xz3 = 2131231054;
		public static int show_permission_prompt = 2131231055;
		public static int showexchangecode = 2131231056;
		public static int showinter = 2131231057;
		public static int shownative = 2131231058;
		public static int title = 2131231096;
		public static int tvTextToast = 2131231107;
		public static int txt_msg = 2131231108;
		public static int txt_title = 2131231109;
		public static int user_label = 2131231115;
		public static int userauthen1 = 2131231116;
		public static int userauthen2 = 2131231117;
		public static int username = 2131231118;
		public static int v_a_e_backImgBtn = 2131231119;
		public static int v_a_e_progressBar = 2131231120;
		public static int v_a_e_web = 2131231121;
		public static int web_switch_desc = 2131231124;
		public static int web_swtich_image = 2131231125;
		public static int web_swtich_title = 2131231126;
		public static int webview = 2131231127;
		public static int yes = 2131231131;
		public static int rentebex_editactivityview = 2131231132;
		public static int rentebex_editbgview = 2131231133;
		public static int rentebex_editview = 2131231134;
		public static int rentebex_float_icon = 2131231135;
		public static int rentebex_moregame_baoxiao = 2131231136;
		public static int rentebex_moregame_keng = 2131231137;
		public static int rentebex_moregame_otherkeng = 2131231138;
		public static int rentebex_textJP = 2131231139;
		public static int rentebex_textWF = 2131231140;
		public static int rentebex_textXZ = 2131231141;

		private id() {
		}
	}

	public static final class dimen {
		public static int activity_horizontal_margin = 2131099726;
		public static int activity_vertical_margin = 2131099727;
		public static int dialog_radius = 2131099782;

		private dimen() {
		}
	}

	public static final class color {
		public static int action_sheet_blue = 2131034138;
		public static int alpha_background = 2131034139;
		public static int alpha_background1 = 2131034140;
		public static int background_tab_pressed = 2131034145;
		public static int black = 2131034146;
		public static int black2 = 2131034147;
		public static int black3 = 2131034148;
		public static int dex_background = 2131034174;
		public static int error = 2131034179;
		public static int grean = 2131034185;
		public static int line_default_color = 2131034188;
		public static int list_view_item_org = 2131034189;
		public static int list_view_item_white = 2131034190;
		public static int page_other = 2131034232;
		public static int transparent_background = 2131034255;
		public static int verbose = 2131034256;
		public static int warn = 2131034257;
		public static int white = 2131034258;

		private color() {
		}
	}

	public static final class style {
		public static int AlertDialogStyle = 2131623938;
		public static int AppBaseTheme = 2131623943;
		public static int AppSplash = 2131623944;
		public static int AppTheme = 2131623945;
		public static int activityAnimation = 2131624444;
		public static int kengsdk_android_p = 2131624445;
		public static int kengsdk_android_p_half_translucent = 2131624446;
		public static int kengsdk_android_p_translucent = 2131624447;

		private style() {
		}
	}

	public static final class layout {
		public static int keng_guide = 2131427371;
		public static int keng_guide_v = 2131427372;
		public static int v2_authentication_bottom = 2131427395;
		public static int v2_dialog_alert = 2131427396;
		public static int v2_exit = 2131427397;
		public static int v2_inputlist = 2131427398;
		public static int v2_inputone = 2131427399;
		public static int v2_login = 2131427400;
		public static int v2_register = 2131427401;
		public static int v2_webview = 2131427402;
		public static int v3_permission_prompt = 2131427403;
		public static int zsdk_editview = 2131427404;
		public static int zsdk_editview2 = 2131427405;
		public static int rentebex_alertdialog = 2131427406;
		public static int rentebex_alertdialog_debug = 2131427407;
		public static int rentebex_authentication = 2131427408;
		public static int rentebex_auto_switch_adapter = 2131427409;
		public static int rentebex_comment_view = 2131427410;
		public static int rentebex_comment_view_item = 2131427411;
		public static int rentebex_dialog_listitem = 2131427412;
		public static int rentebex_floatview = 2131427413;
		public static int rentebex_moregame_listview_item = 2131427414;
		public static int rentebex_moregame_view = 2131427415;
		public static int rentebex_notice_listview_item = 2131427416;
		public static int rentebex_notice_view = 2131427417;
		public static int rentebex_payorderexchange_listview_item = 2131427418;
		public static int rentebex_payorderexchange_view = 2131427419;
		public static int rentebex_start_vertical = 2131427420;
		public static int rentebex_startvideo = 2131427421;
		public static int rentebex_toast = 2131427422;
		public static int rentebex_web_view = 2131427423;

		private layout() {
		}
	}

	public static final class xml {
		public static int download_files_public = 2131755008;

		private xml() {
		}
	}
}
