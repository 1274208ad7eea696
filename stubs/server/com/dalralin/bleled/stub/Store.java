// Stand-in for the shequ backend's database: the in-memory state of the stub server (StubServer),
// seeded from seed.json beside this file.
package com.dalralin.bleled.stub;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Every record the server keeps. Field names of the records are the keys of seed.json. */
class Store {

    static class Area { int uid; String ko, cn; List<Area> children = new ArrayList<>(); transient Area parent; }

    static class Category { int uid; String ko, cn; }

    static class User {
        int uid; String phone, nickname, profile, badge = "0000000"; int area_2_uid;
        /** 0 = active, 203..205 = stopped account (phone_check answers with this code). */
        int stop_code;
        /** Session token issued at signup and phone_check; null once logged out. */
        String token;
        /** dev_token of the device of the last login; null until the first phone_check. */
        String dev_token;
        String alarm_chat_yn = "y", alarm_other_yn = "y";
        List<String> keywords = new ArrayList<>();
        Set<Integer> liked_products = new LinkedHashSet<>(), liked_ads = new LinkedHashSet<>(),
                liked_companies = new LinkedHashSet<>(), liked_users = new LinkedHashSet<>(),
                blocked_users = new LinkedHashSet<>();
        /** Keyword feed entries the user deleted ("k" + product uid). */
        Set<String> dismissed_feeds = new LinkedHashSet<>();
    }

    static class Product {
        int uid, user_uid, category, area_2_uid; String title, description; double price;
        List<String> images = new ArrayList<>(); String deal_status = "sell";
        boolean hidden, deleted; int visits; long time; long minutes_ago;
    }

    static class Ad {
        int uid, user_uid, category, area_2_uid; String title, description, phone_num = "", chat_yn = "y";
        /** "yes" once approved; any other value waits for approval. */
        String admin_status = "yes";
        double price; List<String> images = new ArrayList<>(); boolean deleted; int visits; long time; long minutes_ago;
    }

    static class Company {
        int uid, user_uid, category, area_2_uid;
        String name, phone, email, addr, web, open_time, jobs, benefits, description;
        List<String> images = new ArrayList<>(); int visits; long time; long minutes_ago;
    }

    static class Review {
        int uid, writer_uid, target_uid, room_uid, product_uid;
        /** good / best / bad */
        String deal_result, contents, image;
        /** The reviewed user's side of the deal: "sell" or "buy". */
        String deal_type;
        long time; long minutes_ago;
    }

    static class Room {
        int uid; String target_type; int target_uid, seller_uid, buyer_uid;
        String alarm_time = "";
        Map<Integer, String> prev_alarm = new HashMap<>();
        Set<Integer> deleted_by = new LinkedHashSet<>();
        Map<Integer, Integer> read_upto = new HashMap<>();
    }

    static class Chat { int uid, room_uid, user_uid; String type, content; long time; long minutes_ago; }

    static class BuyHistory { int uid, user_uid, product_uid, room_uid; boolean deleted; }

    static class Notice { int uid; String title, type, body; long time; long minutes_ago; }

    static class Faq { int uid; String title, body; long time; long minutes_ago; }

    static class Banner { int uid; String image, landing_type, landing_value; }

    static class Feed {
        int uid, user_uid; String target_type, target_uid, contents, image; boolean read; long time; long minutes_ago;
    }

    static class Report { String kind, target_uid, contents, block_yn; int reporter_uid; long time; }

    static class Upload { String name, contentType; byte[] bytes; }

    List<Area> areas = new ArrayList<>();
    List<Category> product_categories = new ArrayList<>(), ad_categories = new ArrayList<>(),
            company_categories = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Ad> ads = new ArrayList<>();
    List<Company> companies = new ArrayList<>();
    List<Review> reviews = new ArrayList<>();
    List<Room> rooms = new ArrayList<>();
    List<Chat> chats = new ArrayList<>();
    List<BuyHistory> buy_history = new ArrayList<>();
    List<Notice> notices = new ArrayList<>();
    List<Faq> faqs = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    Banner popup;
    List<Feed> feeds = new ArrayList<>();
    transient List<Report> reports = new ArrayList<>();
    transient List<String> leaveReasons = new ArrayList<>();
    transient Map<String, Upload> files = new HashMap<>();
    transient Map<String, String> codes = new HashMap<>();
    transient int nextUid = 1000;

