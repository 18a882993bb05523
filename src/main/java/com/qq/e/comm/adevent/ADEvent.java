/*
 * Carries an event type code and positional parameters, with typed getters that return null
 * instead of throwing.
 */
package com.qq.e.comm.adevent;

import com.chi.lp.ByteStrings;
import com.qq.e.comm.util.GDTLogger;

import textcodec.runtime.strings.support.decode.StringDecoder;

public class ADEvent {

  public final int type;
  public final Object[] params;

  public <T> T getParam(int index, Class<T> type) {
    if (type == null) {
      return null;
    }
    // A null array or an index at or past the end yields null without logging; a null entry or one
    // failing isInstance is logged with the event type before returning null.
    if (this.params != null && this.params.length > index) {
      Object data = params[index];
      if (data == null) {
        GDTLogger.e(StringDecoder.decode(new byte[]{}, 255) + this.type);
        return null;
      } else if (!type.isInstance(data)) {
        log(ByteStrings.decode(new byte[]{}, 213) + this.type +
                StringDecoder.decode(new byte[]{}, 109) +
                type.getName() + ByteStrings.decode(new byte[]{}, 207) +
                data.getClass().getName());
        return null;
      }
      return (T) data;
    }
    return null;
  }

  public <T> T getParam(Class<T> type) {
    return getParam(0, type);
  }

  public ADEvent(int type, Object... params) {
    this.type = type;
    this.params = params;
    // Type codes below 100 are logged but still stored.
    if (type < 100) {
      log(StringDecoder.decode(new byte[]{}, 120) + type);
    }
  }

  public int getType() {
    return type;
  }

  public final void log(String msg) {
    GDTLogger.e(msg);
  }
}
