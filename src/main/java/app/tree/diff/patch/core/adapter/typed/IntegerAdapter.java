/*
 * Adapts Integer values for the tree patcher: reads them from a Source, copies them through a
 * Reader, writes new ones into the parent's cursor store, and moves or removes them through the
 * Editor by left-side index. Unlike the append-based inserts, insert takes the store position,
 * then puts the value.
 */
package app.tree.diff.patch.core.adapter.typed;

import app.tree.diff.patch.core.host.Host;
import app.tree.diff.patch.core.edit.Editor;
import app.tree.diff.patch.core.edit.Reader;
import app.tree.diff.model.value.TreeMeta;
import app.tree.diff.model.value.TreeValueAdapter;
import app.tree.diff.model.value.io.Source;

public class IntegerAdapter extends BaseAdapter<Integer>
{

	public TreeMeta.CounterRef modCounter = null;

	public TreeValueAdapter.CursorStore store = null;

	public IntegerAdapter(Host host, TreeValueAdapter tree, TreeValueAdapter parent, Editor page)
	{
		super(host, tree, page);
		if(parent != null)
			store = parent.cursor(modCounter = parent.meta().ints);
	}

	@Override
	public void applyChange(Editor editor, int oldLeftIndex, int oldRightIndex, int newLeftIndex, int newRightIndex)
	{
		// Only the left indices are compared, so a change on the right side alone sends no move.
		if(oldLeftIndex != newLeftIndex)
			editor.moveInteger(oldLeftIndex, newLeftIndex);
	}

	@Override
	public Integer readValue(Source source)
	{
		return source.readInteger();
	}

	@Override
	public int insert(Integer value)
	{
		// the value's index is the store position before it is written
		int index = store.position();
		store.put(value);
		// The counter is raised only after put returns, so a put that throws leaves the count
		// unchanged.
		modCounter.count++;
		return index;
	}

	@Override
	public TreeMeta.CounterRef counterOf(TreeValueAdapter treeValueAdapter)
	{
		return treeValueAdapter.meta().ints;
	}

	@Override
	public Integer load(Reader reader, Integer value)
	{
		return reader.copyInteger(value);
	}

	@Override
	public void removeValue(Editor editor, int leftIndex, int rightIndex)
	{
		editor.removeInteger(leftIndex);
	}
}
