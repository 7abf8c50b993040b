// Stand-in for the Fabric crash-reporting SDK, which is not served: only the member the app calls.
// It reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    /**
     * Starts nothing and takes no kits, unlike the real Fabric.with(Context, Kit...).
     */
    public static Fabric with(Context context) {
        return new Fabric();
    }
}
