/*
 * Shows a single-choice list of type entries and marks the chosen one with a visible underline.
 * The choice lives in the checked flags of the caller's ScreenMenuBean objects. update stores the
 * list and checks the first entry if none is checked. A tap on an entry's text checks only that
 * entry, redraws, and then tells the optional OnTypeSelectHandler which bean was chosen.
 */
package com.brivadex.qm.window.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ScreenMenuBean;

import java.util.List;

public class SportMenuTypeAdapter extends RecyclerView.Adapter<SportMenuTypeAdapter.TypeViewHolder> {
    Context mContext;
    List<ScreenMenuBean> mList;
    public interface OnTypeSelectHandler{
        void onTypeSelect(ScreenMenuBean bean);
    }
    /**
     * This handler is optional: it is set through setOnTypeSelectListener and skipped when null.
     */
    OnTypeSelectHandler handler;
    public void update(List<ScreenMenuBean> list) {
        this.mList = list;
        setSelect();
        notifyDataSetChanged();
    }
    /**
     * Returns the first checked bean, or null when none is checked or the list is null or empty.
     */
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
     * Checks index 0 only when the list is non-empty and no bean is checked. For two unchecked
     * beans, bean 0 becomes the default choice.
     */
    private void setSelect() {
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

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This field is overwritten with the parent's context each time a holder is created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_win_sport_menutype, parent, false);

        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        ScreenMenuBean screenMenuBean = mList.get(position);
        if(screenMenuBean!=null){
            holder.tvContent.setText(screenMenuBean.getName());
            if(screenMenuBean.isChecked()){
                holder.vLine.setVisibility(View.VISIBLE);
            }else {
                holder.vLine.setVisibility(View.GONE);
            }
            holder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flags are updated before the handler runs, so a handler that calls
                    // getSelectItem already sees the new choice.
                    setCheck(position);
                    if(handler!=null){
                        handler.onTypeSelect(screenMenuBean);
                    }
                }
            });
        }
    }

    /**
     * Checks only the given index and unchecks all others before redrawing, which leaves a single
     * selection even if update received several checked beans.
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
        return  mList==null?0:mList.size();
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_win_sport_menu_type_con)
        TextView tvContent;
        @BindView(R.id.view_win_sport_menu_type_line)
        View vLine;
        public TypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public void setOnTypeSelectListener(OnTypeSelectHandler handler){
        this.handler = handler;
    }
}
