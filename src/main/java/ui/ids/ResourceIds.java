/*
 * Holds named int constants in one final class, all public static final. The declared values
 * ascend in declaration order, with gaps where numbers are skipped. Six fields get their values in
 * a static block instead of at declaration.
 */
package ui.ids;

public final class ResourceIds {
    /**
     * A static final int initialized with a literal is a compile-time constant. Classes that read
     * it get the value copied in when they are compiled, so changing a value here means
     * recompiling every class that uses it.
     */
    public static final int action_bar = 2131230760;
    public static final int action_bar_activity_content = 2131230761;
    public static final int action_bar_container = 2131230762;
    public static final int action_bar_root = 2131230763;
    public static final int action_bar_spinner = 2131230764;
    public static final int action_bar_subtitle = 2131230765;
    public static final int action_bar_title = 2131230766;
    public static final int action_container = 2131230767;
    public static final int action_context_bar = 2131230768;
    public static final int action_divider = 2131230769;
    /**
     * Values are not contiguous. This one skips a number after action_divider, so neighbouring
     * values can't be computed from each other.
     */
    public static final int action_image = 2131230771;
    public static final int action_menu_divider = 2131230772;
    public static final int action_menu_presenter = 2131230773;
    public static final int action_mode_bar = 2131230774;
    public static final int action_mode_bar_stub = 2131230775;
    public static final int action_mode_close_button = 2131230776;
    public static final int action_text = 2131230785;
    public static final int actions = 2131230787;
    public static final int activity_chooser_view_content = 2131230788;
    public static final int add = 2131230791;
    public static final int alertTitle = 2131230792;
    public static final int async = 2131230795;
    public static final int auto = 2131230796;
    public static final int blocking = 2131230800;
    public static final int bottom = 2131230802;
    public static final int buttonPanel = 2131230820;
    public static final int center = 2131230821;
    public static final int checkbox = 2131230825;
    public static final int chronometer = 2131230827;
    public static final int container = 2131230832;
    public static final int content = 2131230833;
    public static final int contentPanel = 2131230834;
    public static final int coordinator = 2131230835;
    public static final int custom = 2131230837;
    public static final int customPanel = 2131230838;
    public static final int decor_content_parent = 2131230839;
    public static final int default_activity_button = 2131230840;
    public static final int design_bottom_sheet = 2131230841;
    public static final int design_menu_item_action_area = 2131230842;
    /**
     * A blank final has no initializer. Java requires it to be assigned exactly once in the static
     * block below, or the class does not compile. It is not a compile-time constant, so it can't
     * be a switch case label.
     */
    public static final int design_menu_item_action_area_stub;
    public static final int design_menu_item_text;
    public static final int design_navigation_view = 2131230845;
    public static final int edit_query = 2131230852;
    public static final int end = 2131230854;
    public static final int expand_activities_button = 2131230858;
    public static final int expanded_menu = 2131230860;
    public static final int fill = 2131230867;
    public static final int filled = 2131230870;
    public static final int fixed = 2131230871;
    public static final int forever = 2131230874;
    public static final int ghost_view = 2131230876;
    public static final int group_divider = 2131230879;
    public static final int home = 2131230883;
    public static final int icon = 2131230887;
    public static final int icon_group = 2131230888;
    public static final int image = 2131230890;
    public static final int info = 2131230893;
    public static final int italic = 2131230895;
    public static final int item_touch_helper_previous_elevation = 2131230897;
    public static final int labeled = 2131230898;
    public static final int largeLabel = 2131230899;
    public static final int left = 2131230901;
    public static final int line1 = 2131230904;
    public static final int line3 = 2131230905;
    public static final int listMode = 2131230906;
    public static final int list_item = 2131230907;
    public static final int masked = 2131230913;
    public static final int message = 2131230914;
    public static final int mini = 2131230916;
    /**
     * These two are blank finals like the ones above. Their values fit the ascending order between
     * mini and multiply.
     */
    public static final int mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag;
    public static final int multiply = 2131230919;
    public static final int navigation_header_container = 2131230922;
    public static final int none = 2131230926;
    public static final int normal = 2131230927;
    public static final int notification_background = 2131230928;
    public static final int notification_main_column = 2131230929;
    public static final int notification_main_column_container = 2131230930;
    public static final int outline = 2131230936;
    public static final int parallax = 2131230938;
    public static final int parentPanel = 2131230940;
    public static final int parent_matrix = 2131230941;
    public static final int pin = 2131230944;
    public static final int progress_circular = 2131230949;
    public static final int progress_horizontal = 2131230950;
    public static final int radio = 2131230952;
    public static final int right = 2131230957;
    public static final int right_icon = 2131230958;
    public static final int right_side = 2131230960;
    public static final int save_image_matrix = 2131230962;
    public static final int save_non_transition_alpha = 2131230963;
    public static final int save_scale_type = 2131230964;
    public static final int screen = 2131230965;
    public static final int scrollIndicatorDown = 2131230968;
    public static final int scrollIndicatorUp = 2131230969;
    public static final int scrollView = 2131230970;
    public static final int scrollable = 2131230972;
    public static final int search_badge = 2131230973;
    public static final int search_bar = 2131230974;
    public static final int search_button = 2131230975;
    public static final int search_close_btn = 2131230976;
    public static final int search_edit_frame = 2131230977;
    public static final int search_go_btn = 2131230978;
    public static final int search_mag_icon = 2131230979;
    public static final int search_plate = 2131230980;
    public static final int search_src_text = 2131230981;
    public static final int search_voice_btn = 2131230982;
    public static final int select_dialog_listview = 2131230984;
    public static final int selected = 2131230985;
    public static final int shortcut = 2131230987;
    public static final int smallLabel = 2131230994;
    /**
     * These are also blank finals, assigned in the static block. Reading them triggers class
     * initialization and returns the value set there at run time.
     */
    public static final int snackbar_action;
    public static final int snackbar_text;
    public static final int spacer = 2131230999;
    public static final int split_action_bar = 2131231000;
    public static final int src_atop = 2131231003;
    public static final int src_in = 2131231004;
    public static final int src_over = 2131231005;
    public static final int start = 2131231007;
    public static final int stretch = 2131231008;
    public static final int submenuarrow = 2131231009;
    public static final int submit_area = 2131231010;
    public static final int tabMode = 2131231014;
    public static final int tag_transition_group = 2131231020;
    public static final int tag_unhandled_key_event_manager = 2131231021;
    public static final int tag_unhandled_key_listeners = 2131231022;
    public static final int text = 2131231023;
    public static final int text2 = 2131231024;
    public static final int textSpacerNoButtons = 2131231025;
    public static final int textSpacerNoTitle = 2131231026;

