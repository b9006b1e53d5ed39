/*
 * Mirrors the web layer's order payload, which Gson reads for order tracking. It has only getters
 * and no setters, so fields are filled reflectively from JSON keys of the same name. Money amounts
 * and prices are whole ints.
 */
package cn.com.rensatix.piwik;

import java.util.List;

/**
 * The web layer's Piwik order payload ({"type":"order", ...}), read by Gson in
 * PiWikHelper.recordOrder. Amounts are whole numbers.
 */
public class EcommerceItem {

    private String orderId;
    /**
     * All amount fields are ints, so a fractional amount in the payload cannot be held here.
     */
    private int subTotal;
    private int tax;
    private int shipping;
    private int discount;
    private int grandTotal;
    /**
     * The ordered line items; null if the payload has no item key.
     */
    private List<ItemBean> item;

    public String getOrderId() {
        return orderId;
    }

    public int getSubTotal() {
        return subTotal;
    }

    public int getTax() {
        return tax;
    }

    public int getShipping() {
        return shipping;
    }

    public int getDiscount() {
        return discount;
    }

    public int getGrandTotal() {
        return grandTotal;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        private String sku;
        private String name;
        private String category;
        private int price;
        private int quantity;

        public String getSku() {
            return sku;
        }

        public String getName() {
            return name;
        }

        public String getCategory() {
            return category;
        }

        public int getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
