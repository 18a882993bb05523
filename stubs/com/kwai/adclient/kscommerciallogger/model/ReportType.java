// Stand-in for the commercial logger's report type: how soon an event is sent.
package com.kwai.adclient.kscommerciallogger.model;

public enum ReportType { REAL_TIME }
