// Stand-in for the Gridsum (WebDissector) SDK, which is not served: an order and its products.
package com.gridsum.tracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GridsumOrder {

    final Map<String, Object> mFields = new LinkedHashMap<>();
    private final List<Map<String, Object>> mProducts = new ArrayList<>();

    public GridsumOrder(String orderId, double total, Map<String, String> customVariables) {
        mFields.put("orderId", orderId);
        mFields.put("total", total);
        mFields.put("products", mProducts);
        if (customVariables != null) {
            mFields.put("custom", customVariables);
        }
    }

    public void addProduct(GridsumProduct product) {
        mProducts.add(product.mFields);
    }
}
