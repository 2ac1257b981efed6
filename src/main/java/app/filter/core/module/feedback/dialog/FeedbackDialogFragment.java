/*
 * Shows a five-star rating prompt and sends the user down one of two follow-up routes depending on
 * how many stars were picked. Star taps go through StarAdapter, which stores the choice and calls
 * StarSelectedFunction to enable and recolour the feedback button. The first press of that button
 * only changes the texts and clears the static isClickable flag, which freezes the stars. The
 * second press either records the full rating or opens HostActivity for lower ratings, then
 * dismisses. Each tap and exit path reports an event that carries the current star count, and
 * onDismiss resets the shared flag for the next dialog.
 */
package app.filter.core.module.feedback.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;
import com.filter.camera.lite.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.filter.core.ui.ToastUtils;
import app.filter.core.util.DensityUtil;
import li.protect.strings.runtime.StringDecoder;
import app.filter.core.module.prefs.PrefsHelper;
import app.photo.editor.core.config.RemoteConfig;
import core.common.base.lib.analytics.EventLogger;
import app.filter.core.module.feedback.helper.FeedbackHelper;

import fenvolor.AnimationView;
import fenvolor.HostActivity;

/**
 * Dialog to prompt users for feedback.
 */
public final class FeedbackDialogFragment extends DialogFragment {
    /**
     * Whether stars can still be selected; cleared by the first tap on the
     * feedback button and set again when the dialog is dismissed.
     */
    public static boolean isClickable;

    /**
     * Event name and feedback type used when the selected count reaches starThreshold, as chosen
     * in getFeedbackType.
     */
    public static final String TYPE_PRIMARY;

    /**
     * Event name and feedback type used for any count below starThreshold, including zero.
     */
    public static final String TYPE_SECONDARY;

    public static final Companion Companion;

    static {
        StringDecoder.decode("");
        TYPE_PRIMARY = StringDecoder.decode("");
        TYPE_SECONDARY = StringDecoder.decode("");
        Companion = new Companion(null);
        // The flag is static, so every instance shares it. It starts true so the first dialog
        // accepts star taps.
        isClickable = true;
    }

    /**
     * Maps a view id to its view. findCachedView fills it on demand and onDestroyView empties it.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * The adapter is built on the first getStarAdapter call and kept for the fragment's lifetime.
     * Its callback holds this fragment so it can update the feedback button.
     */
    public final Lazy<StarAdapter> starAdapterLazy =
            LazyKt.lazy(() -> new StarAdapter(new StarSelectedFunction(this)));
    /**
     * Equals the adapter's item count of 5, so only selecting the last star reaches the threshold.
     */
    public final int starThreshold = 5;

    /**
     * Set through setPackageName before the dialog is used. If it is null, the full-rating path
     * skips the install check and falls back to the feedback path.
     */
    public String packageName;

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Read by the star click handler so that taps are ignored once the feedback button has been
     * pressed once.
     */
    public static final boolean canClick() {
        return isClickable;
    }

