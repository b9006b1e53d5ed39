// Stand-in for the Gridsum (WebDissector) SDK, which is not served: one product of an order.
package com.gridsum.tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class GridsumProduct {

    final Map<String, Object> mFields = new LinkedHashMap<>();

    public GridsumProduct(String id, String name, String category, double price, int quantity,
                          Map<String, String> customVariables) {
        mFields.put("id", id);
        mFields.put("name", name);
        mFields.put("category", category);
        mFields.put("price", price);
        mFields.put("quantity", quantity);
        if (customVariables != null) {
            mFields.put("custom", customVariables);
        }
    }
}
