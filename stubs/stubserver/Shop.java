/*
 * Registers the shopping endpoints on the shared route map and keeps all their state in the
 * in-memory user objects and db lists: each user's cart and wish arrays, the orders, vouchers and
 * notifications lists, and products read through Catalog. Cart lines hold only a code, quantity
 * and checked flag; cart and item rebuild the priced view from the product each time, and totals
 * count only checked lines. Payment re-checks stock, vouchers, wallet amounts and the redemption
 * limit and records a pending order. It then either opens a gateway bill and returns its data or,
 * when no cash is left or AIM points pay, settles at once through complete. A pending order is
 * settled later by orderStatus asking PaymentGateway for its answer; complete re-checks wallet
 * balances before deducting and marks the order fail rather than let a wallet go negative.
 * Purchase history, downloads, pickup names and the PDF invoice see only orders whose status is
 * success.
 */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Part of the stand-in server (see StubServer): cart, wish list, checkout, payment and orders. */
final class Shop {
    private Shop() {}

    static void routes(Map<String, Handler> m) {
        m.put("api/listing/cart", r -> ok(cart(user(r))));
        m.put("api/saveProductCart", Shop::addToCart);
        m.put("api/updateProductCart", r -> {
            JsonObject u = user(r), line = null;
            JsonArray lines = u.getAsJsonArray("cart");
            for (JsonObject l : objs(lines)) if (str(l, "prd_cart_id").equals(r.s("prd_cart_id"))) line = l;
            if (line == null) return fail("Item not found in cart");
            if (r.s("action").equals("remove")) lines.remove(line);
            if (r.has("checked")) line.addProperty("checked", r.s("checked"));
            if (r.has("qty")) {
                JsonObject p = Catalog.product(str(line, "code"));
                if (r.i("qty", 0) < 1) return fail("Quantity must be at least 1");
                if (r.i("qty", 0) > num(p, "qty_on_hand") && !str(p, "allow_negative_qty").equals("1")) return fail("Not enough stock");
                line.addProperty("qty", r.s("qty"));
            }
            return ok(cart(u));
        });
        m.put("api/updateAllProductCart", r -> {
            JsonObject u = user(r);
            for (JsonObject l : objs(u.getAsJsonArray("cart")))
                if (str(Catalog.product(str(l, "code")), "prd_type").equals(r.s("prd_type"))) l.addProperty("checked", r.s("checked"));
            return ok(cart(u));
        });
        m.put("api/saveProductWishlist", r -> {
            JsonObject p = Catalog.product(r.s("pid"));
            if (p == null) return fail("Product not found");
            if (!wishes(user(r)).contains(el(str(p, "code")))) wishes(user(r)).add(str(p, "code"));
            return ok("Added to wish list", null);
        });
        m.put("api/updateProductWishlist", r -> {
            JsonObject p = Catalog.product(r.s("pid"));
            return p != null && wishes(user(r)).remove(el(str(p, "code"))) ? ok("Removed from wish list", null) : fail("Not in your wish list");
        });
        m.put("api/listing/wishlist", r -> {
            JsonObject u = user(r), data = new JsonObject();
            for (String type : new String[]{"v_retail", "b4p_voucher"}) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement c : wishes(u)) {
                    JsonObject p = Catalog.product(c.getAsString());
                    if (str(p, "prd_type").equals(type)) l.add(item(p, o("qty", "1", "checked", "0")));
                }
                data.add(type, o("prd_type", type, "currency_code", str(db.getAsJsonObject("settings"), "currency_code"), "products", l,
                        "currency_rate", str(db.getAsJsonObject("settings"), "global_rate")));
            }
            return ok(data);
        });
        m.put("api/checkout", Shop::checkout);
        m.put("api/verifyVoucherCode", r -> {
            JsonObject u = user(r), v = find("vouchers", "voucher_code", r.s("voucher_code"));
            String why = voucherRefusal(u, v);
            return why != null ? fail(why) : ok(o("voucher_code", str(v, "voucher_code"), "voucher_type", str(v, "voucher_type"),
                    "amount", str(v, "amount"), "currency_code", str(db.getAsJsonObject("settings"), "currency_code")));
        });
        m.put("api/VMOREVerifySecondaryPassword", r -> {
            JsonObject u = user(r);
            if (!r.has("secondary_password") || !r.s("secondary_password").equals(str(u, "secondary_password"))) return fail("Incorrect secondary password");
            return ok(o("balance", str(u, "aim_points")));
        });
        m.put("api/payment", Shop::payment);
        m.put("api/getMarketplaceOrderStatus", r -> orderStatus(user(r), r.s("order_no")));
        m.put("api/getDocStatus", r -> orderStatus(user(r), r.s("so_no")));
        m.put("api/list/purchase-history2", Shop::history);
        m.put("api/updateDownloadQty", r -> {
            JsonObject it = orderItem(user(r), r.s("item_id"));
            if (it == null || str(it, "download_link").isEmpty()) return fail("Item not found");
            if (num(it, "remaining_download_qty") < 1) return fail("No downloads left");
            it.addProperty("remaining_download_qty", String.valueOf((int) num(it, "remaining_download_qty") - 1));
            return ok("success", null);
        });
        m.put("api/updateDeliverOrderDetails", r -> {
            JsonObject it = orderItem(user(r), r.s("item_id"));
            if (it == null || !str(it, "delivery_opt").equals(r.s("type"))) return fail("Item not found");
            if (!r.has("authorised_name")) return fail("Please enter a name");
            it.addProperty("pickup_name", r.s("authorised_name"));
            return ok("Pickup name saved", null);
        });
        Wallets.routes(m);
    }

    static JsonArray wishes(JsonObject u) {
        if (!u.has("wish")) u.add("wish", new JsonArray());
        return u.getAsJsonArray("wish");
    }

    /** A cart or wish list line (CartListingResponse...Product) from the product and the line's own fields. */
    private static JsonObject item(JsonObject p, JsonObject line) {
        JsonObject x = copy(p, "code", "img_path", "weight", "allow_negative_qty", "qty_on_hand", "download_link", "self_collect", "v_hitch",
                "company_id", "company_name", "redemption_limit", "prd_type", "currency_code", "unit_price");
        double qty = num(line, "qty");
        x.addProperty("prd_cart_id", str(line, "prd_cart_id"));
        x.addProperty("prd_master_id", str(p, "code"));
        x.addProperty("product_name", str(p, "name"));
        x.addProperty("product_ori_name", str(p, "name"));
        x.addProperty("qty", str(line, "qty"));
        x.addProperty("checked", str(line, "checked"));
        x.addProperty("total_amount", money(qty * num(p, "unit_price")));
        x.addProperty("advertiser_id", "0");
        x.addProperty("product_url", "@/p/" + str(p, "code"));
        x.addProperty("converted_currency_symbol", str(db.getAsJsonObject("settings"), "global_currency_symbol"));
        x.addProperty("status", "A");
        x.addProperty("validity", num(p, "qty_on_hand") > 0 || str(p, "allow_negative_qty").equals("1") ? "V" : "I");
        return x;
    }

    /** The cart (CartListingResponse.Data): one category per product type, totals from the selected lines. */
    static JsonObject cart(JsonObject u) {
        JsonObject s = db.getAsJsonObject("settings"), data = new JsonObject();
        for (String type : new String[]{"v_retail", "b4p_voucher"}) {
            List<JsonObject> l = new ArrayList<>();
            double sub = 0, deliverySub = 0, limit = 0;
            boolean all = true;
            for (JsonObject line : objs(u.getAsJsonArray("cart"))) {
                JsonObject p = Catalog.product(str(line, "code"));
                if (!str(p, "prd_type").equals(type)) continue;
                JsonObject it = item(p, line);
                l.add(it);
                all &= str(line, "checked").equals("1");
                if (!str(line, "checked").equals("1")) continue;
                sub += num(it, "total_amount");
                limit += num(p, "redemption_limit") * num(line, "qty");
                if (type.equals("v_retail") && str(p, "download_link").isEmpty() && !(str(p, "self_collect").equals("1") && !str(p, "v_hitch").equals("1")))
                    deliverySub += num(it, "total_amount");
            }
            double fee = deliveryFee(deliverySub, 0);
            data.add(type, o("prd_type", type, "currency_code", str(s, "currency_code"), "products", l, "sub_total", money(sub),
                    "total_amount", money(sub + fee), "default_sub_total", str(s, "free_delivery_min"), "default_shipping_total", str(s, "delivery_fee"),
                    "currency_rate", str(s, "global_rate"), "total_redemption_limit", money(limit), "checked", all && !l.isEmpty() ? "1" : "0",
                    "allow_voucher_code", "1"));
        }
        return data;
    }

    private static double deliveryFee(double deliverySub, double productDiscount) {
        JsonObject s = db.getAsJsonObject("settings");
        return deliverySub > 0 && deliverySub - productDiscount < num(s, "free_delivery_min") ? num(s, "delivery_fee") : 0;
    }

    private static Object addToCart(Req r) {
        JsonObject u = user(r), p = Catalog.product(r.s("pid"));
        if (p == null) return fail("Product not found");
        int qty = r.has("qty") ? r.i("qty", 0) : 1;
        if (qty < 1) return fail("Quantity must be at least 1");
        JsonObject line = null;
        for (JsonObject l : objs(u.getAsJsonArray("cart"))) if (str(l, "code").equals(str(p, "code"))) line = l;
        boolean buyNow = r.s("type").equals("buy-now");
        int total = buyNow || line == null ? qty : qty + (int) num(line, "qty");
        if (total > num(p, "qty_on_hand") && !str(p, "allow_negative_qty").equals("1")) return fail("Not enough stock");
        if (buyNow) for (JsonObject l : objs(u.getAsJsonArray("cart"))) l.addProperty("checked", "0"); // buy now checks out this item alone
        if (line == null) u.getAsJsonArray("cart").add(line = o("prd_cart_id", nextId("C"), "code", str(p, "code")));
        line.addProperty("qty", String.valueOf(total));
        line.addProperty("checked", "1");
        return ok("Added to cart", null);
    }

    private static List<JsonObject> selected(JsonObject u, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject line : objs(u.getAsJsonArray("cart")))
            if (str(line, "checked").equals("1") && str(Catalog.product(str(line, "code")), "prd_type").equals(type)) l.add(line);
        return l;
    }

    static JsonObject defaultAddress(JsonObject u, String flag) {
        for (JsonObject a : Accounts.addresses(u)) if (str(a, flag).equals("1")) return a;
        return null;
    }

    private static Object checkout(Req r) {
        JsonObject u = user(r);
        String type = r.s("aid");
        if (selected(u, type).isEmpty()) return fail("Please select at least one item to check out");
        JsonObject all = cart(u), cat = all.getAsJsonObject(type).deepCopy();
        JsonArray chosen = new JsonArray();
        for (JsonObject it : objs(cat.getAsJsonArray("products"))) {
            if (!str(it, "checked").equals("1")) continue;
            if (num(it, "qty") > num(it, "qty_on_hand") && !str(it, "allow_negative_qty").equals("1")) return fail(str(it, "product_name") + " is out of stock");
            chosen.add(it);
        }
        cat.add("products", chosen);
        List<JsonObject> wallets = new ArrayList<>();
        JsonObject names = db.getAsJsonObject("settings").getAsJsonObject("wallet_names"), w = u.getAsJsonObject("wallets");
        for (String k : type.equals("v_retail") ? new String[]{"redemption_wallet", "cc", "reward"} : new String[]{"cc", "reward"})
            wallets.add(o("ewallet_type_id", k, "ewallet_type_desc", str(names, k), "ewallet_type_image", "", "balance", str(w, k),
                    "disabled", num(w, k) > 0 ? "0" : "1", "is_redeem_p", k.equals("redemption_wallet"), "is_redeem_e", false,
                    "is_reward_passport", !k.equals("redemption_wallet")));
        return ok(o("cart", o(type, cat), "default_shipping", defaultAddress(u, "default_shipping"), "default_billing", defaultAddress(u, "default_billing"),
                "wallet", wallets, "payment_gateway", list("gateways")));
    }

    static String voucherRefusal(JsonObject u, JsonObject v) {
        if (v == null || !str(v, "owner").isEmpty() && !str(v, "owner").equals(str(u, "id"))) return "Invalid promo code";
        if (!str(v, "redeem_date").isEmpty()) return "This promo code has been used";
        if (str(v, "expired_date").compareTo(today()) < 0) return "This promo code has expired";
        return null;
    }

    /** Pays for the selected cart lines of one product type: vouchers, then points, then the rest by card (gateway) or AIM points. */
    private static Object payment(Req r) {
        JsonObject u = user(r), s = db.getAsJsonObject("settings");
        String type = r.s("prd_type"), doc = nextId("SO");
        List<JsonObject> lines = selected(u, type);
        if (lines.isEmpty()) return fail("Your cart has no selected items");
        List<JsonObject> items = new ArrayList<>();
        double sub = 0, deliverySub = 0, limit = 0, disc = 0, productDisc = 0, paid = 0;
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i), p = Catalog.product(str(line, "code"));
            double qty = num(line, "qty"), amount = qty * num(p, "unit_price");
            if (qty > num(p, "qty_on_hand") && !str(p, "allow_negative_qty").equals("1")) return fail(str(p, "name") + " is out of stock");
            String opt = type.equals("v_retail") ? r.p.getOrDefault("delivery_option[" + i + "]", "delivery") : "";
            if (opt.equals("self_collect") && !str(p, "self_collect").equals("1")) return fail(str(p, "name") + " cannot be collected");
            boolean download = !str(p, "download_link").isEmpty();
            if (opt.equals("delivery") && !download) deliverySub += amount;
            sub += amount;
            limit += num(p, "redemption_limit") * qty;
            items.add(o("item_id", nextId("I"), "cart_id", str(line, "prd_cart_id"), "prd_master_id", str(p, "code"), "prd_name", str(p, "name"),
                    "path", str(p, "img_path"), "img_path", str(p, "img_path"), "qty", str(line, "qty"), "unit_price", str(p, "unit_price"),
                    "total_amount", money(amount), "currency_code", str(p, "currency_code"), "delivery_opt", opt,
                    "preference", r.s("preference[" + i + "]"), "sso_no", doc, "review", "0", "pickup_name", "",
                    "status", type.equals("b4p_voucher") ? "active" : download ? "completed" : opt.equals("self_collect") ? "to-pickup" : "to-ship",
                    "download_link", download ? str(p, "download_link") : null, "max_download_qty", download ? "3" : null,
                    "remaining_download_qty", download ? "3" : null));
        }
        List<String> codes = new ArrayList<>();
        for (String c : r.s("voucher_code").split(",")) {
            if (c.trim().isEmpty() || codes.contains(c.trim())) continue;
            JsonObject v = find("vouchers", "voucher_code", c.trim());
            String why = voucherRefusal(u, v);
            if (why != null) return fail(why);
            codes.add(c.trim());
            disc += num(v, "amount");
            if (!str(v, "voucher_type").equals("free_coffee")) productDisc += num(v, "amount");
        }
        double total = Math.max(0, sub + deliveryFee(deliverySub, productDisc) - disc);
        List<JsonObject> pays = new ArrayList<>();
        for (int i = 0; r.p.containsKey("ewallet_type_id[" + i + "]"); i++) {
            String key = r.s("ewallet_type_id[" + i + "]");
            double amt = r.d("pay_amount[" + i + "]");
            if (amt <= 0) continue;
            if (!u.getAsJsonObject("wallets").has(key) || amt > num(u.getAsJsonObject("wallets"), key) + 0.005) return fail("Insufficient points balance");
            if (key.equals("redemption_wallet") && amt > limit + 0.005) return fail("Redemption points are limited to " + money(limit));
            pays.add(o("key", key, "amount", money(amt)));
            paid += amt;
        }
        if (paid > total + 0.005) return fail("Points exceed the amount to pay");
        JsonObject addr = addressById(u, r.s("default_shipping_id"));
        if (type.equals("v_retail") && deliverySub > 0 && addr == null) return fail("Please select a shipping address");
        double cash = total - paid;
        JsonObject g = cash > 0.005 ? find("gateways", "payment_type_id", r.s("sid")) : null;
        boolean aim = g != null && str(g, "payment_type_id").equals("AimPoint_2"); // the member's AIM points, after the secondary password check
        if (cash > 0.005 && g == null) return fail("Please select a payment method");
        if (aim && num(u, "aim_points") < cash - 0.005) return fail("Insufficient AIM points");
        JsonObject ord = o("doc_no", doc, "user", str(u, "id"), "kind", type, "status", "pending", "doc_date", now(), "merchant", str(s, "merchant_name"),
                "address", addr == null ? "" : str(addr, "address"), "total", money(total), "cash", money(Math.max(0, cash)), "wallets", pays,
                "vouchers", codes, "items", items);
        list("orders").add(ord);
        if (g != null && !aim)
            return ok(o("doc_no", doc, "payment_gateway_type", str(g, "name"), "payment_gateway_data", PaymentGateway.open(doc, cash, str(s, "currency_code"))));
        if (aim) u.addProperty("aim_points", money(num(u, "aim_points") - cash));
        complete(ord);
        return ok(o("doc_no", doc));
    }

    private static JsonObject addressById(JsonObject u, String id) {
        for (JsonObject a : Accounts.addresses(u)) if (str(a, "address_id").equals(id)) return a;
        return null;
    }

    /** Finishes a paid order: points out of the wallets, vouchers used, stock and cart updated, reward points in. */
    static void complete(JsonObject ord) {
        JsonObject u = find("users", "id", str(ord, "user")), s = db.getAsJsonObject("settings");
        for (JsonObject w : objs(ord.getAsJsonArray("wallets")))
            if (num(u.getAsJsonObject("wallets"), str(w, "key")) < num(w, "amount") - 0.005) { ord.addProperty("status", "fail"); return; }
        for (JsonObject w : objs(ord.getAsJsonArray("wallets"))) walletMove(u, str(w, "key"), -num(w, "amount"), "Payment " + str(ord, "doc_no"));
        for (JsonElement c : ord.getAsJsonArray("vouchers")) find("vouchers", "voucher_code", c.getAsString()).addProperty("redeem_date", today());
        if (str(ord, "kind").equals("membership")) Wallets.activate(u, ord);
        for (JsonObject it : objs(ord.getAsJsonArray("items"))) {
            JsonObject p = Catalog.product(str(it, "prd_master_id"));
            if (p != null) p.addProperty("qty_on_hand", String.valueOf((int) (num(p, "qty_on_hand") - num(it, "qty"))));
            for (JsonObject l : objs(u.getAsJsonArray("cart"))) if (str(l, "prd_cart_id").equals(str(it, "cart_id"))) u.getAsJsonArray("cart").remove(l);
            if (str(ord, "kind").equals("b4p_voucher")) it.addProperty("voucher_code", UUID.randomUUID().toString().substring(0, 8).toUpperCase());
        }
        double reward = Math.floor(num(ord, "cash") * num(s, "reward_rate") * 100) / 100;
        if (reward > 0) walletMove(u, "reward", reward, "Reward for " + str(ord, "doc_no"));
        ord.addProperty("reward", money(reward));
        ord.addProperty("status", "success");
        list("notifications").add(o("user", str(u, "id"), "created_date", now(), "msg", "Your order " + str(ord, "doc_no") + " is confirmed",
                "redirect_mobile_url", ""));
    }

    /** Order or membership payment state; a bill left with the gateway is settled once the gateway says paid or failed. */
    private static Object orderStatus(JsonObject u, String doc) {
        JsonObject ord = find("orders", "doc_no", doc);
        if (ord == null || !str(ord, "user").equals(str(u, "id"))) return fail("Order not found");
        if (str(ord, "status").equals("pending")) {
            String g = PaymentGateway.answer(doc);
            if (g.equals("paid")) complete(ord);
            else if (g.equals("failed")) ord.addProperty("status", "fail");
        }
        return ok(o("status", str(ord, "status"), "total_reward_earned", str(ord, "reward").isEmpty() ? "0.00" : str(ord, "reward")));
    }

    static JsonObject orderItem(JsonObject u, String itemId) {
        for (JsonObject ord : where("orders", "user", str(u, "id")))
            for (JsonObject it : objs(ord.getAsJsonArray("items"))) if (str(ord, "status").equals("success") && str(it, "item_id").equals(itemId)) return it;
        return null;
    }

    /** The invoice of a paid order as a one-page PDF (its number, date, lines and total), for the app's PDF viewer. */
    static Res invoice(String docNo) {
        JsonObject ord = find("orders", "doc_no", docNo);
        if (ord == null || !str(ord, "status").equals("success")) throw new HttpError(404, "not found: invoice " + docNo);
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL (Invoice " + docNo + ") Tj T* (Date: " + str(ord, "doc_date") + ") Tj T*");
        for (JsonObject it : objs(ord.getAsJsonArray("items")))
            text.append(" (").append(str(it, "qty")).append(" x ").append(str(it, "prd_name").replaceAll("[()\\\\]", "")).append("  ").append(str(it, "total_amount")).append(") Tj T*");
        text.append(" (Total: ").append(str(ord, "total")).append(") Tj ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) { offsets.add(pdf.length()); pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n"); }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Res(200, "application/pdf", pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    private static Object history(Req r) {
        JsonObject u = user(r);
        String type = r.s("prd_type"), status = r.s("status");
        String kind = type.equals("redemption") ? "v_retail" : type; // the app's type names: all, b4p_voucher, marketplace, redemption, membership
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject ord : where("orders", "user", str(u, "id"))) {
            if (!str(ord, "status").equals("success") || !(kind.isEmpty() || kind.equals("all") || kind.equals(str(ord, "kind")))) continue;
            JsonArray items = new JsonArray();
            for (JsonObject it : objs(ord.getAsJsonArray("items")))
                if (status.isEmpty() || status.equals("all") || status.equals(str(it, "status"))) { JsonObject c = it.deepCopy(); c.remove("cart_id"); items.add(c); }
            if (items.size() > 0)
                l.add(o("invoice_no", str(ord, "doc_no"), "doc_date", str(ord, "doc_date"), "status_desc", "Paid", "total_amount", str(ord, "total"),
                        "address", str(ord, "address"), "merchant", str(ord, "merchant"), "prd_type", str(ord, "kind"), "invoice_path", "@/invoice/" + str(ord, "doc_no") + ".pdf", "product_list", items));
        }
        Comparator<JsonObject> by = r.s("sort_field").equals("merchant_name") ? Comparator.comparing(x -> str(x, "merchant"))
                : Comparator.comparing(x -> str(x, "doc_date"));
        l.sort(r.s("sort_sort").equalsIgnoreCase("ASC") ? by : by.reversed());
        return ok(o("list", page(l, r, 10)));
    }
}
