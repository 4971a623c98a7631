/*
 * Holds integer identifiers for drawable resources, one public static int per drawable name, for
 * code in this package to pass to Android resource lookups instead of writing raw numbers. Every
 * value shares the 0x7f08 high part and differs only in the low bits, and the values rise strictly
 * down the list as the names run alphabetically, so no two fields hold the same identifier.
 * Nothing here is computed; the class has no methods, and a private constructor means it is never
 * instantiated. Callers only read the fields, and each read returns whatever the field holds at
 * that moment.
 */
package com.scwang.smart.refresh.header.two.level;

/**
 * Silences every compiler warning for the class, which would otherwise flag, for example, the
 * lowercase underscore field names that break Java naming style; keeping the names exactly as they
 * are matters because each name must match the drawable it identifies.
 */
@SuppressWarnings("all")
public final class R$drawable {
  /**
   * None of these fields is final, so Java does not treat them as compile-time constants; code
   * that reads one loads the stored value at run time rather than having the number copied into
   * its own class file when compiled. If they were made final, callers compiled earlier would keep
   * the old numbers baked in and could request the wrong drawable after the table changed. Because
   * they are also public and mutable, an assignment anywhere changes the value seen by every later
   * reader in the process.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f08002d;
  public static int abc_action_bar_item_background_material = 0x7f08002e;
  /**
   * The abc_ entries form one unbroken run from 0x7f08002d to 0x7f08007b, which is 123 minus 45
   * plus 1, giving 79 identifiers matching the 79 fields in the block; even so, code should name
   * the field it wants rather than step from a neighbour.
   */
  public static int abc_btn_borderless_material = 0x7f08002f;
  public static int abc_btn_check_material = 0x7f080030;
  public static int abc_btn_check_material_anim = 0x7f080031;
  /**
   * The numeric suffixes such as 000 and 015 are part of the resource names and order the frames
   * by name, not by value; the identifiers still follow the alphabetical sequence, so 0x7f080032
   * comes just before 0x7f080033.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f080032;
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080033;
  public static int abc_btn_colored_material = 0x7f080034;
  public static int abc_btn_default_mtrl_shape = 0x7f080035;
  public static int abc_btn_radio_material = 0x7f080036;
  public static int abc_btn_radio_material_anim = 0x7f080037;
  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080038;
  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080039;
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003a;
  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003b;
  public static int abc_cab_background_internal_bg = 0x7f08003c;
  public static int abc_cab_background_top_material = 0x7f08003d;
  public static int abc_cab_background_top_mtrl_alpha = 0x7f08003e;
  public static int abc_control_background_material = 0x7f08003f;
  public static int abc_dialog_material_background = 0x7f080040;
  public static int abc_edit_text_material = 0x7f080041;
  public static int abc_ic_ab_back_material = 0x7f080042;
  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080043;
  public static int abc_ic_clear_material = 0x7f080044;
  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080045;
  public static int abc_ic_go_search_api_material = 0x7f080046;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080047;
  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080048;
  public static int abc_ic_menu_overflow_material = 0x7f080049;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004a;
  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004b;
  public static int abc_ic_menu_share_mtrl_alpha = 0x7f08004c;
  public static int abc_ic_search_api_material = 0x7f08004d;
  public static int abc_ic_voice_search_api_material = 0x7f08004e;
  public static int abc_item_background_holo_dark = 0x7f08004f;
  public static int abc_item_background_holo_light = 0x7f080050;
  public static int abc_list_divider_material = 0x7f080051;
  public static int abc_list_divider_mtrl_alpha = 0x7f080052;
  public static int abc_list_focused_holo = 0x7f080053;
  public static int abc_list_longpressed_holo = 0x7f080054;
  public static int abc_list_pressed_holo_dark = 0x7f080055;
  public static int abc_list_pressed_holo_light = 0x7f080056;
  public static int abc_list_selector_background_transition_holo_dark = 0x7f080057;
  public static int abc_list_selector_background_transition_holo_light = 0x7f080058;
  public static int abc_list_selector_disabled_holo_dark = 0x7f080059;
  public static int abc_list_selector_disabled_holo_light = 0x7f08005a;
  public static int abc_list_selector_holo_dark = 0x7f08005b;
  public static int abc_list_selector_holo_light = 0x7f08005c;
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005d;
  public static int abc_popup_background_mtrl_mult = 0x7f08005e;
  public static int abc_ratingbar_indicator_material = 0x7f08005f;
  public static int abc_ratingbar_material = 0x7f080060;
  public static int abc_ratingbar_small_material = 0x7f080061;
  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080062;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080063;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080064;
  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080065;
  public static int abc_scrubber_track_mtrl_alpha = 0x7f080066;
  public static int abc_seekbar_thumb_material = 0x7f080067;
  public static int abc_seekbar_tick_mark_material = 0x7f080068;
  public static int abc_seekbar_track_material = 0x7f080069;
  public static int abc_spinner_mtrl_am_alpha = 0x7f08006a;
  public static int abc_spinner_textfield_background_material = 0x7f08006b;
  public static int abc_star_black_48dp = 0x7f08006c;
  public static int abc_star_half_black_48dp = 0x7f08006d;
  public static int abc_switch_thumb_material = 0x7f08006e;
  public static int abc_switch_track_mtrl_alpha = 0x7f08006f;
  public static int abc_tab_indicator_material = 0x7f080070;
  public static int abc_tab_indicator_mtrl_alpha = 0x7f080071;
  public static int abc_text_cursor_material = 0x7f080072;
  public static int abc_text_select_handle_left_mtrl = 0x7f080073;
  public static int abc_text_select_handle_middle_mtrl = 0x7f080074;
  public static int abc_text_select_handle_right_mtrl = 0x7f080075;
  public static int abc_textfield_activated_mtrl_alpha = 0x7f080076;
  public static int abc_textfield_default_mtrl_alpha = 0x7f080077;
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080078;
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080079;
  public static int abc_textfield_search_material = 0x7f08007a;
  public static int abc_vector_test = 0x7f08007b;
  /**
   * The run breaks here: the value jumps from 0x7f08007b to 0x7f0800a7, so identifiers in between
   * exist in the wider table but have no field in this class. Adding one to abc_vector_test
   * therefore does not give avd_hide_password, and arithmetic across fields is unreliable
   * throughout the list.
   */
  public static int avd_hide_password = 0x7f0800a7;
  public static int avd_show_password = 0x7f0800a8;
  /**
   * The checkbox and radio entries come in still states plus the transitions between them, each
   * with its own identifier. Swapping a still state for a transition value compiles without
   * complaint, because all of them are plain ints with no type that tells them apart.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f0800de;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800df;
  public static int btn_checkbox_unchecked_mtrl = 0x7f0800e0;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e1;
  public static int btn_radio_off_mtrl = 0x7f0800e4;
  public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800e5;
  public static int btn_radio_on_mtrl = 0x7f0800e6;
  public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800e7;
  /**
   * A gap follows the radio entries as well, from 0x7f0800e7 to 0x7f08011f; the design_ group
   * again forms a consecutive run of five values ending at 0x7f080123.
   */
  public static int design_fab_background = 0x7f08011f;
  public static int design_ic_visibility = 0x7f080120;
  public static int design_ic_visibility_off = 0x7f080121;
  public static int design_password_eye = 0x7f080122;
  public static int design_snackbar_background = 0x7f080123;
  public static int ic_arrow_back_black_24 = 0x7f080139;
  /**
   * The call icons come as three pairs, each name with a _low twin on the next identifier, running
   * from 0x7f080161 to 0x7f080166; the pairing exists only in the names, since the code links no
   * field to any other.
   */
  public static int ic_call_answer = 0x7f080161;
  public static int ic_call_answer_low = 0x7f080162;
  public static int ic_call_answer_video = 0x7f080163;
  public static int ic_call_answer_video_low = 0x7f080164;
  public static int ic_call_decline = 0x7f080165;
  public static int ic_call_decline_low = 0x7f080166;
  public static int ic_clear_black_24 = 0x7f080173;
  public static int ic_clock_black_24dp = 0x7f080174;
  public static int ic_keyboard_black_24dp = 0x7f080198;
  public static int ic_m3_chip_check = 0x7f0801a5;
  public static int ic_m3_chip_checked_circle = 0x7f0801a6;
  public static int ic_m3_chip_close = 0x7f0801a7;
  public static int ic_mtrl_checked_circle = 0x7f0801b3;
  public static int ic_mtrl_chip_checked_black = 0x7f0801b4;
  public static int ic_mtrl_chip_checked_circle = 0x7f0801b5;
  public static int ic_mtrl_chip_close_circle = 0x7f0801b6;
  public static int ic_search_black_24 = 0x7f0801d0;
  /**
   * The m3_ block runs consecutively from 0x7f080220 to 0x7f08022a, eleven values, and then skips
   * two numbers before material_cursor_drawable at 0x7f08022d.
   */
  public static int m3_avd_hide_password = 0x7f080220;
  public static int m3_avd_show_password = 0x7f080221;
  public static int m3_bottom_sheet_drag_handle = 0x7f080222;
  public static int m3_password_eye = 0x7f080223;
  public static int m3_popupmenu_background_overlay = 0x7f080224;
  public static int m3_radiobutton_ripple = 0x7f080225;
  public static int m3_selection_control_ripple = 0x7f080226;
  public static int m3_tabs_background = 0x7f080227;
  public static int m3_tabs_line_indicator = 0x7f080228;
  public static int m3_tabs_rounded_line_indicator = 0x7f080229;
  public static int m3_tabs_transparent_background = 0x7f08022a;
  public static int material_cursor_drawable = 0x7f08022d;
  public static int material_ic_calendar_black_24dp = 0x7f08022e;
  public static int material_ic_clear_black_24dp = 0x7f08022f;
  public static int material_ic_edit_black_24dp = 0x7f080230;
  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080231;
  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080232;
  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080233;
  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080234;
  public static int material_ic_menu_arrow_down_black_24dp = 0x7f080235;
  public static int material_ic_menu_arrow_up_black_24dp = 0x7f080236;
  /**
   * The mtrl_ block is the longest unbroken run after the abc_ block, climbing one at a time from
   * 0x7f080241 to 0x7f080265 with no skips, which is 37 consecutive identifiers matching the 37
   * fields.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f080241;
  public static int mtrl_checkbox_button = 0x7f080242;
  public static int mtrl_checkbox_button_checked_unchecked = 0x7f080243;
  public static int mtrl_checkbox_button_icon = 0x7f080244;
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080245;
  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080246;
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080247;
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080248;
  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080249;
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08024a;
  public static int mtrl_checkbox_button_unchecked_checked = 0x7f08024b;
  public static int mtrl_dialog_background = 0x7f08024c;
  public static int mtrl_dropdown_arrow = 0x7f08024d;
  public static int mtrl_ic_arrow_drop_down = 0x7f08024e;
  public static int mtrl_ic_arrow_drop_up = 0x7f08024f;
  public static int mtrl_ic_cancel = 0x7f080250;
  public static int mtrl_ic_check_mark = 0x7f080251;
  public static int mtrl_ic_checkbox_checked = 0x7f080252;
  public static int mtrl_ic_checkbox_unchecked = 0x7f080253;
  public static int mtrl_ic_error = 0x7f080254;
  public static int mtrl_ic_indeterminate = 0x7f080255;
  public static int mtrl_navigation_bar_item_background = 0x7f080256;
  public static int mtrl_popupmenu_background = 0x7f080257;
  public static int mtrl_popupmenu_background_overlay = 0x7f080258;
  /**
   * The switch thumb names list paired states in both orders, for instance checked_unchecked and
   * unchecked_checked, and each order has its own identifier, 0x7f08025c against 0x7f080261, so
   * the order of words in the name picks a different value.
   */
  public static int mtrl_switch_thumb = 0x7f080259;
  public static int mtrl_switch_thumb_checked = 0x7f08025a;
  public static int mtrl_switch_thumb_checked_pressed = 0x7f08025b;
  public static int mtrl_switch_thumb_checked_unchecked = 0x7f08025c;
  public static int mtrl_switch_thumb_pressed = 0x7f08025d;
  public static int mtrl_switch_thumb_pressed_checked = 0x7f08025e;
  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f08025f;
  public static int mtrl_switch_thumb_unchecked = 0x7f080260;
  public static int mtrl_switch_thumb_unchecked_checked = 0x7f080261;
  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f080262;
  public static int mtrl_switch_track = 0x7f080263;
  public static int mtrl_switch_track_decoration = 0x7f080264;
  public static int mtrl_tabs_default_indicator = 0x7f080265;
  /**
   * navigation_empty_icon follows a gap of three values after mtrl_tabs_default_indicator, and the
   * notification entries after it run consecutively up to 0x7f080276.
   */
  public static int navigation_empty_icon = 0x7f080269;
  public static int notification_action_background = 0x7f08026a;
  public static int notification_bg = 0x7f08026b;
  public static int notification_bg_low = 0x7f08026c;
  public static int notification_bg_low_normal = 0x7f08026d;
  public static int notification_bg_low_pressed = 0x7f08026e;
  public static int notification_bg_normal = 0x7f08026f;
  public static int notification_bg_normal_pressed = 0x7f080270;
  public static int notification_icon_background = 0x7f080271;
  public static int notification_oversize_large_icon_bg = 0x7f080272;
  public static int notification_template_icon_bg = 0x7f080273;
  public static int notification_template_icon_low_bg = 0x7f080274;
  public static int notification_tile_bg = 0x7f080275;
  public static int notify_panel_notification_icon_bg = 0x7f080276;
  /**
   * This is the only field in the list whose name begins with test_; after it one value is
   * skipped, 0x7f0802e2, before the two tooltip frames take the last two identifiers.
   */
  public static int test_level_drawable = 0x7f0802e1;
  public static int tooltip_frame_dark = 0x7f0802e3;
  public static int tooltip_frame_light = 0x7f0802e4;

  /**
   * The empty private constructor stops any code outside the class from creating an instance; all
   * access goes through the static fields, so an instance would carry no state of its own.
   */
  private R$drawable() {
  }
}
