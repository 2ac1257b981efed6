package li.app.core.feature.action;

/** An action on a picture. */
public interface ItemAction {
    /** What is submitted: the picture an effect is made from. */
    interface Source {
    }
}
