/*
 * Collects dialog settings through chained setters and turns them into one of four fragment types,
 * all configured from the same fields. createFragment is the entry point: when useNative is false
 * it returns the item-list fragment; otherwise it runs resolvePath, writes the result back into
 * path, and then chooses the result, editor or image-dialog fragment by comparing that path with
 * decoded constants and with isSpecialPath. Three builders pack fields into a Bundle as fragment
 * arguments, while the image dialog is assembled through ImageDialogBuilder. Setters turn null
 * input into defaults, so the build methods can read plain values.
 */
package app.base.core.util.storage;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import li.protect.strings.runtime.StringDecoder;
import app.photo.editor.core.config.RemoteConfig;
import app.core.main.ui.dialog.BlurredImageLoader;
import app.core.main.ui.dialog.ImageDialogBuilder;
import app.core.main.ui.dialog.ImageDialogFragment;
import app.core.main.ui.dialog.ToggleCallback;
import app.core.main.ui.dialog.ViewFactory;
import app.core.main.ui.picker.list.ItemListFragment;
import app.ui.main.result.EditorFragment;
import app.ui.main.result.ResultFragment;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentBuilder {
   public String title = "";
   public String subtitle = "";
   public String placeholder = "";
   public String target = "";
   public String path = "";
   public String fallbackPath = "";
   public String sourceTag = "";
   /**
    * Defaults to 1, but setCount(null) sets 0, so only a builder that never calls setCount keeps
    * 1.
    */
   public int count = 1;
   public String label = "";
   public String tag;
   public boolean lockEdit;
   public boolean showHint;
   /**
    * Receives the checked state from the image dialog's toggle option; it stays null unless
    * setCallback is given a function.
    */
   public Function1<? super Boolean, Unit> callback;
   public boolean keepOpen;
   public boolean showBorder;
   public boolean multiSelect;
   public int limit;
   public int mode;
   public boolean showSearch;
   public boolean useNative;

   public FragmentBuilder() {
      // Unlike the other string fields, tag gets its default from a decoded constant; setTag(null)
      // replaces it with the literal "" instead.
      this.tag = StringDecoder.decode("");
   }

   public final FragmentBuilder setTitle(String value) {
      // Each String setter maps null to "" and returns this, so calls can be chained in any order
      // before createFragment.
      this.title = value == null ? "" : value;
      return this;
   }

   public final FragmentBuilder setSubtitle(String value) {
      this.subtitle = value == null ? "" : value;
      return this;
   }

   public final FragmentBuilder setPlaceholder(String value) {
      this.placeholder = value == null ? "" : value;
      return this;
   }

   public final FragmentBuilder setTarget(String target) {
      this.target = target == null ? "" : target;
      return this;
   }

   public final FragmentBuilder setPath(String path) {
      this.path = path == null ? "" : path;
      return this;
   }

   public final FragmentBuilder setFallbackPath(String fallbackPath) {
      this.fallbackPath = fallbackPath == null ? "" : fallbackPath;
      return this;
   }

   public final FragmentBuilder setSourceTag(String sourceTag) {
      this.sourceTag = sourceTag == null ? "" : sourceTag;
      return this;
   }

   public final FragmentBuilder setCount(Integer count) {
      // Null maps to 0 here, not to the field default of 1, and the Integer setters for limit and
      // mode follow the same rule; for example, setCount(null) leaves count at 0, so the count ==
      // 2 rewrite in resolvePath cannot fire.
      this.count = count != null ? count.intValue() : 0;
      return this;
   }

   public final FragmentBuilder setLabel(String label) {
      this.label = label == null ? "" : label;
      return this;
   }

   public final FragmentBuilder setTag(String tag) {
      this.tag = tag == null ? "" : tag;
      return this;
   }

   public final FragmentBuilder setLockEdit(Boolean value) {
      // Each Boolean setter treats null as false.
      this.lockEdit = value != null ? value.booleanValue() : false;
      return this;
   }

   public final FragmentBuilder setShowHint(Boolean value) {
      this.showHint = value != null ? value.booleanValue() : false;
      return this;
   }

   public final FragmentBuilder setCallback(Function1<? super Boolean, Unit> callback) {
      this.callback = callback;
      return this;
   }

   public final FragmentBuilder setKeepOpen(Boolean value) {
      this.keepOpen = value != null ? value.booleanValue() : false;
      return this;
   }

   public final FragmentBuilder setShowBorder(Boolean value) {
      this.showBorder = value != null ? value.booleanValue() : false;
      return this;
   }

   public final FragmentBuilder setMultiSelect(Boolean value) {
      this.multiSelect = value != null ? value.booleanValue() : false;
      return this;
   }

   public final FragmentBuilder setLimit(Integer value) {
      this.limit = value != null ? value.intValue() : 0;
      return this;
   }

   public final FragmentBuilder setMode(Integer value) {
      this.mode = value != null ? value.intValue() : 0;
      return this;
   }

   public final FragmentBuilder setShowSearch(Boolean value) {
      this.showSearch = value != null ? value.booleanValue() : false;
      return this;
   }

   public final FragmentBuilder setUseNative(Boolean value) {
      this.useNative = value != null ? value.booleanValue() : false;
      return this;
   }

   public final String resolvePath() {
      // The first four branches return a decoded constant when both path and fallbackPath match
      // the constants that branch compares against, and each condition is checked in turn.
      if (Intrinsics.areEqual(this.path, StringDecoder.decode("")) && Intrinsics.areEqual(StringDecoder.decode(""), this.fallbackPath)) {
         return StringDecoder.decode("");
      } else if (Intrinsics.areEqual(this.path, StringDecoder.decode("")) && Intrinsics.areEqual(StringDecoder.decode(""), this.fallbackPath)) {
         return StringDecoder.decode("");
      } else if (Intrinsics.areEqual(this.path, StringDecoder.decode("")) && Intrinsics.areEqual(StringDecoder.decode(""), this.fallbackPath)) {
         return StringDecoder.decode("");
      } else if (Intrinsics.areEqual(this.path, StringDecoder.decode("")) && Intrinsics.areEqual(StringDecoder.decode(""), this.fallbackPath)) {
         return StringDecoder.decode("");
      } else {
         // This is the only path that mutates the builder: when path matches a constant and count
         // is exactly 2, path is overwritten before it is returned, so a later createFragment sees
         // the new value.
         if (Intrinsics.areEqual(this.path, StringDecoder.decode("")) && this.count == 2) {
            this.path = StringDecoder.decode("");
         }
         return this.path;
      }
   }

   public final boolean isSpecialPath(String path) {
      // With the remote flag on, only two constants count as special and the six-way list below is
      // never consulted; with it off, any of those six matches. Any other input returns false.
      if (RemoteConfig.isFlagSevenOn()) {
         if (Intrinsics.areEqual(path, StringDecoder.decode(""))) {
            return true;
         }

         if (Intrinsics.areEqual(path, StringDecoder.decode(""))) {
            return true;
         }
      } else if (Intrinsics.areEqual(path, StringDecoder.decode(""))
         || Intrinsics.areEqual(path, StringDecoder.decode(""))
         || Intrinsics.areEqual(path, StringDecoder.decode(""))
         || Intrinsics.areEqual(path, StringDecoder.decode(""))
         || Intrinsics.areEqual(path, StringDecoder.decode(""))
         || Intrinsics.areEqual(path, StringDecoder.decode(""))
         ) {
         return true;
      }

      return false;
   }

   public final Fragment createFragment() {
      // The list fragment is built before resolvePath runs, so path is left untouched when
      // useNative is false.
      if (!this.useNative) {
         return this.buildListFragment();
      } else {
         // Storing the resolved value matters because the fragment builders below read this.path
         // rather than the returned value.
         this.path = this.resolvePath();
         if (Intrinsics.areEqual(this.path, StringDecoder.decode(""))) {
            return this.buildFilterFragment();
         } else {
            // isSpecialPath receives the already resolved path, so the remote flag is read only on
            // this branch.
            return this.isSpecialPath(this.path) ? this.buildEditorFragment() : this.buildNativeFragment();
         }
      }
   }

   public final EditorFragment buildEditorFragment() {
      EditorFragment fragment = new EditorFragment();
      // The array size must match the number of entries filled below, because bundleOf puts each
      // Pair into the Bundle as a key/value argument.
      Pair[] pairs = new Pair[11];
      pairs[0] = TuplesKt.to(StringDecoder.decode(""), this.title);
      pairs[1] = TuplesKt.to(StringDecoder.decode(""), this.placeholder);
      pairs[2] = TuplesKt.to(StringDecoder.decode(""), this.target);
      pairs[3] = TuplesKt.to(StringDecoder.decode(""), this.path);
      pairs[4] = TuplesKt.to(StringDecoder.decode(""), this.lockEdit);
      pairs[5] = TuplesKt.to(StringDecoder.decode(""), this.showHint);
      pairs[6] = TuplesKt.to(StringDecoder.decode(""), this.sourceTag);
      pairs[7] = TuplesKt.to(StringDecoder.decode(""), this.keepOpen);
      pairs[8] = TuplesKt.to(StringDecoder.decode(""), this.showBorder);
      pairs[9] = TuplesKt.to(StringDecoder.decode(""), this.count);
      // The last argument is a Boolean telling whether subtitle equals a decoded constant; the
      // subtitle text itself is not passed.
      pairs[10] = TuplesKt.to(StringDecoder.decode(""), Intrinsics.areEqual(StringDecoder.decode(""), this.subtitle));
      fragment.setArguments(BundleKt.bundleOf(pairs));
      return fragment;
   }

   public final ImageDialogFragment buildNativeFragment() {
      ImageDialogBuilder builder = new ImageDialogBuilder();
      builder.setImagePath(this.path);
      builder.addTransformation(new BlurredImageLoader());
      // The listener is read through getCallback at toggle time, not captured at build time, so a
      // callback set after this method runs is still invoked. A null callback is skipped.
      builder.addOption(
         new ToggleCallback() {
            @Override
            public void onToggle(boolean checked) {
               super.onToggle(checked);
               Function1 listener = FragmentBuilder.getCallback(FragmentBuilder.this);
               if (listener != null) {
                  listener.invoke(Boolean.valueOf(checked));
               }
            }
         }
      );
      ViewFactory viewFactory = ViewFactory.create(this.path);
      builder.setViewFactory(viewFactory);
      builder.setImageUrl(this.target);
      // Several builder setters take fields with different names: lockEdit goes to centered,
      // showHint to blur, keepOpen to dark theme, showBorder to full screen, sourceTag to title
      // and tag to placeholder.
      builder.setCentered(this.lockEdit);
      builder.setHint(this.placeholder);
      builder.setBlur(this.showHint);
      // As in the editor arguments, the message receives a Boolean that compares subtitle with a
      // constant, and the title field is passed as the message text.
      builder.setMessage(Intrinsics.areEqual(StringDecoder.decode(""), this.subtitle), this.title);
      builder.setDarkTheme(this.keepOpen);
      builder.setFullScreen(this.showBorder);
      builder.setTitle(this.sourceTag);
      builder.setCount(this.count);
      builder.setButtonText(this.label);
      builder.setPlaceholder(this.tag);
      return builder.build();
   }

   public final ResultFragment buildFilterFragment() {
      ResultFragment fragment = new ResultFragment();
      // Holds the first six editor arguments plus the subtitle comparison flag; sourceTag,
      // keepOpen, showBorder and count are not passed to this fragment.
      Pair[] pairs = new Pair[7];
      pairs[0] = TuplesKt.to(StringDecoder.decode(""), this.title);
      pairs[1] = TuplesKt.to(StringDecoder.decode(""), this.placeholder);
      pairs[2] = TuplesKt.to(StringDecoder.decode(""), this.target);
      pairs[3] = TuplesKt.to(StringDecoder.decode(""), this.path);
      pairs[4] = TuplesKt.to(StringDecoder.decode(""), this.lockEdit);
      pairs[5] = TuplesKt.to(StringDecoder.decode(""), this.showHint);
      pairs[6] = TuplesKt.to(StringDecoder.decode(""), Intrinsics.areEqual(StringDecoder.decode(""), this.subtitle));
      fragment.setArguments(BundleKt.bundleOf(pairs));
      return fragment;
   }

   public final ItemListFragment buildListFragment() {
      ItemListFragment fragment = new ItemListFragment();
      Pair[] pairs = new Pair[8];
      pairs[0] = TuplesKt.to(StringDecoder.decode(""), this.title);
      // This is the only builder that passes the subtitle text itself; it is also the only one
      // that uses mode, multiSelect, limit and showSearch.
      pairs[1] = TuplesKt.to(StringDecoder.decode(""), this.subtitle);
      pairs[2] = TuplesKt.to(StringDecoder.decode(""), this.placeholder);
      pairs[3] = TuplesKt.to(StringDecoder.decode(""), this.target);
      pairs[4] = TuplesKt.to(StringDecoder.decode(""), this.mode);
      pairs[5] = TuplesKt.to(StringDecoder.decode(""), this.multiSelect);
      pairs[6] = TuplesKt.to(StringDecoder.decode(""), this.limit);
      pairs[7] = TuplesKt.to(StringDecoder.decode(""), this.showSearch);
      fragment.setArguments(BundleKt.bundleOf(pairs));
      return fragment;
   }

   // Accessor used by the anonymous toggle callback.
   public static final Function1 getCallback(FragmentBuilder builder) {
      // Returns whatever the field holds when it is called, which is null if setCallback was never
      // called or was given null.
      return builder.callback;
   }
}
