package app.editor.base.main.ui.host;

/** The editor screen that hosts a tool: the view part it shows the tool through. */
public class EditorHost {
    public ViewHost viewHost;

    public interface ViewHost {
        void showProTip(boolean show);

        void notifyDataChanged();

        Object getView();
    }
}
