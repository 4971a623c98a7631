/*
 * Gives drawable names fixed Android integer resource identifiers as public static int fields, so
 * other code can pass a field such as abc_vector_test to the platform's resource lookups instead
 * of a bare number. The class holds no logic and no instances. Its only shared state is these
 * static fields, which are set once when the class loads and read by any code that refers to them.
 * Because none of the fields is final, each reference reads the field at run time rather than
 * having the number inlined by the compiler, and an assignment to one is seen by every later
 * reader in the process.
 */
package com.scwang.smart.refresh.layout.kernel;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated
 * from outside, so it serves only as a namespace for the static fields below.
 */
public final class R$drawable {
    private R$drawable() {
    }

    /**
     * The fields whose names begin abc_ run from 2131230765 here to 2131230843 at abc_vector_test,
     * each one greater than the last in alphabetical name order, which gives 79 consecutive
     * values. Keep every name paired with its number, because a lookup such as getDrawable on a
     * changed number fetches a different resource or fails.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230765;

    /**
     * These fields are static but not final, so they are not constant expressions and cannot
     * appear as case labels in a switch. Code that branches on a drawable identifier has to
     * compare against the fields with if-else instead.
     */
    public static int abc_action_bar_item_background_material = 2131230766;

    public static int abc_btn_borderless_material = 2131230767;

    public static int abc_btn_check_material = 2131230768;

    public static int abc_btn_check_material_anim = 2131230769;

    public static int abc_btn_check_to_on_mtrl_000 = 2131230770;

    public static int abc_btn_check_to_on_mtrl_015 = 2131230771;

    public static int abc_btn_colored_material = 2131230772;

    public static int abc_btn_default_mtrl_shape = 2131230773;

    public static int abc_btn_radio_material = 2131230774;

    public static int abc_btn_radio_material_anim = 2131230775;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131230776;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131230777;

    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230778;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230779;

    public static int abc_cab_background_internal_bg = 2131230780;

    public static int abc_cab_background_top_material = 2131230781;

    public static int abc_cab_background_top_mtrl_alpha = 2131230782;

    public static int abc_control_background_material = 2131230783;

    public static int abc_dialog_material_background = 2131230784;

    public static int abc_edit_text_material = 2131230785;

    public static int abc_ic_ab_back_material = 2131230786;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131230787;

    public static int abc_ic_clear_material = 2131230788;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230789;

    public static int abc_ic_go_search_api_material = 2131230790;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230791;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131230792;

    public static int abc_ic_menu_overflow_material = 2131230793;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230794;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230795;

    public static int abc_ic_menu_share_mtrl_alpha = 2131230796;

    public static int abc_ic_search_api_material = 2131230797;

    public static int abc_ic_voice_search_api_material = 2131230798;

    public static int abc_item_background_holo_dark = 2131230799;

    public static int abc_item_background_holo_light = 2131230800;

    public static int abc_list_divider_material = 2131230801;

    public static int abc_list_divider_mtrl_alpha = 2131230802;

    public static int abc_list_focused_holo = 2131230803;

    public static int abc_list_longpressed_holo = 2131230804;

    public static int abc_list_pressed_holo_dark = 2131230805;

    public static int abc_list_pressed_holo_light = 2131230806;

    /**
     * The longest names in this group still differ from their neighbours by exactly one in value.
     * The dark entry here is 2131230807 and its light partner on the next field is 2131230808, so
     * the pairing of dark and light variants holds only through the names, not through any rule on
     * the numbers.
     */
    public static int abc_list_selector_background_transition_holo_dark = 2131230807;

    public static int abc_list_selector_background_transition_holo_light = 2131230808;

    public static int abc_list_selector_disabled_holo_dark = 2131230809;

    public static int abc_list_selector_disabled_holo_light = 2131230810;

    public static int abc_list_selector_holo_dark = 2131230811;

    public static int abc_list_selector_holo_light = 2131230812;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230813;

    public static int abc_popup_background_mtrl_mult = 2131230814;

    public static int abc_ratingbar_indicator_material = 2131230815;

    public static int abc_ratingbar_material = 2131230816;

    public static int abc_ratingbar_small_material = 2131230817;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131230818;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230819;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230820;

    public static int abc_scrubber_primary_mtrl_alpha = 2131230821;

    public static int abc_scrubber_track_mtrl_alpha = 2131230822;

    public static int abc_seekbar_thumb_material = 2131230823;

    public static int abc_seekbar_tick_mark_material = 2131230824;

    public static int abc_seekbar_track_material = 2131230825;

    public static int abc_spinner_mtrl_am_alpha = 2131230826;

