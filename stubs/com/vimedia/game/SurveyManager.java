/* Stand-in for the vimedia game SDK's survey module (not served by any registry): only the members this project calls. */
package com.vimedia.game;

import java.util.ArrayList;
import java.util.List;

/** Records each survey ad exposure (clicked or not), where the app and its tests read them back. */
public class SurveyManager {
  private static final SurveyManager INSTANCE = new SurveyManager();
  private final List<Boolean> exposures = new ArrayList<>();

  public static SurveyManager getInstance() {
    return INSTANCE;
  }

  public synchronized void surveyAdClickExposure(boolean clicked) {
    exposures.add(clicked);
  }

  public synchronized List<Boolean> exposures() {
    return new ArrayList<>(exposures);
  }
}