    /**
     * The ascending order continues after the blank line. This entry skips one value after
     * textSpacerNoTitle.
     */
    public static final int text_input_password_toggle = 2131231028;
    public static final int textinput_counter = 2131231030;
    public static final int textinput_error = 2131231031;
    public static final int textinput_helper_text = 2131231032;
    public static final int time = 2131231034;
    public static final int title = 2131231035;
    public static final int titleDividerNoCustom = 2131231036;
    public static final int title_template = 2131231037;
    public static final int top = 2131231038;
    public static final int topPanel = 2131231039;
    public static final int touch_outside = 2131231040;
    public static final int transition_current_scene = 2131231041;
    public static final int transition_layout_save = 2131231042;
    public static final int transition_position = 2131231043;
    public static final int transition_scene_layoutid_cache = 2131231044;
    public static final int transition_transform = 2131231045;
    public static final int uniform = 2131231050;
    public static final int unlabeled = 2131231051;
    public static final int up = 2131231052;
    public static final int view_offset_helper = 2131231059;
    public static final int visible = 2131231060;
    public static final int wrap_content = 2131231064;

    static {
        // Assigned in declaration order. Each value still fits the ascending sequence, for example
        // the value here falls between design_menu_item_action_area and design_navigation_view.
        design_menu_item_action_area_stub = 2131230843;
        design_menu_item_text = 2131230844;
        mtrl_child_content_container = 2131230917;
        mtrl_internal_children_alpha_tag = 2131230918;
        snackbar_action = 2131230995;
        snackbar_text = 2131230996;
    }
}
