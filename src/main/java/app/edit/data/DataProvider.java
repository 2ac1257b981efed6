package app.edit.data;

/** The data a parameter of the editor panel shows, as its host hands it in. */
public interface DataProvider {
}
