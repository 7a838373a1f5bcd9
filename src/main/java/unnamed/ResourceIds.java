/*
 * Table of named int identifiers, all public static final and read by name from other code. The
 * names are in code-point order, where uppercase letters come before the underscore and a shorter
 * prefix comes first. The values rise with the names, so every value is distinct. Each field
 * except player_view is a compile-time constant that javac copies into the classes that read it.
 */
package unnamed;

public final class ResourceIds {
    /**
     * Because these initializers are constant expressions, a changed number reaches other classes
     * only after they are recompiled; their inlined copies keep the old value until then.
     */
    public static final int action0 = 2131361847;
    public static final int action_container = 2131361855;
    public static final int action_divider = 2131361857;
    public static final int action_image = 2131361858;
    public static final int action_text = 2131361864;
    public static final int actions = 2131361865;
    public static final int always = 2131361873;
    public static final int async = 2131361883;
    public static final int audioTracksGroup = 2131361884;
    public static final int audioTracksTitle = 2131361885;
    /**
     * audioTracksGroup, audioTracksTitle and audio_tracks sit on consecutive values. The ordering
     * puts the camel-case names before the underscore form.
     */
    public static final int audio_tracks = 2131361886;
    public static final int blocking = 2131361900;
    public static final int brightcove_control_bar = 2131361915;
    public static final int cancel_action = 2131361950;
    public static final int caption_block = 2131361952;
    public static final int caption_prefs_frag = 2131361953;
    public static final int captions = 2131361954;
    public static final int captionsGroup = 2131361955;
    public static final int captionsTitle = 2131361956;
    public static final int chronometer = 2131361973;
    public static final int close = 2131362075;
    public static final int close_button_spacer = 2131362078;
    public static final int color_preview = 2131362086;
    public static final int color_swatch = 2131362087;
    public static final int complete_video_view_spacer = 2131362100;
    public static final int current_time = 2131362113;
    public static final int end_padder = 2131362168;
    public static final int end_time = 2131362169;
    /**
     * The 24 exo_ entries from exo_ad_overlay to exo_vr form one unbroken run of values, each one
     * greater than the last.
     */
    public static final int exo_ad_overlay = 2131362192;
    public static final int exo_artwork = 2131362193;
    public static final int exo_buffering = 2131362194;
    public static final int exo_content_frame = 2131362195;
    public static final int exo_controller = 2131362196;
    public static final int exo_controller_placeholder = 2131362197;
    public static final int exo_duration = 2131362198;
    public static final int exo_error_message = 2131362199;
    public static final int exo_ffwd = 2131362200;
    public static final int exo_next = 2131362201;
    public static final int exo_overlay = 2131362202;
    public static final int exo_pause = 2131362203;
    public static final int exo_play = 2131362204;
    public static final int exo_position = 2131362205;
    public static final int exo_prev = 2131362206;
    public static final int exo_progress = 2131362207;
    public static final int exo_progress_placeholder = 2131362208;
    public static final int exo_repeat_toggle = 2131362209;
    public static final int exo_rew = 2131362210;
    public static final int exo_shuffle = 2131362211;
    public static final int exo_shutter = 2131362212;
    public static final int exo_subtitles = 2131362213;
    public static final int exo_track_selection_view = 2131362214;
    public static final int exo_vr = 2131362215;
    public static final int fast_forward = 2131362219;
    public static final int fill = 2131362224;
    public static final int fit = 2131362232;
    public static final int fixed_height = 2131362236;
    public static final int fixed_width = 2131362237;
    public static final int forever = 2131362252;
    public static final int full_screen = 2131362266;
    public static final int icon = 2131362346;
    public static final int icon_group = 2131362347;
    public static final int info = 2131362366;
    public static final int italic = 2131362369;
    public static final int item_touch_helper_previous_elevation = 2131362375;
    /**
     * line1 and line3 take adjacent values, and no line2 entry sits between them.
     */
    public static final int line1 = 2131362618;
    public static final int line3 = 2131362619;
    public static final int live = 2131362631;
    public static final int media_actions = 2131362714;
    public static final int never = 2131362812;
    public static final int none = 2131362823;
    public static final int normal = 2131362824;
    public static final int notification_background = 2131362826;
    public static final int notification_main_column = 2131362847;
    public static final int notification_main_column_container = 2131362848;
    public static final int one_line_spacer = 2131362873;
    public static final int picture_in_picture = 2131362896;
    public static final int play = 2131362898;
    /**
     * The run from playerItemGroup to player_options is consecutive and continues into
     * player_view, whose value is set in the static block.
     */
    public static final int playerItemGroup = 2131362899;
    public static final int playerItemTitle = 2131362900;
    public static final int playerOptions = 2131362901;
    public static final int player_options = 2131362902;
    /**
     * Declared without an initializer and assigned in the static block, so it is not a constant
     * variable. Readers load it at run time instead of inlining it, and unlike the other fields it
     * cannot be a switch case label or an annotation value.
     */
    public static final int player_view;
    public static final int preview = 2131362908;
    public static final int preview_text = 2131362910;
    public static final int preview_viewport = 2131362911;
    public static final int properties_fragment = 2131362922;
    public static final int rewind = 2131362968;
    public static final int right_icon = 2131362975;
    public static final int right_side = 2131362976;
    public static final int seek_bar = 2131363062;
    public static final int spherical_view = 2131363094;
    public static final int status_bar_latest_event_content = 2131363128;
    public static final int summary = 2131363134;
    public static final int surface_view = 2131363136;
    /**
     * The three tag_ entries are consecutive as well.
     */
    public static final int tag_transition_group = 2131363146;
    public static final int tag_unhandled_key_event_manager = 2131363147;
    public static final int tag_unhandled_key_listeners = 2131363148;
    public static final int text = 2131363167;
    public static final int text2 = 2131363168;
    public static final int texture_view = 2131363187;
    /**
     * time, time_separator and title take three consecutive values in name order.
     */
    public static final int time = 2131363191;
    public static final int time_separator = 2131363192;
    public static final int title = 2131363193;
    public static final int two_line_spacer = 2131363517;
    public static final int vr_mode = 2131363577;
    public static final int when_playing = 2131363582;
    public static final int zoom = 2131363594;

    static {
        // The value falls between player_options and preview, so the ascending order holds across
        // the whole table.
        player_view = 2131362903;
    }
}
