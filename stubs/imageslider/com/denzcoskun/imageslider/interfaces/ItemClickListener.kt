/* Stand-in for the image slider library's tap listener (see ImageSlider.kt). */
package com.denzcoskun.imageslider.interfaces

interface ItemClickListener {
    fun onItemSelected(position: Int)
}
