/*
 * Binds the home header: a content list with a placeholder, account and subscription panels, a tip
 * flipper, a reload state view and a remote banner. The constructor looks up every view and
 * applies RemoteConfig and flavor switches, click handlers, a ContentAdapter whose
 * ProgressCallback can hide the list and badge, and the tips; each use of a view checks it for
 * null. bindData runs per bind: it feeds the adapter, swaps list and placeholder, calls
 * refreshUserState, sets badge and state view, and loads the banner through Glide into a
 * BannerImageTarget, sharing the imageLoaded flag that, with lastImageUrl, prevents refetching one
 * banner.
 */
package app.main.core.home.header;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.core.api.model.banner.BannerItem;
import app.ad.core.api.model.banner.BannerRepository;
import app.common.core.account.AccountInfo;
import app.common.core.account.AccountManager;
import app.common.core.adapter.ItemPresenter;
import app.common.core.ui.screen.ScreenUtils;
import app.common.core.util.FlavorChecker;
import app.common.core.util.ImageLoader;
import li.protect.strings.runtime.StringDecoder;
import li.app.main.feature.permission.AccountHelper;
import app.photo.editor.core.config.RemoteConfig;
import app.camera.core.main.media.MediaFacade;
import app.common.core.util.time.format.DateFormatter;
import app.common.core.util.track.EventTracker;
import app.common.core.util.ui.list.content.ContentAdapter;
import app.common.core.util.view.ClickUtils;
import app.common.core.util.view.DensityUtils;
import app.main.core.home.common.util.LocalLog;
import app.main.core.home.common.util.SpaceItemDecoration;
import app.main.core.home.model.entry.HomeItem;
import app.main.core.home.presenter.HeaderPresenter;

import cn.sybetro.account.login.PhoneLoginActivity;
import cn.fenvolor.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.filter.camera.common.pref.CommonSharedPrefs;
import com.bramerel.edit.free.CameraApp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import splash.loader.EventHub;

import fenvolor.ReloadStateView;

import sdk.app.core.AppContext;
import sdk.user.core.data.model.Subscription;

public final class HomeHeaderHolder extends ItemPresenter.Holder {
    public final LinearLayout placeholderLayout;
    public final ImageView bannerImage;
    public final TextView badgeText;
    public final TextView hintText;
    public final TextView headerTitle;
    public final TextView subtitleText;
    public final LinearLayoutCompat loginContainer;
    public final LinearLayoutCompat upgradeContainer;
    public final Group loginGroup;
    public final TextView previewText;
    public final TextView upgradeText;
    public final TextView benefitText;
    public final TextView moreButton;
    public final TextView policyText;
    public final TextView statusText;
    public final TextView loginLinkText;
    public final TextView detailText;
    public final ImageView avatarImage;
    /**
     * Decided once in the constructor: true unless the build matches the GATED flavor, where
     * RemoteConfig.isTitleEnabled decides. It gates the hint and title text and whether bindData
     * may show the loading state view.
     */
    public boolean canShowTitle;
    /**
     * Read once from RemoteConfig.isBannerEnabled at construction; when false, bindData hides the
     * banner image and never starts a banner load.
     */
    public final boolean tertiaryFlagOn;
    public final LinearLayout backgroundContainer;
    public final RecyclerView recyclerView;
    public final ReloadStateView stateView;
    public final View spacerView;
    public final RelativeLayout guestLayout;
    public final RelativeLayout memberLayout;
    public final TextView validityText;
    /**
     * Run by a tap on policyText through onPendingClick; bindData resets it to DoNothingAction at
     * the start of every bind.
     */
    public Function0<Unit> pendingAction;
    /**
     * URL of the last banner handed to Glide, compared with the current banner URL in bindData;
     * together with imageLoaded it decides whether Glide is called again.
     */
    public String lastImageUrl;
    public final ImageView indicatorView;
    public ContentAdapter adapter;
    public final ViewFlipper tipFlipper;
    public final View dividerView;
    /**
     * Set to true by BannerImageTarget after a successful banner delivery; while it is false, each
     * bindData call with a usable banner starts a new load and the target tracks a show event.
     */
    public boolean imageLoaded;