    public static int abc_spinner_textfield_background_material = 2131230827;

    public static int abc_star_black_48dp = 2131230828;

    public static int abc_star_half_black_48dp = 2131230829;

    public static int abc_switch_thumb_material = 2131230830;

    public static int abc_switch_track_mtrl_alpha = 2131230831;

    public static int abc_tab_indicator_material = 2131230832;

    public static int abc_tab_indicator_mtrl_alpha = 2131230833;

    public static int abc_text_cursor_material = 2131230834;

    public static int abc_text_select_handle_left_mtrl = 2131230835;

    public static int abc_text_select_handle_middle_mtrl = 2131230836;

    public static int abc_text_select_handle_right_mtrl = 2131230837;

    public static int abc_textfield_activated_mtrl_alpha = 2131230838;

    public static int abc_textfield_default_mtrl_alpha = 2131230839;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131230840;

    public static int abc_textfield_search_default_mtrl_alpha = 2131230841;

    public static int abc_textfield_search_material = 2131230842;

    public static int abc_vector_test = 2131230843;

    /**
     * The identifiers jump here from 2131230843 to 2131230887. The values in this class are unique
     * and increase down the file, but they are not contiguous, so no code should derive one
     * identifier from another by adding an offset.
     */
    public static int avd_hide_password = 2131230887;

    public static int avd_show_password = 2131230888;

    /**
     * The four checkbox entries take 2131230942 to 2131230945. The radio entries then resume at
     * 2131230948, which is another step larger than one inside the same btn_ prefix.
     */
    public static int btn_checkbox_checked_mtrl = 2131230942;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230943;

    public static int btn_checkbox_unchecked_mtrl = 2131230944;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230945;

    public static int btn_radio_off_mtrl = 2131230948;

    public static int btn_radio_off_to_on_mtrl_animation = 2131230949;

    public static int btn_radio_on_mtrl = 2131230950;

    public static int btn_radio_on_to_off_mtrl_animation = 2131230951;

    /**
     * The five design_ entries are consecutive, from 2131231007 to 2131231011.
     */
    public static int design_fab_background = 2131231007;

    public static int design_ic_visibility = 2131231008;

    public static int design_ic_visibility_off = 2131231009;

    public static int design_password_eye = 2131231010;

    public static int design_snackbar_background = 2131231011;

    /**
     * The ic_ entries are scattered rather than consecutive. This one is 2131231033 and the next,
     * ic_call_answer, is 2131231073, forty higher. The six call entries after it are consecutive
     * from 2131231073 to 2131231078.
     */
    public static int ic_arrow_back_black_24 = 2131231033;

    public static int ic_call_answer = 2131231073;

    public static int ic_call_answer_low = 2131231074;

    public static int ic_call_answer_video = 2131231075;

    public static int ic_call_answer_video_low = 2131231076;

    public static int ic_call_decline = 2131231077;

    public static int ic_call_decline_low = 2131231078;

    public static int ic_clear_black_24 = 2131231091;

    public static int ic_clock_black_24dp = 2131231092;

    public static int ic_keyboard_black_24dp = 2131231128;

    /**
     * The three ic_m3_chip entries take 2131231141 to 2131231143. The four ic_mtrl entries that
     * follow start at 2131231155, so the two name prefixes do not share one numeric run.
     */
    public static int ic_m3_chip_check = 2131231141;

    public static int ic_m3_chip_checked_circle = 2131231142;

    public static int ic_m3_chip_close = 2131231143;

    public static int ic_mtrl_checked_circle = 2131231155;

    public static int ic_mtrl_chip_checked_black = 2131231156;

    public static int ic_mtrl_chip_checked_circle = 2131231157;

    public static int ic_mtrl_chip_close_circle = 2131231158;

    public static int ic_search_black_24 = 2131231184;

    /**
     * The eleven m3_ entries are consecutive, from 2131231264 to 2131231274 at
     * m3_tabs_transparent_background.
     */
    public static int m3_avd_hide_password = 2131231264;

    public static int m3_avd_show_password = 2131231265;

    public static int m3_bottom_sheet_drag_handle = 2131231266;

    public static int m3_password_eye = 2131231267;

    public static int m3_popupmenu_background_overlay = 2131231268;

    public static int m3_radiobutton_ripple = 2131231269;

    public static int m3_selection_control_ripple = 2131231270;

    public static int m3_tabs_background = 2131231271;

    public static int m3_tabs_line_indicator = 2131231272;

    public static int m3_tabs_rounded_line_indicator = 2131231273;

    public static int m3_tabs_transparent_background = 2131231274;

