/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package app.ads.mediation.core.model;

/** What a feed ad shows. */
public final class FeedAdData {
    public final String title;
    public final String description;
    public final String imageUrl;
    public final String actionText;

    public FeedAdData(String title, String description, String imageUrl, String actionText) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.actionText = actionText;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getActionText() {
        return actionText;
    }
}
