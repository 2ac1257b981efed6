/*
 * Adapts marker values for the tree patcher: reads them from a Source, copies them through a
 * Reader, appends new ones to the parent's cursor store, and moves or removes them through the
 * Editor. The editor is addressed only by left-side indices.
 */
package app.tree.diff.patch.core.adapter.typed;

import app.tree.diff.patch.core.host.Host;
import app.tree.diff.patch.core.edit.Editor;
import app.tree.diff.patch.core.edit.Reader;
import app.tree.diff.model.value.Marker;
import app.tree.diff.model.value.TreeMeta;
import app.tree.diff.model.value.TreeValueAdapter;
import app.tree.diff.model.value.io.Source;

public class MarkerAdapter extends BaseAdapter<Marker>
{

	public TreeMeta.CounterRef modCounter = null;

	public TreeValueAdapter.CursorStore store = null;

	public MarkerAdapter(Host host, TreeValueAdapter tree, TreeValueAdapter parent, Editor page)
	{
		super(host, tree, page);
		// The markers counter assigned here is shared with the parent's meta; with no parent, both
		// fields stay null and insert cannot run.
		if(parent != null)
			store = parent.cursor(modCounter = parent.meta().markers);
	}

	@Override
	public void applyChange(Editor editor, int oldLeftIndex, int oldRightIndex, int newLeftIndex, int newRightIndex)
	{
		if(oldLeftIndex != newLeftIndex)
			editor.moveMarker(oldLeftIndex, newLeftIndex);
	}

	@Override
	public Marker readValue(Source source)
	{
		return source.readMarker();
	}

	@Override
	public int insert(Marker value)
	{
		modCounter.count++;
		return store.append(value);
	}

	@Override
	public TreeMeta.CounterRef counterOf(TreeValueAdapter treeValueAdapter)
	{
		return treeValueAdapter.meta().markers;
	}

	@Override
	public Marker load(Reader reader, Marker value)
	{
		return reader.copyMarker(value);
	}

	@Override
	public void removeValue(Editor editor, int leftIndex, int rightIndex)
	{
		// Removal uses the left index, matching the moves in applyChange; rightIndex is not read.
		editor.removeMarker(leftIndex);
	}
}
