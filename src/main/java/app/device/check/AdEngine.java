package app.device.check;

import android.content.Context;

/**
 * The device's environment verdict, stored by DeviceRiskChecker under its code: codes 2 and 3 are the risky ones
 * (an emulator; a rooted or hooked device), 1 a device that passed, 0 one not checked yet.
 */
public final class AdEngine {

    public enum Status {
        unknown(0), safe(1), loading(2), message(3);

        private final int code;

        Status(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static Status fromCode(int code) {
            for (Status status : values()) {
                if (status.code == code) {
                    return status;
                }
            }
            return unknown;
        }
    }

    private AdEngine() {
    }

    /** Runs the checks beside it: a rooted or hooked device first, then an emulator. */
    public static Status detect(Context context) {
        if (RootFileChecker.isRooted() || HookClassChecker.isHookDetected()) {
            return Status.message;
        }
        if (DeviceUtils.isEmulator()) {
            return Status.loading;
        }
        return Status.safe;
    }
}
