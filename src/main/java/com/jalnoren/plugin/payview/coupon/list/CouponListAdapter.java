/*
 * RecyclerView adapter for coupons: each row shows the name, the amount in the pay_price format
 * and the expiry date, and every row's use button shares one close listener. setData only swaps
 * the list reference, so the caller must notify the RecyclerView afterwards.
 */
package com.jalnoren.plugin.payview.coupon.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnoren.plugin.payview.R;
import com.jalnoren.plugin.payview.coupon.bean.CouponBean;
import com.jalnoren.utils.DateUtil;

import java.util.List;

/**
 * 优惠券列表，"去使用"关闭列表回到支付
 */
public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.Holder> {

    /**
     * Null until setData is called; getItemCount then reports 0.
     */
    private List<CouponBean> data;
    /**
     * Applied during binding, so rows bound before a change keep the old listener until they are
     * rebound.
     */
    private View.OnClickListener onCloseClickListener;

    public void setData(List<CouponBean> data) {
        this.data = data;
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        onCloseClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CouponBean coupon = data.get(position);
        holder.name.setText(coupon.getName());
        // The same pay_price format string PayActivity uses for its price.
        holder.amount.setText(holder.itemView.getContext().getString(R.string.pay_price, coupon.getAmount()));
        // Shown as yyyy-MM-dd in the device's default locale and time zone.
        holder.expire.setText(DateUtil.getDateByTimeStamp(coupon.getExpireTime()));
        holder.use.setOnClickListener(onCloseClickListener);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up the four row views once per holder, so binding needs no findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView amount;
        final TextView expire;
        final TextView use;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_coupon_name);
            amount = itemView.findViewById(R.id.tv_coupon_amount);
            expire = itemView.findViewById(R.id.tv_coupon_expire);
            use = itemView.findViewById(R.id.tv_coupon_use);
        }
    }
}
