/*
 * Adapts id values for the tree patcher: reads them from a Source, copies them through a Reader,
 * appends new ones to the parent's cursor store, and moves or removes them through the Editor. The
 * editor is addressed only by left-side indices.
 */
package app.tree.diff.patch.core.adapter.typed;

import app.tree.diff.patch.core.host.Host;
import app.tree.diff.patch.core.edit.Editor;
import app.tree.diff.patch.core.edit.Reader;
import app.tree.diff.model.value.Id;
import app.tree.diff.model.value.TreeMeta;
import app.tree.diff.model.value.TreeValueAdapter;
import app.tree.diff.model.value.io.Source;

public class IdAdapter extends BaseAdapter<Id>
{

	public TreeMeta.CounterRef modCounter = null;

	public TreeValueAdapter.CursorStore store = null;

	public IdAdapter(Host host, TreeValueAdapter tree, TreeValueAdapter parent, Editor page)
	{
		super(host, tree, page);
		// The assignment inside the argument stores the idValues counter in modCounter and passes
		// that same counter to cursor. With no parent, both fields stay null.
		if(parent != null)
			store = parent.cursor(modCounter = parent.meta().idValues);
	}

	@Override
	public void applyChange(Editor editor, int oldLeftIndex, int oldRightIndex, int newLeftIndex, int newRightIndex)
	{
		if(oldLeftIndex != newLeftIndex)
			editor.moveId(oldLeftIndex, newLeftIndex);
	}

	@Override
	public Id readValue(Source source)
	{
		return source.readId();
	}

	@Override
	public int insert(Id value)
	{
		modCounter.count++;
		return store.append(value);
	}

	@Override
	public TreeMeta.CounterRef counterOf(TreeValueAdapter treeValueAdapter)
	{
		return treeValueAdapter.meta().idValues;
	}

	@Override
	public Id load(Reader reader, Id value)
	{
		return reader.copyId(value);
	}

	@Override
	public void removeValue(Editor editor, int leftIndex, int rightIndex)
	{
		// Removal uses the left index, matching the moves that applyChange sends.
		editor.removeId(leftIndex);
	}
}
