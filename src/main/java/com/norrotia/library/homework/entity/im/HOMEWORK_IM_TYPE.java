/*
 * Each constant carries a wire code string and a Chinese description, separating a student
 * submission from a teacher publication.
 */
package com.norrotia.library.homework.entity.im;

/**
 * 作业相关的IM消息类型枚举
 *
 */
public enum HOMEWORK_IM_TYPE {

    S_HOMEWORK_COMMIT("s_homework_commit", "学生提交作业"),
    T_HOMEWORK_PUB("t_homework_pub", "老师发布作业");


    public String code;
    public String describe;

    private HOMEWORK_IM_TYPE(String code, String describe) {
        this.code = code;
        this.describe = describe;
    }


}
