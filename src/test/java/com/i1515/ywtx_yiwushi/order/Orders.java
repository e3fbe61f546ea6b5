package com.i1515.ywtx_yiwushi.order;

import com.i1515.ywtx_yiwushi.AppTestBase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Barter orders on the server stand-in: each side with its user and products. */
final class Orders {

    static Map<String, Object> product(String itemId, String name, String price, String changeNum) {
        Map<String, Object> p = new HashMap<>();
        p.put("productNo", itemId);
        p.put("productName", name);
        p.put("price", price);
        p.put("changeNum", changeNum);
        p.put("stock", "100");
        p.put("minExchangeCount", "1");
        p.put("pic", AppTestBase.server.url() + "/img/" + itemId + ".png");
        return p;
    }

    static Map<String, Object> side(String userId, String name, Map<?, ?>... products) {
        Map<String, Object> s = new HashMap<>();
        s.put("userId", userId);
        s.put("userRealName", name);
        s.put("products", Arrays.asList(products));
        return s;
    }

    /** An order in which userIn takes two products (3 pieces, 28.00) and userOut one (5 pieces, 30.00). */
    static Map<String, Object> order(String orderNo, String userIn, String userOut, String status, String opposite, Object... more) {
        Map<String, Object> o = AppTestBase.server.add("barterOrders", "orderNo", orderNo, "status", status, "oppositeStatus", opposite,
                "changeIn", side(userIn, "张三", product("I" + orderNo, "坚果礼盒", "12.50", "2"), product("J" + orderNo, "糖果", "3.00", "1")),
                "changeOut", side(userOut, "李四", product("K" + orderNo, "充电器", "6.00", "5")));
        for (int i = 0; i < more.length; i += 2) o.put((String) more[i], more[i + 1]);
        return o;
    }

    static List<Object> list(Object... items) {
        return Arrays.asList(items);
    }
}
