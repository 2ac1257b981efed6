/*
 * A panel that combines a spiral item menu, an option picker and an intensity seek bar, all of
 * which write into one shared AdjustSettings that is sent to the presenter through applySettings.
 * initViews fills the picker, calls presenter.onShow, then runs setupSpiral, which puts the menu
 * into loading and restores the picker index and intensity from the presenter's document model.
 * The active flag is set at the end of initViews and cleared in onHide, so spiral clicks made
 * before then or after hiding are ignored. selectedItem remembers the last clicked item so that
 * clicking it again toggles the options row.
 */
package li.dwofo.idoelf.isajdi.ojdo.fod.spiral;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.fenvolor.R;

import java.util.Arrays;
import java.util.List;

import li.protect.strings.runtime.StringDecoder;
import app.main.feature.common.data.model.item.SpiralItem;
import app.main.feature.common.data.model.item.SpiralMenuListener;
import li.app.editor.core.ui.contract.FileNavView;
import app.editor.image.core.data.adjust.settings.AdjustSettings;
import li.base.info.ItemInfo;
import li.base.panel.BasePanel;
import app.widget.sheet.core.base.callback.PanelCallback;

import fenvolor.ReloadStateView;
import fenvolor.SpiralMenuView;
import fenvolor.ItemPicker;

public class SpiralPanel extends BasePanel<FileNavView> implements View.OnClickListener, PanelCallback {
    public ReloadStateView reloadView;
    public TextView titleView,progressText;
    public SeekBar seekBar;
    public LinearLayout optionsContainer;
    public SpiralMenuView spiralMenu;
    public ItemPicker itemPicker;
    /**
     * Fixed at construction, it picks which string array fills the picker and is passed to both
     * getSelectedIndex and setSelectedIndex.
     */
    public boolean alternate ;
    /**
     * Shared by the picker, the seek bar and the spiral click handler. Whichever writes first
     * creates it if it is null, and setupSpiral replaces it with the presenter's model.
     */
    public AdjustSettings settings;

