// Stand-in for the Piwik Android SDK, which is not served: the items of an e-commerce order.
package org.piwik.sdk.extra;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class EcommerceItems {

    private final List<Item> mItems = new ArrayList<>();

    public void addItem(Item item) {
        // Every item is kept here, even when two share a sku, unlike the Piwik SDK, where adding
        // an item whose sku is already present overwrites the earlier one.
        mItems.add(item);
    }

    /** The Piwik ec_items form: [[sku, name, category, price, quantity], ...]. */
    public String toJson() {
        JSONArray array = new JSONArray();
        for (Item item : mItems) {
            JSONArray row = new JSONArray();
            row.put(item.mSku);
            row.put(item.mName == null ? "" : item.mName);
            row.put(item.mCategory == null ? "" : item.mCategory);
            row.put(item.mPrice == null ? 0 : item.mPrice);
            row.put(item.mQuantity == null ? 1 : item.mQuantity);
            array.put(row);
        }
        return array.toString();
    }

    public static class Item {
        private final String mSku;
        private String mName;
        private String mCategory;
        private Integer mPrice;
        private Integer mQuantity;

        public Item(String sku) {
            mSku = sku;
        }

        public Item name(String name) {
            mName = name;
            return this;
        }

        public Item category(String category) {
            mCategory = category;
            return this;
        }

        public Item price(int price) {
            mPrice = price;
            return this;
        }

        public Item quantity(int quantity) {
            mQuantity = quantity;
            return this;
        }
    }
}
