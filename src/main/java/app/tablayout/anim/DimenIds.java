/*
 * Gathers dimension resource ids as int constants under their resource names, grouped by prefix:
 * abc_, compat_, design_tab_, the alpha groups, notification_ and tooltip_. The class holds no
 * logic; a caller passes one of these ints to a resource lookup and gets whatever resource that
 * int identifies. Most fields are compile-time constants. Two design_tab fields are instead
 * assigned in the static block at the end, which changes how callers read them.
 */
package app.tablayout.anim;

public final class DimenIds {
    /**
     * Fields with a literal initializer like this one are compile-time constants, so javac copies
     * the number into every class that reads them. Changing a value here has no effect on already
     * compiled callers until they are rebuilt. Within each run the values rise by one in
     * declaration order, so names and numbers must be edited together.
     */
    public static final int abc_action_bar_content_inset_material = 2131099650;
    public static final int abc_action_bar_content_inset_with_nav = 2131099651;
    public static final int abc_action_bar_default_height_material = 2131099652;
    public static final int abc_action_bar_default_padding_end_material = 2131099653;
    public static final int abc_action_bar_default_padding_start_material = 2131099654;
    public static final int abc_action_bar_elevation_material = 2131099655;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131099656;
    public static final int abc_action_bar_overflow_padding_end_material = 2131099657;
    public static final int abc_action_bar_overflow_padding_start_material = 2131099658;
    public static final int abc_action_bar_stacked_max_height = 2131099659;
    public static final int abc_action_bar_stacked_tab_max_width = 2131099660;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099661;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131099662;
    public static final int abc_action_button_min_height_material = 2131099663;
    public static final int abc_action_button_min_width_material = 2131099664;
    public static final int abc_action_button_min_width_overflow_material = 2131099665;
    public static final int abc_alert_dialog_button_bar_height = 2131099666;
    public static final int abc_alert_dialog_button_dimen = 2131099667;
    public static final int abc_button_inset_horizontal_material = 2131099668;
    public static final int abc_button_inset_vertical_material = 2131099669;
    public static final int abc_button_padding_horizontal_material = 2131099670;
    public static final int abc_button_padding_vertical_material = 2131099671;
    public static final int abc_cascading_menus_min_smallest_width = 2131099672;
    public static final int abc_config_prefDialogWidth = 2131099673;
    public static final int abc_control_corner_material = 2131099674;
    public static final int abc_control_inset_material = 2131099675;
    public static final int abc_control_padding_material = 2131099676;
    public static final int abc_dialog_corner_radius_material = 2131099677;
    public static final int abc_dialog_fixed_height_major = 2131099678;
    public static final int abc_dialog_fixed_height_minor = 2131099679;
    public static final int abc_dialog_fixed_width_major = 2131099680;
    public static final int abc_dialog_fixed_width_minor = 2131099681;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099682;
    public static final int abc_dialog_list_padding_top_no_title = 2131099683;
    public static final int abc_dialog_min_width_major = 2131099684;
    public static final int abc_dialog_min_width_minor = 2131099685;
    public static final int abc_dialog_padding_material = 2131099686;
    public static final int abc_dialog_padding_top_material = 2131099687;
    public static final int abc_dialog_title_divider_material = 2131099688;
    public static final int abc_disabled_alpha_material_dark = 2131099689;
    public static final int abc_disabled_alpha_material_light = 2131099690;
    public static final int abc_dropdownitem_icon_width = 2131099691;
    public static final int abc_dropdownitem_text_padding_left = 2131099692;
    public static final int abc_dropdownitem_text_padding_right = 2131099693;
    public static final int abc_edit_text_inset_bottom_material = 2131099694;
    public static final int abc_edit_text_inset_horizontal_material = 2131099695;
    public static final int abc_edit_text_inset_top_material = 2131099696;
    public static final int abc_floating_window_z = 2131099697;
    public static final int abc_list_item_height_large_material = 2131099698;
    public static final int abc_list_item_height_material = 2131099699;
    public static final int abc_list_item_height_small_material = 2131099700;
    public static final int abc_list_item_padding_horizontal_material = 2131099701;
    public static final int abc_panel_menu_list_width = 2131099702;
    public static final int abc_progress_bar_height_material = 2131099703;
    public static final int abc_search_view_preferred_height = 2131099704;
    public static final int abc_search_view_preferred_width = 2131099705;
    public static final int abc_seekbar_track_background_height_material = 2131099706;
    public static final int abc_seekbar_track_progress_height_material = 2131099707;
    public static final int abc_select_dialog_padding_start_material = 2131099708;
    public static final int abc_switch_padding = 2131099709;
    public static final int abc_text_size_body_1_material = 2131099710;
    public static final int abc_text_size_body_2_material = 2131099711;
    public static final int abc_text_size_button_material = 2131099712;
    public static final int abc_text_size_caption_material = 2131099713;
    public static final int abc_text_size_display_1_material = 2131099714;
    public static final int abc_text_size_display_2_material = 2131099715;
    public static final int abc_text_size_display_3_material = 2131099716;
    public static final int abc_text_size_display_4_material = 2131099717;
    public static final int abc_text_size_headline_material = 2131099718;
    public static final int abc_text_size_large_material = 2131099719;
    public static final int abc_text_size_medium_material = 2131099720;
    public static final int abc_text_size_menu_header_material = 2131099721;
    public static final int abc_text_size_menu_material = 2131099722;
    public static final int abc_text_size_small_material = 2131099723;
    public static final int abc_text_size_subhead_material = 2131099724;
    public static final int abc_text_size_subtitle_material_toolbar = 2131099725;
    public static final int abc_text_size_title_material = 2131099726;
    public static final int abc_text_size_title_material_toolbar = 2131099727;
    /**
     * The numbering jumps here from 2131099727 to 2131099736. The ids do not form one contiguous
     * range, so no id can be derived by adding an offset to another.
     */
    public static final int compat_button_inset_horizontal_material = 2131099736;
    public static final int compat_button_inset_vertical_material = 2131099737;
    public static final int compat_button_padding_horizontal_material = 2131099738;
    public static final int compat_button_padding_vertical_material = 2131099739;
    public static final int compat_control_corner_material = 2131099740;
    public static final int compat_notification_large_icon_max_height = 2131099741;
    public static final int compat_notification_large_icon_max_width = 2131099742;
    /**
     * Another jump precedes this group, from 2131099742 to 2131099783. The four design_tab fields
     * then take the consecutive values 2131099783 through 2131099786, and two of them are set in
     * the static block.
     */
    public static final int design_tab_max_width = 2131099783;
    /**
     * Declared without an initializer, this blank final must be assigned exactly once in the
     * static block; the compiler rejects the class if that assignment is removed or repeated. It
     * is not a constant expression, so readers load it from this class at run time, and it cannot
     * appear as a switch case label.
     */
    public static final int design_tab_scrollable_min_width;
    public static final int design_tab_text_size = 2131099785;
    /**
     * Same blank-final rule as design_tab_scrollable_min_width: its value, 2131099786, comes from
     * the static block, so callers read it at run time rather than having it inlined.
     */
    public static final int design_tab_text_size_2line;
    public static final int disabled_alpha_material_dark = 2131099788;
    public static final int disabled_alpha_material_light = 2131099789;
    /**
     * The alpha groups are split by a gap from 2131099789 to 2131099804, so the highlight and hint
     * values form a separate consecutive run.
     */
    public static final int highlight_alpha_material_colored = 2131099804;
    public static final int highlight_alpha_material_dark = 2131099805;
    public static final int highlight_alpha_material_light = 2131099806;
    public static final int hint_alpha_material_dark = 2131099807;
    public static final int hint_alpha_material_light = 2131099808;
    public static final int hint_pressed_alpha_material_dark = 2131099809;
    public static final int hint_pressed_alpha_material_light = 2131099810;
    /**
     * The notification ids run consecutively from 2131099869 to 2131099883, fifteen values, after
     * a gap from 2131099810.
     */
    public static final int notification_action_icon_size = 2131099869;
    public static final int notification_action_text_size = 2131099870;
    public static final int notification_big_circle_margin = 2131099871;
    public static final int notification_content_margin_start = 2131099872;
    public static final int notification_large_icon_height = 2131099873;
    public static final int notification_large_icon_width = 2131099874;
    public static final int notification_main_column_padding_top = 2131099875;
    public static final int notification_media_narrow_margin = 2131099876;
    public static final int notification_right_icon_size = 2131099877;
    public static final int notification_right_side_padding_top = 2131099878;
    public static final int notification_small_icon_background_padding = 2131099879;
    public static final int notification_small_icon_size_as_large = 2131099880;
    public static final int notification_subtext_size = 2131099881;
    public static final int notification_top_pad = 2131099882;
    public static final int notification_top_pad_large_text = 2131099883;
    /**
     * The tooltip ids continue from 2131099907 to 2131099914, eight consecutive values, after a
     * gap from 2131099883.
     */
    public static final int tooltip_corner_radius = 2131099907;
    public static final int tooltip_horizontal_padding = 2131099908;
    public static final int tooltip_margin = 2131099909;
    public static final int tooltip_precise_anchor_extra_offset = 2131099910;
    public static final int tooltip_precise_anchor_threshold = 2131099911;
    public static final int tooltip_vertical_padding = 2131099912;
    public static final int tooltip_y_offset_non_touch = 2131099913;
    public static final int tooltip_y_offset_touch = 2131099914;

    static {
        // Runs once, when the class is initialized on the first read of either blank final field.
        // Reading only the literal-initialized fields does not trigger it, since their values are
        // already inlined into the caller.
        design_tab_scrollable_min_width = 2131099784;
        design_tab_text_size_2line = 2131099786;
    }
}
