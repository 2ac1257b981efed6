/*
 * Shows a captured or stored photo, saves it on demand, then shares it, opens it for editing or
 * routes it onward. onCreateContent binds the views at once and posts readArguments,
 * bindClickListeners and loadImage to run in that order. loadImage decodes the bitmap off the UI
 * thread and runs it through any GL filters. It then hands the bitmap to the UI thread, which puts
 * it in the preview or editor view. The done, share, save and cancel buttons go through saveThen,
 * which skips writing when a file already exists at resultId and then runs the button's follow-up.
 * The follow-ups end in finishEditing or finishWithResult, which close or back out of the host
 * activity.
 */
package app.ui.core.camera.result.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import bolts.Task;

import cn.fenvolor.R;

import com.bramerel.edit.free.CameraApp;

import app.capture.core.cache.CaptureCache;
import app.capture.core.io.frame.data.CaptureProcessor;
import app.capture.core.io.frame.data.CaptureResult;
import app.device.screen.NavBarUtils;
import app.gl.core.render.engine.filter.CameraProvider;
import app.gl.core.render.engine.filter.base.OverlayRenderer;
import app.gl.core.render.engine.output.FilterRenderer;
import app.gl.core.render.engine.output.OffscreenSurface;
import app.model.core.entity.params.AnalysisParams;
import app.ui.core.base.BaseFragment;
import app.ui.core.camera.AppContext;
import app.ui.core.camera.ResultRouter;
import li.protect.strings.runtime.StringDecoder;
import app.photo.editor.core.config.RemoteConfig;
import app.ui.core.camera.dialogs.ConfirmDialog;
import app.ui.core.camera.launch.ResultLauncher;
import app.ui.core.camera.loading.LoadingFragment;
import app.ui.core.camera.result.page.contract.PageContract;
import app.ui.core.camera.stats.Analytics;
import app.ui.core.camera.tools.popup.PopupPanel;
import app.ui.core.camera.tools.save.ImageSaver;
import app.base.core.util.storage.CameraMath;
import app.core.base.ui.helper.ClickGuard;
import app.base.core.util.storage.FileUtils;
import app.base.core.util.storage.ShownTipStore;
import app.ui.core.image.decode.BitmapDecoder;
import app.ui.core.toast.ToastUtils2;

import org.base.AppContextHolder;

import fenvolor.CleanupActivity;
import fenvolor.EditorImageView;
import fenvolor.PromoView;
import fenvolor.ShareActivity;
import fenvolor.TargetActivityC;

/**
 * 
 * 修改图片
 * 
 */