    /**
     * The presenter is handed to the adapter, the link and more-button handlers and the reload
     * listener; the FragmentManager goes only to the ContentAdapter.
     */
    public HomeHeaderHolder(View itemView, HeaderPresenter presenter, FragmentManager fragmentManager) {
        super(itemView);
        placeholderLayout = itemView.findViewById(R.id.view_placeholder);
        loginLinkText = itemView.findViewById(R.id.tv_login_link);
        bannerImage = itemView.findViewById(R.id.iv_banner);
        headerTitle = itemView.findViewById(R.id.tv_header_title);
        statusText = itemView.findViewById(R.id.tv_status);
        detailText = itemView.findViewById(R.id.tv_detail);
        avatarImage = itemView.findViewById(R.id.iv_avatar);
        hintText = itemView.findViewById(R.id.tv_hint);
        recyclerView = itemView.findViewById(R.id.rv);
        stateView = itemView.findViewById(R.id.view_state);
        badgeText = itemView.findViewById(R.id.tv_badge);
        subtitleText = itemView.findViewById(R.id.tv_subtitle);
        upgradeContainer = itemView.findViewById(R.id.ll_upgrade);
        loginContainer = itemView.findViewById(R.id.ll_login);
        dividerView = itemView.findViewById(R.id.divider);
        tipFlipper = itemView.findViewById(R.id.tip_flipper);
        loginGroup = itemView.findViewById(R.id.group_login);
        previewText = itemView.findViewById(R.id.tv_preview);
        upgradeText = itemView.findViewById(R.id.tv_upgrade);
        benefitText = itemView.findViewById(R.id.tv_benefit);
        moreButton = itemView.findViewById(R.id.tv_more);
        this.policyText = itemView.findViewById(R.id.tv_policy);
        tertiaryFlagOn = RemoteConfig.isBannerEnabled();
        backgroundContainer = itemView.findViewById(R.id.ll_bg);
        this.spacerView = itemView.findViewById(R.id.line);
        guestLayout = itemView.findViewById(R.id.rl_out);
        memberLayout = itemView.findViewById(R.id.rl_in);
        validityText = itemView.findViewById(R.id.tv_validity);
        lastImageUrl = "";
        indicatorView = itemView.findViewById(R.id.img_indicator);

        canShowTitle = FlavorChecker.matches(FlavorChecker.Flavor.GATED) ? RemoteConfig.isTitleEnabled() : true;

        // ProgressCallback is passed in so the adapter can report progress values that hide the
        // list and badge; the remaining arguments are fixed values.
        this.adapter = new ContentAdapter(presenter, true, true, fragmentManager, 2, 1, new ProgressCallback());
        // Both branches parse a decoded color string for the background; which one is parsed
        // depends on compact mode. Color.parseColor throws IllegalArgumentException for a string
        // it cannot read as a color.
        if (RemoteConfig.isCompactMode()) {
            if (backgroundContainer != null) {
                backgroundContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            }
        } else {
            if (backgroundContainer != null) {
                backgroundContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            }
        }
        // Hint and title both follow canShowTitle, so they appear or disappear together.
        TextView hintTextView = hintText;
        if (hintTextView != null) {
            Context context = hintTextView.getContext();
            hintTextView.setText(context.getString(R.string.header_hint));
            hintTextView.setVisibility(canShowTitle ? View.VISIBLE : View.GONE);
        }
        TextView titleTextView = headerTitle;
        if (titleTextView != null) {
            Context context = titleTextView.getContext();
            titleTextView.setText(context.getString(R.string.header_title));
            titleTextView.setVisibility(canShowTitle ? View.VISIBLE : View.GONE);
        }

        // Avatar, status and detail taps all start phone login; the upgrade container and login
        // group open the subscribe page; the more button opens the account page; policy text runs
        // pendingAction; the link and badge go to the presenter.
        if (loginLinkText != null) {
            loginLinkText.setOnClickListener(v -> onAccountClick(presenter, v));
        }
        if (badgeText != null) {
            badgeText.setOnClickListener(v -> onMoreClick(presenter, v));
        }
        if (upgradeContainer != null) {
            upgradeContainer.setOnClickListener(v -> onUpgradeClick(v));
        }
        if (loginGroup != null) {
            loginGroup.setOnClickListener(v -> onBannerClick(v));
        }
        if (this.moreButton != null) {
            this.moreButton.setOnClickListener(v -> onStatusClick(v));
        }
        if (this.policyText != null) {
            this.policyText.setOnClickListener(v -> onPendingClick(this, v));
        }
        if (avatarImage != null) {
            avatarImage.setOnClickListener(v -> onAvatarClick(this, v));
        }
        if (statusText != null) {
            statusText.setOnClickListener(v -> onHintClick(this, v));
        }
        if (detailText != null) {
            detailText.setOnClickListener(v -> onDetailClick(this, v));
        }

        // Items are spaced by 6 dp converted to pixels for this device before the adapter is
        // attached.
        if (recyclerView != null) {
            recyclerView.addItemDecoration(
                    new SpaceItemDecoration(DensityUtils.dpToPx(recyclerView.getContext(), 6f)));
            recyclerView.setAdapter(adapter);
        }

        if (stateView != null) {
            // Reload taps on the state view go back to the presenter through ReloadClickListener.
            stateView.setReloadOnclickListener(new ReloadClickListener(presenter));
        }

        // Tips are loaded once per holder, in this constructor. With zero tips nothing is added;
        // auto-start is enabled only with two or more tips, since one tip has nothing to flip to.
        if (tipFlipper != null) {
            TipRepository.Companion.getInstance().load();
            List<String> tips = TipRepository.Companion.getInstance().getTips();
            for (String item : tips) {
                tipFlipper.addView(createTipView(tipFlipper.getContext(), item));
            }
            if (tips.size() > 1) {
                tipFlipper.setAutoStart(true);
            }
        }
    }

