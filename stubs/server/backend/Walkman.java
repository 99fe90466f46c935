/*
 * Part of the backend replacement (see BackendServer): each user's walkman (随身听) — albums, the album being
 * played, and the words put in them (dictionary words by wordId, book words by wordBookId).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class Walkman {
    /** The album every user starts with (the app knows this id as its default album). */
    static final String DEFAULT_ALBUM_ID = "1234567890987654321";
    static final String DEFAULT_ALBUM_NAME = "默认专辑";

    private static final class Album {
        final String id;
        String name;

        Album(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** A word in an album; wordBookId is null for a dictionary word. */
    private static final class Entry {
        final String id;
        final String wordId;
        final String wordBookId;
        String albumId;

        Entry(String id, String wordId, String wordBookId, String albumId) {
            this.id = id;
            this.wordId = wordId;
            this.wordBookId = wordBookId;
            this.albumId = albumId;
        }

        boolean sameWord(Entry other) {
            return wordId.equals(other.wordId) && java.util.Objects.equals(wordBookId, other.wordBookId);
        }
    }

    private static final class Shelf {
        final List<Album> albums = new ArrayList<>();
        final List<Entry> entries = new ArrayList<>();
        String current = DEFAULT_ALBUM_ID;

        Album album(String id) {
            for (Album album : albums) {
                if (album.id.equals(id)) {
                    return album;
                }
            }
            return null;
        }

        List<Entry> in(String albumId) {
            List<Entry> list = new ArrayList<>();
            for (Entry entry : entries) {
                if (entry.albumId.equals(albumId)) {
                    list.add(entry);
                }
            }
            return list;
        }
    }

    private final Words words;
    private final Map<String, Shelf> shelves = new HashMap<>();
    private int nextId = 1;

    Walkman(Words words) {
        this.words = words;
    }

    static void register(BackendServer server, Walkman w) {
        server.on("wordUserInfo/walkman/listWord", w::listWord);
        server.on("wordUserInfo/walkman/add", w::add);
        server.on("wordUserInfo/walkman/addWordBook", w::add);
        server.on("wordUserInfo/walkman/batchAddWordBook", w::batchAdd);
        server.on("wordUserInfo/walkman/remove", w::remove);
        server.on("wordUserInfo/walkman/removeWordBook", w::remove);
        server.on("wordUserInfo/walkman/listAlbum", w::listAlbum);
        server.on("wordUserInfo/walkman/addAlbum", w::addAlbum);
        server.on("wordUserInfo/walkman/removeAlbum", w::removeAlbum);
        server.on("wordUserInfo/walkman/editAlbum", w::editAlbum);
        server.on("wordUserInfo/walkman/setAlbum", w::setAlbum);
        server.on("wordUserInfo/walkman/listAlbumWord", w::listAlbumWord);
        server.on("wordUserInfo/walkman/moveAlbumWalkmanWord", w::moveWords);
    }

    private Shelf shelf(State.User user) {
        return shelves.computeIfAbsent(user.id, id -> {
            Shelf shelf = new Shelf();
            shelf.albums.add(new Album(DEFAULT_ALBUM_ID, DEFAULT_ALBUM_NAME));
            return shelf;
        });
    }

    /** Words in the album being played (the walkman count of the statistics). */
    int count(State.User user) {
        Shelf shelf = shelf(user);
        return shelf.in(shelf.current).size();
    }

    String currentAlbumName(State.User user) {
        Shelf shelf = shelf(user);
        return shelf.album(shelf.current).name;
    }

    private JsonObject dto(Entry entry) {
        Words.Section section = entry.wordBookId == null ? null
                : words.sectionOf(words.books.get(entry.wordBookId.substring(0, entry.wordBookId.lastIndexOf('-'))), entry.wordId);
        JsonObject dto = section == null ? words.dto(entry.wordId) : words.dto(section, entry.wordId);
        dto.addProperty("walkmanWordId", entry.id);
        dto.addProperty("albumId", entry.albumId);
        return dto;
    }

    private JsonObject page(Shelf shelf, String albumId, BackendServer.Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (Entry entry : shelf.in(albumId)) {
            list.add(dto(entry));
        }
        return Words.page(list, call.num("pageBegin", 0), call.num("pageLimit", 20));
    }

    /** listWord: the words of the album asked for, or of the album being played when it names none we know. */
    private Object listWord(BackendServer.Call call) {
        Shelf shelf = shelf(call.user);
        String albumId = call.str("albumId");
        return page(shelf, shelf.album(albumId) == null ? shelf.current : albumId, call);
    }

    private Object listAlbumWord(BackendServer.Call call) {
        Shelf shelf = shelf(call.user);
        String albumId = call.str("albumId");
        if (shelf.album(albumId) == null) {
            return new BackendServer.Fail("4", "专辑不存在");
        }
        return page(shelf, albumId, call);
    }

    /** Puts a word into an album unless it is there already; false when the id names no word. */
    private boolean put(Shelf shelf, String albumId, String wordId, String wordBookId) {
        String fromBook = words.wordOfBookEntry(wordBookId);
        Entry entry;
        if (fromBook != null) {
            entry = new Entry("ww" + nextId, fromBook, wordBookId, albumId);
        } else if (wordId != null && words.words.containsKey(wordId)) {
            entry = new Entry("ww" + nextId, wordId, null, albumId);
        } else {
            return false;
        }
        for (Entry had : shelf.in(albumId)) {
            if (had.sameWord(entry)) {
                return true;
            }
        }
        nextId++;
        shelf.entries.add(entry);
        return true;
    }

    /** add / addWordBook: {wordId} for a dictionary word, {wordBookId} for a word of a book; into the album played. */
    private Object add(BackendServer.Call call) {
        Shelf shelf = shelf(call.user);
        if (!put(shelf, shelf.current, call.str("wordId"), call.str("wordBookId"))) {
            return new BackendServer.Fail("4", "单词不存在");
        }
        return true;
    }

    /** batchAddWordBook {albumId, wordBookIdList}: an empty albumId means the album played. */
    private Object batchAdd(BackendServer.Call call) {
        Shelf shelf = shelf(call.user);
        String albumId = call.str("albumId");
        if (albumId == null || albumId.isEmpty()) {
            albumId = shelf.current;
        } else if (shelf.album(albumId) == null) {
            return new BackendServer.Fail("4", "专辑不存在");
        }
        JsonArray ids = call.body.has("wordBookIdList") && call.body.get("wordBookIdList").isJsonArray()
                ? call.body.getAsJsonArray("wordBookIdList") : new JsonArray();
        int added = 0;
        for (JsonElement id : ids) {
            // an id of a book word, or (for PK words) of a dictionary word
            if (!id.isJsonNull() && put(shelf, albumId, id.getAsString(), id.getAsString())) {
                added++;
            }
        }
        return added > 0;
    }

    /** remove {wordId} / removeWordBook {wordBookId}: takes the word out of the album played. */
    private Object remove(BackendServer.Call call) {
        Shelf shelf = shelf(call.user);
        String wordId = call.str("wordId");
        String wordBookId = call.str("wordBookId");
        boolean removed = false;
        for (Iterator<Entry> it = shelf.entries.iterator(); it.hasNext(); ) {
            Entry entry = it.next();
            if (entry.albumId.equals(shelf.current) && (wordBookId != null ? wordBookId.equals(entry.wordBookId)
                    : entry.wordBookId == null && entry.wordId.equals(wordId))) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    private Object listAlbum(BackendServer.Call call) {
        Shelf shelf = shelf(call.user);
        JsonArray list = new JsonArray();
        for (Album album : shelf.albums) {
            JsonObject dto = new JsonObject();
            dto.addProperty("id", album.id);
            dto.addProperty("name", album.name);
            dto.addProperty("wordNum", shelf.in(album.id).size());
            dto.addProperty("selected", album.id.equals(shelf.current));
            list.add(dto);
        }
        return list;
    }

    private static String name(BackendServer.Call call) {
        String name = call.str("albumName");
        return name == null ? "" : name.trim();
    }

    private Object addAlbum(BackendServer.Call call) {
        if (name(call).isEmpty()) {
            return new BackendServer.Fail("4", "专辑名称不能为空");
        }
        Album album = new Album("al" + nextId++, name(call));
        shelf(call.user).albums.add(album);
        return album.id;
    }

    private Object removeAlbum(BackendServer.Call call) {
        Shelf shelf = shelf(call.user);
        Album album = shelf.album(call.str("albumId"));
        if (album == null) {
            return new BackendServer.Fail("4", "专辑不存在");
        }
        if (album.id.equals(shelf.current)) {
            return new BackendServer.Fail("4", "不能删除当前播放专辑");
        }
        shelf.albums.remove(album);
        shelf.entries.removeIf(entry -> entry.albumId.equals(album.id));
        return true;
    }

    private Object editAlbum(BackendServer.Call call) {
        Album album = shelf(call.user).album(call.str("albumId"));
        if (album == null) {
            return new BackendServer.Fail("4", "专辑不存在");
        }
        if (name(call).isEmpty()) {
            return new BackendServer.Fail("4", "专辑名称不能为空");
        }
        album.name = name(call);
        return true;
    }

    private Object setAlbum(BackendServer.Call call) {
        Shelf shelf = shelf(call.user);
        Album album = shelf.album(call.str("albumId"));
        if (album == null) {
            return new BackendServer.Fail("4", "专辑不存在");
        }
        shelf.current = album.id;
        return true;
    }

    /** moveAlbumWalkmanWord {walkmanWordIdList, oldAlbumId, newAlbumId}; a word the target has already is dropped. */
    private Object moveWords(BackendServer.Call call) {
        Shelf shelf = shelf(call.user);
        String to = call.str("newAlbumId");
        String from = call.str("oldAlbumId");
        if (shelf.album(to) == null) {
            return new BackendServer.Fail("4", "专辑不存在");
        }
        JsonArray ids = call.body.has("walkmanWordIdList") && call.body.get("walkmanWordIdList").isJsonArray()
                ? call.body.getAsJsonArray("walkmanWordIdList") : new JsonArray();
        if (ids.size() == 0) {
            return new BackendServer.Fail("4", "请选择单词");
        }
        List<String> wanted = new ArrayList<>();
        for (JsonElement id : ids) {
            wanted.add(id.getAsString());
        }
        for (Iterator<Entry> it = shelf.entries.iterator(); it.hasNext(); ) {
            Entry entry = it.next();
            if (!wanted.contains(entry.id) || (from != null && !entry.albumId.equals(from)) || entry.albumId.equals(to)) {
                continue;
            }
            boolean there = false;
            for (Entry had : shelf.in(to)) {
                there |= had.sameWord(entry);
            }
            if (there) {
                it.remove();
            } else {
                entry.albumId = to;
            }
        }
        return true;
    }
}
