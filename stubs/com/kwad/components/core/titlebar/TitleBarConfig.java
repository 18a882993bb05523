// Stand-in for the bundled ad SDK's title bar settings: the title it shows.
package com.kwad.components.core.titlebar;

public class TitleBarConfig {
    private final String title;

    public TitleBarConfig(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
