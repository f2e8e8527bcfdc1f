/*
 * Registers handlers for the home page, category and product listings, search, product detail,
 * reviews, questions, deals, notifications and QR images over the shared db. inCategory walks the
 * category tree upward through parentOf, so a category's listing also holds items filed under its
 * subcategories. Lists are handed to page() with a size of 10, or 20 for notifications. Claiming a
 * deal follows this order: api/checkDeal reports whether a claim is allowed.
 * api/getDealsVerificationCode stores a four-digit code for "auth" deals under "userId:dealId" in
 * deal_codes. api/getRebateDeals checks the answer, records the claim in deal_claims, raises the
 * deal's clicked count and credits the rebate to the reward wallet through walletMove.
 */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Part of the stand-in server (see StubServer): home, catalogue, reviews, Q&A, deals, notifications, QR images. */
final class Catalog {
    private Catalog() {}

    private static final String[] DEAL_KEYS = {"id", "title", "description", "caption", "mobile_img_path", "url", "mobile_url", "material",
            "type", "typeDesc", "duration", "prd_type", "action", "country", "rebate", "location", "start_date", "clicked", "impression",
            "max_click", "outlets"};
    private static final String[] BARGAIN_KEYS = {"id", "title", "mobile_img_path", "mobile_bg_img_path", "image_text", "rebate",
            "mobile_url", "description", "seasonal_img", "full_description", "offer_url"};

