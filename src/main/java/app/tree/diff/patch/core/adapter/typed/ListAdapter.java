/*
 * Adapts Items values for the tree patcher: reads them from a Source, copies them through a
 * Reader, appends new ones to the parent's cursor store, and moves or removes them through the
 * Editor. The editor is addressed only by right-side indices.
 */
package app.tree.diff.patch.core.adapter.typed;

import app.tree.diff.patch.core.host.Host;
import app.tree.diff.patch.core.edit.Editor;
import app.tree.diff.patch.core.edit.Reader;
import app.tree.diff.model.value.Items;
import app.tree.diff.model.value.TreeMeta;
import app.tree.diff.model.value.TreeValueAdapter;
import app.tree.diff.model.value.io.Source;

public class ListAdapter extends BaseAdapter<Items>
{

	public TreeMeta.CounterRef modCounter = null;

	public TreeValueAdapter.CursorStore store = null;

	public ListAdapter(Host host, TreeValueAdapter tree, TreeValueAdapter parent, Editor page)
	{
		super(host, tree, page);
		// The items counter stored here is the same object counterOf returns for the parent, so
		// insert's increment shows in the parent's meta.
		if(parent != null)
			store = parent.cursor(modCounter = parent.meta().items);
	}

	@Override
	public void applyChange(Editor editor, int oldLeftIndex, int oldRightIndex, int newLeftIndex, int newRightIndex)
	{
		// Equal right indices mean the list kept its place, so no move is issued; the left indices
		// are not read.
		if(oldRightIndex != newRightIndex)
			editor.moveItems(oldRightIndex, newRightIndex);
	}

	@Override
	public Items readValue(Source source)
	{
		return source.readItems();
	}

	@Override
	public int insert(Items value)
	{
		modCounter.count++;
		return store.append(value);
	}

	@Override
	public TreeMeta.CounterRef counterOf(TreeValueAdapter treeValueAdapter)
	{
		return treeValueAdapter.meta().items;
	}

	@Override
	public Items load(Reader reader, Items value)
	{
		return reader.copyItems(value);
	}

	@Override
	public void removeValue(Editor editor, int leftIndex, int rightIndex)
	{
		editor.removeItems(rightIndex);
	}
}