public class PhotoResultFragment extends BaseFragment implements ConfirmDialog.ResultListener,
		PageContract {

	static {
		// The decoder is called once before the keys below are read
		StringDecoder.decode("");
	}

	/**
	 * Argument keys read by readArguments; callers must store the source, file path, result id and
	 * filter under these same constants.
	 */
	public static final String KEY_SOURCE_PATH = StringDecoder
			.decode("");

	public static final String KEY_IMAGE_PATH = StringDecoder.decode("");

	public static final String KEY_RESULT_ID = StringDecoder.decode("");

	public static final String KEY_FORMAT = StringDecoder.decode("");

	/**
	 * Host activity, set in onAttach; view setup, dialogs and navigation here all go through it.
	 */
	public TargetActivityC activity;

	public String imagePath;
	/**
	 * Path of the saved output, null until saveThen assigns one; saveThen skips the write when a
	 * file already exists here.
	 */
	public String resultId = null;
	public String sourcePath;
	/**
	 * Path given to ImageSaver and to sharing; set to imagePath when the image loads from a file,
	 * then replaced by the save result.
	 */
	public String savedPath = null;

	public String sourceTag;

	/**
	 * Filter id from the arguments; when it differs from the original filter's id, loadImage
	 * renders the bitmap through that filter.
	 */
	public int format;

	public View bottomPanel;

	public ImageView primaryIcon;
	public ImageView secondaryIcon;

	public TextView secondaryLabel;
	public TextView primaryLabel;

	public View overlayView;
	public View emptyView;

	public ImageView closeButton;
	public ImageView doneButton;
	public ImageView shareButton;

	public TextView shareLabel;

	public ImageView previewImage;
	public PromoView progressView;
	public View ratioWarning;

	public View cancelView;
	public View saveButton;

	public EditorImageView editorView;

	/**
	 * Popup that onBackKey dismisses and clears if it is showing.
	 */
	public PopupPanel activeDialog;

	/**
	 * Bitmap produced by loadImage and written out by saveThen.
	 */
	public Bitmap resultBitmap;

	/**
	 * True when the image is not unusually tall; this places the editor view above the bottom
	 * panel and picks the first theme in applyTheme.
	 */
	public boolean portraitLayout;
	public boolean viewOnly;
	public boolean finishOnDone;

	/**
	 * Routing mode from the arguments: any value above zero hides sharing and sends done to
	 * openEditor; 20 and 21 pick special routes in finishEditing.
	 */
	public int mode = 0;

	/**
	 * Follow-up that saveThen runs once the image is saved or already on disk.
	 */
	public interface DoneCallback {

		void onDone();
	}

	@Override
	public void onCreateContent(Bundle savedInstanceState) {

		super.onCreateContent(savedInstanceState);

		setContentLayout(R.layout.ho);

		// bindViews runs synchronously below, so the views exist by the time the posted setup in
		// initViewsWhenReady runs.
		initViewsWhenReady(getContentView());

		bindViews();

		Analytics.page(
				StringDecoder.decode(""), "");
	}

	/**
	 * Queues argument reading, click binding and image loading in that order: bindClickListeners
	 * needs mode, and loadImage needs sourcePath, imagePath and format, all set by readArguments.
	 */
	public final void initViewsWhenReady(View view) {

		view.post(() -> {

			readArguments();

			bindClickListeners();

			loadImage();
		});

		// The overlay is shown again 300 ms later, whether or not loading has finished.
		view.postDelayed(() -> showOverlay(), 300);
	}

	/**
	 * Finds every view the page uses and sets the starting state: overlay and close button shown,
	 * empty view hidden, editor view hidden until loadImage reveals it.
	 */
	public final void bindViews() {

		editorView = (EditorImageView) findView(R.id.any);

		saveButton = findView(R.id.qm);
		cancelView = findView(R.id.a5g);

		emptyView = findView(R.id.a9u);

		primaryIcon = (ImageView) findView(R.id.wt);

		secondaryIcon = (ImageView) findView(R.id.wv);

		secondaryLabel = (TextView) findView(R.id.avm);
		primaryLabel = (TextView) findView(R.id.avn);

		overlayView = findView(R.id.aij);

		closeButton = (ImageView) findView(R.id.wh);

		doneButton = (ImageView) findView(R.id.wx);

		shareButton = (ImageView) findView(R.id.wy);

		shareLabel = (TextView) findView(R.id.wz);

		previewImage = (ImageView) findView(R.id.a0a);

		progressView = (PromoView) findView(R.id.hn);

		ratioWarning = findView(R.id.b61);

		bottomPanel = findView(R.id.jm);

		View layoutRight = findView(R.id.g5);
		View layoutLeft = findView(R.id.b0a);

		// isTabletLayout returns false, so this swap of the side layouts does not run.
		if (isTabletLayout() && layoutLeft != null && layoutRight != null) {

			layoutLeft.setVisibility(View.VISIBLE);

			layoutRight.setVisibility(View.GONE);
		}

		overlayView.setVisibility(View.VISIBLE);

		emptyView.setVisibility(View.GONE);

		closeButton.setVisibility(View.VISIBLE);

		editorView.setVisibility(View.GONE);

		previewImage.setVisibility(View.VISIBLE);

		// Posted so the preview's layout params exist. Height is width times 4/3 when that fits
		// above a 140 dp strip: a 1080 x 2340 px screen at 3x density gives h = 1440 and h2 = 2340
		// - 420 = 1920, so the preview drops its ABOVE rule and is fixed at 1440 px.
		previewImage.post(() -> {

			RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) previewImage
					.getLayoutParams();

			rlp.topMargin = 0;

			int h = (int) (CameraMath
					.screenWidth(CameraApp.getGlobalContext()) * 4f / 3f);

			int h2 = (int) (CameraMath
					.screenHeight(CameraApp.getGlobalContext()) - CameraMath
					.dpToPx(CameraApp.getGlobalContext(), 140f));

			if (h2 > h) {

				rlp.removeRule(RelativeLayout.ABOVE);

				rlp.height = h;

				previewImage.setLayoutParams(rlp);
			}
		});

		// Shrinks the bottom panel by the navigation bar height once it has been measured, e.g. a
		// 400 px panel with a 126 px bar becomes 274 px; this needs activity already set by
		// onAttach.
		if (NavBarUtils.hasNavigationBar(this.activity)) {

			int navBarHeight = NavBarUtils.getNavigationBarHeight(this.activity);

			bottomPanel.post(() -> {

				int h = bottomPanel.getHeight() - navBarHeight;

				ViewGroup.LayoutParams lp = bottomPanel.getLayoutParams();

				lp.height = h;
				lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

				bottomPanel.setLayoutParams(lp);
			});
		}
	}

	/**
	 * Builds the page's bitmap on a background thread, then shows it on the UI thread.
	 */
	public final void loadImage() {

		Task.callInBackground(() -> {

			// The cached capture for sourcePath supplies the raw bytes and possibly a processor
			// that decodes and filters them.
			CaptureResult response = (CaptureResult) CaptureCache
					.getInstance()
					.fetch(sourcePath)
					.get();

			byte[] data = response.getData();

			CaptureProcessor processor = response
					.getProcessor();

			Bitmap result = null;

			// A ready processor decodes the bytes itself; its colour filter and then its frame
			// filter are applied in that order, each to the previous output.
			if (processor != null && processor.isReady()) {

				result = processor.decode(data);

				if (processor.getFilter() != null) {

					Bitmap filtered = applyOverlay(processor.getFilter(), result);

					result = filtered;
				}

				if (processor.getFrameFilter() != null) {

					Bitmap framed = applyOverlay(processor.getFrameFilter(), result);

					result = framed;
				}

			} else if (data != null) {

				// Without a ready processor, raw bytes are decoded within the full screen size
				// from getScreenSize.
				Point size = getScreenSize();

				result = BitmapDecoder.decodeBytes(data, size.x,
						size.y, true);

			} else if (!TextUtils.isEmpty(imagePath)) {

				// When the image comes from a file, that file becomes savedPath, which ImageSaver
				// later receives.
				savedPath = imagePath;

				Point size = getScreenSize();

				result = BitmapDecoder.decodeFile(imagePath, size.x, size.y,
						true);
			}

			// The argument filter goes on last, over any processor filters, and only for a
			// non-null bitmap; the default format skips this step.
			if (format != CameraProvider.Filters
					.original().id && result != null) {

				result = applyOverlay(CameraProvider.Filters.create(activity,
						format), result);
			}

			return result;

		}).continueWith(
				(task) -> {
					// UI线程

					resultBitmap = task.getResult();

					// No source produced a bitmap, so the user is told and the page backs out.
					if (resultBitmap == null) {

						ToastUtils2.show(activity,
								activity.getString(R.string.je), 1);

						activity.onBackPressed();

						return null;
					}

					// When the layout has a preview image, the bitmap goes there and the editor
					// view, ratio and theme steps below are skipped.
					if (previewImage != null) {

						previewImage.setImageBitmap(resultBitmap);

						return null;
					}

					// 检测异常长图
					if ((float) resultBitmap.getHeight()
							/ resultBitmap.getWidth() > 1.7f) {

						// Height over width above 1.7 counts as unusually tall: 1080 x 1920 gives
						// 1.78 and shows the warning, while 1080 x 1440 gives 1.33 and takes the
						// else branch, which pins the editor view above the bottom panel.
						portraitLayout = false;

						ratioWarning.setVisibility(View.VISIBLE);

					} else {

						ratioWarning.setVisibility(View.GONE);

						portraitLayout = true;

						RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editorView
								.getLayoutParams();

						lp.addRule(RelativeLayout.ABOVE, R.id.jm);

						editorView.setLayoutParams(lp);
					}

					editorView.post(() -> {

						editorView.setImage(resultBitmap);

						editorView.refresh();
					});

					// Both branches hide a visible loading fragment and reveal the editor view;
					// the shorter-image layout waits 250 ms first, the tall one only for the next
					// queued message.
					if (portraitLayout) {

						editorView
								.postDelayed(
										() -> {

											LoadingFragment fragment = (LoadingFragment) activity
													.getSupportFragmentManager()
													.findFragmentByTag(
															StringDecoder
																	.decode(""));

											if (fragment != null && fragment.isVisible()) {

												fragment.hide();
											}

											editorView.setVisibility(View.VISIBLE);

										}, 250);

					} else {

						editorView
								.post(() -> {

									LoadingFragment fragment = (LoadingFragment) activity
											.getSupportFragmentManager()
											.findFragmentByTag(
													StringDecoder
															.decode(""));

									if (fragment != null && fragment.isVisible()) {

										fragment.hide();
									}

									editorView.setVisibility(View.VISIBLE);
								});
					}

					// true picks the plain theme; false picks the shadowed one used for tall
					// images.
					applyTheme(portraitLayout);

					return null;
				}, Task.UI_THREAD_EXECUTOR);
	}

	/**
	 * Full display size, including system decorations where getRealSize exists (API 17 and up);
	 * loadImage uses it as decode bounds.
	 */
	@SuppressWarnings("deprecation")
	public final Point getScreenSize() {

		Display display = activity.getWindowManager().getDefaultDisplay();

		Point size = new Point();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

			display.getRealSize(size);

		} else {

			display.getSize(size);
		}

		return size;
	}

	/**
	 * Renders input through filter into an offscreen surface of the same size and returns the
	 * rendered copy. The filter passed in is destroyed afterwards, along with the renderer and
	 * surface. If memory runs out, the input bitmap is returned as is.
	 */
	public final Bitmap applyOverlay(OverlayRenderer filter,
			Bitmap input) {

		Bitmap result = null;

		try {

			FilterRenderer renderer = new FilterRenderer(filter);

			OffscreenSurface surface = new OffscreenSurface(
					input.getWidth(), input.getHeight());

			surface.setRenderer(renderer);

			renderer.setBitmap(input, false);

			result = surface.getBitmap();

			filter.destroy();

			renderer.release();

			surface.dispose();

		} catch (OutOfMemoryError e) {

			result = input;
		}

		return result;
	}

	/**
	 * Returns false, so bindViews keeps the inflated layout sides and openEditor logs the
	 * non-tablet event.
	 */
	public final boolean isTabletLayout() {

		return false;
	}

	/**
	 * Sets icon drawables and label colours for the two layouts; the false branch also adds a
	 * shadow of radius 1 offset 2 px down.
	 */
	public final void applyTheme(boolean shouldApply) {

		if (shouldApply) {

			primaryIcon.setImageResource(R.drawable.a56);
			secondaryIcon.setImageResource(R.drawable.a58);

			primaryLabel.setTextColor(ContextCompat.getColor(activity,
					R.color.d4));

			secondaryLabel.setTextColor(ContextCompat.getColor(activity,
					R.color.d4));

		} else {

			primaryIcon.setImageResource(R.drawable.a57);
			secondaryIcon.setImageResource(R.drawable.a59);

			primaryLabel.setTextColor(ContextCompat.getColor(activity,
					R.color.ti));

			primaryLabel.setShadowLayer(1, 0, 2,
					ContextCompat.getColor(activity, R.color.b2));

			secondaryLabel.setTextColor(ContextCompat.getColor(activity,
					R.color.ti));

			secondaryLabel.setShadowLayer(1, 0, 2,
					ContextCompat.getColor(activity, R.color.b2));
		}
	}

	/**
	 * Shown when saveThen finds storage status 2; the answer comes back in onChoice.
	 */
	public final void showDiscardDialog() {

		FragmentManager fm = activity.getSupportFragmentManager();

		ConfirmDialog dialog = ConfirmDialog.newInstance(
				activity,
				getString(R.string.abu), getString(R.string.abv),
				3,
				getString(R.string.dy), getString(R.string.a2e), true, true);

		dialog.setListener(this);

		dialog.show(fm, StringDecoder.decode(""));
	}

	/**
	 * Copies the launch arguments into fields, with the original filter id as the default for
	 * format and 0 for mode; with no arguments every field keeps its initial value.
	 */
	public final void readArguments() {

		if (getArguments() != null) {

			sourcePath = getArguments().getString(KEY_SOURCE_PATH);

			imagePath = getArguments().getString(KEY_IMAGE_PATH);

			resultId = getArguments().getString(KEY_RESULT_ID);

			sourceTag = getArguments().getString(
					StringDecoder.decode(""));

			format = getArguments().getInt(KEY_FORMAT,
					CameraProvider.Filters
							.original().id);

			viewOnly = getArguments().getBoolean(
					StringDecoder.decode(""), false);

			finishOnDone = getArguments().getBoolean(
					StringDecoder.decode(""), false);

			mode = getArguments().getInt(
					StringDecoder.decode(""), 0);

			Analytics.
					page(
							StringDecoder.decode(""),
							sourceTag);

			// A view-only page hides the secondary action but keeps its space, since INVISIBLE
			// views still take part in layout.
			if (viewOnly) {

				secondaryIcon.setVisibility(View.INVISIBLE);
				secondaryLabel.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Wires each action; every one except close saves through saveThen first and runs its step in
	 * the callback.
	 */
	public final void bindClickListeners() {

		doneButton.setOnClickListener(v -> {

			Analytics.
					eventWithParams(
							StringDecoder.decode(""),
							StringDecoder.decode(""),
							null);

			progressView.startLoading();

			saveThen(() -> {

				progressView.stopLoading();

				// With a mode set, done continues into the editor route; otherwise it confirms the
				// save and backs out.
				if (mode > 0)
					openEditor();
				else {
					ToastUtils2.showMessage(getContext(),
							getString(R.string.aa5));
					goBackIfAllowed();
				}
			});
		});

		shareButton.setOnClickListener(v -> {

			progressView.startLoading();

			saveThen(() -> {

				progressView.stopLoading();

				Analytics.
						eventWithParams(
								StringDecoder.decode(""),
								StringDecoder.decode(""),
								null);

				// Sharing runs inside the save callback, so savedPath already holds the saved
				// file.
				AnalysisParams params = new AnalysisParams();
				params.source = StringDecoder
						.decode("");

				ShareActivity.Builder builder = ShareActivity
						.Builder
						.create(StringDecoder.decode(""));

				builder.setType(1);

				builder.setStyle(3);

				builder.setFlag(false);

				builder.setFrom(2);

				builder.setTitle("");

				builder.setParams(params);

				builder.setPath(savedPath);

				builder.startActivity(activity);
			});
		});

		// Modes above zero hide sharing entirely.
		if (mode > 0) {
			shareButton.setVisibility(View.GONE);
			shareLabel.setVisibility(View.GONE);
		} else {
			shareButton.setVisibility(View.VISIBLE);
			shareLabel.setVisibility(View.VISIBLE);
		}

		saveButton.setOnClickListener(v -> {

			progressView.startLoading();

			saveThen(() -> {

				progressView.stopLoading();

				openEditor();
			});
		});

		// Cancel also saves before leaving; finishIfEditable then routes the result unless the
		// page is view-only.
		cancelView.setOnClickListener(v -> {

			saveThen(() -> {

				progressView.stopLoading();

				finishIfEditable();

				Analytics.
						event(
								StringDecoder.decode(""),
								StringDecoder.decode(""));
			});
		});

		View emptyContainer = findView(R.id.a5f);

		// Close and the empty container leave without saving.
		closeButton.setOnClickListener(v -> closeAndReturn());

		if (emptyContainer != null) {

			emptyContainer.setOnClickListener(v -> closeAndReturn());
		}
	}

	/**
	 * Backs out if ClickGuard allows it, and logs the close in either case.
	 */
	public final void closeAndReturn() {

		goBackIfAllowed();

		Analytics.
				event(
						StringDecoder.decode(""),
						StringDecoder.decode(""));
	}

	/**
	 * Runs finishEditing only when ClickGuard allows the tap.
	 */
	public final void closeIfSaved() {

		if (!ClickGuard.canClick()) {

			return;
		}

		finishEditing();
	}

	/**
	 * Saves resultBitmap unless a file already exists at resultId, then runs callback. Storage
	 * status 2 shows the discard dialog and status 1 a toast; neither saves nor runs callback.
	 */
	public final void saveThen(DoneCallback callback) {

		if (FileUtils.pathExists(resultId)) {

			if (callback != null) {

				callback.onDone();
			}

			return;
		}

		// The save button stays disabled until the save finishes or is refused, so a second tap on
		// it does not start another save.
		saveButton.setClickable(false);

		int status = FileUtils.storageStatus();

		if (status == 2) {

			saveButton.setClickable(true);
			progressView.stopLoading();
			showDiscardDialog();

		} else if (status == 1) {

			saveButton.setClickable(true);
			progressView.stopLoading();
			ToastUtils2.show(activity,
					AppContextHolder.AppHolder.getContext().getString(R.string.a1j),
					1);

		} else {

			// resultId gets a fresh path from ImageSaver.createPath before the write; the path
			// that save returns then becomes both savedPath and imagePath.
			Task.callInBackground(() -> {

				resultId = ImageSaver.createPath(
						AppContext.get(), resultBitmap, false);

				return new ImageSaver(
						activity.getBaseContext(), savedPath,
						resultBitmap,
						ShownTipStore.getInstance().getSaveOption())
						.save();

			}).continueWith(
					(task) -> {
						// UI线程

						saveButton.setClickable(true);
						if (task.getResult() == null) { // the save failed or threw: say so, share and open nothing
							progressView.stopLoading();
							ToastUtils2.show(activity,
									AppContextHolder.AppHolder.getContext().getString(R.string.ady),
									1);
							return null;
						}
						savedPath = task.getResult();
						imagePath = task.getResult();
						// The editor view's down listener is removed once the image is saved.
						clearDownListener();

						if (callback != null) {

							callback.onDone();
						}

						return null;
					}, Task.UI_THREAD_EXECUTOR);
		}
	}

	public final void clearDownListener() {

		editorView.setDownListner(null);
	}

	/**
	 * Runs the close route through closeIfSaved, then logs which layout was in use.
	 */
	public final void openEditor() {

		closeIfSaved();

		if (isTabletLayout()) {

			Analytics.event(
					StringDecoder.decode(""),
					StringDecoder.decode(""));

		} else {

			Analytics.event(
					StringDecoder.decode(""),
					StringDecoder.decode(""));
		}
	}

	/**
	 * Routes the saved result onward unless ClickGuard rejects the tap or the page is view-only.
	 */
	public final void finishIfEditable() {

		if (!ClickGuard.canClick()) {
			return;
		}

		if (viewOnly) {
			return;
		}

		finishWithResult();
	}

	/**
	 * Handles the discard dialog: 3 opens the cleanup activity, -1 goes back, and other ids do
	 * nothing.
	 */
	@Override
	public void onChoice(int actionId) {

		if (actionId == 3) {

			startActivity(new Intent(activity, CleanupActivity.class));

		} else if (actionId == -1) {

			goBack();
		}
	}

	/**
	 * View-only pages route by mode: 21 opens the result with imagePath, 20 returns imagePath to
	 * the caller with result code 3003, and any other opens the editor by resultId; the host is
	 * finished afterwards. Otherwise a restricted config just backs out with a toast, and the
	 * normal route launches the result screen and then closes.
	 */
	public final void finishEditing() {

		if (viewOnly) {

			if (mode == 21) {

				AnalysisParams params = new AnalysisParams();
				params.source = sourceTag;
				params.action = StringDecoder
						.decode("");

				ResultRouter
						.openWithParams(getContext(), params, imagePath);

			} else if (mode == 20) {
				if (getActivity() != null) {
					Intent i = new Intent();
					i.setData(Uri.parse(imagePath));
					getActivity().setResult(
							3003,
							i);
					getActivity().finish();
				}
			} else {
				ResultRouter
						.openEditor(
								activity,
								resultId,
								StringDecoder
										.decode(""),
								sourceTag);
			}

			if (getActivity() != null) {
				getActivity().finish();
			}

		} else {

			if (RemoteConfig
					.isRestricted()) {

				activity.onBackPressed();

				ToastUtils2.showRes(
						activity, R.string.aa5);

			} else {

				AnalysisParams params = new AnalysisParams();
				params.source = StringDecoder
						.decode("");

				params.type = 2;

				ResultLauncher
						.open(
								activity, savedPath, resultId,
								params, null);

				// Closing waits 100 ms after the launch call; finishOnDone chooses finishing the
				// activity over a back press.
				editorView.postDelayed(
						() -> {

							if (activity != null) {

								if (finishOnDone) {

									activity.finish();

								} else {

									activity.onBackPressed();
								}
							}
						}, 100);
			}
		}
	}

	/**
	 * Opens the result screen for resultId, then 100 ms later finishes the host or presses back,
	 * as finishOnDone decides.
	 */
	public final void finishWithResult() {

		ResultRouter.openResult(activity,
						resultId, StringDecoder
								.decode(""), sourceTag,
				finishOnDone);

		editorView.postDelayed(() -> {

			if (activity == null) {

				return;
			}

			if (finishOnDone) {

				activity.finish();

			} else {

				activity.onBackPressed();
			}

		}, 100);
	}

	/**
	 * Back press that is skipped when ClickGuard rejects the tap.
	 */
	public final void goBackIfAllowed() {

		if (!ClickGuard.canClick()) {

			return;
		}

		activity.onBackPressed();
	}

	@Override
	public void onClosed(int actionId) {

	}

	public final void showOverlay() {

		overlayView.setVisibility(View.VISIBLE);
	}

	/**
	 * Back press without the ClickGuard check, used by the discard dialog.
	 */
	public final void goBack() {

		activity.onBackPressed();
	}

	@Override
	public void onAttach(Context context) {

		super.onAttach(context);

		// The host must be a TargetActivityC; any other activity makes this cast throw
		// ClassCastException.
		activity = (TargetActivityC) context;
	}

	/**
	 * Closes a showing popup and forgets it; returns false in every case.
	 */
	@Override
	public boolean onBackKey() {

		if (activeDialog != null) {

			if (activeDialog.isShowing()) {

				activeDialog.dismiss();

				activeDialog = null;

				return false;
			}
		}

		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onShown() {

		super.onShown();
	}
}
