/*
 * Part of the backend replacement (see BackendServer): the user's notebook — folders in a tree ("0" is the
 * root), notes (files) with photo attachment codes, listing, search, rename, delete and move. A user's
 * notebook starts with the folders of seed.json "noteFolders".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Notes {
    static final String ROOT = "0";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** A folder or a note: folders have parentId, notes folderId, content and attachments. */
    private static final class Item {
        final boolean folder;
        final String id;
        final String userId;
        final long createtime = System.currentTimeMillis();
        String parent;
        String name;
        String content;
        List<String> attachments = new ArrayList<>();

        Item(boolean folder, String id, String userId, String parent, String name) {
            this.folder = folder;
            this.id = id;
            this.userId = userId;
            this.parent = parent;
            this.name = name;
        }
    }

    private final State state;
    private final Map<String, Item> items = new LinkedHashMap<>();
    /** users whose notebook has been set up */
    private final List<String> started = new ArrayList<>();
    private int nextId = 1;

    private Notes(State state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        Notes n = new Notes(server.state);
        server.on("note/folder/tree", n::tree);
        server.on("note/folder/add", n::addFolder);
        server.on("note/file/add", n::addFile);
        server.on("note/getNoteList", n::list);
        server.on("note/searchNoteList", n::search);
        server.on("note/deleteNotes", n::delete);
        server.on("note/moveNotes", n::move);
    }

    /** The user's items, with the seed folders made on the first visit. */
    private List<Item> of(State.User user) {
        if (!started.contains(user.id)) {
            started.add(user.id);
            seedFolders(user, ROOT, state.seed.getAsJsonArray("noteFolders"));
        }
        List<Item> out = new ArrayList<>();
        for (Item item : items.values()) {
            if (item.userId.equals(user.id)) {
                out.add(item);
            }
        }
        return out;
    }

    private void seedFolders(State.User user, String parent, JsonArray folders) {
        for (JsonElement e : folders) {
            JsonObject o = e.getAsJsonObject();
            Item folder = add(new Item(true, String.valueOf(nextId++), user.id, parent, o.get("name").getAsString()));
            if (o.has("children")) {
                seedFolders(user, folder.id, o.getAsJsonArray("children"));
            }
        }
    }

    private Item add(Item item) {
        items.put(item.id, item);
        return item;
    }

    private Item find(State.User user, String id, boolean folder) {
        Item item = id == null ? null : items.get(id);
        return item != null && item.folder == folder && item.userId.equals(user.id) ? item : null;
    }

    private JsonObject dto(Item item, List<Item> all, List<String> except) {
        JsonObject o = new JsonObject();
        o.addProperty("id", item.id);
        o.addProperty("name", item.name);
        o.addProperty("userId", item.userId);
        o.addProperty("createtime", Lists.text(item.createtime, TIME));
        o.addProperty(item.folder ? "parentId" : "folderId", item.parent);
        JsonArray dirs = new JsonArray();
        if (item.folder) {
            for (Item child : all) {
                if (child.folder && child.parent.equals(item.id) && !except.contains(child.id)) {
                    dirs.add(dto(child, all, except));
                }
            }
        } else {
            o.addProperty("content", item.content);
            o.add("attachments", Lists.array(item.attachments));
        }
        o.add("dirList", dirs);
        return o;
    }

    /** The folders under parentId (less the ones in except, e.g. those being moved), each with its sub-folders. */
    private Object tree(BackendServer.Call call) {
        List<Item> all = of(call.user);
        List<String> except = Lists.strings(call, "except");
        String parent = call.str("parentId") == null ? ROOT : call.str("parentId");
        List<JsonObject> rows = new ArrayList<>();
        for (Item item : all) {
            if (item.folder && item.parent.equals(parent) && !except.contains(item.id)) {
                rows.add(dto(item, all, except));
            }
        }
        return rows;
    }

    /** NoteListResult: folders first, then notes. */
    private JsonObject result(List<Item> chosen, List<Item> all) {
        JsonArray folders = new JsonArray();
        JsonArray files = new JsonArray();
        for (Item item : chosen) {
            (item.folder ? folders : files).add(dto(item, all, List.of()));
        }
        JsonObject o = new JsonObject();
        o.add("folders", folders);
        o.add("files", files);
        return o;
    }

    private Object list(BackendServer.Call call) {
        List<Item> all = of(call.user);
        String parent = call.str("parentId") == null ? ROOT : call.str("parentId");
        List<Item> chosen = new ArrayList<>();
        for (Item item : all) {
            if (item.parent.equals(parent)) {
                chosen.add(item);
            }
        }
        return result(chosen, all);
    }

    /** Folders whose name, and notes whose title or text, contain the search text. */
    private Object search(BackendServer.Call call) {
        String text = call.str("search");
        if (text == null || text.trim().isEmpty()) {
            return list(call);
        }
        List<Item> all = of(call.user);
        List<Item> chosen = new ArrayList<>();
        for (Item item : all) {
            if (item.name.contains(text.trim()) || (item.content != null && item.content.contains(text.trim()))) {
                chosen.add(item);
            }
        }
        return result(chosen, all);
    }

    private boolean isFolderOrRoot(State.User user, String id) {
        return ROOT.equals(id) || find(user, id, true) != null;
    }

    /** A new folder under parentId, or a new name for the folder with this id. */
    private Object addFolder(BackendServer.Call call) {
        of(call.user);
        String name = call.str("name");
        if (name == null || name.trim().isEmpty()) {
            return false;
        }
        String id = call.str("id");
        if (id != null && !id.isEmpty() && !ROOT.equals(id)) {
            Item folder = find(call.user, id, true);
            if (folder == null) {
                return false;
            }
            folder.name = name.trim();
            return true;
        }
        String parent = call.str("parentId") == null ? ROOT : call.str("parentId");
        if (!isFolderOrRoot(call.user, parent)) {
            return false;
        }
        add(new Item(true, String.valueOf(nextId++), call.user.id, parent, name.trim()));
        return true;
    }

    /** A new note (id empty or "0") in folderId, or changes to a note: the fields the request carries. */
    private Object addFile(BackendServer.Call call) {
        of(call.user);
        String id = call.str("id");
        Item note;
        if (id == null || id.isEmpty() || ROOT.equals(id)) {
            String folder = call.str("folderId") == null ? ROOT : call.str("folderId");
            if (call.str("name") == null || call.str("name").trim().isEmpty() || !isFolderOrRoot(call.user, folder)) {
                return false;
            }
            note = add(new Item(false, String.valueOf(nextId++), call.user.id, folder, null));
        } else {
            note = find(call.user, id, false);
            if (note == null) {
                return false;
            }
            if (call.str("folderId") != null && isFolderOrRoot(call.user, call.str("folderId"))) {
                note.parent = call.str("folderId");
            }
        }
        if (call.str("name") != null && !call.str("name").trim().isEmpty()) {
            note.name = call.str("name").trim();
        }
        if (call.str("content") != null) {
            note.content = call.str("content");
        }
        if (call.body.has("attachments") && call.body.get("attachments").isJsonArray()) {
            note.attachments = Lists.strings(call, "attachments");
        }
        return true;
    }

    /** Removes the folder with everything in it. */
    private void deleteFolder(Item folder) {
        items.remove(folder.id);
        for (Item child : new ArrayList<>(items.values())) {
            if (child.userId.equals(folder.userId) && child.parent.equals(folder.id)) {
                if (child.folder) {
                    deleteFolder(child);
                } else {
                    items.remove(child.id);
                }
            }
        }
    }

    private Object delete(BackendServer.Call call) {
        of(call.user);
        boolean any = false;
        for (String id : Lists.strings(call, "files")) {
            Item note = find(call.user, id, false);
            if (note != null) {
                items.remove(note.id);
                any = true;
            }
        }
        for (String id : Lists.strings(call, "folders")) {
            Item folder = find(call.user, id, true);
            if (folder != null) {
                deleteFolder(folder);
                any = true;
            }
        }
        return any;
    }

    /** Moves folders and notes into targetFolderId; a folder cannot go into itself or below itself. */
    private Object move(BackendServer.Call call) {
        of(call.user);
        String target = call.str("targetFolderId") == null ? ROOT : call.str("targetFolderId");
        if (!isFolderOrRoot(call.user, target)) {
            return new BackendServer.Fail("20", "目标文件夹不存在");
        }
        List<String> folders = Lists.strings(call, "folders");
        for (String at = target; !ROOT.equals(at); at = items.get(at).parent) {
            if (folders.contains(at)) {
                return new BackendServer.Fail("21", "不能移动到自身或其子文件夹中");
            }
        }
        for (String id : folders) {
            Item folder = find(call.user, id, true);
            if (folder != null) {
                folder.parent = target;
            }
        }
        for (String id : Lists.strings(call, "files")) {
            Item note = find(call.user, id, false);
            if (note != null) {
                note.parent = target;
            }
        }
        return true;
    }
}
