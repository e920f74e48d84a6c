/*
 * Shows a column of product types and keeps one of them checked by id: the checked row is painted
 * white and the rest gray. update resets the check to the first type. A tap sets it and notifies
 * the click handler. setCheck moves it by position and setType by name, and both redraw. The
 * fromClick flag links taps to setType, so a name reported back after a tap does not move the
 * check again.
 */
package com.brivadex.qm.business.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.business.bean.ProTypeBean;

import java.util.List;

public class ManaProTypeAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<ProTypeBean> mList;
    OnItemClickHandler handler;
    /**
     * Id of the checked type. It starts at 0, so before update no row is checked unless some type
     * has id 0.
     */
    int checkId = 0;
    /**
     * Name of the type last checked through update or setCheck, compared in setType. A tap does
     * not change it.
     */
    private String typeStr;

    /**
     * Set by every tap. While it is true, setType does nothing except clear the flag once it
     * receives the name equal to typeStr.
     */
    private boolean fromClick;

    public ManaProTypeAdapter(Context context) {
        this.mContext = context;
    }

    public void update(List<ProTypeBean> mList) {
        this.mList = mList;
        // The count check covers an empty or null list. A non-empty list always checks its first
        // entry, replacing any earlier check.
        if (getItemCount() > 0) {
            checkId = mList.get(0).getId();
            typeStr = mList.get(0).getName();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_detail_typeitem, viewGroup, false);
        return new TypeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int i) {
        TypeViewHolder typeHolder = (TypeViewHolder) holder;
        final ProTypeBean bean = mList.get(i);
        if (bean != null) {
            typeHolder.tvName.setText(bean.getName());
            // Comparing by id rather than position lets the check follow the type if the list
            // order changes.
            if (checkId == bean.getId()) {
                typeHolder.tvName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                typeHolder.tvName.setBackgroundColor(mContext.getResources().getColor(R.color.gray_f7));
            }

        }

        typeHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check moves only when a handler is set. No redraw is requested here, so the
                // colors change once rows are bound again.
                if (handler != null){
                    checkId = bean.getId();
                    handler.onItemClick(i, checkId);
                }
                // Set even without a handler, so the next setType call is treated as following a
                // tap.
                fromClick = true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_shop_detail_type)
        TextView tvName;

        public TypeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setCheck(int position) {
        // The position must lie within the list. The id and the name move together, which keeps
        // setType's comparison in step with the check.
        this.checkId = mList.get(position).getId();
        typeStr = mList.get(position).getName();
        notifyDataSetChanged();
    }

    public int getCheckId() {
        return checkId;
    }

    public interface OnItemClickHandler {
        void onItemClick(int position, int id);
    }

    /**
     * Moves the check to a type named typ unless typ equals typeStr. Example: typeStr is Drinks
     * and Snacks is tapped, setting fromClick. setType(Snacks) keeps the flag and returns.
     * setType(Drinks) clears it and returns. A later setType(Snacks) then checks the Snacks row.
     */
    public void setType(String typ) {
        if (fromClick) {
            fromClick = !typ.equals(typeStr);
            return;
        }
        if (!typ.equals(typeStr)) {
            // Only the first match is taken. A type whose id is already checked is skipped, so
            // among duplicate names the first unchecked one wins.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getName().equals(typ) && mList.get(i).getId() != checkId) {
                    setCheck(i);
                    break;
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickHandler handler) {
        this.handler = handler;
    }

}
