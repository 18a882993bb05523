// Stand-in for the ad SDK's multipart form builder type.
package com.kwad.sdk.export.proxy;

public interface AdHttpFormDataBuilder {
    void addFormDataPart(String name, String value);

    void addFormDataPart(String name, String filename, String contentType, byte[] fileContent);
}
