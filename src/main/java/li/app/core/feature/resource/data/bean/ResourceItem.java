package li.app.core.feature.resource.data.bean;

import java.util.ArrayList;
import java.util.List;

// A resource shown as a thumbnail: its name, image and the texts it offers, by count.
public class ResourceItem {
    public String name;
    public String imageUrl;
    public String numberText;
    public List<String> texts = new ArrayList<>();

    public ResourceItem(String name, String imageUrl, String numberText, List<String> texts) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.numberText = numberText;
        if (texts != null) {
            this.texts = texts;
        }
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNumberText() {
        return numberText;
    }

    // The text for a count (1 for the first); "" when there is none.
    public String getTextFor(int count) {
        return count >= 1 && count <= texts.size() ? texts.get(count - 1) : "";
    }
}
