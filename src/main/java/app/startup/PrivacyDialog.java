/*
 * Shows a two-page privacy agreement dialog over a ComponentActivity. The Dialog and its views are
 * built by a lazy block on the first getDialog call, which show, isShowing, dismissDialog and
 * setOnShowListener2 all go through; that block stores the window and view references in fields
 * that goToSecondPage reads later. The first page fills the content text through
 * setupAgreementLinks; the disagree button calls goToSecondPage, which swaps in setupPolicyLinks
 * text, titles and button labels and resizes the window, and a second press there dismisses. Each
 * link tap runs a static helper that fetches a URL from the StringApiService singleton and passes
 * it to acp.
 */
package app.startup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.base.view.ViewClickHelper;

import li.dwofo.idoelf.isajdi.ii_2;
import li.eo.idoelf.idoelf.SpanBuilder;

import fenvolor.acp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrivacyDialog implements LoadingDialog {
    public final ComponentActivity activity;
    /**
     * Supplied by the caller and checked non-null in the constructor; each is run right after a
     * dismiss call.
     */
    public final Function0<Unit> onDisagree;
    public final Function0<Unit> onAgree;
    /**
     * Holds the lazy builder for the Dialog; Kotlin's lazy runs the block once, on the first
     * getValue, and returns that same instance on every later call.
     */
    public final Lazy dialog;
    /**
     * Captured by the builder so goToSecondPage can recentre and resize later; null before the
     * dialog is built, or if the Dialog has no window.
     */
    public Window window;
    /**
     * This and the view fields after it stay null until the builder runs; the null check before
     * each use throws UninitializedPropertyAccessException, so touching them before getDialog
     * fails at once.
     */
    public TextView contentText;
    public TextView firstPageTitle;
    public TextView secondPageTitle;
    public View dialogView;
    public TextView disagreeButton;
    public TextView agreeButton;
    /**
     * False until the first goToSecondPage call and never reset, so dismissing and showing the
     * same instance again keeps the second-page text, titles and labels.
     */
    public boolean secondPageShown;

    /**
     * Only stores the arguments and the lazy builder; nothing is inflated and no Dialog exists
     * until getDialog is first called.
     */
    public PrivacyDialog(ComponentActivity activity,
                         Function0<Unit> onDisagree,
                         Function0<Unit> onAgree) {
        // Each check throws when its argument is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(activity, ii_2.idoelf(""));
        Intrinsics.checkNotNullParameter(onDisagree, ii_2.idoelf(""));
        Intrinsics.checkNotNullParameter(onAgree, ii_2.idoelf(""));
        this.activity = activity;
        this.onDisagree = onDisagree;
        this.onAgree = onAgree;
        this.dialog = LazyKt.lazy(new Function0<Dialog>() {
            @Override
            public final Dialog invoke() {
                // Runs inside Lazy on the first getDialog call, using the privacy agreement dialog
                // theme; it assigns every view field before returning, since later methods only
                // check them for null.
                Dialog dialog = new Dialog(getActivity(), StyleResources.nc_camera_Theme_privacy_agreement_dialog);
                PrivacyDialog privacyDialog = PrivacyDialog.this;
                // With both flags false neither the back key nor a tap outside closes the dialog,
                // so it ends only through a button handler or dismissDialog.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                privacyDialog.window = dialog.getWindow();
                Window window = dialog.getWindow();
                if (window != null) {
                    // 17 is Gravity.CENTER, centring the dialog horizontally and vertically.
                    window.setGravity(17);
                }

                window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(StyleResources.nc_camera_privacy_agreement_dialog_animation);
                }

                // Inflated with a null parent; the window's content and size are set only at the
                // end of this block, after the click handlers are attached.
                View view = View.inflate(getActivity(), AppResources.nc_camera_dialog_privacy_agreement, null);
                Intrinsics.checkNotNullExpressionValue(view, ii_2.idoelf(""));
                privacyDialog.dialogView = view;
                // Each lookup re-reads dialogView and repeats the same uninitialised check; the
                // throw null is never reached, because throwUninitializedPropertyAccessException
                // always throws.
                view = privacyDialog.dialogView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ii_2.idoelf(""));
                    throw null;
                } else {
                    view = view.findViewById(IdResources.titleView);
                    Intrinsics.checkNotNullExpressionValue(view, ii_2.idoelf(""));
                    // checkNotNullExpressionValue throws if the id is absent, and the cast throws
                    // ClassCastException if the id belongs to a non-TextView; the same holds for
                    // the other four lookups.
                    privacyDialog.firstPageTitle = (TextView) view;
                    view = privacyDialog.dialogView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ii_2.idoelf(""));
                        throw null;
                    } else {
                        view = view.findViewById(IdResources.titleView2);
                        Intrinsics.checkNotNullExpressionValue(view, ii_2.idoelf(""));
                        privacyDialog.secondPageTitle = (TextView) view;
                        view = privacyDialog.dialogView;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(ii_2.idoelf(""));
                            throw null;
                        } else {
                            view = view.findViewById(IdResources.content);
                            Intrinsics.checkNotNullExpressionValue(view, ii_2.idoelf(""));
                            privacyDialog.contentText = (TextView) view;
                            view = privacyDialog.dialogView;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(ii_2.idoelf(""));
                                throw null;
                            } else {
                                view = view.findViewById(IdResources.btn_disagree);
                                Intrinsics.checkNotNullExpressionValue(view, ii_2.idoelf(""));
                                privacyDialog.disagreeButton = (TextView) view;
                                view = privacyDialog.dialogView;
                                if (view == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException(ii_2.idoelf(""));
                                    throw null;
                                } else {
                                    view = view.findViewById(IdResources.btn_agree);
                                    Intrinsics.checkNotNullExpressionValue(view, ii_2.idoelf(""));
                                    privacyDialog.agreeButton = (TextView) view;
                                    TextView textView = privacyDialog.disagreeButton;
                                    if (textView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException(ii_2.idoelf(""));
                                        throw null;
                                    } else {
                                        // First-page label; goToSecondPage later relabels both
                                        // buttons without replacing their click handlers.
                                        textView.setText(StringResources.nc_camera_first_disagree);
                                        textView = privacyDialog.contentText;
                                        if (textView == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException(ii_2.idoelf(""));
                                            throw null;
                                        } else {
                                            privacyDialog.setupAgreementLinks(textView);
                                            textView = privacyDialog.disagreeButton;
                                            if (textView == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException(ii_2.idoelf(""));
                                                throw null;
                                            }
                                            // Goes through goToSecondPage, so the same tap turns
                                            // the page the first time and dismisses on any tap
                                            // after that.
                                            ViewClickHelper.onClick(textView, new Function0<kotlin.Unit>() {
                                                @Override
                                                public kotlin.Unit invoke() {
                                                    privacyDialog.goToSecondPage();
                                                    return kotlin.Unit.INSTANCE;
                                                }
                                            });
                                            textView = privacyDialog.agreeButton;
                                            if (textView == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException(ii_2.idoelf(""));
                                                throw null;
                                            } else {
                                                // Dismisses first, then runs the stored callback
                                                // read through its getter.
                                                ViewClickHelper.onClick(textView, new Function0<kotlin.Unit>() {
                                                    @Override
                                                    public kotlin.Unit invoke() {
                                                        dialog.dismiss();
                                                        privacyDialog.getOnDisagree().invoke();
                                                        return kotlin.Unit.INSTANCE;
                                                    }
                                                });
                                                window = dialog.getWindow();
                                                if (window != null) {
                                                    view = privacyDialog.dialogView;
                                                    if (view == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException(ii_2.idoelf(""));
                                                        throw null;
                                                    }

                                                    // The inflated layout becomes the window content
                                                    // here; if getWindow returns null both this and the
                                                    // setLayout below are skipped, leaving the Dialog
                                                    // without content.
                                                    window.setContentView(view);
                                                }

                                                window = dialog.getWindow();
                                                if (window != null) {
                                                    // -2 is WRAP_CONTENT for width and height, so the
                                                    // first page sizes to its content; goToSecondPage
                                                    // later fixes the width.
                                                    window.setLayout(-2, -2);
                                                }

                                                return dialog;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Goes through getDialog, so calling it before show still builds the dialog and its views
     * first.
     */
    public void dismissDialog() {
        this.getDialog().dismiss();
    }

    /**
     * Registers on the lazily built Dialog; it has to be set before show to fire for that showing.
     */
    @Override
    public void setOnShowListener2(DialogInterface.OnShowListener onShowListener) {
        this.getDialog().setOnShowListener(onShowListener);
    }

    /**
     * The first call runs the builder and assigns the view fields; the cast holds because the
     * builder returns a Dialog.
     */
    public final Dialog getDialog() {
        return (Dialog) this.dialog.getValue();
    }

    @Override
    public boolean isShowing() {
        return this.getDialog().isShowing();
    }

    /**
     * Builds the first-page body on the given TextView: four plain segments each closed by
     * appendLine, then one line alternating plain text with two tappable links, the data-sharing
     * list first and the privacy policy second, ending in plain text. Every segment gets font size
     * 13; plain segments get the nc_base_color_464646 colour and links the link colour. create
     * runs once, after all segments.
     */
    public final void setupAgreementLinks(TextView textView) {
        ComponentActivity activity = this.activity;
        SpanBuilder builder = SpanBuilder.with(textView);
        builder.append(ii_2.idoelf(""));
        builder.setForegroundColor(ContextCompat.getColor(activity, ColorResources.nc_base_color_464646));
        builder.setFontSize(13, true);
        builder.appendLine();
        builder.append(ii_2.idoelf(""));
        builder.setForegroundColor(ContextCompat.getColor(activity, ColorResources.nc_base_color_464646));
        builder.setFontSize(13, true);
        builder.appendLine();
        builder.append(ii_2.idoelf(""));
        builder.setForegroundColor(ContextCompat.getColor(activity, ColorResources.nc_base_color_464646));
        builder.setFontSize(13, true);
        builder.appendLine();
        builder.append(ii_2.idoelf(""));
        builder.setForegroundColor(ContextCompat.getColor(activity, ColorResources.nc_base_color_464646));
        builder.setFontSize(13, true);
        builder.append(ii_2.idoelf(""));
        // The lambda passes this activity and this dialog to the static helper, which uses the
        // dialog's own activity for the URL lookup; both are the same object here.
        builder.setClickSpan(ContextCompat.getColor(activity, ColorResources.nc_camera_argument_link_color), true,
                view -> openDataSharingList(activity, this, view));
        builder.setFontSize(13, true);
        builder.append(ii_2.idoelf(""));
        builder.setForegroundColor(ContextCompat.getColor(activity, ColorResources.nc_base_color_464646));
        builder.setFontSize(13, true);
        builder.append(ii_2.idoelf(""));
        builder.setClickSpan(ContextCompat.getColor(activity, ColorResources.nc_camera_argument_link_color), true,
                view -> openPrivacyPolicy(activity, this, view));
        builder.setFontSize(13, true);
        builder.append(ii_2.idoelf(""));
        builder.setForegroundColor(ContextCompat.getColor(activity, ColorResources.nc_base_color_464646));
        builder.setFontSize(13, true);
        builder.create();
    }

    /**
     * Builds the second-page body: an opening sentence with the app_name string placed between two
     * fixed strings, the privacy policy link, plain text, the data-sharing link, then a closing
     * segment. The closing segment gets only font size 13 and no colour call, unlike the others.
     */
    public final void setupPolicyLinks(TextView textView) {
        ComponentActivity activity = this.activity;
        // Read from the TextView's own resources and checked non-null before it is concatenated.
        String appName = textView.getResources().getString(StringResources.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, ii_2.idoelf(""));
        SpanBuilder builder = SpanBuilder.with(textView);
        builder.append(ii_2.idoelf("") + appName + ii_2.idoelf(""));
        builder.setFontSize(13, true);
        builder.setForegroundColor(ContextCompat.getColor(activity, ColorResources.nc_base_color_464646));
        builder.append(ii_2.idoelf(""));
        builder.setClickSpan(ContextCompat.getColor(activity, ColorResources.nc_camera_argument_link_color), true,
                view -> openSecondPagePrivacyPolicy(activity, this, view));
        builder.setFontSize(13, true);
        builder.append(ii_2.idoelf(""));
        builder.setForegroundColor(ContextCompat.getColor(activity, ColorResources.nc_base_color_464646));
        builder.setFontSize(13, true);
        builder.append(ii_2.idoelf(""));
        builder.setForegroundColor(ContextCompat.getColor(activity, ColorResources.nc_base_color_464646));
        builder.setClickSpan(ContextCompat.getColor(activity, ColorResources.nc_camera_argument_link_color), true,
                view -> openSecondPageDataSharingList(activity, this, view));
        builder.setFontSize(13, true);
        builder.append(ii_2.idoelf(""));
        builder.setFontSize(13, true);
        builder.create();
    }

    // The first press of the disagree button switches to the second page; a press there closes the dialog.
    public final void goToSecondPage() {
        // The flag is tested first, so the second-page setup below runs at most once per instance.
        if (this.secondPageShown) {
            this.dismissDialog();
            this.onAgree.invoke();
        } else {
            // Set before the views change, so the next call takes the dismiss branch.
            this.secondPageShown = true;
            TextView textView = this.contentText;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ii_2.idoelf(""));
                throw null;
            }

            this.setupPolicyLinks(textView);
            textView = this.firstPageTitle;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ii_2.idoelf(""));
                throw null;
            }

            // GONE also drops the first title's space from the layout, so the second title shows
            // in its place.
            textView.setVisibility(View.GONE);
            textView = this.secondPageTitle;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ii_2.idoelf(""));
                throw null;
            }

            textView.setVisibility(View.VISIBLE);
            textView = this.agreeButton;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ii_2.idoelf(""));
                throw null;
            }

            // Only the labels change; the handlers set in the builder stay, and the disagree
            // handler reaches the dismiss branch through secondPageShown.
            textView.setText(StringResources.nc_camera_agree_and_next);
            textView = this.disagreeButton;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ii_2.idoelf(""));
                throw null;
            }

            textView.setText(StringResources.nc_camera_disagree_then_exit);
            // Uses the stored window; if the dialog had none these resize steps are skipped.
            Window dialogWindow = this.window;
            if (dialogWindow != null) {
                dialogWindow.setGravity(17);
            }

            dialogWindow = this.window;
            if (dialogWindow != null) {
                // Width becomes 292dp passed through SizeHelper.dp2px while height stays
                // WRAP_CONTENT (-2), so the second page gets a fixed width where the first wrapped
                // its content.
                dialogWindow.setLayout(li.eo.idoelf.idoelf.SizeHelper.dp2px(292.0F), -2);
            }
        }
    }

    public final ComponentActivity getActivity() {
        return this.activity;
    }

    public final Function0<Unit> getOnDisagree() {
        return this.onDisagree;
    }

    @Override
    public void show() {
        // Builds the dialog on the first call, then shows it; the first page appears unless
        // goToSecondPage already ran on this instance.
        this.getDialog().show();
    }

    /**
     * Run by the data-sharing link in setupPolicyLinks. After both null checks it asks the
     * StringApiService singleton for the data-sharing list URL using the dialog's activity, then
     * passes the given activity and that URL to acp.Companion.start.
     */
    public static final void openSecondPageDataSharingList(ComponentActivity activity, PrivacyDialog privacyDialog, View view) {
        Intrinsics.checkNotNullParameter(activity, ii_2.idoelf(""));
        Intrinsics.checkNotNullParameter(privacyDialog, ii_2.idoelf(""));
        acp.Companion.start(activity, StringApiService.Companion.getInstance().getDataSharingListUrl(privacyDialog.activity));
    }

    /**
     * Run by the first-page privacy policy link; its body matches openSecondPagePrivacyPolicy, and
     * the two differ only in which span calls them.
     */
    public static final void openPrivacyPolicy(ComponentActivity activity, PrivacyDialog privacyDialog, View view) {
        Intrinsics.checkNotNullParameter(activity, ii_2.idoelf(""));
        Intrinsics.checkNotNullParameter(privacyDialog, ii_2.idoelf(""));
        acp.Companion.start(activity, StringApiService.Companion.getInstance().getPrivacyPolicyUrl(privacyDialog.activity));
    }

    /**
     * Run by the privacy policy link in setupPolicyLinks.
     */
    public static final void openSecondPagePrivacyPolicy(ComponentActivity activity, PrivacyDialog privacyDialog, View view) {
        Intrinsics.checkNotNullParameter(activity, ii_2.idoelf(""));
        Intrinsics.checkNotNullParameter(privacyDialog, ii_2.idoelf(""));
        acp.Companion.start(activity, StringApiService.Companion.getInstance().getPrivacyPolicyUrl(privacyDialog.activity));
    }

    /**
     * Run by the first-page data-sharing link; same body and URL lookup as
     * openSecondPageDataSharingList.
     */
    public static final void openDataSharingList(ComponentActivity activity, PrivacyDialog privacyDialog, View view) {
        Intrinsics.checkNotNullParameter(activity, ii_2.idoelf(""));
        Intrinsics.checkNotNullParameter(privacyDialog, ii_2.idoelf(""));
        acp.Companion.start(activity, StringApiService.Companion.getInstance().getDataSharingListUrl(privacyDialog.activity));
    }
}
