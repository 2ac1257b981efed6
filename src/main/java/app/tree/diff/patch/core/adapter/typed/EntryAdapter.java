/*
 * Adapts entry values for the tree patcher: reads them from a Source, copies them through a
 * Reader, appends new ones to the parent's cursor store, and moves or removes them through the
 * Editor. The editor is addressed only by right-side indices.
 */
package app.tree.diff.patch.core.adapter.typed;

import app.tree.diff.patch.core.host.Host;
import app.tree.diff.patch.core.edit.Editor;
import app.tree.diff.patch.core.edit.Reader;
import app.tree.diff.model.value.Entry;
import app.tree.diff.model.value.TreeMeta;
import app.tree.diff.model.value.TreeValueAdapter;
import app.tree.diff.model.value.io.Source;

public class EntryAdapter extends BaseAdapter<Entry>
{

	public TreeMeta.CounterRef modCounter = null;

	public TreeValueAdapter.CursorStore store = null;

	public EntryAdapter(Host host, TreeValueAdapter tree, TreeValueAdapter parent, Editor page)
	{
		super(host, tree, page);
		// The counter picked here is the same one counterOf returns for the parent, its meta
		// entries counter; without a parent, insert has no store to use.
		if(parent != null)
			store = parent.cursor(modCounter = parent.meta().entries);
	}

	@Override
	public void applyChange(Editor editor, int oldLeftIndex, int oldRightIndex, int newLeftIndex, int newRightIndex)
	{
		if(oldRightIndex != newRightIndex)
			editor.moveEntry(oldRightIndex, newRightIndex);
	}

	@Override
	public Entry readValue(Source source)
	{
		return source.readEntry();
	}

	@Override
	public int insert(Entry value)
	{
		modCounter.count++;
		return store.append(value);
	}

	@Override
	public TreeMeta.CounterRef counterOf(TreeValueAdapter treeValueAdapter)
	{
		return treeValueAdapter.meta().entries;
	}

	@Override
	public Entry load(Reader reader, Entry value)
	{
		return reader.copyEntry(value);
	}

	@Override
	public void removeValue(Editor editor, int leftIndex, int rightIndex)
	{
		// Removal, like moving, addresses the entry by its right index, and leftIndex is not read.
		editor.removeEntry(rightIndex);
	}
}
