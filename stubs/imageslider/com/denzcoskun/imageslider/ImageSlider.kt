/*
 * Stand-in for the image slider library com.denzcoskun.imageslider, which no registry here serves:
 * own code with only the members this app calls. It shows the slides in a ViewPager2 and reports a
 * tap on a slide to the ItemClickListener.
 */
package com.denzcoskun.imageslider

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.denzcoskun.imageslider.interfaces.ItemClickListener
import com.denzcoskun.imageslider.models.SlideModel

/**
 * Unlike the library's slider, which can cycle slides by itself and draws indicator dots and
 * titles, this one only pages through images that Glide loads, cropped to fill.
 */
class ImageSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var slides: List<SlideModel> = emptyList()
    private var itemClickListener: ItemClickListener? = null
    private val pager = ViewPager2(context)

    init {
        pager.adapter = SlideAdapter()
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setImageList(imageList: List<SlideModel>) {
        slides = imageList
        pager.adapter?.notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    private inner class SlideAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            Glide.with(holder.itemView.context).load(slides[position].imageUrl).into(holder.itemView as ImageView)
            holder.itemView.setOnClickListener { itemClickListener?.onItemSelected(position) }
        }

        override fun getItemCount(): Int = slides.size
    }
}
