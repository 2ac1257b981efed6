package li.dwofo.idoelf.isajdi.ojdo.fod.dei;

/** How a cutout item is unlocked. */
public enum ItemSource {
    FREE,
    VIP,
    AD,
    LIMITED
}
