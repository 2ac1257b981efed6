package app.client.main.common.ui.panel.template;

/** The options of one template as the template panel hands them to its host. */
public class ItemData extends li.dwofo.idoelf.isajdi.ojdo.fod.jj.ItemData {
}
