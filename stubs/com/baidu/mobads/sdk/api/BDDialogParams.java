// Stand-in for the Baidu ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.baidu.mobads.sdk.api;

public class BDDialogParams {
    int dialogType;
    int animStyle;

    public static class Builder {
        private final BDDialogParams params = new BDDialogParams();

        public Builder setDlDialogType(int type) { params.dialogType = type; return this; }
        public Builder setDlDialogAnimStyle(int style) { params.animStyle = style; return this; }
        public BDDialogParams build() { return params; }
    }
}
