/*
 * Adapts block values for the tree patcher: reads them from a Source, copies them through a
 * Reader, appends new ones to the parent's cursor store, and moves or removes them through the
 * Editor. The editor is addressed only by left-side indices.
 */
package app.tree.diff.patch.core.adapter.typed;

import app.tree.diff.patch.core.host.Host;
import app.tree.diff.patch.core.edit.Editor;
import app.tree.diff.patch.core.edit.Reader;
import app.tree.diff.model.value.Block;
import app.tree.diff.model.value.TreeMeta;
import app.tree.diff.model.value.TreeValueAdapter;
import app.tree.diff.model.value.io.Source;

public class BlockAdapter extends BaseAdapter<Block>
{

	public TreeMeta.CounterRef modCounter = null;

	public TreeValueAdapter.CursorStore store = null;

	public BlockAdapter(Host host, TreeValueAdapter tree, TreeValueAdapter parent, Editor page)
	{
		super(host, tree, page);
		if(parent != null)
			store = parent.cursor(modCounter = parent.meta().blocks);
	}

	@Override
	public void applyChange(Editor editor, int oldLeftIndex, int oldRightIndex, int newLeftIndex, int newRightIndex)
	{
		// Equal left indices mean the block kept its place, so no move is sent; the right indices
		// play no part here.
		if(oldLeftIndex != newLeftIndex)
			editor.moveBlock(oldLeftIndex, newLeftIndex);
	}

	@Override
	public Block readValue(Source source)
	{
		return source.readBlock();
	}

	@Override
	public int insert(Block value)
	{
		// The shared counter is raised before the append, and the returned index is whatever
		// append reports for the new block.
		modCounter.count++;
		return store.append(value);
	}

	@Override
	public TreeMeta.CounterRef counterOf(TreeValueAdapter treeValueAdapter)
	{
		return treeValueAdapter.meta().blocks;
	}

	@Override
	public Block load(Reader reader, Block value)
	{
		return reader.copyBlock(value);
	}

	@Override
	public void removeValue(Editor editor, int leftIndex, int rightIndex)
	{
		editor.removeBlock(leftIndex);
	}
}