    static {
        StringDecoder.decode("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.kl;
    }

    public SpiralPanel(boolean alternate) {
        this.alternate = alternate;
    }

    public void closeSpiralMenu() {
        if (spiralMenu != null) {
            spiralMenu.dismiss();
        }
    }

    @Override
    public void initViews() {
        View closeButton = root.findViewById(R.id.ig);
        View shareView = root.findViewById(R.id.alw);
        titleView = root.findViewById(R.id.azk);
        itemPicker = root.findViewById(R.id.td);
        spiralMenu = root.findViewById(R.id.aou);
        spiralMenu.setMResourceType(SpiralMenuListener.TYPE_SPIRAL);
        reloadView = root.findViewById(R.id.mx);
        seekBar = root.findViewById(R.id.ao1);
        optionsContainer = root.findViewById(R.id.a5o);
        progressText = root.findViewById(R.id.b1n);
        // Retrying re-runs the whole of setupSpiral, which rebinds the reload view and puts it
        // back into the loading state.
        reloadView.setReloadOnclickListener(() -> {
            setupSpiral();
        });
        setupPicker();
        shareView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The label is filled before the listener is attached, so it matches the bar from the
        // start.
        progressText.setText(String.valueOf(seekBar.getProgress()));
        seekBar.setOnSeekBarChangeListener(listener);
        if (itemInfo != null) {
            titleView.setText(itemInfo.title);
        }
        if (presenter != null) {
            presenter.onShow();
        }
        setupSpiral();
        // This is set only after setupSpiral has run, so spiral clicks that arrive earlier return
        // without effect.
        active = true;
    }

    public final void setupSpiral() {
        spiralMenu.bindReloadView(reloadView,0);
        reloadView.setLayoutState(ReloadStateView.State.LOADING);
        spiralMenu.setOnSpiralClick(spiralItem -> {
            if (!active) {
                return null;
            }
            // An item whose key matches this comparison takes the reset path: the presenter is
            // told, the item is remembered and the options row is hidden. Neither setNavItems nor
            // applySettings is called for it.
            if (StringDecoder.decode("").equals(spiralItem.getKey())) {
                if (presenter != null) {
                    presenter.onResetSelected();
                }
                selectedItem = spiralItem;
                optionsContainer.setVisibility(View.GONE);
                return null;
            } else if (spiralItem == selectedItem) {
                if (optionsContainer.getVisibility() == View.VISIBLE) {
                    optionsContainer.setVisibility(View.GONE);
                } else {
                    optionsContainer.setVisibility(View.VISIBLE);
                }
            } else {
                optionsContainer.setVisibility(View.VISIBLE);
                selectedItem = spiralItem;
            }
            if (presenter != null) {
                presenter.setNavItems(spiralItem);
                if (settings == null) {
                    settings = new AdjustSettings();
                }
                // First use of the default settings switches the blend mode to SCREEN
                if (settings.blendMode == 0 && settings.intensity == 100) {
                    itemPicker.setSelectItem(1);
                    settings.blendMode = PorterDuff.Mode.SCREEN.ordinal();
                    presenter.applySettings(settings);
                    seekBar.setProgress(settings.intensity);
                }
            }
            return null;
        });
        spiralMenu.setPayAdvanceMaterialClickListener(this);
        if (presenter != null) {
            // The presenter's model may be null. In that case the picker and bar keep their
            // values, and the next writer creates fresh settings.
            settings = presenter.getDocumentModel();
            if (settings != null) {
                int option = settings.getSelectedIndex(alternate);
                itemPicker.setSelectItem(option);
                seekBar.setProgress(settings.intensity);
            }
        }
        spiralMenu.setCloseMenu(() -> {
            if (presenter != null) {
                presenter.close();
            }
            return null;
        });
        if (presenter != null) {
            String spiralId = presenter.getSelectedSpiralId();
            spiralMenu.setSpiralSelectId(spiralId);
        }
    }

    @Override
    public void setItemInfo(ItemInfo i) {
        itemInfo = i;
        if (itemInfo != null && titleView != null) {
            titleView.setText(i.title);
        }
    }

    @Override
    public int getPanelHeight(View contentView) {
        // Thirty percent of the content height, multiplied before dividing in integers: a height
        // of 1000 gives 300, and 333 gives 9990 / 100 = 99.
        int expectedSize = contentView.getHeight() * 30 / 100;
        return expectedSize;
    }

    @Override
    public void onHide() {
        // The picker listener is installed only by setupPicker, which initViews calls, so picks
        // made after hiding do not reach the settings until that runs again.
        itemPicker.setOnItemSelectListener(null);
        optionsContainer.setVisibility(View.GONE);
        active = false;
    }

    @Override
    public void onPayMaterialClick(String url,View view) {
        if (presenter != null) {
            presenter.navigateTo(url,this);
        }
    }

    public final void setupPicker() {
        List<String> options = alternate ? Arrays.asList(root.getContext().getResources().getStringArray(R.array.h)) :
                Arrays.asList(root.getContext().getResources().getStringArray(R.array.i));
        itemPicker.setData(options);
        itemPicker.setOnItemSelectListener((option)->{
            if (settings == null) {
                settings = new AdjustSettings();
            }
            settings.setSelectedIndex(option,alternate);
            if (presenter != null) {
                presenter.applySettings(settings);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.ig) {
            if (presenter != null) {
                presenter.close();
            }
        } else if (vid == R.id.alw) {
            if (presenter != null) {
                presenter.confirm();
            }
        }
    }

    public boolean active = false;

    public SpiralItem selectedItem = null;
    public SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The label always follows the bar, but the intensity is written and applied only when
            // a presenter exists.
            progressText.setText(String.valueOf(progress));
            if (presenter != null) {
                if (settings == null) {
                    settings = new AdjustSettings();
                }
                settings.intensity = progress;
                if (presenter != null) {
                    presenter.applySettings(settings);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
}
