/*
 * Single-method callback that passes one CityListData object to its implementer.
 */
package com.pelvaza.barbecuetobags.utils;

import com.pelvaza.barbecuetobags.model.CityListData;

public interface OnItemClickListenerCity {
    void onItemClickCity(CityListData cityListData);
}
