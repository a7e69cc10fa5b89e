/* Stand-in for the image slider library's slide (see ImageSlider.kt): an image address. */
package com.denzcoskun.imageslider.models

/**
 * Holds only an image address, where the library's slide also takes a title and a scale type.
 */
class SlideModel(val imageUrl: String? = null)
