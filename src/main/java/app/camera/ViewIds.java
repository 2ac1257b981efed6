/*
 * Gives each view id of the camera module's layouts a second name in this class, and its bindings
 * use these names. Every field copies the R.id constant of the same name, so the values always
 * match the generated resource class.
 */
package app.camera;

/**
 * The view ids of the camera module's layouts, under the names its bindings use.
 */
public final class ViewIds {
    /**
     * Each field names its R.id source directly, so renaming or removing an id in a layout makes
     * this class fail to compile until the matching field is changed too.
     */
    public static final int iv_back = R.id.iv_back;
    public static final int iv_blur = R.id.iv_blur;
    public static final int iv_camera_img = R.id.iv_camera_img;
    public static final int iv_create_img = R.id.iv_create_img;
    public static final int iv_fenvolor_no_data = R.id.iv_fenvolor_no_data;
    public static final int iv_filter = R.id.iv_filter;
    public static final int iv_main_song = R.id.iv_main_song;
    public static final int iv_scope = R.id.iv_scope;
    public static final int iv_set = R.id.iv_set;
    public static final int ll_main = R.id.ll_main;
    public static final int ll_mine = R.id.ll_mine;
    public static final int main_bottom_tab = R.id.main_bottom_tab;
    public static final int main_line = R.id.main_line;
    public static final int main_view_pager2 = R.id.main_view_pager2;
    public static final int mine_line = R.id.mine_line;
    public static final int mine_product = R.id.mine_product;
    /**
     * The fields are kept in alphabetical order of their names. Keeping that order when adding an
     * id makes a missing or duplicated entry easy to spot.
     */
    public static final int preference_about = R.id.preference_about;
    public static final int preference_authorization_setting = R.id.preference_authorization_setting;
    public static final int preference_personal_information = R.id.preference_personal_information;
    public static final int preference_privacy_policy = R.id.preference_privacy_policy;
    public static final int preference_terms_of_service = R.id.preference_terms_of_service;
    public static final int preference_third_party_information = R.id.preference_third_party_information;
    public static final int rl_toolbar = R.id.rl_toolbar;
    public static final int rlv_fenvolor = R.id.rlv_fenvolor;
    public static final int system_title_bar = R.id.system_title_bar;
    public static final int tv_main = R.id.tv_main;
    public static final int tv_mine = R.id.tv_mine;
}
