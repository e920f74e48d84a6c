/*
 * Shows a popup that lists recharge areas in a RecyclerView, either provinces
 * (EleRechargeAreaBean) or the ChargeServerBean entries of one province. Callers fill it with
 * setProvinceData or setCityData, and each call sets the adapter's type and refreshes it. A tap on
 * a row passes its bean to the registered handler and dismisses the window, while cancel or a tap
 * on the root view dismisses it with no selection. Rows ignore taps while no handler is set, and
 * the window then stays open.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.util.Log;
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
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.recharge.bean.EleRechargeAreaBean;

import java.util.ArrayList;

public class EleRechargeAreaWindow extends BaseWindow {
    /**
     * These codes go into the adapter's type field; any value other than TypeEleArea_Province
     * takes the city branch.
     */
    public static final int TypeEleArea_Province=1;
    public static final int TypeEleArea_City=2;
    @BindView(R.id.recyclerview_ele_recharge_area)
    RecyclerView recyclerView;

    /**
     * Null until setOnEleRechargeAreaSelectListener is called, and read only when a row is tapped,
     * so it can be set after the data.
     */
    OnEleRechargeAreaSelectHandler mHandler;

    public EleRechargeAreaWindow(Activity activity) {
        super(activity, R.layout.wind_ele_recharge_area);
        ButterKnife.bind(this,parent);
        initView();
    }
    /**
     * Created in initView during construction, so it is already set once the constructor returns.
     */
    EleAreaAdapter mAdapter;


    private void initView(){
        mAdapter =new EleAreaAdapter();
        recyclerView.setAdapter(mAdapter);

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * The adapter keeps this list object itself, not a copy.
     */
    public void setProvinceData(ArrayList<EleRechargeAreaBean> list ){
        if(mAdapter!=null){
            mAdapter.updateProvince(list,TypeEleArea_Province);
            Log.i("打印","setProvinceData: 赋值成功");
        }else{
            Log.i("打印","setProvinceData: mAdapter是空的");
        }

    }

    /**
     * The province list stays stored in the adapter, so a later setProvinceData call shows it
     * again.
     */
    public void setCityData(ArrayList<EleRechargeAreaBean.ChargeServerBean> list){
        if(mAdapter!=null){
            mAdapter.updateCity(list,TypeEleArea_City);
        }

    }

    public void setOnEleRechargeAreaSelectListener(OnEleRechargeAreaSelectHandler handler){
        this.mHandler =handler;
    }

    @Override
    public void setData(Object entity) {

    }

    /**
     * Bound through the binding class, which forwards cancel clicks here.
     */
    @OnClick({R.id.tv_wind_ele_recharge_area_cancel})
    public void onClick(View v){
        if(v.getId()==R.id.tv_wind_ele_recharge_area_cancel){
            dismiss();
        }
    }




    class EleAreaAdapter extends RecyclerView.Adapter<EleAreaAdapter.AreaViewHolder>{
        /**
         * Defaults to 0 before any update, which selects the city branch, so with chargeServer
         * still null the count is 0 and nothing is bound.
         */
        int type;
        ArrayList<EleRechargeAreaBean> chargeRegion;
        ArrayList<EleRechargeAreaBean.ChargeServerBean> chargeServer;

        public void updateProvince(ArrayList<EleRechargeAreaBean> chargeRegion,int type){
            this.chargeRegion=chargeRegion;
            this.type=type;
            notifyDataSetChanged();
        }

        public void updateCity(ArrayList<EleRechargeAreaBean.ChargeServerBean> chargeServer,int type){
            this.chargeServer = chargeServer;
            this.type=type;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            return new AreaViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_wind_ele_recharge_area, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AreaViewHolder holder, int position) {
                // Each bind sets a new listener that holds this row's bean, so a recycled holder
                // reports its current row and not an earlier one.
                if(type ==TypeEleArea_Province) {
                    EleRechargeAreaBean bean = chargeRegion.get(position);
                    if (bean != null) {
                        holder.tvName.setText(bean.getName());
                        holder.tvName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no handler the tap does nothing and the window stays open.
                                if (mHandler != null) {
                                    mHandler.onProvinceSel(bean);
                                    dismiss();
                                }
                            }
                        });
                    }
                }else{
                    EleRechargeAreaBean.ChargeServerBean bean = chargeServer.get(position);
                    if(bean!=null){
                        holder.tvName.setText(bean.getName());
                        holder.tvName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(mHandler!=null){
                                    mHandler.onCitySel(bean);
                                    dismiss();
                                }
                            }
                        });
                    }
                }
        }

        @Override
        public int getItemCount() {
            // For example, after updateProvince with 34 entries the count is 34, and after
            // updateCity with 5 entries it is 5, even though chargeRegion still holds 34.
            if(type ==TypeEleArea_Province){
                return chargeRegion!=null?chargeRegion.size():0;
            }else{
                return chargeServer!=null?chargeServer.size():0;
            }

        }

        class AreaViewHolder extends RecyclerView.ViewHolder{
            TextView tvName;
            public AreaViewHolder(@NonNull View itemView) {
                super(itemView);
                // Looked up once per holder and reused on every rebind.
                tvName =itemView.findViewById(R.id.tv_wind_item_ele_area_name);
            }
        }
    }

    /**
     * One tap calls exactly one of these two methods, depending on which list is shown.
     */
    public interface  OnEleRechargeAreaSelectHandler{
        void onProvinceSel(EleRechargeAreaBean prov);
        void onCitySel(EleRechargeAreaBean.ChargeServerBean city);
    }
}
