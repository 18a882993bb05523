// Stand-in for the commercial logger's sub-business type.
package com.kwai.adclient.kscommerciallogger.model;

public enum SubBusinessType { OTHER }
