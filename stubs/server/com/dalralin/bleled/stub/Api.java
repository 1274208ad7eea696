// Stand-in for the shequ backend's endpoints (every POST path of IShequService), used by
// StubServer. Each answer is computed from the Store; the rules are described in StubServer.java.
package com.dalralin.bleled.stub;

import com.dalralin.bleled.data.model.BaseModel;
import com.dalralin.bleled.data.model.ModelAds;
import com.dalralin.bleled.data.model.ModelAdsDetail;
import com.dalralin.bleled.data.model.ModelAlarm;
import com.dalralin.bleled.data.model.ModelAppInfo;
import com.dalralin.bleled.data.model.ModelArea;
import com.dalralin.bleled.data.model.ModelAreaList;
import com.dalralin.bleled.data.model.ModelBanner;
import com.dalralin.bleled.data.model.ModelCategory;
import com.dalralin.bleled.data.model.ModelChat;
import com.dalralin.bleled.data.model.ModelChatRoom;
import com.dalralin.bleled.data.model.ModelChatRoomDetail;
import com.dalralin.bleled.data.model.ModelCompany;
import com.dalralin.bleled.data.model.ModelCompanyDetail;
import com.dalralin.bleled.data.model.ModelFaq;
import com.dalralin.bleled.data.model.ModelKeywordList;
import com.dalralin.bleled.data.model.ModelLiveCnt;
import com.dalralin.bleled.data.model.ModelNotice;
import com.dalralin.bleled.data.model.ModelNoticeDetail;
import com.dalralin.bleled.data.model.ModelPdt;
import com.dalralin.bleled.data.model.ModelPdtDetail;
import com.dalralin.bleled.data.model.ModelPopup;
import com.dalralin.bleled.data.model.ModelPopupBannerList;
import com.dalralin.bleled.data.model.ModelReview;
import com.dalralin.bleled.data.model.ModelReviewDetail;
import com.dalralin.bleled.data.model.ModelUpload;
import com.dalralin.bleled.data.model.ModelUser;
import com.dalralin.bleled.data.model.ModelUserDetail;
import com.dalralin.bleled.data.remote.shequ.ResponsePageList;
import com.dalralin.bleled.data.remote.shequ.ResponsePipeList;
import com.dalralin.bleled.stub.Store.Ad;
import com.dalralin.bleled.stub.Store.Area;
import com.dalralin.bleled.stub.Store.Category;
import com.dalralin.bleled.stub.Store.Chat;
import com.dalralin.bleled.stub.Store.Company;
import com.dalralin.bleled.stub.Store.Feed;
import com.dalralin.bleled.stub.Store.Product;
import com.dalralin.bleled.stub.Store.Review;
import com.dalralin.bleled.stub.Store.Room;
import com.dalralin.bleled.stub.Store.User;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Api {
    static final int PAGE = 20;

    /** An answer with a result code other than success. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The parameters of one call. */
    class Req {
        final Map<String, String> p;
        final List<String> files;

        Req(Map<String, String> p, List<String> files) {
            this.p = p;
            this.files = files;
        }

        String str(String key) {
            String v = p.get(key);
            if (v == null) throw bad("missing " + key);
            return v;
        }

        String opt(String key, String def) {
            String v = p.get(key);
            return v == null ? def : v;
        }

        int num(String key) {
            try {
                return (int) Double.parseDouble(str(key).trim());
            } catch (NumberFormatException e) {
                throw bad("bad " + key);
            }
        }

        int optNum(String key) {
            String v = p.get(key);
            return v == null || v.trim().isEmpty() ? 0 : num(key);
        }

        int page() {
            return Math.max(0, optNum("page"));
        }

        /** The logged-in caller, or null for a guest ("TEMP" or no token); a stale token fails. */
        User viewer() {
            String token = p.get("access_token");
            if (token == null || token.isEmpty() || token.equals("TEMP")) return null;
            User u = db.userByToken(token);
            if (u == null) throw new Fail(103, t("로그인이 필요합니다.", "请重新登录。"));
            return u;
        }

        /** The logged-in caller; guests fail. */
        User me() {
            User u = viewer();
            if (u == null) throw new Fail(103, t("로그인이 필요합니다.", "请重新登录。"));
            return u;
        }
    }

    private final Store db;
    private final StubServer server;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Language of the call in progress ("lang" = "korean" or not); calls run one at a time. */
    private boolean ko;

    Api(Store db, StubServer server) {
        this.db = db;
        this.server = server;
        loginRoutes();
        homeRoutes();
        detailRoutes();
        peerRoutes();
        writeRoutes();
        chatRoutes();
        historyRoutes();
        feedRoutes();
        myPageRoutes();
    }

    boolean has(String path) {
        return routes.containsKey(path);
    }

    Object call(String path, Map<String, String> params, List<String> files) {
        ko = "korean".equals(params.get("lang"));
        return routes.get(path).apply(new Req(params, files));
    }

    // ---------------------------------------------------------------- login, appinfo, area

    private void loginRoutes() {
        routes.put("appinfo", r -> {
            ModelAppInfo m = new ModelAppInfo();
            m.area_1_list = new ArrayList<>();
            for (Area a : db.areas) m.area_1_list.add(area1(a));
            m.category_product_list = categories(db.product_categories, 'p');
            m.category_company_list = categories(db.company_categories, 'c');
            m.category_ad_list = categories(db.ad_categories, 'a');
            String base = server.baseUrl();
            m.policy_url = base + "page/policy";
            m.license_url = base + "page/license";
            m.share_url = base + "page/share";
            m.upgrade_url = base + "page/upgrade";
            m.version_name = "1.0";
            m.support_email = "support@example.com";
            return m;
        });
        routes.put("appinfo/area_2", r -> {
            Area a = db.area1(r.num("area_1_uid"));
            if (a == null) throw bad("no such area");
            ModelAreaList m = new ModelAreaList();
            m.area_2_list = new ArrayList<>();
            for (Area c : a.children) m.area_2_list.add(area2(c));
            return m;
        });
        routes.put("user/phone_verify", r -> {
            String phone = r.str("phone_num");
            String code = String.format("%06d", random.nextInt(1000000));
            db.codes.put(phone, code);
            // The code is only printed to this server's console and kept in the store for
            // phone_check and signup. A real phone verification service would deliver it to the
            // phone instead, so a tester must read it from this output.
            System.out.println("[stub server] verification code for " + phone + ": " + code);
            return new BaseModel();
        });
        routes.put("user/phone_check", r -> {
            String phone = r.str("phone_num"), code = r.str("verify_code"), dev = r.opt("dev_token", "");
            User u = db.userByPhone(phone);
            if (u != null && u.stop_code != 0)
                throw new Fail(u.stop_code, t("이용이 정지된 계정입니다.", "该账号已被停用。"));
            if (code.equals("000000")) {
                boolean ok = u != null && r.optNum("user_uid") == u.uid && u.token != null
                        && (u.dev_token == null || u.dev_token.equals(dev));
                if (!ok) throw u == null ? noPhone() : wrongCode();
            } else {
                if (!code.equals(db.codes.get(phone))) throw wrongCode();
                if (u == null) throw noPhone();
            }
            u.token = UUID.randomUUID().toString().replace("-", "");
            u.dev_token = dev;
            return userDetail(u, u);
        });
        routes.put("user/signup", r -> {
            String phone = r.str("phone_num");
            if (!r.str("verify_code").equals(db.codes.get(phone))) throw wrongCode();
            if (db.userByPhone(phone) != null) throw new Fail(202, t("이미 가입된 번호입니다.", "该号码已注册。"));
            Area a2 = db.area2(r.num("area_2_uid"));
            String nickname = r.str("nickname").trim();
            if (a2 == null || nickname.isEmpty()) throw bad("nickname and area_2_uid needed");
            User u = new User();
            u.uid = db.newUid();
            u.phone = phone;
            u.nickname = nickname;
            u.area_2_uid = a2.uid;
            u.profile = r.files.isEmpty() ? null : r.files.get(0);
            u.token = UUID.randomUUID().toString().replace("-", "");
            db.users.add(u);
            return user(u, u);
        });
    }

    // ---------------------------------------------------------------- home, search, category lists, banners, live count

    private void homeRoutes() {
        routes.put("home", r -> {
            User v = r.viewer();
            int area1 = r.optNum("area_1_uid");
            Set<Integer> cats = new HashSet<>();
            for (String s : r.opt("category_product_uid_list", "").split(","))
                if (!s.trim().isEmpty()) cats.add((int) Double.parseDouble(s.trim()));
            return page(newest(db.products, p -> listed(p, v) && inArea(p.area_2_uid, area1)
                    && (cats.isEmpty() || cats.contains(p.category)), p -> p.time), r, p -> pdt(p, v));
        });
        routes.put("home/search", r -> {
            User v = r.viewer();
            int area1 = r.optNum("area_1_uid"), cat = r.optNum("category_product_uid");
            int min = r.optNum("price_min"), max = r.optNum("price_max");
            boolean free = "y".equals(r.opt("free_yn", "n"));
            String kw = r.opt("keyword", "").trim().toLowerCase();
            return page(newest(db.products, p -> listed(p, v) && inArea(p.area_2_uid, area1)
                    && (cat == 0 || p.category == cat) && (!free || p.price < 0)
                    && (min <= 0 || p.price >= min) && (max <= 0 || p.price <= max)
                    && (kw.isEmpty() || has(p.title, kw) || has(p.description, kw)), p -> p.time), r, p -> pdt(p, v));
        });
        routes.put("ad", r -> {
            User v = r.viewer();
            int area1 = r.optNum("area_1_uid"), cat = r.optNum("category_ad_uid");
            String kw = r.opt("keyword", "").trim().toLowerCase();
            return page(newest(db.ads, a -> !a.deleted && inArea(a.area_2_uid, area1) && (cat == 0 || a.category == cat)
                    && (kw.isEmpty() || has(a.title, kw) || has(a.description, kw)), a -> a.time), r, a -> ad(a, v));
        });
        routes.put("company", r -> {
            User v = r.viewer();
            int area1 = r.optNum("area_1_uid"), cat = r.optNum("category_company_uid");
            String kw = r.opt("keyword", "").trim().toLowerCase();
            return page(newest(db.companies, c -> inArea(c.area_2_uid, area1) && (cat == 0 || c.category == cat)
                    && (kw.isEmpty() || has(c.name, kw) || has(c.description, kw)), c -> c.time), r, c -> company(c, v));
        });
        routes.put("appinfo/ad", r -> {
            ModelPopupBannerList m = new ModelPopupBannerList();
            if (db.popup != null) {
                m.popup = new ModelPopup();
                m.popup.popup_uid = db.popup.uid;
                m.popup.image_url = url(db.popup.image);
                m.popup.landing_type = db.popup.landing_type;
                m.popup.landing_value = db.popup.landing_value;
            }
            m.banner_list = new ArrayList<>();
            for (Store.Banner b : db.banners) {
                ModelBanner mb = new ModelBanner();
                mb.banner_uid = b.uid;
                mb.image_url = url(b.image);
                mb.landing_type = b.landing_type;
                mb.landing_value = b.landing_value;
                m.banner_list.add(mb);
            }
            return m;
        });
        routes.put("home/live_cnt", r -> {
            User me = r.me();
            ModelLiveCnt m = new ModelLiveCnt();
            for (Feed f : db.feeds) if (f.user_uid == me.uid && !f.read) m.unread_feed_cnt++;
            return m;
        });
    }

    // ---------------------------------------------------------------- details, likes, reports

    private void detailRoutes() {
        routes.put("product/detail", r -> {
            User v = r.viewer();
            Product p = product(r, v);
            p.visits++;
            ModelPdtDetail m = new ModelPdtDetail();
            m.product_info = pdt(p, v);
            m.product_list = newest(db.products, o -> o.user_uid == p.user_uid && o.uid != p.uid && listed(o, v), o -> o.time)
                    .stream().limit(10).map(o -> pdt(o, v)).collect(Collectors.toList());
            m.area_info = areaFull(p.area_2_uid);
            m.user_info = user(db.user(p.user_uid), v);
            m.chat_room_uid = m.product_info.chat_room_uid;
            m.user_review_uid = m.product_info.user_review_uid;
            return m;
        });
        routes.put("product/like", r -> {
            User me = r.me();
            Product p = product(r, me);
            if (toggle(me.liked_products, p.uid) && p.user_uid != me.uid)
                feed(p.user_uid, "product", p.uid, p.images, me.nickname + t("님이 상품을 찜했습니다: ", " 收藏了您的商品: ") + p.title);
            return pdt(p, me);
        });
        routes.put("ad/detail", r -> {
            User v = r.viewer();
            Ad a = ad(r);
            a.visits++;
            ModelAdsDetail m = new ModelAdsDetail();
            m.ad_info = ad(a, v);
            m.user_info = user(db.user(a.user_uid), v);
            m.area_info = areaFull(a.area_2_uid);
            Room room = v == null ? null : db.roomOf(v.uid, "ad", a.uid);
            m.chat_room_uid = room == null ? 0 : room.uid;
            return m;
        });
        routes.put("ad/like", r -> {
            User me = r.me();
            Ad a = ad(r);
            if (toggle(me.liked_ads, a.uid) && a.user_uid != me.uid)
                feed(a.user_uid, "ad", a.uid, a.images, me.nickname + t("님이 광고를 찜했습니다: ", " 收藏了您的广告: ") + a.title);
            return ad(a, me);
        });
        routes.put("company/detail", r -> {
            User v = r.viewer();
            Company c = company(r);
            c.visits++;
            ModelCompanyDetail m = new ModelCompanyDetail();
            m.company_info = company(c, v);
            m.area_info = areaFull(c.area_2_uid);
            return m;
        });
        routes.put("company/like", r -> {
            User me = r.me();
            Company c = company(r);
            toggle(me.liked_companies, c.uid);
            return company(c, me);
        });
        routes.put("product/report", r -> report(r, "product", product(r, r.me()).uid));
        routes.put("ad/report", r -> report(r, "ad", ad(r).uid));
        routes.put("company/report", r -> report(r, "company", company(r).uid));
    }

    private Object report(Req r, String kind, int uid) {
        Store.Report rep = new Store.Report();
        rep.kind = kind;
        rep.target_uid = String.valueOf(uid);
        rep.reporter_uid = r.me().uid;
        rep.contents = r.opt("contents", "");
        rep.block_yn = r.opt("block_yn", "n");
        rep.time = System.currentTimeMillis();
        db.reports.add(rep);
        return new BaseModel();
    }

    // ---------------------------------------------------------------- peers: profile, follow, block, reviews, lists

    private void peerRoutes() {
        routes.put("peer/detail", r -> {
            User v = r.viewer();
            User peer = peer(r);
            return userDetail(peer, v);
        });
        routes.put("peer/product", r -> {
            User v = r.viewer();
            User peer = peer(r);
            return page(newest(db.products, p -> p.user_uid == peer.uid && !p.deleted && !p.hidden, p -> p.time), r, p -> pdt(p, v));
        });
        routes.put("peer/like", r -> {
            User me = r.me();
            User peer = notMe(peer(r), me);
            toggle(me.liked_users, peer.uid);
            return user(peer, me);
        });
        routes.put("peer/block", r -> {
            User me = r.me();
            User peer = notMe(peer(r), me);
            toggle(me.blocked_users, peer.uid);
            return user(peer, me);
        });
        routes.put("peer/report", r -> {
            User me = r.me();
            User peer = notMe(peer(r), me);
            if ("y".equals(r.opt("block_yn", "n"))) me.blocked_users.add(peer.uid);
            return report(r, "user", peer.uid);
        });
        routes.put("peer/review", r -> {
            r.viewer();
            User peer = peer(r);
            String type = r.opt("deal_type", "all");
            return page(newest(db.reviews, x -> x.target_uid == peer.uid && (type.equals("all") || type.equals(x.deal_type)),
                    x -> x.time), r, this::review);
        });
        routes.put("peer/review_detail", r -> reviewDetail(r, r.me()));
        routes.put("peer/review_detail_other", r -> reviewDetail(r, r.viewer()));
        routes.put("peer/review_add", r -> {
            User me = r.me();
            Room room = myRoom(r, me);
            for (Review x : db.reviews)
                if (x.writer_uid == me.uid && x.room_uid == room.uid) throw bad(t("이미 후기를 남겼습니다.", "已经评价过了。"));
            String result = r.str("deal_result");
            if (!Arrays.asList("good", "best", "bad").contains(result)) throw bad("bad deal_result");
            Review x = new Review();
            x.uid = db.newUid();
            x.writer_uid = me.uid;
            x.target_uid = other(room, me);
            x.room_uid = room.uid;
            x.product_uid = room.target_type.equals("product") ? room.target_uid : 0;
            x.deal_result = result;
            x.deal_type = x.target_uid == room.seller_uid ? "sell" : "buy";
            x.contents = r.opt("contents", "");
            x.image = r.files.isEmpty() ? null : r.files.get(0);
            x.time = System.currentTimeMillis();
            db.reviews.add(x);
            return new BaseModel();
        });
        routes.put("peer/review_delete", r -> {
            User me = r.me();
            Review x = db.review(r.num("user_review_uid"));
            if (x == null || x.writer_uid != me.uid) throw bad("not your review");
            db.reviews.remove(x);
            return review(x);
        });
        routes.put("mine/user", r -> {
            User me = r.me();
            return page(users(me.liked_users), r, u -> user(u, me));
        });
        routes.put("mine/block", r -> {
            User me = r.me();
            return page(users(me.blocked_users), r, u -> user(u, me));
        });
        routes.put("mine/product", r -> {
            User me = r.me();
            List<Product> list = new ArrayList<>();
            for (int uid : me.liked_products) if (db.product(uid) != null) list.add(0, db.product(uid));
            return page(list, r, p -> pdt(p, me));
        });
        routes.put("mine/ad", r -> {
            User me = r.me();
            List<Ad> list = new ArrayList<>();
            for (int uid : me.liked_ads) if (db.ad(uid) != null) list.add(0, db.ad(uid));
            return page(list, r, a -> ad(a, me));
        });
        routes.put("mine/company", r -> {
            User me = r.me();
            List<Company> list = new ArrayList<>();
            for (int uid : me.liked_companies) if (db.company(uid) != null) list.add(0, db.company(uid));
            return page(list, r, c -> company(c, me));
        });
    }

    private ModelReviewDetail reviewDetail(Req r, User viewer) {
        Review x = db.review(r.num("user_review_uid"));
        if (x == null) throw bad(t("삭제된 후기입니다.", "评价已删除。"));
        ModelReviewDetail m = new ModelReviewDetail();
        m.review_info = review(x);
        m.user_info = user(db.user(x.target_uid), viewer);
        m.peer_user_info = user(db.user(x.writer_uid), viewer);
        Product p = db.productAny(x.product_uid);
        m.product_info = p == null ? null : pdt(p, viewer);
        return m;
    }

    // ---------------------------------------------------------------- writing products and ads

    private void writeRoutes() {
        routes.put("product/add", r -> {
            User me = r.me();
            Product p = new Product();
            p.uid = db.newUid();
            p.user_uid = me.uid;
            p.area_2_uid = me.area_2_uid;
            p.time = System.currentTimeMillis();
            writeProduct(r, p);
            db.products.add(p);
            return new BaseModel();
        });
        routes.put("product/update", r -> {
            User me = r.me();
            writeProduct(r, mine(product(r, me), me));
            return new BaseModel();
        });
        routes.put("ad/add", r -> {
            User me = r.me();
            Ad a = new Ad();
            a.uid = db.newUid();
            a.user_uid = me.uid;
            a.area_2_uid = me.area_2_uid;
            a.time = System.currentTimeMillis();
            writeAd(r, a);
            db.ads.add(a);
            return new BaseModel();
        });
        routes.put("ad/update", r -> {
            User me = r.me();
            Ad a = ad(r);
            if (a.user_uid != me.uid) throw bad("not yours");
            writeAd(r, a);
            return new BaseModel();
        });
    }

    private void writeProduct(Req r, Product p) {
        p.title = title(r);
        p.price = price(r);
        p.description = r.opt("description", "");
        p.category = r.num("category_product_uid");
        p.images = images(r);
    }

    private void writeAd(Req r, Ad a) {
        a.title = title(r);
        a.price = price(r);
        a.description = r.opt("description", "");
        a.category = r.num("category_ad_uid");
        a.chat_yn = r.opt("chat_yn", "y");
        a.phone_num = r.opt("phone_num", "");
        a.images = images(r);
    }

    private String title(Req r) {
        String title = r.str("title").trim();
        if (title.isEmpty()) throw bad("empty title");
        return title;
    }

    private double price(Req r) {
        try {
            return Double.parseDouble(r.str("price"));
        } catch (NumberFormatException e) {
            throw bad("bad price");
        }
    }

    /** The kept images ("images": URLs joined by ",") followed by the uploaded ones. */
    private List<String> images(Req r) {
        List<String> list = new ArrayList<>();
        String files = server.baseUrl() + "files/";
        for (String s : r.opt("images", "").split(","))
            if (!s.trim().isEmpty()) list.add(s.trim().startsWith(files) ? s.trim().substring(files.length()) : s.trim());
        list.addAll(r.files);
        return list;
    }

    // ---------------------------------------------------------------- chat

    private void chatRoutes() {
        routes.put("chat/room", r -> {
            User me = r.me();
            return page(newest(db.rooms, x -> (x.buyer_uid == me.uid || x.seller_uid == me.uid) && !x.deleted_by.contains(me.uid),
                    x -> lastChat(x) == null ? 0 : lastChat(x).time), r, x -> room(x, me));
        });
        routes.put("chat/room_detail", r -> {
            User me = r.me();
            Room room = myRoom(r, me);
            Chat last = lastChat(room);
            if (last != null) room.read_upto.put(me.uid, last.uid);
            ModelChatRoomDetail m = new ModelChatRoomDetail();
            m.chat_room_info = room(room, me);
            if (room.target_type.equals("product") && db.productAny(room.target_uid) != null)
                m.product_info = pdt(db.productAny(room.target_uid), me);
            if (room.target_type.equals("ad"))
                for (Ad a : db.ads) if (a.uid == room.target_uid) m.ad_info = ad(a, me);
            m.peer_user_info = user(db.user(other(room, me)), me);
            return m;
        });
        routes.put("chat/chat_list", r -> {
            User me = r.me();
            Room room = myRoom(r, me);
            int first = r.optNum("first_uid"), last = r.optNum("last_uid");
            boolean after = !"before".equals(r.opt("kind", "after"));
            List<Chat> list = new ArrayList<>();
            for (Chat c : db.chats) if (c.room_uid == room.uid) list.add(0, c);   // newest first
            if (first == 0 && last == 0) list = list.subList(0, Math.min(PAGE, list.size()));
            else if (after) list.removeIf(c -> c.uid <= last);
            else list = list.stream().filter(c -> c.uid < first).limit(PAGE).collect(Collectors.toList());
            Chat newest = lastChat(room);
            if (newest != null) room.read_upto.put(me.uid, newest.uid);
            ResponsePipeList<ModelChat> m = new ResponsePipeList<>();
            m.contents = new ArrayList<>();
            for (Chat c : list) m.contents.add(chat(c, room, me));
            return m;
        });
        routes.put("chat/send", r -> {
            User me = r.me();
            Room room;
            if (r.optNum("chat_room_uid") == 0) {
                String type = r.str("target_type");
                int target = r.num("target_uid");
                int seller;
                if (type.equals("product")) seller = product(target, me).user_uid;
                else if (type.equals("ad")) seller = ad(target).user_uid;
                else throw bad("bad target_type");
                if (seller == me.uid) throw bad(t("자신과 대화할 수 없습니다.", "不能和自己聊天。"));
                room = db.roomOf(me.uid, type, target);
                if (room == null) {
                    room = new Room();
                    room.uid = db.newUid();
                    room.target_type = type;
                    room.target_uid = target;
                    room.seller_uid = seller;
                    room.buyer_uid = me.uid;
                    db.rooms.add(room);
                }
            } else {
                room = myRoom(r, me);
            }
            String type = r.opt("type", "text");
            if (!type.equals("text") && !type.equals("photo")) throw bad("bad type");
            Chat c = say(room, me.uid, type, r.str("content"));
            return chat(c, room, me);
        });
        routes.put("chat/alarm", r -> {
            User me = r.me();
            Room room = myRoom(r, me);
            String time = r.opt("alarm_time", "");
            say(room, me.uid, time.isEmpty() ? "alarm_cancel" : "alarm_add", time.isEmpty() ? room.alarm_time : time);
            room.alarm_time = time;
            return new BaseModel();
        });
        routes.put("chat/alarm_prev", r -> {
            User me = r.me();
            Room room = myRoom(r, me);
            room.prev_alarm.put(me.uid, "y".equals(r.opt("alarm_yn", "n")) ? time(System.currentTimeMillis()) : "");
            return new BaseModel();
        });
        routes.put("chat/room_delete", r -> {
            User me = r.me();
            myRoom(r, me).deleted_by.add(me.uid);
            return new BaseModel();
        });
    }

    private Chat say(Room room, int from, String type, String content) {
        Chat c = new Chat();
        c.uid = db.newUid();
        c.room_uid = room.uid;
        c.user_uid = from;
        c.type = type;
        c.content = content;
        c.time = System.currentTimeMillis();
        db.chats.add(c);
        room.deleted_by.clear();
        room.read_upto.put(from, c.uid);
        return c;
    }

    private Chat lastChat(Room room) {
        Chat last = null;
        for (Chat c : db.chats) if (c.room_uid == room.uid) last = c;
        return last;
    }

    private Room myRoom(Req r, User me) {
        Room room = db.room(r.num("chat_room_uid"));
        if (room == null || (room.buyer_uid != me.uid && room.seller_uid != me.uid)) throw bad("no such room");
        return room;
    }

    private static int other(Room room, User me) {
        return room.buyer_uid == me.uid ? room.seller_uid : room.buyer_uid;
    }

    // ---------------------------------------------------------------- sell / buy history, deal status

    private void historyRoutes() {
        routes.put("mine/sell", r -> {
            User me = r.me();
            String type = r.opt("type", "sell");
            Predicate<Product> which = type.equals("hide") ? p -> p.hidden
                    : type.equals("comp") ? p -> !p.hidden && p.deal_status.equals("complete")
                    : p -> !p.hidden && !p.deal_status.equals("complete");
            return page(newest(db.products, p -> p.user_uid == me.uid && !p.deleted && which.test(p), p -> p.time), r, p -> pdt(p, me));
        });
        routes.put("mine/buy", r -> {
            User me = r.me();
            List<Store.BuyHistory> list = new ArrayList<>();
            for (Store.BuyHistory h : db.buy_history) if (h.user_uid == me.uid && !h.deleted) list.add(0, h);
            return page(list, r, h -> {
                ModelPdt m = pdt(db.productAny(h.product_uid), me);
                m.product_buy_history_uid = h.uid;
                m.chat_room_uid = h.room_uid;
                return m;
            });
        });
        routes.put("mine/buy_delete", r -> {
            User me = r.me();
            int uid = r.num("product_buy_history_uid");
            for (Store.BuyHistory h : db.buy_history)
                if (h.uid == uid && h.user_uid == me.uid) {
                    h.deleted = true;
                    return new BaseModel();
                }
            throw bad("no such history");
        });
        routes.put("mine/buy_users", r -> {
            User me = r.me();
            Product p = mine(product(r, me), me);
            List<Room> list = newest(db.rooms, x -> x.target_type.equals("product") && x.target_uid == p.uid,
                    x -> lastChat(x) == null ? 0 : lastChat(x).time);
            return page(list, r, x -> {
                ModelUser m = user(db.user(x.buyer_uid), me);
                m.chat_room_uid = x.uid;
                return m;
            });
        });
        routes.put("product/deal_status", r -> {
            User me = r.me();
            Product p = mine(product(r, me), me);
            String status = r.str("deal_status");
            if (!Arrays.asList("sell", "book", "complete").contains(status)) throw bad("bad deal_status");
            p.deal_status = status;
            if (status.equals("complete")) {
                // the buyer is the peer of the room on this product with the latest message
                Room room = newest(db.rooms, x -> x.target_type.equals("product") && x.target_uid == p.uid,
                        x -> lastChat(x) == null ? 0 : lastChat(x).time).stream().findFirst().orElse(null);
                if (room != null && db.buy_history.stream().noneMatch(h -> h.product_uid == p.uid && h.user_uid == room.buyer_uid)) {
                    Store.BuyHistory h = new Store.BuyHistory();
                    h.uid = db.newUid();
                    h.user_uid = room.buyer_uid;
                    h.product_uid = p.uid;
                    h.room_uid = room.uid;
                    db.buy_history.add(h);
                }
            }
            return pdt(p, me);
        });
        routes.put("product/hide", r -> {
            User me = r.me();
            Product p = mine(product(r, me), me);
            p.hidden = !p.hidden;
            return pdt(p, me);
        });
        routes.put("product/delete", r -> {
            User me = r.me();
            mine(product(r, me), me).deleted = true;
            return new BaseModel();
        });
    }

    // ---------------------------------------------------------------- feed and keywords

    private void feedRoutes() {
        routes.put("feed", r -> {
            User me = r.me();
            if ("keyword".equals(r.opt("feed_type", "activity"))) {
                return page(newest(db.products, p -> listed(p, me) && p.user_uid != me.uid && keywordOf(me, p) != null
                        && !me.dismissed_feeds.contains("k" + p.uid), p -> p.time), r, p -> {
                    ModelAlarm m = alarm("keyword", "k" + p.uid, p.images, p.title, p.time, true, "product", p.uid);
                    m.extra_info = keywordOf(me, p);
                    return m;
                });
            }
            ResponsePageList<ModelAlarm> m = page(newest(db.feeds, f -> f.user_uid == me.uid, f -> f.time), r,
                    f -> alarm("activity", String.valueOf(f.uid), f.image == null ? List.of() : List.of(f.image),
                            f.contents, f.time, f.read, f.target_type, f.target_uid));
            for (ModelAlarm a : m.contents)
                for (Feed f : db.feeds) if (a.user_feed_uid.equals(String.valueOf(f.uid))) f.read = true;
            return m;
        });
        routes.put("feed/delete", r -> {
            User me = r.me();
            for (String id : r.str("user_feed_uids").split(",")) {
                if (id.startsWith("k")) me.dismissed_feeds.add(id);
                else db.feeds.removeIf(f -> f.user_uid == me.uid && String.valueOf(f.uid).equals(id.trim()));
            }
            ResponsePageList<ModelAlarm> m = new ResponsePageList<>();
            m.contents = new ArrayList<>();
            return m;
        });
        routes.put("feed/keyword_list", r -> {
            ModelKeywordList m = new ModelKeywordList();
            m.keyword_list = new ArrayList<>(r.me().keywords);
            return m;
        });
        routes.put("feed/keyword_add", r -> {
            User me = r.me();
            String kw = r.str("keyword").trim();
            if (kw.isEmpty()) throw bad("empty keyword");
            if (!me.keywords.contains(kw)) me.keywords.add(kw);
            return new BaseModel();
        });
        routes.put("feed/keyword_delete", r -> {
            r.me().keywords.remove(r.str("keyword").trim());
            return new BaseModel();
        });
    }

    private static String keywordOf(User u, Product p) {
        for (String k : u.keywords) if (has(p.title, k.toLowerCase())) return k;
        return null;
    }

    private void feed(int userUid, String targetType, int targetUid, List<String> images, String contents) {
        Feed f = new Feed();
        f.uid = db.newUid();
        f.user_uid = userUid;
        f.target_type = targetType;
        f.target_uid = String.valueOf(targetUid);
        f.image = images.isEmpty() ? null : images.get(0);
        f.contents = contents;
        f.time = System.currentTimeMillis();
        db.feeds.add(f);
    }

    // ---------------------------------------------------------------- my page, settings, notice, FAQ, upload

    private void myPageRoutes() {
        routes.put("user/info", r -> userDetail(r.me(), r.me()));
        routes.put("user/update_info", r -> {
            User me = r.me();
            String nickname = r.opt("nickname", "").trim();
            if (!nickname.isEmpty()) me.nickname = nickname;
            if (!r.files.isEmpty()) me.profile = r.files.get(0);
            return user(me, me);
        });
        routes.put("user/update_alarm", r -> {
            User me = r.me();
            me.alarm_chat_yn = "y".equals(r.opt("alarm_chat_yn", me.alarm_chat_yn)) ? "y" : "n";
            me.alarm_other_yn = "y".equals(r.opt("alarm_other_yn", me.alarm_other_yn)) ? "y" : "n";
            return new BaseModel();
        });
        routes.put("user/logout", r -> {
            User me = r.me();
            me.token = null;
            me.dev_token = null;
            return new BaseModel();
        });
        routes.put("user/leave", r -> {
            User me = r.me();
            db.leaveReasons.add(r.opt("leave_reason", ""));
            db.forget(me);
            return new BaseModel();
        });
        routes.put("system/notice", r -> {
            r.viewer();
            return page(newest(db.notices, n -> true, n -> n.time), r, this::notice);
        });
        routes.put("system/notice_detail", r -> {
            Store.Notice n = db.notice(r.num("notice_uid"));
            if (n == null) throw bad("no such notice");
            ModelNoticeDetail m = new ModelNoticeDetail();
            m.notice_info = notice(n);
            return m;
        });
        routes.put("system/faq", r -> {
            r.viewer();
            return page(newest(db.faqs, f -> true, f -> f.time), r, f -> {
                ModelFaq m = new ModelFaq();
                m.faq_uid = f.uid;
                m.title = f.title;
                m.content_url = server.baseUrl() + "faq/" + f.uid;
                m.reg_time = time(f.time);
                m.reg_time_str = ago(f.time);
                return m;
            });
        });
        routes.put("common/upload", r -> {
            if (r.files.isEmpty()) throw bad("no file");
            ModelUpload m = new ModelUpload();
            m.file_name = r.files.get(0);
            m.file_url = url(m.file_name);
            return m;
        });
    }

    // ---------------------------------------------------------------- lookups and rules

    private Product product(Req r, User viewer) {
        return product(r.num("product_uid"), viewer);
    }

    /** A product the viewer may see: not deleted, and not hidden unless it is his. */
    private Product product(int uid, User viewer) {
        Product p = db.product(uid);
        if (p == null || (p.hidden && (viewer == null || viewer.uid != p.user_uid))) throw gone();
        return p;
    }

    private Ad ad(Req r) {
        return ad(r.num("ad_uid"));
    }

    private Ad ad(int uid) {
        Ad a = db.ad(uid);
        if (a == null) throw gone();
        return a;
    }

    private Company company(Req r) {
        Company c = db.company(r.num("company_uid"));
        if (c == null) throw gone();
        return c;
    }

    private User peer(Req r) {
        User u = db.user(r.num("peer_user_uid"));
        if (u == null) throw bad(t("탈퇴한 사용자입니다.", "该用户已注销。"));
        return u;
    }

    private User notMe(User peer, User me) {
        if (peer.uid == me.uid) throw bad("that is you");
        return peer;
    }

    private Product mine(Product p, User me) {
        if (p.user_uid != me.uid) throw bad("not yours");
        return p;
    }

    /** Shown in public lists: not deleted, not hidden, and its seller not blocked by the viewer. */
    private static boolean listed(Product p, User viewer) {
        return !p.deleted && !p.hidden && (viewer == null || !viewer.blocked_users.contains(p.user_uid));
    }

    private boolean inArea(int area2, int area1) {
        Area a = db.area2(area2);
        return area1 == 0 || (a != null && a.parent.uid == area1);
    }

    private static boolean has(String text, String lowerNeedle) {
        return text != null && text.toLowerCase().contains(lowerNeedle);
    }

    /** true if the set holds the uid after the toggle. */
    private static boolean toggle(Set<Integer> set, int uid) {
        if (set.remove(uid)) return false;
        set.add(uid);
        return true;
    }

    private List<User> users(Collection<Integer> uids) {
        List<User> list = new ArrayList<>();
        for (int uid : uids) if (db.user(uid) != null) list.add(0, db.user(uid));
        return list;
    }

    private static <T> List<T> newest(List<T> all, Predicate<T> which, Function<T, Long> time) {
        List<T> list = all.stream().filter(which).collect(Collectors.toList());
        list.sort(Comparator.comparing(time).reversed());
        return list;
    }

    private static <T, M> ResponsePageList<M> page(List<T> all, Req r, Function<T, M> map) {
        ResponsePageList<M> m = new ResponsePageList<>();
        m.contents = new ArrayList<>();
        for (int i = r.page() * PAGE; i < all.size() && i < (r.page() + 1) * PAGE; i++) m.contents.add(map.apply(all.get(i)));
        return m;
    }

    private String t(String korean, String chinese) {
        return ko ? korean : chinese;
    }

    private Fail bad(String msg) {
        return new Fail(400, msg);
    }

    private Fail gone() {
        return new Fail(300, t("삭제된 게시물입니다.", "该内容已删除。"));
    }

    private Fail wrongCode() {
        return new Fail(253, t("인증번호가 틀렸습니다.", "验证码错误。"));
    }

    private Fail noPhone() {
        return new Fail(201, t("가입되지 않은 번호입니다.", "该号码尚未注册。"));
    }

    // ---------------------------------------------------------------- records to app models

    private String url(String file) {
        if (file == null || file.isEmpty()) return "";
        return file.contains("://") ? file : server.baseUrl() + "files/" + file;
    }

    private String urls(List<String> files) {
        return files.stream().map(this::url).collect(Collectors.joining(","));
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    private String ago(long millis) {
        long m = (System.currentTimeMillis() - millis) / 60000;
        if (m < 1) return t("방금 전", "刚刚");
        if (m < 60) return m + t("분 전", "分钟前");
        if (m < 1440) return m / 60 + t("시간 전", "小时前");
        return m / 1440 + t("일 전", "天前");
    }

    private static ModelArea area1(Area a) {
        ModelArea m = new ModelArea();
        m.area_1_uid = String.valueOf(a.uid);
        m.area_1 = a.cn;
        m.area_1_ko = a.ko;
        return m;
    }

    /** A level-2 area alone (area_1_uid null, so the app shows the level-2 name). */
    private static ModelArea area2(Area a) {
        ModelArea m = new ModelArea();
        m.area_2_uid = String.valueOf(a.uid);
        m.area_2 = a.cn;
        m.area_2_ko = a.ko;
        return m;
    }

    private ModelArea areaFull(int area2uid) {
        Area a2 = db.area2(area2uid);
        if (a2 == null) return null;
        ModelArea m = area1(a2.parent);
        m.area_2_uid = String.valueOf(a2.uid);
        m.area_2 = a2.cn;
        m.area_2_ko = a2.ko;
        return m;
    }

    private static ArrayList<ModelCategory> categories(List<Category> list, char kind) {
        ArrayList<ModelCategory> out = new ArrayList<>();
        for (Category c : list) {
            ModelCategory m = new ModelCategory();
            String uid = String.valueOf(c.uid);
            if (kind == 'p') { m.category_product_uid = uid; m.category_product = c.cn; m.category_product_ko = c.ko; }
            if (kind == 'c') { m.category_company_uid = uid; m.category_company = c.cn; m.category_company_ko = c.ko; }
            if (kind == 'a') { m.category_ad_uid = uid; m.category_ad = c.cn; m.category_ad_ko = c.ko; }
            out.add(m);
        }
        return out;
    }

    private ModelUser user(User u, User viewer) {
        if (u == null) return null;
        ModelUser m = new ModelUser();
        m.user_uid = u.uid;
        m.profile_image_url = url(u.profile);
        m.profile_thumb_image_url = m.profile_image_url;
        m.nickname = u.nickname;
        ModelArea a = areaFull(u.area_2_uid);
        if (a != null) { m.area_1 = a.area_1; m.area_1_ko = a.area_1_ko; m.area_2 = a.area_2; m.area_2_ko = a.area_2_ko; }
        m.area_2_uid = String.valueOf(u.area_2_uid);
        m.like_yn = viewer != null && viewer.liked_users.contains(u.uid) ? "y" : "n";
        m.block_yn = viewer != null && viewer.blocked_users.contains(u.uid) ? "y" : "n";
        m.badge = u.badge;
        m.alarm_chat_yn = u.alarm_chat_yn;
        m.alarm_other_yn = u.alarm_other_yn;
        for (Review x : db.reviews) {
            if (x.target_uid != u.uid) continue;
            if (x.deal_result.equals("best")) m.review_best_cnt++;
            else if (x.deal_result.equals("good")) m.review_good_cnt++;
            else m.review_bad_cnt++;
        }
        return m;
    }

    /** The viewer's own detail carries his token and phone; anyone else's does not. */
    private ModelUserDetail userDetail(User u, User viewer) {
        boolean self = viewer != null && viewer.uid == u.uid;
        ModelUserDetail m = new ModelUserDetail();
        m.user_info = user(u, viewer);
        m.area_info = areaFull(u.area_2_uid);
        m.access_token = self ? u.token : null;
        m.phone = self ? u.phone : null;
        List<Product> products = newest(db.products, p -> p.user_uid == u.uid && !p.deleted && !p.hidden, p -> p.time);
        m.product_cnt = products.size();
        m.product_list = products.stream().limit(PAGE).map(p -> pdt(p, viewer)).collect(Collectors.toList());
        List<Review> reviews = newest(db.reviews, x -> x.target_uid == u.uid, x -> x.time);
        m.review_cnt = reviews.size();
        m.review_list = reviews.stream().limit(PAGE).map(this::review).collect(Collectors.toList());
        return m;
    }

    private ModelPdt pdt(Product p, User viewer) {
        ModelPdt m = new ModelPdt();
        m.product_uid = p.uid;
        m.title = p.title;
        m.price = (float) p.price;
        m.like_yn = viewer != null && viewer.liked_products.contains(p.uid) ? "y" : "n";
        m.like_cnt = String.valueOf(db.users.stream().filter(u -> u.liked_products.contains(p.uid)).count());
        m.images = urls(p.images);
        m.image_thumb_url = p.images.isEmpty() ? "" : url(p.images.get(0));
        m.visit_cnt = String.valueOf(p.visits);
        m.reg_time = time(p.time);
        m.reg_time_str = ago(p.time);
        m.category_product_uid = p.category;
        ModelArea a = areaFull(p.area_2_uid);
        if (a != null) { m.area_1 = a.area_1; m.area_1_ko = a.area_1_ko; m.area_2 = a.area_2; m.area_2_ko = a.area_2_ko; }
        m.description = p.description;
        m.user_uid = p.user_uid;
        User seller = db.user(p.user_uid);
        m.nickname = seller == null ? "" : seller.nickname;
        m.profile_thumb_image_url = seller == null ? "" : url(seller.profile);
        m.deal_status = p.deal_status;
        if (viewer != null) {
            Room room = db.roomOf(viewer.uid, "product", p.uid);
            m.chat_room_uid = room == null ? 0 : room.uid;
            for (Store.BuyHistory h : db.buy_history)
                if (h.user_uid == viewer.uid && h.product_uid == p.uid && !h.deleted) m.product_buy_history_uid = h.uid;
            for (Review x : db.reviews) if (x.writer_uid == viewer.uid && x.product_uid == p.uid) m.user_review_uid = x.uid;
        }
        m.review_yn = m.user_review_uid != 0 ? "y" : "n";
        return m;
    }

    private ModelAds ad(Ad a, User viewer) {
        ModelAds m = new ModelAds();
        m.ad_uid = a.uid;
        m.title = a.title;
        m.price = (float) a.price;
        m.like_yn = viewer != null && viewer.liked_ads.contains(a.uid) ? "y" : "n";
        m.like_cnt = String.valueOf(db.users.stream().filter(u -> u.liked_ads.contains(a.uid)).count());
        m.images = urls(a.images);
        m.image_thumb_url = a.images.isEmpty() ? "" : url(a.images.get(0));
        m.visit_cnt = String.valueOf(a.visits);
        m.reg_time = time(a.time);
        m.reg_time_str = ago(a.time);
        m.category_ad_uid = a.category;
        ModelArea ar = areaFull(a.area_2_uid);
        if (ar != null) { m.area_1 = ar.area_1; m.area_1_ko = ar.area_1_ko; m.area_2 = ar.area_2; m.area_2_ko = ar.area_2_ko; }
        m.admin_status = a.admin_status;
        m.phone_num = a.phone_num;
        m.description = a.description;
        m.user_uid = a.user_uid;
        m.area_2_uid = a.area_2_uid;
        m.chat_yn = a.chat_yn;
        return m;
    }

    private ModelCompany company(Company c, User viewer) {
        ModelCompany m = new ModelCompany();
        m.company_uid = c.uid;
        m.company_name = c.name;
        m.phone_num = c.phone;
        ModelArea a = areaFull(c.area_2_uid);
        if (a != null) { m.area_1 = a.area_1; m.area_1_ko = a.area_1_ko; m.area_2 = a.area_2; m.area_2_ko = a.area_2_ko; }
        m.image_thumb_url = c.images.isEmpty() ? "" : url(c.images.get(0));
        m.images = urls(c.images);
        m.email = c.email;
        m.detail_addr = c.addr;
        m.web_url = c.web == null || c.web.isEmpty() || c.web.contains("://") ? c.web : server.baseUrl() + c.web;
        m.category_company_uid = c.category;
        m.open_time = c.open_time;
        m.visit_cnt = String.valueOf(c.visits);
        m.like_cnt = String.valueOf(db.users.stream().filter(u -> u.liked_companies.contains(c.uid)).count());
        m.like_yn = viewer != null && viewer.liked_companies.contains(c.uid) ? "y" : "n";
        m.review_cnt = "0";
        m.jobs = c.jobs;
        m.benefits = c.benefits;
        m.description = c.description;
        m.reg_time = time(c.time);
        m.reg_time_str = ago(c.time);
        m.user_uid = c.user_uid;
        m.area_2_uid = c.area_2_uid;
        return m;
    }

    private ModelReview review(Review x) {
        ModelReview m = new ModelReview();
        m.user_review_uid = x.uid;
        m.contents = x.contents;
        m.deal_result = x.deal_result;
        m.deal_type = x.deal_type;
        m.image_url = url(x.image);
        m.image_thumb_url = m.image_url;
        m.user_uid = String.valueOf(x.writer_uid);
        User w = db.user(x.writer_uid);
        if (w != null) {
            m.nickname = w.nickname;
            m.profile_thumb_image_url = url(w.profile);
            ModelArea a = areaFull(w.area_2_uid);
            if (a != null) { m.area_1 = a.area_1; m.area_1_ko = a.area_1_ko; m.area_2 = a.area_2; m.area_2_ko = a.area_2_ko; }
        }
        m.reg_time = time(x.time);
        m.reg_time_str = ago(x.time);
        return m;
    }

    /** A room as the viewer sees it: the other party, his unread count, his alarm and his side. */
    private ModelChatRoom room(Room x, User viewer) {
        ModelChatRoom m = new ModelChatRoom();
        m.chat_room_uid = x.uid;
        User peer = db.user(other(x, viewer));
        m.user_uid = peer.uid;
        m.last_peer_user_uid = peer.uid;
        m.nickname = peer.nickname;
        m.profile_thumb_image_url = url(peer.profile);
        ModelArea a = areaFull(peer.area_2_uid);
        if (a != null) { m.area_1 = a.area_1; m.area_1_ko = a.area_1_ko; m.area_2 = a.area_2; m.area_2_ko = a.area_2_ko; }
        Chat last = lastChat(x);
        if (last != null) {
            m.last_chat_uid = last.uid;
            m.last_user_uid = last.user_uid;
            m.last_type = last.type;
            m.last_content = last.content;
            m.last_reg_time = time(last.time);
            m.last_reg_time_str = ago(last.time);
        }
        int read = x.read_upto.getOrDefault(viewer.uid, 0);
        for (Chat c : db.chats) if (c.room_uid == x.uid && c.user_uid != viewer.uid && c.uid > read) m.unread_cnt++;
        m.target_type = x.target_type;
        m.target_uid = x.target_uid;
        Product p = x.target_type.equals("product") ? db.productAny(x.target_uid) : null;
        Ad ad = null;
        if (x.target_type.equals("ad")) for (Ad o : db.ads) if (o.uid == x.target_uid) ad = o;
        List<String> images = p != null ? p.images : ad != null ? ad.images : List.of();
        m.image_thumb_url = images.isEmpty() ? "" : url(images.get(0));
        m.price = (int) (p != null ? p.price : ad != null ? ad.price : 0);
        m.alarm_time = x.alarm_time;
        m.prev_alarm_time = x.prev_alarm.getOrDefault(viewer.uid, "");
        m.deal_type = x.seller_uid == viewer.uid ? "sell" : "buy";
        return m;
    }

    private ModelChat chat(Chat c, Room room, User viewer) {
        ModelChat m = new ModelChat();
        m.chat_uid = String.valueOf(c.uid);
        User from = db.user(c.user_uid);
        m.nickname = from == null ? "" : from.nickname;
        m.profile_thumb_image_url = from == null ? "" : url(from.profile);
        m.type = c.type;
        m.content = c.content;
        m.reg_time = time(c.time);
        m.user_uid = c.user_uid;
        m.chat_room_uid = room.uid;
        m.deal_type = room.seller_uid == viewer.uid ? "sell" : "buy";
        m.peer_user_uid = other(room, viewer);
        return m;
    }

    private ModelNotice notice(Store.Notice n) {
        ModelNotice m = new ModelNotice();
        m.notice_uid = n.uid;
        m.title = n.title;
        m.content_url = server.baseUrl() + "notice/" + n.uid;
        m.reg_time = time(n.time);
        m.reg_time_str = ago(n.time);
        m.notice_type = n.type;
        return m;
    }

    private ModelAlarm alarm(String feedType, String uid, List<String> images, String contents, long time,
                             boolean read, String targetType, Object targetUid) {
        ModelAlarm m = new ModelAlarm(feedType);
        m.user_feed_uid = uid;
        m.img_url = images.isEmpty() ? "" : url(images.get(0));
        m.contents = contents;
        m.reg_time = time(time);
        m.reg_time_str = ago(time);
        m.extra_info = "";
        m.target_type = targetType;
        m.target_uid = String.valueOf(targetUid);
        m.read_yn = read ? "y" : "n";
        return m;
    }
}
