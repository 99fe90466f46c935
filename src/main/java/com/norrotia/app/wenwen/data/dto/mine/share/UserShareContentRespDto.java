/*
 * Serializable response holding share content: an id, a title, content text and a name, all public
 * strings.
 */
package com.norrotia.app.wenwen.data.dto.mine.share;

import java.io.Serializable;

public class UserShareContentRespDto implements Serializable {
    public String id;

    public String title;

    public String content;

    public String name;
}
