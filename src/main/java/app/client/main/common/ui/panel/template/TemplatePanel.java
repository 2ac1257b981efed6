/*
 * Hosts the template-picking panel for a FileSourceView host and passes each choice on to that
 * host. initViews looks up the views, picks a layout mode from PanelConfig, wires the close and
 * confirm buttons, sets the title, runs reload and finally calls host.onShow. In tab mode a
 * two-tab strip switches between the GuideView and a horizontal option list; otherwise only the
 * title and the GuideView are shown. A GuideView pick reaches host.setSource through
 * onTemplateSelected, and an option-list pick reaches host.setSourceOptions unless that item is
 * already selected.
 */
package app.client.main.common.ui.panel.template;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.widget.tabs.TabStrip;

import cn.fenvolor.R;

import java.util.ArrayList;
import java.util.List;

import app.client.main.base.widget.DialogUtils;
import li.protect.strings.runtime.StringDecoder;
import app.client.main.common.data.CacheManager;
import app.client.main.common.data.TemplateRepository;
import app.client.main.common.dialog.ConfirmDialog;
import app.client.main.common.model.api.template.entity.FileRef;
import app.client.main.common.ui.config.PanelConfig;
import app.client.main.common.ui.panel.template.list.TemplateSelectListener;
import app.client.main.common.ui.panel.template.option.OptionAdapter;
import li.app.editor.core.ui.contract.FileSourceView;
import app.studio.widget.tabitem.TabItem;
import app.studio.widget.tab.OnTabSelectListener;
import app.studio.widget.tab.TabEntity;
import li.base.info.ItemInfo;
import app.base.panel.BasePanel;

import fenvolor.GuideView;
import fenvolor.ReloadStateView;

public class TemplatePanel extends BasePanel<FileSourceView> implements View.OnClickListener, TemplateSelectListener {
  public TabStrip tabLayout;
  public RecyclerView recyclerView;
  public GuideView templateView;
  public TextView titleText;
  public ReloadStateView stateView;
  /**
   * Assigned only by initList, which initMode calls only in tab mode, so in title mode this stays
   * null.
   */
  public OptionAdapter adapter;

  static {
    // Runs once when the class loads, and its return value is discarded.
    StringDecoder.decode("");
  }

  @Override public int getLayoutId() {
    return R.layout.ld;
  }

  /**
   * Only onConfirm resets the cache, using the captured context; cancelling does nothing.
   */
  public static void confirmResetCache(final Context context) {
    showConfirmDialog(context, new ConfirmDialog.ConfirmListener() {
      @Override public void onConfirm() {
        CacheManager.resetCache(context, StringDecoder.decode(""));
      }

      @Override public void onCancel() {
      }
    });
  }

  /**
   * Builds the dialog, attaches the listener, applies the shared style, then sets the message and
   * image.
   */
  public static void showConfirmDialog(Context context, ConfirmDialog.ConfirmListener listener) {
    ConfirmDialog dialog = new ConfirmDialog(context);
    dialog.setListener(listener);
    DialogUtils.applyStyle(dialog);
    dialog.setMessage(R.string.afq);
    dialog.setImage(R.drawable.zv);
  }

