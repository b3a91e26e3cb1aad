/*
 * Serves SIM card details, flow packets, PayPal orders and pay records from the in-memory Store.
 * pay only records an unpaid order and returns an address on this server. The page at CHECKOUT or
 * SUCCESS reports the order's state and takes no payment, unlike a PayPal checkout. records lists
 * only paid orders, and nothing in this file sets the paid flag.
 */
package standin.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static standin.cloud.Req.Fail;
import static standin.cloud.Req.m;
import static standin.cloud.Req.ok;

/**
 * SIM cards of 2G/4G devices, flow packets, PayPal orders and pay records of the stand-in cloud.
 * It is a billing stand-in: an order is never paid, so its page answers "payment not completed"
 * and no pay record is ever made.
 */
final class CardApi {

    static final String CHECKOUT = "paypal/pay/checkout";
    static final String SUCCESS = "paypal/pay/success";

    private final Store s;

    CardApi(Store s) {
        this.s = s;
    }

    void routes(CloudServer r) {
        r.route("POST", "v1/app/card/detail", true, this::detail);
        r.route("POST", "v1/app/card/new/flowPacket", true, this::packets);
        r.route("POST", "v1/app/card/new/pay", true, this::pay);
        r.route("POST", "v1/app/card/payRecord", true, this::records);
    }

    private List<Store.Card> cards(Req q, String iccids) {
        List<Store.Card> out = new ArrayList<>();
        if (iccids == null) return out;
        for (String iccid : iccids.split(",")) {
            Store.Card c = s.cards.get(iccid.trim());
            if (c == null) continue;
            Store.Device d = s.devices.get(c.deviceId);
            if (q.user > 0 && (d == null || !d.rels.containsKey(q.user))) throw new Fail(10004, "not your card");
            out.add(c);
        }
        return out;
    }

    private Object detail(Req q) {
        JsonObject b = q.jsonObject();
        List<Object> out = new ArrayList<>();
        for (Store.Card c : cards(q, Req.str(b, "iccids"))) {
            String month = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());
            String total = DeviceApi.mb(c.totalMb);
            String used = DeviceApi.mb(c.usedMb);
            String left = DeviceApi.mb(c.totalMb - c.usedMb);
            out.add(m("id", c.iccid, "simid", c.iccid, "iccid", c.iccid, "msisdn", c.msisdn, "imsi", c.imsi,
                    "imei", c.imei, "setmeal", c.setmeal, "simStatus", c.status, "cflow", left,
                    "last_status_change_date", c.activated, "active_time", c.activated, "allot_time", c.activated,
                    "create_time", c.created, "expire_time", c.expires,
                    "supplier", s.data.get("simSupplier").getAsString(),
                    "companyname", s.data.get("simCompany").getAsString(),
                    "monthFlowStatis", m("iccid", c.iccid, "month", month, "totalused", used, "total", total,
                            "surplusflow", left, "tariffUsed", used, "tariffTotal", total, "tariffSurplus", left,
                            "monthPacketUsed", used, "monthPacketTotal", total, "monthPacketSurplus", left,
                            "settlePacketUsed", "0.00", "settlePacketTotal", "0.00", "settlePacketSurplus", "0.00",
                            "flowDetail", Arrays.asList(m("type", "packet", "name", c.setmeal,
                                    "availableFlow", left, "residueFlow", left)))));
        }
        return ok(Req.page(out, (int) Req.num(b, "pageNo", 0), (int) Req.num(b, "pageSize", 0)));
    }

    private JsonObject packet(String code) {
        for (JsonElement e : s.arr("flowPackets")) {
            if (e.getAsJsonObject().get("flowPacketCode").getAsString().equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    private Object packets(Req q) {
        JsonObject b = q.jsonObject();
        cards(q, Req.str(b, "iccids"));
        List<Object> out = new ArrayList<>();
        for (JsonElement e : s.arr("flowPackets")) out.add(e);
        return ok(Req.page(out, (int) Req.num(b, "pageNo", 0), (int) Req.num(b, "pageSize", 0)));
    }

    private Object pay(Req q) {
        JsonObject b = q.jsonObject();
        List<Store.Card> cards = cards(q, Req.str(b, "iccids"));
        JsonObject packet = packet(Req.str(b, "flowPacketCode"));
        String total = Req.str(b, "total");
        if (!"PayPal".equalsIgnoreCase(Req.str(b, "payType")) || packet == null || cards.isEmpty() || total == null) {
            throw new Fail(13047, "payment failed");
        }
        BigDecimal price = new BigDecimal(packet.get("price").getAsString());
        BigDecimal asked;
        try {
            asked = new BigDecimal(total.trim());
        } catch (NumberFormatException e) {
            throw new Fail(13047, "payment failed");
        }
        if (asked.compareTo(price) != 0 && asked.compareTo(price.multiply(BigDecimal.valueOf(cards.size()))) != 0) {
            throw new Fail(13047, "total does not match the packet price");
        }
        Store.Order o = new Store.Order();
        o.orderNo = "PP" + System.currentTimeMillis() + "-" + s.nextOrder++;
        o.userId = q.user;
        o.iccids = new ArrayList<>();
        for (Store.Card c : cards) o.iccids.add(c.iccid);
        o.packetCode = packet.get("flowPacketCode").getAsString();
        o.total = total.trim();
        o.currency = Req.str(b, "currency");
        s.orders.put(o.orderNo, o);
        return ok(m("url", "http://" + q.host() + "/" + CHECKOUT + "?orderNo=" + o.orderNo, "orderNo", o.orderNo));
    }

    private Object records(Req q) {
        JsonObject b = q.jsonObject();
        String iccid = Req.str(b, "iccid");
        cards(q, iccid);
        List<Object> out = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        for (Store.Order o : s.orders.values()) {
            if (!o.paid || !o.iccids.contains(iccid)) continue;
            JsonObject p = packet(o.packetCode);
            out.add(m("orderNo", o.orderNo, "iccid", iccid, "create_time", f.format(new Date(o.created)),
                    "objName", p == null ? o.packetCode : p.get("flowPacketName").getAsString(),
                    "total", o.total, "currency", o.currency));
        }
        return ok(Req.page(out, (int) Req.num(b, "pageNo", 0), (int) Req.num(b, "pageSize", 0)));
    }

    /** The HTML page of an order (checkout or success address): it tells the order's real state. */
    String page(String orderNo) {
        Store.Order o = orderNo == null ? null : s.orders.get(orderNo);
        String text = o == null ? "Unknown order" : o.paid ? "Payment completed" : "Payment not completed";
        String detail = o == null ? "" : "<p>Order " + esc(o.orderNo) + ": " + esc(o.total) + " "
                + esc(o.currency == null ? "" : o.currency) + "</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text + "</title></head><body>"
                + "<h1>" + text + "</h1>" + detail
                + "<p>This is the stand-in cloud: it takes no payment.</p></body></html>";
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