    /**
     * Refreshes the whole header on each bind: items feed the list, hasPending can show the
     * loading state view, and progressValue decides the badge. The banner part reloads only when
     * the URL changed or no load has succeeded yet.
     */
    public final void bindData(List<HomeItem> items, boolean hasPending, int progressValue) {
        // Clears any action left from a previous bind, so a policy tap does nothing until
        // something sets a new action.
        setPendingAction(DoNothingAction.INSTANCE);
        if (adapter != null) {
            // 设置刷新数据
            adapter.setData(items);
        }

        if (LocalLog.isLoggable()) {
            Log.d(LocalLog.getTag(), StringDecoder.decode("") + items);
        }
        /* 是否用占位图 */
        if (items == null || items.isEmpty()) {
            // Null or empty items show the placeholder instead of the list.
            setListVisible(false);
        } else {
            setListVisible(true);
        }

        /* 当前用户状态 begin*/
        refreshUserState();
        /* 当前用户状态 end*/

        /* 设置pending状态 begin*/

        if (progressValue > 2) {
            // The badge is shown only for progressValue 3 or more; for example 2 hides it and 3
            // shows it. ProgressCallback may hide it again later for values below 3.
            if (badgeText != null) {
                badgeText.setVisibility(View.VISIBLE);
            }
        } else {
            if (badgeText != null) {
                badgeText.setVisibility(View.GONE);
            }
        }

        /* 设置pending状态 end*/

        /* stateView begin*/
        if (canShowTitle && hasPending) {
            // The state view appears in LOADING only when canShowTitle and hasPending are both
            // true; in every other case it is hidden, so with titles off it stays hidden whatever
            // hasPending is.
            if (stateView != null) {
                stateView.setVisibility(View.VISIBLE);
            }
            if (stateView != null) {
                stateView.setLayoutState(ReloadStateView.LayoutState.LOADING);
            }
        } else {
            if (stateView != null) {
                stateView.setVisibility(View.GONE);
            }
        }
        /* stateView end*/

        /* 设置tertiary begin*/
        if (bannerImage != null) {
            // A load needs the remote flag, a first banner for position 9, a non-null URL and a
            // non-null ratio. If anything after the flag check is missing, the image keeps its
            // previous visibility, listener and content.
            if (!tertiaryFlagOn) {
                bannerImage.setVisibility(View.GONE);
            } else {
                BannerItem bannerItem = getBannerItem(9);
                if (bannerItem != null) {
                    String imageUrl = bannerItem.getImageUrl();
                    if (imageUrl != null) {
                        Float imageRatio = bannerItem.getRatio();
                        if (imageRatio != null) {
                            float ratio = imageRatio;
                            // Skips Glide when this URL has already been delivered; a new URL, or
                            // a bind before the first successful delivery, starts a fresh request.
                            if (!imageLoaded || !imageUrl.equals(lastImageUrl)) {
                                if (LocalLog.isLoggable()) {
                                    Log.d(LocalLog.getTag(), StringDecoder.decode(""));
                                }
                                // Recorded before the load finishes; a rebind with the same URL
                                // while imageLoaded is still false reloads anyway through the
                                // first condition.
                                lastImageUrl = imageUrl;
                                bannerImage.setVisibility(View.VISIBLE);
                                bannerImage.setOnClickListener(v -> onBannerImageClick(bannerItem, imageUrl, v));
                                // A positive ratio fixes the view to screen width and width
                                // divided by ratio, truncated to int; for example a 1080-pixel
                                // screen and ratio 2.0 give height 540. A zero or negative ratio
                                // lets adjustViewBounds size the view from the image instead.
                                if (ratio > 0) {
                                    int screenWidth = ScreenUtils.getScreenSize(bannerImage.getContext()).x;
                                    bannerImage.getLayoutParams().width = screenWidth;
                                    bannerImage.getLayoutParams().height = (int) ((float) screenWidth / ratio);
                                } else {
                                    bannerImage.setAdjustViewBounds(true);
                                }
                                // Placeholder and error share banner_placeholder, which
                                // BannerImageTarget places into the view when the load fails;
                                // centerCrop fills the size chosen above and dontAnimate turns off
                                // the transition animation.
                                Glide.with(bannerImage)
                                        .load(ImageLoader.buildUrl(imageUrl))
                                        .placeholder(R.drawable.banner_placeholder)
                                        .error(R.drawable.banner_placeholder)
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .centerCrop()
                                        .dontAnimate()
                                        .into(new BannerImageTarget(bannerImage, this, imageUrl));
                            }
                        }
                    }
                }
            }
        }
        /* 设置tertiary end*/

        /* indicatorView begin*/
        if (indicatorView != null) {
            // The indicator follows login state on every bind.
            indicatorView.setVisibility(AccountHelper.checkLogin() ? View.VISIBLE : View.GONE);
        }
        /* indicatorView end*/
    }

