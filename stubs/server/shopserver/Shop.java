/*
 * user() throws Fail with status 401 when no user matches, while most other refusals return a msg
 * reply with ResCode "1". Alongside the data, the class keeps pending login codes by mobile number
 * and notify-me keys as "mobile/productid". It also keeps id counters that start one past the
 * highest id in the data, with sales starting no lower than 5001. An order goes through addBasket,
 * then optionally salesAction to preview a code, then paid, which reprices the basket, spends
 * charge credit, lowers stock, stores the sale and empties the basket. delSales gives an unpaid
 * sale's stock and credit back, and only markPaid sets paid to true.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import shopserver.ShopServer.Req;

/**
 * The shop's state and rules. The seed data is held as parsed JSON and changed in place; every
 * reply is built from it with the field names the app's models read.
 */
final class Shop {
    static final int PAGE_SIZE = 20;

    /** An error answered with an HTTP status and {"message": ...}, which the app's error observer reads. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final JsonObject d;
    private final Map<String, String> codes = new HashMap<>();
    private final List<String> notifyRequests = new ArrayList<>();
    private final Random random = new SecureRandom();
    private int nextUserId;
    private int nextSaleId;
    private int nextCommentId;

    Shop(JsonObject data) {
        d = data;
        nextUserId = maxId("users") + 1;
        nextSaleId = Math.max(maxId("sales") + 1, 5001);
        nextCommentId = maxId("comments") + 1;
    }

    // ---- small helpers -------------------------------------------------------------------

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double n(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonPrimitive num(double v) {
        return v == Math.rint(v) ? new JsonPrimitive((long) v) : new JsonPrimitive(v);
    }

    static JsonObject msg(String resCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ResCode", resCode);
        o.addProperty("Message", message);
        return o;
    }

    static JsonObject wrap(String key, List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        JsonObject o = new JsonObject();
        o.add(key, a);
        return o;
    }

    /** Whether some word of text starts with the query (already passed through words()). */
    static boolean matches(String text, String query) {
        return (" " + words(text)).contains(" " + query);
    }

    static String words(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }

    static String enc(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        d.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private JsonObject find(String key, String id) {
        for (JsonObject o : list(key)) if (s(o, "id").equals(id)) return o;
        return null;
    }

    private int maxId(String key) {
        int max = 0;
        for (JsonObject o : list(key)) max = Math.max(max, (int) n(o, "id"));
        return max;
    }

    private static String today() {
        return Jalali.format(LocalDate.now());
    }

    // ---- users and login -----------------------------------------------------------------

    private JsonObject userByMobile(String mobile) {
        for (JsonObject u : list("users")) if (s(u, "mobile").equals(mobile)) return u;
        return null;
    }

    /** The calling user: the userid value, else the bearer token (both hold the user id). */
    JsonObject user(Req r) {
        String id = r.p("userid");
        if (id.isEmpty() || id.equals("0")) id = r.bearer;
        JsonObject u = id.isEmpty() ? null : find("users", id);
        if (u == null) throw new Fail(401, "Please log in");
        return u;
    }

    private static boolean guest(JsonObject u) {
        return s(u, "name").isEmpty() || s(u, "name").equals("guest");
    }

    /** The name a login reply carries; the app opens the sign-up form for "<mobile> guest". */
    private static String displayName(JsonObject u) {
        return guest(u) ? s(u, "mobile") + " guest" : (s(u, "name") + " " + s(u, "famil")).trim();
    }

    private JsonObject newUser(String mobile, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("id", nextUserId++);
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("name", "guest");
        for (String k : new String[]{"famil", "email", "codemelli", "codeposti", "shomarehhesab", "address", "olad", "birthdate"})
            u.addProperty(k, "");
        u.addProperty("ostanid", 0);
        u.addProperty("cityid", 0);
        u.addProperty("mondeh", "0");
        u.addProperty("score", "0");
        u.addProperty("onlyipgpay", false);
        d.getAsJsonArray("users").add(u);
        return u;
    }

    private String sendCode(JsonObject u) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(s(u, "mobile"), code);
        System.out.println("SMS to " + s(u, "mobile") + ": your code is " + code);
        return code;
    }

    String lastCode(String mobile) {
        return codes.get(mobile);
    }

    private static JsonObject loggedIn(JsonObject u, String message) {
        JsonObject o = msg("0", message);
        o.addProperty("userid", (int) n(u, "id"));
        o.addProperty("username", s(u, "mobile"));
        o.addProperty("name", displayName(u));
        return o;
    }

