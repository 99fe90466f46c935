/*
 * Holds the base addresses that requests are built from, each formed by appending a host and path
 * to the scheme prefix or a suffix to a shared base. The module, course, note and student
 * constants hold identical values but are separate strings, so editing one leaves the others
 * unchanged. Share and invite page addresses are all built on APP_SHARE_COMMON_URL.
 */
package com.norrotia.app.wenwen.library.constant;

public class ApiConst {

    /**
     * Despite the name this is only the scheme; each host string below supplies its own domain and
     * path.
     */
    public static final String DOMAIN_NAME = "https://";

    public static final String APP_COMMON_URL = DOMAIN_NAME + "common.edu-platform.example/consumer-common/action/";

    /**
     * 新增的模块的内部一些接口
     */
    public static final String APP_MODULE_URL = DOMAIN_NAME + "student.edu-platform.example/consumer-student/action/";

    public static final String APP_ATTACH_URL = DOMAIN_NAME + "attach.edu-platform.example/consumer-attachment/action/";

    /**
     * Picture addresses are formed by appending an attachment code to this prefix, which ends at
     * the code query parameter.
     */
    public static final String APP_PIC_URL = APP_ATTACH_URL + "attachment/downLoad?code=";

    /**
     * 课程相关
     */
    public static final String APP_COURSE_URL = DOMAIN_NAME + "student.edu-platform.example/consumer-student/action/";

    /**
     * 教师相关
     */
    public static final String APP_TEACHER_URL = DOMAIN_NAME + "teacher.edu-platform.example/consumer-teacher/action/";

    /**
     * 我的笔记
     */
    public static final String APP_NOTE_URL = DOMAIN_NAME + "student.edu-platform.example/consumer-student/action/";

    public static final String APP_STUDENT_URL = DOMAIN_NAME + "student.edu-platform.example/consumer-student/action/";

    /**
     * A fixed H5 page address rather than an action base, so nothing is appended to it.
     */
    public static final String APP_PK_INVITE_URL = DOMAIN_NAME + "sys.edu-platform.example/h5/app/invitepk.html";

    /**
     * 通用分享
     */
    public static final String APP_SHARE_COMMON_URL = "https://www.edu-platform.example/app/share/";

    /**
     * 分享到不同的平台
     */
    public static final String APP_SHARE_URL = APP_SHARE_COMMON_URL + "share.jsp";

    /**
     * 邀请好友以及班级，群组
     */
    public static final String APP_INVITE_URL = APP_SHARE_COMMON_URL + "invite.jsp";

    /**
     * 教师端邀请群组成员
     */
    public static final String APP_GROUP_INVITE_TEACHER_URL = APP_SHARE_COMMON_URL + "group-invitemsg-teacher.html";

    /**
     * 学生端邀请群组成员
     */
    public static final String APP_GROUP_INVITE_STUDENT_URL = APP_SHARE_COMMON_URL + "group-invitemsg-student.html";
}
