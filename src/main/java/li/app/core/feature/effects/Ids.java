/*
 * Aliases of R.id values gathered into one class, so the effects pages reach their view ids
 * through it. Each constant takes the value of the resource id of the same name.
 */
package li.app.core.feature.effects;

import cn.fenvolor.R;

/** The view ids of the effects pages. */
public final class Ids {
    /**
     * Each field just copies the generated id, so renaming a view id in the layout must be matched
     * here.
     */
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvTips = R.id.tvTips;
    public static final int tvTransformation = R.id.tvTransformation;
    public static final int iv_preview_back = R.id.iv_preview_back;
    public static final int rvComicType = R.id.rvComicType;
    public static final int ivBifacialView = R.id.ivBifacialView;
    public static final int tv_tips_cover = R.id.tv_tips_cover;
    public static final int fl_loading_container = R.id.fl_loading_container;
    public static final int full_screen_loading = R.id.full_screen_loading;
    public static final int statusBar = R.id.statusBar;
    public static final int roundContainer = R.id.roundContainer;
    public static final int viewContent = R.id.viewContent;

    private Ids() {
    }
}
