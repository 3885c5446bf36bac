// Stand-in for the bokecc (CC video) SDK's OnProcessDefinitionListener (not served by any
// registry): the definitions a video is offered in, or why they could not be had.
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.DreamwinException;

import java.util.HashMap;

public interface OnProcessDefinitionListener {
    void onProcessDefinition(HashMap<Integer, String> definitions);

    void onProcessException(DreamwinException exception);
}