    /**
     * The ten material_ entries are consecutive, from 2131231277 to 2131231286.
     */
    public static int material_cursor_drawable = 2131231277;

    public static int material_ic_calendar_black_24dp = 2131231278;

    public static int material_ic_clear_black_24dp = 2131231279;

    public static int material_ic_edit_black_24dp = 2131231280;

    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231281;

    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231282;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231283;

    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231284;

    public static int material_ic_menu_arrow_down_black_24dp = 2131231285;

    public static int material_ic_menu_arrow_up_black_24dp = 2131231286;

    /**
     * The mtrl_ entries form the largest single run after abc_. There are thirty-seven consecutive
     * values, from 2131231297 here to 2131231333 at mtrl_tabs_default_indicator.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231297;

    /**
     * Several checkbox names differ only in the order of their state words, for example
     * checked_unchecked at 2131231299 against unchecked_checked at 2131231307. Each is a separate
     * identifier, so swapping the words in a reference selects a different resource.
     */
    public static int mtrl_checkbox_button = 2131231298;

    public static int mtrl_checkbox_button_checked_unchecked = 2131231299;

    public static int mtrl_checkbox_button_icon = 2131231300;

    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231301;

    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231302;

    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231303;

    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231304;

    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231305;

    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231306;

    public static int mtrl_checkbox_button_unchecked_checked = 2131231307;

    public static int mtrl_dialog_background = 2131231308;

    public static int mtrl_dropdown_arrow = 2131231309;

    public static int mtrl_ic_arrow_drop_down = 2131231310;

    public static int mtrl_ic_arrow_drop_up = 2131231311;

    public static int mtrl_ic_cancel = 2131231312;

    public static int mtrl_ic_check_mark = 2131231313;

    public static int mtrl_ic_checkbox_checked = 2131231314;

    public static int mtrl_ic_checkbox_unchecked = 2131231315;

    public static int mtrl_ic_error = 2131231316;

    public static int mtrl_ic_indeterminate = 2131231317;

    public static int mtrl_navigation_bar_item_background = 2131231318;

    public static int mtrl_popupmenu_background = 2131231319;

    public static int mtrl_popupmenu_background_overlay = 2131231320;

    /**
     * The ten switch thumb entries occupy 2131231321 to 2131231330. As with the checkbox entries,
     * pairs such as checked_pressed and pressed_checked are distinct fields with distinct values.
     */
    public static int mtrl_switch_thumb = 2131231321;

    public static int mtrl_switch_thumb_checked = 2131231322;

    public static int mtrl_switch_thumb_checked_pressed = 2131231323;

    public static int mtrl_switch_thumb_checked_unchecked = 2131231324;

    public static int mtrl_switch_thumb_pressed = 2131231325;

    public static int mtrl_switch_thumb_pressed_checked = 2131231326;

    public static int mtrl_switch_thumb_pressed_unchecked = 2131231327;

    public static int mtrl_switch_thumb_unchecked = 2131231328;

    public static int mtrl_switch_thumb_unchecked_checked = 2131231329;

    public static int mtrl_switch_thumb_unchecked_pressed = 2131231330;

    public static int mtrl_switch_track = 2131231331;

    public static int mtrl_switch_track_decoration = 2131231332;

    public static int mtrl_tabs_default_indicator = 2131231333;

    /**
     * This field, 2131231337, is directly followed by the twelve notification_ entries from
     * 2131231338 to 2131231349 and by notify_panel_notification_icon_bg at 2131231350.
     */
    public static int navigation_empty_icon = 2131231337;

    public static int notification_action_background = 2131231338;

    public static int notification_bg = 2131231339;

    public static int notification_bg_low = 2131231340;

    public static int notification_bg_low_normal = 2131231341;

    public static int notification_bg_low_pressed = 2131231342;

    public static int notification_bg_normal = 2131231343;

    public static int notification_bg_normal_pressed = 2131231344;

    public static int notification_icon_background = 2131231345;

    public static int notification_oversize_large_icon_bg = 2131231346;

    public static int notification_template_icon_bg = 2131231347;

    public static int notification_template_icon_low_bg = 2131231348;

    public static int notification_tile_bg = 2131231349;

    public static int notify_panel_notification_icon_bg = 2131231350;

    /**
     * The value 2131231457 is followed by tooltip_frame_dark at 2131231459, skipping one number,
     * while the two tooltip entries are adjacent. The last field, 2131231460, is the largest
     * identifier in the class.
     */
    public static int test_level_drawable = 2131231457;

    public static int tooltip_frame_dark = 2131231459;

    public static int tooltip_frame_light = 2131231460;

}
