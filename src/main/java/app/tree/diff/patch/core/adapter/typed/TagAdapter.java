/*
 * Adapts tag values for the tree patcher: reads them from a Source, copies them through a Reader,
 * appends new ones to the parent's cursor store, and moves or removes them through the Editor. The
 * editor is addressed only by right-side indices.
 */
package app.tree.diff.patch.core.adapter.typed;

import app.tree.diff.patch.core.host.Host;
import app.tree.diff.patch.core.edit.Editor;
import app.tree.diff.patch.core.edit.Reader;
import app.tree.diff.model.value.Tag;
import app.tree.diff.model.value.TreeMeta;
import app.tree.diff.model.value.TreeValueAdapter;
import app.tree.diff.model.value.io.Source;

public class TagAdapter extends BaseAdapter<Tag>
{

	public TreeMeta.CounterRef modCounter = null;

	public TreeValueAdapter.CursorStore store = null;

	public TagAdapter(Host host, TreeValueAdapter tree, TreeValueAdapter parent, Editor page)
	{
		super(host, tree, page);
		// The tags counter assigned here is shared with the parent's meta; with no parent, both
		// fields stay null.
		if(parent != null)
			store = parent.cursor(modCounter = parent.meta().tags);
	}

	@Override
	public void applyChange(Editor editor, int oldLeftIndex, int oldRightIndex, int newLeftIndex, int newRightIndex)
	{
		if(oldRightIndex != newRightIndex)
			editor.moveTag(oldRightIndex, newRightIndex);
	}

	@Override
	public Tag readValue(Source source)
	{
		return source.readTag();
	}

	@Override
	public int insert(Tag value)
	{
		// The counter is raised before the append, so the count already includes the new tag when
		// append runs.
		modCounter.count++;
		return store.append(value);
	}

	@Override
	public TreeMeta.CounterRef counterOf(TreeValueAdapter treeValueAdapter)
	{
		return treeValueAdapter.meta().tags;
	}

	@Override
	public Tag load(Reader reader, Tag value)
	{
		return reader.copyTag(value);
	}

	@Override
	public void removeValue(Editor editor, int leftIndex, int rightIndex)
	{
		editor.removeTag(rightIndex);
	}
}
