/*
 * Part of the backend replacement (see BackendServer): the word catalogue read from seed.json — the dictionary
 * (words), stages, publishers, word books split into sections of up to five words per unit, and combos — in the
 * shapes the app reads (WordDTO, SectionCardDTO), and the dictionary search.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Words {
    /** Words per section; a unit's words are cut into sections of this size. */
    static final int SECTION_SIZE = 5;

    /** One section (闯关) of a book: its 1-based number in the book, unit, lesson and words. */
    static final class Section {
        final Book book;
        final int no;
        final String unit;
        final String lesson;
        final List<String> wordIds;

        Section(Book book, int no, String unit, String lesson, List<String> wordIds) {
            this.book = book;
            this.no = no;
            this.unit = unit;
            this.lesson = lesson;
            this.wordIds = wordIds;
        }

        String id() {
            return book.id + "-" + no;
        }
    }

    static final class Book {
        final String id;
        final JsonObject seed;
        final List<Section> sections = new ArrayList<>();
        final List<String> wordIds = new ArrayList<>();

        Book(JsonObject seed) {
            this.id = seed.get("id").getAsString();
            this.seed = seed;
        }

        int price(boolean vip) {
            int vipPrice = seed.get("vipBeanNum").getAsInt();
            return vip && vipPrice > 0 ? vipPrice : seed.get("beanNum").getAsInt();
        }

        boolean free() {
            return seed.get("beanNum").getAsInt() <= 0;
        }

        Section section(int no) {
            return no >= 1 && no <= sections.size() ? sections.get(no - 1) : null;
        }
    }

    final Map<String, JsonObject> words = new LinkedHashMap<>();
    final Map<String, JsonObject> stages = new LinkedHashMap<>();
    final Map<String, JsonObject> publishers = new LinkedHashMap<>();
    final Map<String, Book> books = new LinkedHashMap<>();
    final Map<String, JsonObject> combos = new LinkedHashMap<>();

    Words(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("words")) {
            words.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("wordStages")) {
            stages.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("wordPublishers")) {
            publishers.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("wordBooks")) {
            Book book = new Book(e.getAsJsonObject());
            for (JsonElement u : book.seed.getAsJsonArray("units")) {
                String unit = u.getAsJsonObject().get("unit").getAsString();
                List<String> ids = new ArrayList<>();
                for (JsonElement id : u.getAsJsonObject().getAsJsonArray("words")) {
                    if (!words.containsKey(id.getAsString())) {
                        throw new IllegalStateException("seed book " + book.id + " names unknown word " + id);
                    }
                    ids.add(id.getAsString());
                }
                book.wordIds.addAll(ids);
                for (int from = 0, lesson = 1; from < ids.size(); from += SECTION_SIZE, lesson++) {
                    book.sections.add(new Section(book, book.sections.size() + 1, unit, "Lesson " + lesson,
                            new ArrayList<>(ids.subList(from, Math.min(from + SECTION_SIZE, ids.size())))));
                }
            }
            books.put(book.id, book);
        }
        for (JsonElement e : seed.getAsJsonArray("wordCombos")) {
            combos.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
    }

    static void register(BackendServer server, Words words) {
        server.on("word/search", words::search);
    }

    /** The id the app calls wordBookId: a word as it stands in one book. */
    static String wordBookId(Book book, String wordId) {
        return book.id + "-" + wordId;
    }

    /** The word id behind a wordBookId, or null when no book holds such a word. */
    String wordOfBookEntry(String wordBookId) {
        int dash = wordBookId == null ? -1 : wordBookId.lastIndexOf('-');
        if (dash < 0) {
            return null;
        }
        Book book = books.get(wordBookId.substring(0, dash));
        String wordId = wordBookId.substring(dash + 1);
        return book != null && book.wordIds.contains(wordId) ? wordId : null;
    }

    /** The section of a section id ("<bookId>-<number>"), or null. */
    Section sectionById(String sectionId) {
        int dash = sectionId == null ? -1 : sectionId.lastIndexOf('-');
        if (dash < 0) {
            return null;
        }
        Book book = books.get(sectionId.substring(0, dash));
        try {
            return book == null ? null : book.section(Integer.parseInt(sectionId.substring(dash + 1)));
        } catch (NumberFormatException notANumber) {
            return null;
        }
    }

    /** A dictionary word as WordDTO: the lists go as the JSON strings the DTO parses itself. */
    JsonObject dto(String wordId) {
        JsonObject word = words.get(wordId);
        JsonObject dto = new JsonObject();
        dto.addProperty("id", wordId);
        dto.addProperty("name", word.get("name").getAsString());
        dto.addProperty("type", word.has("type") ? word.get("type").getAsString() : "1");
        for (String key : new String[]{"symbolsEn", "symbolsAm", "spell", "meaning"}) {
            dto.addProperty(key, word.get(key).getAsString());
        }
        dto.addProperty("stress", word.get("stress").getAsInt());
        dto.addProperty("paraphrase", BackendServer.GSON.toJson(word.get("paraphrases")));
        JsonArray variants = word.getAsJsonArray("variants");
        if (variants.size() > 0) {
            dto.addProperty("variant", BackendServer.GSON.toJson(variants));
        }
        dto.addProperty("examplesDiglossia", BackendServer.GSON.toJson(word.get("examples")));
        return dto;
    }

    /** A word as it stands in a section of a book: with its wordBookId, unit and lesson. */
    JsonObject dto(Section section, String wordId) {
        JsonObject dto = dto(wordId);
        dto.addProperty("wordBookId", wordBookId(section.book, wordId));
        dto.addProperty("unit", section.unit);
        dto.addProperty("lesson", section.lesson);
        return dto;
    }

    /** The section a word of the book stands in. */
    Section sectionOf(Book book, String wordId) {
        for (Section section : book.sections) {
            if (section.wordIds.contains(wordId)) {
                return section;
            }
        }
        return null;
    }

    /** PageResult {data, total} of the items from offset pageBegin, at most pageLimit of them. */
    static JsonObject page(List<? extends JsonElement> all, int pageBegin, int pageLimit) {
        int from = Math.max(0, Math.min(pageBegin, all.size()));
        int to = (int) Math.min((long) from + Math.max(0, pageLimit), all.size());
        JsonArray data = new JsonArray();
        for (JsonElement e : all.subList(from, to)) {
            data.add(e);
        }
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.addProperty("total", all.size());
        return page;
    }

    private static boolean meansIt(JsonObject word, String text) {
        if (word.get("meaning").getAsString().contains(text)) {
            return true;
        }
        for (JsonElement p : word.getAsJsonArray("paraphrases")) {
            if (p.getAsJsonObject().get("content").getAsString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** word/search: words whose English starts with (first) or holds the text, or whose Chinese holds it. */
    private Object search(BackendServer.Call call) {
        String text = call.str("searchContent");
        if (text == null || text.trim().isEmpty()) {
            return new BackendServer.Fail("4", "查询内容不能为空");
        }
        String q = text.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> prefix = new ArrayList<>();
        List<JsonObject> other = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : words.entrySet()) {
            String name = e.getValue().get("name").getAsString().toLowerCase(Locale.ROOT);
            if (name.startsWith(q)) {
                prefix.add(dto(e.getKey()));
            } else if (name.contains(q) || meansIt(e.getValue(), q)) {
                other.add(dto(e.getKey()));
            }
        }
        prefix.addAll(other);
        return page(prefix, call.num("pageBegin", 0), call.num("pageLimit", 20)).get("data");
    }
}
