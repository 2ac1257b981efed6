package li.app.editor.core.ui.contract;

import li.base.panel.BasePanel;

/**
 * Abstract base panel for an operation type.
 */
public abstract class FileOperation<IOperation> extends BasePanel<IOperation> {
}
