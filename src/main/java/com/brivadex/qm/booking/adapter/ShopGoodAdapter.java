/*
 * Feeds a list of goods, one row per ProduceBean, and also serves as a SectionIndexer keyed by
 * each bean's getSeleteId value. getView reuses rows through a GoodViewHolder kept in the view
 * tag, fills in the name and price, and sends add-button taps to the handler given to
 * setOnShopAddGoodListener. getPositionForSection and getSectionForPosition translate between a
 * row index and that id.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ProduceBean;
import com.brivadex.qm.booking.view.OnShopAddGoodView;

import java.util.List;

/**
 * @Desc: 点餐adapter
 * @Package com.brivadex.qm.booking.adapter
 */
public class ShopGoodAdapter extends BaseAdapter implements SectionIndexer {
    private Context mContext;
    List<ProduceBean> mList;
    /**
     * Called from the add button with no null check, so it has to be set before any row can be
     * tapped.
     */
    OnShopAddGoodView mHandler;

    public ShopGoodAdapter(Context context, List<ProduceBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnShopAddGoodListener(OnShopAddGoodView handler) {
        mHandler = handler;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        int res = 0;
        if (mList == null) {
            res = 0;
        } else {
            res = mList.size();
        }
        return res;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodViewHolder viewHolder;
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_good, null);

            viewHolder = new GoodViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {

            // A recycled row already holds its holder in the tag, set when it was first inflated,
            // so the views are not looked up again.
            viewHolder = (GoodViewHolder) convertView.getTag();
        }


        final ProduceBean bean = mList.get(position);

        // A null bean leaves whatever name and price the recycled row showed before.
        if (bean != null) {
            viewHolder.tvName.setText(bean.getFoodName());
            viewHolder.tvPrice.setText("" + bean.getFoodPrice());
        }

        // A new listener is set on every bind so that a recycled button reports the bean of its
        // current row, not the row it was first created for.
        viewHolder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.addGood(bean, v);
            }
        });

        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan for the first match: with ids [3, 3, 5], section 5 gives row 2, section 3
        // gives row 0 and section 4 gives -1.
        for (int i = 0; i < getCount(); i++) {
            if (mList.get(i).getSeleteId() == (sectionIndex)) {

                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {

        // A row's section number is simply its bean's id.
        return mList.get(position).getSeleteId();
    }

    /**
     * Holds the four row views, which ButterKnife.bind fills in the constructor.
     */
    static class GoodViewHolder {
        @BindView(R.id.img_item_shop_good_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_item_shop_good_name)
        TextView tvName;
        @BindView(R.id.tv_shop_good_price)
        TextView tvPrice;
        @BindView(R.id.btn_shop_good_add)
        Button btnAdd;

        public GoodViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
