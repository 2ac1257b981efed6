/*
 * Holds a scan result's detail figures as public mutable fields that the final getters return as
 * they stand; nothing here sets, checks or parses them, so any of them may be null until a caller
 * fills it.
 */
package app.core.main.ui.dialog;

/** The detail figures of a scan result: a star value and seven metrics, shown unless hidden. */
public final class Metadata {
    /**
     * Defaults to false, so a new instance counts as shown until something sets this.
     */
    public boolean hidden;
    public String star1;
    public String metric1;
    public String metric2;
    public String metric3;
    public String metric4;
    public String metric5;
    public String metric6;
    public String metric7;

    public final boolean isHidden() {
        return hidden;
    }

    public final String getStar1() {
        return star1;
    }

    public final String getMetric1() {
        return metric1;
    }

    public final String getMetric2() {
        return metric2;
    }

    public final String getMetric3() {
        return metric3;
    }

    public final String getMetric4() {
        return metric4;
    }

    public final String getMetric5() {
        return metric5;
    }

    public final String getMetric6() {
        return metric6;
    }

    public final String getMetric7() {
        return metric7;
    }
}
