/*
 * Shows a single-choice list of named entries, with a check mark on the chosen one. The choice is
 * kept in the checked flags of the caller's ScreenMenuBean objects. update stores the list, makes
 * sure something is checked and redraws. A tap on a name leaves only that entry checked.
 * getSelectItem and getSelectPosition read the flags back, and through getItemCount a null list
 * counts as empty.
 */
package com.brivadex.qm.window.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ScreenMenuBean;

import java.util.List;

public class SportMenuConAdapter extends RecyclerView.Adapter<SportMenuConAdapter.SportMenuViewHolder> {

    /**
     * The list is held by reference, so the checked flags set here also change the beans of
     * whoever passed it in.
     */
    List<ScreenMenuBean> mList;

    public void update(List<ScreenMenuBean> list) {
        this.mList = list;
        setSelected();
        notifyDataSetChanged();
    }
    public ScreenMenuBean getSelectItem() {
        ScreenMenuBean ceshiBean = null;
        for(int i = 0;i<getItemCount();i++){
            ceshiBean = mList.get(i);
            if(ceshiBean.isChecked()){
                return ceshiBean;
            }
        }
        return null;
    }

    /**
     * Checks the first entry only when the list is non-empty and nothing is checked, so three
     * unchecked beans leave index 0 checked. An existing selection, even several checked beans, is
     * kept.
     */
    private void setSelected() {
        if(mList!=null&&mList.size()>0){
            boolean hasSelect = false;
            int size = mList.size();
            for(int i = 0;i<size;i++){
                ScreenMenuBean ceshiBean = mList.get(i);
                if(ceshiBean.isChecked()){
                    hasSelect = true;
                    break;
                }
            }
            if(hasSelect==false){
                mList.get(0).setChecked(true);
            }
        }
    }
    /**
     * Returns the index of the first checked bean, or -1 when none is checked or the list is null
     * or empty.
     */
    public int getSelectPosition() {
        int itemCount = getItemCount();
        for(int i = 0;i<itemCount;i++){
            if(mList.get(i).isChecked()){
                return  i;
            }
        }
        return -1;
    }

    @Override
    public SportMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_win_sport_menu_content, parent, false);
        return new SportMenuViewHolder(view);
    }


    @Override
    public void onBindViewHolder(SportMenuViewHolder holder, int position) {
        ScreenMenuBean screenMenuBean = mList.get(position);
        if(screenMenuBean!=null){
            holder.tvContent.setText(screenMenuBean.getName());
            if(screenMenuBean.isChecked()){
                holder.imgSelect.setImageResource(R.mipmap.nav_gou_yellow);
            }else {
                // Resource id 0 clears the image, so a recycled row does not keep an old check
                // mark.
                holder.imgSelect.setImageResource(0);
            }
            holder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCheck(position);
                }
            });
        }
    }

    /**
     * Checks the given index and unchecks every other one, then redraws all rows so the old mark
     * disappears. For example, a click on index 2 of four leaves only bean 2 checked.
     */
    private void setCheck(int position) {
        for(int i=0;i<getItemCount();i++){
            ScreenMenuBean ceshiBean = mList.get(i);
            if(i!=position){
                ceshiBean.setChecked(false);
            }else {
                ceshiBean.setChecked(true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return mList==null?0:mList.size();
    }

    class SportMenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_win_sport_menu_name)
        TextView tvContent;
        @BindView(R.id.img_win_sport_menu_sel)
        ImageView imgSelect;
        public SportMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
