/*
 * Callback for StateListData whose distinct method name can coexist with the non-guest state
 * callback.
 */
package com.pelvaza.barbecuetobags.utils;

import com.pelvaza.barbecuetobags.model.StateListData;

public interface OnItemClickListenerGuestState {
    void onItemClickStateGuest(StateListData stateListData);
}
