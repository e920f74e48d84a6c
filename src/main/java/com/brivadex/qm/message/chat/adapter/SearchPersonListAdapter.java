/*
 * Lists user search results, showing each UserInfoBean's avatar and nickname in a row. update()
 * replaces the list and redraws. onBindViewHolder loads the avatar with Glide, falling back to a
 * default icon. It also wires the whole row to the handler given through
 * setOnSearchPersonClickListener. Clicks are ignored while no handler is set.
 */
package com.brivadex.qm.message.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;
import com.brivadex.qm.my.bean.UserInfoBean;

import java.util.List;

public class SearchPersonListAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Null until update(); getItemCount then returns 0.
     */
    List<UserInfoBean> mList;
    OnSearchPersonHandler mHandler;

    public SearchPersonListAdapter(Context context) {
        this.context = context;
    }

    public void update(List<UserInfoBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setOnSearchPersonClickListener(OnSearchPersonHandler mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_person, parent, false);
        return new PersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PersonViewHolder personHolder = (PersonViewHolder) holder;
        final UserInfoBean bean = mList.get(position);
        if (bean != null) {
            if (bean.getAvatar() != null) {
                Glide.with(context).load(bean.getAvatar().getUrl())
                        .error(R.mipmap.nav_default_icon)
                        .into(personHolder.imgIcon);
            } else {
                // Loading a null model still starts a Glide request for this view. That replaces
                // any avatar left from a recycled row, and Glide shows the error icon for the null
                // model.
                Glide.with(context).load((String) null)
                        .error(R.mipmap.nav_default_icon)
                        .into(personHolder.imgIcon);
            }

            personHolder.tvName.setText(bean.getNickname());

            // The listener is rebuilt on each bind so it holds the current row's bean.
            personHolder.layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mHandler != null) {
                        mHandler.onItemClick(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class PersonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_search_perosn_icon)
        RoundedImageView imgIcon;

        @BindView(R.id.tv_search_person_name)
        TextView tvName;
        /**
         * Not bound by annotation; it is assigned from the row's root view in the constructor.
         */
        LinearLayout layoutMain;

        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The item layout's root is the clickable row
            layoutMain = (LinearLayout) itemView;
        }
    }

    public interface OnSearchPersonHandler {
        void onItemClick(UserInfoBean bean);
    }
}
