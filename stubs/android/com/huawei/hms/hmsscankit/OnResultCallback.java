// Stand-in for the HMS Scan Kit (com.huawei.hms:scan, not served here): only what this app calls.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/** Told the codes found in one frame. */
public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
