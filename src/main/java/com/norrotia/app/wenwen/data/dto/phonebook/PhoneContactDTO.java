/*
 * Caches one address-book contact as a row in T_PHONE_CONTACT_DTO, keyed by a database-assigned
 * uuid that is separate from the address-book id. The storage layer fills it through the
 * all-fields constructor and the setters, and callers derive a cleaned phone number and a sorting
 * initial from the stored number and name.
 */
package com.norrotia.app.wenwen.data.dto.phonebook;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 手机通讯录联系人，查询结果缓存在数据库中
 */
@Entity(nameInDb = "T_PHONE_CONTACT_DTO")
public class PhoneContactDTO implements Serializable {
    /**
     * Fixed so serialized instances stay readable; changing it makes previously serialized copies
     * fail to deserialize.
     */
    private static final long serialVersionUID = -1794520983513452306L;

    //数据库主键id
    @Id(autoincrement = true)
    private Long uuid;

    //通讯录中的联系人ID
    public String id;

    //通讯录中的姓名
    public String name;

    //通讯录中的电话号码
    public String number;

    //系统中的昵称
    public String nickname;

    //系统中的头像
    public String photo;

    //PhoneBookItem的类型：1自己 2好友 3非好友 4未注册
    public int type;

    /**
     * The argument order matches the table's column order, which the DAO relies on when it builds
     * an entity from a cursor row.
     */
    public PhoneContactDTO(Long uuid, String id, String name, String number, String nickname, String photo,
            int type) {
        this.uuid = uuid;
        this.id = id;
        this.name = name;
        this.number = number;
        this.nickname = nickname;
        this.photo = photo;
        this.type = type;
    }

    public PhoneContactDTO() {
    }

    /**
     * 去掉号码中的空格、横线和+86前缀，如 "+86 138-0000-0000" 得到 "13800000000"
     */
    public String getPhoneNum() {
        if (number == null) {
            return null;
        }
        // Every whitespace character and hyphen is removed before the prefix check, so "+86
        // 138..." loses its space first and the prefix is then found; a number without the plus,
        // such as "86138...", is kept as is.
        String num = number.replaceAll("[\\s-]", "");
        if (num.startsWith("+86")) {
            num = num.substring(3);
        }
        return num;
    }

    /**
     * 排序用的首字母：姓名首字符为英文字母时取其大写，否则为"#"
     */
    public String getFirstLetter() {
        if (name != null && name.length() > 0) {
            // Only ASCII A to Z count, so a name starting with a Chinese character, a digit or a
            // full-width letter falls through to "#", while a lower-case "li" gives "L".
            char c = Character.toUpperCase(name.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }

    public Long getUuid() {
        return uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
