// Stand-in for the bundled ad SDK's template style description: the template it names.
package com.kwad.components.offline.api.tk.model;

public class StyleTemplate {
    public String templateId;
}