    /**
     * Returns the first banner the repository lists for the given position, or null when that list
     * is empty; bindData asks for position 9.
     */
    public final BannerItem getBannerItem(int position) {
        List<BannerItem> bannerItems = BannerRepository.INSTANCE.getBanners(position);
        if (!bannerItems.isEmpty()) {
            BannerItem item = bannerItems.get(0);
            return item;
        } else {
            return null;
        }
    }

    /**
     * Chooses avatar, status, detail and label texts from the account info, the subscription and a
     * stored integer mode. Login and upgrade containers are made visible first; compact mode also
     * swaps guest and member layouts by login state. No subscription gives the guest look, a
     * non-guest subscription shows the nickname and a mode-based detail line, and a guest
     * subscription picks its look by mode.
     */
    public final void refreshUserState() {
        AccountInfo cfg = AccountManager.INSTANCE.getAccountInfo();
        if (LocalLog.isLoggable()) {
            Log.d(LocalLog.getTag(), StringDecoder.decode("") + cfg);
        }
        if (loginContainer != null) {
            loginContainer.setVisibility(View.VISIBLE);
        }
        if (upgradeContainer != null) {
            upgradeContainer.setVisibility(View.VISIBLE);
        }
        Subscription subscription = AccountManager.INSTANCE.getSubscription();
        // mode defaults to 0 when nothing is stored. Only 0, 1 and 2 are handled; any other value
        // gets the default labels, a detail of just one space for a non-guest subscription, and no
        // change to avatar, status or detail for a guest subscription.
        int mode = CommonSharedPrefs.getInt(StringDecoder.decode(""), AppContext.getContext(), StringDecoder.decode(""), 0);
        if (LocalLog.isLoggable()) {
            Log.d(LocalLog.getTag(), StringDecoder.decode("") + mode + StringDecoder.decode("") + (subscription != null ? Boolean.valueOf(subscription.isGuest()) : null) + StringDecoder.decode("") + (subscription != null ? subscription.toString() : null));
        }

        if (RemoteConfig.isCompactMode()) {
            if (memberLayout != null) {
                // The listener is set again on every refresh, replacing the previous one; it opens
                // the subscribe page.
                memberLayout.setOnClickListener(HomeHeaderHolder::onPolicyClickStub);
            }
            if (AccountHelper.checkLogin()) {
                if (guestLayout != null) {
                    guestLayout.setVisibility(View.GONE);
                }
                if (memberLayout != null) {
                    memberLayout.setVisibility(View.VISIBLE);
                }
                if (loginGroup != null) {
                    loginGroup.setVisibility(View.GONE);
                }
            } else {
                if (guestLayout != null) {
                    guestLayout.setVisibility(View.VISIBLE);
                }
                if (memberLayout != null) {
                    memberLayout.setVisibility(View.GONE);
                }
                if (loginGroup != null) {
                    loginGroup.setVisibility(View.VISIBLE);
                }
            }
        }
        // Mode 1 uses the alternative preview, upgrade and benefit labels and, in compact mode,
        // fills validityText with the stored expiry formatted by DateFormatter; every other mode
        // uses the default labels.
        if (mode == 1) {
            if (previewText != null) {
                previewText.setText(CameraApp.Companion.getInstance().getString(R.string.preview_label_alt));
            }
            if (upgradeText != null) {
                upgradeText.setText(CameraApp.Companion.getInstance().getString(R.string.upgrade_label_alt));
            }
            if (benefitText != null) {
                benefitText.setText(CameraApp.Companion.getInstance().getString(R.string.benefit_label_alt));
            }
            // Expiry is a long from shared prefs, 0 when nothing is stored.
            long expireAt = CommonSharedPrefs.getLong(StringDecoder.decode(""), AppContext.getContext(), StringDecoder.decode(""), 0L);
            if (RemoteConfig.isCompactMode() && validityText != null) {
                String format = String.format(AppContext.getContext().getString(R.string.validity_format), DateFormatter.INSTANCE.format(expireAt));
                validityText.setText(format);
            }
        } else {
            if (previewText != null) {
                previewText.setText(CameraApp.Companion.getInstance().getString(R.string.preview_label));
            }
            if (upgradeText != null) {
                upgradeText.setText(CameraApp.Companion.getInstance().getString(R.string.upgrade_label));
            }
            if (benefitText != null) {
                benefitText.setText(CameraApp.Companion.getInstance().getString(R.string.upgrade_label_alt));
            }
        }
        // No subscription means the guest look: compact or default avatar, guest status and detail
        // text, and a clickable, enabled login container.
        if (subscription == null) {
            if (RemoteConfig.isCompactMode()) {
                if (avatarImage != null) {
                    avatarImage.setImageResource(R.drawable.avatar_compact);
                }
            } else {
                if (avatarImage != null) {
                    avatarImage.setImageResource(R.drawable.avatar_default);
                }
            }
            if (statusText != null) {
                Context context = statusText.getContext();
                statusText.setText(context.getString(R.string.status_guest));
            }
            if (detailText != null) {
                Context context = detailText.getContext();
                detailText.setText(context.getString(R.string.detail_guest));
            }
            if (loginContainer != null) {
                loginContainer.setClickable(true);
            }
            if (loginContainer != null) {
                loginContainer.setEnabled(true);
            }
        } else if (!subscription.isGuest()) {
            // Non-guest subscription: the avatar comes from the account's URL through ImageLoader
            // with the matching default drawable, status shows the nickname, and the login
            // container cannot be clicked. cfg may be null, in which case a null URL and nickname
            // are passed. desc and info start empty, so an unhandled mode yields a single-space
            // detail.
            String desc = "";
            String info = "";
            String content;
            if (avatarImage != null) {
                if (RemoteConfig.isCompactMode()) {
                    ImageLoader.loadImage(
                            avatarImage,
                            cfg != null ? cfg.getAvatarUrl() : null,
                            R.drawable.avatar_compact,
                            R.drawable.avatar_compact,
                            null, false, false, 112, null);
                } else {
                    ImageLoader.loadImage(
                            avatarImage,
                            cfg != null ? cfg.getAvatarUrl() : null,
                            R.drawable.avatar_default,
                            R.drawable.avatar_default,
                            null, false, false, 112, null);
                }
            }
            if (loginContainer != null) {
                loginContainer.setClickable(false);
            }
            if (loginContainer != null) {
                loginContainer.setEnabled(false);
            }
            if (statusText != null) {
                statusText.setText(cfg != null ? cfg.getNickname() : null);
            }

            long expireAt = CommonSharedPrefs.getLong(StringDecoder.decode(""), AppContext.getContext(), StringDecoder.decode(""), 0L);
            // Detail per mode: 0 gives the user-id prefix plus the id, 1 gives the valid-until
            // prefix plus the forever label or the formatted expiry, 2 gives the expire prefix
            // plus the formatted date. With a null cfg, Java string concatenation appends the text
            // null after the prefix.
            if (mode == 0) {
                desc = CameraApp.Companion.getInstance().getString(R.string.user_id_prefix) + (cfg != null ? cfg.getUserId() : null);
                info = "";
            } else if (mode == 1) {
                if (DateFormatter.INSTANCE.isPermanent(expireAt)) {
                    desc = CameraApp.Companion.getInstance().getString(R.string.valid_until_prefix) +
                            CameraApp.Companion.getInstance().getString(R.string.valid_forever);
                } else {
                    desc = CameraApp.Companion.getInstance().getString(R.string.valid_until_prefix) +
                            DateFormatter.INSTANCE.format(expireAt);
                }
                info = "";
            } else if (mode == 2) {
                desc = CameraApp.Companion.getInstance().getString(R.string.expire_prefix);
                info = DateFormatter.INSTANCE.format(expireAt);
            }
            // info is empty for modes 0 and 1, so in those cases the detail ends with a trailing
            // space.
            content = desc + " " + info;
            if (detailText != null) {
                detailText.setText(content);
            }
        } else {
            // Guest subscription: modes 0 and 2 show the same look as having no subscription,
            // while mode 1 shows the mode-one status and the user-id line. All three leave the
            // login container clickable and enabled.
            if (mode == 0) {
                if (RemoteConfig.isCompactMode()) {
                    if (avatarImage != null) {
                        avatarImage.setImageResource(R.drawable.avatar_compact);
                    }
                } else {
                    if (avatarImage != null) {
                        avatarImage.setImageResource(R.drawable.avatar_default);
                    }
                }
                if (statusText != null) {
                    Context context = statusText.getContext();
                    statusText.setText(context.getString(R.string.status_guest));
                }
                if (detailText != null) {
                    Context context = detailText.getContext();
                    detailText.setText(context.getString(R.string.detail_guest));
                }
                if (loginContainer != null) {
                    loginContainer.setClickable(true);
                }
                if (loginContainer != null) {
                    loginContainer.setEnabled(true);
                }
            } else if (mode == 1) {
                if (RemoteConfig.isCompactMode()) {
                    if (avatarImage != null) {
                        avatarImage.setImageResource(R.drawable.avatar_compact);
                    }
                } else {
                    if (avatarImage != null) {
                        avatarImage.setImageResource(R.drawable.avatar_default);
                    }
                }
                if (loginContainer != null) {
                    loginContainer.setClickable(true);
                }
                if (loginContainer != null) {
                    loginContainer.setEnabled(true);
                }
                if (statusText != null) {
                    statusText.setText(CameraApp.Companion.getInstance().getString(R.string.status_mode_one));
                }
                if (detailText != null) {
                    detailText.setText(CameraApp.Companion.getInstance().getString(R.string.user_id_prefix) + (cfg != null ? cfg.getUserId() : null));
                }
            } else if (mode == 2) {
                if (RemoteConfig.isCompactMode()) {
                    if (avatarImage != null) {
                        avatarImage.setImageResource(R.drawable.avatar_compact);
                    }
                } else {
                    if (avatarImage != null) {
                        avatarImage.setImageResource(R.drawable.avatar_default);
                    }
                }
                if (statusText != null) {
                    Context context = statusText.getContext();
                    statusText.setText(context.getString(R.string.status_guest));
                }
                if (detailText != null) {
                    Context context = detailText.getContext();
                    detailText.setText(context.getString(R.string.detail_guest));
                }
                if (loginContainer != null) {
                    loginContainer.setClickable(true);
                }
                if (loginContainer != null) {
                    loginContainer.setEnabled(true);
                }
            }
        }
    }

