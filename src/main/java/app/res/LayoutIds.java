/*
 * Maps names to int constants for layout entries, built the same way as the drawable table: static
 * final compile-time constants that compiled callers hold as copied literals, all distinct and
 * ascending from 2131427328 to 2131427497. This range does not overlap the drawable or string
 * tables, so a value taken from one table never equals a value from another.
 */
package app.res;

/**
 * Like the drawable table, it has only static fields and an implicit public no-argument
 * constructor.
 */
public final class LayoutIds {

    /**
     * The first 28 fields, through abc_tooltip, are consecutive: 2131427328 plus 27 gives
     * 2131427355.
     */
    public static final int abc_action_bar_title_item = 2131427328;
    public static final int abc_action_bar_up_container = 2131427329;
    public static final int abc_action_menu_item_layout = 2131427330;
    public static final int abc_action_menu_layout = 2131427331;
    public static final int abc_action_mode_bar = 2131427332;
    public static final int abc_action_mode_close_item_material = 2131427333;
    public static final int abc_activity_chooser_view = 2131427334;
    public static final int abc_activity_chooser_view_list_item = 2131427335;
    public static final int abc_alert_dialog_button_bar_material = 2131427336;
    public static final int abc_alert_dialog_material = 2131427337;
    public static final int abc_alert_dialog_title_material = 2131427338;
    public static final int abc_cascading_menu_item_layout = 2131427339;
    public static final int abc_dialog_title_material = 2131427340;
    public static final int abc_expanded_menu_layout = 2131427341;
    public static final int abc_list_menu_item_checkbox = 2131427342;
    public static final int abc_list_menu_item_icon = 2131427343;
    public static final int abc_list_menu_item_layout = 2131427344;
    public static final int abc_list_menu_item_radio = 2131427345;
    public static final int abc_popup_menu_header_item_layout = 2131427346;
    public static final int abc_popup_menu_item_layout = 2131427347;
    public static final int abc_screen_content_include = 2131427348;
    public static final int abc_screen_simple = 2131427349;
    public static final int abc_screen_simple_overlay_action_mode = 2131427350;
    public static final int abc_screen_toolbar = 2131427351;
    public static final int abc_search_dropdown_item_icons_2line = 2131427352;
    public static final int abc_search_view = 2131427353;
    public static final int abc_select_dialog_material = 2131427354;
    public static final int abc_tooltip = 2131427355;
    /**
     * Jumps from 2131427355 to 2131427373. After this the values rise with uneven gaps, for
     * example 2131427480 to 2131427487 between the tombstone and custom_big entries, so
     * neighbouring names need not differ by one.
     */
    public static final int custom_dialog = 2131427373;
    public static final int notification_action = 2131427479;
    public static final int notification_action_tombstone = 2131427480;
    public static final int notification_template_custom_big = 2131427487;
    public static final int notification_template_icon_group = 2131427488;
    public static final int notification_template_part_chronometer = 2131427492;
    public static final int notification_template_part_time = 2131427493;
    /**
     * The last four fields, 2131427494 through 2131427497, are consecutive again.
     */
    public static final int select_dialog_item_material = 2131427494;
    public static final int select_dialog_multichoice_material = 2131427495;
    public static final int select_dialog_singlechoice_material = 2131427496;
    public static final int support_simple_spinner_dropdown_item = 2131427497;
}
