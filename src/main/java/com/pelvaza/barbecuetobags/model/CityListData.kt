/*
 * Declares a class with no fields or methods, so its instances hold no state.
 */
package com.pelvaza.barbecuetobags.model

class CityListData
