/*
 * The templates list backs a horizontal adapter of plain text rows, and tapping a row makes that
 * template current. setCancelListener parks one guide action. setData replaces the list and then
 * hands this view to the parked action, but only when the new list is not empty. In every case the
 * parked slot is emptied, so each action fires at most once.
 */
package li.dwofo.idoelf.isajdi.ojdo.fod.jj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import li.app.editor.core.file.store.model.ref.FileRef;
import li.core.app.common.ui.capture.guide.GuideController;
import li.listener.guide.GuideAction;

/**
 * The panel's template list, which its guide points at. A guide that waits for the list is told
 * (its cancel action runs) once the templates arrive.
 */
public class GuideListView extends RecyclerView {
    public final List<FileRef> templates = new ArrayList<>();
    public FileRef currentTemplate;
    public GuideAction pendingGuide;
    public boolean emotion;

    public GuideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // Each row shows the template's key. The click listener is set again on every bind, so a
        // recycled row selects the template now at its position rather than the one it first
        // showed.
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setPadding(24, 16, 24, 16);
                return new ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                FileRef template = templates.get(position);
                ((TextView) holder.itemView).setText(template.getKey());
                holder.itemView.setOnClickListener(v -> currentTemplate = template);
            }

            @Override
            public int getItemCount() {
                return templates.size();
            }
        });
    }

    public void setData(List<FileRef> list) {
        templates.clear();
        templates.addAll(list);
        getAdapter().notifyDataSetChanged();
        // The action is taken out and the field cleared before the emptiness check, so an empty
        // list drops the waiting guide instead of keeping it for the next call.
        GuideAction guide = pendingGuide;
        pendingGuide = null;
        if (guide != null && !templates.isEmpty()) {
            guide.onAction(this);
        }
    }

    public FileRef getCurrentTemplate() {
        return currentTemplate;
    }

    public RecyclerView getGuideTargetView() {
        return this;
    }

    public int getDataCount() {
        return templates.size();
    }

    public void setCancelListener(GuideAction action) {
        pendingGuide = action;
    }

    /**
     * Only the shared guide controller is told to hide; a parked action stays in place.
     */
    public void clearGuide() {
        GuideController.hide();
    }

    public void setEmotion(boolean emotion) {
        this.emotion = emotion;
    }
}
