/*
 * Single-method callback that passes one CountryDataItem object to its implementer.
 */
package com.pelvaza.barbecuetobags.utils;

import com.pelvaza.barbecuetobags.model.CountryDataItem;

public interface OnItemClickListenerCountry {

    void onItemClick(CountryDataItem countryData);
}
