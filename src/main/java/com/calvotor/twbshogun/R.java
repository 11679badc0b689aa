package com.calvotor.twbshogun;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static int app_icon=0x7f020000;
        public static int close=0x7f020001;
        public static int facebook_icon=0x7f020002;
        public static int frame_layout_shape=0x7f020003;
        public static int of_achievement_icon_frame=0x7f020004;
        public static int of_achievement_icon_locked=0x7f020005;
        public static int of_achievement_icon_unlocked=0x7f020006;
        public static int of_achievement_notification_bkg=0x7f020007;
        public static int of_achievement_notification_locked=0x7f020008;
        public static int of_feint_points_white=0x7f020009;
        public static int of_icon_dashboard_exit=0x7f02000a;
        public static int of_icon_dashboard_home=0x7f02000b;
        public static int of_icon_dashboard_settings=0x7f02000c;
        public static int of_icon_highscore_notification=0x7f02000d;
        public static int of_ll_logo=0x7f02000e;
        public static int of_native_loader=0x7f02000f;
        public static int of_native_loader_frame=0x7f020010;
        public static int of_native_loader_leaf=0x7f020011;
        public static int of_native_loader_progress=0x7f020012;
        public static int of_native_loader_progress_01=0x7f020013;
        public static int of_native_loader_progress_02=0x7f020014;
        public static int of_native_loader_progress_03=0x7f020015;
        public static int of_native_loader_progress_04=0x7f020016;
        public static int of_native_loader_progress_05=0x7f020017;
        public static int of_native_loader_progress_06=0x7f020018;
        public static int of_native_loader_progress_07=0x7f020019;
        public static int of_native_loader_progress_08=0x7f02001a;
        public static int of_native_loader_progress_09=0x7f02001b;
        public static int of_native_loader_progress_10=0x7f02001c;
        public static int of_native_loader_progress_11=0x7f02001d;
        public static int of_native_loader_progress_12=0x7f02001e;
        public static int of_notification_bkg=0x7f02001f;
    }
    public static final class color {
        public static int of_transparent=0x7f040000;
    }
    public static final class id {
        public static int appIcon=0x7f080020;
        public static int approveCellular=0x7f08000a;
        public static int buttonRow=0x7f08000d;
        public static int cancelButton=0x7f080009;
        public static int description=0x7f080026;
        public static int downloaderDashboard=0x7f080002;
        public static int exit_feint=0x7f08002a;
        public static int frameLayout=0x7f080019;
        public static int home=0x7f080028;
        public static int nested_window_root=0x7f080018;
        public static int of_achievement_icon=0x7f080011;
        public static int of_achievement_icon_frame=0x7f080012;
        public static int of_achievement_notification=0x7f080010;
        public static int of_achievement_progress_icon=0x7f080016;
        public static int of_achievement_score=0x7f080014;
        public static int of_achievement_score_icon=0x7f080015;
        public static int of_achievement_text=0x7f080013;
        public static int of_icon=0x7f08001c;
        public static int of_ll_logo_image=0x7f08001b;
        public static int of_text=0x7f08001d;
        public static int of_text1=0x7f08001e;
        public static int of_text2=0x7f08001f;
        public static int pauseButton=0x7f080008;
        public static int paused_text=0x7f080027;
        public static int progress=0x7f080017;
        public static int progressAsFraction=0x7f080003;
        public static int progressAsPercentage=0x7f080004;
        public static int progressAverageSpeed=0x7f080006;
        public static int progressBar=0x7f080005;
        public static int progressStep=0x7f080000;
        public static int progressTimeRemaining=0x7f080007;
        public static int progress_bar=0x7f080025;
        public static int progress_bar_frame=0x7f080024;
        public static int progress_text=0x7f080021;
        public static int resumeOverCellular=0x7f08000e;
        public static int settings=0x7f080029;
        public static int statusText=0x7f080001;
        public static int textPausedParagraph1=0x7f08000b;
        public static int textPausedParagraph2=0x7f08000c;
        public static int time_remaining=0x7f080023;
        public static int title=0x7f080022;
        public static int web_view=0x7f08001a;
        public static int wifiSettingsButton=0x7f08000f;
    }
    public static final class layout {
        public static int main=0x7f030000;
        public static int of_achievement_notification=0x7f030001;
        public static int of_native_loader=0x7f030002;
        public static int of_nested_window=0x7f030003;
        public static int of_simple_notification=0x7f030004;
        public static int of_two_line_notification=0x7f030005;
        public static int status_bar_ongoing_event_progress_bar=0x7f030006;
    }
    public static final class menu {
        public static int of_dashboard=0x7f070000;
    }
    public static final class string {
        public static int app_name=0x7f050042;
        public static int kilobytes_per_second=0x7f05003f;
        public static int notification_download_complete=0x7f05002b;
        public static int notification_download_failed=0x7f05002c;
        public static int of_achievement_load_null=0x7f050008;
        public static int of_achievement_unlock_null=0x7f050007;
        public static int of_achievement_unlocked=0x7f050017;
        public static int of_banned_dialog=0x7f050024;
        public static int of_bitmap_decode_error=0x7f050019;
        public static int of_cancel=0x7f050013;
        public static int of_cant_compress_blob=0x7f050015;
        public static int of_crash_report_query=0x7f050021;
        public static int of_device=0x7f05000e;
        public static int of_error_parsing_error_message=0x7f05001b;
        public static int of_exit_feint=0x7f050026;
        public static int of_file_not_found=0x7f05001a;
        public static int of_home=0x7f050023;
        public static int of_id_cannot_be_null=0x7f050002;
        public static int of_io_exception_on_download=0x7f050014;
        public static int of_ioexception_reading_body=0x7f05001d;
        public static int of_key_cannot_be_null=0x7f050000;
        public static int of_loading_feint=0x7f05000f;
        public static int of_low_memory_profile_pic=0x7f05000a;
        public static int of_malformed_request_error=0x7f05002a;
        public static int of_name_cannot_be_null=0x7f050003;
        public static int of_no=0x7f050010;
        public static int of_no_blob=0x7f050016;
        public static int of_no_video=0x7f050022;
        public static int of_nodisk=0x7f05000c;
        public static int of_now_logged_in_as_format=0x7f05001f;
        public static int of_null_icon_url=0x7f050006;
        public static int of_offline_notification=0x7f050027;
        public static int of_offline_notification_line2=0x7f050028;
        public static int of_ok=0x7f050012;
        public static int of_profile_pic_changed=0x7f050020;
        public static int of_profile_picture_download_failed=0x7f05000b;
        public static int of_profile_url_null=0x7f050009;
        public static int of_score_submitted_notification=0x7f050029;
        public static int of_sdcard=0x7f05000d;
        public static int of_secret_cannot_be_null=0x7f050001;
        public static int of_server_error_code_format=0x7f05001c;
        public static int of_settings=0x7f050025;
        public static int of_switched_accounts=0x7f05001e;
        public static int of_timeout=0x7f050018;
        public static int of_unexpected_response_format=0x7f050004;
        public static int of_unknown_server_error=0x7f050005;
        public static int of_yes=0x7f050011;
        public static int state_completed=0x7f050032;
        public static int state_connecting=0x7f050030;
        public static int state_downloading=0x7f050031;
        public static int state_failed=0x7f05003e;
        public static int state_failed_cancelled=0x7f05003d;
        public static int state_failed_fetching_url=0x7f05003b;
        public static int state_failed_sdcard_full=0x7f05003c;
        public static int state_failed_unlicensed=0x7f05003a;
        public static int state_fetching_url=0x7f05002f;
        public static int state_idle=0x7f05002e;
        public static int state_paused_by_request=0x7f050035;
        public static int state_paused_need_cellular_permission=0x7f050036;
        public static int state_paused_network_setup_failure=0x7f050034;
        public static int state_paused_network_unavailable=0x7f050033;
        public static int state_paused_roaming=0x7f050038;
        public static int state_paused_sdcard_unavailable=0x7f050039;
        public static int state_paused_wifi_disabled=0x7f050037;
        public static int state_unknown=0x7f05002d;
        public static int text_button_cancel=0x7f050050;
        public static int text_button_cancel_verify=0x7f050051;
        public static int text_button_pause=0x7f05004e;
        public static int text_button_resume=0x7f05004f;
        public static int text_button_resume_cellular=0x7f050045;
        public static int text_button_retry=0x7f05004d;
        public static int text_button_start=0x7f05004c;
        public static int text_button_wifi_settings=0x7f050046;
        public static int text_copy_step=0x7f050055;
        public static int text_copying_failed=0x7f05004b;
        public static int text_copying_success=0x7f05004a;
        public static int text_download_step=0x7f050053;
        public static int text_extracting_files=0x7f050052;
        public static int text_paused_cellular=0x7f050043;
        public static int text_paused_cellular_2=0x7f050044;
        public static int text_validate_step=0x7f050054;
        public static int text_validation_complete=0x7f050048;
        public static int text_validation_failed=0x7f050049;
        public static int text_verifying_download=0x7f050047;
        public static int time_remaining=0x7f050040;
        public static int time_remaining_notification=0x7f050041;
    }
    public static final class style {
        public static int ButtonBackground=0x7f060005;
        public static int NotificationText=0x7f060002;
        public static int NotificationTextShadow=0x7f060003;
        public static int NotificationTitle=0x7f060004;
        public static int OFLoading=0x7f060000;
        public static int OFNestedWindow=0x7f060001;
    }
}
