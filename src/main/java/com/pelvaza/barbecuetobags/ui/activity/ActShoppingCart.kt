/*
 * The cart screen: a plain option screen titled with R.string.cart.
 */
package com.pelvaza.barbecuetobags.ui.activity

import com.pelvaza.barbecuetobags.R
import com.pelvaza.barbecuetobags.ui.option.ActOption

class ActShoppingCart : ActOption(R.string.cart)
