/*
 * Callback for CountryDataItem whose distinct method name can coexist with onItemClick in one
 * class.
 */
package com.pelvaza.barbecuetobags.utils;

import com.pelvaza.barbecuetobags.model.CountryDataItem;

public interface OnItemClickListenerGuestCountry {
    void onItemClickGuest(CountryDataItem countryData);
}
