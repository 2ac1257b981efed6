/*
 * Plain holder for one list item's title, subtitle, image, selection state and position, plus its
 * template, hint and tips. toString adds nothing to Object's version.
 */
package li.dwofo.idoelf.isajdi.ojdo.fod.jj;

import android.graphics.Bitmap;

import java.util.List;

import li.core.app.common.tips.Tip;
import li.core.app.common.tips.Hint;
import li.app.editor.core.file.store.model.ref.FileRef;

public class ItemData {
    public String title;
    public String subtitle;
    public Bitmap image;
    public boolean selected = false;
    public int position = 0;
    public FileRef template;
    public Hint hint;
    public List<Tip> tips;

    @Override
    public String toString() {
        return super.toString();
    }
}
