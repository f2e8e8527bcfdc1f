package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Part of the stand-in server (see StubServer): QR payments, wallet history, referrals, promo codes, B4P, membership. */
final class Wallets {
    private Wallets() {}

    static void routes(Map<String, Handler> m) {
        m.put("api/scan-qr-v2", Wallets::scanQr);
        m.put("api/pay-qr-v2", r -> {
            JsonObject u = user(r), q = find("qr_codes", "qr_data", r.s("qr_data"));
            if (q == null || !str(q, "type").equals("vending-payment") || !str(q, "session").equals(str(u, "id"))) return fail("Please scan the QR code again");
            List<JsonObject> split = split(u, num(q, "amount"));
            if (split == null) return fail("Insufficient balance");
            for (JsonObject w : split) walletMove(u, str(w, "key"), -num(w, "value"), "QR payment: " + str(q, "merchant"));
            q.addProperty("status", "paid");
            q.remove("session");
            return o("err", 0, "msg", "Payment successful", "balance", balances(u));
        });
        m.put("api/cancel-qr", r -> {
            JsonObject u = user(r), q = find("qr_codes", "qr_data", r.s("qr_data"));
            if (q == null || !str(q, "session").equals(str(u, "id"))) return fail("Nothing to cancel");
            q.remove("session");
            return ok("Payment cancelled", null);
        });
        m.put("api/event-qr", r -> {
            JsonObject u = user(r), ev = db.getAsJsonObject("qr_events");
            JsonObject q = find("qr_codes", "qr_data", str(ev, str(u, "id")));
            if (q == null) return fail("Please scan the event QR code first");
            ev.remove(str(u, "id"));
            q.getAsJsonArray("claimed_by").add(str(u, "id"));
            walletMove(u, "reward", num(q, "amount"), "Event: " + str(q, "merchant"));
            return ok("You have received " + str(q, "amount") + " points", null);
        });
        m.put("api/list/wallet-history", r -> {
            JsonObject u = user(r), names = db.getAsJsonObject("settings").getAsJsonObject("wallet_names");
            String from = isoDate(r.s("date_from")), to = isoDate(r.s("date_to"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : where("wallet_tx", "user", str(u, "id"))) {
                String d = str(t, "trans_date").substring(0, 10);
                if ((!r.has("wallet_type") || r.s("wallet_type").equals(str(t, "key"))) && (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0))
                    l.add(0, o("ewallet_type_desc", str(names, str(t, "key")), "amount", str(t, "amount"), "balance", str(t, "balance"),
                            "remark", str(t, "remark"), "trans_date", str(t, "trans_date")));
            }
            return ok(o("total", String.valueOf(l.size()), "statement", page(l, r, 10)));
        });
        m.put("api/list/member-type", r -> ok(o("title", "Member type", "member_type", list("member_types"))));
        m.put("api/list/referral-list", Wallets::referrals);
        m.put("api/insertnotifications", r -> {
            JsonObject u = user(r), friend = find("users", "id", r.s("tsid"));
            if (friend == null || !str(friend, "referrer").equals(str(u, "id"))) return fail("Referral not found");
            if (!r.has("content")) return fail("Please enter a message");
            list("notifications").add(o("user", str(friend, "id"), "created_date", now(), "msg", str(u, "display_name") + ": " + r.s("content"), "redirect_mobile_url", ""));
            return ok(o("msg", "Your request has been sent to " + str(friend, "nick_name")));
        });
        m.put("api/list/promo-code-list", r -> {
            JsonObject u = user(r);
            String want = r.s("status").equals("A") ? "V" : r.s("status");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : where("vouchers", "owner", str(u, "id"))) {
                String st = !str(v, "redeem_date").isEmpty() ? "U" : str(v, "expired_date").compareTo(today()) < 0 ? "E" : "V";
                if (!want.isEmpty() && !want.equals(st)) continue;
                JsonObject x = copy(v, "voucher_code", "voucher_name", "product_name", "voucher_image", "amount", "expired_date", "voucher_type", "redeem_date");
                x.addProperty("status", st);
                x.addProperty("status_desc", st.equals("V") ? "Valid" : st.equals("U") ? "Used" : "Expired");
                l.add(x);
            }
            return ok(o("list", page(l, r, 10)));
        });
        m.put("api/list/b4p-history", Wallets::b4pHistory);
        m.put("api/b4p-submission", r -> {
            JsonObject u = user(r);
            List<String> accepted = new ArrayList<>();
            if (isoDate(r.s("date_purchased")).isEmpty()) return fail("Please enter the purchase date");
            for (String k : r.p.keySet())
                if (k.startsWith("order_no[") && r.has(k) && find("b4p", "doc_no", r.s(k)) == null && !accepted.contains(r.s(k))) accepted.add(r.s(k));
            if (accepted.isEmpty()) return fail("These orders have already been submitted");
            for (String no : accepted)
                list("b4p").add(o("user", str(u, "id"), "type", "shopping", "title", "Order " + no, "doc_no", no, "pay_amount", "0.00",
                        "date_purchase", isoDate(r.s("date_purchased")), "status", "MISSING_CONVERSION", "img_path", "@/img/b4p.png"));
            return ok("Your orders have been submitted", o("order_no", accepted));
        });
        m.put("api/list/vmore-pro", r -> {
            JsonObject info = db.getAsJsonObject("membership_info").deepCopy();
            List<JsonObject> pk = new ArrayList<>();
            for (JsonObject p : objs(list("packages"))) pk.add(copy(p, "prd_master_id", "name", "type", "unit_price", "discount_info"));
            info.add("package", el(pk));
            return ok(info);
        });
        m.put("api/list/vmore-pro-payment", r -> {
            JsonObject u = user(r), p = find("packages", "prd_master_id", r.s("prd_master_id"));
            if (p == null) return fail("Package not found");
            JsonObject names = db.getAsJsonObject("settings").getAsJsonObject("wallet_names");
            List<JsonObject> wt = new ArrayList<>(), cards = new ArrayList<>();
            for (String k : new String[]{"cc", "reward"}) wt.add(o("key", k, "name", str(names, k), "balance", str(u.getAsJsonObject("wallets"), k)));
            for (JsonObject g : objs(list("gateways")))
                if (!str(g, "payment_type_id").equals("AimPoint_2")) cards.add(o("payment_type_id", str(g, "payment_type_id"), "payment_name", str(g, "name"), "img_path", str(g, "img_path")));
            return ok(o("package", List.of(o("prd_master_id", str(p, "prd_master_id"), "name", str(p, "name"), "gross_amount", str(p, "unit_price"),
                    "total_tax", "0.00", "total_amount", str(p, "unit_price"))), "payment_card", cards,
                    "reward_passport", o("payment_type_id", "0", "payment_name", "Reward points", "img_path", "@/img/points.png", "wallet_type", wt)));
        });
        m.put("api/edit/vmore_pro_payment", Wallets::buyMembership);
        m.put("api/update-vmore-pro", r -> {
            JsonObject u = user(r);
            if (!str(membership(u), "vmorepro").equals("1")) return fail("You have no active membership");
            if (!r.s("auto_deduct").matches("[01]")) return fail("auto_deduct must be 0 or 1");
            u.getAsJsonObject("pro").addProperty("auto_deduct", r.s("auto_deduct"));
            return ok(r.s("auto_deduct").equals("1") ? "Auto renewal is on" : "Auto renewal is off", null);
        });
    }

