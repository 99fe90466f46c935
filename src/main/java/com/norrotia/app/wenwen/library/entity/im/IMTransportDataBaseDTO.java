/*
 * Serializable base for IM data packets: each subclass gets an identifier and an imTimeStamp that
 * stays 1 until set.
 */
package com.norrotia.app.wenwen.library.entity.im;

import java.io.Serializable;

/**
 * IM数据包基类
 */
public class IMTransportDataBaseDTO implements Serializable {

    private static final long serialVersionUID = -6845152628343489779L;

    /**
     * 唯一标识符
     */
    public String identifier;
    /**
     * 时间戳,默认是1
     */
    public long imTimeStamp = 1L;

}
