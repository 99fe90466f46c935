/*
 * Generic serializable result holding a list of T, a message and a boxed success flag that may be
 * null.
 */
package com.norrotia.app.wenwen.data.dto.locationschool;

import java.io.Serializable;
import java.util.List;

/**
 * SchoolServiceResult
 *
 */
public class SchoolServiceResult<T> implements Serializable {

    public List<T> schoollist;

    public String message;

    public Boolean success;
}