    Object login(Req r) {
        switch (r.p("step")) {
            case "1": {
                String mobile = r.p("username");
                if (!mobile.matches("09\\d{9}")) {
                    JsonObject o = msg("1", "Enter a valid mobile number");
                    o.addProperty("step", "4");
                    return o;
                }
                JsonObject u = userByMobile(mobile);
                if (u == null) u = newUser(mobile, "");
                JsonObject o;
                if (!s(u, "password").isEmpty()) {
                    o = msg("0", "Enter your password");
                    o.addProperty("step", "3");
                } else {
                    sendCode(u);
                    o = msg("0", "A verification code was sent to " + mobile);
                    o.addProperty("step", "2");
                }
                o.addProperty("userid", (int) n(u, "id"));
                return o;
            }
            case "2": {
                JsonObject u = find("users", r.p("id"));
                if (u == null || !r.p("code").equals(codes.get(s(u, "mobile"))))
                    return msg("1", "The verification code is not correct");
                codes.remove(s(u, "mobile"));
                JsonObject o = loggedIn(u, "Your mobile number is verified");
                // No password yet: the app goes on to set one (the "2_1" screen).
                if (s(u, "password").isEmpty()) o.addProperty("step", "2_1");
                return o;
            }
            case "3": {
                JsonObject u = userByMobile(r.p("username"));
                if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(r.p("password")))
                    return msg("1", "Wrong mobile number or password");
                return loggedIn(u, "Welcome");
            }
            default:
                return msg("1", "Unknown login step");
        }
    }

    Object forgetPassword(Req r) {
        JsonObject u = userByMobile(r.p("username"));
        JsonObject o;
        if (u == null) {
            o = msg("1", "No account uses this mobile number");
            o.addProperty("tmppass", "");
            o.addProperty("userid", 0);
        } else {
            o = msg("0", "A code was sent to " + s(u, "mobile"));
            o.addProperty("tmppass", sendCode(u));
            o.addProperty("userid", (int) n(u, "id"));
        }
        return o;
    }

    Object insertUser(Req r) {
        String mobile = r.p("mobile").isEmpty() ? r.p("username") : r.p("mobile");
        JsonObject o;
        if (!mobile.matches("09\\d{9}")) o = msg("1", "Enter a valid mobile number");
        else if (userByMobile(mobile) != null) o = msg("1", "This mobile number is already registered");
        else if (r.p("password").length() < 4) o = msg("1", "The password needs at least 4 characters");
        else {
            JsonObject u = newUser(mobile, r.p("password"));
            for (String k : new String[]{"name", "famil", "email", "codeposti", "address"})
                if (!r.p(k).isEmpty()) u.addProperty(k, r.p(k));
            o = msg("0", "Your account was created");
            o.addProperty("userid", s(u, "id"));
            return o;
        }
        o.add("userid", null);
        return o;
    }

    Object getUser(Req r) {
        JsonObject u = user(r);
        JsonObject o = msg("0", "");
        for (String k : new String[]{"address", "email", "codemelli", "codeposti", "famil", "mobile", "mondeh", "name",
                "score", "shomarehhesab", "olad", "birthdate"})
            o.addProperty(k, s(u, k));
        // Unset children and birth date come as null (the app's UserProfile allows null only there).
        for (String k : new String[]{"olad", "birthdate"})
            if (s(u, k).isEmpty()) o.add(k, JsonNull.INSTANCE);
        o.addProperty("ostanid", (int) n(u, "ostanid"));
        o.addProperty("ostan", s(find("ostan", s(u, "ostanid")), "title"));
        o.addProperty("cityid", (int) n(u, "cityid"));
        o.addProperty("city", s(find("cities", s(u, "cityid")), "title"));
        o.addProperty("onlyipgpay", b(u, "onlyipgpay"));
        return o;
    }

    /** EditUser.jsp serves three calls: a new password, the identity fields, or the profile. */
    Object editUser(Req r) {
        JsonObject u = user(r);
        if (r.has("password")) {
            if (r.p("password").length() < 4) return msg("1", "The password needs at least 4 characters");
            u.addProperty("password", r.p("password"));
            return msg("0", "Your password was saved");
        }
        if (!r.has("name") && !r.has("famil")) {
            if (r.p("codemelli").isEmpty() || r.p("brithdate").isEmpty() || r.p("olad").isEmpty())
                return msg("1", "Fill in national code, birth date and number of children");
            u.addProperty("codemelli", r.p("codemelli"));
            u.addProperty("birthdate", r.p("brithdate"));
            u.addProperty("olad", r.p("olad"));
            return msg("0", "Your details were saved");
        }
        if (r.p("name").isBlank() || r.p("famil").isBlank()) return msg("1", "Enter your first and last name");
        for (String k : new String[]{"name", "famil", "address", "codeposti", "codemelli", "shomarehhesab", "email"})
            if (r.has(k)) u.addProperty(k, r.p(k).trim());
        if (r.has("ostanid")) u.addProperty("ostanid", r.i("ostanid", 0));
        if (r.has("cityid")) u.addProperty("cityid", r.i("cityid", 0));
        return msg("0", "Your details were saved");
    }

    Object getOstan(Req r) {
        return wrap("ostan", list("ostan"));
    }

    Object getCity(Req r) {
        String ostan = r.p("ostanid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list("cities")) {
            if (!ostan.isEmpty() && !s(c, "ostan").equals(ostan)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", s(c, "id"));
            o.addProperty("title", s(c, "title"));
            out.add(o);
        }
        return wrap("city", out);
    }

    // ---- catalogue -----------------------------------------------------------------------

    JsonObject product(String id) {
        return find("products", id);
    }

    private List<JsonObject> listed() {
        return list("products").stream().filter(p -> s(p, "parent").isEmpty()).collect(Collectors.toList());
    }

    private List<JsonObject> variants(JsonObject p) {
        return list("products").stream().filter(v -> s(v, "parent").equals(s(p, "id"))).collect(Collectors.toList());
    }

    private double stock(JsonObject p) {
        List<JsonObject> vs = variants(p);
        return vs.isEmpty() ? n(p, "stock") : vs.stream().mapToDouble(v -> n(v, "stock")).sum();
    }

    private static int unitPrice(JsonObject p) {
        return (int) Math.round(n(p, "price") * (100 - n(p, "discounts")) / 100);
    }

    /** {section, top category, sub-category or null} of a product. */
    private JsonObject[] place(JsonObject p) {
        String cat = s(p, "category");
        for (JsonObject c : list("categories")) {
            JsonObject sec = find("sections", s(c, "section"));
            if (s(c, "id").equals(cat)) return new JsonObject[]{sec, c, null};
            for (JsonElement e : c.getAsJsonArray("childrens"))
                if (s(e.getAsJsonObject(), "id").equals(cat)) return new JsonObject[]{sec, c, e.getAsJsonObject()};
        }
        return new JsonObject[]{null, null, null};
    }

    private static String link(String key, JsonObject o) {
        return o == null ? "" : "search.jsp?" + key + "=" + s(o, "id") + "&caption=" + enc(s(o, "title"));
    }

    private static String joinImages(JsonObject p) {
        List<String> out = new ArrayList<>();
        p.getAsJsonArray("images").forEach(e -> out.add(e.getAsString()));
        return String.join(",", out);
    }

    /** A product as the lists read it (app.model.Product): price is the unit price before the discount percentage. */
    private JsonObject listView(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(p, "id"));
        o.addProperty("title", s(p, "title"));
        o.addProperty("image", joinImages(p));
        o.addProperty("price", s(p, "price"));
        o.add("discounts", num(n(p, "discounts")));
        o.add("remaining", num(stock(p)));
        o.add("stock", num(stock(p)));
        o.addProperty("superi", b(p, "superi"));
        o.addProperty("adviceproduct", b(p, "adviceproduct"));
        o.add("vote", num(n(p, "vote")));
        o.addProperty("aslprice", s(p, "price"));
        o.addProperty("salesprice", String.valueOf(unitPrice(p)));
        o.addProperty("discount", String.valueOf((int) n(p, "price") - unitPrice(p)));
        o.addProperty("typemarket", s(p, "typemarket"));
        o.addProperty("marketregulation", b(p, "marketregulation"));
        o.addProperty("master", !variants(p).isEmpty());
        o.addProperty("melrivan", b(p, "melrivan"));
        o.addProperty("maximuncustomer", (int) n(p, "maximuncustomer"));
        o.addProperty("maximunquantity", (int) n(p, "maximunquantity"));
        o.addProperty("majorshopping_price", String.valueOf((int) n(p, "majorshopping_price")));
        o.addProperty("majorshopping_count", String.valueOf((int) n(p, "majorshopping_count")));
        return o;
    }

    /** The detail reply: read as ProductFull and as MelrivanProductListResponse, and the base of Favorite. */
    private JsonObject fullView(JsonObject p) {
        JsonObject o = listView(p);
        o.addProperty("Message", "");
        o.addProperty("ResCode", "0");
        JsonObject[] at = place(p);
        JsonObject leaf = at[2] != null ? at[2] : at[1];
        o.addProperty("section_link", link("sec", at[0]));
        o.addProperty("section_name", s(at[0], "title"));
        o.addProperty("catogory_link", link("cat", leaf));
        o.addProperty("catogory_name", s(leaf, "title"));
        o.addProperty("catogory2_link", link("cat", at[1]));
        o.addProperty("catogory2_name", s(at[1], "title"));
        JsonObject brand = find("brands", s(p, "brand"));
        o.addProperty("branch_link", link("brand", brand));
        o.addProperty("branch_name", s(brand, "title"));
        o.addProperty("branch_image", s(brand, "image"));
        JsonArray images = new JsonArray();
        images.add(joinImages(p));
        o.add("images", images);
        for (String k : new String[]{"advantage", "disadvantage", "attrsstr", "exp", "pro", "text", "summary", "validation",
                "mabnamarket", "ratiomarket", "telorancmarket"})
            o.addProperty(k, s(p, k));
        o.addProperty("adviceproducttext", b(p, "adviceproduct") ? "Call the shop for advice on this product" : "");
        JsonArray masters = new JsonArray();
        for (JsonObject v : variants(p)) {
            JsonObject m = new JsonObject();
            m.addProperty("id", s(v, "id"));
            m.addProperty("title", s(v, "title"));
            m.addProperty("price", s(v, "price"));
            m.addProperty("stock", num(n(v, "stock")).getAsString());
            masters.add(m);
        }
        o.add("masters", masters);
        o.add("hamyaris", p.has("hamyaris") ? p.get("hamyaris") : new JsonArray());
        return o;
    }

    private List<JsonObject> filter(Req r, List<JsonObject> in) {
        String q = words(r.p("search"));
        String tag = r.p("tag"), cat = r.p("cat"), sec = r.p("sec"), brand = r.p("brand");
        Predicate<JsonObject> keep = p -> true;
        if (!q.isEmpty()) keep = keep.and(p -> matches(s(p, "title"), q) || matches(s(find("brands", s(p, "brand")), "title"), q));
        if (!tag.isEmpty()) keep = keep.and(p -> {
            for (JsonElement e : p.getAsJsonArray("tags")) if (e.getAsString().equals(tag)) return true;
            return false;
        });
        if (!cat.isEmpty()) keep = keep.and(p -> s(place(p)[1], "id").equals(cat) || s(place(p)[2], "id").equals(cat));
        if (!sec.isEmpty()) keep = keep.and(p -> s(place(p)[0], "id").equals(sec));
        if (!brand.isEmpty()) keep = keep.and(p -> s(p, "brand").equals(brand));
        if (r.has("superi")) keep = keep.and(p -> b(p, "superi") == r.p("superi").equals("true"));
        if (r.p("stock").equals("true")) keep = keep.and(p -> stock(p) > 0);
        if (r.p("onlydiscount").equals("true")) keep = keep.and(p -> n(p, "discounts") > 0);
        if (r.p("onlywholesale").equals("true")) keep = keep.and(p -> n(p, "majorshopping_price") > 0);
        List<JsonObject> out = in.stream().filter(keep).collect(Collectors.toList());
        switch (r.p("customfilter")) {
            case "new": out.sort(Comparator.comparingDouble((JsonObject p) -> n(p, "id")).reversed()); break;
            case "special":
                out.removeIf(p -> n(p, "discounts") <= 0);
                out.sort(Comparator.comparingDouble((JsonObject p) -> n(p, "discounts")).reversed());
                break;
            case "bestseller": out.sort(Comparator.comparingDouble((JsonObject p) -> n(p, "sold")).reversed()); break;
            case "visited": out.sort(Comparator.comparingDouble((JsonObject p) -> n(p, "visits")).reversed()); break;
            default: break;
        }
        return out;
    }

    private JsonObject page(Req r, List<JsonObject> all) {
        int from = (Math.max(1, r.i("nav_current", 1)) - 1) * PAGE_SIZE;
        List<JsonObject> out = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) out.add(listView(all.get(i)));
        return wrap("products", out);
    }

    Object search(Req r) {
        return page(r, filter(r, listed()));
    }

    Object related(Req r) {
        JsonObject p = product(r.p("id"));
        if (p == null) return wrap("products", List.of());
        String top = s(place(p)[1], "id");
        List<JsonObject> same = listed().stream()
                .filter(o -> o != p && s(place(o)[1], "id").equals(top)).collect(Collectors.toList());
        return page(r, filter(r, same));
    }

    Object melrivanProducts(Req r) {
        return page(r, filter(r, listed().stream().filter(p -> b(p, "melrivan")).collect(Collectors.toList())));
    }

    Object marketProducts(Req r) {
        return page(r, filter(r, listed().stream().filter(p -> b(p, "marketregulation")).collect(Collectors.toList())));
    }

    Object getProduct(Req r) {
        JsonObject p = product(r.p("id"));
        if (p == null && find("plans", r.p("id")) != null) return planView(find("plans", r.p("id")));
        if (p == null) return msg("1", "Product not found");
        p.add("visits", num(n(p, "visits") + 1));
        return fullView(p);
    }

    Object smallSearch(Req r) {
        String q = r.p("search").trim();
        String lq = words(q);
        List<JsonObject> products = new ArrayList<>(), brands = new ArrayList<>(), cats = new ArrayList<>();
        JsonArray tags = new JsonArray();
        if (!q.isEmpty()) {
            List<JsonObject> found = filter(r, listed());
            List<String> catIds = new ArrayList<>();
            for (JsonObject p : found) {
                if (products.size() < 10) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", s(p, "id"));
                    o.addProperty("title", s(p, "title"));
                    o.addProperty("image", p.getAsJsonArray("images").get(0).getAsString());
                    o.addProperty("priority", products.size() + 1);
                    o.addProperty("marketregulation", b(p, "marketregulation"));
                    products.add(o);
                }
                JsonObject[] at = place(p);
                JsonObject leaf = at[2] != null ? at[2] : at[1];
                if (leaf != null && !catIds.contains(s(leaf, "id"))) {
                    catIds.add(s(leaf, "id"));
                    JsonObject o = new JsonObject();
                    o.addProperty("id", s(leaf, "id"));
                    o.addProperty("title", s(leaf, "title"));
                    o.addProperty("producttitle", q);
                    o.addProperty("image", s(leaf, "image"));
                    o.addProperty("link", "search.jsp?search=" + enc(q) + "&cat=" + s(leaf, "id") + "&caption=" + enc(s(leaf, "title")));
                    cats.add(o);
                }
            }
            for (JsonObject b : list("brands")) {
                if (!matches(s(b, "title") + " " + s(b, "alias"), lq)) continue;
                JsonObject o = brandView(b);
                o.addProperty("link", s(o, "branch_link"));
                o.addProperty("priority", brands.size() + 1);
                brands.add(o);
            }
            for (JsonObject t : list("tags"))
                if (matches(s(t, "title"), lq)) tags.add(s(t, "title"));
        }
        JsonObject o = wrap("products", products);
        o.add("brands", wrap("x", brands).get("x"));
        o.add("cats", wrap("x", cats).get("x"));
        o.add("tags", tags);
        JsonObject settings = d.getAsJsonObject("settings");
        o.add("hotsearch", settings.has("hotsearch") ? settings.get("hotsearch") : new JsonArray());
        o.add("popularsearch", settings.has("popularsearch") ? settings.get("popularsearch") : new JsonArray());
        return o;
    }

    private JsonObject categoryView(JsonObject c, String linkKey) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (int) n(c, "id"));
        o.addProperty("title", s(c, "title"));
        o.addProperty("image", s(c, "image"));
        o.addProperty("imageapp", s(c, "image"));
        o.addProperty("summary", s(c, "summary"));
        o.addProperty("catogory_link", link(linkKey, c));
        String id = s(c, "id");
        long count = linkKey.equals("sec")
                ? listed().stream().filter(p -> s(place(p)[0], "id").equals(id)).count()
                : listed().stream().filter(p -> s(place(p)[1], "id").equals(id) || s(place(p)[2], "id").equals(id)).count();
        o.addProperty("catogoryscount", String.valueOf(count));
        if (c.has("childrens")) {
            JsonArray kids = new JsonArray();
            c.getAsJsonArray("childrens").forEach(e -> kids.add(categoryView(e.getAsJsonObject(), "cat")));
            o.add("childrens", kids);
        }
        return o;
    }

    Object getSection(Req r) {
        return wrap("catogorys", list("sections").stream().map(c -> categoryView(c, "sec")).collect(Collectors.toList()));
    }

    Object getCategory(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list("categories")) {
            if (r.has("categoryid") && s(c, "section").equals(r.p("categoryid"))) out.add(categoryView(c, "cat"));
            if (r.has("subcategoryid") && s(c, "id").equals(r.p("subcategoryid")))
                c.getAsJsonArray("childrens").forEach(e -> out.add(categoryView(e.getAsJsonObject(), "cat")));
        }
        return wrap("catogorys", out);
    }

    private static JsonObject brandView(JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (int) n(b, "id"));
        o.addProperty("title", s(b, "title"));
        o.addProperty("alias", s(b, "alias"));
        o.addProperty("image", s(b, "image"));
        o.addProperty("branch_link", link("brand", b));
        return o;
    }

    Object getBrands(Req r) {
        return wrap("brands", list("brands").stream().limit(r.i("nav_displaycount", 1000)).map(Shop::brandView)
                .collect(Collectors.toList()));
    }

    Object getTags(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list("tags")) {
            JsonObject o = t.deepCopy();
            o.addProperty("id", s(t, "id"));
            o.addProperty("link", link("tag", t));
            out.add(o);
        }
        return wrap("tags", out);
    }

    Object getSlider(Req r) {
        return wrap("slides", list("slides"));
    }

    Object getModuleSlider(Req r) {
        return wrap("slides", list("moduleslides").stream().filter(m -> s(m, "position").equals(r.p("position")))
                .collect(Collectors.toList()));
    }

    Object getVersion(Req r) {
        JsonObject o = d.getAsJsonObject("version").deepCopy();
        List<JsonObject> tags = list("tags");
        String[] keys = {"title_tag_product", "title_tag_product1", "title_tag_product2"};
        for (int i = 0; i < keys.length; i++) o.addProperty(keys[i], i < tags.size() ? s(tags.get(i), "title") : "");
        return o;
    }

    Object getFaq(Req r) {
        return wrap("faq", list("faq"));
    }

    Object getSetting(Req r) {
        JsonObject settings = d.getAsJsonObject("settings");
        List<JsonObject> out = new ArrayList<>();
        if (settings.has(r.p("key"))) {
            for (JsonElement e : settings.getAsJsonArray(r.p("key"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", out.size() + 1);
                o.addProperty("name", e.getAsString());
                o.addProperty("value", e.getAsString());
                out.add(o);
            }
        }
        return wrap("customs", out);
    }

    // ---- basket, checkout and orders -----------------------------------------------------

    private JsonObject basket(JsonObject u) {
        JsonObject all = d.getAsJsonObject("baskets");
        if (!all.has(s(u, "id"))) all.add(s(u, "id"), new JsonObject());
        return all.getAsJsonObject(s(u, "id"));
    }

    private static boolean registered(JsonObject u) {
        return !s(u, "codemelli").isEmpty() && !s(u, "birthdate").isEmpty() && !s(u, "olad").isEmpty();
    }

    private static int lineUnit(JsonObject p, int count) {
        int unit = unitPrice(p);
        int major = (int) n(p, "majorshopping_price");
        return major > 0 && count >= n(p, "majorshopping_count") ? Math.min(unit, major) : unit;
    }

    private static String left(double stock) {
        return stock < 1 ? "Out of stock" : "Only " + num(stock).getAsString() + " left in stock";
    }

    Object addBasket(Req r) {
        JsonObject u = user(r);
        JsonObject p = product(r.p("productid"));
        if (p == null) return msg("1", "Product not found");
        if (!variants(p).isEmpty()) return msg("1", "Choose a size first");
        if (b(p, "adviceproduct")) return msg("1", "Please call the shop to order this product");
        if (b(p, "marketregulation") && !registered(u)) return msg("1", "Register for regulated prices first");
        JsonObject basket = basket(u);
        int count = r.i("count", 1);
        int next = (int) n(basket, s(p, "id")) + count;
        if (next <= 0) {
            basket.remove(s(p, "id"));
            return msg("0", "Removed from your basket");
        }
        if (count > 0 && stock(p) < next) return msg("1", left(stock(p)));
        int max = (int) n(p, "maximunquantity");
        if (count > 0 && max > 0 && next > max) return msg("1", "You can order at most " + max + " of this product");
        basket.addProperty(s(p, "id"), next);
        return msg("0", "Your basket was updated");
    }

    Object delBasket(Req r) {
        JsonObject basket = basket(user(r));
        if (basket.remove(r.p("productid")) == null) return msg("1", "This product is not in your basket");
        return msg("0", "Removed from your basket");
    }

    /** A basket row: price, aslprice and discount are totals for the row's count. */
    private JsonObject basketView(JsonObject p, int count) {
        JsonObject o = listView(p);
        int unit = lineUnit(p, count);
        int full = (int) n(p, "price") * count;
        o.addProperty("count", count);
        o.addProperty("price", String.valueOf(unit * count));
        o.addProperty("aslprice", String.valueOf(full));
        o.addProperty("discount", String.valueOf(full - unit * count));
        o.addProperty("salesprice", String.valueOf(unit));
        if (stock(p) < count) o.addProperty("new_stock", left(stock(p)));
        return o;
    }

    Object getBasket(Req r) {
        JsonObject basket = basket(user(r));
        List<JsonObject> out = new ArrayList<>();
        for (String id : basket.keySet()) {
            JsonObject p = product(id);
            if (p != null) out.add(basketView(p, basket.get(id).getAsInt()));
        }
        return wrap("products", out);
    }

    Object transportCost(Req r) {
        user(r);
        JsonObject o = msg("0", "");
        d.getAsJsonObject("transport").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    Object deliverDateTime(Req r) {
        LocalDate from = Jalali.parse(r.p("date"));
        LocalDate day = from == null ? LocalDate.now() : from;
        JsonObject delivery = d.getAsJsonObject("delivery");
        List<JsonObject> out = new ArrayList<>();
        int count = Math.max(0, Math.min(r.i("count", 7), 31));
        while (out.size() < count) {
            day = day.plusDays(1);
            DayOfWeek dow = day.getDayOfWeek();
            if (delivery.getAsJsonArray("closed").contains(new JsonPrimitive(dow.name()))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("date", Jalali.format(day));
            o.addProperty("roze", dow.getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            o.add("time", delivery.get("times"));
            out.add(o);
        }
        return wrap("times", out);
    }

    Object paidType(Req r) {
        JsonObject o = msg("0", "");
        o.addProperty("onlyipgpay", b(user(r), "onlyipgpay"));
        return o;
    }

    private JsonObject code(String key, String code) {
        for (JsonObject c : list(key)) if (s(c, "code").equalsIgnoreCase(code)) return c;
        return null;
    }

    /** The discount a basket gets: the percentage of every row, or of rows without their own discount. */
    private int discountFor(JsonObject basket, JsonObject dc) {
        double sum = 0;
        for (String id : basket.keySet()) {
            JsonObject p = product(id);
            int count = basket.get(id).getAsInt();
            if (p != null && (b(dc, "all") || n(p, "discounts") <= 0)) sum += lineUnit(p, count) * count;
        }
        return (int) Math.round(sum * n(dc, "percent") / 100);
    }

    Object salesAction(Req r) {
        JsonObject u = user(r);
        if (r.p("action").equals("salessabad")) {
            JsonObject dc = code("discountcodes", r.p("sabadid"));
            JsonObject basket = basket(u);
            boolean valid = dc != null && !b(dc, "expired"), ok = valid && basket.size() > 0;
            JsonObject o = msg(ok ? "0" : "1", ok ? "The discount code was applied"
                    : valid ? "Your basket is empty" : "This discount code is not valid");
            o.addProperty("Discount", ok ? s(dc, "percent") : "0");
            o.addProperty("sabadkalaid", ok ? s(dc, "code") : "");
            o.addProperty("freetransport", ok && b(dc, "freetransport"));
            o.addProperty("all", ok && b(dc, "all"));
            o.addProperty("payment", String.valueOf(ok ? discountFor(basket, dc) : 0));
            return o;
        }
        if (r.p("action").equals("salescharge")) {
            JsonObject cc = code("chargecodes", r.p("chargeid"));
            boolean ok = cc != null && n(cc, "amount") > 0;
            JsonObject o = msg(ok ? "0" : "1", ok ? "The charge code was applied" : "This charge code is not valid");
            o.addProperty("payment", String.valueOf(ok ? Math.max(0, Math.min((int) n(cc, "amount"), r.i("salemablagh", 0))) : 0));
            o.addProperty("chargeid", ok ? s(cc, "code") : "");
            return o;
        }
        return msg("1", "Unknown action");
    }

    /** paid.jsp: turns the basket into an order. With paidtype it is cash on delivery, else online (left unpaid). */
    /** A subscription plan (data "plans"), read by the subscription screen as a product. */
    private static JsonObject planView(JsonObject plan) {
        JsonObject o = msg("0", "");
        for (String k : new String[]{"id", "title", "price", "discounts"}) o.addProperty(k, s(plan, k));
        return o;
    }

    /** Buying a plan (paid.jsp with the plan's id as sabadkalaid): an unpaid online order of it. */
    private Object planSale(JsonObject u, JsonObject plan, String chargeId) {
        int total = (int) Math.round(n(plan, "price") * (100 - n(plan, "discounts")) / 100);
        int charged = 0;
        if (!chargeId.isEmpty()) {
            JsonObject cc = code("chargecodes", chargeId);
            if (cc == null || n(cc, "amount") <= 0) return msg("1", "This charge code is not valid");
            charged = Math.min((int) n(cc, "amount"), total);
            cc.addProperty("amount", (int) n(cc, "amount") - charged);
            total -= charged;
        }
        JsonObject sale = new JsonObject();
        int id = nextSaleId++;
        sale.addProperty("id", id);
        sale.addProperty("userid", (int) n(u, "id"));
        sale.addProperty("date", today());
        sale.addProperty("time", LocalTime.now().withSecond(0).withNano(0).toString());
        sale.addProperty("mablagh", String.valueOf(total));
        sale.addProperty("discounts", "0");
        sale.addProperty("mondeh", "0");
        sale.addProperty("paid", false);
        sale.addProperty("score", "0");
        sale.addProperty("salestype", "online");
        sale.addProperty("plan", s(plan, "id"));
        sale.addProperty("chargeid", chargeId);
        sale.addProperty("charged", charged);
        sale.add("lines", new JsonArray());
        d.getAsJsonArray("sales").add(sale);
        JsonObject o = msg("0", "Go on to the payment gateway");
        o.addProperty("link", "payment.jsp?salesid=" + id);
        o.addProperty("salesid", id);
        return o;
    }

    Object paid(Req r) {
        JsonObject u = user(r);
        JsonObject plan = find("plans", r.p("sabadkalaid"));
        if (plan != null) return planSale(u, plan, r.p("chargeid"));
        JsonObject basket = basket(u);
        boolean online = !r.has("paidtype");
        if (basket.size() == 0) return msg("1", "Your basket is empty");
        if (!online && b(u, "onlyipgpay")) return msg("1", "Your account can only pay online");
        if (r.p("address").isBlank()) return msg("1", "Please add an address");
        int full = 0, pay = 0;
        JsonArray lines = new JsonArray();
        for (String id : basket.keySet()) {
            JsonObject p = product(id);
            int count = basket.get(id).getAsInt();
            if (p == null) return msg("1", "Product not found");
            if (stock(p) < count) return msg("1", s(p, "title") + ": " + left(stock(p)));
            int line = lineUnit(p, count) * count;
            full += (int) n(p, "price") * count;
            pay += line;
            JsonObject l = new JsonObject();
            l.addProperty("product", id);
            l.addProperty("quantity", count);
            l.addProperty("mablagh", String.valueOf(line));
            lines.add(l);
        }
        int discount = 0;
        boolean freeTransport = false;
        if (!r.p("sabadkalaid").isEmpty()) {
            JsonObject dc = code("discountcodes", r.p("sabadkalaid"));
            if (dc == null || b(dc, "expired")) return msg("1", "This discount code is not valid");
            discount = discountFor(basket, dc);
            freeTransport = b(dc, "freetransport");
        }
        JsonObject t = d.getAsJsonObject("transport");
        boolean immediate = r.p("immediate").equals("true");
        int shipping = freeTransport ? 0 : immediate ? (int) n(t, "transportcostimmediate")
                : pay >= n(t, "transportcostfree") ? 0 : (int) n(t, "transportcost");
        int total = pay - discount + shipping;
        String charge = "";
        int charged = 0;
        if (!r.p("chargeid").isEmpty()) {
            JsonObject cc = code("chargecodes", r.p("chargeid"));
            if (cc == null || n(cc, "amount") <= 0) return msg("1", "This charge code is not valid");
            int use = Math.min((int) n(cc, "amount"), total);
            cc.addProperty("amount", (int) n(cc, "amount") - use);
            total -= use;
            charge = s(cc, "code");
            charged = use;
        }
        for (String id : basket.keySet()) {
            JsonObject p = product(id);
            int count = basket.get(id).getAsInt();
            p.add("stock", num(n(p, "stock") - count));
            JsonObject counted = s(p, "parent").isEmpty() ? p : product(s(p, "parent"));
            counted.add("sold", num(n(counted, "sold") + count));
        }
        JsonObject sale = new JsonObject();
        int id = nextSaleId++;
        sale.addProperty("id", id);
        sale.addProperty("userid", (int) n(u, "id"));
        sale.addProperty("date", today());
        sale.addProperty("time", LocalTime.now().withSecond(0).withNano(0).toString());
        sale.addProperty("mablagh", String.valueOf(total));
        sale.addProperty("discounts", String.valueOf(full - pay + discount));
        sale.addProperty("mondeh", "0");
        sale.addProperty("paid", false);
        sale.addProperty("score", String.valueOf(total / 10000));
        sale.addProperty("salestype", online ? "online" : "cash on delivery");
        for (String k : new String[]{"ostan", "city", "codeposti", "address", "deliverdate", "delivertime"})
            sale.addProperty(k, r.p(k));
        sale.addProperty("immediate", immediate);
        sale.addProperty("chargeid", charge);
        sale.addProperty("charged", charged);
        sale.add("lines", lines);
        d.getAsJsonArray("sales").add(sale);
        for (String k : new ArrayList<>(basket.keySet())) basket.remove(k);
        JsonObject o;
        if (online) {
            o = msg("0", "Go on to the payment gateway");
            o.addProperty("link", "payment.jsp?salesid=" + id);
        } else {
            o = msg("0", "Your order was placed; pay on delivery");
            o.addProperty("mabalgh", String.valueOf(total));
        }
        o.addProperty("salesid", id);
        return o;
    }

    /** The page the app opens for online payment. The gateway is not part of this server. */
    Object paymentPage(Req r) {
        JsonObject sale = sale(r);
        if (sale == null) throw new Fail(404, "Order not found");
        return "Order " + s(sale, "id") + ", amount " + s(sale, "mablagh") + ": " + status(sale)
                + ". No payment gateway is connected to this server.\n";
    }

    private static String status(JsonObject sale) {
        if (b(sale, "paid")) return "paid";
        return s(sale, "salestype").equals("online") ? "awaiting payment" : "to be paid on delivery";
    }

    void setVersion(String versionapp, String versionexpireapp) {
        d.getAsJsonObject("version").addProperty("versionapp", versionapp);
        d.getAsJsonObject("version").addProperty("versionexpireapp", versionexpireapp);
    }

    boolean markPaid(String saleId) {
        JsonObject sale = find("sales", saleId);
        if (sale == null) return false;
        sale.addProperty("paid", true);
        return true;
    }

    /** getSubscription.jsp: the caller's paid plan orders; active while one's days from its date are not used up. */
    Object subscription(Req r) {
        String uid = s(user(r), "id");
        long left = 0;
        for (JsonObject sale : list("sales")) {
            if (!s(sale, "userid").equals(uid) || !b(sale, "paid") || s(sale, "plan").isEmpty()) continue;
            LocalDate from = Jalali.parse(s(sale, "date").replace("/", ""));
            left = Math.max(left, (long) n(find("plans", s(sale, "plan")), "days") - ChronoUnit.DAYS.between(from, LocalDate.now()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("activity", left > 0);
        o.addProperty("dayActivityRemaining", left);
        return o;
    }

    Object getSales(Req r) {
        String uid = s(user(r), "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sale : list("sales")) {
            if (!s(sale, "userid").equals(uid)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "date", "time", "mablagh", "discounts", "mondeh", "score", "salestype"})
                o.addProperty(k, s(sale, k));
            o.addProperty("paid", String.valueOf(b(sale, "paid")));
            o.addProperty("status", status(sale));
            out.add(0, o);
        }
        return wrap("sales", out);
    }

    /** The order named by salesid; when a bearer token comes along, only that user's order. */
    private JsonObject sale(Req r) {
        JsonObject sale = find("sales", r.p("salesid"));
        return sale == null || (!r.bearer.isEmpty() && !r.bearer.equals(s(sale, "userid"))) ? null : sale;
    }

    Object getSalesLine(Req r) {
        JsonObject sale = sale(r);
        List<JsonObject> out = new ArrayList<>();
        if (sale != null) {
            for (JsonElement e : sale.getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject p = product(s(l, "product"));
                JsonObject o = new JsonObject();
                o.addProperty("id", s(sale, "id") + "-" + (out.size() + 1));
                JsonArray images = new JsonArray();
                if (p != null) images.add(joinImages(p));
                o.add("images", images);
                o.addProperty("mablagh", s(l, "mablagh"));
                o.addProperty("product", p == null ? "" : s(p, "title"));
                o.addProperty("productId", s(l, "product"));
                o.addProperty("quantity", s(l, "quantity"));
                out.add(o);
            }
        }
        return wrap("sales", out);
    }

    Object delSales(Req r) {
        JsonArray sales = d.getAsJsonArray("sales");
        JsonObject sale = sale(r);
        if (sale == null) return msg("1", "Order not found");
        if (b(sale, "paid")) return msg("1", "A paid order can't be cancelled");
        for (JsonElement e : sale.getAsJsonArray("lines")) {
            JsonObject p = product(s(e.getAsJsonObject(), "product"));
            if (p != null) p.add("stock", num(n(p, "stock") + n(e.getAsJsonObject(), "quantity")));
        }
        JsonObject cc = code("chargecodes", s(sale, "chargeid"));
        if (cc != null) cc.addProperty("amount", (int) (n(cc, "amount") + n(sale, "charged")));
        sales.remove(sale);
        return msg("0", "Your order was cancelled");
    }

    // ---- favourites, comments, requests --------------------------------------------------

    private JsonArray favorites(JsonObject u) {
        JsonObject all = d.getAsJsonObject("favorites");
        if (!all.has(s(u, "id"))) all.add(s(u, "id"), new JsonArray());
        return all.getAsJsonArray(s(u, "id"));
    }

    Object getFavorites(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : favorites(user(r))) {
            JsonObject p = product(e.getAsString());
            if (p == null) continue;
            JsonObject o = fullView(p);
            JsonObject attrs = new JsonObject();
            for (String k : new String[]{"152", "153", "154", "155", "200", "202", "203", "204"}) attrs.addProperty(k, "");
            o.add("attrs", attrs);
            out.add(o);
        }
        return wrap("favorites", out);
    }

    Object manageFavorite(Req r) {
        JsonArray favs = favorites(user(r));
        JsonPrimitive id = new JsonPrimitive(r.p("productid"));
        if (product(r.p("productid")) == null) return msg("1", "Product not found");
        if (favs.remove(id)) return msg("0", "Removed from your favourites");
        favs.add(id);
        return msg("0", "Added to your favourites");
    }

    Object getComments(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list("comments")) {
            if (!s(c, "product").equals(r.p("id"))) continue;
            JsonObject o = c.deepCopy();
            o.remove("product");
            out.add(0, o);
        }
        return wrap("comments", out);
    }

    Object insertComment(Req r) {
        String text = r.p("text").trim();
        if (product(r.p("productid")) == null) return msg("1", "Product not found");
        if (text.length() <= 2) return msg("1", "The comment is too short");
        JsonObject c = new JsonObject();
        c.addProperty("id", nextCommentId++);
        c.addProperty("product", r.p("productid"));
        c.addProperty("name", r.p("name").trim());
        c.addProperty("text", text);
        c.addProperty("vote", Math.max(0, Math.min(5, r.i("vote", 0))));
        c.addProperty("date", today());
        c.addProperty("response", "");
        c.addProperty("accepptcount", 0);
        c.addProperty("disaccepptcount", 0);
        d.getAsJsonArray("comments").add(c);
        return msg("0", "Thank you, your comment was saved");
    }

    /** Two calls share the path: "notify me when available" for a product (toggles), and "please stock this product". */
    Object dynamicInformation(Req r) {
        if (r.has("productid")) {
            if (product(r.p("productid")) == null) return msg("1", "Product not found");
            String key = r.p("mobile") + "/" + r.p("productid");
            if (notifyRequests.remove(key)) return msg("0", "You will no longer be notified");
            notifyRequests.add(key);
            return msg("0", "We will let you know when it is available");
        }
        if (r.p("title").isBlank() || !r.p("mobile").matches("09\\d{9}"))
            return msg("1", "Enter the product name and a valid mobile number");
        System.out.println("Product request from " + r.p("mobile") + ": " + r.p("title").trim());
        return msg("0", "Your request was recorded");
    }

    // ---- market regulation and cooperative bundles ----------------------------------------

    /** Registered means the identity fields (national code, birth date, children) are on file. */
    Object marketRegistration(Req r) {
        return registered(user(r)) ? msg("0", "You are registered for regulated prices")
                : msg("1", "You are not registered for regulated prices yet");
    }

    Object marketDesc(Req r) {
        return d.getAsJsonObject("marketregulation");
    }

    Object melrivanDesc(Req r) {
        return d.getAsJsonObject("melrivan");
    }
}
