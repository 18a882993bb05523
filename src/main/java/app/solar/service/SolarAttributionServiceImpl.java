package app.solar.service;

import app.download.listener.ResultListener;

/** The attribution module's service, registered under {@link ResultListener} by its service map. */
public class SolarAttributionServiceImpl implements ResultListener {
}
