/*
 * Part of the backend replacement (see BackendServer): word learning of each user — stages, publishers and word
 * books (bought with 闻豆 or a 兑换券, or free), combos (套餐) with teacher codes, the book being learned and those
 * learned before, statistics, sections (闯关) with stars and progress, and 越背越薄 memory. Registers the
 * dictionary (Words) and the walkman (Walkman) as well, which these share.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Books {
    /** Points for finishing every word of a book in 越背越薄. */
    static final int FINISH_BOOK_SCORE = 10;

    /** What one user has of the word books. */
    private static final class Learner {
        String current;
        /** books learned, the latest first */
        final List<String> learned = new ArrayList<>();
        /** bought books -> the combo they came with ("" when bought alone) */
        final Map<String, String> owned = new HashMap<>();
        /** book -> section number -> best star */
        final Map<String, Map<Integer, Integer>> stars = new HashMap<>();
        /** book -> words marked known in 越背越薄 */
        final Map<String, Set<String>> known = new HashMap<>();
        /** words learned in sections, and all words learned (sections and memory) */
        final Set<String> sectionWords = new HashSet<>();
        final Set<String> vocabulary = new HashSet<>();
    }

    private final State state;
    private final Words words;
    private final Walkman walkman;
    private final Map<String, Learner> learners = new HashMap<>();

    private Books(State state, Words words, Walkman walkman) {
        this.state = state;
        this.words = words;
        this.walkman = walkman;
    }

    static void register(BackendServer server) {
        Words words = new Words(server.state.seed);
        Walkman walkman = new Walkman(words);
        Books b = new Books(server.state, words, walkman);
        Words.register(server, words);
        Walkman.register(server, walkman);
        server.on("wordBook/listStage", b::stages);
        server.on("wordBook/listPublisher", b::publishers);
        server.on("wordBook/listBook", b::books);
        server.on("wordBook/buyBook", b::buy);
        server.on("wordBook/exchangeBook", b::exchange);
        server.on("wordUserInfo/statistic/listLearnedBook", b::learned);
        server.on("wordUserInfo/statistic/saveBookInfo", b::save);
        server.on("wordUserInfo/statistic/removeLearnedBook", b::removeLearned);
        server.on("wordUserInfo/statistic/getStatistics", b::statistics);
        server.on("wordUserInfo/section/listSection", b::sections);
        server.on("wordUserInfo/section/listWord", b::sectionWords);
        server.on("wordUserInfo/section/pass", b::pass);
        server.on("wordUserInfo/memory/listWord", b::memoryWords);
        server.on("wordUserInfo/memory/save", b::memorySave);
        server.on("wordUserInfo/memory/reset", b::memoryReset);
        server.on("wordCombo/listCombo", b::combos);
        server.on("wordCombo/getComboDetail", b::combo);
        server.on("wordCombo/verify", b::verifyCombo);
        server.on("wordCombo/buyCombo", b::buyCombo);
    }

    private Learner learner(State.User user) {
        return learners.computeIfAbsent(user.id, id -> new Learner());
    }

    private Words.Book current(State.User user) {
        String id = learner(user).current;
        return id == null ? null : words.books.get(id);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean vip(State.User user) {
        return user.profile.has("vip") && !user.profile.get("vip").isJsonNull() && user.profile.get("vip").getAsBoolean();
    }

    private boolean owns(Learner learner, Words.Book book) {
        return book.free() || learner.owned.containsKey(book.id);
    }

    /** The name the app makes of a book: publisher + grade + volume. */
    private String bookName(Words.Book book) {
        return words.publishers.get(book.seed.get("publisherId").getAsString()).get("name").getAsString()
                + book.seed.get("gradeName").getAsString() + book.seed.get("volumeName").getAsString();
    }

    /** A book as WordBookDTO, as this user sees it (bought or not, the combo it came with). */
    private JsonObject bookDto(State.User user, Words.Book book) {
        Learner learner = learner(user);
        JsonObject publisher = words.publishers.get(book.seed.get("publisherId").getAsString());
        JsonObject stage = words.stages.get(publisher.get("stageId").getAsString());
        JsonObject dto = new JsonObject();
        dto.addProperty("id", book.id);
        dto.addProperty("photo", str(book.seed, "photo"));
        dto.addProperty("publisherId", publisher.get("id").getAsString());
        dto.addProperty("publisherName", publisher.get("name").getAsString());
        dto.addProperty("stageId", stage.get("id").getAsString());
        dto.addProperty("stageName", stage.get("name").getAsString());
        for (String key : new String[]{"gradeId", "gradeName", "volumeId", "volumeName"}) {
            dto.addProperty(key, str(book.seed, key));
        }
        dto.addProperty("wordNum", book.wordIds.size());
        dto.addProperty("buyed", owns(learner, book));
        dto.addProperty("exchange", book.seed.get("exchange").getAsBoolean());
        dto.addProperty("beanNum", book.seed.get("beanNum").getAsInt());
        dto.addProperty("vipBeanNum", book.seed.get("vipBeanNum").getAsInt());
        String combo = learner.owned.get(book.id);
        dto.addProperty("comboName", combo == null || combo.isEmpty() ? null : combo);
        return dto;
    }

    private Object stages(BackendServer.Call call) {
        JsonArray list = new JsonArray();
        words.stages.values().forEach(stage -> list.add(stage.deepCopy()));
        return list;
    }

    /** listPublisher {id}: the publishers of that stage. */
    private Object publishers(BackendServer.Call call) {
        String stageId = call.str("id");
        JsonArray list = new JsonArray();
        for (JsonObject publisher : words.publishers.values()) {
            if (stageId == null || stageId.equals(publisher.get("stageId").getAsString())) {
                JsonObject dto = new JsonObject();
                dto.addProperty("id", publisher.get("id").getAsString());
                dto.addProperty("name", publisher.get("name").getAsString());
                dto.addProperty("type", publisher.get("type").getAsInt());
                list.add(dto);
            }
        }
        return list;
    }

    /** listBook {id}: the books of that publisher. */
    private Object books(BackendServer.Call call) {
        String publisherId = call.str("id");
        JsonArray list = new JsonArray();
        for (Words.Book book : words.books.values()) {
            if (publisherId == null || publisherId.equals(book.seed.get("publisherId").getAsString())) {
                list.add(bookDto(call.user, book));
            }
        }
        return list;
    }

    private Words.Book book(BackendServer.Call call) {
        String id = call.str("bookId");
        return id == null ? null : words.books.get(id);
    }

    /** buyBook {bookId}: pays the (VIP) price in 闻豆; answers the beans left, or code "3" with the beans had. */
    private Object buy(BackendServer.Call call) {
        Words.Book book = book(call);
        if (book == null) {
            return new BackendServer.Fail("4", "教材不存在");
        }
        Learner learner = learner(call.user);
        if (!owns(learner, book)) {
            int price = book.price(vip(call.user));
            int beans = call.user.intField("beanNum");
            if (beans < price) {
                return new BackendServer.Fail("3", "闻豆余额不足", beans);
            }
            state.addBeans(call.user, -price, "购买教材" + bookName(book));
            learner.owned.put(book.id, "");
        }
        return call.user.intField("beanNum");
    }

    /** exchangeBook {bookId}: pays with one 兑换券 (ticket); answers the tickets left. */
    private Object exchange(BackendServer.Call call) {
        Words.Book book = book(call);
        if (book == null) {
            return new BackendServer.Fail("4", "教材不存在");
        }
        Learner learner = learner(call.user);
        if (!owns(learner, book)) {
            if (!book.seed.get("exchange").getAsBoolean()) {
                return new BackendServer.Fail("4", "该教材不能用兑换券兑换");
            }
            if (call.user.intField("ticket") <= 0) {
                return new BackendServer.Fail("4", "你没有可用的兑换券");
            }
            call.user.add("ticket", -1);
            learner.owned.put(book.id, "");
        }
        return call.user.intField("ticket");
    }

    /** listLearnedBook: the book being learned and the others learned before. */
    private Object learned(BackendServer.Call call) {
        Learner learner = learner(call.user);
        Words.Book current = current(call.user);
        JsonObject result = new JsonObject();
        result.add("currentBook", current == null ? null : bookDto(call.user, current));
        JsonArray others = new JsonArray();
        for (String id : learner.learned) {
            if (!id.equals(learner.current)) {
                others.add(bookDto(call.user, words.books.get(id)));
            }
        }
        result.add("otherBookList", others);
        return result;
    }

    /** saveBookInfo {bookId}: makes a free or bought book the one being learned. */
    private Object save(BackendServer.Call call) {
        Words.Book book = book(call);
        if (book == null) {
            return new BackendServer.Fail("4", "教材不存在");
        }
        Learner learner = learner(call.user);
        if (!owns(learner, book)) {
            return new BackendServer.Fail("4", "请先购买该教材");
        }
        learner.current = book.id;
        learner.learned.remove(book.id);
        learner.learned.add(0, book.id);
        return true;
    }

    /** removeLearnedBook {bookId}: takes a book off the learned list (and off learning, if it was current). */
    private Object removeLearned(BackendServer.Call call) {
        Learner learner = learner(call.user);
        String id = call.str("bookId");
        boolean removed = learner.learned.remove(id);
        if (id != null && id.equals(learner.current)) {
            learner.current = null;
            removed = true;
        }
        return removed;
    }

    /** The section to learn next: the one after the highest passed (the last when all are passed). */
    private int curSection(Learner learner, Words.Book book) {
        int passed = 0;
        for (int no : learner.stars.getOrDefault(book.id, new HashMap<>()).keySet()) {
            passed = Math.max(passed, no);
        }
        return Math.min(passed + 1, book.sections.size());
    }

    private List<String> unknown(Learner learner, Words.Book book) {
        List<String> left = new ArrayList<>(book.wordIds);
        left.removeAll(learner.known.getOrDefault(book.id, new HashSet<>()));
        return left;
    }

    /** Counts a word into the user's vocabulary (UserBean.wordNum) the first time it is learned. */
    private void learn(State.User user, Learner learner, String wordId) {
        if (learner.vocabulary.add(wordId)) {
            user.add("wordNum", 1);
        }
    }

    /**
     * getStatistics: one answer for both readers of this path — EgoUserStatisticsDTO (home) and BookStatisticsDTO
     * (section map): wordNum is the book's words, memoryNum/curMemoryNum the words left in 越背越薄.
     */
    private Object statistics(BackendServer.Call call) {
        State.User user = call.user;
        Learner learner = learner(user);
        Words.Book book = current(user);
        JsonObject s = new JsonObject();
        s.addProperty("id", book == null ? null : book.id);
        s.addProperty("bookId", book == null ? null : book.id);
        s.addProperty("bookName", book == null ? null : bookName(book));
        s.addProperty("winNum", user.intField("winNum"));
        s.addProperty("loseNum", user.intField("loseNum"));
        s.addProperty("gameNum", user.intField("winNum") + user.intField("loseNum"));
        s.addProperty("wordNumSection", learner.sectionWords.size());
        s.addProperty("wordNumMemory", Math.max(0, user.intField("wordNum") - learner.sectionWords.size()));
        s.addProperty("walkmanNum", walkman.count(user));
        s.addProperty("albumName", walkman.currentAlbumName(user));
        int total = book == null ? 0 : book.wordIds.size();
        int left = book == null ? 0 : unknown(learner, book).size();
        s.addProperty("curSection", book == null ? 0 : curSection(learner, book));
        s.addProperty("totalSection", book == null ? 0 : book.sections.size());
        s.addProperty("wordNum", total);
        s.addProperty("memoryNum", left);
        s.addProperty("curMemoryNum", left);
        s.addProperty("totalMemoryNum", total);
        return s;
    }

    private JsonObject card(Learner learner, Words.Section section) {
        JsonObject card = new JsonObject();
        card.addProperty("id", section.id());
        card.addProperty("section", String.valueOf(section.no));
        card.addProperty("unit", section.unit);
        card.addProperty("lesson", section.lesson);
        card.addProperty("star", learner.stars.getOrDefault(section.book.id, new HashMap<>()).getOrDefault(section.no, 0));
        return card;
    }

    /** listSection {section, limit}: the cards of that section and the limit-1 before it, of the current book. */
    private Object sections(BackendServer.Call call) {
        Learner learner = learner(call.user);
        Words.Book book = current(call.user);
        List<JsonObject> cards = new ArrayList<>();
        if (book != null && !book.sections.isEmpty()) {
            int cur = curSection(learner, book);
            int no;
            try {
                no = Math.min(Integer.parseInt(call.str("section")), cur);
            } catch (RuntimeException notANumber) {
                no = cur;
            }
            for (int i = Math.max(1, no - Math.max(1, call.num("limit", 1)) + 1); i <= no; i++) {
                cards.add(card(learner, book.section(i)));
            }
        }
        JsonObject page = Words.page(cards, 0, cards.size());
        page.addProperty("total", book == null ? 0 : book.sections.size());
        return page;
    }

    /** section/listWord {section}: the words of that section (its number) of the current book. */
    private Object sectionWords(BackendServer.Call call) {
        Words.Book book = current(call.user);
        if (book == null) {
            return new BackendServer.Fail("4", "你还未设置教材");
        }
        JsonArray list = new JsonArray();
        Words.Section section;
        try {
            section = book.section(Integer.parseInt(call.str("section")));
        } catch (RuntimeException notANumber) {
            section = null;
        }
        if (section != null) {
            for (String wordId : section.wordIds) {
                list.add(words.dto(section, wordId));
            }
        }
        return list;
    }

    private static JsonObject popup(String title, String content) {
        JsonObject data = new JsonObject();
        data.addProperty("title", title);
        data.addProperty("content", content);
        JsonObject reward = new JsonObject();
        reward.addProperty("type", "popup");
        reward.add("data", data);
        return reward;
    }

    /**
     * section/pass {sectionId, wordNum, star}: keeps the best star, opens the next section, and gives a point for
     * each star above the best before. Answers PassSectionResultDTO {nextSectionInfo (null after the last), reward}.
     */
    private Object pass(BackendServer.Call call) {
        Words.Section section = words.sectionById(call.str("sectionId"));
        if (section == null) {
            return new BackendServer.Fail("4", "关卡不存在");
        }
        Learner learner = learner(call.user);
        int star = Math.max(1, Math.min(3, call.num("star", 1)));
        Map<Integer, Integer> stars = learner.stars.computeIfAbsent(section.book.id, id -> new HashMap<>());
        int before = stars.getOrDefault(section.no, 0);
        JsonObject result = new JsonObject();
        if (star > before) {
            stars.put(section.no, star);
            state.addScore(call.user, star - before, "单词闯关");
            result.add("reward", popup("闯关成功", "+" + (star - before) + "积分"));
        } else {
            result.add("reward", null);
        }
        for (String wordId : section.wordIds) {
            learner.sectionWords.add(wordId);
            learn(call.user, learner, wordId);
        }
        Words.Section next = section.book.section(section.no + 1);
        result.add("nextSectionInfo", next == null ? null : card(learner, next));
        return result;
    }

    /** memory/listWord {pageBegin, pageLimit}: the words of the current book not yet known; total = how many. */
    private Object memoryWords(BackendServer.Call call) {
        Learner learner = learner(call.user);
        Words.Book book = current(call.user);
        List<JsonObject> left = new ArrayList<>();
        if (book != null) {
            for (String wordId : unknown(learner, book)) {
                left.add(words.dto(words.sectionOf(book, wordId), wordId));
            }
        }
        return Words.page(left, call.num("pageBegin", 0), call.num("pageLimit", 10));
    }

    /**
     * memory/save {wordBookId, wordId}: marks a word known in the book its wordBookId names (a homework word may come
     * from another book), else in the current book; finishing the book earns points.
     */
    private Object memorySave(BackendServer.Call call) {
        Learner learner = learner(call.user);
        String entry = call.str("wordBookId");
        Words.Book book = entry == null || entry.lastIndexOf('-') < 0 ? null : words.books.get(entry.substring(0, entry.lastIndexOf('-')));
        if (book == null) {
            book = current(call.user);
        }
        if (book == null) {
            return new BackendServer.Fail("4", "你还未设置教材");
        }
        String wordId = call.str("wordId");
        if (wordId == null) {
            wordId = words.wordOfBookEntry(call.str("wordBookId"));
        }
        if (wordId == null || !book.wordIds.contains(wordId)) {
            return new BackendServer.Fail("4", "单词不在当前教材中");
        }
        Set<String> known = learner.known.computeIfAbsent(book.id, id -> new HashSet<>());
        boolean first = known.add(wordId);
        learn(call.user, learner, wordId);
        JsonObject result = new JsonObject();
        if (first && known.size() == book.wordIds.size()) {
            state.addScore(call.user, FINISH_BOOK_SCORE, "越背越薄背完教材");
            result.add("reward", popup("恭喜你背完了本教材", "+" + FINISH_BOOK_SCORE + "积分"));
        } else {
            result.add("reward", null);
        }
        return result;
    }

    /** memory/reset: every word of the current book is to learn again. */
    private Object memoryReset(BackendServer.Call call) {
        Learner learner = learner(call.user);
        if (learner.current != null) {
            learner.known.remove(learner.current);
        }
        return true;
    }

    /** listCombo {pageBegin, pageLimit, organizationName}: combos by organization (name filter optional), paged. */
    private Object combos(BackendServer.Call call) {
        String filter = call.str("organizationName");
        Map<String, JsonObject> byOrg = new LinkedHashMap<>();
        for (JsonObject combo : words.combos.values()) {
            String org = combo.get("organizationName").getAsString();
            if (filter != null && !filter.trim().isEmpty() && !org.contains(filter.trim())) {
                continue;
            }
            JsonObject set = byOrg.computeIfAbsent(org, name -> {
                JsonObject o = new JsonObject();
                o.addProperty("organizationName", name);
                o.add("comboList", new JsonArray());
                return o;
            });
            JsonObject simple = new JsonObject();
            simple.addProperty("id", combo.get("id").getAsString());
            simple.addProperty("name", combo.get("name").getAsString());
            set.getAsJsonArray("comboList").add(simple);
        }
        return Words.page(new ArrayList<>(byOrg.values()), call.num("pageBegin", 0), call.num("pageLimit", 20));
    }

    private JsonObject comboOf(BackendServer.Call call) {
        String id = call.str("comboId");
        return id == null ? null : words.combos.get(id);
    }

    private Object combo(BackendServer.Call call) {
        JsonObject combo = comboOf(call);
        if (combo == null) {
            return new BackendServer.Fail("4", "套餐不存在");
        }
        JsonObject dto = new JsonObject();
        for (String key : new String[]{"id", "organizationName", "name", "description"}) {
            dto.addProperty(key, combo.get(key).getAsString());
        }
        dto.addProperty("beanNum", combo.get("beanNum").getAsInt());
        dto.addProperty("discountBeanNum", combo.get("discountBeanNum").getAsInt());
        JsonArray names = new JsonArray();
        combo.getAsJsonArray("books").forEach(id -> names.add(bookName(words.books.get(id.getAsString()))));
        dto.add("bookList", names);
        return dto;
    }

    private static boolean codeFits(JsonObject combo, String teacherCode) {
        return teacherCode != null && teacherCode.trim().equalsIgnoreCase(combo.get("teacherCode").getAsString());
    }

    private Object verifyCombo(BackendServer.Call call) {
        JsonObject combo = comboOf(call);
        if (combo == null) {
            return new BackendServer.Fail("4", "套餐不存在");
        }
        return codeFits(combo, call.str("teacherCode")) ? Boolean.TRUE : new BackendServer.Fail("4", "优惠码无效");
    }

    /** buyCombo {comboId, teacherCode}: the discount price with a fitting teacher code; answers the beans left. */
    private Object buyCombo(BackendServer.Call call) {
        JsonObject combo = comboOf(call);
        if (combo == null) {
            return new BackendServer.Fail("4", "套餐不存在");
        }
        Learner learner = learner(call.user);
        List<String> toOwn = new ArrayList<>();
        combo.getAsJsonArray("books").forEach(id -> {
            if (!owns(learner, words.books.get(id.getAsString()))) {
                toOwn.add(id.getAsString());
            }
        });
        if (toOwn.isEmpty()) {
            return new BackendServer.Fail("4", "你已拥有该套餐的全部教材");
        }
        int price = combo.get(codeFits(combo, call.str("teacherCode")) ? "discountBeanNum" : "beanNum").getAsInt();
        int beans = call.user.intField("beanNum");
        if (beans < price) {
            return new BackendServer.Fail("3", "闻豆余额不足", beans);
        }
        state.addBeans(call.user, -price, "购买套餐" + combo.get("name").getAsString());
        for (String id : toOwn) {
            learner.owned.put(id, combo.get("name").getAsString());
        }
        return call.user.intField("beanNum");
    }
}
