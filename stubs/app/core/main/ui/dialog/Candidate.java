// Stand-in: one answer of the recognition (OCR) service (outside service); its content is where the result lies.
package app.core.main.ui.dialog;

public final class Candidate {
    public final String content;

    public Candidate(String content) {
        this.content = content;
    }

    public final String getContent() {
        return content;
    }
}