    static Store load() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(in, Store.class);
            s.settle();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    /** Links area parents and turns the seed's "minutes_ago" into times; products get their seller's area. */
    private void settle() {
        long now = System.currentTimeMillis();
        for (Area a : areas) for (Area c : a.children) c.parent = a;
        for (Product p : products) { p.time = now - p.minutes_ago * 60000; p.area_2_uid = user(p.user_uid).area_2_uid; }
        for (Ad a : ads) { a.time = now - a.minutes_ago * 60000; a.area_2_uid = user(a.user_uid).area_2_uid; }
        for (Company c : companies) c.time = now - c.minutes_ago * 60000;
        for (Review r : reviews) {
            r.time = now - r.minutes_ago * 60000;
            if (r.deal_type == null) r.deal_type = r.target_uid == sellerOf(r) ? "sell" : "buy";
        }
        for (Chat c : chats) c.time = now - c.minutes_ago * 60000;
        for (Notice n : notices) n.time = now - n.minutes_ago * 60000;
        for (Faq f : faqs) f.time = now - f.minutes_ago * 60000;
        for (Feed f : feeds) f.time = now - f.minutes_ago * 60000;
    }

    int newUid() { return ++nextUid; }

    User user(int uid) { for (User u : users) if (u.uid == uid) return u; return null; }

    User userByPhone(String phone) { for (User u : users) if (u.phone != null && u.phone.equals(phone)) return u; return null; }

    User userByToken(String token) { for (User u : users) if (token.equals(u.token)) return u; return null; }

    Product product(int uid) { for (Product p : products) if (p.uid == uid && !p.deleted) return p; return null; }

    /** Also a deleted product (histories and rooms still show it). */
    Product productAny(int uid) { for (Product p : products) if (p.uid == uid) return p; return null; }

    Ad ad(int uid) { for (Ad a : ads) if (a.uid == uid && !a.deleted) return a; return null; }

    Company company(int uid) { for (Company c : companies) if (c.uid == uid) return c; return null; }

    Review review(int uid) { for (Review r : reviews) if (r.uid == uid) return r; return null; }

    Room room(int uid) { for (Room r : rooms) if (r.uid == uid) return r; return null; }

    Notice notice(int uid) { for (Notice n : notices) if (n.uid == uid) return n; return null; }

    Faq faq(int uid) { for (Faq f : faqs) if (f.uid == uid) return f; return null; }

    Area area2(int uid) { for (Area a : areas) for (Area c : a.children) if (c.uid == uid) return c; return null; }

    Area area1(int uid) { for (Area a : areas) if (a.uid == uid) return a; return null; }

    /** The seller of a review's room or product, 0 if the review has neither. */
    int sellerOf(Review r) {
        Room room = room(r.room_uid);
        if (room != null) return room.seller_uid;
        for (Product p : products) if (p.uid == r.product_uid) return p.user_uid;
        return 0;
    }

    /** The room of this user about this target, or null. */
    Room roomOf(int userUid, String targetType, int targetUid) {
        for (Room r : rooms)
            if (r.target_type.equals(targetType) && r.target_uid == targetUid
                    && (r.buyer_uid == userUid || r.seller_uid == userUid)) return r;
        return null;
    }

    /** Forgets a user who left: his account, his posts, his rooms and every trace of him in others' lists. */
    void forget(User u) {
        users.remove(u);
        products.removeIf(p -> p.user_uid == u.uid);
        ads.removeIf(a -> a.user_uid == u.uid);
        companies.removeIf(c -> c.user_uid == u.uid);
        List<Integer> gone = new ArrayList<>();
        for (Room r : rooms) if (r.buyer_uid == u.uid || r.seller_uid == u.uid) gone.add(r.uid);
        rooms.removeIf(r -> gone.contains(r.uid));
        chats.removeIf(c -> gone.contains(c.room_uid));
        reviews.removeIf(r -> r.writer_uid == u.uid || r.target_uid == u.uid);
        buy_history.removeIf(b -> b.user_uid == u.uid || gone.contains(b.room_uid) || productAny(b.product_uid) == null);
        feeds.removeIf(f -> f.user_uid == u.uid);
        for (User o : users) { o.liked_users.remove(u.uid); o.blocked_users.remove(u.uid); }
    }
}
