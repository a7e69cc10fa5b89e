/*
 * Callback for CityListData whose distinct method name can coexist with the non-guest city
 * callback.
 */
package com.pelvaza.barbecuetobags.utils;

import com.pelvaza.barbecuetobags.model.CityListData;

public interface OnItemClickListenerGuestCity {
    void onItemClickCityGuest(CityListData cityListData);
}
