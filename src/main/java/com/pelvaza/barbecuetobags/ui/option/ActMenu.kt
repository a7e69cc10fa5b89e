/*
 * The menu screen: a plain option screen titled with R.string.menu.
 */
package com.pelvaza.barbecuetobags.ui.option

import com.pelvaza.barbecuetobags.R

class ActMenu : ActOption(R.string.menu)
