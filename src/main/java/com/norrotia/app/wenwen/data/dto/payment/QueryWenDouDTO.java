/*
 * Empty serializable query object; it declares no fields, so its instances carry no data.
 */
package com.norrotia.app.wenwen.data.dto.payment;

import java.io.Serializable;

public class QueryWenDouDTO implements Serializable {
}
