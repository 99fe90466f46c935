/*
 * Part of the backend replacement (see BackendServer): attachment uploads (avatars, note photos). The files of
 * a multipart/form-data request are kept in memory; each gets an attachment code (Base64 of "<number>#<file
 * name>"), which the app stores and later puts into attachment/downLoad?code= URLs.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Uploads {
    /** One uploaded file. */
    static final class Attachment {
        final String userId;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Attachment(String userId, String fileName, String contentType, byte[] bytes) {
            this.userId = userId;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** code -> file */
    final Map<String, Attachment> files = new LinkedHashMap<>();

    private Uploads() {
    }

    static void register(BackendServer server) {
        Uploads u = new Uploads();
        server.on("attachment/upLoad", call -> {
            List<String> codes = u.store(call);
            return codes.isEmpty() ? new BackendServer.Fail("20", "没有收到上传的文件") : codes.get(0);
        });
        server.on("attachment/upLoadFiles", call -> {
            List<String> codes = u.store(call);
            return codes.isEmpty() ? new BackendServer.Fail("20", "没有收到上传的文件") : codes;
        });
    }

    private static String param(String header, String name) {
        Matcher m = Pattern.compile(name + "=\"?([^\";]*)\"?", Pattern.CASE_INSENSITIVE).matcher(header);
        return m.find() ? m.group(1).trim() : null;
    }

    /** Keeps every file part of the request (every part when none names a file) and answers their codes. */
    private List<String> store(BackendServer.Call call) {
        List<String> codes = new ArrayList<>();
        String boundary = call.contentType == null ? null : param(call.contentType, "boundary");
        if (boundary == null || !call.contentType.startsWith("multipart/")) {
            return codes;
        }
        // ISO-8859-1 maps every byte to one char and back, so the parts' bytes survive the string handling
        String body = new String(call.raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        List<String[]> parts = new ArrayList<>();
        boolean named = false;
        for (int at = body.indexOf(delimiter); at >= 0; ) {
            int start = at + delimiter.length();
            int next = body.indexOf("\r\n" + delimiter, start);
            if (next < 0 || body.startsWith("--", start)) {
                break;
            }
            String part = body.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String headers = part.substring(0, split);
                // header text is UTF-8 (OkHttp writes file names that way)
                String fileName = param(new String(headers.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), "filename");
                Matcher type = Pattern.compile("Content-Type:\\s*([^\\r\\n]+)", Pattern.CASE_INSENSITIVE).matcher(headers);
                parts.add(new String[]{fileName == null ? param(headers, "name") : fileName,
                        type.find() ? type.group(1).trim() : null, part.substring(split + 4), fileName});
                named |= fileName != null;
            }
            at = next + 2;
        }
        for (String[] part : parts) {
            if (!named || part[3] != null) {
                String code = Base64.getUrlEncoder().withoutPadding().encodeToString(
                        ((files.size() + 1) + "#" + part[0]).getBytes(StandardCharsets.UTF_8));
                files.put(code, new Attachment(call.user.id, part[0], part[1], part[2].getBytes(StandardCharsets.ISO_8859_1)));
                codes.add(code);
            }
        }
        return codes;
    }
}
