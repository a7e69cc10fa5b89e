/*
 * An empty model type carrying no fields, members or behaviour.
 */
package com.pelvaza.barbecuetobags.model

class StateListData
