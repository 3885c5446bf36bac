// Stand-in for the bokecc (CC video) SDK's MediaMode (not served by any registry): what a download
// fetches.
package com.bokecc.sdk.mobile.play;

public enum MediaMode {VIDEO}
