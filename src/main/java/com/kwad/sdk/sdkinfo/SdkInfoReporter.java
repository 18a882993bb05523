/*
 * Reads a nested object from the app config that names a class and several methods. If that config
 * is enabled, it uses reflection on the app's class loader to record whether a marker class
 * exists, plus two strings from an object returned by a static factory method. The result is sent
 * as a commercial event. reportInBackground runs the same path on TaskExecutor instead of the
 * caller's thread.
 */
package com.kwad.sdk.sdkinfo;

import androidx.annotation.Nullable;

import com.chi.lp.ByteStrings;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReport;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.function.ResultMapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwai.adclient.kscommerciallogger.model.a;

import runtime.strings.codec.internal.decoder.StringDecoder;

import org.json.JSONObject;

public class SdkInfoReporter {
  /**
   * Filled by parseJson from the nested config object; enabled must equal 1 for anything to be
   * reported.
   */
  @KsJson
  public static class ReportConfig extends CommercialEvent {
    public String appVersionMethod;

    public String factoryMethod;

    public int enabled;

    public String versionMethod;

    public String versionCheckClass;

    public String sdkClassName;
  }

  @KsJson
  public static class SdkInfo extends CommercialEvent {
    public int classExists;

    public String extraInfo;

    public String sdkVersion;
  }

  public static void reportInBackground() {
    TaskExecutor.execute(new Task() {
          @Override
          public final void doTask() {
            SdkInfoReporter.report();
          }
        });
  }

  private static void fetchAndReport() {
	  // The mapper picks one nested object out of the app config; a null result ends the report.
	  JSONObject jSONObject = ConfigManager2.getInstance().getAppConfigData(null, new ResultMapper() {
		    private static JSONObject n(JSONObject param1JSONObject) {
		      return param1JSONObject.optJSONObject(StringDecoder.decode(new byte[] {}, 43));
		    }
		    
		    @Override
		    public final Object apply(Object param1Object) {
		      return n((JSONObject)param1Object);
		    }
		  });
    
    if (jSONObject == null)
      return; 
    ReportConfig reportConfig = new ReportConfig();
    try {
      reportConfig.parseJson(jSONObject);
    } catch (Throwable throwable) {
      return;
    } 
    if (reportConfig.enabled != 1)
      return; 
    SdkInfo sdkInfo = loadSdkInfo(ServiceProvider.getContext().getClassLoader(), reportConfig);
    if (sdkInfo != null) {
      // Only a non-null SdkInfo is sent; it is attached as the message, with a ratio of 0.01 set
      // on the builder.
      CommercialReport.report(CommercialEventBuilder.create().setCategory(ByteStrings.decode(new byte[] {}, 85)).setRatio(0.01D).setKeyValue(StringDecoder.decode(new byte[] {}, 95), ByteStrings.decode(new byte[] {}, 53)).setMsg(sdkInfo).setLevel(a.bbG));
    } 
  }
  
  @Nullable
  private static SdkInfo loadSdkInfo(ClassLoader paramClassLoader, ReportConfig paramReportConfig) {
    // If the configured class can't be loaded through the given loader, nothing is reported.
    Class sdkClass = ReflectUtils.loadClass(paramReportConfig.sdkClassName, paramClassLoader);
    if (sdkClass == null)
      return null; 
    SdkInfo sdkInfo = new SdkInfo();
    // The marker class is checked with classExists, which takes no loader argument, unlike
    // loadClass above.
    sdkInfo.classExists = ReflectUtils.classExists(paramReportConfig.versionCheckClass) ? 1 : 0;
    Object object = ReflectUtils.callStaticMethod(sdkClass, paramReportConfig.factoryMethod);
    // Both strings come from the same factory result. If a method returns something other than a
    // String, the cast throws ClassCastException, and that exception leaves this method.
    sdkInfo.sdkVersion = (String) ReflectUtils.callMethod(object, paramReportConfig.versionMethod);
    sdkInfo.extraInfo = (String) ReflectUtils.callMethod(object, paramReportConfig.appVersionMethod);
    return sdkInfo;
  }
  
  /**
   * Runs the whole fetch and reflection path on the caller's thread.
   */
  public static void report() {
    fetchAndReport();
  }
}
