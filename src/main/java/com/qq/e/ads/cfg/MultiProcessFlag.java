/*
 * Holds a process-wide multi-process flag that only the first setMultiProcess call can change;
 * later calls just log a warning.
 */
package com.qq.e.ads.cfg;

import com.qq.e.comm.util.GDTLogger;

import encoded.strings.runtime.codec.support.StringDecoder;

public class MultiProcessFlag {
	public static boolean multiProcess;
	/**
	 * Lets an explicit false be told apart from the unset default.
	 */
	public static boolean multiProcessSet;

	public static boolean isMultiProcess() {
		return multiProcess;
	}

	public static void setMultiProcess(boolean multiProcess) {
		if (!multiProcessSet) {
			multiProcessSet = true;
			MultiProcessFlag.multiProcess = multiProcess;
		} else {
			GDTLogger.w(StringDecoder.decode(new byte[] {  }, 240));
		}
	}
}
