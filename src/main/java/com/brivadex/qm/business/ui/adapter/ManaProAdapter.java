/*
 * Lists ProBean products with a name and two action views, dismount and put on shelf. A tap on
 * either action is reported to an OnManaProduceClickHandler as the row's position.
 * onBindViewHolder stores the position in each action view's tag. The holder's onClick, wired up
 * by its binding class, reads the tag back and picks the handler method by view id. Because the
 * handler is read only when a tap happens, update and setOnProManaClickListener can be called in
 * either order.
 */
package com.brivadex.qm.business.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.business.bean.ProBean;
import com.brivadex.qm.business.impl.OnManaProduceClickHandler;

import java.util.List;

public class ManaProAdapter extends RecyclerView.Adapter  {

    List<ProBean> mList;
    OnManaProduceClickHandler handler;


    public void update(List<ProBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_busi_mana_pro, viewGroup, false);
        return new ProViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only creates ProViewHolder instances.
        ProViewHolder proHolder = (ProViewHolder)holder;
        ProBean bean = mList.get(i);
        // A null bean leaves the name from the row's last use, while the buttons still receive
        // this position.
        if (bean != null){
            proHolder.tvName.setText(bean.getName());
        }

        // The tag carries the adapter position to onClick and is rewritten on every bind. A row
        // first bound at position 2 and later rebound at 7 therefore reports 7.
        proHolder.tvDismount.setTag(i);
        proHolder.tvPutOnShelf.setTag(i);

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ProViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_mana_pro_detail_name)
        TextView tvName;
        @BindView(R.id.tv_mana_pro_dismount)
        TextView tvDismount;
        @BindView(R.id.tv_mana_pro_put_onshelf)
        TextView tvPutOnShelf;

        public ProViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

        @OnClick({R.id.tv_mana_pro_dismount,R.id.tv_mana_pro_put_onshelf})
        public void onClick(View v){
            // Reads the position that the last onBindViewHolder stored in this view's tag.
            int position = (int)v.getTag();
            // The view id decides which handler method receives the position. With no handler set,
            // the tap does nothing.
            switch (v.getId()){
                case R.id.tv_mana_pro_dismount:
                    if (handler != null){
                        handler.onDismountClick(position);
                    }
                    break;
                case R.id.tv_mana_pro_put_onshelf:
                    if (handler != null){
                        handler.onPutOnShelfClick(position);
                    }
                    break;
            }
        }
    }

    public void setOnProManaClickListener(OnManaProduceClickHandler handler){
        this.handler = handler;
    }
}
