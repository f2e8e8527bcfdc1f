/*
 * Registers request handlers, keyed by API path, for reference data (languages, countries, states,
 * cities, calling codes), app settings, maintenance and version checks, sign-up, login, password
 * reset, profile editing and device records, all reading and changing the shared db JSON of
 * StubServer. Sign-up and login both end in session(), which maps a new random token to the user
 * id in db "sessions" and records the device when conn_id is sent. Forgot-password overwrites the
 * stored password with eight characters of a random UUID and appends the message to the "outbox"
 * list instead of mailing it. profile() assembles the profile answer from the user's wallets,
 * country, referrer and member type.
 */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Part of the stand-in server (see StubServer): settings, reference data, accounts and profile. */
final class Accounts {
    private Accounts() {}

    static void routes(Map<String, Handler> m) {
        m.put("api/getLanguage", r -> ok(o("language", list("languages"))));
        m.put("api/getCountry", r -> ok(o("country", countries(null))));
        m.put("api/getUserCountry", r -> ok(o("country", countries(
                optUser(r) != null ? str(optUser(r), "country_id") : str(db.getAsJsonObject("settings"), "default_country_id")))));
        m.put("api/getState", r -> states(r.has("country_id") ? r.s("country_id") : r.s("addr_country_id")));
        m.put("api/getCity", Accounts::cities);
        m.put("api/list/mobile-code", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : objs(list("countries")))
                l.add(o("prefix_calling_code", "(+" + str(c, "prefix_calling_code") + ")", "country_id", str(c, "country_id"), "name", str(c, "name"),
                        "path", str(c, "flag"), "mobile_path", str(c, "flag")));
            return ok(l);
        });
        m.put("api/translation.php", r -> o("err", 0, "data", o(r.has("langid") ? r.s("langid") : "en", labels)));
        m.put("api/app_settings.php", r -> ok(copy(db.getAsJsonObject("settings"), "faq_url")));
        m.put("api/maintenance.php", r -> {
            JsonObject s = db.getAsJsonObject("settings"), v = s.getAsJsonObject("versioning");
            boolean older = compareVersions(r.s("version"), str(v, "version")) < 0;
            return ok(o("maintenance", s.get("maintenance"), "versioning", older ? v : null));
        });
        m.put("api/list/terms", r -> {
            List<JsonObject> t = where("terms", "page", r.s("pid"));
            return t.isEmpty() ? fail("Terms not found") : ok(o("terms", t));
        });
        m.put("api/signup", Accounts::signUp);
        m.put("api/login", Accounts::login);
        m.put("api/forgot-password", r -> {
            JsonObject u = byEmail(r.s("email"));
            if (u == null) return fail("This e-mail is not registered");
            String temp = UUID.randomUUID().toString().substring(0, 8);
            u.addProperty("password", temp);
            list("outbox").add(o("to", str(u, "email"), "subject", "Your temporary password", "body", temp, "date", now()));
            return ok("A temporary password has been sent to your e-mail", null);
        });
        m.put("api/profile", r -> ok(profile(user(r))));
        m.put("api/edit/profile", Accounts::editProfile);
        m.put("api/edit/save_mobile_info", r -> {
            JsonObject u = user(r);
            if (!r.has("conn_id")) return fail("conn_id is required");
            registerDevice(u, r);
            return ok("success", null);
        });
        m.put("api/edit/update_mobile_info", r -> {
            JsonObject u = user(r), d = find("devices", "conn_id", r.s("conn_id"));
            if (d == null || !str(d, "user").equals(str(u, "id"))) return fail("Device not found");
            d.addProperty("status", r.s("status"));
            if (r.s("status").equals("I")) db.getAsJsonObject("sessions").remove(r.token); // logged out on this device
            return ok("success", null);
        });
    }

    private static List<JsonObject> countries(String only) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : objs(list("countries")))
            if (only == null || str(c, "country_id").equals(only)) l.add(copy(c, "country_id", "name", "code", "currency_code", "company_id"));
        return l;
    }

    private static JsonObject states(String countryId) {
        JsonObject c = find("countries", "country_id", countryId);
        if (c == null) return fail("Unknown country");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : objs(c.getAsJsonArray("states"))) l.add(copy(s, "id", "name"));
        return ok(l);
    }

    private static JsonObject cities(Req r) {
        String id = r.has("state_id") ? r.s("state_id") : r.s("addr_state_id");
        for (JsonObject c : objs(list("countries")))
            for (JsonObject s : objs(c.getAsJsonArray("states")))
                if (str(s, "id").equals(id)) return ok(s.getAsJsonArray("cities"));
        return fail("Unknown state");
    }

    static JsonObject place(String listKey, String id) { // a country, state or city by id
        for (JsonObject c : objs(list("countries"))) {
            if (listKey.equals("country") && str(c, "country_id").equals(id)) return c;
            for (JsonObject s : objs(c.getAsJsonArray("states"))) {
                if (listKey.equals("state") && str(s, "id").equals(id)) return s;
                for (JsonObject t : objs(s.getAsJsonArray("cities"))) if (listKey.equals("city") && str(t, "id").equals(id)) return t;
            }
        }
        return null;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) { try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; } }

    static JsonObject byEmail(String email) {
        for (JsonObject u : objs(list("users"))) if (!email.isEmpty() && str(u, "email").equalsIgnoreCase(email)) return u;
        return null;
    }

    private static JsonObject byMobile(String prefix, String mobile) {
        for (JsonObject u : objs(list("users")))
            if (!mobile.isEmpty() && str(u, "mobile_no").equals(mobile) && (prefix.isEmpty() || str(u, "prefix_calling_code").equals(prefix.replaceAll("\\D", "")))) return u;
        return null;
    }

    /** Keeps the device (push connection id) the app registers for the user. */
    private static void registerDevice(JsonObject u, Req r) {
        JsonObject d = find("devices", "conn_id", r.s("conn_id"));
        if (d == null) list("devices").add(d = o("conn_id", r.s("conn_id")));
        for (String k : new String[]{"device", "os", "os_version", "apps_version", "manufacture", "push_type"}) d.addProperty(k, r.s(k));
        d.addProperty("user", str(u, "id"));
        d.addProperty("status", "A");
    }

    private static JsonObject session(JsonObject u, Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.getAsJsonObject("sessions").addProperty(token, str(u, "id"));
        if (r.has("conn_id")) registerDevice(u, r);
        return o("email", str(u, "email"), "token", token);
    }

    private static Object login(Req r) {
        JsonObject u = null;
        if (r.s("auth_type").equals("EMAIL")) u = byEmail(r.s("email"));
        else for (JsonObject x : objs(list("users")))
            if (r.has("nick_name") && (str(x, "username").equalsIgnoreCase(r.s("nick_name")) || str(x, "mobile_no").equals(r.s("nick_name"))
                    || (str(x, "prefix_calling_code") + str(x, "mobile_no")).equals(r.s("nick_name")))) u = x; // the app sends prefix + number
        if (u == null || !str(u, "password").equals(r.s("password"))) return fail("Invalid username or password");
        return ok("Login successful", session(u, r));
    }

    private static Object signUp(Req r) {
        String email = r.s("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter a valid e-mail");
        if (byEmail(email) != null) return fail("This e-mail is already registered");
        if (byMobile(r.s("prefix_calling_code"), r.s("mobile_no")) != null) return fail("This mobile number is already registered");
        if (r.s("password").length() < 6) return fail("Password must have at least 6 characters");
        if (!r.s("password").equals(r.s("confirm_password"))) return fail("Passwords do not match");
        if (find("countries", "country_id", r.s("country_id")) == null) return fail("Please select a country");
        String id = nextId(""), name = email.substring(0, email.indexOf('@'));
        if (find("users", "username", name) != null) name = name + id;
        JsonObject u = o("id", id, "username", name, "nick_name", name, "display_name", name, "email", email, "password", r.s("password"),
                "mobile_no", r.s("mobile_no"), "prefix_calling_code", r.s("prefix_calling_code").replaceAll("\\D", ""), "country_id", r.s("country_id"),
                "lang_id", r.s("lang_id"), "join_date", today(), "member_type", "free_user", "agreement", "1",
                "aim_points", "0.00",
                "wallets", o("cc", "0.00", "reward", "0.00", "redemption_wallet", "0.00", "redeem_ticket", "0.00"), "addr", new JsonArray(), "cart", new JsonArray());
        list("users").add(u);
        return ok("Registration successful", session(u, r));
    }

    /** The profile answer (ProfileResponse.Data) computed from the user's state. */
    static JsonObject profile(JsonObject u) {
        JsonObject s = db.getAsJsonObject("settings"), names = s.getAsJsonObject("wallet_names"), w = u.getAsJsonObject("wallets");
        JsonObject c = find("countries", "country_id", str(u, "country_id"));
        JsonObject wallet = new JsonObject();
        List<JsonObject> types = new ArrayList<>();
        for (String k : names.keySet()) {
            wallet.add(k, o("balance", str(w, k), "ewallet_type_desc", str(names, k), "currency_code", str(c, "currency_code")));
            types.add(o("key", k, "ewallet_type_desc", str(names, k)));
        }
        wallet.add("total_redeem_points", o("balance", money(num(w, "redemption_wallet") + num(w, "redeem_ticket"))));
        wallet.add("total_reward_points", o("balance", money(num(w, "cc") + num(w, "reward"))));
        JsonObject ref = find("users", "id", str(u, "referrer"));
        JsonObject type = find("member_types", "key", str(u, "member_type"));
        long days = !u.has("wallet_expiry") ? -1
                : java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(str(u, "wallet_expiry")));
        return o("profile", o("id", str(u, "id"), "first_name", str(u, "first_name"), "last_name", str(u, "last_name"),
                        "display_name", str(u, "display_name"), "nick_name", str(u, "nick_name"), "nric", str(u, "nric"), "email", str(u, "email"),
                        "country_code", str(c, "code"), "mobile_no", str(u, "mobile_no"), "prefix_calling_code", str(u, "prefix_calling_code"),
                        "birth_date", str(u, "birth_date"), "join_date", str(u, "join_date"), "referral_name", ref == null ? "" : str(ref, "display_name"),
                        "status_desc", "Active", "package_name", str(type, "name"), "member_type", str(u, "member_type"),
                        "member_type_desc", str(type, "name"), "img_path", "@/img/user" + str(u, "id") + ".png", "username", str(u, "username"),
                        "agreement", str(u, "agreement"), "show_full_wallet", "1"),
                "wallet", wallet, "wallet_type", types, "addr", addresses(u), "vmorepro", Wallets.membership(u),
                "wallet_expiry_date", days >= 0 ? String.valueOf(days) : null,
                "tell_your_friend", o("link", "@/r/" + str(u, "username"), "qr_logo", "@/img/qr_logo.png", "how_it_works", s.get("how_it_works")),
                "status", s.get("order_status"), "voucher_status", s.get("voucher_status"));
    }

    static List<JsonObject> addresses(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : objs(u.getAsJsonArray("addr"))) {
            JsonObject x = a.deepCopy(), ci = place("city", str(a, "city_id")), st = place("state", str(a, "state_id")), co = place("country", str(a, "country_id"));
            x.addProperty("city_desc", str(ci, "name"));
            x.addProperty("state_desc", str(st, "name"));
            x.addProperty("country_desc", str(co, "name"));
            x.addProperty("address", String.join(", ", str(a, "addr1"), str(a, "zip") + " " + str(ci, "name"), str(st, "name"), str(co, "name")));
            x.addProperty("addr_type", str(a, "default_shipping").equals("1") ? (str(a, "default_billing").equals("1") ? "both" : "shipping")
                    : str(a, "default_billing").equals("1") ? "billing" : "");
            l.add(x);
        }
        return l;
    }

    private static Object editProfile(Req r) {
        JsonObject u = user(r);
        if (r.has("old_password") || r.has("new_password")) {
            if (!str(u, "password").equals(r.s("old_password"))) return fail("Old password is incorrect");
            if (r.s("new_password").length() < 6) return fail("Password must have at least 6 characters");
            if (!r.s("new_password").equals(r.s("confirm_password"))) return fail("Passwords do not match");
            u.addProperty("password", r.s("new_password"));
            return ok("Password updated", null);
        }
        JsonArray addr = u.getAsJsonArray("addr");
        if (r.s("address_status").equals("I")) {
            for (int i = 0; i < addr.size(); i++)
                if (str(addr.get(i).getAsJsonObject(), "address_id").equals(r.s("address_id"))) { addr.remove(i); return ok("Address removed", null); }
            return fail("Address not found");
        }
        if (r.p.containsKey("new_addr1") || r.p.containsKey("new_name")) {
            if (!r.has("new_name") || !r.has("new_addr1") || place("country", r.s("new_country_id")) == null) return fail("Please fill in name, address and country");
            JsonObject a = null;
            for (JsonObject x : objs(addr)) if (str(x, "address_id").equals(r.s("address_id"))) a = x;
            if (r.has("address_id") && a == null) return fail("Address not found");
            if (a == null) addr.add(a = o("address_id", nextId("A")));
            String type = r.s("address_type");
            for (JsonObject x : objs(addr)) {
                if (type.equals("both") || type.equals("shipping")) x.addProperty("default_shipping", x == a ? "1" : "0");
                if (type.equals("both") || type.equals("billing")) x.addProperty("default_billing", x == a ? "1" : "0");
            }
            if (!a.has("default_shipping")) a.addProperty("default_shipping", "0");
            if (!a.has("default_billing")) a.addProperty("default_billing", "0");
            String[][] keys = {{"display_name", "new_name"}, {"addr1", "new_addr1"}, {"zip", "new_zip"}, {"country_id", "new_country_id"},
                    {"state_id", "new_state_id"}, {"city_id", "new_city_id"}, {"mobile_no", "new_contact_no"}};
            for (String[] k : keys) a.addProperty(k[0], r.s(k[1]));
            return ok(r.has("address_id") ? "Address updated" : "Address added", null);
        }
        if (r.s("agreement").equals("1") && !r.has("email") && !r.has("first_name")) {
            u.addProperty("agreement", "1");
            return ok("success", null);
        }
        JsonObject e = byEmail(r.s("email")), mb = byMobile(r.s("prefix_calling_code"), r.s("mobile_no"));
        if (r.has("email") && !r.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter a valid e-mail");
        if (e != null && e != u) return fail("This e-mail is already registered");
        if (mb != null && mb != u) return fail("This mobile number is already registered");
        for (String k : new String[]{"email", "mobile_no", "prefix_calling_code", "first_name", "last_name", "birth_date"})
            if (r.has(k)) u.addProperty(k, k.equals("prefix_calling_code") ? r.s(k).replaceAll("\\D", "") : r.s(k)); // stored as digits, sent as "(+65)"
        if (r.has("first_name") || r.has("last_name")) u.addProperty("display_name", (r.s("first_name") + " " + r.s("last_name")).trim());
        return ok("Profile updated", null);
    }
}
