/*
 * Single-method callback that passes one StateListData object to its implementer.
 */
package com.pelvaza.barbecuetobags.utils;

import com.pelvaza.barbecuetobags.model.StateListData;

public interface OnItemClickListenerState {
    void onItemClickState(StateListData stateListData);
}
