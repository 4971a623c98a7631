/*
 * Maps each string name to a distinct integer id through public static int fields, in a final
 * class whose only constructor is private. It has no methods, and its fields are not final, so a
 * read always sees the field's current value.
 */
package com.scwang.smart.drawable.path;

public final class R$string {

    /**
     * Declaration order does not follow value order. These three hold 2131951826 to 2131951828,
     * while 2131951825 and 2131951829 to 2131951831 are declared at the end. Always look an id up
     * by its name, never by its position in the class.
     */
    public static int call_notification_answer_video_action = 2131951826;

    public static int call_notification_decline_action = 2131951827;

    public static int call_notification_hang_up_action = 2131951828;

    /**
     * From here through abc_toolbar_collapse_description the values rise by one per declaration,
     * from 2131951619 to 2131951645, which is twenty-seven consecutive ids.
     */
    public static int abc_action_bar_home_description = 2131951619;

    public static int abc_action_bar_up_description = 2131951620;

    public static int abc_action_menu_overflow_description = 2131951621;

    public static int abc_action_mode_done = 2131951622;

    public static int abc_activity_chooser_view_see_all = 2131951623;

    public static int abc_activitychooserview_choose_application = 2131951624;

    public static int abc_capital_off = 2131951625;

    public static int abc_capital_on = 2131951626;

    public static int abc_menu_alt_shortcut_label = 2131951627;

    public static int abc_menu_ctrl_shortcut_label = 2131951628;

    public static int abc_menu_delete_shortcut_label = 2131951629;

    public static int abc_menu_enter_shortcut_label = 2131951630;

    public static int abc_menu_function_shortcut_label = 2131951631;

    public static int abc_menu_meta_shortcut_label = 2131951632;

    public static int abc_menu_shift_shortcut_label = 2131951633;

    public static int abc_menu_space_shortcut_label = 2131951634;

    public static int abc_menu_sym_shortcut_label = 2131951635;

    public static int abc_prepend_shortcut_label = 2131951636;

    public static int abc_search_hint = 2131951637;

    public static int abc_searchview_description_clear = 2131951638;

    public static int abc_searchview_description_query = 2131951639;

    public static int abc_searchview_description_search = 2131951640;

    public static int abc_searchview_description_submit = 2131951641;

    public static int abc_searchview_description_voice = 2131951642;

    public static int abc_shareactionprovider_share_with = 2131951643;

    public static int abc_shareactionprovider_share_with_application = 2131951644;

    public static int abc_toolbar_collapse_description = 2131951645;

    /**
     * This value and the next stand apart from the consecutive runs. Every value in the class is
     * still distinct, so no two names share an id.
     */
    public static int search_menu_title = 2131952858;

    public static int status_bar_notification_info_overflow = 2131953003;

    public static int call_notification_answer_action = 2131951825;

    public static int call_notification_incoming_text = 2131951829;

    public static int call_notification_ongoing_text = 2131951830;

    public static int call_notification_screening_text = 2131951831;

    /**
     * The only constructor is private, so the class cannot be instantiated and its fields are used
     * through the class name alone.
     */
    private R$string() {
    }
}
