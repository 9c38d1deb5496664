/*
 * Maps each drawable resource name to the integer ID that Android resource APIs, such as
 * Resources.getDrawable or the view setters that take a resource ID, expect. Every member is a
 * public static final int, so the class holds only compile-time constants and no behaviour or
 * mutable state. Callers pass these numbers to the framework, which resolves each one to the
 * matching drawable at run time for the current configuration. The IDs rise in the same order as
 * the names, and all of them share the same high bits, 0x7f07.
 */
package com.live.wallpaper.glitter.wallpaper.libads;

/**
 * With the class final and every member a static constant, it works only as a namespace of values.
 * Each field is a constant variable, so the compiler copies its value into every class that reads
 * it. If an ID here changes, each class that uses it must be rebuilt, or it keeps the old number.
 */
public final class R$drawable {
  /**
   * Android resource IDs pack the package, the resource type and the entry into one int. Every
   * constant here begins with 0x7f07, so only the low 16 bits tell one drawable from another.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070008;
  public static final int abc_action_bar_item_background_material = 0x7f070009;
  public static final int abc_btn_borderless_material = 0x7f07000a;
  public static final int abc_btn_check_material = 0x7f07000b;
  public static final int abc_btn_check_material_anim = 0x7f07000c;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000d;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000e;
  public static final int abc_btn_colored_material = 0x7f07000f;
  public static final int abc_btn_default_mtrl_shape = 0x7f070010;
  public static final int abc_btn_radio_material = 0x7f070011;
  public static final int abc_btn_radio_material_anim = 0x7f070012;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;
  /**
   * Neighbouring entries such as these two switch frames (0x7f070015 and 0x7f070016) differ by
   * one. Even so, always refer to each frame by its name rather than adding 1 to another ID,
   * because the numbering has gaps further down the table.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;
  public static final int abc_cab_background_internal_bg = 0x7f070017;
  public static final int abc_cab_background_top_material = 0x7f070018;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070019;
  public static final int abc_control_background_material = 0x7f07001a;
  public static final int abc_dialog_material_background = 0x7f07001b;
  public static final int abc_edit_text_material = 0x7f07001c;
  /**
   * Because each field is a compile-time constant, these names can serve as case labels in a
   * switch over a resource ID. Two labels with the same value would not compile, and no two fields
   * in this class share a value.
   */
  public static final int abc_ic_ab_back_material = 0x7f07001d;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001e;
  public static final int abc_ic_clear_material = 0x7f07001f;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070020;
  public static final int abc_ic_go_search_api_material = 0x7f070021;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070022;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070023;
  public static final int abc_ic_menu_overflow_material = 0x7f070024;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070025;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070026;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070027;
  public static final int abc_ic_search_api_material = 0x7f070028;
  public static final int abc_ic_voice_search_api_material = 0x7f070029;
  public static final int abc_item_background_holo_dark = 0x7f07002a;
  public static final int abc_item_background_holo_light = 0x7f07002b;
  public static final int abc_list_divider_material = 0x7f07002c;
  public static final int abc_list_divider_mtrl_alpha = 0x7f07002d;
  public static final int abc_list_focused_holo = 0x7f07002e;
  public static final int abc_list_longpressed_holo = 0x7f07002f;
  public static final int abc_list_pressed_holo_dark = 0x7f070030;
  public static final int abc_list_pressed_holo_light = 0x7f070031;
  /**
   * These long-named list selectors take 0x7f070032 and 0x7f070033, directly after the pressed
   * variants at 0x7f070030 and 0x7f070031. This shows that the numbering follows alphabetical
   * order of the full names.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070032;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070033;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070034;
  public static final int abc_list_selector_disabled_holo_light = 0x7f070035;
  public static final int abc_list_selector_holo_dark = 0x7f070036;
  public static final int abc_list_selector_holo_light = 0x7f070037;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070038;
  public static final int abc_popup_background_mtrl_mult = 0x7f070039;
  public static final int abc_ratingbar_indicator_material = 0x7f07003a;
  public static final int abc_ratingbar_material = 0x7f07003b;
  public static final int abc_ratingbar_small_material = 0x7f07003c;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003d;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003e;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003f;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070040;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070041;
  public static final int abc_seekbar_thumb_material = 0x7f070042;
  public static final int abc_seekbar_tick_mark_material = 0x7f070043;
  public static final int abc_seekbar_track_material = 0x7f070044;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070045;
  public static final int abc_spinner_textfield_background_material = 0x7f070046;
  /**
   * The two star drawables are separate resources with adjacent IDs, 0x7f070047 and 0x7f070048. A
   * full star and a half star are therefore chosen by passing different constants, not by any
   * offset.
   */
  public static final int abc_star_black_48dp = 0x7f070047;
  public static final int abc_star_half_black_48dp = 0x7f070048;
  public static final int abc_switch_thumb_material = 0x7f070049;
  public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;
  public static final int abc_tab_indicator_material = 0x7f07004b;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;
  public static final int abc_text_cursor_material = 0x7f07004d;
  public static final int abc_text_select_handle_left_mtrl = 0x7f07004e;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f07004f;
  public static final int abc_text_select_handle_right_mtrl = 0x7f070050;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070051;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070052;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070053;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070054;
  public static final int abc_textfield_search_material = 0x7f070055;
  public static final int abc_vector_test = 0x7f070056;
  /**
   * The first name outside the abc group takes 0x7f070057, one past abc_vector_test at 0x7f070056.
   * The ordering therefore runs across the whole name, not within each prefix group.
   */
  public static final int ad_download_light = 0x7f070057;
  public static final int adaptive_icon = 0x7f070058;
  public static final int adaptive_icon_background = 0x7f070059;
  public static final int adaptive_icon_foreground = 0x7f07005a;
  public static final int admob_close_button_black_circle_white_cross = 0x7f07005b;
  public static final int admob_close_button_white_circle_black_cross = 0x7f07005c;
  /**
   * The two password-toggle animations take 0x7f07005d and 0x7f07005e, and the next field starts
   * at 0x7f070060. No constant here holds 0x7f07005f, so arithmetic on a neighbouring ID can
   * produce a value this class does not name.
   */
  public static final int avd_hide_password = 0x7f07005d;
  public static final int avd_show_password = 0x7f07005e;
  public static final int btn_checkbox_checked_mtrl = 0x7f070060;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070061;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f070062;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070063;
  public static final int btn_radio_off_mtrl = 0x7f070064;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070065;
  public static final int btn_radio_on_mtrl = 0x7f070066;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070067;
  /**
   * This group starts at 0x7f07006b, four above btn_radio_on_to_off_mtrl_animation at 0x7f070067.
   * Callers must never derive an ID from a field's position in the list.
   */
  public static final int common_full_open_on_phone = 0x7f07006b;
  public static final int common_google_signin_btn_icon_dark = 0x7f07006c;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f07006d;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f07006e;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f07006f;
  public static final int common_google_signin_btn_icon_disabled = 0x7f070070;
  public static final int common_google_signin_btn_icon_light = 0x7f070071;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f070072;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f070073;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070074;
  public static final int common_google_signin_btn_text_dark = 0x7f070075;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f070076;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f070077;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f070078;
  public static final int common_google_signin_btn_text_disabled = 0x7f070079;
  public static final int common_google_signin_btn_text_light = 0x7f07007a;
  public static final int common_google_signin_btn_text_light_focused = 0x7f07007b;
  public static final int common_google_signin_btn_text_light_normal = 0x7f07007c;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f07007d;
  /**
   * Every value in the class is non-zero, so reading a field never gives 0, which Android does not
   * accept as a resource ID.
   */
  public static final int design_fab_background = 0x7f070080;
  public static final int design_ic_visibility = 0x7f070081;
  public static final int design_ic_visibility_off = 0x7f070082;
  public static final int design_password_eye = 0x7f070083;
  public static final int design_snackbar_background = 0x7f070084;
  /**
   * Although they sit on adjacent lines, dialog_loading and drawable_dialog_radius_bg take
   * 0x7f070085 and 0x7f07008d, eight apart.
   */
  public static final int dialog_loading = 0x7f070085;
  public static final int drawable_dialog_radius_bg = 0x7f07008d;
  /**
   * The names gcm_icon and gcm_icon2 take 0x7f070099 and 0x7f07009a. The name with the trailing 2
   * sorts after the bare name, and its ID is correspondingly higher.
   */
  public static final int gcm_icon = 0x7f070099;
  public static final int gcm_icon2 = 0x7f07009a;
  /**
   * The three gnt shape drawables take the consecutive IDs 0x7f0700a4 to 0x7f0700a6. The googleg
   * entries that follow continue that sequence at 0x7f0700a7 and 0x7f0700a8.
   */
  public static final int gnt_btn_bg = 0x7f0700a4;
  public static final int gnt_outline_shape = 0x7f0700a5;
  public static final int gnt_rounded_corners_shape = 0x7f0700a6;
  public static final int googleg_disabled_color_18 = 0x7f0700a7;
  public static final int googleg_standard_color_18 = 0x7f0700a8;
  /**
   * In the ic_ run, 0x7f0700ab is followed by 0x7f0700ad. Consecutive lines in this class do not
   * guarantee consecutive IDs.
   */
  public static final int ic_clock_black_24dp = 0x7f0700aa;
  public static final int ic_keyboard_black_24dp = 0x7f0700ab;
  public static final int ic_mtrl_checked_circle = 0x7f0700ad;
  public static final int ic_mtrl_chip_checked_black = 0x7f0700ae;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0700af;
  public static final int ic_mtrl_chip_close_circle = 0x7f0700b0;
  /**
   * The step from 0x7f0700bd to icon_with_gradient at 0x7f0700e7 is the widest in the class, which
   * is another reason to keep IDs opaque.
   */
  public static final int icon_dialog_cancel2 = 0x7f0700bd;
  public static final int icon_with_gradient = 0x7f0700e7;
  public static final int img_ad_close = 0x7f0700e8;
  public static final int loading_bg = 0x7f0700ee;
  /**
   * The material_ entries run from 0x7f0700f0 to 0x7f0700f9 without a break, ten constants for ten
   * names.
   */
  public static final int material_cursor_drawable = 0x7f0700f0;
  public static final int material_ic_calendar_black_24dp = 0x7f0700f1;
  public static final int material_ic_clear_black_24dp = 0x7f0700f2;
  public static final int material_ic_edit_black_24dp = 0x7f0700f3;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700f4;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0700f5;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0700f6;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700f7;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0700f8;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0700f9;
  /**
   * The mtrl_ entries continue from 0x7f0700fb to 0x7f070104 in name order. A drawable added
   * between two of them would shift every later ID, and constant copies compiled into other
   * classes would then no longer match.
   */
  public static final int mtrl_dialog_background = 0x7f0700fb;
  public static final int mtrl_dropdown_arrow = 0x7f0700fc;
  public static final int mtrl_ic_arrow_drop_down = 0x7f0700fd;
  public static final int mtrl_ic_arrow_drop_up = 0x7f0700fe;
  public static final int mtrl_ic_cancel = 0x7f0700ff;
  public static final int mtrl_ic_error = 0x7f070100;
  public static final int mtrl_navigation_bar_item_background = 0x7f070101;
  public static final int mtrl_popupmenu_background = 0x7f070102;
  public static final int mtrl_popupmenu_background_dark = 0x7f070103;
  public static final int mtrl_tabs_default_indicator = 0x7f070104;
  public static final int navigation_empty_icon = 0x7f070106;
  /**
   * From this line the notification drawables take eleven consecutive IDs, 0x7f070107 through
   * 0x7f070111, one per line down to notification_tile_bg.
   */
  public static final int notification_action_background = 0x7f070107;
  public static final int notification_bg = 0x7f070108;
  public static final int notification_bg_low = 0x7f070109;
  public static final int notification_bg_low_normal = 0x7f07010a;
  public static final int notification_bg_low_pressed = 0x7f07010b;
  public static final int notification_bg_normal = 0x7f07010c;
  public static final int notification_bg_normal_pressed = 0x7f07010d;
  public static final int notification_icon_background = 0x7f07010e;
  public static final int notification_template_icon_bg = 0x7f07010f;
  public static final int notification_template_icon_low_bg = 0x7f070110;
  public static final int notification_tile_bg = 0x7f070111;
  public static final int notify_panel_notification_icon_bg = 0x7f070112;
  /**
   * The two test entries, 0x7f07012e and 0x7f07012f, are ordinary constants like the others and
   * can be passed to the same resource APIs.
   */
  public static final int test_custom_background = 0x7f07012e;
  public static final int test_level_drawable = 0x7f07012f;
  /**
   * The tooltip frames hold the two highest values in the class, 0x7f070130 and 0x7f070131, which
   * matches their place as the last names in sort order.
   */
  public static final int tooltip_frame_dark = 0x7f070130;
  public static final int tooltip_frame_light = 0x7f070131;

  /**
   * The private constructor stops other code from creating an instance, so the class can only be
   * used by reading its static fields.
   */
  private R$drawable() {
  }
}
