/*
 * Shows each object of a JSON array of goods as one item_goods row with a title and a formatted
 * price. setGoods replaces the array wholesale, and the row count follows its length.
 */
package com.ralvimex.shoppingguide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app665452.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The goods of a list, as the backend sends them: a title and a price each.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsHolder> {

    private JSONArray goods = new JSONArray();

    public void setGoods(JSONArray goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        // optString gives an empty string for a missing key, so a row without a title or price
        // shows blank text instead of failing.
        JSONObject item = goods.optJSONObject(position);
        holder.title.setText(item.optString("title"));
        // The raw price string fills the argument of the goods_price format resource, e.g. "9.9"
        // is placed into that format's slot.
        holder.price.setText(holder.price.getContext().getString(R.string.goods_price, item.optString("price")));
    }

    @Override
    public int getItemCount() {
        return goods.length();
    }

    /**
     * Finds the two text views once per inflated row, so binding only has to set text.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;

        GoodsHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
