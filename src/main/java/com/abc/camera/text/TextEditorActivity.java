/*
 * A full-screen editor for one piece of text: it reads a starting item and options from the
 * launching intent, then lets the user type up to a length cap, pick a color, toggle a background
 * and choose a font, and returns a result to the caller. onCreate copies the intent options into
 * fields, applies the item to the edit field, wires the listeners and both pickers, then raises
 * the keyboard. The keyboard and the font list share the lower part of the screen: showFontPanel
 * and resetLayout swap layout weights between the content frame and the bottom layout. A global
 * layout listener tracks whether the keyboard is up and records the content height the font panel
 * reuses. save stores the built item and font through ItemRepository and finishes with RESULT_OK,
 * or cancels when the text is blank or unchanged.
 */
package com.abc.camera.text;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;

import bolts.Task;

import com.abc.camera.text.widget.BackgroundedEditText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lib.base.util.app.ActivityTracker;
import lib.base.util.app.ToastUtils2;
import lib.base.util.ui.display.DensityUtils;
import lib.base.util.support.click.ClickGuard;
import li.protect.strings.runtime.StringDecoder;
import lib.base.util.support.stats.EventLogger;
import lib.data.text.edit.model.entity.TextItem;
import lib.feature.text.ui.ColorAdapter;
import lib.feature.text.ui.ColorItemDecoration;
import lib.feature.text.ui.FilterPresenter;
import lib.feature.text.ui.FontAdapter;
import lib.feature.text.ui.ItemRepository;
import lib.feature.text.ui.OnFontSelectListener;
import lib.feature.text.ui.SessionManager;
import lib.feature.text.ui.ResArrays;
import lib.feature.text.ui.ViewIds;
import lib.feature.text.ui.Strings;
import lib.feature.text.ui.Layouts;

/**
 * The activity is the listener for its own buttons, the font and color lists and the background
 * checkbox, so each handler below tells its sources apart by view id.
 */
