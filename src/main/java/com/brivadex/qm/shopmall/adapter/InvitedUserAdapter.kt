/*
 * Lists invited users with their avatar, nickname and real-name status, and a tap on a row opens
 * that user's friend-info screen. update replaces the list and redraws every row, and getItemCount
 * treats a null list as empty.
 */
package com.brivadex.qm.shopmall.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.brivadex.qm.R
import com.brivadex.qm.message.chat.main.activity.AddFriendInfoActivity
import com.brivadex.qm.shopmall.bean.ExchangeInviteUserBean
import com.brivadex.qm.util.MySelfGlideUrl

class InvitedUserAdapter(var context: Context) : RecyclerView.Adapter<InvitedUserAdapter.InvitedUserViewHolder>() {

    var mList: List<ExchangeInviteUserBean>? = null

    fun update(items: List<ExchangeInviteUserBean>?) {
        this.mList = items
        notifyDataSetChanged()
    }

    class InvitedUserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The whole row view is kept here so it can act as the click target.
         */
        var rlayoutItem: View = view
        var imgIcon: RoundedImageView = view.findViewById(R.id.img_pingan_invite_icon)
        var tvName: TextView = view.findViewById(R.id.tv_apingan_invite_name)
        var imgSex: ImageView = view.findViewById(R.id.img_apingan_invite_sex)
        var tvStatus: TextView = view.findViewById(R.id.tv_apingan_invite_status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitedUserViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pingan_invited_user, parent, false)
        return InvitedUserViewHolder(view)
    }

    override fun onBindViewHolder(holder: InvitedUserViewHolder, position: Int) {

        val bean = mList!![position]

        // A null entry returns early, so a recycled row keeps the previous user's content.
        if (bean == null) return

        // When there is no avatar, nothing is loaded and the image view keeps its previous
        // picture.
        if ( bean.inviteUserAvatar != null) {
            Glide.with(context)
                .load(MySelfGlideUrl(bean.inviteUserAvatar?.urlOfThumb200).MySelfGlideUrl())
                .error(R.mipmap.nac_default_icon)
                .into(holder.imgIcon)
        }

        holder.tvName.text = bean.inviteUserNickname
        // The status is compared as a string, so both 0 and "0" match. Any other value, including
        // null (which becomes "null"), shows the real_name text.
        if ("0" == "${bean.realNameStatus}") {
            holder.tvStatus.text = context.getString(R.string.no_real_name)
        } else {
            holder.tvStatus.text = context.getString(R.string.real_name)
        }

        // The listener captures this row's bean, so each tap opens the screen for the user bound
        // at that moment.
        holder.rlayoutItem.setOnClickListener {
            AddFriendInfoActivity.start(context, bean.inviteUserId)
        }
    }

    override fun getItemCount(): Int {
        return if (mList != null) mList!!.size else 0
    }

}