  /**
   * The list scrolls horizontally and is not reversed. The click callback returns null on every
   * path.
   */
  public final void initList() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);
    List datas = TemplateRepository.Companion.getTemplates();
    adapter = new OptionAdapter(rootView.getContext(), datas, position -> {
      // Clicks are ignored once the panel has no host.
      if (host == null) return null;
      ItemDataLoader.load(position, itemData -> {
        ItemData item = ItemDataLoader.parse(itemData);
        // Tapping an already-selected option asks to reset the cache instead of applying the
        // option again.
        if (item.selected) {
          confirmResetCache(rootView.getContext());
          return;
        }
        host.setSourceOptions(item);
      });
      return null;
    });
    recyclerView.setAdapter(adapter);
  }

  /**
   * Tab mode hides the title, shows the strip and builds both the tabs and the list. Title mode
   * shows the GuideView and hides the list, and it never creates the adapter.
   */
  public final void initMode(boolean prefer2D) {
    TemplateRepository.Companion.getTemplates();
    if (prefer2D) {
      titleText.setVisibility(View.GONE);
      tabLayout.setVisibility(View.VISIBLE);
      setupTabs();
      initList();
    } else {
      titleText.setVisibility(View.VISIBLE);
      tabLayout.setVisibility(View.GONE);
      templateView.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    }
  }

  /**
   * Every view must be found before initMode runs, because initMode touches them. stateView must
   * be set before reload, because reload hands it to the GuideView.
   */
  @Override public void initViews() {
    View closeView = rootView.findViewById(R.id.ig);
    View sureView = rootView.findViewById(R.id.alw);
    titleText = rootView.findViewById(R.id.azk);
    tabLayout = rootView.findViewById(R.id.ep);
    recyclerView = rootView.findViewById(R.id.al3);
    templateView = rootView.findViewById(R.id.p3);
    templateView.setOnTemplateHandleListener(this);
    stateView = rootView.findViewById(R.id.mx);
    // The state view's reload button runs the same reload as the first load.
    stateView.setReloadOnclickListener(this::reload);
    //根据配置初始化页面
    initMode(PanelConfig.isTabLayoutEnabled());

    sureView.setOnClickListener(this);
    closeView.setOnClickListener(this);

    // This covers item info set before the views existed; setItemInfo covers info set later.
    ItemInfo info = itemInfo;
    if (info != null) {
      titleText.setText(info.title);
    }

    reload();
    if (host != null) {
      host.onShow();
    }
  }

  /**
   * The tab ids are 1 and 2, but the listener switches on position: position 0 shows the GuideView
   * and any other position shows the list. For example, position 1 with an empty adapter hides
   * both the GuideView and the list.
   */
  public final void setupTabs() {
    Resources res = rootView.getContext().getResources();

    ArrayList<TabEntity> items = new ArrayList<>();
    items.add(new TabItem(1, res.getString(R.string.afi), 0, 0));
    items.add(new TabItem(2, res.getString(R.string.u9), 0, 0));
    tabLayout.setTabData(items);
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override public void onTabSelect(int position) {
        if (position == 0) {
          recyclerView.setVisibility(View.GONE);
          templateView.setVisibility(View.VISIBLE);
          // The GuideView is refreshed each time its tab is selected, not only the first time.
          templateView.refresh();
        }
        else {
          templateView.setVisibility(View.GONE);
          if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.GONE);
          }else{
            recyclerView.setVisibility(View.VISIBLE);
            stateView.setLayoutState(ReloadStateView.LayoutState.CONTENT);
          }
        }
      }

      @Override public void onTabReselect(int position) {
      }
    });

  }

  /**
   * The info is always stored, but the title is updated only once titleText is bound; before that,
   * initViews applies it.
   */
  @Override public void setItemInfo(ItemInfo info) {
    itemInfo = info;
    if (itemInfo != null && titleText != null) {
      titleText.setText(info.title);
    }
  }

  /**
   * The offset is 30% of the header height in integer math, for example 250 * 30 / 100 = 75 px.
   */
  @Override public int getHeaderOffset(View headerView) {
    return headerView.getHeight() * 30 / 100;
  }

  /**
   * Only rootView is cleared; the other view fields keep their references.
   */
  @Override public void onDestroyView() {
    rootView = null;
  }

  /**
   * Does nothing when the views are not bound yet or the data is null.
   */
  public void updateTemplate(FileRef data) {
    if (templateView != null && data != null) {
      templateView.setCurrentTemplate(data);
    }
  }

  /**
   * The current template is applied first so the GuideView can mark it, then the error layout is
   * attached, then the data is loaded.
   */
  public final void reload() {
    applyCurrentTemplate();
    templateView.setExceptionLayout(stateView);
    templateView.loadData();
  }

  /**
   * Called by the GuideView through the listener that initViews registers.
   */
  @Override public void onTemplateSelected(FileRef template) {
    if (host != null) {
      host.setSource(template);
    }
  }

  @Override
  public void onClick(View v) {
    final int id = v.getId();
    if (id == R.id.ig) {
      if (host != null) {
        host.close();
      }
    } else if (id == R.id.alw) {
      if (host != null) {
        host.confirm();
      }
    }
  }

  /**
   * Reads host without a null check, so a host must be set before reload or initViews runs.
   */
  public final void applyCurrentTemplate() {
    FileRef lastSelect = host.getCurrentTemplate();

    templateView.setCurrentTemplate(lastSelect);
  }
}