public final class TextEditorActivity extends AppCompatActivity implements View.OnClickListener, FontAdapter.appContext, OnFontSelectListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Key of the boolean extra that save puts in the result intent, carrying isNew back to the
     * caller.
     */
    public static final String EXTRA_IS_NEW = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    /**
     * Keys read in onCreate; EXTRA_ITEM also keys the snapshot written in onSaveInstanceState and
     * read in onRestoreInstanceState.
     */
    public static final String EXTRA_ITEM = StringDecoder.decode("");
    public static final String EXTRA_MAX_LENGTH = StringDecoder.decode("");
    public static final String EXTRA_SHOW_COLOR_CHOOSER = StringDecoder.decode("");
    public static final String EXTRA_HINT = StringDecoder.decode("");
    
    /**
     * Shared instance that callers use to start this activity for a result.
     */
    public static final Launcher LAUNCHER = new Launcher();
    
    /**
     * Stays true unless applyItem receives a non-null item, and is returned to the caller by save.
     */
    public boolean isNew = true;
    /**
     * The item the editor was opened with; save compares a fresh snapshot against it to detect
     * that nothing changed.
     */
    public TextItem currentItem;
    /**
     * Source string from the intent, passed as the target id of every logged event and page view.
     */
    public String source;
    /**
     * Character cap enforced by lengthLimitWatcher; onCreate overwrites it from the intent, with
     * the same default of 1000.
     */
    public int maxLength = 1000;
    public boolean showColorChooser = true;
    
    public FontAdapter fontAdapter;
    /**
     * Index into the fontName resource array, set from the item and from onFontSelected, and
     * stored in every item that buildItem creates.
     */
    public int fontIndex;
    public ColorAdapter colorAdapter;
    
    /**
     * Height of the content frame measured while the keyboard is up; showFontPanel pins the frame
     * to it, and showKeyboard resets it to 0 so that it is measured again.
     */
    public int contentHeight;
    public String hint;
    
    /**
     * Truncates the text to maxLength after each edit and shows a toast naming the limit.
     */
    public final TextWatcher lengthLimitWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        
        @Override
        public void afterTextChanged(Editable s) {
            // The check uses >=, so the toast also appears when the text exactly reaches the cap.
            // Example: with a cap of 1000, a paste that makes 1012 characters deletes positions
            // 1000 to 1011 and leaves 1000.
            if (s.length() >= getMaxLength(TextEditorActivity.this)) {
                ToastUtils2.show(TextEditorActivity.this, getString(Strings.square_report_edit_count, getMaxLength(TextEditorActivity.this)), Toast.LENGTH_SHORT);
                s.delete(getMaxLength(TextEditorActivity.this), s.length());
            }
        }
    };

    public static final int getMaxLength(TextEditorActivity activity) {
        return activity.maxLength;
    }
    
    /**
     * Focuses the edit field, asks the input method to show, and 500 ms later runs resetLayout on
     * the UI thread so the font panel is hidden again.
     */
    public final void showKeyboard() {
        ((BackgroundedEditText) findCachedView(ViewIds.edit_text)).requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(StringDecoder.decode(""));
        imm.showSoftInput(((BackgroundedEditText) findCachedView(ViewIds.edit_text)), InputMethodManager.SHOW_IMPLICIT);
        // Clearing the height makes updateKeyboardState take a fresh measurement the next time it
        // sees the keyboard.
        contentHeight = 0;
        Task.delay(500).continueWith(task -> resetLayout(this, task), Task.UI_THREAD_EXECUTOR);
    }
    
    /**
     * With a null item the defaults stay in place, but the length watcher, hint and color-chooser
     * visibility are applied either way.
     */
    public final void applyItem(TextItem item) {
        if (item != null) {
            currentItem = item;
            isNew = false;
            ((BackgroundedEditText) findCachedView(ViewIds.edit_text)).setText(item.getText());
            ((BackgroundedEditText) findCachedView(ViewIds.edit_text)).setColor(item.getColor());
            ((BackgroundedEditText) findCachedView(ViewIds.edit_text)).setBackgroundVisible(item.isBackgroundVisible());
            // The raw index is kept here, while loadTypeface falls back to font 0 when the index
            // is out of range.
            fontIndex = item.getFontIndex();
            ((BackgroundedEditText) findCachedView(ViewIds.edit_text)).setTypeface(loadTypeface(item.getFontIndex()));
            ((CheckBox) findCachedView(ViewIds.color_type)).setChecked(item.isBackgroundVisible());
        }
        ((BackgroundedEditText) findCachedView(ViewIds.edit_text)).addTextChangedListener(lengthLimitWatcher);
        ((EditText) (((BackgroundedEditText) findCachedView(ViewIds.edit_text)))).setHint(hint == null ? "" : hint);
        ((LinearLayout) findCachedView(ViewIds.color_chooser)).setVisibility(showColorChooser ? View.VISIBLE : View.GONE);
    }
    
    /**
     * Builds the horizontal color picker. It pre-selects the edit field's current color, so it
     * must run after applyItem has set that color.
     */
    public final void setupColorList() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((RecyclerView) findCachedView(ViewIds.recycler_color)).setLayoutManager(lm);
        ((RecyclerView) findCachedView(ViewIds.recycler_color)).addItemDecoration(new ColorItemDecoration(this)); colorAdapter = new ColorAdapter();
        int[] colors = getResources().getIntArray(ResArrays.font_txt_color);
        {
            ColorAdapter adapter = colorAdapter;
            if (adapter != null) {
                // The int[] is turned into a boxed list and then cast to ArrayList for setItems.
                List<Integer> colorList = ArraysKt.toMutableList(colors);
                adapter.setItems((ArrayList) colorList);
            }
        }
        {
            ColorAdapter it = colorAdapter;
            if (it != null) {
                it.setListener(this);
            }
        }
        {
            ColorAdapter it = colorAdapter;
            if (it != null) {
                it.setSelectedColor(((BackgroundedEditText) findCachedView(ViewIds.edit_text)).getCurrentColor());
            }
        }
        ((RecyclerView) findCachedView(ViewIds.recycler_color)).setAdapter(colorAdapter);
    }
    
    /**
     * Builds the vertical font list and pre-selects fontIndex, which is why onCreate calls it
     * after applyItem.
     */
    public final void setupFontList() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) findCachedView(ViewIds.recycler_font)).setLayoutManager(lm);
        fontAdapter = new FontAdapter();
        String[] names = getResources().getStringArray(ResArrays.fontName);
        {
            FontAdapter adapter = fontAdapter;
            if (adapter != null) {
                List nameList = ArraysKt.toMutableList(names);
                adapter.setItems((ArrayList) nameList);
            }
        }
        {
            FontAdapter it = fontAdapter;
            if (it != null) {
                it.setListener(this);
            }
        }
        {
            FontAdapter it = fontAdapter;
            if (it != null) {
                it.setSelectedIndex(fontIndex);
            }
        }
        ((RecyclerView) findCachedView(ViewIds.recycler_font)).setAdapter(fontAdapter);
    }
    
    /**
     * Marks the text tab selected, pins the content frame to contentHeight with weight 0, and
     * gives the bottom layout weight 1 so the font list takes the space the keyboard used.
     */
    public final void showFontPanel() {
        ((TextView) findCachedView(ViewIds.view_text)).setSelected(true);
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) ((FrameLayout) findCachedView(ViewIds.content_view)).getLayoutParams();
        contentParams.weight = 0;
        contentParams.height = contentHeight;
        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) ((LinearLayout) findCachedView(ViewIds.bottom_layout)).getLayoutParams();
        bottomParams.weight = 1;
        hideKeyboard();
        // ADJUST_NOTHING stops the window from resizing while the keyboard goes away, so the
        // pinned layout holds.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        ((RecyclerView) findCachedView(ViewIds.recycler_font)).setVisibility(View.VISIBLE);
    }
    
    /**
     * Undoes showFontPanel by giving the weight back to the content frame and hiding the font
     * list; it does not bring up the keyboard.
     */
    public final void hideFontPanel() {
        ((TextView) findCachedView(ViewIds.view_text)).setSelected(false);
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) ((FrameLayout) findCachedView(ViewIds.content_view)).getLayoutParams();
        contentParams.weight = 1;
        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) ((LinearLayout) findCachedView(ViewIds.bottom_layout)).getLayoutParams();
        bottomParams.weight = 0;
        ((RecyclerView) findCachedView(ViewIds.recycler_font)).setVisibility(View.GONE);
        // Lets the window resize around the keyboard again.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    
    /**
     * Called from the color list; the new color shows at once and is read back by buildItem.
     */
    @Override
    public void onColorSelected(int color) {
        ((BackgroundedEditText) findCachedView(ViewIds.edit_text)).setColor(color);
    }
    
    /**
     * Records the index so that buildItem and the saved state carry the chosen font.
     */
    @Override
    public void onFontSelected(Typeface typeface, int index) {
        fontIndex = index;
        ((BackgroundedEditText) findCachedView(ViewIds.edit_text)).setTypeface(typeface);
    }
    
    /**
     * Snapshot of the current edits: text, color, background flag and fontIndex.
     */
    public final TextItem buildItem() {
        return new TextItem(String.valueOf(((BackgroundedEditText) findCachedView(ViewIds.edit_text)).getText()), ((BackgroundedEditText) findCachedView(ViewIds.edit_text)).getCurrentColor(), ((BackgroundedEditText) findCachedView(ViewIds.edit_text)).isBackgroundVisible(), fontIndex);
    }
    
    /**
     * The listener fires on every layout pass of the container, so keyboard state is checked again
     * after each resize.
     */
    public final void addKeyboardListener() {
        ((LinearLayout) findCachedView(ViewIds.ll_container)).getViewTreeObserver().addOnGlobalLayoutListener(() -> updateKeyboardState(this));
    }
    
    public static final void updateKeyboardState(TextEditorActivity activity) {
        if (((LinearLayout) activity.findCachedView(ViewIds.ll_container)) == null) {
            return;
        }
        // Example: a root view 2400 px tall and a container 1500 px tall give a gap of 900; at
        // density 3 the threshold is 600 px, so the keyboard counts as shown.
        int diff = ((LinearLayout) activity.findCachedView(ViewIds.ll_container)).getRootView().getHeight() - ((LinearLayout) activity.findCachedView(ViewIds.ll_container)).getHeight();
        // A height gap of more than 200dp means the soft keyboard is showing.
        int threshold = DensityUtils.dpToPx(activity, 200.0f);
        if (diff > threshold) {
            // Only the first measurement after a reset is kept, so later layout passes while the
            // keyboard is up do not change it.
            if (activity.contentHeight == 0) {
                activity.contentHeight = ((FrameLayout) activity.findCachedView(ViewIds.content_view)).getHeight();
            }
            ((ImageView) activity.findCachedView(ViewIds.view_keyboard)).setSelected(true);
            ((TextView) activity.findCachedView(ViewIds.view_text)).setSelected(false);
        } else {
            ((ImageView) activity.findCachedView(ViewIds.view_keyboard)).setSelected(false);
        }
    }
    
    /**
     * Example: an index of 7 with 5 font names, or an index of -1, loads the font named at
     * position 0.
     */
    public final Typeface loadTypeface(int index) {
        String[] names = getResources().getStringArray(ResArrays.fontName);
        int safe = (index >= names.length || index < 0) ? 0 : index;
        return FontAdapter.Companion.load(this, names[safe]);
    }
    
    /**
     * All clicks go to onClick; the checkbox goes to onCheckedChanged.
     */
    public final void setListeners() {
        ((ImageView) findCachedView(ViewIds.img_close)).setOnClickListener(this);
        ((ImageView) findCachedView(ViewIds.img_save)).setOnClickListener(this);
        ((BackgroundedEditText) findCachedView(ViewIds.edit_text)).setOnClickListener(this);
        ((ImageView) findCachedView(ViewIds.view_keyboard)).setOnClickListener(this);
        ((TextView) findCachedView(ViewIds.view_text)).setOnClickListener(this);
        ((CheckBox) findCachedView(ViewIds.color_type)).setOnCheckedChangeListener(this);
    }

    /**
     * Continuation for the delayed task started by showKeyboard. It restores the weights used for
     * typing, hides the font list and turns window resizing back on, returning Unit as the task
     * result.
     */
    public static final Unit resetLayout(TextEditorActivity activity, Task task) {
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) ((FrameLayout) activity.findCachedView(ViewIds.content_view)).getLayoutParams();
        contentParams.weight = 1;
        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) ((LinearLayout) activity.findCachedView(ViewIds.bottom_layout)).getLayoutParams();
        bottomParams.weight = 0;
        ((RecyclerView) activity.findCachedView(ViewIds.recycler_font)).setVisibility(View.GONE);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return Unit.INSTANCE;
    }
    
    /**
     * Dispatches clicks by view id. Close cancels, save saves, the edit field shows the keyboard,
     * the keyboard icon toggles the keyboard, and the text tab toggles the font panel; any other
     * id does nothing.
     */
    @Override
    public void onClick(View v) {
        // When ClickGuard.allow() returns false, the click is dropped without any action.
        if (!ClickGuard.allow()) {
            return;
        }
        // The id is boxed so that a null view falls through every branch and does nothing.
        Integer id = v == null ? null : v.getId();
        if (id == null || id != ViewIds.img_close) {
            if (id == null || id != ViewIds.img_save) {
                if (id == null || id != ViewIds.edit_text) {
                    if (id == null || id != ViewIds.view_keyboard) {
                        if (id == null || id != ViewIds.view_text) {
                        } else if (((TextView) findCachedView(ViewIds.view_text)).isSelected()) {
                            hideFontPanel();
                        } else {
                            showFontPanel();
                        }
                    } else if (((ImageView) findCachedView(ViewIds.view_keyboard)).isSelected()) {
                        // The icon's selected state is set by updateKeyboardState, so here it
                        // means the keyboard is currently showing.
                        closeKeyboard();
                    } else {
                        showKeyboard();
                    }
                } else {
                    showKeyboard();
                }
            } else {
                // The event is logged after save returns, whether save stored the item or
                // cancelled.
                save();
                EventLogger logger = FilterPresenter.Holder.get();
                if (logger != null) {
                    Map params = null;
                    String targetId = source;
                    logger.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), params, targetId);
                }
            }
        } else {
            // Cancel is set before finish so the caller gets RESULT_CANCELED.
            setResult(RESULT_CANCELED);
            finish();
            EventLogger logger = FilterPresenter.Holder.get();
            if (logger != null) {
                Map params = null;
                String targetId = source;
                logger.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), params, targetId);
            }
        }
    }
    
    /**
     * Only hides the keyboard; the panel layout is left as it is.
     */
    public final void closeKeyboard() {
        hideKeyboard();
    }
    
    /**
     * Hides the input method using the edit field's window token, with no flags.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(StringDecoder.decode(""));
        imm.hideSoftInputFromWindow(((BackgroundedEditText) findCachedView(ViewIds.edit_text)).getWindowToken(), 0);
    }
    
    /**
     * Three outcomes. Example: the text "   " trims to empty and cancels; an item equal to
     * currentItem cancels; anything else is stored and returns RESULT_OK with the isNew extra.
     */
    public final void save() {
        Editable editable = ((BackgroundedEditText) findCachedView(ViewIds.edit_text)).getText();
        Editable current = ((BackgroundedEditText) findCachedView(ViewIds.edit_text)).getText();
        // Trimming means text made only of whitespace counts as empty.
        CharSequence text = current != null ? StringsKt.trim(current) : null;
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(String.valueOf(editable))) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        TextItem currentOnEdit = currentItem;
        // Whether an edit counts as unchanged depends on TextItem.equals over the fields that
        // buildItem fills.
        if (currentOnEdit != null && currentOnEdit.equals(buildItem())) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            ItemRepository.INSTANCE.saveItem(buildItem());
            // The saved font index is read from the widget's getFontIndex, not from the activity's
            // fontIndex field.
            ItemRepository.INSTANCE.saveFont(((BackgroundedEditText) findCachedView(ViewIds.edit_text)).getFontIndex());
            Intent data = new Intent();
            data.putExtra(EXTRA_IS_NEW, isNew);
            setResult(RESULT_OK, data);
            finish();
        }
    }
    
    /**
     * Only the color_type checkbox is handled; it shows or hides the text background.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Integer id = buttonView == null ? null : buttonView.getId();
        if (id == null || id != ViewIds.color_type) {
            return;
        }
        ((BackgroundedEditText) findCachedView(ViewIds.edit_text)).setBackgroundVisible(isChecked);
    }
    
    /**
     * Builds the intents that open this editor for a result.
     */
    public static final class Launcher {
        
        public Launcher() { }

        // Bit 0x40 of the mask leaves the hint unset.
        public static void startWithOptionsDefault(Launcher launcher, Activity activity, String source, int requestCode, TextItem item, int maxLength, boolean showColorChooser, String hint, int mask, Object marker) {
            // Example: a mask of 0x41 sends a null hint and a mask of 0x01 sends the given hint.
            // The other mask bits and the marker are ignored, and the other arguments pass through
            // unchanged.
            launcher.startWithOptions(activity, source, requestCode, item, maxLength, showColorChooser, (mask & 0x40) != 0 ? null : hint);
        }
        
        /**
         * Puts only two extras, the source and, when non-null, the item; onCreate uses its
         * defaults for any extra it does not find.
         */
        public final void startForResult(Activity activity, String source, int requestCode, TextItem item) { Intent intent = new Intent(activity, TextEditorActivity.class);
            intent.putExtra(StringDecoder.decode(""), source); if (item != null) { intent.putExtra(StringDecoder.decode(""), item); } activity.startActivityForResult(intent, requestCode);
        }

        /**
         * Puts the source, the optional item, the length cap, the chooser flag and the hint, which
         * may be null.
         */
        public final void startWithOptions(Activity activity, String source, int requestCode, TextItem item, int maxLength, boolean showColorChooser, String hint) { Intent intent = new Intent(activity, TextEditorActivity.class);
            intent.putExtra(StringDecoder.decode(""), source);
            if (item != null) {
                intent.putExtra(StringDecoder.decode(""), item);
            }
            intent.putExtra(StringDecoder.decode(""), maxLength);
            intent.putExtra(StringDecoder.decode(""), showColorChooser);
            intent.putExtra(StringDecoder.decode(""), hint);
            activity.startActivityForResult(intent, requestCode);
        }
    }
    
    /**
     * Order matters: the fields must be read before applyItem uses hint and showColorChooser, and
     * applyItem must run before the pickers read the edit field's color and fontIndex.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_text_editor);
        TextItem initial = getIntent().getParcelableExtra(EXTRA_ITEM);
        source = getIntent().getStringExtra(StringDecoder.decode(""));
        // A missing extra keeps the cap at 1000, and a missing chooser flag keeps the chooser
        // visible.
        maxLength = getIntent().getIntExtra(EXTRA_MAX_LENGTH, 1000);
        showColorChooser = getIntent().getBooleanExtra(EXTRA_SHOW_COLOR_CHOOSER, true);
        hint = getIntent().getStringExtra(EXTRA_HINT);
        applyItem(initial);
        addKeyboardListener();
        setListeners();
        setupColorList();
        setupFontList();
        showKeyboard();
    }
    
    /**
     * Logs a page view on each start, sending an empty string when source is null.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventLogger logger = FilterPresenter.Holder.get();
        if (logger != null) {
            String str = StringDecoder.decode("");
            String targetId = source;
            logger.logPage(str, targetId != null ? targetId : "");
        }
    }
    
    /**
     * Sets RESULT_CANCELED before the default back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
    
    /**
     * Puts the saved snapshot back into the edit field and both pickers. applyItem overwrites
     * currentItem and isNew, so both are saved first and restored afterwards.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        TextItem textItem = savedInstanceState == null ? null : (TextItem) savedInstanceState.getParcelable(EXTRA_ITEM);
        TextItem original = currentItem;
        boolean wasNew = isNew;
        applyItem(textItem);
        if (currentItem == null) {
            return;
        }
        {
            FontAdapter adapter = fontAdapter;
            if (adapter != null) {
                TextItem item = currentItem;
                adapter.setSelectedIndex(item.getFontIndex());
            }
        }
        {
            FontAdapter adapter = fontAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        {
            ColorAdapter adapter = colorAdapter;
            if (adapter != null) {
                TextItem item = currentItem;
                adapter.setSelectedColor(item.getColor());
            }
        }
        {
            ColorAdapter adapter = colorAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Restoring the item the editor was opened with means save still compares against it, and
        // the caller still gets the original newness.
        currentItem = original;
        isNew = wasNew;
    }
    
    /**
     * Saves the in-progress edits, not currentItem, so onRestoreInstanceState brings back what the
     * user had typed.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        TextItem current = buildItem();
        outState.putParcelable(EXTRA_ITEM, current);
        super.onSaveInstanceState(outState);
    }
    
    /**
     * Unregisters from ActivityTracker before the superclass teardown, and releases the
     * SessionManager session after it.
     */
    @Override
    public void onDestroy() {
        ActivityTracker.unregister(this);
        super.onDestroy();
        SessionManager.INSTANCE.release();
    }

    /**
     * Maps view ids to views for findCachedView, so each id is looked up through findViewById only
     * until it is found once.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    

    /**
     * A null result is not cached, so a view that is missing now is looked up again on the next
     * call.
     */
    public @Nullable View findCachedView(int id) {
        View cached = viewCache.get(id);
        if (cached == null) {
            cached = findViewById(id);
            if (cached != null) {
                viewCache.put(id, cached);
            }
        }
        return cached;
    }
}
