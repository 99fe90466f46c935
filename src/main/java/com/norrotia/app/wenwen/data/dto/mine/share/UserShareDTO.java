/*
 * Empty serializable share object that declares no fields or methods.
 */
package com.norrotia.app.wenwen.data.dto.mine.share;

import java.io.Serializable;

public class UserShareDTO implements Serializable {
}
