/*
 * Adapts attribute values for the tree patcher: reads them from a Source, copies them through a
 * Reader, appends new ones to the parent's cursor store, and moves or removes them through the
 * Editor. The editor is addressed only by right-side indices; the left ones are ignored.
 */
package app.tree.diff.patch.core.adapter.typed;

import app.tree.diff.patch.core.host.Host;
import app.tree.diff.patch.core.edit.Editor;
import app.tree.diff.patch.core.edit.Reader;
import app.tree.diff.model.value.Attribute;
import app.tree.diff.model.value.TreeMeta;
import app.tree.diff.model.value.TreeValueAdapter;
import app.tree.diff.model.value.io.Source;

public class AttributeAdapter extends BaseAdapter<Attribute>
{

	/**
	 * Holds the same CounterRef object as the parent's meta attributes counter, so each insert
	 * raises the parent's count directly.
	 */
	public TreeMeta.CounterRef modCounter = null;

	public TreeValueAdapter.CursorStore store = null;

	public AttributeAdapter(Host host, TreeValueAdapter tree, TreeValueAdapter parent, Editor page)
	{
		super(host, tree, page);
		// With no parent, both store and modCounter stay null, so insert needs an adapter that was
		// built with a parent.
		if(parent != null)
			store = parent.cursor(modCounter = parent.meta().attributes);
	}

	@Override
	public void applyChange(Editor editor, int oldLeftIndex, int oldRightIndex, int newLeftIndex, int newRightIndex)
	{
		if(oldRightIndex != newRightIndex)
			editor.moveAttribute(oldRightIndex, newRightIndex);
	}

	@Override
	public Attribute readValue(Source source)
	{
		return source.readAttribute();
	}

	@Override
	public int insert(Attribute value)
	{
		modCounter.count++;
		return store.append(value);
	}

	@Override
	public TreeMeta.CounterRef counterOf(TreeValueAdapter treeValueAdapter)
	{
		return treeValueAdapter.meta().attributes;
	}

	@Override
	public Attribute load(Reader reader, Attribute value)
	{
		return reader.copyAttribute(value);
	}

	@Override
	public void removeValue(Editor editor, int leftIndex, int rightIndex)
	{
		editor.removeAttribute(rightIndex);
	}
}