    /**
     * Static entry point that StarSelectedFunction uses to reach logEvent on its fragment.
     */
    public static final void logEventFor(FeedbackDialogFragment fragment, String subModule) {
        fragment.logEvent(subModule);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is removed here, before the layout is inflated and set as content,
        // because window features must be requested before content is added.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(STYLE_NO_TITLE);
        }
        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            Window window = dialog1.getWindow();
            if (window != null) {
                // The 30dp side padding on the decor view, together with MATCH_PARENT width,
                // leaves a gap on both edges. The transparent background drops the default dialog
                // frame.
                int padding = (int) DensityUtil.dpToPx(window.getContext(), 30f);
                window.getDecorView().setPadding(padding, 0, padding, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Outside taps and, below, the back key are both ignored. The dialog therefore closes
            // only through the close, later or feedback buttons.
            dialog2.setCanceledOnTouchOutside(false);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setCancelable(false);
        }
        return inflater.inflate(cn.fenvolor.R.layout.fu, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the dialog's cancel and dismiss listeners once the fragment is destroyed.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnCancelListener(null);
        }
        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            dialog1.setOnDismissListener(null);
        }
    }

    public final void setPackageName(String name) {
        packageName = name;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The animation is cancelled and reset only if the view is visible and still running.
        ImageView lottieView = (AnimationView) findCachedView(R.id.lottie_view);
        if (lottieView != null && lottieView.getVisibility() == View.VISIBLE) {
            AnimationView animationView = (AnimationView) findCachedView(R.id.lottie_view);
            if (animationView != null && animationView.isAnimating()) {
                AnimationView stopView = (AnimationView) findCachedView(R.id.lottie_view);
                if (stopView != null) {
                    stopView.cancelAnimation();
                }
                AnimationView resetView = (AnimationView) findCachedView(R.id.lottie_view);
                if (resetView != null) {
                    resetView.iiwssedla();
                }
            }
        }
        // Restores the shared flag so the next dialog's stars respond again. The button is
        // disabled until StarSelectedFunction re-enables it on a star tap.
        isClickable = true;
        ((TextView) findCachedView(R.id.tvGoFeedBack)).setEnabled(false);
        Drawable background = ((TextView) findCachedView(R.id.tvGoFeedBack)).getBackground();
        ((GradientDrawable) background).setColor(Color.parseColor(StringDecoder.decode("")));
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AnimationView) findCachedView(R.id.lottie_view)).setImageAssetsFolder(StringDecoder.decode(""));
        ((AnimationView) findCachedView(R.id.lottie_view)).setAnimation(cn.fenvolor.R.raw.v);

        ImageView ivClose = (ImageView) findCachedView(R.id.iv_close);
        if (ivClose != null) {
            // Close and Later both log with the current star count and then dismiss. The
            // AllowingStateLoss variant does not throw if the host state has already been saved.
            ivClose.setOnClickListener(v -> {
                logEvent(StringDecoder.decode(""));
                logFeedbackEvent(StringDecoder.decode(""), packageName);
                dismissAllowingStateLoss();
            });
        }
        TextView tvLater = (TextView) findCachedView(R.id.tvLater);
        if (tvLater != null) {
            tvLater.setOnClickListener(v -> {
                logEvent(StringDecoder.decode(""));
                logFeedbackEvent(StringDecoder.decode(""), packageName);
                dismissAllowingStateLoss();
            });
        }

        TextView tvGoFeedBack = (TextView) findCachedView(R.id.tvGoFeedBack);
        if (tvGoFeedBack != null) {
            // The button acts in two steps, and isClickable tells the first press apart from the
            // second.
            tvGoFeedBack.setOnClickListener(v -> {
                int selectedStars = getStarAdapter().getSelectedCount();
                // On the first press, a count of 5 sets one pair of texts and a count of 1 to 4
                // sets another, while 0 leaves the texts unchanged. In every case the flag is
                // cleared, which locks the stars.
                if (isClickable) {
                    if (selectedStars >= starThreshold) {
                        TextView goFeedBack = (TextView) findCachedView(R.id.tvGoFeedBack);
                        if (goFeedBack != null) {
                            goFeedBack.setText(getResources().getString(cn.fenvolor.R.string.aan));
                        }
                        ((TextView) findCachedView(R.id.tv_desc))
                                .setText(getResources().getString(cn.fenvolor.R.string.aal));
                    } else if (selectedStars > 0) {
                        TextView goFeedBack = (TextView) findCachedView(R.id.tvGoFeedBack);
                        if (goFeedBack != null) {
                            goFeedBack.setText(getResources().getString(cn.fenvolor.R.string.aam));
                        }
                        ((TextView) findCachedView(R.id.tv_desc))
                                .setText(getResources().getString(cn.fenvolor.R.string.aai));
                    }
                    isClickable = false;
                } else {
                    // Second press with a full rating: if packageName is installed, it is saved
                    // and a preference flag is set. Otherwise the helper's feedback path is tried
                    // instead.
                    if (selectedStars >= starThreshold) {
                        String name = packageName;
                        if (name != null && FeedbackHelper.INSTANCE.isInstalled(requireContext(), name)) {
                            logFeedbackEvent(StringDecoder.decode(""), packageName);
                            FeedbackHelper.INSTANCE.saveFeedback(requireContext(), packageName);
                            PrefsHelper.INSTANCE.setBoolean(
                                    requireContext(),
                                    StringDecoder.decode(""),
                                    true
                            );
                        } else {
                            String feedbackPath = FeedbackHelper.INSTANCE.getFeedbackPath(requireContext());
                            // With no feedback path, only an event and a toast are produced and
                            // the preference is not set. Otherwise the preference is set and the
                            // path is saved.
                            if (TextUtils.isEmpty(feedbackPath)) {
                                logFeedbackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                                ToastUtils.show(
                                        requireContext(),
                                        StringDecoder.decode(""),
                                        Toast.LENGTH_LONG
                                );
                            } else {
                                PrefsHelper.INSTANCE.setBoolean(
                                        requireContext(),
                                        StringDecoder.decode(""),
                                        true
                                );
                                FeedbackHelper.INSTANCE.saveFeedback(requireContext(), feedbackPath);
                                logFeedbackEvent(
                                        StringDecoder.decode(""),
                                        packageName
                                );
                            }
                        }
                    } else {
                        // With a rating below 5, HostActivity starts as a new task and receives a
                        // string resource and the remote config text as extras.
                        logFeedbackEvent(StringDecoder.decode(""), packageName);

                        Intent intent = new Intent(getContext(), HostActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(StringDecoder.decode(""), getString(cn.fenvolor.R.string.o_));
                        intent.putExtra(StringDecoder.decode(""), RemoteConfig.getConfigText());
                        startActivity(intent);
                    }
                    // Reached after every second-press branch, including the toast branch, so the
                    // dialog always closes here.
                    dismissAllowingStateLoss();
                }
            });
        }
        // Runs after the click wiring and needs the view and context to exist.
        setupStarList();
        EventLogger.logView(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null,
                null, null, 4094, null);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception thrown by super.show is caught and discarded, so the caller gets no sign
        // that the dialog did not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) { }
    }

    public final String getFeedbackType() {
        // For example, a count of 5 gives TYPE_PRIMARY, while a count of 4 or 0 gives
        // TYPE_SECONDARY.
        return getStarAdapter().getSelectedCount() >= starThreshold ? TYPE_PRIMARY : TYPE_SECONDARY;
    }

    public final void logEvent(String subModule) {
        // The selected star count is sent as a string with the given sub-module.
        EventLogger.logEvent(StringDecoder.decode(""), null, subModule, null,
                String.valueOf(getStarAdapter().getSelectedCount()), null,
                null, null, null, null, null, null, null, null, null, null, null, 131050, null);
    }

    public final void logFeedbackEvent(String feedbackResult, String target) {
        String decodedName = target;
        String feedbackType = getFeedbackType();
        // For a full rating, the target is passed through encodeName unless it equals one fixed
        // decoded value, in which case it goes out unchanged. Lower ratings send an empty target,
        // so a name is only reported for full ratings.
        if (Intrinsics.areEqual(feedbackType, TYPE_PRIMARY)) {
            if (!Intrinsics.areEqual(target, StringDecoder.decode(""))) {
                decodedName = FeedbackHelper.INSTANCE.encodeName(target);
            }
        } else {
            decodedName = "";
        }
        EventLogger.logEvent(feedbackType, null, feedbackResult, null,
                String.valueOf(getStarAdapter().getSelectedCount()), null, null, null, null, null, null, null,
                null, null, null, decodedName, null, 98282, null);
    }

    public final void setupStarList() {
        Context context = getContext();
        // Without a context the star list is left unset.
        if (context != null) {
            RecyclerView ratingBar = (RecyclerView) findCachedView(R.id.rating_bar);
            if (ratingBar != null) {
                // The stars sit in a single horizontal row.
                ratingBar.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }
            RecyclerView ratingBar1 = (RecyclerView) findCachedView(R.id.rating_bar);
            if (ratingBar1 != null) {
                ratingBar1.setAdapter(getStarAdapter());
            }
        }
    }

    public final StarAdapter getStarAdapter() {
        // The first call creates the adapter, and later calls return the same instance.
        return starAdapterLazy.getValue();
    }

    public void clearViews() {
        viewCache.clear();
    }

    public View findCachedView(int id) {
        // On a cache miss, the view root is searched and only found views are stored. It returns
        // null when there is no root or no match, and misses are not cached, so later calls retry.
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed stops a recreated view from getting stale
        // views from the old hierarchy.
        clearViews();
    }

    /**
     * Shows five stars. selectedIndex is the zero-based index of the last selected star, and -1
     * means none is selected.
     */
    public static final class StarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Function1<Integer, Unit> onStarSelected;
        public int selectedIndex;

        @SuppressWarnings("unchecked")
        public StarAdapter(Function1<? super Integer, Unit> onStarSelected) {
            this.onStarSelected = (Function1<Integer, Unit>) onStarSelected;
            // An index of -1 makes getSelectedCount return 0 until a star is tapped.
            selectedIndex = -1;
        }

        public final int getSelectedCount() {
            return selectedIndex + 1;
        }

        @Override
        public int getItemCount() {
            // five stars
            return 5;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StarViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(cn.fenvolor.R.layout.lt, parent, false)
            );
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            if (holder instanceof StarViewHolder) {
                StarViewHolder starHolder = (StarViewHolder) holder;
                // The listener captures the bound position and ignores taps while canClick is
                // false. For example, tapping the third star sets the index to 2 and passes 3 to
                // the callback, and the full rebind then marks stars 0 to 2 as selected.
                starHolder.getStarImage().setOnClickListener(v -> {
                    if (!FeedbackDialogFragment.canClick()) {
                        return;
                    }
                    selectedIndex = position;
                    onStarSelected.invoke(position + 1);
                    notifyDataSetChanged();
                });
                starHolder.getStarImage().setImageResource(cn.fenvolor.R.drawable.pv);
                // A star is drawn as selected when its position is at or before the chosen index,
                // which fills every star up to the tapped one.
                starHolder.getStarImage().setSelected(position <= selectedIndex);
            }
        }

        public static final class StarViewHolder extends RecyclerView.ViewHolder {
            public final ImageView starImage;

            public StarViewHolder(View view) {
                super(view);
                starImage = (ImageView) view.findViewById(cn.fenvolor.R.id.a0s);
            }

            public final ImageView getStarImage() {
                return starImage;
            }
        }
    }
}
