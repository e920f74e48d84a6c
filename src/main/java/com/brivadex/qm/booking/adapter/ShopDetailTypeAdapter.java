/*
 * Lists a shop's product categories and highlights the checked one in white, the rest in light
 * grey. update sets the checked id to the first category. A row tap replaces it when a click
 * handler is set, and setCheck replaces it too, redrawing when the id is found in the list.
 */
package com.brivadex.qm.booking.adapter;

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
import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;

import java.util.List;

public class ShopDetailTypeAdapter extends RecyclerView.Adapter {

  List<ShopGoodCategoryBean> mList;
  Context mContext;
  OnItemClickHandler handler;
  String checkId;
  private boolean fromClick;
  private String typeStr;

  public void update(List<ShopGoodCategoryBean> list) {
    this.mList = list;
    // With an empty or null list, checkId and typeStr keep whatever they held before.
    if (getItemCount() > 0) {
      checkId = this.mList.get(0).getId();
      typeStr = this.mList.get(0).getName();
    }
    notifyDataSetChanged();
  }

  public ShopDetailTypeAdapter(Context context) {
    mContext = context;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                            int viewType) {
    // Inflating with a null parent means the row root's layout_ attributes are not applied.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_shop_detail_typeitem, null);
    return new TypeViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

    TypeViewHolder typeViewHolder = (TypeViewHolder) holder;

    final ShopGoodCategoryBean bean = mList.get(position);

    if (bean != null) {
      typeViewHolder.tvName.setText(bean.getName());
      // checkId must be non-null here. It is only set by update when the list is non-empty, by a
      // row tap, or by setCheck.
      if(checkId.equals(bean.getId())){
        typeViewHolder.tvName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
      }else {
        typeViewHolder.tvName.setBackgroundColor(mContext.getResources().getColor(R.color.gray_f7));
      }
    }

    typeViewHolder.tvName.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (handler != null) {
          // The new checkId is recorded but the rows are not redrawn here, so the highlight moves
          // only after a later refresh such as setCheck.
          checkId=bean.getId();
          handler.onItemClick(position,checkId);
        }
        fromClick=true;
      }
    });
  }

  @Override
  public int getItemCount() {
    return mList == null ? 0 : mList.size();
  }

  public void setCheck(String checkId) {
    this.checkId = checkId;
    // checkId is stored even when the id is not in the list, but typeStr and the redraw change
    // only when it is found.
    int index = getPositionByTypeId(checkId);
    if (index >= 0) {
      typeStr = mList.get(index).getName();
      notifyDataSetChanged();
    }

  }

  public String getCheckId() {
    return checkId;
  }

  public int getPositionByTypeId(String typeId) {
    int len = getItemCount();
    for (int index = 0; index < len; index++) {
      // Linear search that returns the first matching index, or -1 when none matches; typeId must
      // be non-null.
      if (typeId.equals(mList.get(index).getId())) {
        return index;
      }
    }
    return -1;
  }

  /*
   * 定义接口
   * */
  public interface OnItemClickHandler {
    public void onItemClick(int index,String typeId);
  }

  /**
   * ViewHolder
   */
  class TypeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_shop_detail_type)
    TextView tvName;


    public TypeViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);


    }
  }

  public void setOnItemClickListener(OnItemClickHandler handler) {
    this.handler = handler;
  }


}
