// Stand-in for the HMS Scan Kit (com.huawei.hms:scan, not served here; no camera or scan engine
// runs here): only what this app calls.
package com.huawei.hms.ml.scan;

/** One decoded code: its text. */
public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 4;

    private final String originalValue;

    /** A scan result carrying the given text (what a test hands to RemoteView.deliver). */
    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
