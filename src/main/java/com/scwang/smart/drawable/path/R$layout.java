/*
 * Maps each layout name to a distinct integer id through public static int fields, and has no
 * methods, so callers only read a field by name. The class is final and its only constructor is
 * private, so it is never subclassed or instantiated and every value is reached through the class
 * itself.
 */
package com.scwang.smart.drawable.path;

public final class R$layout {

    /**
     * These fields are static but not final, so the compiler does not inline their values into
     * code that reads them. Each read sees whatever the field holds at run time, and an assignment
     * anywhere changes it for every reader.
     */
    public static int custom_dialog = 2131558518;

    public static int ime_base_split_test_activity = 2131558624;

    public static int ime_secondary_split_test_activity = 2131558625;

    /**
     * From here through abc_tooltip the values rise by exactly one per declaration, from
     * 2131558419 to 2131558446, which is twenty-eight ids for twenty-eight names. Adding a name
     * inside this run without renumbering the rest would give it the same value as a neighbour.
     */
    public static int abc_action_bar_title_item = 2131558419;

    public static int abc_action_bar_up_container = 2131558420;

    public static int abc_action_menu_item_layout = 2131558421;

    public static int abc_action_menu_layout = 2131558422;

    public static int abc_action_mode_bar = 2131558423;

    public static int abc_action_mode_close_item_material = 2131558424;

    public static int abc_activity_chooser_view = 2131558425;

    public static int abc_activity_chooser_view_list_item = 2131558426;

    public static int abc_alert_dialog_button_bar_material = 2131558427;

    public static int abc_alert_dialog_material = 2131558428;

    public static int abc_alert_dialog_title_material = 2131558429;

    public static int abc_cascading_menu_item_layout = 2131558430;

    public static int abc_dialog_title_material = 2131558431;

    public static int abc_expanded_menu_layout = 2131558432;

    public static int abc_list_menu_item_checkbox = 2131558433;

    public static int abc_list_menu_item_icon = 2131558434;

    public static int abc_list_menu_item_layout = 2131558435;

    public static int abc_list_menu_item_radio = 2131558436;

    public static int abc_popup_menu_header_item_layout = 2131558437;

    public static int abc_popup_menu_item_layout = 2131558438;

    public static int abc_screen_content_include = 2131558439;

    public static int abc_screen_simple = 2131558440;

    public static int abc_screen_simple_overlay_action_mode = 2131558441;

    public static int abc_screen_toolbar = 2131558442;

    public static int abc_search_dropdown_item_icons_2line = 2131558443;

    public static int abc_search_view = 2131558444;

    public static int abc_select_dialog_material = 2131558445;

    public static int abc_tooltip = 2131558446;

    /**
     * Past this point the ids have gaps: 2131558793 is followed by 2131558800, and 2131558801 by
     * 2131558805. Never work out a value from its neighbour's; read the field itself.
     */
    public static int notification_action = 2131558792;

    public static int notification_action_tombstone = 2131558793;

    public static int notification_template_custom_big = 2131558800;

    public static int notification_template_icon_group = 2131558801;

    public static int notification_template_part_chronometer = 2131558805;

    public static int notification_template_part_time = 2131558806;

    public static int select_dialog_item_material = 2131558848;

    public static int select_dialog_multichoice_material = 2131558849;

    public static int select_dialog_singlechoice_material = 2131558850;

    public static int support_simple_spinner_dropdown_item = 2131558854;

    /**
     * Nothing can create an instance, because this constructor is private and is the only one, so
     * the class serves purely as a holder of the static fields above.
     */
    private R$layout() {
    }
}