    /** The wallet balances as the QR answers list them. */
    private static List<JsonObject> balances(JsonObject u) {
        JsonObject names = db.getAsJsonObject("settings").getAsJsonObject("wallet_names");
        List<JsonObject> l = new ArrayList<>();
        for (String k : new String[]{"reward", "cc"}) l.add(o("key", k, "ewallet_type_desc", str(names, k), "value", str(u.getAsJsonObject("wallets"), k)));
        return l;
    }

    /** How an amount is taken from the reward wallet, then the referral wallet; null when they don't cover it. */
    private static List<JsonObject> split(JsonObject u, double amount) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : balances(u)) {
            double take = Math.min(amount, num(b, "value"));
            if (take <= 0) continue;
            b.addProperty("value", money(take));
            l.add(b);
            amount -= take;
        }
        return amount > 0.005 ? null : l;
    }

    private static Object scanQr(Req r) {
        JsonObject u = user(r), q = find("qr_codes", "qr_data", r.s("qr_data"));
        if (q == null) return fail("This QR code is not recognised");
        String type = str(q, "type");
        if (type.equals("vending-payment")) {
            if (str(q, "status").equals("paid")) return fail("This QR code has already been paid");
            if (!str(q, "session").isEmpty() && !str(q, "session").equals(str(u, "id"))) return fail("This QR code is being paid by someone else");
            List<JsonObject> split = split(u, num(q, "amount"));
            if (split == null) return fail("Insufficient balance");
            q.addProperty("session", str(u, "id"));
            return o("err", 0, "msg", str(q, "merchant"), "type", type, "pay_amount", num(q, "amount"), "balance", balances(u), "wallet_pay_amt", split);
        }
        if (q.getAsJsonArray("claimed_by").contains(el(str(u, "id")))) return fail("You have already used this QR code");
        if (type.equals("vending-rebate")) {
            q.getAsJsonArray("claimed_by").add(str(u, "id"));
            walletMove(u, "reward", num(q, "amount"), "Rebate: " + str(q, "merchant"));
            return o("err", 0, "msg", "You have earned " + str(q, "amount") + " points", "type", type);
        }
        db.getAsJsonObject("qr_events").addProperty(str(u, "id"), str(q, "qr_data")); // completed by api/event-qr
        return o("err", 0, "msg", "Welcome to " + str(q, "merchant"), "type", type);
    }

    private static Object referrals(Req r) {
        JsonObject u = user(r);
        String from = isoDate(r.s("date_from")), to = isoDate(r.s("date_to"));
        List<JsonObject> l = new ArrayList<>();
        int free = 0, members = 0;
        for (JsonObject f : where("users", "referrer", str(u, "id"))) {
            boolean isFree = str(f, "member_type").equals("free_user");
            if (isFree) free++; else members++;
            if (r.has("member_type") && !r.s("member_type").equals(str(f, "member_type"))) continue;
            if (!from.isEmpty() && str(f, "join_date").compareTo(from) < 0 || !to.isEmpty() && str(f, "join_date").compareTo(to) > 0) continue;
            l.add(o("tsid", str(f, "id"), "full_name", (str(f, "first_name") + " " + str(f, "last_name")).trim(), "nick_name", str(f, "nick_name"),
                    "email", str(f, "email"), "member_type", str(find("member_types", "key", str(f, "member_type")), "name"),
                    "join_date", str(f, "join_date"), "hide_contact", 0));
        }
        Comparator<JsonObject> by = r.s("sort_field").equals("nick_name") ? Comparator.comparing(x -> str(x, "nick_name").toLowerCase())
                : Comparator.comparing(x -> str(x, "join_date"));
        l.sort(r.s("sort_sort").equalsIgnoreCase("ASC") ? by : by.reversed());
        int total = free + members;
        return ok(o("member_type", str(u, "member_type"), "list", page(l, r, 10), "network", o("total", total, "free_user", free, "membership", members)));
    }

    private static Object b4pHistory(Req r) {
        JsonObject u = user(r);
        String type = r.s("type").equals("travel") ? "travel" : "shopping";
        List<JsonObject> l = new ArrayList<>();
        double processing = 0, paid = 0;
        for (JsonObject x : where("b4p", "user", str(u, "id"))) { // the totals are the user's over both types: the app shows one header for both tabs
            if (str(x, "status").equals("PROCESSING")) processing += num(x, "pay_amount");
            if (str(x, "status").equals("PAID")) paid += num(x, "pay_amount");
            if (!str(x, "type").equals(type)) continue;
            if (r.has("status") && !r.s("status").equals(str(x, "status"))) continue;
            JsonObject i = copy(x, "title", "doc_no", "pay_amount", "date_purchase", "img_path");
            i.addProperty("status_name", str(x, "status"));
            l.add(i);
        }
        String sort = r.s("sort_by");
        Comparator<JsonObject> by = sort.startsWith("TITLE") ? Comparator.comparing(x -> str(x, "title")) : Comparator.comparing(x -> str(x, "date_purchase"));
        l.sort(sort.endsWith("ASC") ? by : by.reversed());
        return ok(o("processing", money(processing), "paid", money(paid), "b4p_" + type, l, "disclaimer", str(db.getAsJsonObject("settings"), "b4p_disclaimer")));
    }

    /** Membership purchase: points (cc, reward) and the rest by card; only a completed payment makes the member. */
    private static Object buyMembership(Req r) {
        JsonObject u = user(r), p = find("packages", "prd_master_id", r.s("prd_master_id"));
        if (p == null) return fail("Package not found");
        if (!r.s("terms_conditions").equals("agree")) return fail("Please agree to the terms and conditions");
        double paid = 0, price = num(p, "unit_price");
        List<JsonObject> pays = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            String key = r.s("ewallet_type[" + i + "]");
            double amt = r.d("pay_amount[" + i + "]");
            if (key.isEmpty() || amt <= 0) continue;
            if (amt > num(u.getAsJsonObject("wallets"), key) + 0.005) return fail("Insufficient points balance");
            pays.add(o("key", key, "amount", money(amt)));
            paid += amt;
        }
        if (paid > price + 0.005) return fail("Points exceed the package price");
        String method = r.s("payment_method[0]"), doc = nextId("SO");
        double cash = price - paid;
        if (cash > 0.005 && (method.isEmpty() || method.equals("ewallet"))) return fail("Points do not cover the package price");
        JsonObject ord = o("doc_no", doc, "user", str(u, "id"), "kind", "membership", "status", "pending", "doc_date", now(), "merchant", str(p, "name"),
                "total", money(price), "cash", money(Math.max(0, cash)), "wallets", pays, "vouchers", new JsonArray(), "package", str(p, "prd_master_id"),
                "auto_deduct", r.s("auto_deduct").equals("1") ? "1" : "0",
                "items", List.of(o("item_id", nextId("I"), "prd_master_id", str(p, "prd_master_id"), "prd_name", str(p, "name"), "path", str(p, "img_path"),
                        "qty", "1", "unit_price", str(p, "unit_price"), "total_amount", str(p, "unit_price"), "currency_code",
                        str(db.getAsJsonObject("settings"), "currency_code"), "status", "active", "sso_no", doc, "review", "1")));
        list("orders").add(ord);
        if (cash > 0.005) return ok(o("so_no", doc, "payment_gateway_type", method,
                "payment_gateway_data", PaymentGateway.open(doc, cash, str(db.getAsJsonObject("settings"), "currency_code"))));
        Shop.complete(ord);
        return ok(o("so_no", doc));
    }

    /** Called when a membership order is paid: the package's period starts (or extends the current one). */
    static void activate(JsonObject u, JsonObject ord) {
        JsonObject p = find("packages", "prd_master_id", str(ord, "package"));
        LocalDate start = str(membership(u), "vmorepro").equals("1") ? LocalDate.parse(str(u.getAsJsonObject("pro"), "end_date")) : LocalDate.now();
        u.add("pro", o("package", str(p, "prd_master_id"), "start_date", start.toString(),
                "end_date", start.plusDays((long) num(p, "days")).toString(), "auto_deduct", str(ord, "auto_deduct")));
        u.addProperty("member_type", str(p, "type"));
    }

    /** The membership block (ProfileResponse.Data.VmorePro) for a user, or the offer for a guest or non-member. */
    static JsonObject membership(JsonObject u) {
        JsonObject info = db.getAsJsonObject("membership_info"), pro = u == null ? null : u.getAsJsonObject("pro");
        JsonObject x = copy(info, "title", "description", "icon_path", "sub_point");
        boolean active = pro != null && str(pro, "end_date").compareTo(today()) >= 0;
        x.addProperty("vmorepro", active ? "1" : "0");
        if (active) {
            JsonObject p = find("packages", "prd_master_id", str(pro, "package"));
            for (String k : new String[]{"start_date", "end_date", "auto_deduct"}) x.add(k, pro.get(k));
            x.addProperty("name", str(p, "name"));
            x.addProperty("type", str(p, "type"));
        }
        return x;
    }
}
