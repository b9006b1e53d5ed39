// Stand-in for the Piwik Android SDK, which is not served: builders that turn the calls into a
// hit's parameters (Piwik HTTP API names) and hand it to a Tracker's queue.
package org.piwik.sdk.extra;

import org.piwik.sdk.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackHelper {

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public Search search(String keyword) {
        return new Search(keyword);
    }

    public Order order(String orderId, int grandTotal) {
        return new Order(orderId, grandTotal);
    }

    abstract static class BaseHit<T extends BaseHit<T>> {
        final Map<String, String> mParams = new LinkedHashMap<>();

        @SuppressWarnings("unchecked")
        T set(String key, Object value) {
            if (value != null) {
                mParams.put(key, String.valueOf(value));
            }
            return (T) this;
        }

        void build(Tracker tracker) {
        }

        public void with(Tracker tracker) {
            build(tracker);
            tracker.track(mParams);
        }
    }

    public static class Screen extends BaseHit<Screen> {
        private final String mPath;

        Screen(String path) {
            mPath = path;
        }

        public Screen title(String title) {
            return set("action_name", title);
        }

        @Override
        void build(Tracker tracker) {
            String path = mPath == null ? "" : mPath;
            set("url", tracker.getApplicationBaseUrl() + (path.startsWith("/") ? "" : "/") + path);
        }
    }

    public static class EventBuilder extends BaseHit<EventBuilder> {
        EventBuilder(String category, String action) {
            set("e_c", category);
            set("e_a", action);
        }

        public EventBuilder name(String name) {
            return set("e_n", name);
        }

        public EventBuilder value(Float value) {
            return set("e_v", value);
        }
    }

    public static class Search extends BaseHit<Search> {
        Search(String keyword) {
            set("search", keyword);
        }

        public Search category(String category) {
            return set("search_cat", category);
        }
    }

    public static class Order extends BaseHit<Order> {
        Order(String orderId, int grandTotal) {
            set("idgoal", 0);
            set("ec_id", orderId);
            set("revenue", grandTotal);
        }

        public Order subTotal(int subTotal) {
            return set("ec_st", subTotal);
        }

        public Order tax(int tax) {
            return set("ec_tx", tax);
        }

        public Order shipping(int shipping) {
            return set("ec_sh", shipping);
        }

        public Order discount(int discount) {
            return set("ec_dt", discount);
        }

        public Order items(EcommerceItems items) {
            return set("ec_items", items.toJson());
        }
    }
}
