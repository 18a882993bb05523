/*
 * Buffers report events in memory, keyed by action id, and periodically hands a snapshot to
 * ActionUploader. addAction builds a record and stores it unless more than 200 are already held,
 * then tries a flush. A flush happens only when the map is non-empty and more than the configured
 * interval has passed since the last flush. Records leave the map only when the upload callback
 * reports success, so a failed upload leaves them queued for the next flush.
 */
package com.kwad.sdk.report;

import androidx.annotation.WorkerThread;

import com.chi.lp.ByteStrings;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;
import com.kwai.adclient.kscommerciallogger.model.c;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import runtime.strings.codec.internal.decoder.StringDecoder;

public final class ActionCache {
  /**
   * Keyed by actionId, so a record with an id already present replaces the earlier one instead of
   * adding a duplicate.
   */
  private static final Map<String, ActionReport> actionMap = new ConcurrentHashMap();
  
  /**
   * Starts at 0, so the first call with a non-empty map flushes whenever the interval is smaller
   * than the current epoch millis.
   */
  private static long lastFlushTime;
  
  public static void removeUploaded(List paramList) {
    removeActions(paramList);
  }
  
  public static void flushIfDue() {
	  final List actions;
	  long l=System.currentTimeMillis()-lastFlushTime;
	  // Example: with an interval of 30000 and a last flush at 1000 ms, a call at 31000 gives l =
	  // 30000, which is not greater, so nothing is sent; a call at 31001 flushes.
	  if((actionMap.size() > 0) && l>ReportManager.getInstance().getInterval())
	  {
		  // The time is stamped before the upload, so the next flush waits a full interval even if
		  // this upload fails.
		  lastFlushTime=System.currentTimeMillis();
		  actions=getActionList();
		  new StringBuilder(ByteStrings.decode(new byte[] {}, 67)).append(actions.size());
		  ReportUtils2.logDebug();
		  ActionUploader.upload(actions, new ActionUploader.UploadCallback() {
	          @Override
	          public final void onSuccess()
	          {
	        	  ReportUtils2.logDebug();
	        	  // Removes by id only the records in this snapshot; records added after the
	        	  // snapshot stay queued.
	        	  removeUploaded(actions);
	          }
	        });
	  }
  }
  
  @WorkerThread
  public static synchronized void addAction(ReportEvent paramReportEvent, boolean paramBoolean) {
    // The cap is checked before inserting. At 200 records a new one is still added, so the map can
    // reach 201; from then on each new event is only logged and dropped.
    if (actionMap.size() > 200) {
      ReportUtils2.logWithTag(StringDecoder.decode(new byte[] {}, 181), StringDecoder.decode(new byte[] {}, 84));
    } else {
      ActionReport actionReport = buildRecord(paramReportEvent, paramBoolean);
      actionMap.put(actionReport.actionId, actionReport);
    } 
    // Runs even when the event was dropped, so a full map still gets a chance to drain.
    flushIfDue();
  }
  
  /**
   * The flag chooses which of the two logger builder paths is used. The value from Sh() becomes
   * the map key, and the record's string form is kept alongside the event.
   */
  private static ActionReport buildRecord(ReportEvent paramReportEvent, boolean paramBoolean) {
    c logEvent = (paramBoolean ? c.a.Sn() : c.a.So()).b(BusinessType.OTHER).b(SubBusinessType.OTHER).hJ(ByteStrings.decode(new byte[] {}, 9)).hI(paramReportEvent.page).z(paramReportEvent.toJson()).Sp();
    String str1 = logEvent.Sh();
    String str2 = logEvent.toString();
    return new ActionReport(str1, str2, paramReportEvent);
  }
  
  private static synchronized List<ActionReport> getActionList() {
    // Copies the values into a new list, so the upload works on a fixed snapshot while the map
    // keeps changing.
    ArrayList<ActionReport> arrayList = new ArrayList(actionMap.size());
    for (Map.Entry entry : actionMap.entrySet())
      arrayList.add((ActionReport)entry.getValue()); 
    return arrayList;
  }
  
  private static synchronized void removeActions(List<ActionReport> paramList) {
    // A null list is ignored.
    if (paramList != null)
      for (ActionReport actionReport : paramList)
        actionMap.remove(actionReport.actionId);  
  }
}
