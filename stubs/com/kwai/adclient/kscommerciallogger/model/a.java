// Stand-in for the commercial logger's log levels (the name its callers use).
package com.kwai.adclient.kscommerciallogger.model;

public final class a {
    public static final String bbG = "info";
}