    public final void setPendingAction(Function0<Unit> action) {
        pendingAction = action;
    }

    /**
     * In both branches the list and placeholder are opposite: one visible, the other gone.
     */
    public final void setListVisible(boolean visible) {
        if (visible) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            if (placeholderLayout != null) {
                placeholderLayout.setVisibility(View.GONE);
            }
        } else {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (placeholderLayout != null) {
                placeholderLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a white 11 sp TextView for one tip; the flipper shows its children one at a time.
     */
    public final TextView createTipView(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        return textView;
    }

    // 根据进度值隐藏列表与角标
    private final class ProgressCallback extends Lambda implements Function1 {
        ProgressCallback() {
            super(1);
        }

        /**
         * Only hides, never shows: values below 1 hide the list and show the placeholder, values
         * below 3 hide the badge. For example 0 does both, 2 only hides the badge, and 3 or more
         * changes nothing.
         */
        public final void onProgress(int value) {
            if (value < 1) {
                HomeHeaderHolder.updateListVisible(HomeHeaderHolder.this, false);
            }
            if (value < 3) {
                TextView badge = HomeHeaderHolder.getBadgeText(HomeHeaderHolder.this);
                if (badge != null) {
                    badge.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public Object invoke(Object obj) {
            // Unboxes the argument as a Number and returns Unit, as Function1 requires.
            onProgress(((Number) obj).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Status, detail and avatar taps all route to startLogin.
     */
    public static final void onHintClick(HomeHeaderHolder holder, View v) {
        holder.startLogin(v);
    }

    public static final void onDetailClick(HomeHeaderHolder holder, View v) {
        holder.startLogin(v);
    }

    public static final void onAvatarClick(HomeHeaderHolder holder, View v) {
        holder.startLogin(v);
    }

    /**
     * The debug log is written before the debounce check, so ignored taps still log. When
     * ClickUtils allows the tap, phone login opens with the EventHub enabled flag and
     * onLoginResult as its callback.
     */
    public final void startLogin(View v) {
        if (LocalLog.isLoggable()) {
            Log.d(LocalLog.getTag(), StringDecoder.decode(""));
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        PhoneLoginActivity.startActivity(
                v.getContext(),
                EventHub.INSTANCE.isEnabled(v.getContext()),
                HomeHeaderHolder::onLoginResult
        );
    }

    public static final void onAccountClick(HeaderPresenter presenter, View v) {
        presenter.onHeaderLinkClick();
    }

    /**
     * Lets the banner item handle the click, then tracks a click with the image URL and the
     * supplier link from MediaFacade, or an empty string when none exists. There is no ClickUtils
     * check, so each tap handles and tracks.
     */
    public static final void onBannerImageClick(BannerItem bannerItem, String imageUrl, View v) {
        bannerItem.handleClick(v.getContext(), "");
        String supplierLink = MediaFacade.impl.hasSupplierLink(imageUrl)
                ? MediaFacade.impl.getSupplierLink(imageUrl) : "";
        EventTracker.trackClick(
                StringDecoder.decode(""),
                null,
                null,
                StringDecoder.decode(""),
                supplierLink,
                null,
                imageUrl,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                130982,
                null
        );
    }

    /**
     * onBannerClick, onUpgradeClick and onPolicyClickStub each make a debounced
     * AccountHelper.openSubscribe call with the same fixed arguments.
     */
    public static final void onBannerClick(View v) {
        if (ClickUtils.isClickAllowed()) {
            AccountHelper.openSubscribe(
                    v.getContext(),
                    StringDecoder.decode(""),
                    0,
                    null,
                    0f,
                    null,
                    null,
                    124,
                    null
            );
        }
    }

    public static final void onUpgradeClick(View v) {
        if (ClickUtils.isClickAllowed()) {
            AccountHelper.openSubscribe(
                    v.getContext(),
                    StringDecoder.decode(""),
                    0,
                    null,
                    0,
                    null,
                    null,
                    124,
                    null
            );
        }
    }

    /**
     * Debounced; opens the account page.
     */
    public static final void onStatusClick(View v) {
        if (ClickUtils.isClickAllowed()) {
            AccountHelper.INSTANCE.openAccountPage(v.getContext());
        }
    }

    /**
     * No debounce: each tap tells the presenter and tracks a click event.
     */
    public static final void onMoreClick(HeaderPresenter presenter, View v) {
        presenter.onMoreClick();
        EventTracker.trackClick(
                StringDecoder.decode(""),
                null,
                null,
                StringDecoder.decode(""),
                null,
                null,
                null,
                null,
                null,
                null,
                StringDecoder.decode(""),
                null,
                null,
                null,
                null,
                null,
                null,
                130038,
                null
        );
    }

    /**
     * Runs whatever pendingAction holds; after bindData that is DoNothingAction until something
     * replaces it. A null action is skipped.
     */
    public static final void onPendingClick(HomeHeaderHolder holder, View v) {
        if (ClickUtils.isClickAllowed()) {
            Function0<Unit> action = holder.pendingAction;
            if (null != action) {
                action.invoke();
            }
        }
    }

    public static final void onPolicyClickStub(View v) {
        if (ClickUtils.isClickAllowed()) {
            AccountHelper.openSubscribe(
                    v.getContext(),
                    StringDecoder.decode(""),
                    0,
                    null,
                    0f,
                    null,
                    null,
                    124,
                    null
            );
        }
    }

    /**
     * Refreshes account state only after a successful login; a false result does nothing.
     */
    public static final void onLoginResult(boolean result) {
        if (result) {
            AccountHelper.INSTANCE.refresh();
        }
    }

    /**
     * Static accessors let ProgressCallback and BannerImageTarget reach this holder's list, badge
     * and imageLoaded flag.
     */
    public static final void updateListVisible(HomeHeaderHolder holder, boolean visible) {
        holder.setListVisible(visible);
    }

    public static final TextView getBadgeText(HomeHeaderHolder holder) {
        return holder.badgeText;
    }

    public static final boolean isImageLoaded(HomeHeaderHolder holder) {
        return holder.imageLoaded;
    }

    public static final void setImageLoaded(HomeHeaderHolder holder, boolean value) {
        holder.imageLoaded = value;
    }
}
