/*
 * Adapts Small values for the tree patcher: reads them with readShort, copies them through a
 * Reader, appends new ones to the parent's cursor store, and moves or removes them through the
 * Editor. The editor is addressed only by right-side indices.
 */
package app.tree.diff.patch.core.adapter.typed;

import app.tree.diff.patch.core.host.Host;
import app.tree.diff.patch.core.edit.Editor;
import app.tree.diff.patch.core.edit.Reader;
import app.tree.diff.model.value.Small;
import app.tree.diff.model.value.TreeMeta;
import app.tree.diff.model.value.TreeValueAdapter;
import app.tree.diff.model.value.io.Source;

public class ShortAdapter extends BaseAdapter<Small>
{

	public TreeMeta.CounterRef modCounter = null;

	public TreeValueAdapter.CursorStore store = null;

	public ShortAdapter(Host host, TreeValueAdapter tree, TreeValueAdapter parent, Editor page)
	{
		super(host, tree, page);
		// The shorts counter assigned here is the same object counterOf returns for the parent, so
		// inserts raise the parent's count.
		if(parent != null)
			store = parent.cursor(modCounter = parent.meta().shorts);
	}

	@Override
	public void applyChange(Editor editor, int oldLeftIndex, int oldRightIndex, int newLeftIndex, int newRightIndex)
	{
		if(oldRightIndex != newRightIndex)
			editor.moveShort(oldRightIndex, newRightIndex);
	}

	@Override
	public Small readValue(Source source)
	{
		return source.readShort();
	}

	@Override
	public int insert(Small value)
	{
		modCounter.count++;
		return store.append(value);
	}

	@Override
	public TreeMeta.CounterRef counterOf(TreeValueAdapter treeValueAdapter)
	{
		return treeValueAdapter.meta().shorts;
	}

	@Override
	public Small load(Reader reader, Small value)
	{
		return reader.copyShort(value);
	}

	@Override
	public void removeValue(Editor editor, int leftIndex, int rightIndex)
	{
		// Removal, like moving, uses the right index; leftIndex is not read.
		editor.removeShort(rightIndex);
	}
}
