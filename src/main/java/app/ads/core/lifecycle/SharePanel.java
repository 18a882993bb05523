/*
 * Describes a share panel: the text it displays, its target url, and the action that performs the
 * share.
 */
package app.ads.core.lifecycle;

/**
 * 分享面板
 */
public interface SharePanel {
    String getTitle();

    String getSubtitle();

    String getLabel();

    String getUrl();

    void share(String title, String url, ActivityProvider act, int mode, ResultListener listener);
}
