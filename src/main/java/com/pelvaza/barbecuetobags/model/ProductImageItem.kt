/*
 * Holds one product image's id and path. It can be written to and rebuilt from a Parcel.
 */
package com.pelvaza.barbecuetobags.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelable so that the product's images can travel to the image-slider screen in an intent.
 */
data class ProductImageItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image_path")
    val imagePath: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(imagePath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductImageItem> {
        /**
         * The read order must mirror writeToParcel: readValue then readString. readValue restores
         * a null id because writeValue records its type with the value.
         */
        override fun createFromParcel(parcel: Parcel) =
            ProductImageItem(parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<ProductImageItem>(size)
    }
}
