// A stand-in for the shop's HTTP server, which can't be had. It does the real work on in-memory
// state seeded from stubs/shop-data.json: logins, baskets, orders, favourites and comments change
// that state, and later calls read it back. Nothing is written to disk.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves the paths of network/ShopApi.java under http://127.0.0.1:PORT/. Values are read from the
 * query string (and from a form body, if one is sent); the caller is the user named by userid, or
 * by the "Authorization: Bearer" token, which is the same user id. Unknown paths answer 404.
 */
public final class ShopServer {
    private final HttpServer http;
    private final Shop shop;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** The image paths asked for (img/...), in order. */
    public final java.util.List<String> images = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The values of one request. */
    static final class Req {
        final Map<String, String> q;
        final String bearer;

        Req(Map<String, String> q, String bearer) {
            this.q = q;
            this.bearer = bearer;
        }

        String p(String key) {
            return q.getOrDefault(key, "");
        }

        boolean has(String key) {
            return q.containsKey(key);
        }

        int i(String key, int fallback) {
            try {
                return (int) Double.parseDouble(p(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private ShopServer(HttpServer http, Shop shop) {
        this.http = http;
        this.shop = shop;
        String u = "api/user/", p = "api/product/", o = "api/other/";
        route(u + "login.jsp", shop::login);
        route(u + "insertUser.jsp", shop::insertUser);
        route(u + "getForgetPassword.jsp", shop::forgetPassword);
        route(u + "getUser.jsp", shop::getUser);
        route(u + "EditUser.jsp", shop::editUser);
        route(u + "getOstan.jsp", shop::getOstan);
        route(u + "getCity.jsp", shop::getCity);
        route(u + "getBasketUser.jsp", shop::getBasket);
        route(u + "getTransportCost.jsp", shop::transportCost);
        route(u + "getDeliverDateTime.jsp", shop::deliverDateTime);
        route(u + "getPaidType.jsp", shop::paidType);
        route(u + "setSalesAction.jsp", shop::salesAction);
        route(u + "paid.jsp", shop::paid);
        route(u + "payment.jsp", shop::paymentPage);
        route(u + "getSales.jsp", shop::getSales);
        route(u + "getSubscription.jsp", shop::subscription);
        route(u + "getSalesLine.jsp", shop::getSalesLine);
        route(u + "delSales.jsp", shop::delSales);
        route(u + "getFavorite.jsp", shop::getFavorites);
        route(u + "manageFavorite.jsp", shop::manageFavorite);
        route(u + "addDaynamicInformation.jsp", shop::dynamicInformation);
        route(p + "addBasket.jsp", shop::addBasket);
        route(p + "delBasket.jsp", shop::delBasket);
        route(p + "search.jsp", shop::search);
        route(p + "smallsearch.jsp", shop::smallSearch);
        route(p + "getProduct.jsp", shop::getProduct);
        route(p + "getProductRelated.jsp", shop::related);
        route(p + "getProductComments.jsp", shop::getComments);
        route(p + "insertComment.jsp", shop::insertComment);
        route(p + "getCatogory.jsp", shop::getCategory);
        route(p + "getSection.jsp", shop::getSection);
        route(p + "getBrands.jsp", shop::getBrands);
        route(p + "getCustomeProductTag.jsp", shop::getTags);
        route(o + "getSlider.jsp", shop::getSlider);
        route(o + "getModuleslider.jsp", shop::getModuleSlider);
        route(o + "getVersion.jsp", shop::getVersion);
        route(o + "getFaq.jsp", shop::getFaq);
        route(o + "getCustomeSetting.jsp", shop::getSetting);
        route(o + "marketregulation/RegistrationService.jsp", shop::marketRegistration);
        route(o + "marketregulation/getMarketregulationDesc.jsp", shop::marketDesc);
        route(o + "marketregulation/getMarketregulation.jsp", shop::marketProducts);
        route(o + "melrivan/getProducts.jsp", shop::melrivanProducts);
        route(o + "melrivan/getMelrivanDesc.jsp", shop::melrivanDesc);
        http.createContext("/", this::handle);
    }

    private void route(String path, Function<Req, Object> handler) {
        routes.put(path, handler);
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free port) with state read from dataFile. */
    public static ShopServer start(int port, Path dataFile) {
        try {
            JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ShopServer server = new ShopServer(http, new Shop(data));
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Sets the app version the server offers (getVersion: versionapp, versionexpireapp). */
    public void setVersion(String versionapp, String versionexpireapp) {
        synchronized (shop) {
            shop.setVersion(versionapp, versionexpireapp);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Marks an order paid, as the payment gateway would. Returns false when there is no such order. */
    public boolean markPaid(String saleId) {
        synchronized (shop) {
            return shop.markPaid(saleId);
        }
    }

    /** Sets a product's stock, as the shop's staff would (a basket row above it turns out of stock). */
    public boolean setStock(String productId, int stock) {
        synchronized (shop) {
            com.google.gson.JsonObject p = shop.product(productId);
            if (p == null) return false;
            p.addProperty("stock", stock);
            return true;
        }
    }

    /** The last code sent by "SMS" to a mobile number (login step 2 or forgotten password), or null. */
    public String lastCode(String mobile) {
        synchronized (shop) {
            return shop.lastCode(mobile);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/shop-data.json");
        ShopServer server = start(port, data);
        System.out.println("Shop server on http://127.0.0.1:" + server.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("img/") && path.endsWith(".png")) {
                images.add(path);
                send(ex, 200, "image/png", png(path));
                return;
            }
            Map<String, String> q = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), q);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type != null && type.startsWith("application/x-www-form-urlencoded"))
                parse(new String(body, StandardCharsets.UTF_8), q);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            Function<Req, Object> handler = routes.get(path);
            if (handler == null) {
                sendJson(ex, 404, error("Not found: /" + path));
                return;
            }
            Object out;
            try {
                synchronized (shop) {
                    out = handler.apply(new Req(q, bearer));
                }
            } catch (Shop.Fail f) {
                sendJson(ex, f.status, error(f.getMessage()));
                return;
            }
            if (out instanceof String) send(ex, 200, "text/plain; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            else sendJson(ex, 200, (JsonElement) out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, error(e.toString()));
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(k, v);
        }
    }

    private void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An 8x8 PNG in one colour taken from the name, so each image path gets its own colour. */
    static byte[] png(String name) throws IOException {
        int rgb = name.hashCode() & 0xFFFFFF;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < 8; y++) {
                z.write(0);
                for (int x = 0; x < 8; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(8);
        h.writeInt(8);
        h.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(file);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return file.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
