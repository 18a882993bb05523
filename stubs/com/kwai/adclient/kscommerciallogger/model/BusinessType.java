// Stand-in for the commercial logger's business type.
package com.kwai.adclient.kscommerciallogger.model;

public enum BusinessType { OTHER, AD_INTERSTITIAL }