    static void routes(Map<String, Handler> m) {
        m.put("api/home", Catalog::home);
        m.put("api/listing/product-category", r -> ok(list("categories")));
        m.put("api/listing/product-listing", Catalog::listing);
        m.put("api/listing/special-offer", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : objs(list("merchants")))
                if (str(x, "special_offer").equals("1") && (r.s("pid").equals("SCO") || inCategory(str(x, "cat"), r.s("pid")))) l.add(copy(x, BARGAIN_KEYS));
            return ok(o("products", page(l, r, 10)));
        });
        m.put("api/product", Catalog::product);
        m.put("api/listing/product-search", r -> {
            List<JsonObject> l = new ArrayList<>();
            String k = r.s("keyword").toLowerCase(Locale.ROOT);
            for (JsonObject p : objs(list("products")))
                if (!k.isEmpty() && (str(p, "name") + " " + str(p, "short_desc") + " " + str(p, "company_name")).toLowerCase(Locale.ROOT).contains(k))
                    l.add(o("name", str(p, "name"), "code", str(p, "code"), "img_path", str(p, "img_path"), "currency_code", str(p, "currency_code"),
                            "unit_price", str(p, "unit_price"), "brand_name", str(p, "company_name"), "prd_code", str(p, "code"), "prd_type", str(p, "prd_type")));
            return ok(o("products", page(l, r, 10)));
        });
        m.put("api/listing/product-reviews", r -> ok(o("reviews", reviews(product(r.s("pid"))))));
        m.put("api/list/ques-ans", r -> ok(questions(product(r.s("prd_master_id")))));
        m.put("api/rating-submit", r -> {
            JsonObject u = user(r), p = product(r.s("prd_master_id"));
            if (p == null) return fail("Product not found");
            int rating = r.i("rating", 0);
            if (rating < 1 || rating > 5) return fail("Please give a rating from 1 to 5");
            list("reviews").add(o("id", nextId("R"), "product", str(p, "code"), "user", str(u, "id"),
                    "nick_name", r.has("member_name") ? r.s("member_name") : str(u, "nick_name"), "review", r.s("review"), "rating", String.valueOf(rating)));
            return ok("Thank you for your review", null);
        });
        m.put("api/review/submit", Catalog::submitReview);
        m.put("api/ques-ans-submit", r -> {
            JsonObject u = user(r), p = product(r.s("prd_master_id"));
            if (p == null) return fail("Product not found");
            if (!r.has("question")) return fail("Please enter your question");
            list("questions").add(o("product", str(p, "code"), "user", str(u, "id"), "question", r.s("question"), "answer", "",
                    "member_name", r.has("member_name") ? r.s("member_name") : str(u, "nick_name"), "company_name", str(p, "company_name"), "updated_at", now()));
            return ok("Your question has been submitted", null);
        });
        m.put("api/deal-note", r -> { // notes of a deal category (the app asks for VD_ALL)
            JsonObject n = db.getAsJsonObject("deal_notes").getAsJsonObject(r.s("pid"));
            return n == null ? fail("No notes") : ok(o("notes", n));
        });
        m.put("api/checkDeal", r -> {
            JsonObject u = user(r), d = find("deals", "id", r.s("pid"));
            if (d == null) return fail("Deal not found");
            String why = claimRefusal(u, d);
            return ok(o("reward", why == null ? "1" : "0", "msgType", why == null ? "success" : "info",
                    "msg", why == null ? "Watch and claim " + str(d, "rebate") + " points" : why));
        });
        m.put("api/getDealsVerificationCode", r -> {
            JsonObject u = user(r), d = find("deals", "id", r.s("pid"));
            if (d == null) return fail("Deal not found");
            String type = str(d, "verify"), code = null;
            if (type.equals("auth")) {
                code = String.valueOf(1000 + new java.util.Random().nextInt(9000)); // the app shows it in four boxes
                db.getAsJsonObject("deal_codes").addProperty(str(u, "id") + ":" + str(d, "id"), code);
            }
            String ask = type.equals("auth") ? "Enter the code shown" : type.equals("email") ? "Enter your e-mail"
                    : type.equals("mobile_no") ? "Enter your mobile number" : "Enter your name";
            return ok(o("type", type, "msg", ask, "auth_code", code, "msgType", "success"));
        });
        m.put("api/getRebateDeals", Catalog::claimDeal);
        m.put("api/getDealShareLink", r -> {
            JsonObject d = find("deals", "id", r.s("pid")), u = optUser(r);
            if (d == null) return fail("Deal not found");
            return ok(o("share_url", str(d, "url") + (u == null ? "" : "?ref=" + str(u, "username"))));
        });
        m.put("api/list/notification", r -> {
            JsonObject u = optUser(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : objs(list("notifications")))
                if ((str(n, "user").isEmpty() || u != null && str(n, "user").equals(str(u, "id")))
                        && (str(n, "country_id").isEmpty() || !r.has("country_id") || str(n, "country_id").equals(r.s("country_id"))))
                    l.add(0, copy(n, "created_date", "msg", "redirect_mobile_url"));
            return ok(o("data", page(l, r, 20)));
        });
        m.put("v1/public/QRgenerate", r -> {
            if (!r.has("qr_data")) return o("err_id", 1, "msg", "qr_data is required");
            String name = "qr/" + nextId("") + ".png";
            blobs.put(name, Qr.png(r.s("qr_data"), r.i("size", 400), r.i("margin", 2), r.s("errroCorrection"), r.s("color"), r.s("backgroundColor")));
            return o("err_id", 0, "msg", "success", "data", List.of(o("pathTo", "@/" + name)));
        });
    }

    static JsonObject product(String pid) {
        for (JsonObject p : objs(list("products"))) if (!pid.isEmpty() && (str(p, "code").equals(pid) || str(p, "id").equals(pid))) return p;
        return null;
    }

    /** Whether a category code is the product's own or one of its parents in the category tree. */
    static boolean inCategory(String cat, String code) {
        for (String c = cat; !c.isEmpty(); c = parentOf(list("categories"), c, "")) if (c.equals(code)) return true;
        return false;
    }

    private static String parentOf(JsonArray nodes, String code, String parent) {
        for (JsonObject n : objs(nodes)) {
            if (str(n, "code").equals(code)) return parent;
            String p = parentOf(n.getAsJsonArray("children"), code, str(n, "code"));
            if (p != null) return p;
        }
        return nodes == list("categories") ? "" : null;
    }

    /** A product as the listings show it (ProductListingResponse.Data.Product), with its rating and prices. */
    static JsonObject listed(JsonObject p) { return listed(p, true); }

    private static JsonObject listed(JsonObject p, boolean withBundle) {
        JsonObject s = db.getAsJsonObject("settings"), x = copy(p, "code", "name", "prd_type", "img_path", "qty_on_hand", "currency_symbol",
                "unit_price", "retail_price");
        List<JsonObject> rv = reviews(p);
        double sum = 0;
        for (JsonObject v : rv) sum += num(v, "rating");
        x.addProperty("rating", rv.isEmpty() ? "0" : String.valueOf(Math.round(sum / rv.size()))); // whole stars: the app reads an integer
        x.addProperty("review", String.valueOf(rv.size()));
        double rate = num(s, "global_rate");
        x.addProperty("global_currency_symbol", str(s, "global_currency_symbol"));
        x.addProperty("converted_currency_symbol", str(s, "global_currency_symbol"));
        x.addProperty("global_unit_price", money(num(p, "unit_price") * rate));
        x.addProperty("estimate_price", money(num(p, "unit_price") * rate));
        if (withBundle && p.has("bundle")) { // a voucher sold in several values: the values and their price range
            List<JsonObject> b = new ArrayList<>();
            double min = Double.MAX_VALUE, max = 0;
            for (com.google.gson.JsonElement c : p.getAsJsonArray("bundle")) {
                JsonObject v = product(c.getAsString());
                b.add(listed(v, false));
                min = Math.min(min, num(v, "unit_price"));
                max = Math.max(max, num(v, "unit_price"));
            }
            x.add("bundle_price", el(b));
            x.add("min_unit_price", el(money(min)));
            x.add("max_unit_price", el(money(max)));
            x.add("global_min_unit_price", el(money(min * rate)));
            x.add("global_max_unit_price", el(money(max * rate)));
        }
        return x;
    }

    private static Object home(Req r) {
        JsonObject u = optUser(r);
        List<JsonObject> offers = new ArrayList<>(), recommended = new ArrayList<>(), vouchers = new ArrayList<>();
        for (JsonObject x : objs(list("merchants"))) {
            if (str(x, "special_offer").equals("1")) offers.add(copy(x, BARGAIN_KEYS));
            if (str(x, "recommended").equals("1")) {
                JsonObject a = copy(x, "id", "rebate", "rebate_type", "seasonal_img", "full_description", "image_text", "mobile_img_path", "mobile_url");
                a.addProperty("merchant_name", str(x, "title"));
                a.addProperty("prd_category_id", str(x, "cat"));
                recommended.add(a);
            }
        }
        for (JsonObject p : objs(list("products"))) if (str(p, "prd_type").equals("b4p_voucher")) vouchers.add(listed(p));
        return ok(o("prd_banners", db.getAsJsonObject("banners"), "special_offers", offers,
                "prd_b4p_recommended", o("affiliate", recommended), "b4p_voucher", vouchers,
                "vmorepro", Wallets.membership(u), "scanner", u == null ? "0" : str(db.getAsJsonObject("settings"), "scanner")));
    }

    private static Object listing(Req r) {
        String pid = r.s("pid");
        List<JsonObject> l = new ArrayList<>();
        JsonObject s = db.getAsJsonObject("settings");
        if (pid.startsWith("VD")) { // deals; VD_NB* are the nearby deals, the ones with outlets (the app measures the distance)
            boolean nearby = pid.startsWith("VD_NB");
            String code = (nearby ? pid.replaceFirst("VD_NB", "VD") : pid).replaceFirst("_ALL$", ""); // the tabs' "all" codes
            List<JsonObject> deals = objs(list("deals"));
            deals.sort(r.s("sort").equals("popular_des") ? Comparator.comparingDouble((JsonObject d) -> -num(d, "clicked"))
                    : Comparator.comparing((JsonObject d) -> str(d, "start_date")).reversed());
            for (JsonObject d : deals)
                if (inCategory(str(d, "cat"), code) && (!nearby || d.getAsJsonArray("outlets").size() > 0)) l.add(d);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : page(l, r, 10)) {
                d.addProperty("impression", String.valueOf((int) num(d, "impression") + 1));
                out.add(copy(d, DEAL_KEYS));
            }
            return ok(o("products", out, "default_sort_by", s.get(nearby ? "nearby_sort" : "deal_sort"), "global_currency_symbol", str(s, "global_currency_symbol")));
        }
        if (pid.startsWith("B4P")) {
            for (JsonObject x : objs(list("merchants"))) if (inCategory(str(x, "cat"), pid)) l.add(copy(x, BARGAIN_KEYS));
            return ok(o("products", page(l, r, 10)));
        }
        double min = r.d("min_price"), max = r.s("max_price").matches("[0-9.]+") ? r.d("max_price") : Double.MAX_VALUE;
        for (JsonObject p : objs(list("products")))
            if (inCategory(str(p, "cat"), pid.isEmpty() ? "VR" : pid) && num(p, "unit_price") >= min && num(p, "unit_price") <= max) l.add(p);
        String sort = r.s("sort");
        Comparator<JsonObject> by = sort.startsWith("price") ? Comparator.comparingDouble(p -> num(p, "unit_price"))
                : sort.startsWith("name") ? Comparator.comparing(p -> str(p, "name")) : Comparator.comparing(p -> str(p, "added"));
        l.sort(sort.endsWith("_des") || sort.isEmpty() ? by.reversed() : by);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : page(l, r, 10)) out.add(listed(p));
        return ok(o("products", out));
    }

    private static Object product(Req r) {
        JsonObject p = product(r.s("pid")), u = optUser(r), s = db.getAsJsonObject("settings");
        if (p == null) return fail("Product not found");
        JsonObject prd = copy(p, "id", "code", "name", "company_id", "company_name", "redemption_limit", "qty_on_hand", "v_hitch", "warranty",
                "warranty_period", "refund", "refund_period", "short_desc", "long_desc", "remark", "voucher_group_name", "rebate_percent");
        prd.addProperty("share_url", "@/p/" + str(p, "code"));
        String g = money(num(p, "unit_price") * num(s, "global_rate"));
        List<JsonObject> prices = List.of(
                o("prd_price_code", "VM", "name", "Member price", "currency_code", str(p, "currency_code"), "currency_symbol", str(p, "currency_symbol"),
                        "unit_price", str(p, "unit_price"), "normal_unit_price", str(p, "retail_price"), "current_unit_price", str(p, "unit_price"),
                        "converted_unit_price", g, "global_unit_price", g, "global_currency_symbol", str(s, "global_currency_symbol")),
                o("prd_price_code", "RP", "name", "Retail price", "currency_code", str(p, "currency_code"), "currency_symbol", str(p, "currency_symbol"),
                        "unit_price", str(p, "retail_price"), "normal_unit_price", str(p, "retail_price"), "current_unit_price", str(p, "retail_price")));
        List<JsonObject> rv = reviews(p), qs = new ArrayList<>(), newest = new ArrayList<>();
        for (JsonObject q : questions(p)) { q.addProperty("name", str(q, "member_name")); qs.add(q); }
        JsonObject l = listed(p);
        List<JsonObject> others = objs(list("products"));
        others.sort(Comparator.comparing((JsonObject x) -> str(x, "added")).reversed());
        for (JsonObject x : others)
            if (x != p && str(x, "prd_type").equals(str(p, "prd_type")) && newest.size() < 6) {
                JsonObject n = listed(x);
                n.addProperty("product_name", str(x, "name"));
                n.addProperty("currency_code", str(x, "currency_code"));
                n.addProperty("short_desc", str(x, "short_desc"));
                n.addProperty("redemption_limit", str(x, "redemption_limit"));
                n.addProperty("rounddown_rating", String.valueOf((int) num(n, "rating")));
                newest.add(n);
            }
        boolean wish = u != null && Shop.wishes(u).contains(el(str(p, "code")));
        return ok(o("product", prd, "price", prices, "images", List.of(o("img_path", str(p, "img_path"), "label", str(p, "name"))),
                "question", qs.subList(0, Math.min(3, qs.size())),
                "review", o("total_reviews", String.valueOf(rv.size()), "total_rating", str(l, "rating"),
                        "rounddown_rating", String.valueOf((int) num(l, "rating")), "reviews", rv.subList(0, Math.min(3, rv.size()))),
                "newest_products", newest, "wishlist", wish ? "1" : "0", "converted_currency_symbol", str(s, "global_currency_symbol")));
    }

    private static List<JsonObject> reviews(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : where("reviews", "product", str(p, "code"))) l.add(0, copy(v, "nick_name", "review", "rating", "img_path"));
        return l;
    }

    private static List<JsonObject> questions(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : where("questions", "product", str(p, "code"))) l.add(0, copy(q, "question", "answer", "member_name", "company_name", "updated_at"));
        return l;
    }

    /** Multipart review from the purchase history: text parts plus review_thumbnail[i] photos, which are kept and served back. */
    private static Object submitReview(Req r) {
        JsonObject u = user(r), p = product(r.s("pid")), item = Shop.orderItem(u, r.s("item_id"));
        if (p == null || item == null) return fail("Purchase not found");
        if (str(item, "review").equals("1")) return fail("You have already reviewed this item");
        int rating = r.i("rating", 0);
        if (rating < 1 || rating > 5) return fail("Please give a rating from 1 to 5");
        String id = nextId("R");
        List<String> photos = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            String name = "media/" + id + "_" + photos.size() + ".jpg";
            blobs.put(name, f.getValue());
            photos.add("@/" + name);
        }
        list("reviews").add(o("id", id, "product", str(p, "code"), "user", str(u, "id"), "nick_name", r.has("name") ? r.s("name") : str(u, "nick_name"),
                "review", r.s("review_text"), "rating", String.valueOf(rating), "img_path", photos));
        item.addProperty("review", "1");
        return ok("Thank you for your review", null);
    }

    private static String claimRefusal(JsonObject u, JsonObject d) {
        if (db.getAsJsonObject("deal_claims").has(str(u, "id") + ":" + str(d, "id"))) return "You have already claimed this deal";
        if (!str(d, "type").equals("self") && num(d, "clicked") >= num(d, "max_click")) return "The deal is fully redeemed";
        return null;
    }

    /** Claims a watched deal: the answer must match the verification asked for; the rebate goes to the reward wallet. */
    private static Object claimDeal(Req r) {
        JsonObject u = user(r), d = find("deals", "id", r.s("pid"));
        if (d == null) return fail("Deal not found");
        String why = claimRefusal(u, d), key = str(u, "id") + ":" + str(d, "id"), a = r.s("auth_code"), type = str(d, "verify");
        if (why != null) return fail(why);
        boolean right = type.equals("auth") ? a.equals(str(db.getAsJsonObject("deal_codes"), key))
                : type.equals("email") ? a.equalsIgnoreCase(str(u, "email"))
                : type.equals("mobile_no") ? a.equals(str(u, "mobile_no")) && (!r.has("prefix_code") || r.s("prefix_code").replaceAll("\\D", "").equals(str(u, "prefix_calling_code")))
                : a.equalsIgnoreCase(str(u, "display_name")) || a.equalsIgnoreCase(str(u, "first_name"));
        if (!right) return fail("The answer does not match, please try again");
        db.getAsJsonObject("deal_claims").addProperty(key, now());
        d.addProperty("clicked", String.valueOf((int) num(d, "clicked") + 1));
        walletMove(u, "reward", num(d, "rebate"), "Deal: " + str(d, "title"));
        return ok("You have earned " + str(d, "rebate") + " points", o());
    }
}
