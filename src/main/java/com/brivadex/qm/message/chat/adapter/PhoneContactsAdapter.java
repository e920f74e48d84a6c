/*
 * Shows phone contacts in a RecyclerView, one row per PhoneContactsBean, grouped under pinyin
 * header letters. update() swaps in a list and redraws every row. onBindViewHolder fills a row's
 * name, remark, nickname and avatar. It shows a header only on the first row of its pinyin group
 * and picks the row's action from the bean's id. With an id the row shows friend status or an add
 * button, using the NIM FriendService. Without one it shows an invite button. Clicks go to the
 * handler set through setOnPhoneContactListener and are dropped while none is set.
 */
package com.brivadex.qm.message.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.brivadex.qm.R;
import com.brivadex.qm.message.chat.main.bean.PhoneContactsBean;
import com.brivadex.qm.util.MySelfGlideUrl;

import java.util.List;

public class PhoneContactsAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Null until update() is called; getItemCount reports 0 in that state, so no rows are bound.
     */
    List<PhoneContactsBean> mList;
    /**
     * Optional; every click listener checks it for null, so clicks before
     * setOnPhoneContactListener do nothing.
     */
    OnPhoneContactsHandler mHandler;

    public PhoneContactsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference as given and redraws all rows; passing null empties the
     * view.
     */
    public void update(List<PhoneContactsBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing for positions outside 0..count-1, for example -1 or the
     * list size; with no list the count is 0, so every position gives null.
     */
    public PhoneContactsBean getItemByPosition(int position) {
        if (position < getItemCount() && position >= 0) {
            return mList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_contacts, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // A null bean skips all setup, so a recycled row keeps whatever the previous bean put in
        // it.
        final PhoneContactsBean bean = mList.get(position);
        if (bean != null) {
            if (!StringUtil.isEmpty(bean.getTelPhone())) {
                // For example, name "Ann" with phone "123" is shown as "Ann (123)".
                itemHolder.tvName.setText(bean.getName() + " (" + bean.getTelPhone() + ")");
            } else {
                itemHolder.tvName.setText(bean.getName());
            }

            // String.valueOf turns a null pinyin into the text "null".
            itemHolder.tvTitle.setText(String.valueOf(bean.getPinyin()));

            if (!StringUtil.isEmpty(bean.getRemark())) {
                itemHolder.tvRemark.setText(context.getString(R.string.remark_) + bean.getRemark());
                itemHolder.tvRemark.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tvRemark.setVisibility(View.GONE);
            }

            // For pinyins [A, A, B] the header shows at positions 0 and 2 only. An empty pinyin
            // yields -1, which never matches, so its header stays hidden. A "#" row shows its
            // header only at position 0.
            if (position == getFirstPositionByChar(bean.getPinyin())) {
                itemHolder.tvTitle.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tvTitle.setVisibility(View.GONE);
            }

            if (!StringUtil.isEmpty(bean.getNickname())) {
                itemHolder.tvNickName.setText(context.getString(R.string.qmyy_) + bean.getNickname());
                itemHolder.tvNickName.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tvNickName.setVisibility(View.GONE);
            }

            // A missing avatar or thumbnail URL sets the default icon directly, so a recycled row
            // never keeps another contact's picture.
            if (bean.getAvatar() != null && !StringUtil.isEmpty(bean.getAvatar().getUrlOfThumb200())) {
                MySelfGlideUrl url = new MySelfGlideUrl(bean.getAvatar().getUrlOfThumb200());
                Glide.with(context).load(url.MySelfGlideUrl())
                        .error(R.mipmap.nac_default_icon)
                        .into(itemHolder.imgIcon);
            } else {
                itemHolder.imgIcon.setImageResource(R.mipmap.nac_default_icon);
            }

            // A non-empty id marks a registered user. All three action views are hidden first so
            // state from a recycled row cannot leak, then exactly one of status or add is shown.
            if (!StringUtil.isEmpty(bean.getId())) {
                itemHolder.tvInvite.setVisibility(View.GONE);
                itemHolder.tvStatus.setVisibility(View.GONE);
                itemHolder.tvAdd.setVisibility(View.GONE);
                // Friendship is checked on every bind, so the button reflects the friend list at
                // bind time.
                boolean hasFriend = NIMClient.getService(FriendService.class).isMyFriend(bean.getId());
                if (hasFriend) {
                    itemHolder.tvStatus.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.tvAdd.setVisibility(View.VISIBLE);
                }

                // The listener is replaced on each bind so it holds this row's bean, not one from
                // an earlier bind of the same view.
                itemHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mHandler != null) {
                            mHandler.onAddClick(bean);
                        }
                    }
                });

            } else {
                // No id: only the invite button is shown, and its listener is likewise rebound to
                // this bean.
                itemHolder.tvStatus.setVisibility(View.GONE);
                itemHolder.tvAdd.setVisibility(View.GONE);
                itemHolder.tvInvite.setVisibility(View.VISIBLE);

                itemHolder.tvInvite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mHandler != null) {
                            mHandler.onInviteClick(bean);
                        }
                    }
                });
            }

            // The info area is clickable for both registered and unregistered contacts.
            itemHolder.rlayoutInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mHandler != null) {
                        mHandler.onContactInfoClick(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Scans the list from the start and returns the index of the first item whose pinyin equals s,
     * or -1 if none matches or s is empty. "#" returns 0 without scanning. It is called once per
     * bind, so each bind costs time proportional to the list length.
     */
    public int getFirstPositionByChar(String s) {
        if (StringUtil.isEmpty(s)) {
            return -1;
        }

        if ("#".equals(s)) {
            return 0;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getPinyin().equals(s)) {
                return i;
            }
        }
        return -1;
    }

    public void setOnPhoneContactListener(OnPhoneContactsHandler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Each callback receives the bean bound to the clicked row at its last bind.
     */
    public interface OnPhoneContactsHandler {
        void onAddClick(PhoneContactsBean bean);

        void onInviteClick(PhoneContactsBean bean);

        void onContactInfoClick(PhoneContactsBean bean);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_phone_contact_title)
        TextView tvTitle;
        @BindView(R.id.img_item_phone_contact_icon)
        RoundedImageView imgIcon;
        @BindView(R.id.tv_item_phone_contact_name)
        TextView tvName;
        @BindView(R.id.tv_item_phone_contact_remark)
        TextView tvRemark;
        @BindView(R.id.tv_item_phone_contact_nickname)
        TextView tvNickName;
        @BindView(R.id.tv_item_phone_contact_add)
        TextView tvAdd;
        @BindView(R.id.tv_item_phone_contact_status)
        TextView tvStatus;
        @BindView(R.id.tv_item_phone_contact_invite)
        TextView tvInvite;
        @BindView(R.id.rlayout_phone_contact_user_info)
        RelativeLayout rlayoutInfo;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
